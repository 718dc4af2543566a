package com.talmero.mAccountsFT.Tables;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Builds the whole local schema in one pass: master tables, transaction tables, empty staging
 * copies, reporting views and the help data. Each step depends on the tables created before it.
 */
public class AccountGroupSeeder {

    /**
     * Must run on a database that has none of these tables. Several CREATE TABLE and CREATE VIEW
     * statements lack IF NOT EXISTS, and many inserts give fixed primary keys. A second run throws
     * SQLException at the first such statement, and that exception leaves the method, skipping
     * everything after it.
     */
    public void createTables(SQLiteDatabase db)
    {

        // CURRENT_TIMESTAMP stores UTC text in the form 'YYYY-MM-DD HH:MM:SS' when a row is
        // inserted without dev_installTS.
        db.execSQL("CREATE TABLE IF NOT EXISTS device_details(_id INTEGER PRIMARY KEY AUTOINCREMENT,dev_deviceId TEXT, dev_macAddress TEXT, dev_androidId TEXT, dev_serialNumber TEXT, dev_installTS TEXT DEFAULT CURRENT_TIMESTAMP, dev_emailId TEXT );");
        // The rows seeded below use fixed _id values 1 to 3, so inserting into an already seeded
        // table fails on the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS product_details(_id INTEGER PRIMARY KEY AUTOINCREMENT,pd_name TEXT NOT NULL,pd_gid TEXT NOT NULL,pd_active TEXT );");

        // SQLite column names are case-insensitive, so GROUP_SUBLEDGER can be read as
        // group_subledger. The ledger_help view joins on group_root and filters on group_default,
        // so both must stay.
        db.execSQL("CREATE TABLE IF NOT EXISTS m_group(_id INTEGER PRIMARY KEY AUTOINCREMENT,group_company VARCHAR(200),group_name TEXT,group_type TEXT,group_primary INTEGER,group_parent INTEGER,group_default CHAR,group_internal VARCHAR(3), GROUP_SUBLEDGER CHAR (1) DEFAULT 'N',group_root INTEGER ,reserved_name VARCHAR(100),group_sort INTEGER ,is_deemedpositive TEXT,is_revenue TEXT,parent_name VARCHAR(100));");
        // SQLite ignores the (14,2) after DOUBLE and stores a REAL. Neither precision nor the
        // VARCHAR lengths are enforced, so rounding to two places has to happen in code.
        db.execSQL("CREATE TABLE IF NOT EXISTS m_ledger(_id INTEGER PRIMARY KEY AUTOINCREMENT,led_company VARCHAR(200),led_name TEXT,led_group INTEGER, led_subledger TEXT,led_primary INTEGER,led_address VARCHAR(100),led_address1 VARCHAR(100),led_address2 VARCHAR(100),led_pincode VARCHAR(10),led_vatno VARCHAR(10),reserved_name VARCHAR(100),parent_name  VARCHAR(100),led_taxid  INTEGER,led_taxtype  TEXT,led_basictaxtypeduty TEXT,led_taxsubtype TEXT ,led_taxrate DOUBLE (14,2),op_balance DOUBLE(14,2) Default 0.00,led_ismaccounts TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS m_company(_id INTEGER PRIMARY KEY AUTOINCREMENT,company_name VARCHAR(100),address VARCHAR(100),address1 VARCHAR(100),address2 VARCHAR(100),telephone_no INTEGER,mobile_no INTEGER,email VARCHAR(100),it_thumb VARCHAR(200),it_image VARCHAR(200),ca_email_id VARCHAR(200),direct_delete CHAR(1),amt_division INTEGER DEFAULT 0,inventory_based CHAR(1),tally_suballocation CHAR(1),primary_company INTEGER,vat_no TEXT,billwise TEXT,inv_declare TEXT,inv_declaretext TEXT )");

        // The seed rows below insert without a column list, so the column order here must stay:
        // id, name, type, parent, sort id, internal type. Inserting a column in the middle shifts
        // every seeded value.
        db.execSQL("CREATE TABLE internal_group( ig_id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , ig_name TEXT, ig_type TEXT, ig_parent TEXT,ig_sortid INTEGER ,ig_internaltype Text)");
        // The balance column defaults to 0.00, so rows inserted without a balance start at zero
        // rather than NULL.
        db.execSQL("CREATE TABLE sub_groupTB (_id integer PRIMARY KEY AUTOINCREMENT, group_id integer,  group_name text,balance double (14,2) DEFAULT 0.00,led_type Char, as_type Char,group_parent integer)");

        // vm_company is NOT NULL, so every voucher master row needs a company. That also applies
        // to m_voucherdetails and m_costcentre below.
        db.execSQL("CREATE TABLE m_vouchermaster ( _id INTEGER PRIMARY KEY AUTOINCREMENT,vm_company INTEGER NOT NULL, vm_name TEXT, vm_reservedname TEXT, vm_parent TEXT,vm_primary INTEGER )");
        db.execSQL("CREATE TABLE m_voucherdetails ( _id INTEGER PRIMARY KEY AUTOINCREMENT,vd_company INTEGER NOT NULL, vd_vchname TEXT, vd_classname TEXT, vd_ledgername TEXT,vd_roundtype TEXT,vd_classrate DOUBLE,vd_ledgerfromitem TEXT,vd_primary INTEGER )");
        db.execSQL("CREATE TABLE m_costcentre ( _id INTEGER PRIMARY KEY AUTOINCREMENT,cc_company INTEGER NOT NULL, cc_name TEXT, cc_parent TEXT,cc_primary INTEGER )");

        // Create Indian States Table
        db.execSQL(" CREATE TABLE ind_states(state_code INTEGER PRIMARY KEY,state_name TEXT,effective_date TEXT);");

        // Insert Information for Product Details Table
        db.execSQL(" INSERT INTO product_details (_id,pd_name,pd_gid,pd_active)   VALUES (1,'mAccounts Paid Version without Inventory Management','maccounts_paid','Y')");
        db.execSQL(" INSERT INTO product_details (_id,pd_name,pd_gid,pd_active)   VALUES (2,'mAccounts Inventory Management Addon','maccounts_inv_addon','Y')");
        db.execSQL(" INSERT INTO product_details (_id,pd_name,pd_gid,pd_active)   VALUES (3,'mAccounts Paid Version with Inventory Management','maccounts_total','Y')");

        //Insert the default internal account groups

        db.execSQL("INSERT INTO internal_group VALUES(1,'Branch / Divisions','L',NULL,70,'L')");
        db.execSQL("INSERT INTO internal_group VALUES(2,'Capital Account','L',NULL,10,'L')");
        db.execSQL("INSERT INTO internal_group VALUES(3,'Reserves & Surplus','L','Capital Account',100,'L')");
        db.execSQL("INSERT INTO internal_group VALUES(4,'Current Assets','A',NULL,60,'A')");
        // Both 'Bank Accounts' here and 'Bank OD A/c' below carry internal type 'B' while their
        // ig_type differs ('A' versus 'L'). Code that picks bank groups by internal type gets
        // both.
        db.execSQL("INSERT INTO internal_group VALUES(5,'Bank Accounts','A','Current Assets',220,'B')");
        db.execSQL("INSERT INTO internal_group VALUES(6,'Cash-in-hand','A','Current Assets',210,'C')");
        db.execSQL("INSERT INTO internal_group VALUES(7,'Deposits (Asset)','A','Current Assets',180,'A')");
        db.execSQL("INSERT INTO internal_group VALUES(8,'Loans & Advances (Asset)','A','Current Assets',190,'A')");
        db.execSQL("INSERT INTO internal_group VALUES(9,'Stock-in-hand','A','Current Assets',170,'A')");
        db.execSQL("INSERT INTO internal_group VALUES(10,'Sundry Debtors','A','Current Assets',200,'SD')");
        db.execSQL("INSERT INTO internal_group VALUES(11,'Current Liabilities','L',NULL,30,'L')");
        db.execSQL("INSERT INTO internal_group VALUES(12,'Duties & Taxes','L','Current Liabilities',140,'L')");
        db.execSQL("INSERT INTO internal_group VALUES(13,'Provisions','L','Current Liabilities',150,'L')");
        db.execSQL("INSERT INTO internal_group VALUES(14,'Sundry Creditors','L','Current Liabilities',160,'SC')");
        db.execSQL("INSERT INTO internal_group VALUES(15,'Direct Expenses','E',NULL,260,'TE')");
        db.execSQL("INSERT INTO internal_group VALUES(16,'Direct Incomes','I',NULL,250,'TI')");
        db.execSQL("INSERT INTO internal_group VALUES(17,'Fixed Assets','A',NULL,40,'A')");
        db.execSQL("INSERT INTO internal_group VALUES(18,'Indirect Expenses','E',NULL,280,'OE')");
        db.execSQL("INSERT INTO internal_group VALUES(19,'Indirect Incomes','I',NULL,270,'OI')");
        db.execSQL("INSERT INTO internal_group VALUES(20,'Investments','A',NULL,50,'A')");
        db.execSQL("INSERT INTO internal_group VALUES(21,'Loans (Liability)','L',NULL,20,'L')");
        db.execSQL("INSERT INTO internal_group VALUES(22,'Bank OD A/c','L','Loans (Liability)',110,'B')");
        db.execSQL("INSERT INTO internal_group VALUES(23,'Secured Loans','L','Loans (Liability)',120,'L')");
        db.execSQL("INSERT INTO internal_group VALUES(24,'Unsecured Loans','L','Loans (Liability)',130,'L')");
        db.execSQL("INSERT INTO internal_group VALUES(25,'Misc. Expenses (ASSET)','A',NULL,80,'A')");
        db.execSQL("INSERT INTO internal_group VALUES(26,'Purchase Accounts','E',NULL,240,'PU')");
        db.execSQL("INSERT INTO internal_group VALUES(27,'Sales Accounts','I',NULL,230,'SA')");
        db.execSQL("INSERT INTO internal_group VALUES(28,'Suspense A/c','L',NULL,90,'L')");
        // ig_sortid 1000 is far above every other seeded value (the next highest is 280), so this
        // group sorts after all others. Its type 'XL' is the only one outside L, A, E and I.
        db.execSQL("INSERT INTO internal_group VALUES(29,'Profit & Loss A/c','XL',NULL,1000,'XL')");

        // DECIMAL(2) gives NUMERIC affinity only. The 2 does not limit digits or scale, so 18.5 is
        // stored as 18.5.
        db.execSQL("CREATE TABLE IF NOT EXISTS m_item_group(_id INTEGER PRIMARY KEY AUTOINCREMENT,itg_company INTEGER,itg_name VARCHAR(100),itg_tax DECIMAL(2),itg_parent INTEGER,itg_primary INTEGER );");
        db.execSQL("CREATE TABLE IF NOT EXISTS m_item_master(_id INTEGER PRIMARY KEY AUTOINCREMENT,it_company INTEGER,it_desc VARCHAR(100),it_alias VARCHAR(100),it_rank INTEGER,it_salesrate DOUBLE,it_purrate DOUBLE,it_discperc DOUBLE(14,2) DEFAULT 0.00,it_stock INTEGER,it_group INTEGER,it_taxrate INTEGER,it_comment VARCHAR(100),it_thumb VARCHAR(200),it_image VARCHAR(200),it_primary INTEGER,it_barcodeid TEXT,it_barcode_blob BLOB,it_uom INTEGER,it_additionaluom INTEGER,it_denominator DOUBLE,it_conversion DOUBLE,it_groupname TEXT,it_costingmethod TEXT,it_taxclassification TEXT,it_salesgl INTEGER,it_salestaxgl INTEGER,it_purchasegl INTEGER,it_purchasetaxgl INTEGER);");
        db.execSQL("CREATE TABLE IF NOT EXISTS m_item_ledger(_id INTEGER PRIMARY KEY AUTOINCREMENT,itl_company INTEGER NOT NULL ,itl_type TEXT ,itl_name TEXT ,itl_code INTEGER,itl_ledger TEXT ,itl_ledgercode TEXT ,itl_classrate DOUBLE (14,3),itl_ledgerfromitem TEXT,itl_taxid INTEGER,itl_roundtype TEXT ,itl_primary INTEGER );");

        // A failure here is only logged at verbose level and setup carries on. The table is then
        // simply absent, and later statements that read it fail instead.
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS m_taxmaster(_id INTEGER PRIMARY KEY AUTOINCREMENT,tax_company VARCHAR(200),tax_desc VARCHAR(100),tax_perc DECIMAL(2),tax_account INTEGER,tax_primary INTEGER);");

        } catch (SQLException e) {
            Log.v("CreateTables", "Exception in Tax Master " + e.toString());
        }

        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS m_user_master(_id INTEGER PRIMARY KEY AUTOINCREMENT,um_company VARCHAR(200),um_code VARCHAR(100),um_name VARCHAR(100),um_password VARCHAR(100),um_primary INTEGER);");

        } catch (SQLException e) {
            Log.v("CreateTables", "Exception in Tax Master " + e.toString());
        }

        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS m_area_master(_id INTEGER PRIMARY KEY AUTOINCREMENT,am_company VARCHAR(200),am_name VARCHAR(100),am_primaryINTEGER );");

        } catch (SQLException e) {
            Log.v("CreateTables", "Exception in Tax Master " + e.toString());
        }

        // DATE is not a SQLite type and gets NUMERIC affinity. Dates written as 'YYYY-MM-DD' text
        // stay text, so comparisons are text comparisons and need that fixed format.
        db.execSQL("CREATE TABLE IF NOT EXISTS m_coyear(_id INTEGER PRIMARY KEY AUTOINCREMENT,co_code VARCHAR(100),co_start DATE,co_end DATE ,co_fin TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS m_customer_master(_id INTEGER PRIMARY KEY AUTOINCREMENT,cm_cocode INTEGER,cm_name VARCHAR(200),cm_address VARCHAR(200),cm_address1 VARCHAR(200),cm_address2 VARCHAR(200),cm_pincode VARCHAR(10),cm_custno INTEGER,cm_vatno VARCHAR(10),cm_glcode INTEGER,cm_slcode INTEGER,cm_primary INTEGER);");

        // VARCHAR(5) does not cut longer values; any length is stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS m_order_master(_id INTEGER PRIMARY KEY AUTOINCREMENT,om_cocode INTEGER, om_coyear INTEGER, om_doctype VARCHAR(5), om_docno INTEGER, om_docdate DATE, om_custid INTEGER,om_salesdoc INTEGER,om_glno INTEGER,om_slno INTEGER,om_acdoctype TEXT ,om_acdocno INTEGER ,om_amount DOUBLE (14,2) DEFAULT 0.00,om_refno TEXT,om_sysid TEXT)");

        // od_doctype values 'PU', 'SR', 'SA' and 'PR' are what STOCK_REPORT sums. A quantity
        // stored under any other doc type is left out of trade_qty.
        db.execSQL("CREATE TABLE IF NOT EXISTS m_order_detail(_id INTEGER PRIMARY KEY AUTOINCREMENT,od_cocode INTEGER,od_coyear INTEGER,od_doctype VARCHAR(100),od_docno INTEGER,od_srno INTEGER,od_itcode INTEGER,od_itrate DOUBLE(14,2) DEFAULT 0.00,od_qty DOUBLE(14,3) DEFAULT 0.00,od_billedqty DOUBLE(14,3) DEFAULT 0.00,od_altqty DOUBLE(14,3) DEFAULT 0.00,od_itgl INTEGER,od_glamount INTEGER,od_discperc DOUBLE(14,2) DEFAULT 0.00,od_discamt DOUBLE(14,2) DEFAULT 0.00,od_taxid INTEGER,od_taxgl INTEGER,od_taxperc DOUBLE(14,2) DEFAULT 0.00,od_taxamt DOUBLE(14,2) DEFAULT 0.00,od_taxname TEXT,od_value DOUBLE(14,2) DEFAULT 0.00,od_uom INTEGER,od_sysid TEXT);");

        // CURRENCY is not a SQLite type and falls back to NUMERIC affinity. Debit and credit come
        // back as integer or real depending on the stored value.
        db.execSQL("CREATE TABLE IF NOT EXISTS txn_details(_id INTEGER PRIMARY KEY AUTOINCREMENT,tr_cocode INTEGER,tr_coyear INTEGER,tr_doctype TEXT,tr_docno INTEGER, tr_srno INTEGER, tr_docdate DATE ,tr_glcode INTEGER ,tr_slcode INTEGER DEFAULT 0,tr_debit CURRENCY DEFAULT 0.00,tr_credit CURRENCY DEFAULT 0.00, tr_narration TEXT ,tr_bankcash INTEGER,tr_refno TEXT,tr_sysid TEXT,tr_isnegative CHAR(1),txn_cleared CHAR(1),txn_clrdate TEXT ,tr_rateoftax DOUBLE ,txn_acallocation TEXT,tr_isinv TEXT,tr_billname TEXT,tr_discperc double );");

        db.execSQL("CREATE TABLE IF NOT EXISTS m_uom(_id INTEGER PRIMARY KEY AUTOINCREMENT,um_company INTEGER,um_name TEXT,um_reservedname TEXT,um_baseunit INTEGER,um_addtnlUnit INTEGER,um_issimple TEXT,um_conversion TEXT,um_primary INTEGER,um_noofdecimal INTEGER)");

        db.execSQL("CREATE TABLE IF NOT EXISTS m_txncc(_id INTEGER PRIMARY KEY AUTOINCREMENT,tcc_company INTEGER,tcc_coyear INTEGER,tcc_doctype TEXT,tcc_docno INTEGER, tcc_srno INTEGER, tcc_date DATE ,tcc_gl INTEGER ,tcc_code INTEGER ,tcc_debit CURRENCY DEFAULT 0.00,tcc_credit CURRENCY DEFAULT 0.00, tcc_sysid TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS m_ot_tax(_id INTEGER PRIMARY KEY AUTOINCREMENT,ot_cocode INTEGER,ot_coyear INTEGER,ot_doctype INTEGER,ot_docno INTEGER,ot_taxid INTEGER,ot_taxperc INTEGER,ot_taxamt DOUBLE(14,2) DEFAULT 0.00,ot_calcamt DOUBLE(14,2) DEFAULT 0.00, ot_acccode INTEGER)");

        // is_openingstock is copied into current_balance as is_openingStock. The names match
        // because SQLite ignores case in column names.
        db.execSQL("CREATE TABLE IF NOT EXISTS m_opbalance(_id INTEGER PRIMARY KEY AUTOINCREMENT,op_cocode INTEGER,op_coyear INTEGER,op_glcode INTEGER,op_slcode INTEGER,is_openingstock TEXT,op_debit DOUBLE(14,2) DEFAULT 0.00,op_credit DOUBLE(14,2) DEFAULT 0.00)");

        db.execSQL("CREATE TABLE IF NOT EXISTS m_op_stock(_id INTEGER PRIMARY KEY AUTOINCREMENT,op_cocode INTEGER,op_coyear INTEGER,op_itemid INTEGER,op_stock DOUBLE ,op_adustock DOUBLE,op_rate DOUBLE,op_value DOUBLE,op_itname TEXT)");

        // bl_amount is signed: os_view reads a negative amount as a debit and a positive one as a
        // credit.
        db.execSQL("CREATE TABLE IF NOT EXISTS m_bills(_id INTEGER PRIMARY KEY AUTOINCREMENT,bl_cocode INTEGER,bl_coyear INTEGER,bl_doctype TEXT,bl_docno INTEGER,bl_srno INTEGER,bl_glcode INTEGER,bl_date DATE,bl_name TEXT,bl_isadvance TEXT,bl_type TEXT,bl_amount DOUBLE,bl_creditperiod TEXT,bl_duedate TEXT,bl_isOpening TEXT,bl_reftype TEXT,bl_refno INTEGER,bl_xrefname TEXT ,bl_sysid TEXT)");

        // current_balance only picks up rows whose st_opening is exactly 'N'. NULL or any other
        // value leaves the row out.
        db.execSQL("CREATE TABLE IF NOT EXISTS m_stock(_id INTEGER PRIMARY KEY AUTOINCREMENT, st_company INTEGER ,st_coyear INTEGER ,st_glcode INTEGER ,st_debit DOUBLE DEFAULT 0.00,st_credit DOUBLE DEFAULT 0.00 ,st_opening TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS m_defaultac(_id INTEGER PRIMARY KEY AUTOINCREMENT,da_company INTEGER ,da_type TEXT,da_glcode INTEGER,da_default STRING,da_primary INTEGER)");

        db.execSQL("CREATE TABLE IF NOT EXISTS m_ot_expenses(_id INTEGER PRIMARY KEY AUTOINCREMENT,ot_cocode INTEGER,ot_coyear INTEGER,ot_doctype INTEGER,ot_docno INTEGER,ot_expid INTEGER,ot_expamt DOUBLE(14,2) DEFAULT 0.00) ");

        db.execSQL("CREATE TABLE IF NOT EXISTS m_expenses(_id INTEGER PRIMARY KEY AUTOINCREMENT,exp_company INTEGER,exp_desc INTEGER,exp_account INTEGER,exp_primary INTEGER)");

        db.execSQL("CREATE TABLE IF NOT EXISTS m_discount(_id INTEGER PRIMARY KEY AUTOINCREMENT,disc_company INTEGER,disc_desc TEXT,disc_account INTEGER,disc_perc double(14,2) DEFAULT 0.00,disc_primary INTEGER)");

        db.execSQL("CREATE TABLE IF NOT EXISTS m_ot_discount(_id INTEGER PRIMARY KEY AUTOINCREMENT,ot_cocode INTEGER,ot_coyear INTEGER,ot_doctype TEXT,ot_docno INTEGER,ot_discid INTEGER,ot_discamt double(14,2) DEFAULT 0.00)");

        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS  m_scheme_details (_id INTEGER PRIMARY KEY AUTOINCREMENT,scheme_id  INTEGER,company VARCHAR(100),scheme_coyear INTEGER,scheme_item VARCHAR(100),scheme_qty DOUBLE(14,3) DEFAULT 0.00,scheme_rate DOUBLE(14,2) DEFAULT 0.00,scheme_discperc DOUBLE(14,2) DEFAULT 0.00 )");
        }
        catch (SQLException e)
        {
            Log.v("CreateTables", "Exception in Scheme Detail " + e.toString());

        }

        try {
            db.execSQL("CREATE  TABLE IF NOT EXISTS  m_scheme_master(_id INTEGER PRIMARY KEY AUTOINCREMENT,company VARCHAR(100),scheme_coyear INTEGER,scheme_name VARCHAR(100),scheme_validity_from DATE,scheme_validity_to DATE,scheme_item VARCHAR(100),scheme_qty DOUBLE (14,2) DEFAULT 0.00,scheme_value DOUBLE(14,2) DEFAULT 0.00,scheme_rate DOUBLE(14,2) DEFAULT 0.00)");
        }
        catch (SQLException e)
        {
            Log.v("CreateTables", "Exception in Scheme Master " + e.toString());
        }


        // Each staging copy is dropped first so it starts empty and follows the current column
        // list of its master table.
        db.execSQL("DROP TABLE IF EXISTS tally_group");
        try {
            // WHERE 1 = 2 is never true, so only the column names are copied and no rows. CREATE
            // TABLE AS keeps no PRIMARY KEY, AUTOINCREMENT, NOT NULL or DEFAULT. Inserts into
            // these tally_* tables must supply _id and every value themselves, or get NULL.
            db.execSQL(" CREATE TABLE IF NOT EXISTS tally_group as  SELECT * from m_group where 1 = 2");
        } catch (Exception e) {
            Log.v("CreateTables", "Exception in Group Tally " + e.toString());
        }

        //Empty tally_* copies of the master tables
        db.execSQL("DROP TABLE IF EXISTS tally_ledger");
        try {
            db.execSQL(" CREATE TABLE IF NOT EXISTS tally_ledger  as SELECT * from m_ledger where 1 = 2");
        } catch (Exception e) {
            Log.v("CreateTables", "Exception in ledger Tally " + e.toString());
        }

        db.execSQL("DROP TABLE IF EXISTS tally_voucher");
        try {
            db.execSQL(" CREATE TABLE tally_voucher AS SELECT * FROM m_vouchermaster WHERE 1 = 2");
        } catch (Exception e) {
            Log.v("CreateTables", "Exception in tally voucher " + e.toString());
        }
        db.execSQL("DROP TABLE IF EXISTS tally_vd");
        try {
            db.execSQL(" CREATE TABLE tally_vd AS SELECT * FROM m_voucherdetails WHERE 1 = 2");
        } catch (Exception e) {
            Log.v("CreateTables", "Exception in voucher_details " + e.toString());
        }

        db.execSQL("DROP TABLE IF EXISTS item_ledger_tally");
        try {
            db.execSQL(" CREATE TABLE item_ledger_tally AS SELECT * FROM m_item_ledger WHERE 1 = 2");
        } catch (Exception e) {
            Log.v("CreateTables", "Exception in item ledger " + e.toString());
        }

        db.execSQL("DROP TABLE IF EXISTS tally_uom");
        try {
            db.execSQL(" CREATE TABLE tally_uom AS SELECT * FROM m_uom WHERE 1 = 2");
        } catch (Exception e) {
            Log.v("CreateTables", "Exception in tally_uom " + e.toString());
        }


        db.execSQL("DROP TABLE IF EXISTS tally_item_group ");
        try {
            db.execSQL(" CREATE TABLE IF NOT EXISTS tally_item_group as  SELECT * from m_item_group where 1 = 2");
        } catch (Exception e) {
            Log.v("CreateTables", "Exception in Group Tally " + e.toString());
        }

        db.execSQL("DROP TABLE IF EXISTS tally_item_master ");
        try {
            db.execSQL(" CREATE TABLE IF NOT EXISTS tally_item_master as  SELECT * from m_item_master where 1 = 2");
        } catch (Exception e) {
            Log.v("CreateTables", "Exception in Group Tally " + e.toString());
        }


        db.execSQL("DROP TABLE IF EXISTS tally_order_detail");
        try {
            db.execSQL(" CREATE TABLE IF NOT EXISTS tally_order_detail as  SELECT * from m_order_detail where 1 = 2");
        } catch (SQLException e) {
            Log.v("CreateTables", "Exception in Order Detail Tally " + e.toString());
        }

        db.execSQL("DROP TABLE IF EXISTS tally_m_bills");
        try {
            db.execSQL(" CREATE TABLE IF NOT EXISTS tally_m_bills as  SELECT * from m_bills where 1 = 2");
        } catch (SQLException e) {
            Log.v("CreateTables", "Exception in Bill Reference Tally " + e.toString());
        }

        // This extra column exists only on the staging copy and is appended after all m_bills
        // columns. Positional inserts into tally_m_bills need one value more than m_bills. It runs
        // outside a try, so if the CREATE above failed this throws.
        db.execSQL("ALTER TABLE tally_m_bills ADD bl_glname TEXT");

        db.execSQL("DROP TABLE IF EXISTS tally_op_stock");
        try {
            db.execSQL(" CREATE TABLE IF NOT EXISTS tally_op_stock as  SELECT * from m_op_stock where 1 = 2");
        } catch (SQLException e) {
            Log.v("CreateTables", "Exception in Opening Stock Tally " + e.toString());
        }

        db.execSQL("CREATE TABLE IF NOT EXISTS m_od_ledger(_id INTEGER PRIMARY KEY AUTOINCREMENT,ol_cocode INTEGER,ol_coyear INTEGER,ol_doctype TEXT,ol_docno INTEGER, ol_srno INTEGER, ol_itcode INTEGER, ol_glcode INTEGER ,ol_debit CURRENCY DEFAULT 0.00,ol_credit CURRENCY DEFAULT 0.00, ol_sysid TEXT,ol_gstclass TEXT);");

        db.execSQL("CREATE TABLE IF NOT EXISTS m_tax_classification(_id INTEGER PRIMARY KEY AUTOINCREMENT,tc_name TEXT,tc_taxtype TEXT,tc_subtaxtype TEXT,tc_markfordelete TEXT, tc_issales TEXT,tc_compositeclassification TEXT,tc_rateofvat DOUBLE(14,2),is_maccounts TEXT (1));");

        db.execSQL("CREATE TABLE IF NOT EXISTS m_tax_state(_id INTEGER PRIMARY KEY AUTOINCREMENT,tcs_taxclassification INTEGER,tcs_name STRING,tcs_state INTEGER,tcs_periodfrom TEXT,tcs_periodto);");

        db.execSQL("CREATE TABLE IF NOT EXISTS m_state(_id INTEGER PRIMARY KEY AUTOINCREMENT,st_code INTEGER, st_country TEXT,st_name TEXT,st_reservedname TEXT);");

        db.execSQL("CREATE TABLE IF NOT EXISTS  m_payoptions(_id INTEGER PRIMARY KEY AUTOINCREMENT,pay_text  INTEGER) ");
        db.execSQL("INSERT INTO m_payoptions (pay_text) values ('Advance')");
        db.execSQL("INSERT INTO m_payoptions (pay_text) values ('Agst Ref')");
        db.execSQL("INSERT INTO m_payoptions (pay_text) values ('New Ref')");
        db.execSQL("INSERT INTO m_payoptions (pay_text) values ('On Account')");


        db.execSQL("CREATE TABLE IF NOT EXISTS m_taxobject(_id INTEGER PRIMARY KEY AUTOINCREMENT,to_cocode INTEGER, to_coyear INTEGER,to_doctype TEXT,to_docno INTEGER,to_srno INTEGER,to_itcode INTEGER,to_taxname TEXT,to_taxledger INTEGER,to_methodtype TEXT,to_classrate DOUBLE(14,2),to_category TEXT,to_taxtype TEXT,to_subcategory TEXT,to_assessableamount DOUBLE(14,2),to_taxamount DOUBLE(14,2),to_billedqty DOUBLE(14,2),to_billeduom TEXT,to_billedaltqty DOUBLE(14,2),to_billedaltuom TEXT,to_sysid TEXT);");

        db.execSQL("DROP TABLE IF EXISTS tally_m_taxobject");
        // Unlike the neighbouring copies, this one is not wrapped in a try, so a failure here
        // leaves createTables with an exception.
        db.execSQL(" CREATE TABLE IF NOT EXISTS tally_m_taxobject AS SELECT * FROM m_taxobject WHERE 1 = 2");

        db.execSQL("DROP TABLE IF EXISTS tally_m_tax_state");
        db.execSQL(" CREATE TABLE IF NOT EXISTS tally_m_tax_state AS SELECT * FROM m_tax_state WHERE 1 = 2");

        db.execSQL("DROP TABLE IF EXISTS m_od_ledgertally");
        try {
            db.execSQL(" CREATE TABLE IF NOT EXISTS m_od_ledgertally  as  SELECT * from m_od_ledger where 1 = 2");
        } catch (SQLException e) {
            Log.v("CreateTables", "Exception in m_od_ledgertally  " + e.toString());
        }

        db.execSQL("DROP TABLE IF EXISTS tally_txn_details");
        // Not wrapped in a try either. The copy has no defaults, so tr_slcode, tr_debit and
        // tr_credit are NULL unless given, unlike in txn_details.
        db.execSQL("CREATE TABLE IF NOT EXISTS tally_txn_details AS SELECT * FROM txn_details where 1 = 2");

        // cc_company keeps its name but loses NOT NULL in the copy.
        db.execSQL("CREATE TABLE IF NOT EXISTS tally_costcentre as SELECT * FROM m_costcentre where 1 = 2");

        // cc_parentname is added after the copied columns and exists only on tally_costcentre.
        db.execSQL("ALTER TABLE tally_costcentre ADD cc_parentname TEXT ");


        db.execSQL("CREATE TABLE IF NOT EXISTS tally_txn_cc as SELECT * FROM m_txncc where 1 = 2");

       /* --------------------------------Creating Views for Transactions -----------------------------------    */
        //Creating View for viewing Ledger Help Information


        try {
            // In both branches a ledger appears only if its group's group_root points at an
            // existing m_group row. The first branch takes groups whose group_default is not 'Y',
            // the second those where it is 'Y'. A group with NULL group_default passes neither
            // test, so its ledgers are missing from the view. UNION ALL takes column names from
            // the first SELECT, and the second branch fills them by position, so both branches
            // must keep the same column order.
            db.execSQL(" CREATE VIEW IF NOT EXISTS ledger_help  as  SELECT a.led_company,a._id,a.led_name name ,a._id as glcode,0 as slcode,a.led_subledger,a.led_group,b.group_internal,b.group_name,b.group_root,b._id as group_parent,  a.led_address,a.led_address1,a.led_address2,a.led_pincode,a.led_vatno,a.led_primary,  a.led_taxid  FROM m_ledger a ,  m_group b  WHERE  a.led_group = b._id and a.led_group in (select b._id from m_group a, m_group b  where a._id = b.group_root and b.group_default != 'Y')  UNION ALL SELECT a.led_company,a._id,a.led_name name ,a._id as glcode,0 as slcode,a.led_subledger,a.led_group,b.group_internal,b.group_name,b.group_parent,b.group_root,  a.led_address,a.led_address1,a.led_address2,a.led_pincode,a.led_vatno,a.led_primary,  a.led_taxid  FROM m_ledger a ,  m_group b  WHERE  a.led_group = b._id and a.led_group in (select b._id from  m_group a, m_group b  where a._id = b.group_root and b.group_default = 'Y')");


        } catch (SQLException e) {
            Log.v("CreateTables", "Exception in LED Summary View " + e.toString());
        }

        //Creating Stock Report


        try {
            // trade_qty = (PU + SR) - (SA + PR), each sum wrapped in ifNull. Without ifNull, a
            // missing doc type would make the whole result NULL. Example: PU 10, SR 2, SA 5, PR 1
            // gives 12 - 6 = 6. Items are matched to order lines by it_primary = od_cocode and _id
            // = od_itcode.
            db.execSQL(" CREATE VIEW STOCK_REPORT AS SELECT c.it_primary as  it_company,d.od_coyear,c._id,c.it_desc,0 as op_stock,  (ifNull(sum(case when od_doctype = 'PU' then od_qty end),0) + (ifNull(sum(case when od_doctype = 'SR' then od_qty end),0)))-(ifNull(sum(case when od_doctype = 'SA' then od_qty end),0) +(ifNull(sum(case when od_doctype = 'PR' then od_qty end),0))) as trade_qty FROM M_ITEM_MASTER c ,M_ORDER_DETAIL d WHERE (c.it_primary = d.od_cocode ) AND (c._id = d.od_itcode) GROUP by c._id,c.it_desc UNION ALL    SELECT c.it_primary,ifNull(b.op_coyear,999),c._id,c.it_desc,sum(b.op_stock) ,0 as trade_qty FROM M_ITEM_MASTER c LEFT OUTER JOIN M_OP_STOCK b  ON (c._id = b.op_itemid) GROUP by c._id,c.it_desc");


        } catch (SQLException e) {
            Log.v("CreateTables", "Exception in Stock Report " + e.toString());
        }



        db.execSQL("CREATE TABLE IF NOT EXISTS PRIMARY_GROUP(_id INTEGER PRIMARY KEY AUTOINCREMENT,pg_cocode INTEGER,pg_desc VARCHAR(200),pg_type TEXT,pg_primary INTEGER);");


        //Creating View for Viewing Current Balance of Ledger Group
        try {
            // Three sources are stacked and marked by as_type: 'R' from txn_details through
            // ledger_help, 'O' from m_opbalance, and 'C' from m_stock. Readers must add SUM_DEBIT
            // and SUM_CREDIT across the types for a ledger's balance. This view reads ledger_help,
            // so it comes after that view.
            db.execSQL("CREATE VIEW IF NOT EXISTS current_balance AS  SELECT 'R' as_type, b.tr_cocode,b.tr_coyear,a._id,name name ,led_group LEDGER_GROUP,tr_glcode,sum(tr_debit) SUM_DEBIT ,sum(tr_credit) SUM_CREDIT ,'N' as is_openingStock FROM ledger_help a ,  TXN_DETAILS b WHERE b.tr_glcode = a._id    group by as_type,b.tr_cocode,b.tr_coyear,a._id,name , LEDGER_GROUP,tr_glcode  UNION ALL  SELECT  'O' as_type,d.op_cocode,d.op_coyear,c._id,led_name name ,led_group LEDGER_GROUP ,op_glcode,sum(op_debit) SUM_DEBIT ,sum(op_credit) SUM_CREDIT ,d.is_openingStock FROM  M_LEDGER c ,  m_opbalance d WHERE d.op_glcode = c._id  group by as_type,d.op_cocode,d.op_coyear,d._id,c.led_name,c.led_group,d.op_glcode  UNION ALL  SELECT 'C' as as_type,e.st_company,e.st_coyear,f._id,led_name name,led_group LEDGER_GROUP,st_glcode,sum(st_debit) SUM_DEBIT,sum(st_credit) SUM_CREDIT, 'C' as is_openingStock FROM M_LEDGER f,m_Stock e WHERE e.st_glcode = f._id  and e.st_opening = 'N'  group by as_type,e.st_company,e.st_coyear,f._id,f.led_name,f.led_group,e.st_glcode");
            // Logged only when the CREATE succeeds.
            Log.v("CreateTables", "In Current Balance");

        } catch (SQLException e) {
            Log.v("CreateTables", "Exception in GL Summary " + e.toString());
        }


        // The drop is needed because the CREATE below has no IF NOT EXISTS.
        db.execSQL(" DROP VIEW IF EXISTS os_view");
        // A negative bl_amount is negated into debit and a positive one goes to credit; zero adds
        // to neither. Example: -500 and 200 for one name give debit 500 and credit 200. _id is not
        // grouped, so SQLite takes it from one row of the group and it does not identify a bill.
        db.execSQL(" CREATE VIEW os_view AS  SELECT _id,bl_cocode,bl_coyear,bl_glcode,bl_name, sum(case when bl_amount <0 then (bl_amount * -1) else 0 end)  as debit,  sum(case when bl_amount >0 then bl_amount  else 0 end) as credit  FROM m_bills  GROUP BY bl_cocode,bl_coyear,bl_glcode,bl_name ");

        //Creating Table for Holding Help Information

        db.execSQL(" CREATE TABLE IF NOT EXISTS m_help(_id INTEGER PRIMARY KEY AUTOINCREMENT,help_id TEXT,help_subid TEXT,help_text TEXT,help_image TEXT,nav_header TEXT, help_group INTEGER, sort_id INTEGER)");
        //Inserting Help Information in m_help table
        /*-------------------------------MASTERS TAB-------------------*/
        String insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 1 + ",'MASTERS','Creating a Master',"
                + "'Tap the add icon at the bottom of the Master List to create a new Master."
                + " Additionally, Account Groups & Ledgers can also be created directly while"
                + " entering a Transaction.You can also Import Masters in to mAccounts from Tally\u2122. ',"
                + "''," + "'HELP'"
                + "," + "201,1)");

        // Reassigning insert_sql gives the same string each time; only the values part differs
        // between rows.
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 2 + ",'MASTERS','Viewing a Master List',"
                + "'In the Masters tab, select the Master to view its list. For Company List, tap the Company Name on the top of any screen. Similarly, for Financial Year List, tap the Financial Year on the top of any screen.'"
                + "," + "''," + "'HELP'"
                + "," + "202,1)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 3 + ",'MASTERS','Viewing / Editing a Master',"
                + "'On the Masters List, tap the Master to view or edit its details.'"
                + "," + "''," + "'HELP'"
                + "," + "203,1)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 4 + ",'MASTERS','Switching from one Company to another',"
                + "'Tap the Company Name on the top of any screen to launch the Company List. From the Company List, select the Company you want to switch to.'"
                + "," + "''," + "'HELP'"
                + "," + "204,1)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 5 + ",'MASTERS','Switching from one Financial Year to another',"
                + "'Tap the Financial Year on the top of any screen to launch the Financial Year List for the selected Company. From the Financial Year List, select the Financial Year you want to switch to.'"
                + "," + "''," + "'HELP'"
                + "," + "205,1)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 6 + ",'MASTERS','Deleting a Master',"
                + "'On the Masters List, swipe left or right across the Master to delete it.'"
                + "," + "''," + "'HELP'"
                + "," + "206,1)");

        /*--------------------------TRANSACTIONS TAB -------------------*/
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 7 + ",'TRANSACTIONS','Entering a Transaction',"
                + "'In the Transactions tab, select the Transaction Type to enter a new Transaction. You can also Import Transactions in to mAccounts from Tally\u2122 (version ERP 9.3 & above).'"
                + "," + "''," + "'HELP'"
                + "," + "301,2)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 8 + ",'TRANSACTIONS','Viewing a Transaction List',"
                + "'On the Transaction Entry screen, tap the list icon to view its Transaction List.'"
                + "," + "''," + "'HELP'"
                + "," + "302,2)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 9 + ",'TRANSACTIONS','Exporting a Transaction List to Excel',"
                + "'Tap the export to excel icon at the bottom of the Transaction List to export it to excel.'"
                + "," + "''," + "'HELP'"
                + "," + "303,2)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 10 + ",'TRANSACTIONS','E-Mailing a Transaction List',"
                + "'Tap the export to excel icon at the bottom of the Transaction List and then select the E-mail option to e-mail the Transaction List in excel format.'"
                + "," + "''," + "'HELP'"
                + "," + "304,2)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 11 + ",'TRANSACTIONS','Viewing / Editing a Transaction',"
                + "'On the Transaction List, tap the Transaction to view or edit its details.'"
                + "," + "''," + "'HELP'"
                + "," + "305,2)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 12 + ",'TRANSACTIONS','Deleting a Transaction',"
                + "'On the Transaction List, swipe left or right across the Transaction to delete it. Or tap the delete icon on the Transaction Detail screen to delete the Transaction.'"
                + "," + "''," + "'HELP'"
                + "," + "306,2)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 13 + ",'TRANSACTIONS','Adding an Entry to a Transaction',"
                + "'On the Transaction Entry screen, tap the Add Entry icon to add a new Entry.'"
                + "," + "''," + "'HELP'"
                + "," + "307,2)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 14 + ",'TRANSACTIONS','Viewing / Editing an Entry of a Transaction',"
                + "'On the Transaction Detail screen, tap the Entry to view or edit it.'"
                + "," + "''," + "'HELP'"
                + "," + "308,2)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 15 + ",'TRANSACTIONS','Deleting an Entry of a Transaction',"
                + "'On the Transaction Detail screen, swipe left or right across the Entry to delete it. This will delete only that Entry and not the entire Transaction.'"
                + "," + "''," + "'HELP'"
                + "," + "309,2)");

        /*-----------------------------------REPORTS TAB---------------------------*/
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 16 + ",'REPORTS','Viewing a Report',"
                + "'In the Reports tab, select the Report Type to view that Report. In the Report, you can tap on any Account Group to view its Ledgers. You can also tap on any Ledger to view or even edit its Transaction/s.'"
                + "," + "''," + "'HELP'"
                + "," + "401,3)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 17 + ",'REPORTS','Printing a Report',"
                + "'Tap the print icon at the bottom of the Report to print it. To use the print feature, a Google Cloud Print configured Printer is required. Learn more about Google Cloud Print at http://www.google.com/cloudprint/learn/.'"
                + "," + "''," + "'HELP'"
                + "," + "402,3)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 18 + ",'REPORTS','Exporting a Report to Excel',"
                + "'Tap the export to excel icon at the bottom of the Report to export it to excel.'"
                + "," + "''," + "'HELP'"
                + "," + "403,3)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 19 + ",'REPORTS','E-Mailing a Report',"
                + "'Tap the export to excel icon at the bottom of the Report and then select the E-mail option to e-mail the Report in excel format.'"
                + "," + "''," + "'HELP'"
                + "," + "404,3)");

        /*----------------------------------------DATA TAB -------------------------*/
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 20 + ",'DATA','Backing up Data',"
                + "'In the Data tab, select the Backup menu to backup data on the SD Card. (This will overwrite existing mAccounts data on the SD Card).'"
                + "," + "''," + "'HELP'"
                + "," + "501,4)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 21 + ",'DATA','Exporting Masters',"
                + "'In the Data tab, select the Export Masters menu to export Masters. The Masters are exported in xml format and can be imported in Tally\u2122.'"
                + "," + "''," + "'HELP'"
                + "," + "502,4)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        // The \n in the Java string stores a real line break in help_text.
        db.execSQL(insert_sql + "("
                + 22 + ",'DATA','Exporting Transactions',"
                + "'In the Data tab, select the Export Transactions menu to export Transactions. The Transactions are exported in xml format and can be imported in Tally\u2122. \n***Ensure to set the Overriding Voucher option as YES in the Tally\u2122 Configuration. This option can be found under Tally\u2122 Gateway -> Configure -> General -> Override Vouchers using Remote ID.'"
                + "," + "''," + "'HELP'"
                + "," + "503,4)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 23 + ",'DATA','Restoring Data',"
                + "'In the Data tab, select the Restore menu to restore the SD Card data in mAccounts. (This will overwrite existing data in mAccounts).'"
                + "," + "''," + "'HELP'"
                + "," + "504,4)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 24 + ",'DATA','Importing Masters',"
                + "'To import your existing Masters of Tally\u2122  in to mAccounts, first export the Masters (List of Accounts) from Tally\u2122 in xml format and copy the xml files to the Android device SD Card. Then launch mAccounts and in the Data tab, select the Import Masters menu & choose the appropriate xml file to import. (An xml file of size up to 10MB may be imported in to mAccounts at a time).'"
                + "," + "''," + "'HELP'"
                + "," + "505,4)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 25 + ",'DATA','Importing Transactions',"
                + "'Before importing Transactions, ensure that you have imported the required Masters."
                + "To import your existing Transactions (DayBook)  of Tally\u2122 in to mAccounts, first export the Transactions from Tally\u2122 in xml format and copy the xml files to the Android device SD Card. Then launch mAccounts and in the Data tab, select the Import Transactions menu & choose the appropriate xml file to import. (An xml file of size up to 10MB may be imported at a time).'"
                + "," + "''," + "'HELP'"
                + "," + "506,4)");

        /*-------------------------------ABOUT TAB----------------------------------*/
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 26 + ",'ABOUT','What',"
                + "'mAccounts is a complete, stand-alone, offline, mobile financial accounting application for anyone who wants to access & manage accounts on-the-go. (Currently available only for Android devices)'"
                + "," + "''," + "'ABOUT'"
                + "," + "801,5)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 27 + ",'ABOUT','Why',"
                + "'Because we live in an increasingly competitive & fast-paced business environment. Because when everything around us from banking to marketing to payments has gone mobile, why not accounting? So mAccounts was born to infuse greater mobility & agility in to our businesses.'"
                + "," + "''," + "'ABOUT'"
                + "," + "802,5)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 28 + ",'ABOUT','Who',"
                + "'mAccounts is developed by Example Softworks, a Mumbai, India based start-up providing off-the-shelf as well as customized mobility solutions to simplify things for individuals, enterprises & communities.'"
                + "," + "''," + "'ABOUT'"
                + "," + "803,5)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 29 + ",'ABOUT','Contact',"
                + "'1, Example Road, Example City - 000 000 | +00 00 0000 0000   | support@accounts-app.example   | www.accounts-app.example'"
                + "," + "''," + "'ABOUT'"
                + "," + "804,5)");

         /*----------------------------------ICONS ------------------------------------*/
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        // For icon and gesture rows, help_subid is empty and help_image holds an image name
        // instead of ''.
        db.execSQL(insert_sql + "("
                + 30 + ",'ICONS','',"
                + "'Go back to the previous screen'" + "," + "'talmero_cancel'" + ",'HELP'"
                + "," + "601,6)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 31 + ",'ICONS','',"
                + "'Delete the current Transaction'" + "," + "'talmero_delete_3'" + ",'HELP'"
                + "," + "602,6)");
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 32 + ",'ICONS','',"
                + "'View the list of Transactions'" + "," + "'talmero_list_2'" + ",'HELP'"
                + "," + "603,6)");
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 33 + ",'ICONS','',"
                + "'Create a new Transaction / Entry / Master'" + "," + "'talmero_plus'" + ",'HELP'"
                + "," + "604,6)");
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 34 + ",'ICONS','',"
                + "'Create a new Transaction / Entry / Master'" + "," + "'talmero_plus_mini'" + ",'HELP'"
                + "," + "605,6)");
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 35 + ",'ICONS','',"
                + "'Save the current Transaction / Entry / Master'" + "," + "'talmero_ok'" + ",'HELP'"
                + "," + "606,6)");
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 36 + ",'ICONS','',"
                + "'Print the current Report / Transaction List'" + "," + "'talmero_print'" + ",'HELP'"
                + "," + "607,6)");
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 37 + ",'ICONS','',"
                + "'Export the current Report / Transaction List in excel format'" + "," + "'talmero_csv'" + ",'HELP'"
                + "," + "608,6)");
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 38 + ",'ICONS','',"
                + "'Import data from SD Card in to mAccounts'" + "," + "'talmero_restore'" + ",'HELP'"
                + "," + "609,6)");
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 39 + ",'ICONS','',"
                + "'Export data from mAccounts to SD Card'" + "," + "'talmero_backup'" + ",'HELP'"
                + "," + "610,6)");
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 40 + ",'ICONS','',"
                + "'Long tap (for 2 seconds) to launch the Main Menu screen'" + "," + "'maccounts_launcher'" + ",'HELP'"
                + "," + "611,6)");
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 41 + ",'ICONS','',"
                + "'Tap to open the Sidebar menu '" + "," + "'maccounts_launcher'" + ",'HELP'"
                + "," + "612,6)");
        // Sort ids 611 to 613 are moved to 590 to 592 by the updates near the end.
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 42 + ",'ICONS','',"
                + "'Transfering Balance for New Year '" + "," + "'bal_trf'" + ",'HELP'"
                + "," + "613,6)");
        /* ---------------------------- GESTURES-----------------------------------*/
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 43 + ",'GESTURES','',"
                + "'Swipe left or right across a Transaction / Entry / Master in a list to delete it.'" + "," + "'left_right_48'" + ",'HELP'"
                + "," + "701,7)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 44 + ",'GESTURES','',"
                + "'Swipe left to right on date input field decrement date by 1 day'" + "," + "'swipe_right48'" + ",'HELP'"
                + "," + "702,7)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 45 + ",'GESTURES','',"
                + "'Swipe right to left on date input field increment date by 1 day'" + "," + "'swipe_left48'" + ",'HELP'"
                + "," + "703,7)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 46 + ",'GESTURES','',"
                + "'Swipe up on the date input field to increment date by 1 month'" + "," + "'swipe_up48'" + ",'HELP'"
                + "," + "704,7)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 47 + ",'GESTURES','',"
                + "'Swipe down on the date input field to decrement date by 1 month'" + "," + "'swipe_down48'" + ",'HELP'"
                + "," + "705,7)");

        /* ---------------------------- Videos-----------------------------------*/
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        // For VIDEOS rows the URL sits in help_subid and the title in help_text, unlike the topic
        // rows above. Readers of this group must swap accordingly.
        db.execSQL(insert_sql + "("
                + 48 + ",'VIDEOS','http://www.youtube.com/watch?v=eD2E96yLE7E&feature=youtu.be'"
                + "," + "'Quick Start'"
                + "," + "''," + "'VIDEO TUTORIAL'" + ",901,10)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 49 + ",'VIDEOS','http://www.youtube.com/watch?v=rXPmTSN-AH8&feature=youtu.be'"
                + "," + "'New Company and Year'"
                + "," + "''," + "'VIDEO TUTORIAL'" + ",902,10)");
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 50 + ",'VIDEOS','http://www.youtube.com/watch?v=e-pe1Gqv9po&feature=youtu.be'"
                + "," + "'New Ledger'"
                + "," + "''," + "'VIDEO TUTORIAL'" + ",903,10)");
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 51 + ",'VIDEOS','http://www.youtube.com/watch?v=jB3mmUJlIu0&feature=youtu.be'"
                + "," + "'Transactions'"
                + "," + "''," + "'VIDEO TUTORIAL'" + ",904,10)");
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 52 + ",'VIDEOS','http://www.youtube.com/watch?v=uK82VUBPGi0&feature=youtu.be'"
                + "," + "'Bank / Cash Transactions'"
                + "," + "''," + "'VIDEO TUTORIAL'" + ",905,10)");
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 53 + ",'VIDEOS','http://www.youtube.com/watch?v=zwKJW2MZ67g&feature=youtu.be'"
                + "," + "'Journal Voucher (JV)'"
                + "," + "''," + "'VIDEO TUTORIAL'" + ",906,10)");
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 54 + ",'VIDEOS','http://www.youtube.com/watch?v=X639i7BXWew&feature=youtu.be'"
                + "," + "'View Reports'"
                + "," + "''," + "'VIDEO TUTORIAL'" + ",907,10)");
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 55 + ",'VIDEOS','http://www.youtube.com/watch?v=d13We-XcMgc&feature=youtu.be'"
                + "," + "'Import Masters'"
                + "," + "''," + "'VIDEO TUTORIAL'" + ",908,10)");
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 56 + ",'VIDEOS','http://www.youtube.com/watch?v=1UCla9zFYVY&feature=youtu.be'"
                + "," + "'Import Transactions'"
                + "," + "''," + "'VIDEO TUTORIAL'" + ",909,10)");
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 57 + ",'VIDEOS','http://www.youtube.com/watch?v=eW7yplIqJco&feature=youtu.be'"
                + "," + "'Export Masters'"
                + "," + "''," + "'VIDEO TUTORIAL'" + ",910,10)");
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 58 + ",'VIDEOS','http://www.youtube.com/watch?v=RgAiaQ_M0yw&feature=youtu.be'"
                + "," + "'Export Transactions'"
                + "," + "''," + "'VIDEO TUTORIAL'" + ",911,10)");

        /*---------------------------PASSWORD Settings--------------------------*/
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        // PASSWORD and VERSION rows have empty text. They only give the ACCOUNT SETTINGS header
        // rows with help_group 8 and 9.
        db.execSQL(insert_sql + "("
                + 59 + ",'PASSWORD','',"
                + "'','','ACCOUNT SETTINGS'" + ",101,8)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 60 + ",'VERSION','',"
                + "'','','ACCOUNT SETTINGS'" + ",102,9)");

        /*----------------------------LICENSES----------------------------*/
        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        // LICENSES rows reuse help_group 6, which the ICONS rows also use. nav_header ('LICENSES'
        // versus 'HELP') tells them apart. As with VIDEOS, the URL is in help_subid and the title
        // in help_text.
        db.execSQL(insert_sql + "("
                + 61 + ",'LICENSES','http://www.apache.org/licenses/LICENSE-2.0.html'"
                + "," + "'Apache License, Verion 2.0'"
                + "," + "''," + "'LICENSES'" + ",1001,6)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 62 + ",'LICENSES','http://www.gnu.org/licenses/lgpl.html'"
                + "," + "'GNU LGPL'"
                + "," + "''," + "'LICENSES'" + ",1002,6)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 63 + ",'LICENSES','http://www.bouncycastle.org/csharp/licence.html'"
                + "," + "'Adaptation of MIT X11 License'"
                + "," + "''," + "'LICENSES'" + ",1003,6)");

        /*---------------------------------- INVENTORY MANAGEMENT __________________________________*/

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 64 + ",'INVENTORY MANAGEMENT','Enabling Inventory Management','Inventory Management can be enabled at the Company level. While creating a Company, set the Inventory Management option to Yes','','HELP',2001,11)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 65 + ",'INVENTORY MANAGEMENT','Enabling Bill-wise Payments / Receipts','While creating a Company, set the Billwise Receipts & Payments opton to Yes','','HELP',2002,11)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 66 + ",'INVENTORY MANAGEMENT','Declaration Text in Invoice','While creating a Company, set the Invoice Declaration opton to Yes & then input the Declaration Text','','HELP',2003,11)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 67 + ",'INVENTORY MANAGEMENT','Storing Billwise Receipts & Payments','While adding an entry in Receipt & Payment Transactions, tap on Add Reference to associate the receipt / payment with any of the existing bills or as advance','','HELP',2004,11)");

        insert_sql = "INSERT INTO m_help(_id,help_id,help_subid,help_text,help_image,nav_header,sort_id,help_group) VALUES ";
        db.execSQL(insert_sql + "("
                + 68 + ",'INVENTORY MANAGEMENT','Invoice Generation & Printing','To generate / print Invoices, set Invoice Generation to Yes in the Transaction Register option in the Transactions tab, and then select the Invoices to be generated / printed','','HELP',2005,11)");

        // Move the last three icon entries ahead of the other icons
        db.execSQL("UPDATE m_help set sort_id =590 where sort_id = 611");
        // Runs after the icon inserts; run earlier, it would match no rows. 590 to 592 sit above
        // DATA (501 to 506) and below the first icon (601), so these three lead the icon list.
        db.execSQL("UPDATE m_help set sort_id =591 where sort_id = 612");
        db.execSQL("UPDATE m_help set sort_id =592 where sort_id = 613");

        // help_id, help_image and sort_id have no declared type, so values are stored exactly as
        // given. The table has no key and no IF NOT EXISTS, so it is created once.
        db.execSQL("CREATE TABLE m_helpheader ( nav_header Text, help_group Integer, help_id , help_image, sort_id) ");
        // Create a Header List for Navigation Drawer
        db.execSQL("INSERT INTO m_helpheader (nav_header,help_group,help_id,sort_id,help_image) Values " + " ('ACCOUNT SETTINGS',8,'PASSWORD' ,10,'talmero_settings')");
        db.execSQL("INSERT INTO m_helpheader (nav_header,help_group,help_id,sort_id,help_image) Values " + " ('HELP',1,'ICONS',20,'talmero_help')");
        db.execSQL("INSERT INTO m_helpheader (nav_header,help_group,help_id,sort_id,help_image) Values " + " ('VIDEO TUTORIALS',10,'VIDEOS',25,'talmero_video')");
        db.execSQL("INSERT INTO m_helpheader (nav_header,help_group,help_id,sort_id,help_image) Values " + " ('ABOUT',5,'ABOUT',30,'talmero_about')");
        db.execSQL("INSERT INTO m_helpheader (nav_header,help_group,help_id,sort_id,help_image) Values " + " ('LICENSES',6,'LICSENSES',40,'talmero_license')");
        db.execSQL("INSERT INTO m_helpheader (nav_header,help_group,help_id,sort_id,help_image) Values " + " ('SHARE',5,'SHARE',5,'talmero_share')");
        db.execSQL("INSERT INTO m_helpheader (nav_header,help_group,help_id,sort_id,help_image) Values " + " ('RATE',5,'RATE',6,'talmero_rating')");
        db.execSQL("INSERT INTO m_helpheader (nav_header,help_group,help_id,sort_id,help_image) Values " + " ('BUY mAccounts',7,'BUY',7,'shop_cart')");
        // 7.1 stays a REAL: it cannot convert losslessly in the INTEGER help_group column, and
        // sort_id has no affinity. Header order by sort_id is 5 SHARE, 6 RATE, 7 BUY, 7.1
        // TRANSFER, 10 ACCOUNT SETTINGS, 20 HELP, 25 VIDEO TUTORIALS, 30 ABOUT, 40 LICENSES.
        db.execSQL("INSERT INTO m_helpheader (nav_header,help_group,help_id,sort_id,help_image) Values " + " ('TRANSFER mAccounts',7.1,'TRANSFER',7.1,'transfer_maccounts')");

        /*--------------------------INITIAL Setup---------------------------*/
        initialInsert(db);
        // These seeding calls run only after every table and view above exists. Any unguarded
        // statement above that throws means none of them run.
        insertIndianStates(db);
        insertTaxClassifications(db);
        createAdditionalTables(db);
        insertAdditionalData(db);
        insertLedgers(db);
        insertDefaultGroups(db);
        insertDefaultItems(db);
        insertCompanyAndYear(db);
        insertOpeningBalances(db);
        insertOrderDetails(db);
        seedDefaultData(db);
    }
}
