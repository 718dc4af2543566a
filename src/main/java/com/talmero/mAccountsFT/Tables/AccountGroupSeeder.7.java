package com.talmero.mAccountsFT.Tables;
import android.database.sqlite.SQLiteDatabase;

/**
 * Seeds one demo company with _id 501, its financial year (also _id 501), ledger opening balances
 * and three opening stock rows. Every later row carries '501' as both company and year code, so
 * these ids must change together. No transaction is opened here. Each execSQL runs on its own and
 * throws SQLException on failure, which leaves rows from earlier statements in place.
 */
public class AccountGroupSeeder {

    /**
     * Writes the company row and its single year. Run this before insertOpeningBalances so the
     * company and year codes those rows carry match existing rows.
     */
    public void insertCompanyAndYear(SQLiteDatabase database) {
        // Values are matched to the 20 listed columns purely by position, so adding or dropping a
        // column means editing both lists in the same order. primary_company repeats the company's
        // own _id. All text is inlined as SQL literals, so any apostrophe added to these strings
        // must be doubled.
        database.execSQL("INSERT INTO m_company (_id ,company_name ,address ,address1 ,address2," +
                "telephone_no ,mobile_no ,email,it_thumb ,it_image,ca_email_id,direct_delete,amt_division ,inventory_based ," +
                "tally_suballocation,primary_company ,vat_no ,billwise ,inv_declare ,inv_declaretext) " +
                "VALUES ('501','Inventory Demo Company','509,Block No 12,','High Street, ','Metro City (W) - 500334'," +
                "'','',''," +
                "null,null,'','N','1','Y',null,'501','','Y','Y'," +
                "'I/We hereby certify that my/our registration certificate under the Maharashtra Value Added Tax Act, 2002 is in force on the date on which the sale of the goods specified in this Tax Invoice is made by me/us and that the transaction of sale covered by this Tax Invoice has been affected by me/us and it shall be accounted for in the turnover of sales while filing of return and the due tax, if any payable on the sale has been paid or shall be paid.');");

        // co_code ties this year to company 501. Dates are dd/MM/yyyy text. co_fin '1415' is the
        // two-digit start and end years (2014 gives 14, 2015 gives 15), so co_start, co_end and
        // co_fin must be edited together.
        database.execSQL("INSERT INTO m_coyear (_id,co_code,co_start,co_end,co_fin) VALUES ('501','501','01/04/2014','31/03/2015','1415');");

    }

    /**
     * Inserts the opening balances for company 501, year 501: 35 debit rows and 16 credit rows,
     * each with the other side set to '0'. Debits and credits both total 685151.73, so the opening
     * trial balance is even. Changing any amount here needs an offsetting change elsewhere to keep
     * the totals equal. op_slcode is '0' on every row.
     */
    public void insertOpeningBalances(SQLiteDatabase database) {

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5179','0','N','0','9000');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5201','0','N','5727','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5202','0','N','32247','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5203','0','N','14240','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5216','0','N','10664','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5218','0','N','11300','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5227','0','N','0','7500');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5236','0','N','8900','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5298','0','N','22642.73','0');");

        // This is the only row marked is_openingstock 'Y'. Its 281712 equals the summed magnitudes
        // of the three m_op_stock values below (50312 + 6360 + 225040), so editing a stock value
        // means editing this figure too.
        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','6276','0','Y','281712','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5338','0','N','20000','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5339','0','N','150000','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5416','0','N','0','22956');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5417','0','N','0','3900');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5428','0','N','2620','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5450','0','N','4930','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5493','0','N','4600','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5537','0','N','1000','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5558','0','N','2500','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5565','0','N','11332','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5574','0','N','0','15490');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5596','0','N','1000','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5611','0','N','1000','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5629','0','N','10000','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5646','0','N','9355','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5655','0','N','0','1000');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5673','0','N','0','7538');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5677','0','N','0','1000');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5731','0','N','23004','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5750','0','N','14826','0');");

        // At 479384.47, this is the largest credit and carries most of the credit side. A change
        // here alone moves the credit total away from 685151.73.
        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5792','0','N','0','479384.47');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5894','0','N','0','35750');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5948','0','N','0','27125');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','5978','0','N','262','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','6006','0','N','4000','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','6017','0','N','2000','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','6042','0','N','0','15416');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','6063','0','N','10000','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','6084','0','N','0','11000');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','6085','0','N','5250','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','6113','0','N','5000','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','6148','0','N','0','16458');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','6169','0','N','500','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','6185','0','N','0','779');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','6186','0','N','2074','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','6187','0','N','3000','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','6188','0','N','750','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','6190','0','N','2916','0');");

        // This is one of only three fractional amounts, along with 22642.73 and 479384.47.
        // Together they give the .73 in both totals: 0.73 on the debit side, 0.47 + 0.26 on the
        // credit side.
        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','6203','0','N','0','30855.26');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','6211','0','N','1800','0');");

        database.execSQL(" INSERT INTO  m_opbalance(op_cocode ,op_coyear ," +
                "op_glcode ,op_slcode,is_openingstock ," +
                "op_debit,op_credit ) " +
                "VALUES ('501','501','6256','0','N','4000','0');");


        // Each stock row reuses its op_itemid as its own _id (10, 22 and 26), so adding an item
        // means choosing an _id that matches its item id. op_value is entered directly rather than
        // worked out from op_stock and op_rate. Its magnitudes must keep summing to the 281712
        // opening-stock balance above.
        database.execSQL("INSERT INTO m_op_stock(_id ,op_cocode," +
                "op_coyear ,op_itemid ,op_stock  ,op_adustock ," +
                "op_rate ,op_value,op_itname) " +
                "VALUES ('10','501','501','10','13','0','2307.76','-50312',null);");


        // Item 22 contributes 6360 to the 281712 opening-stock total.
        database.execSQL("INSERT INTO m_op_stock(_id ,op_cocode," +
                "op_coyear ,op_itemid ,op_stock  ,op_adustock ," +
                "op_rate ,op_value,op_itname) " +
                "VALUES ('22','501','501','22','6','0','1677.29','-6360',null);");


        // Item 26 contributes 225040 to the 281712 total, the largest of the three stock values.
        database.execSQL("INSERT INTO m_op_stock(_id ,op_cocode," +
                "op_coyear ,op_itemid ,op_stock  ,op_adustock ," +
                "op_rate ,op_value,op_itname) " +
                "VALUES ('26','501','501','26','29','0','8341.14','-225040',null);");


    }

}
