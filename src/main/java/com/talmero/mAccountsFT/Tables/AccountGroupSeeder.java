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
            db.execSQL("CREATE TABLE IF NOT EXISTS m_area_master(_id INTEGER PRIMARY KEY AUTOINCREMENT,am_company VARCHAR(200),am_name VARCHAR(100),am_primary INTEGER );");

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

    /**
     * The demo company's primary groups: one row per internal group type, which the ledger lists
     * of bank/cash and party ledgers join on (M_Ledger).
     */
    public void initialInsert(SQLiteDatabase db) {
        db.execSQL(M_Group.PRIMARY_GROUP_INSERT, new Object[]{501, 501});
    }

    /**
     * Tables the code reads and writes that the statements above do not create: m_subledger
     * (SubLedgerDE inserts, updates and deletes sl_* rows) and in_msgs (M_InMsgs reads file_value
     * and filters on co_code).
     */
    public void createAdditionalTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS m_subledger(_id INTEGER PRIMARY KEY AUTOINCREMENT,sl_glcode INTEGER,sl_name TEXT,sl_address VARCHAR(100),sl_address1 VARCHAR(100),sl_address2 VARCHAR(100),sl_pincode VARCHAR(10),sl_email VARCHAR(100),sl_vatno VARCHAR(10));");
        db.execSQL("CREATE TABLE IF NOT EXISTS in_msgs(_id INTEGER PRIMARY KEY AUTOINCREMENT,co_code INTEGER,file_value TEXT);");
    }

    /**
     * Demo rows the other seeders point at but do not insert: group 5071 'Closing Stock' (and its
     * ledger 'Closing Stock') names group 5061 'Stock-in-Hand' under Current Assets (root 5034)
     * as its parent. Without it the Path trigger stops at 5071 and the group tree loses it.
     */
    public void insertAdditionalData(SQLiteDatabase db) {
        db.execSQL("INSERT INTO m_group(_id,group_company,group_name,group_type,group_primary,group_parent,group_default,group_internal,GROUP_SUBLEDGER,group_root,reserved_name,group_sort,is_deemedpositive,is_revenue,parent_name) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{5061, 501, "Stock-in-Hand", "A", 501, 5034, "N", "", "N", 5034, null, 0, "Yes", "No", "Current Assets"});
    }

    // ------------------------------------------------------------------
    // Moved from AccountGroupSeeder.2.java
    /*
     * Seeds fixed reference rows into an open SQLiteDatabase that the caller supplies.
     */
    // ------------------------------------------------------------------
    // ind_states  (35 rows)
    // ------------------------------------------------------------------
    public void insertIndianStates(SQLiteDatabase db) {
        // One effective date in yyyyMMdd text form is shared by every state row.
        String ED = "20050401";
        String t  = "ind_states";
        // Names are inlined as SQL string literals, so a name containing an apostrophe would need
        // it doubled. Each execSQL throws on failure, and rows already inserted stay unless the
        // caller wraps this in a transaction.
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (1,'Andaman & Nicobar Islands','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (2,'Andhra Pradesh','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (3,'Arunachal Pradesh','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (4,'Assam','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (5,'Bihar','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (6,'Chandigarh.','"+ED+"')");
        // Rows follow name order, not code order: codes 33, 34 and 35 sit among the lower codes.
        // Together the 35 rows use each code from 1 to 35 exactly once, so a new row needs code 36
        // or higher to avoid reusing one.
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (33,'Chhattisgarh','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (7,'Dadra & Nagar Haveli','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (8,'Daman & Diu','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (9,'Delhi','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (10,'Goa','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (11,'Gujarat','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (12,'Haryana','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (13,'Himachal Pradesh','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (14,'Jammu & Kashmir','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (35,'Jharkhand','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (15,'Karnataka','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (16,'Kerala','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (17,'Lakshadweep','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (18,'Madhya Pradesh','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (19,'Maharashtra','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (20,'Manipur','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (21,'Meghalaya','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (22,'Mizoram','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (23,'Nagaland','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (24,'Orissa','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (25,'Puducherry','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (26,'Punjab','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (27,'Rajasthan','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (28,'Sikkim','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (29,'Tamil Nadu','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (30,'Tripura','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (34,'Uttarakhand','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (31,'Uttar Pradesh','"+ED+"')");
        db.execSQL("INSERT INTO " + t + " (state_code,state_name,effective_date) VALUES (32,'West Bengal','"+ED+"')");
        // This runs only after all 35 inserts succeed and is skipped if any insert throws.
        createPathTable(db);
    }

    // ------------------------------------------------------------------
    // Moved from AccountGroupSeeder.3.java
    /*
     * Seeds the tax classification rows into the database and creates the path table with its trigger.
     */
    /**
     * Writes the fixed list of 1131 tax classification rows, with ids 1 to 1131 and no gaps. Every
     * statement is a positional INSERT with no column list. So m_tax_classification must have
     * exactly nine columns, in the order the values are written here: id, label, category, a
     * fourth string, three Yes/No values, the rate, and a last value that is 'N' on every row. The
     * fifth value is 'No' on every row as well. Adding, removing or reordering a column in the
     * table makes every one of these statements fail. Nothing is deleted first. Calling this on a
     * table that already holds the rows either inserts the same ids again or throws, depending on
     * how the table declares its first column. Labels are SQL string literals between single
     * quotes, so any label containing an apostrophe must have it doubled ('') or the statement
     * will not parse.
     */
    public void insertTaxClassifications(SQLiteDatabase dbb) {
        // Each execSQL is a separate statement. Unless the caller has begun a transaction, SQLite
        // commits after every one of the 1131 inserts, which is slow. An exception partway through
        // then leaves only the rows before it in the table. The eighth value is the rate as a
        // percentage number, not a fraction: '@ 0.5%' is stored as 0.5, and 0.5 on an amount of
        // 1000 is 5. Ids 1–6 are additional tax rows with 'VAT on URD' as the fourth value and No,
        // Yes, No in the flag positions.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1,'Additional Purchase Tax @ 0.5%','Additional Tax','VAT on URD','No','Yes','No',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(2,'Additional Purchase Tax @ 1%','Additional Tax','VAT on URD','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(3,'Additional Purchase Tax @ 2%','Additional Tax','VAT on URD','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(4,'Additional Purchase Tax @ 2.5%','Additional Tax','VAT on URD','No','Yes','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(5,'Additional Purchase Tax @ 3%','Additional Tax','VAT on URD','No','Yes','No',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(6,'Additional Purchase Tax @ 5%','Additional Tax','VAT on URD','No','Yes','No',5,'N')");
        // Ids 7–12 repeat the same six rates with an empty fourth value. '' is a stored empty
        // string, not NULL, so a query using IS NULL on that column will not match these rows.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(7,'Additional Tax @ 0.5% on CST','Additional Tax','','No','Yes','No',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(8,'Additional Tax @ 1% on CST','Additional Tax','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(9,'Additional Tax @ 2% on CST','Additional Tax','','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(10,'Additional Tax @ 2.5% on CST','Additional Tax','','No','Yes','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(11,'Additional Tax @ 3% on CST','Additional Tax','','No','Yes','No',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(12,'Additional Tax @ 5% on CST','Additional Tax','','No','Yes','No',5,'N')");
        // Ids 13–17 carry 'Capital Goods' in the fourth value and have 'No' in the sixth value,
        // where ids 1–12 have 'Yes'.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(13,'Additional Tax on Purchase of Capital Goods @ 0.5%','Additional Tax','Capital Goods','No','No','No',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(14,'Additional Tax on Purchase of Capital Goods @ 1%','Additional Tax','Capital Goods','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(15,'Additional Tax on Purchase of Capital Goods @ 2%','Additional Tax','Capital Goods','No','No','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(16,'Additional Tax on Purchase of Capital Goods @ 2.5%','Additional Tax','Capital Goods','No','No','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(17,'Additional Tax on Purchase of Capital Goods @ 3%','Additional Tax','Capital Goods','No','No','No',3,'N')");
        // Zero-rate 'Exempt' rows carry 'CST' or 'VAT' in the fourth value. Rows whose category is
        // already VAT or CST mostly leave the fourth value empty.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(18,'Branch Transfer Inward (As Agent/Auctioneer)','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(19,'Branch Transfer Inward (Within West Bengal)','Exempt','VAT','No','No','No',0,'N')");
        // Ids 20–23 are the first rows with 'Yes' in the seventh value. Across the table, that
        // value is 'Yes' on most rows whose label mentions composition.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(20,'Composition Additional Tax @ 0.5%','Additional Tax','','No','No','Yes',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(21,'Composition Additional Tax @ 1%','Additional Tax','','No','No','Yes',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(22,'Composition Additional Tax @ 2%','Additional Tax','','No','No','Yes',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(23,'Composition Additional Tax @ 3%','Additional Tax','','No','No','Yes',3,'N')");
        // Ids 24–31 and ids 32–38 cover the same rates under two label styles. The first set has
        // 'Yes' in the seventh value and the second has 'No', so the rows are not interchangeable
        // even where rate and wording match.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(24,'Composition Tax @ 1% (Builders and Developers)','VAT','','No','Yes','Yes',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(25,'Composition Tax @ 12.5% (Motor Vehicle)','VAT','','No','Yes','Yes',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(26,'Composition Tax @ 4% (Baker)','VAT','','No','Yes','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(27,'Composition Tax @ 4% (Inter-State Baker)','VAT','','No','Yes','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(28,'Composition Tax @ 5% (Restaurant Etc.)','VAT','','No','Yes','Yes',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(29,'Composition Tax @ 5% (Retail)','VAT','','No','Yes','Yes',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(30,'Composition Tax @ 8% (Restaurant Etc.)','VAT','','No','Yes','Yes',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(31,'Composition Tax @ 8% (Retail)','VAT','','No','Yes','Yes',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(32,'Composition Tax - Baker @ 4%','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(33,'Composition Tax - Builders and Developers @ 1%','VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(34,'Composition Tax - Motor Vehicle @ 12.5%','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(35,'Composition Tax - Restaurant Etc @ 5%','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(36,'Composition Tax - Restaurant Etc @ 8%','VAT','','No','Yes','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(37,'Composition Tax - Retail @ 5%','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(38,'Composition Tax - Retail @ 8%','VAT','','No','Yes','No',8,'N')");
        // Consignment and branch transfer rows all store rate 0. Inward rows have 'No' in the
        // sixth value and outward rows have 'Yes'.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(39,'Consignment/Branch Transfer-In the Course of Export','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(40,'Consignment/Branch Transfer Inward','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(41,'Consignment/Branch Transfer Inward (Mfd Goods)','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(42,'Consignment/Branch Transfer Inward (Non VATable)','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(43,'Consignment/Branch Transfer Inward (Within State)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(44,'Consignment/Branch Transfer Outward','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(45,'Consignment/Branch Transfer Outward - Exempt Goods','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(46,'Consignment/Branch Transfer Outward -Imported Goods','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(47,'Consignment/Branch Transfer Outward (Mfd Goods)','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(48,'Consignment/Branch Transfer Outward (Non VATable)','Exempt','CST','No','Yes','No',0,'N')");
        // Only single quotes need escaping inside these literals. Characters such as '>', '<',
        // '&', '/' and '%' are stored exactly as written.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(49,'Consignment/Branch Transfer Outward - Rate > 12.5%','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(50,'Consignment/Branch Transfer Outward -Tax Rate < 4%','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(51,'Consignment/Branch Transfer Outward (Within State)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(52,'Consignment/Branch Transfer-To Local Agents (Regd )','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(53,'Consignment Transfer Outward of 1% Taxable Purc','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(54,'Consignment Transfer Outward of 1% URD Purc','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(55,'Consignment Transfer Outward of 12.5% Taxable Purc','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(56,'Consignment Transfer Outward of 12.5% URD Purc','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(57,'Consignment Transfer Outward of 13.5% Taxable Purc','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(58,'Consignment Transfer Outward of 4% Taxable Purc','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(59,'Consignment Transfer Outward of 4% URD Purc','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(60,'Consignment Transfer Outward of 5% Taxable Purc','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(61,'Consignment Transfers Inward - Spl. Category Goods','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(62,'Consignment Transfers Outward - Spl. Category Goods','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(63,'Consignment Transfers Outward (Within State) - SCG','Exempt','VAT','No','Yes','No',0,'N')");
        // Ids 64–102 are CST rows ordered by label text, not by rate. That is why 'CST @ 10%'
        // precedes 'CST @ 12.5%', and 'CST @ 3%' comes after 'CST @ 28%'. Ids follow the same text
        // order, so an id says nothing about the size of its rate.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(64,'CST @ 0.50%','CST','','No','Yes','No',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(65,'CST @ 1%','CST','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(66,'CST @ 10%','CST','','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(67,'CST @ 12.5%','CST','','No','Yes','No',12.5,'N')");
        // Labels ending in '(Addl.Tax @ n% Applicable)' store only the base rate, 12.5 here. The
        // additional percentage exists only in the label text, and no column of the row holds the
        // 2.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(68,'CST @ 12.5% (Addl.Tax @ 2% Applicable)','CST','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(69,'CST @ 12.5% (Addl.Tax @ 3% Applicable)','CST','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(70,'CST @ 12.5% (Addl.Tax @ 5% Applicable)','CST','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(71,'CST @ 13%','CST','','No','Yes','No',13,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(72,'CST @ 13.5%','CST','','No','Yes','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(73,'CST @ 14%','CST','','No','Yes','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(74,'CST @ 14.5%','CST','','No','Yes','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(75,'CST @ 15%','CST','','No','Yes','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(76,'CST @ 17%','CST','','No','Yes','No',17,'N')");
        // Some rates have two decimal places (17.23, 26.55). A column type or formatter that keeps
        // one decimal would show 17.2 instead of 17.23.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(77,'CST @ 17.23% (Non VATable)','CST','','No','Yes','No',17.23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(78,'CST @ 18%','CST','','No','Yes','No',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(79,'CST @ 2% Against Form C','CST','','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(80,'CST @ 2% Against Form C (Non VATable)','CST','','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(81,'CST @ 20%','CST','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(82,'CST @ 20% (Non VATable)','CST','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(83,'CST @ 25%','CST','','No','Yes','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(84,'CST @ 26%','CST','','No','Yes','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(85,'CST @ 26.55% (Non VATable)','CST','','No','Yes','No',26.55,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(86,'CST @ 28%','CST','','No','Yes','No',28,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(87,'CST @ 3%','CST','','No','Yes','No',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(88,'CST @ 30%','CST','','No','Yes','No',30,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(89,'CST @ 32.5% (Non VATable)','CST','','No','Yes','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(90,'CST @ 3.84%','CST','','No','Yes','No',3.84,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(91,'CST @ 4%','CST','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(92,'CST @ 4% (Addl.Tax @ 1% Applicable)','CST','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(93,'CST @ 4% (Addl.Tax @ 2% Applicable)','CST','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(94,'CST @ 4% (Addl.Tax @ 3% Applicable)','CST','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(95,'CST @ 4% (Addl.Tax @ 5% Applicable)','CST','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(96,'CST @ 4% (Non VATable)','CST','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(97,'CST @ 40%','CST','','No','Yes','No',40,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(98,'CST @ 4.50%','CST','','No','Yes','No',4.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(99,'CST @ 5%','CST','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(100,'CST @ 50%','CST','','No','Yes','No',50,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(101,'CST @ 5.5%','CST','','No','Yes','No',5.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(102,'CST @ 8%','CST','','No','Yes','No',8,'N')");
        // Works contract rows in the CST category carry 'VAT on Works Contract' in the fourth
        // value. The fourth value is therefore not tied to the category in the third.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(103,'CST - Works Contract @ 1%','CST','VAT on Works Contract','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(104,'CST - Works Contract @ 12.5%','CST','VAT on Works Contract','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(105,'CST - Works Contract @ 14.5%','CST','VAT on Works Contract','No','Yes','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(106,'CST - Works Contract @ 2%','CST','VAT on Works Contract','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(107,'CST - Works Contract @ 20%','CST','VAT on Works Contract','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(108,'CST - Works Contract @ 4%','CST','VAT on Works Contract','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(109,'CST - Works Contract @ 5%','CST','VAT on Works Contract','No','Yes','No',5,'N')");
        // 'Exempted Purchases' and 'Exempt Purchases' are separate rows, and so are the two sales
        // rows that follow. They differ in the seventh value: 'No' on the Exempted pair and 'Yes'
        // on the Exempt pair.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(110,'Exempted Purchases','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(111,'Exempted Sales','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(112,'Exempt Purchases','Exempt','VAT','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(113,'Exempt Sales','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(114,'Exempt Sales - Lease (on Going)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(115,'Exempt Sales - Works Contract (on Going)','Exempt','VAT','No','Yes','No',0,'N')");
        // Ids 116–118 are 'Exempt' and ids 119–120 are 'Zero Rated'. Both categories store rate 0,
        // so only the category string tells them apart.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(116,'Exports','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(117,'Export Sales','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(118,'Exports - Spl. Category Goods','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(119,'Exports - With L/C','Zero Rated','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(120,'Exports - Without L/C','Zero Rated','CST','No','Yes','No',0,'N')");
        // For most rows, the sixth value follows the direction in the label: 'No' on purchase,
        // import and inward rows, and 'Yes' on sales, export and outward rows. It does not depend
        // on the category.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(121,'High Sea Purchases','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(122,'High Sea Sales','Exempt','CST','No','Yes','No',0,'N')");
        // This row and the next have the same category, fourth value, flags and rate, and differ
        // only in label wording. Each keeps its own id.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(123,'Imported Into State','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(124,'Imported Into the State','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(125,'Imports','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(126,'Imports - for Resale','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(127,'Imports - for Use Or Consumption in Manufacture','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(128,'Imports (High Seas)','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(129,'Imports - Spl. Category Goods','Exempt','CST','No','No','No',0,'N')");
        // Ids 130–135 cover the same six rates as the output additional tax rows at ids 332–337.
        // They differ in the sixth value, which is 'No' here and 'Yes' there.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(130,'Input Additional Tax @ 0.5%','Additional Tax','','No','No','No',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(131,'Input Additional Tax @ 1%','Additional Tax','','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(132,'Input Additional Tax @ 2%','Additional Tax','','No','No','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(133,'Input Additional Tax @ 2.5%','Additional Tax','','No','No','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(134,'Input Additional Tax @ 3%','Additional Tax','','No','No','No',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(135,'Input Additional Tax @ 5%','Additional Tax','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(136,'Input Additional Tax on URD Purchases @ 0.5%','Additional Tax','VAT on URD','No','No','No',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(137,'Input Additional Tax on URD Purchases @ 1%','Additional Tax','VAT on URD','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(138,'Input Additional Tax on URD Purchases @ 2%','Additional Tax','VAT on URD','No','No','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(139,'Input Additional Tax on URD Purchases @ 2.5%','Additional Tax','VAT on URD','No','No','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(140,'Input Additional Tax on URD Purchases @ 3%','Additional Tax','VAT on URD','No','No','No',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(141,'Input Additional Tax on URD Purchases @ 5%','Additional Tax','VAT on URD','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(142,'Input Credit Purchase','Exempt','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(143,'Input NHIL @ 2.5%','Additional Tax','','No','No','No',2.5,'N')");
        // 'Cess On VAT' is the category for these input rows, for the output rows at ids 339–341,
        // and for the CST surcharge rows at ids 1074–1075.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(144,'Input Social Security Cess @ 1%','Cess On VAT','','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(145,'Input Surcharge @ 10%','Cess On VAT','','No','No','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(146,'Input Surcharge @ 5%','Cess On VAT','','No','No','No',5,'N')");
        // Several rates repeat under different label suffixes; ids 148–151 all store 12.5, for
        // example. A lookup by rate alone returns more than one row, so the id is the only unique
        // handle here.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(147,'Input Tax Credit on Purchase From URDs @ 1%','VAT','VAT on URD','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(148,'Input Tax Credit on Purchase From URDs @ 12.5%','VAT','VAT on URD','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(149,'Input Tax Credit on Purchase From URDs @ 12.5% (Addl.Tax @ 2% Applicable)','VAT','VAT on URD','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(150,'Input Tax Credit on Purchase From URDs @ 12.5% (Addl.Tax @ 3% Applicable)','VAT','VAT on URD','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(151,'Input Tax Credit on Purchase From URDs @ 12.5% (Addl.Tax @ 5% Applicable)','VAT','VAT on URD','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(152,'Input Tax Credit on Purchase From URDs @ 13.5%','VAT','VAT on URD','No','No','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(153,'Input Tax Credit on Purchase From URDs @ 14%','VAT','VAT on URD','No','No','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(154,'Input Tax Credit on Purchase From URDs @ 14.5%','VAT','VAT on URD','No','No','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(155,'Input Tax Credit on Purchase From URDs @ 15%','VAT','VAT on URD','No','No','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(156,'Input Tax Credit on Purchase From URDs @ 16%','VAT','VAT on URD','No','No','No',16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(157,'Input Tax Credit on Purchase From URDs @ 17%','VAT','VAT on URD','No','No','No',17,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(158,'Input Tax Credit on Purchase From URDs @ 2%','VAT','VAT on URD','No','No','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(159,'Input Tax Credit on Purchase From URDs @ 20%','VAT','VAT on URD','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(160,'Input Tax Credit on Purchase From URDs @ 22.5%','VAT','VAT on URD','No','No','No',22.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(161,'Input Tax Credit on Purchase From URDs @ 25%','VAT','VAT on URD','No','No','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(162,'Input Tax Credit on Purchase From URDs @ 4%','VAT','VAT on URD','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(163,'Input Tax Credit on Purchase From URDs @ 4% (Addl.Tax @ 1% Applicable)','VAT','VAT on URD','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(164,'Input Tax Credit on Purchase From URDs @ 4% (Addl.Tax @ 2% Applicable)','VAT','VAT on URD','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(165,'Input Tax Credit on Purchase From URDs @ 4% (Addl.Tax @ 3% Applicable)','VAT','VAT on URD','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(166,'Input Tax Credit on Purchase From URDs @ 4% (Addl.Tax @ 5% Applicable)','VAT','VAT on URD','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(167,'Input Tax Credit on Purchase From URDs @ 5%','VAT','VAT on URD','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(168,'Input Tax Credit on Purchase From URDs @ 5.5%','VAT','VAT on URD','No','No','No',5.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(169,'Input Tax Credit on Purchase From URDs @ 60%','VAT','VAT on URD','No','No','No',60,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(170,'Input Tax Credit on Purchases From URDs @4%(Sch-H)','VAT','VAT on URD','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(171,'Input Tax Credit on Purchases From URDs @5%(Sch-H)','VAT','VAT on URD','No','No','No',5,'N')");
        // In the input VAT rows at ids 172–269, the fourth value is empty except on JobWork rows,
        // which carry 'VAT on Works Contract', and on id 181, which carries 'Capital Goods'.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(172,'Input VAT 12% on Services Rendered by Non-Residents','VAT','','No','No','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(173,'Input VAT @ 1%','VAT','','No','No','No',1,'N')");
        // This label has two spaces before '(Industrial Input)' and is stored that way. An
        // exact-match lookup must include both spaces.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(174,'Input VAT @ 1%  (Industrial Input)','VAT','','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(175,'Input VAT @ 1% - (JobWork)','VAT','VAT on Works Contract','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(176,'Input VAT @ 1% (Lease)','VAT','','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(177,'Input VAT @ 10%','VAT','','No','No','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(178,'Input VAT @ 10% (All Types of IMFL & Country Liquor)','VAT','','No','No','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(179,'Input VAT @ 11%','VAT','','No','No','No',11,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(180,'Input VAT @ 12%','VAT','','No','No','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(181,'Input VAT @ 12% (Capital Goods)','VAT','Capital Goods','No','No','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(182,'Input VAT @ 12% on Capital Imports','VAT','','No','No','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(183,'Input VAT @ 12% on Goods','VAT','','No','No','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(184,'Input VAT @ 12% on Imports','VAT','','No','No','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(185,'Input VAT @ 12% on Services','VAT','','No','No','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(186,'Input VAT @ 12.5%','VAT','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(187,'Input VAT @ 12.5% (Addl.Tax @ 1% Applicable)','VAT','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(188,'Input VAT @ 12.5% (Addl.Tax @ 2% Applicable)','VAT','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(189,'Input VAT @ 12.5% (Addl.Tax @ 3% Applicable)','VAT','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(190,'Input VAT @ 12.5% (Addl.Tax @ 5% Applicable)','VAT','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(191,'Input VAT @ 12.5% - (JobWork)','VAT','VAT on Works Contract','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(192,'Input VAT @ 12.5% (Lease)','VAT','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(193,'Input VAT @ 12.5% on Imports','VAT','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(194,'Input VAT @ 13%','VAT','','No','No','No',13,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(195,'Input VAT @ 13.25%','VAT','','No','No','No',13.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(196,'Input VAT @ 13.5%','VAT','','No','No','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(197,'Input VAT @ 13.5% - (JobWork)','VAT','VAT on Works Contract','No','No','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(198,'Input VAT @ 13.75%','VAT','','No','No','No',13.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(199,'Input VAT @ 14%','VAT','','No','No','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(200,'Input VAT @ 14% (Lease)','VAT','','No','No','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(201,'Input VAT @ 14.5%','VAT','','No','No','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(202,'Input VAT @ 14.5% - (JobWork)','VAT','VAT on Works Contract','No','No','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(203,'Input VAT @ 15%','VAT','','No','No','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(204,'Input VAT @ 15% (Lease)','VAT','','No','No','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(205,'Input VAT @ 15% on Imports','VAT','','No','No','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(206,'Input VAT @ 15% - Service','VAT','','No','No','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(207,'Input VAT @ 16%','VAT','','No','No','No',16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(208,'Input VAT @ 16% on Imports','VAT','','No','No','No',16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(209,'Input VAT @ 17%','VAT','','No','No','No',17,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(210,'Input VAT @ 17.5%','VAT','','No','No','No',17.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(211,'Input VAT @ 18%','VAT','','No','No','No',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(212,'Input VAT @ 18% Special Rate','VAT','','No','No','No',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(213,'Input VAT @ 2%','VAT','','No','No','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(214,'Input VAT @ 20%','VAT','','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(215,'Input VAT @ 20% - (JobWork)','VAT','VAT on Works Contract','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(216,'Input VAT @ 20% (Other Than HSD & Petro Products)','VAT','','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(217,'Input VAT @ 20% Special Rate','VAT','','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(218,'Input VAT @ 21%','VAT','','No','No','No',21,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(219,'Input VAT @ 22%','VAT','','No','No','No',22,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(220,'Input VAT @ 22% (All Types of IMFL & Foreign Liquor)','VAT','','No','No','No',22,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(221,'Input VAT @ 22.5%','VAT','','No','No','No',22.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(222,'Input VAT @ 23%','VAT','','No','No','No',23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(223,'Input VAT @ 23% Special Rate','VAT','','No','No','No',23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(224,'Input VAT @ 24%','VAT','','No','No','No',24,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(225,'Input VAT @ 25%','VAT','','No','No','No',25,'N')");
        // The label's '2.50%' is stored as 2.5. Label text and stored rate can differ in trailing
        // zeros, so rates should be compared as numbers and not by parsing or formatting the
        // label.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(226,'Input VAT @ 2.50%','VAT','','No','No','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(227,'Input VAT @ 26%','VAT','','No','No','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(228,'Input VAT @ 26% Special Rate','VAT','','No','No','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(229,'Input VAT @ 27% Special Rate','VAT','','No','No','No',27,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(230,'Input VAT @ 27.5%','VAT','','No','No','No',27.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(231,'Input VAT @ 28% Special Rate','VAT','','No','No','No',28,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(232,'Input VAT @ 3%','VAT','','No','No','No',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(233,'Input VAT @ 3% - (Industrial Input)','VAT','','No','No','No',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(234,'Input VAT @ 30%','VAT','','No','No','No',30,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(235,'Input VAT @ 32.5%','VAT','','No','No','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(236,'Input VAT @ 35%','VAT','','No','No','No',35,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(237,'Input VAT @ 3.50%','VAT','','No','No','No',3.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(238,'Input VAT @ 38%','VAT','','No','No','No',38,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(239,'Input VAT @ 3.84%','VAT','','No','No','No',3.84,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(240,'Input VAT @ 4%','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(241,'Input VAT @ 4% (Addl.Tax @ 1% Applicable)','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(242,'Input VAT @ 4% (Addl.Tax @ 2% Applicable)','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(243,'Input VAT @ 4% (Addl.Tax @ 3% Applicable)','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(244,'Input VAT @ 4% (Addl.Tax @ 5% Applicable)','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(245,'Input VAT @ 4% - (Industrial Input)','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(246,'Input VAT @ 4% - (JobWork)','VAT','VAT on Works Contract','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(247,'Input VAT @ 4% (Lease)','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(248,'Input VAT @ 4% - Others','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(249,'Input VAT @ 40% Special Rate','VAT','','No','No','No',40,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(250,'Input VAT @ 4.4%','VAT','','No','No','No',4.4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(251,'Input VAT @ 4.5%','VAT','','No','No','No',4.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(252,'Input VAT @ 4.75%','VAT','','No','No','No',4.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(253,'Input VAT @ 5%','VAT','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(254,'Input VAT @ 5% - (Industrial Input)','VAT','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(255,'Input VAT @ 5% - (JobWork)','VAT','VAT on Works Contract','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(256,'Input VAT @ 5% (Lease)','VAT','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(257,'Input VAT @ 50%','VAT','','No','No','No',50,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(258,'Input VAT @ 50% Special Rate','VAT','','No','No','No',50,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(259,'Input VAT @ 5.5%','VAT','','No','No','No',5.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(260,'Input VAT @ 6%','VAT','','No','No','No',6,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(261,'Input VAT @ 60%','VAT','','No','No','No',60,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(262,'Input VAT @ 8%','VAT','','No','No','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(263,'Input VAT @ 8% (All Types of CFL Bulbs and Tubes)','VAT','','No','No','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(264,'Input VAT @ 8% on Works Contract','VAT','','No','No','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(265,'Input VAT @ 8.25%','VAT','','No','No','No',8.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(266,'Input VAT @ 8.8%','VAT','','No','No','No',8.8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(267,'Input VAT @ 9.70%','VAT','','No','No','No',9.7,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(268,'Input VAT @ 9.75%','VAT','','No','No','No',9.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(269,'Input VAT @ 9.8%','VAT','','No','No','No',9.8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(270,'Input VAT - Works Contract @ 1%','VAT','VAT on Works Contract','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(271,'Input VAT - Works Contract @ 12.5%','VAT','VAT on Works Contract','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(272,'Input VAT - Works Contract @ 13.5%','VAT','VAT on Works Contract','No','No','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(273,'Input VAT - Works Contract @ 14%','VAT','VAT on Works Contract','No','No','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(274,'Input VAT - Works Contract @ 14.5%','VAT','VAT on Works Contract','No','No','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(275,'Input VAT - Works Contract @ 4%','VAT','VAT on Works Contract','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(276,'Input VAT - Works Contract @ 5%','VAT','VAT on Works Contract','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(277,'Input VAT - Works Contract @ 5% (Construction)','VAT','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(278,'Input VAT - Works Contract @ 5.5%','VAT','VAT on Works Contract','No','No','No',5.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(279,'Input VAT - Works Contract @ 8%','VAT','VAT on Works Contract','No','No','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(280,'Input VAT - Works Contract @ 8% (Others)','VAT','','No','No','No',8,'N')");
        // Hyphenation varies across labels: 'Inter-State', 'Interstate', 'Inter State' and 'Inter-
        // State' all appear. A label search for one spelling misses the others.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(281,'Inter-State Purchases','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(282,'Interstate Purchases @ 1%','CST','','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(283,'Interstate Purchases @ 10%','CST','','No','No','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(284,'Interstate Purchases @ 12.5%','CST','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(285,'Interstate Purchases @ 13%','CST','','No','No','No',13,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(286,'Interstate Purchases @ 13.5%','CST','','No','No','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(287,'Interstate Purchases @ 14%','CST','','No','No','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(288,'Interstate Purchases @ 14.5%','CST','','No','No','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(289,'Interstate Purchases @ 15%','CST','','No','No','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(290,'Interstate Purchases @ 17%','CST','','No','No','No',17,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(291,'Interstate Purchases @ 18%','CST','','No','No','No',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(292,'Interstate Purchases @ 2% Against Form C','CST','','No','No','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(293,'Interstate Purchases @ 20%','CST','','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(294,'Interstate Purchases @ 25%','CST','','No','No','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(295,'Interstate Purchases @ 2.50%','CST','','No','No','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(296,'Interstate Purchases @ 30%','CST','','No','No','No',30,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(297,'Interstate Purchases @ 3.84%','CST','','No','No','No',3.84,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(298,'Interstate Purchases @ 4%','CST','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(299,'Interstate Purchases @ 40%','CST','','No','No','No',40,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(300,'Interstate Purchases @ 4.5%','CST','','No','No','No',4.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(301,'Interstate Purchases @ 5%','CST','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(302,'Interstate Purchases @ 5.5%','CST','','No','No','No',5.5,'N')");
        // The Form E1 and E2 rows are 'CST' with rate 0 and an empty fourth value. A rate of 0 on
        // its own does not mean the category is 'Exempt'.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(303,'Inter State Purchases Against Form - E1','CST','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(304,'Inter State Purchases Against Form - E2','CST','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(305,'Inter-State Purchases (Baker)','Exempt','CST','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(306,'Inter-State Purchases - Baker (Composition)','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(307,'Inter-State Purchases (Capital Goods)','Exempt','Capital Goods','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(308,'Inter-State Purchases - Exempted','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(309,'Inter-State Purchases  (Schedule IV Goods)','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(310,'Inter-State Purchases - Spl. Category Goods','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(311,'Interstate Sale on Indemnity Bond','Exempt','CST','No','Yes','No',0,'N')");
        // Most inter-state sales rows keep category 'CST' with rate 0. Id 316 is 'Exempt' with
        // 'CST' in the fourth value and 'Yes' in the seventh.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(312,'Inter-State Sales','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(313,'Inter State Sales Against Form - E1','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(314,'Inter State Sales Against Form - E2','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(315,'Interstate Sales at Lower Rate','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(316,'Inter-State Sales (Composition)','Exempt','CST','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(317,'Inter- State Sales - Exempted','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(318,'Inter-State Sales - Spl. Category Goods','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(319,'Inter- State Sales - Tax Free','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(320,'Inter State Sales - to URDs','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(321,'Labour Charges (Interstate)','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(322,'Labour, Job Work & Other Charges Paid','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(323,'Labour, Service, Job Work & Other Charges','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(324,'Non-Creditable Purchases','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(325,'Non Creditable Purchases U/s 13(5)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(326,'Non Creditable Purchases U/s 22','Exempt','VAT','No','No','No',0,'N')");
        // Like ids 671, 741 and 742, this label carries no percentage, yet the row stores a
        // non-zero rate of 4. The rate cannot be read from the label.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(327,'Notional ITC','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(328,'Other Exempt Purchases','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(329,'Other Exempt Sales','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(330,'Other Exempt Sales (Composition)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(331,'Other Exempt Sales - Spl. Category Goods','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(332,'Output Additional Tax @ 0.5%','Additional Tax','','No','Yes','No',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(333,'Output Additional Tax @ 1%','Additional Tax','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(334,'Output Additional Tax @ 2%','Additional Tax','','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(335,'Output Additional Tax @ 2.5%','Additional Tax','','No','Yes','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(336,'Output Additional Tax @ 3%','Additional Tax','','No','Yes','No',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(337,'Output Additional Tax @ 5%','Additional Tax','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(338,'Output NHIL @ 2.5%','Additional Tax','','No','Yes','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(339,'Output Social Security Cess @ 1%','Cess On VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(340,'Output Surcharge @ 10%','Cess On VAT','','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(341,'Output Surcharge @ 5%','Cess On VAT','','No','Yes','No',5,'N')");
        // The '(Non VATable)' output rows store their full rate under category 'VAT'. The
        // similarly named sales rows at ids 944–956 are 'Exempt' with rate 0.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(342,'Output Tax @ 16.16% (Non VATable)','VAT','','No','Yes','No',16.16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(343,'Output Tax @ 17.23% (Non VATable)','VAT','','No','Yes','No',17.23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(344,'Output Tax @ 20% (Non VATable)','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(345,'Output Tax @ 21% (Non VATable)','VAT','','No','Yes','No',21,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(346,'Output Tax @ 23.62% (Non VATable)','VAT','','No','Yes','No',23.62,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(347,'Output Tax @ 26% (Non VATable)','VAT','','No','Yes','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(348,'Output Tax @ 26.55% (Non VATable)','VAT','','No','Yes','No',26.55,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(349,'Output Tax @ 32.5% (Non VATable)','VAT','','No','Yes','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(350,'Output Tax @ 4% (Non VATable)','VAT','','No','Yes','No',4,'N')");
        // Output VAT rows at ids 351–537 are in label-text order, so the variants of one rate sit
        // together. Among these, 'VAT on URD' appears in the fourth value only on the 'to URDs'
        // and 'Unregistered Dealers' variants.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(351,'Output VAT @ 0.5% on Fuel','VAT','','No','Yes','No',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(352,'Output VAT @ 0.5% (Spl.Category)','VAT','','No','Yes','No',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(353,'Output VAT @ 1%','VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(354,'Output VAT @ 1%  (Industrial Input)','VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(355,'Output VAT @ 1% (of Purc Outside State)','VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(356,'Output VAT @ 1% on Works Contract','VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(357,'Output VAT @ 1% (Schedule IV Items)','VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(358,'Output VAT @ 1%  to URDs','VAT','VAT on URD','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(359,'Output VAT @ 10%','VAT','','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(360,'Output VAT @ 10% (All Types of IMFL & Country Liquor)','VAT','','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(361,'Output VAT @ 10% on Works Contract','VAT','','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(362,'Output VAT @ 10% (Spl.Category)','VAT','','No','Yes','No',10,'N')");
        // The space inside '10 %' is part of the stored label.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(363,'Output VAT @ 10 % - Unregistered Dealers','VAT','VAT on URD','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(364,'Output VAT @ 11%','VAT','','No','Yes','No',11,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(365,'Output VAT @ 12%','VAT','','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(366,'Output VAT @ 12% (Capital Goods)','VAT','Capital Goods','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(367,'Output VAT @ 12% on Goods','VAT','','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(368,'Output VAT @ 12% on Goods (Govt)','VAT','','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(369,'Output VAT @ 12% on Services','VAT','','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(370,'Output VAT @ 12% on Services (Govt)','VAT','','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(371,'Output VAT @ 12% (Schedule IV Items)','VAT','','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(372,'Output VAT @ 12.5%','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(373,'Output VAT @ 12.5% (Addl.Tax @ 1% Applicable)','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(374,'Output VAT @ 12.5% (Addl.Tax @ 2% Applicable)','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(375,'Output VAT @ 12.5% (Addl.Tax @ 3% Applicable)','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(376,'Output VAT @ 12.5% (Addl.Tax @ 5% Applicable)','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(377,'Output VAT @ 12.5% (of Purc Outside State)','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(378,'Output VAT @ 12.5% on Diesel','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(379,'Output VAT @ 12.5% on Transfer of Right to Use','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(380,'Output VAT @ 12.5% on Works Contract','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(381,'Output VAT @ 12.5% (Schedule IV Items)','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(382,'Output VAT @ 12.5% Special Rate','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(383,'Output VAT @ 12.5% - Spl. Category Goods','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(384,'Output VAT @ 12.5%  to URDs','VAT','VAT on URD','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(385,'Output VAT @ 13%','VAT','','No','Yes','No',13,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(386,'Output VAT @ 13.25%','VAT','','No','Yes','No',13.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(387,'Output VAT @ 13.5%','VAT','','No','Yes','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(388,'Output VAT @ 13.5% (of Purc Outside State)','VAT','','No','Yes','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(389,'Output VAT @ 13.5% on Transfer of Right to Use','VAT','','No','Yes','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(390,'Output VAT @ 13.5% (Schedule IV Items)','VAT','','No','Yes','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(391,'Output VAT @ 13.5% Special Rate','VAT','','No','Yes','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(392,'Output VAT @ 13.5%  to URDs','VAT','VAT on URD','No','Yes','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(393,'Output VAT @ 13.75%','VAT','','No','Yes','No',13.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(394,'Output VAT @ 14%','VAT','','No','Yes','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(395,'Output VAT @ 14.5%','VAT','','No','Yes','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(396,'Output VAT @ 15%','VAT','','No','Yes','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(397,'Output VAT @ 15% - Service','VAT','','No','Yes','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(398,'Output VAT @ 15.5% (Schedule IV Items)','VAT','','No','Yes','No',15.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(399,'Output VAT @ 16%','VAT','','No','Yes','No',16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(400,'Output VAT @ 16% Special Rate','VAT','','No','Yes','No',16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(401,'Output VAT @ 16.5% (Schedule IV Items)','VAT','','No','Yes','No',16.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(402,'Output VAT @ 17%','VAT','','No','Yes','No',17,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(403,'Output VAT @ 17.5%','VAT','','No','Yes','No',17.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(404,'Output VAT @ 18%','VAT','','No','Yes','No',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(405,'Output VAT @ 18% on Diesel','VAT','','No','Yes','No',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(406,'Output VAT @ 18% Special Rate','VAT','','No','Yes','No',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(407,'Output VAT @ 18% to Another Oil Company - Diesel','VAT','','No','Yes','No',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(408,'Output VAT @ 2%','VAT','','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(409,'Output VAT @ 2% (Schedule IV Items)','VAT','','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(410,'Output VAT @ 2% (Spl.Category)','VAT','','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(411,'Output VAT @ 20%','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(412,'Output VAT @ 20% (of Purc Outside State)','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(413,'Output VAT @ 20% (of Purc Outside State) - SCG','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(414,'Output VAT @ 20% on ATF','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(415,'Output VAT @ 20% on Aviation Gasoline','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(416,'Output VAT @ 20% on Aviation Spirit','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(417,'Output VAT @ 20% on Country Liquor','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(418,'Output VAT @ 20% on Diesel','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(419,'Output VAT @ 20% on IMFL / IFL','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(420,'Output VAT @ 20% on Motor Spirit','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(421,'Output VAT @ 20% on Natural Gas','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(422,'Output VAT @ 20% on Petrol','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(423,'Output VAT @ 20% on Works Contract','VAT','','No','Yes','No',20,'N')");
        // The 'OutPut' capitalisation on this row and on ids 429–431 is part of the stored text.
        // SQLite's = compares text case-sensitively unless the column uses a case-insensitive
        // collation, so a match on 'Output' misses these rows. LIKE ignores case for ASCII
        // letters.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(424,'OutPut VAT @ 20% - Other Goods','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(425,'Output VAT @ 20% (Other Than HSD & Petro Products)','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(426,'Output VAT @ 20% (Schedule IV Items)','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(427,'Output VAT @ 20% Special Rate','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(428,'Output VAT @ 20% - Spl. Category Goods','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(429,'OutPut VAT @ 20% to Another Oil Company - ATF','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(430,'OutPut VAT @ 20% to Another Oil Company - Diesel','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(431,'OutPut VAT @ 20% to Another Oil Company - Petrol','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(432,'Output VAT @ 20%  to URDs','VAT','VAT on URD','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(433,'Output VAT @ 21%','VAT','','No','Yes','No',21,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(434,'Output VAT @ 21% - (of Purc Outside State) - SCG','VAT','','No','Yes','No',21,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(435,'Output VAT @ 21% - Spl. Category Goods','VAT','','No','Yes','No',21,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(436,'Output VAT @ 21.33% Special Rate','VAT','','No','Yes','No',21.33,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(437,'Output VAT @ 22%','VAT','','No','Yes','No',22,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(438,'Output VAT @ 22% (All Types of IMFL & Foreign Liquor)','VAT','','No','Yes','No',22,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(439,'Output VAT @ 22% (Schedule IV Items)','VAT','','No','Yes','No',22,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(440,'Output VAT @ 22.25% Special Rate','VAT','','No','Yes','No',22.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(441,'Output VAT @ 22.5%','VAT','','No','Yes','No',22.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(442,'Output VAT @ 23%','VAT','','No','Yes','No',23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(443,'Output VAT @ 23% Special Rate','VAT','','No','Yes','No',23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(444,'Output VAT @ 24%','VAT','','No','Yes','No',24,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(445,'Output VAT @ 24% on Petrol','VAT','','No','Yes','No',24,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(446,'Output VAT @ 24% (Schedule IV Items)','VAT','','No','Yes','No',24,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(447,'Output VAT @ 25%','VAT','','No','Yes','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(448,'Output VAT @ 25% - (of Purc Outside State) - SCG','VAT','','No','Yes','No',25,'N')");
        // '2.5%' sorts among the 25% rows because ordering is by text. Ids 449 and 451 both store
        // 2.5 under different labels.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(449,'Output VAT @ 2.5% (Spl.Category)','VAT','','No','Yes','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(450,'Output VAT @ 25% - Spl. Category Goods','VAT','','No','Yes','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(451,'Output VAT @ 2.50%','VAT','','No','Yes','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(452,'Output VAT @ 25.3% Special Rate','VAT','','No','Yes','No',25.3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(453,'Output VAT @ 25.75% (Schedule IV Items)','VAT','','No','Yes','No',25.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(454,'Output VAT @ 26%','VAT','','No','Yes','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(455,'Output VAT @ 26% Special Rate','VAT','','No','Yes','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(456,'Output VAT @ 27% on Motor Spirit','VAT','','No','Yes','No',27,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(457,'Output VAT @ 27% on Petrol','VAT','','No','Yes','No',27,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(458,'Output VAT @ 27% (Schedule IV Items)','VAT','','No','Yes','No',27,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(459,'Output VAT @ 27% Special Rate','VAT','','No','Yes','No',27,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(460,'Output VAT @ 27.5%','VAT','','No','Yes','No',27.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(461,'Output VAT @ 27.5% (Schedule IV Items)','VAT','','No','Yes','No',27.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(462,'Output VAT @ 28% Special Rate','VAT','','No','Yes','No',28,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(463,'Output VAT @ 28.75% Special Rate','VAT','','No','Yes','No',28.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(464,'Output VAT @ 29% on ATF','VAT','','No','Yes','No',29,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(465,'Output VAT @ 3%','VAT','','No','Yes','No',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(466,'Output VAT @ 3% (Industrial Input)','VAT','','No','Yes','No',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(467,'Output VAT @ 30%','VAT','','No','Yes','No',30,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(468,'Output VAT @ 30% (Schedule IV Items)','VAT','','No','Yes','No',30,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(469,'Output VAT @ 31% Special Rate','VAT','','No','Yes','No',31,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(470,'Output VAT @ 32.5%','VAT','','No','Yes','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(471,'Output VAT @ 32.5% (of Purc Outside State)','VAT','','No','Yes','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(472,'Output VAT @ 32.5% (of Purc Outside State) - SCG','VAT','','No','Yes','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(473,'Output VAT @ 32.5% - Spl. Category Goods','VAT','','No','Yes','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(474,'Output VAT @ 32.55% Special Rate','VAT','','No','Yes','No',32.55,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(475,'Output VAT @ 33% Special Rate','VAT','','No','Yes','No',33,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(476,'Output VAT @ 34% on Country Liquor','VAT','','No','Yes','No',34,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(477,'Output VAT @ 34% Special Rate','VAT','','No','Yes','No',34,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(478,'Output VAT @ 35%','VAT','','No','Yes','No',35,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(479,'Output VAT @ 35% on Country Liquor','VAT','','No','Yes','No',35,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(480,'Output VAT @ 35% on IMFL / IFL','VAT','','No','Yes','No',35,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(481,'Output VAT @ 3.50%','VAT','','No','Yes','No',3.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(482,'Output VAT @ 38%','VAT','','No','Yes','No',38,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(483,'Output VAT @ 3.84%','VAT','','No','Yes','No',3.84,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(484,'Output VAT @ 4%','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(485,'Output VAT @ 4% (Addl.Tax @ 1% Applicable)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(486,'Output VAT @ 4% (Addl.Tax @ 2% Applicable)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(487,'Output VAT @ 4% (Addl.Tax @ 3% Applicable)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(488,'Output VAT @ 4% (Addl.Tax @ 5% Applicable)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(489,'Output VAT @ 4% (Capital Goods)','VAT','Capital Goods','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(490,'Output VAT @ 4% (Industrial Input)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(491,'Output VAT @ 4% (of Purc Outside State)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(492,'Output VAT @ 4% on MRP (Drugs on Composition)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(493,'Output VAT @ 4% on Transfer of Right to Use','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(494,'Output VAT @ 4% on Works Contract','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(495,'Output VAT @ 4% (Schedule IV Items)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(496,'Output VAT @ 4% Special Rate','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(497,'Output VAT @ 4%  to URDs','VAT','VAT on URD','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(498,'Output VAT @ 40% Special Rate','VAT','','No','Yes','No',40,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(499,'Output VAT @ 41% on IMFL / IFL','VAT','','No','Yes','No',41,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(500,'Output VAT @ 4.4%','VAT','','No','Yes','No',4.4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(501,'Output VAT @ 4.5%','VAT','','No','Yes','No',4.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(502,'Output VAT @ 4.5% (of Purc Outside State)','VAT','','No','Yes','No',4.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(503,'Output VAT @ 46% Special Rate','VAT','','No','Yes','No',46,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(504,'Output VAT @ 4.75%','VAT','','No','Yes','No',4.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(505,'Output VAT @ 5%','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(506,'Output VAT @ 5% (Capital Goods)','VAT','Capital Goods','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(507,'Output VAT @ 5% (Industrial Input)','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(508,'Output VAT @ 5% (of Purc Outside State)','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(509,'Output VAT @ 5% on MRP (Drugs on Composition)','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(510,'Output VAT @ 5% on Transfer of Right to Use','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(511,'Output VAT @ 5% on Works Contract','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(512,'Output VAT @ 5% on Works Contract (Construction)','VAT','VAT on Works Contract','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(513,'Output VAT @ 5% (Schedule IV Items)','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(514,'Output VAT @ 5%  to URDs','VAT','VAT on URD','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(515,'Output VAT @ 50%','VAT','','No','Yes','No',50,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(516,'Output VAT @ 50% on Country Liquor','VAT','','No','Yes','No',50,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(517,'Output VAT @ 50% on IMFL / IFL','VAT','','No','Yes','No',50,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(518,'Output VAT @ 50% Special Rate','VAT','','No','Yes','No',50,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(519,'Output VAT @ 5.5%','VAT','','No','Yes','No',5.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(520,'Output VAT @ 6%','VAT','','No','Yes','No',6,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(521,'Output VAT @ 6% (Schedule IV Items)','VAT','','No','Yes','No',6,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(522,'Output VAT @ 6% Special Rate','VAT','','No','Yes','No',6,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(523,'Output VAT @ 60%','VAT','','No','Yes','No',60,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(524,'Output VAT @ 6.25% (Spl.Category)','VAT','','No','Yes','No',6.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(525,'Output VAT @ 6.75% (Spl.Category)','VAT','','No','Yes','No',6.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(526,'Output VAT @ 70% Special Rate','VAT','','No','Yes','No',70,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(527,'Output VAT @ 8%','VAT','','No','Yes','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(528,'Output VAT @ 8% (All Types of CFL Bulbs and Tubes)','VAT','','No','Yes','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(529,'Output VAT @ 8% (of Purc Outside State)','VAT','','No','Yes','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(530,'Output VAT @ 8% (of Purc Outside State) - SCG','VAT','','No','Yes','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(531,'Output VAT @ 8% on Works Contract','VAT','VAT on Works Contract','No','Yes','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(532,'Output VAT @ 8% - Spl. Category Goods','VAT','','No','Yes','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(533,'Output VAT @ 8.25%','VAT','','No','Yes','No',8.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(534,'Output VAT @ 8.8%','VAT','','No','Yes','No',8.8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(535,'Output VAT @ 9% (Schedule IV Items)','VAT','','No','Yes','No',9,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(536,'Output VAT @ 9.70%','VAT','','No','Yes','No',9.7,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(537,'Output VAT @ 9.75%','VAT','','No','Yes','No',9.75,'N')");
        // The '(on Going)' lease and works-contract rows leave the fourth value empty. The plain
        // works-contract rows at ids 554–566 carry 'VAT on Works Contract'.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(538,'Output VAT - Lease @ 1.5% (on Going)','VAT','','No','Yes','No',1.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(539,'Output VAT - Lease @ 4% (on Going)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(540,'Output VAT (Retail) @ 1%','VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(541,'Output VAT (Retail) @ 12.5%','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(542,'Output VAT (Retail) @ 12.5% (Addl.Tax @ 2% Applicable)','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(543,'Output VAT (Retail) @ 12.5% (Addl.Tax @ 3% Applicable)','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(544,'Output VAT (Retail) @ 12.5% (Addl.Tax @ 5% Applicable)','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(545,'Output VAT (Retail) @ 13.5%','VAT','','No','Yes','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(546,'Output VAT (Retail) @ 25%','VAT','','No','Yes','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(547,'Output VAT (Retail) @ 30%','VAT','','No','Yes','No',30,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(548,'Output VAT (Retail) @ 4%','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(549,'Output VAT (Retail) @ 4% (Addl.Tax @ 1% Applicable)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(550,'Output VAT (Retail) @ 4% (Addl.Tax @ 2% Applicable)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(551,'Output VAT (Retail) @ 4% (Addl.Tax @ 3% Applicable)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(552,'Output VAT (Retail) @ 4% (Addl.Tax @ 5% Applicable)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(553,'Output VAT (Retail) @ 5%','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(554,'Output VAT - Works Contract @ 1%','VAT','VAT on Works Contract','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(555,'Output VAT - Works Contract @ 1% (on Going)','VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(556,'Output VAT - Works Contract @ 12.5%','VAT','VAT on Works Contract','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(557,'Output VAT - Works Contract @ 12.5% (on Going)','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(558,'Output VAT - Works Contract @ 13.5%','VAT','VAT on Works Contract','No','Yes','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(559,'Output VAT - Works Contract @ 14%','VAT','VAT on Works Contract','No','Yes','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(560,'Output VAT - Works Contract @ 14.5%','VAT','VAT on Works Contract','No','Yes','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(561,'Output VAT - Works Contract @ 15% (on Going)','VAT','','No','Yes','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(562,'Output VAT - Works Contract @ 20%','VAT','VAT on Works Contract','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(563,'Output VAT - Works Contract @ 4%','VAT','VAT on Works Contract','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(564,'Output VAT - Works Contract @ 4% (on Going)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(565,'Output VAT - Works Contract @ 5%','VAT','VAT on Works Contract','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(566,'Output VAT - Works Contract @ 5.5%','VAT','VAT on Works Contract','No','Yes','No',5.5,'N')");
        // Ids 567–576 cover the same ten rates as the sales rows at ids 938–955 named '@ n% Tax
        // Rate', with 'No' in the sixth value instead of 'Yes'.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(567,'Purchase @ 1% Tax Rate','VAT','','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(568,'Purchase @ 10% Tax Rate','VAT','','No','No','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(569,'Purchase @ 12% Tax Rate','VAT','','No','No','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(570,'Purchase @ 12.5% Tax Rate','VAT','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(571,'Purchase @ 15% Tax Rate','VAT','','No','No','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(572,'Purchase @ 20% Tax Rate','VAT','','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(573,'Purchase @ 25% Tax Rate','VAT','','No','No','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(574,'Purchase @ 4% Tax Rate','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(575,'Purchase @ 5% Tax Rate','VAT','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(576,'Purchase @ 8.8% Tax Rate','VAT','','No','No','No',8.8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(577,'Purchase-Allowable Deduction','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(578,'Purchase Capital Goods','Exempt','Capital Goods','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(579,'Purchased in the Course of Export Out of India','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(580,'Purchased in the Course of Import Into India','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(581,'Purchased in the Course of Inter-State Trade','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(582,'Purchased in the Course of Inter-State Trade @ 1%','CST','','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(583,'Purchased in the Course of Inter-State Trade @ 12.5%','CST','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(584,'Purchased in the Course of Inter-State Trade @ 2% Against Form C','CST','','No','No','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(585,'Purchased in the Course of Inter-State Trade @ 20%','CST','','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(586,'Purchased in the Course of Inter-State Trade @ 25%','CST','','No','No','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(587,'Purchased in the Course of Inter-State Trade @ 4%','CST','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(588,'Purchased in the Course of Inter-State Trade @ 5%','CST','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(589,'Purchased Outside the State (for Sale Outside)','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(590,'Purchased Outside the State (for Sale Outside) @ 1%','CST','','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(591,'Purchased Outside the State (for Sale Outside) @ 12.5%','CST','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(592,'Purchased Outside the State (for Sale Outside) @ 2% Against Form C','CST','','No','No','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(593,'Purchased Outside the State (for Sale Outside) @ 20%','CST','','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(594,'Purchased Outside the State (for Sale Outside) @ 25%','CST','','No','No','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(595,'Purchased Outside the State (for Sale Outside) @ 4%','CST','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(596,'Purchased Outside the State (for Sale Outside) @ 5%','CST','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(597,'Purchase From Ex. UP (Non VATable)','Exempt','CST','No','No','No',0,'N')");
        // These URD capital goods rows carry 'Capital Goods' in the fourth value, not 'URD
        // Purchases'.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(598,'Purchase From URDs - Capital Goods @ 12.5%','VAT','Capital Goods','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(599,'Purchase From URDs - Capital Goods @ 4%','VAT','Capital Goods','No','No','No',4,'N')");
        // Ids 600–603 name a rate in the label but store 0 and category 'Exempt', with 'Yes' in
        // the seventh value. The stored rate is the value to use, not the label text.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(600,'Purchase From URDs - Composition Tax @ 1%','Exempt','VAT','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(601,'Purchase From URDs - Composition Tax @ 12.5%','Exempt','VAT','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(602,'Purchase From URDs - Composition Tax @ 2%','Exempt','VAT','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(603,'Purchase From URDs - Composition Tax @ 4%','Exempt','VAT','No','No','Yes',0,'N')");
        // From here, URD purchase rows use 'URD Purchases' in the fourth value. The input tax
        // credit rows at ids 147–171 and the purchase tax rows at ids 814–883 use 'VAT on URD'.
        // These are two different stored strings.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(604,'Purchase From URDs - Exempted','Exempt','URD Purchases','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(605,'Purchase From URDs - Exempt Goods (Composition)','Exempt','URD Purchases','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(606,'Purchase From URDs - MRP Based (Composition)','Exempt','URD Purchases','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(607,'Purchase From URDs - Non Taxable Goods @ 16.16%','VAT','URD Purchases','No','No','No',16.16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(608,'Purchase From URDs - Non Taxable Goods @ 17.23%','VAT','URD Purchases','No','No','No',17.23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(609,'Purchase From URDs - Non Taxable Goods @ 20%','VAT','URD Purchases','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(610,'Purchase From URDs - Non Taxable Goods @ 21%','VAT','URD Purchases','No','No','No',21,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(611,'Purchase From URDs - Non Taxable Goods @ 23.62%','VAT','URD Purchases','No','No','No',23.62,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(612,'Purchase From URDs - Non Taxable Goods @ 26%','VAT','URD Purchases','No','No','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(613,'Purchase From URDs - Non Taxable Goods @ 26.55%','VAT','URD Purchases','No','No','No',26.55,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(614,'Purchase From URDs - Non Taxable Goods @ 32.5%','VAT','URD Purchases','No','No','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(615,'Purchase From URDs - Other Goods (Box 15E)','Exempt','URD Purchases','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(616,'Purchase From URDs - SCG @ 12.5%','VAT','URD Purchases','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(617,'Purchase From URDs - SCG @ 20%','VAT','URD Purchases','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(618,'Purchase From URDs - SCG @ 21%','VAT','URD Purchases','No','No','No',21,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(619,'Purchase From URDs - SCG @ 25%','VAT','URD Purchases','No','No','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(620,'Purchase From URDs - SCG @ 32.5%','VAT','URD Purchases','No','No','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(621,'Purchase From URDs - SCG @ 8%','VAT','URD Purchases','No','No','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(622,'Purchase From URDs - Special Rate @ 18%','VAT','URD Purchases','No','No','No',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(623,'Purchase From URDs - Special Rate @ 20%','VAT','URD Purchases','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(624,'Purchase From URDs - Special Rate @ 23%','VAT','URD Purchases','No','No','No',23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(625,'Purchase From URDs - Special Rate @ 25.3%','VAT','URD Purchases','No','No','No',25.3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(626,'Purchase From URDs - Special Rate @ 26%','VAT','URD Purchases','No','No','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(627,'Purchase From URDs - Special Rate @ 27%','VAT','URD Purchases','No','No','No',27,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(628,'Purchase From URDs - Special Rate @ 28%','VAT','URD Purchases','No','No','No',28,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(629,'Purchase From URDs - Special Rate @ 28.75%','VAT','URD Purchases','No','No','No',28.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(630,'Purchase From URDs - Special Rate @ 40%','VAT','URD Purchases','No','No','No',40,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(631,'Purchase From URDs - Special Rate @ 46%','VAT','URD Purchases','No','No','No',46,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(632,'Purchase From URDs - Special Rate @ 50%','VAT','URD Purchases','No','No','No',50,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(633,'Purchase From URDs - Taxable Goods @ 1%','VAT','URD Purchases','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(634,'Purchase From URDs - Taxable Goods @ 10%','VAT','URD Purchases','No','No','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(635,'Purchase From URDs - Taxable Goods @ 12.5%','VAT','URD Purchases','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(636,'Purchase From URDs - Taxable Goods @ 13%','VAT','URD Purchases','No','No','No',13,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(637,'Purchase From URDs - Taxable Goods @ 13.5%','VAT','URD Purchases','No','No','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(638,'Purchase From URDs - Taxable Goods @ 14%','VAT','URD Purchases','No','No','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(639,'Purchase From URDs - Taxable Goods @ 14.5%','VAT','URD Purchases','No','No','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(640,'Purchase From URDs - Taxable Goods @ 15%','VAT','URD Purchases','No','No','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(641,'Purchase From URDs - Taxable Goods @ 16%','VAT','URD Purchases','No','No','No',16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(642,'Purchase From URDs - Taxable Goods @ 17%','VAT','URD Purchases','No','No','No',17,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(643,'Purchase From URDs - Taxable Goods @ 2%','VAT','URD Purchases','No','No','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(644,'Purchase From URDs - Taxable Goods @ 20%','VAT','URD Purchases','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(645,'Purchase From URDs - Taxable Goods @ 22%','VAT','URD Purchases','No','No','No',22,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(646,'Purchase From URDs - Taxable Goods @ 22.5%','VAT','URD Purchases','No','No','No',22.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(647,'Purchase From URDs - Taxable Goods @ 25%','VAT','URD Purchases','No','No','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(648,'Purchase From URDs - Taxable Goods @ 2.50%','VAT','URD Purchases','No','No','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(649,'Purchase From URDs - Taxable Goods @ 27.5%','VAT','URD Purchases','No','No','No',27.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(650,'Purchase From URDs - Taxable Goods @ 30%','VAT','URD Purchases','No','No','No',30,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(651,'Purchase From URDs - Taxable Goods @ 32.5%','VAT','URD Purchases','No','No','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(652,'Purchase From URDs - Taxable Goods @ 35%','VAT','URD Purchases','No','No','No',35,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(653,'Purchase From URDs - Taxable Goods @ 3.84%','VAT','URD Purchases','No','No','No',3.84,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(654,'Purchase From URDs - Taxable Goods @ 4%','VAT','URD Purchases','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(655,'Purchase From URDs - Taxable Goods @ 4.5%','VAT','URD Purchases','No','No','No',4.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(656,'Purchase From URDs - Taxable Goods @ 5%','VAT','URD Purchases','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(657,'Purchase From URDs - Taxable Goods @ 5.5%','VAT','URD Purchases','No','No','No',5.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(658,'Purchase From URDs - Taxable Goods @ 60%','VAT','URD Purchases','No','No','No',60,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(659,'Purchase From URDs - Taxable Goods @ 8%','VAT','URD Purchases','No','No','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(660,'Purchase From URDs - Taxable Goods @ 8.25%','VAT','URD Purchases','No','No','No',8.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(661,'Purchase From URDs - Taxable Goods @ 8.8%','VAT','URD Purchases','No','No','No',8.8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(662,'Purchase From URDs - Taxable Goods (Composition)','Exempt','URD Purchases','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(663,'Purchase in the Course of Export Out of India','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(664,'Purchase in the Course of Inter-State Trade','Exempt','CST','No','No','No',0,'N')");
        // Ids 665 and 666 are category 'VAT' with rate 0. The category alone does not imply a
        // non-zero rate.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(665,'Purchase of Capital Goods From Outside the State','VAT','Capital Goods','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(666,'Purchase of Capital Goods in Course of Import','VAT','Capital Goods','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(667,'Purchase of Goods at Lower Rate of Tax - 4%','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(668,'Purchase of Goods at Lower Rate of Tax - 5%','VAT','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(669,'Purchase of Goods From Lumpsum Dealers','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(670,'Purchase of Goods From Unregistered Dealers','Exempt','URD Purchases','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(671,'Purchase of Raw Jute - by Millers','VAT','','No','No','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(672,'Purchase of Raw Jute - by Shippers','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(673,'Purchase Outside the State (for Sale Outside)','Exempt','CST','No','No','No',0,'N')");
        // From here to id 712, the Schedule IV and 'Special Rate' purchase rows are 'Exempt' with
        // rate 0, whatever percentage the label names. The '(Non VATable)' and 'ST10' rows in the
        // same run are 'VAT' and store the labelled rate. Label order interleaves the two kinds.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(674,'Purchases @ 1% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(675,'Purchases @ 10% - ST10','VAT','','No','No','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(676,'Purchases @ 12% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(677,'Purchases @ 12.5% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(678,'Purchases @ 12.5% Special Rate','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(679,'Purchases @ 13.5% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(680,'Purchases @ 13.5% Special Rate','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(681,'Purchases @ 15.5% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(682,'Purchases @ 16% Special Rate','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(683,'Purchases @ 16.16% (Non VATable)','VAT','','No','No','No',16.16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(684,'Purchases @ 16.5% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(685,'Purchases @ 17.23% (Non VATable)','VAT','','No','No','No',17.23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(686,'Purchases @ 2% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(687,'Purchases @ 20% (Non VATable)','VAT','','No','No','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(688,'Purchases @ 20% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(689,'Purchases @ 20% Special Rate','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(690,'Purchases @ 21% (Non VATable)','VAT','','No','No','No',21,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(691,'Purchases @ 21.33% Special Rate','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(692,'Purchases @ 22% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(693,'Purchases @ 23.62% (Non VATable)','VAT','','No','No','No',23.62,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(694,'Purchases @ 24% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(695,'Purchases @ 25.75% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(696,'Purchases @ 26% (Non VATable)','VAT','','No','No','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(697,'Purchases @ 26.55% (Non VATable)','VAT','','No','No','No',26.55,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(698,'Purchases @ 27% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(699,'Purchases @ 27.5% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(700,'Purchases @ 30% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(701,'Purchases @ 32.5% (Non VATable)','VAT','','No','No','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(702,'Purchases @ 32.55% Special Rate','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(703,'Purchases @ 34% Special Rate','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(704,'Purchases @ 4% (Non VATable)','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(705,'Purchases @ 4% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(706,'Purchases @ 4% Special Rate','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(707,'Purchases @ 5% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(708,'Purchases @ 5% - ST10','VAT','','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(709,'Purchases @ 6% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(710,'Purchases @ 6% Special Rate','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(711,'Purchases @ 70% Special Rate','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(712,'Purchases @ 9% (Schedule IV Items)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(713,'Purchases(Against Form - H Deemed Export)','Exempt','CST','No','No','No',0,'N')");
        // Ids 714 and 813 are the purchase rows with category 'Zero Rated'. Both store rate 0,
        // like the Exempt rows around them.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(714,'Purchases Against Form I - Zero Rated','Zero Rated','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(715,'Purchases - Capital Goods @ 1%','VAT','Capital Goods','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(716,'Purchases - Capital Goods @ 12.5%','VAT','Capital Goods','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(717,'Purchases - Capital Goods @ 12.5% (Addl.Tax @ 2% Applicable)','VAT','Capital Goods','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(718,'Purchases - Capital Goods @ 12.5% (Addl.Tax @ 3% Applicable)','VAT','Capital Goods','No','No','No',12.5,'N')");
        // The 'Schedule D' capital goods rows (ids 719, 723, 734 and 738) are 'Exempt' with rate
        // 0, although their labels name 12.5, 13.5, 4 and 5.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(719,'Purchases - Capital Goods @ 12.5% Schedule D','Exempt','Capital Goods','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(720,'Purchases - Capital Goods @ 13%','VAT','Capital Goods','No','No','No',13,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(721,'Purchases - Capital Goods @ 13.25%','VAT','Capital Goods','No','No','No',13.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(722,'Purchases - Capital Goods @ 13.5%','VAT','Capital Goods','No','No','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(723,'Purchases - Capital Goods @ 13.5% Schedule D','Exempt','Capital Goods','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(724,'Purchases - Capital Goods @ 13.75%','VAT','Capital Goods','No','No','No',13.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(725,'Purchases - Capital Goods @ 14%','VAT','Capital Goods','No','No','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(726,'Purchases - Capital Goods @ 14.5%','VAT','Capital Goods','No','No','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(727,'Purchases - Capital Goods @ 15%','VAT','Capital Goods','No','No','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(728,'Purchases - Capital Goods @ 25%','VAT','Capital Goods','No','No','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(729,'Purchases - Capital Goods @ 4%','VAT','Capital Goods','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(730,'Purchases - Capital Goods @ 4% (Addl.Tax @ 1% Applicable)','VAT','Capital Goods','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(731,'Purchases - Capital Goods @ 4% (Addl.Tax @ 2% Applicable)','VAT','Capital Goods','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(732,'Purchases - Capital Goods @ 4% (Addl.Tax @ 3% Applicable)','VAT','Capital Goods','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(733,'Purchases - Capital Goods @ 4% (Notional)','VAT','Capital Goods','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(734,'Purchases - Capital Goods @ 4% Schedule D','Exempt','Capital Goods','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(735,'Purchases - Capital Goods @ 4.5%','VAT','Capital Goods','No','No','No',4.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(736,'Purchases - Capital Goods @ 4.75%','VAT','Capital Goods','No','No','No',4.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(737,'Purchases - Capital Goods @ 5%','VAT','Capital Goods','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(738,'Purchases - Capital Goods @ 5% Schedule D','Exempt','Capital Goods','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(739,'Purchases - Capital Goods @ 5.5%','VAT','Capital Goods','No','No','No',5.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(740,'Purchases - Capital Goods Consumed in Mining','Exempt','Capital Goods','No','No','No',0,'N')");
        // Ids 741 and 742 differ only in label text and both store 12.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(741,'Purchases - Capital Goods Greater Than P1M','VAT','Capital Goods','No','No','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(742,'Purchases - Capital Goods Less Than P1M','VAT','Capital Goods','No','No','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(743,'Purchases - Capital Goods Used for Mfg Exempt Goods','Exempt','Capital Goods','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(744,'Purchases - Capital Goods Used In Power Generation','Exempt','Capital Goods','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(745,'Purchases - Capital Goods Used In Telecom Network','Exempt','Capital Goods','No','No','No',0,'N')");
        // The composition purchase rows at ids 746–762 have 'Yes' in the seventh value. Their
        // rates run as high as 32.5 on the '(Non VATable)' variants.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(746,'Purchases - Composition (Retail)','Exempt','VAT','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(747,'Purchases - Composition Tax @ 1%','VAT','','No','No','Yes',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(748,'Purchases - Composition Tax @ 12.5%','VAT','','No','No','Yes',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(749,'Purchases - Composition Tax @ 12.5% (Addl.Tax @ 2% Applicable)','VAT','','No','No','Yes',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(750,'Purchases - Composition Tax @ 12.5% (Addl.Tax @ 3% Applicable)','VAT','','No','No','Yes',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(751,'Purchases - Composition Tax @ 16.16% (Non VATable)','VAT','','No','No','Yes',16.16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(752,'Purchases - Composition Tax @ 17.23% (Non VATable)','VAT','','No','No','Yes',17.23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(753,'Purchases - Composition Tax @ 20% (Non VATable)','VAT','','No','No','Yes',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(754,'Purchases - Composition Tax @ 21% (Non VATable)','VAT','','No','No','Yes',21,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(755,'Purchases - Composition Tax @ 23.62% (Non VATable)','VAT','','No','No','Yes',23.62,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(756,'Purchases - Composition Tax @ 26% (Non VATable)','VAT','','No','No','Yes',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(757,'Purchases - Composition Tax @ 26.55% (Non VATable)','VAT','','No','No','Yes',26.55,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(758,'Purchases - Composition Tax @ 32.5% (Non VATable)','VAT','','No','No','Yes',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(759,'Purchases - Composition Tax @ 4%','VAT','','No','No','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(760,'Purchases - Composition Tax @ 4% (Addl.Tax @ 1% Applicable)','VAT','','No','No','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(761,'Purchases - Composition Tax @ 4% (Addl.Tax @ 2% Applicable)','VAT','','No','No','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(762,'Purchases - Composition Tax @ 4% (Addl.Tax @ 3% Applicable)','VAT','','No','No','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(763,'Purchases - Exempt','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(764,'Purchases - Exempt (Composition)','Exempt','','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(765,'Purchases - Exempt (Entry Tax Paid)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(766,'Purchases - Exempt (Inter State)','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(767,'Purchases - Exempt (Non VATable)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(768,'Purchases - Exempt (Schedule IV Goods)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(769,'Purchases From Composition Dealers','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(770,'Purchases From Eligible Units','Exempt','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(771,'Purchases From Eligible Units (Capital Goods)','Exempt','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(772,'Purchases - From Exempt Units','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(773,'Purchases - From Exempt Units (Composition)','Exempt','','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(774,'Purchases - From Local Agents','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(775,'Purchases From Registered Dealers - No Tax Paid','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(776,'Purchases From TOT/Casual Dealer','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(777,'Purchases - From Unregistered Dealers','VAT','URD Purchases','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(778,'Purchases From Unregistered Dealers (Capital Goods)','Exempt','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(779,'Purchases From Unregistered Dealers (Inter State)','Exempt','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(780,'Purchases in the Course of Import Into India','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(781,'Purchases (Lease) @ 1%','VAT','','No','No','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(782,'Purchases (Lease) @ 12.5%','VAT','','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(783,'Purchases (Lease) @ 4%','VAT','','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(784,'Purchases - Motor Vehicle (Composition)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(785,'Purchases - MRP Based','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(786,'Purchases - MRP Based (Composition)','Exempt','VAT','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(787,'Purchases - MRP Based - Spl. Category Goods','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(788,'Purchases - Non Taxable (Retail)','Exempt','VAT','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(789,'Purchases - Not Qualified for Input Tax','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(790,'Purchases-Other Goods-Disposed Otherwise Than Sale','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(791,'Purchases - Other Goods - Exported Out of State','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(792,'Purchases - Other Goods - for Telecom/Mining/Power','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(793,'Purchases - Other Goods - Left in Stock','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(794,'Purchases-Other Goods - Used in Mfg of Exempt Goods','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(795,'Purchases-Other Goods-Used in Pkg-Disp O/w by Sale','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(796,'Purchases-Other Goods - Used in Pkg of Export Goods','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(797,'Purchases - Others','VAT','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(798,'Purchases - Others (Composition)','Exempt','','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(799,'Purchases - Others (Non VATable)','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(800,'Purchases - Paddy - for Export Out of India','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(801,'Purchases - Petroleum Based Fuels, Natural Gas, Etc','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(802,'Purchases - Rice - for Export Out of India','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(803,'Purchases - Schedule C Items @ 10%','VAT','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(804,'Purchases - Schedule C Items @ 18%','VAT','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(805,'Purchases - Schedule C Items @ 20%','VAT','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(806,'Purchases - Schedule C Items @ 25%','VAT','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(807,'Purchases - Schedule C Items (Composition)','Exempt','VAT','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(808,'Purchases - Schedule H Items','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(809,'Purchases - Taxable Goods (Composition)','VAT','','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(810,'Purchases - Tax Free','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(811,'Purchases - Tax Free (Composition)','Exempt','VAT','No','No','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(812,'Purchases - URD(Not Subject to Purchase Tax)','Exempt','URD Purchases','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(813,'Purchases - Zero Rated','Zero Rated','VAT','No','No','No',0,'N')");
        // The purchase tax rows at ids 814–883 have 'Yes' in the sixth value, unlike the other
        // purchase rows, and carry 'VAT on URD'. Their '(Composition)' variants also have 'Yes' in
        // the seventh value.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(814,'Purchase Tax @ 1%','VAT','VAT on URD','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(815,'Purchase Tax @ 1% (Composition)','VAT','VAT on URD','No','Yes','Yes',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(816,'Purchase Tax @ 10%','VAT','VAT on URD','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(817,'Purchase Tax @ 10% (Composition)','VAT','VAT on URD','No','Yes','Yes',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(818,'Purchase Tax @ 12%','VAT','VAT on URD','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(819,'Purchase Tax @ 12.5%','VAT','VAT on URD','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(820,'Purchase Tax @ 12.5% (Addl.Tax @ 1% Applicable)','VAT','VAT on URD','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(821,'Purchase Tax @ 12.5% (Addl.Tax @ 2% Applicable)','VAT','VAT on URD','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(822,'Purchase Tax @ 12.5% (Addl.Tax @ 3% Applicable)','VAT','VAT on URD','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(823,'Purchase Tax @ 12.5% (Addl.Tax @ 5% Applicable)','VAT','VAT on URD','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(824,'Purchase Tax @ 12.5% (Composition)','VAT','VAT on URD','No','Yes','Yes',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(825,'Purchase Tax @ 13%','VAT','VAT on URD','No','Yes','No',13,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(826,'Purchase Tax @ 13.5%','VAT','VAT on URD','No','Yes','No',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(827,'Purchase Tax @ 13.5% (Composition)','VAT','VAT on URD','No','Yes','Yes',13.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(828,'Purchase Tax @ 14%','VAT','VAT on URD','No','Yes','No',14,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(829,'Purchase Tax @ 14.5%','VAT','VAT on URD','No','Yes','No',14.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(830,'Purchase Tax @ 15%','VAT','VAT on URD','No','Yes','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(831,'Purchase Tax @ 15.5%','VAT','VAT on URD','No','Yes','No',15.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(832,'Purchase Tax @ 16%','VAT','VAT on URD','No','Yes','No',16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(833,'Purchase Tax @ 16.16% (Non VATable)','VAT','VAT on URD','No','Yes','No',16.16,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(834,'Purchase Tax @ 16.5%','VAT','VAT on URD','No','Yes','No',16.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(835,'Purchase Tax @ 17%','VAT','VAT on URD','No','Yes','No',17,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(836,'Purchase Tax @ 17.23% (Non VATable)','VAT','VAT on URD','No','Yes','No',17.23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(837,'Purchase Tax @ 18%','VAT','VAT on URD','No','Yes','No',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(838,'Purchase Tax @ 18% (Composition)','VAT','VAT on URD','No','Yes','Yes',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(839,'Purchase Tax @ 2%','VAT','VAT on URD','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(840,'Purchase Tax @ 20%','VAT','VAT on URD','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(841,'Purchase Tax @ 20% (Composition)','VAT','VAT on URD','No','Yes','Yes',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(842,'Purchase Tax @ 20% (Non VATable)','VAT','VAT on URD','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(843,'Purchase Tax @ 21% (Non VATable)','VAT','VAT on URD','No','Yes','No',21,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(844,'Purchase Tax @ 22%','VAT','VAT on URD','No','Yes','No',22,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(845,'Purchase Tax @ 22.5%','VAT','VAT on URD','No','Yes','No',22.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(846,'Purchase Tax @ 23.62% (Non VATable)','VAT','VAT on URD','No','Yes','No',23.62,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(847,'Purchase Tax @ 24%','VAT','VAT on URD','No','Yes','No',24,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(848,'Purchase Tax @ 25%','VAT','VAT on URD','No','Yes','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(849,'Purchase Tax @ 25% (Composition)','VAT','VAT on URD','No','Yes','Yes',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(850,'Purchase Tax @ 2.50%','VAT','VAT on URD','No','Yes','No',2.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(851,'Purchase Tax @ 25.75%','VAT','VAT on URD','No','Yes','No',25.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(852,'Purchase Tax @ 26%','VAT','VAT on URD','No','Yes','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(853,'Purchase Tax @ 26% (Non VATable)','VAT','VAT on URD','No','Yes','No',26,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(854,'Purchase Tax @ 26.55% (Non VATable)','VAT','VAT on URD','No','Yes','No',26.55,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(855,'Purchase Tax @ 27%','VAT','VAT on URD','No','Yes','No',27,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(856,'Purchase Tax @ 27.5%','VAT','VAT on URD','No','Yes','No',27.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(857,'Purchase Tax @ 28%','VAT','VAT on URD','No','Yes','No',28,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(858,'Purchase Tax @ 30%','VAT','VAT on URD','No','Yes','No',30,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(859,'Purchase Tax @ 32.5% (Non VATable)','VAT','VAT on URD','No','Yes','No',32.5,'N')");
        // Ids 859 and 860 both store 32.5. One label says '(Non VATable)' and the other writes the
        // rate as '32.50%'.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(860,'Purchase Tax @ 32.50%','VAT','VAT on URD','No','Yes','No',32.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(861,'Purchase Tax @ 35%','VAT','VAT on URD','No','Yes','No',35,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(862,'Purchase Tax @ 4%','VAT','VAT on URD','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(863,'Purchase Tax @ 4% (Addl.Tax @ 1% Applicable)','VAT','VAT on URD','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(864,'Purchase Tax @ 4% (Addl.Tax @ 2% Applicable)','VAT','VAT on URD','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(865,'Purchase Tax @ 4% (Addl.Tax @ 3% Applicable)','VAT','VAT on URD','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(866,'Purchase Tax @ 4% (Addl.Tax @ 5% Applicable)','VAT','VAT on URD','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(867,'Purchase Tax @ 4% (Composition)','VAT','VAT on URD','No','Yes','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(868,'Purchase Tax @ 40%','VAT','VAT on URD','No','Yes','No',40,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(869,'Purchase Tax @ 4.50%','VAT','VAT on URD','No','Yes','No',4.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(870,'Purchase Tax @ 5%','VAT','VAT on URD','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(871,'Purchase Tax @ 50%','VAT','VAT on URD','No','Yes','No',50,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(872,'Purchase Tax @ 5.5%','VAT','VAT on URD','No','Yes','No',5.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(873,'Purchase Tax @ 6%','VAT','VAT on URD','No','Yes','No',6,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(874,'Purchase Tax @ 60%','VAT','VAT on URD','No','Yes','No',60,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(875,'Purchase Tax @ 8%','VAT','VAT on URD','No','Yes','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(876,'Purchase Tax @ 8.25%','VAT','VAT on URD','No','Yes','No',8.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(877,'Purchase Tax @ 8.8%','VAT','VAT on URD','No','Yes','No',8.8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(878,'Purchase Tax @ 9%','VAT','VAT on URD','No','Yes','No',9,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(879,'Purchase Tax - Special Rate @ 23%','VAT','VAT on URD','No','Yes','No',23,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(880,'Purchase Tax - Special Rate @ 25.3%','VAT','VAT on URD','No','Yes','No',25.3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(881,'Purchase Tax - Special Rate @ 27%','VAT','VAT on URD','No','Yes','No',27,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(882,'Purchase Tax - Special Rate @ 28.75%','VAT','VAT on URD','No','Yes','No',28.75,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(883,'Purchase Tax - Special Rate @ 46%','VAT','VAT on URD','No','Yes','No',46,'N')");
        // Ids 884–886 name 20% in the label but are 'Exempt' with rate 0.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(884,'Purchase to Another Oil Company -ATF @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(885,'Purchase to Another Oil Company -Diesel @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(886,'Purchase to Another Oil Company -Petrol @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(887,'Purchase - Works Contract @ 12.5% Tax Rate','VAT','VAT on Works Contract','No','No','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(888,'Purchase - Works Contract @ 4% Tax Rate','VAT','VAT on Works Contract','No','No','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(889,'Purchase - Works Contract @ 5% Tax Rate','VAT','VAT on Works Contract','No','No','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(890,'Received for Sale From Dealers Regd Under VAT','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(891,'Resale of MRP Purchases','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(892,'Sale @ 10%','VAT','','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(893,'Sale @ 5%','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(894,'Sale in the Course of Export Out of India','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(895,'Sale in the Course of Export Out of India - 5(1)','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(896,'Sale in the Course of Export Out of India - 5(3)','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(897,'Sale in the Course of Import Into India','Exempt','CST','No','Yes','No',0,'N')");
        // Ids 898 and 908 are CST sales rows without a percentage and store 0. The rows between
        // them store the labelled rate.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(898,'Sale in the Course of Inter-State Trade','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(899,'Sale in the Course of Inter-State Trade @ 1%','CST','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(900,'Sale in the Course of Inter-State Trade @ 12%','CST','','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(901,'Sale in the Course of Inter-State Trade @ 12.5%','CST','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(902,'Sale in the Course of Inter-State Trade @ 2% Against Form C','CST','','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(903,'Sale in the Course of Inter-State Trade @ 20%','CST','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(904,'Sale in the Course of Inter-State Trade @ 25%','CST','','No','Yes','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(905,'Sale in the Course of Inter-State Trade @ 4%','CST','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(906,'Sale in the Course of Inter-State Trade @ 5%','CST','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(907,'Sale in the Course of Inter-State Trade @ 8.8%','CST','','No','Yes','No',8.8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(908,'Sale in the Course of Inter-State Trade Or Commerce','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(909,'Sale of ATF - Exempted','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(910,'Sale of Drug at MRP','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(911,'Sale of Goods at Lower Rate of Tax - 4%','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(912,'Sale of Goods at Lower Rate of Tax - 5%','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(913,'Sale of Goods to UNICEF and WHO','Exempt','CST','No','Yes','No',0,'N')");
        // The sales to unregistered dealers at ids 914–925 leave the fourth value empty. The
        // output 'to URDs' rows carry 'VAT on URD', so a query on the fourth value finds only the
        // latter.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(914,'Sale of Goods to Unregistered Dealers @ 1% Rate','VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(915,'Sale of Goods to Unregistered Dealers @ 10% Rate','VAT','','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(916,'Sale of Goods to Unregistered Dealers @ 12% Rate','VAT','','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(917,'Sale of Goods to Unregistered Dealers @ 12.5% Rate','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(918,'Sale of Goods to Unregistered Dealers @ 15% Rate','VAT','','No','Yes','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(919,'Sale of Goods to Unregistered Dealers @ 20% Rate','VAT','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(920,'Sale of Goods to Unregistered Dealers @ 25% Rate','VAT','','No','Yes','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(921,'Sale of Goods to Unregistered Dealers @4%Lower Rate','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(922,'Sale of Goods to Unregistered Dealers @ 4% Rate','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(923,'Sale of Goods to Unregistered Dealers @5%Lower Rate','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(924,'Sale of Goods to Unregistered Dealers @ 5% Rate','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(925,'Sale of Goods to Unregistered Dealers @ 8.8% Rate','VAT','','No','Yes','No',8.8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(926,'Sale of Goods Under KGST Act 1963','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(927,'Sale of LPG at MRP','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(928,'Sale Outside the State (of Purc Outside State)','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(929,'Sale Outside the State (of Purc Outside State) @ 1%','CST','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(930,'Sale Outside the State (of Purc Outside State) @ 12%','CST','','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(931,'Sale Outside the State (of Purc Outside State) @ 12.5%','CST','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(932,'Sale Outside the State (of Purc Outside State) @ 2% Against Form C','CST','','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(933,'Sale Outside the State (of Purc Outside State) @ 20%','CST','','No','Yes','No',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(934,'Sale Outside the State (of Purc Outside State) @ 25%','CST','','No','Yes','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(935,'Sale Outside the State (of Purc Outside State) @ 4%','CST','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(936,'Sale Outside the State (of Purc Outside State) @ 5%','CST','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(937,'Sale Outside the State (of Purc Outside State) @ 8.8%','CST','','No','Yes','No',8.8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(938,'Sales @ 1% Tax Rate','VAT','','No','Yes','No',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(939,'Sales @ 10% Tax Rate','VAT','','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(940,'Sales @ 12% Tax Rate','VAT','','No','Yes','No',12,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(941,'Sales @ 12.5% Tax Rate','VAT','','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(942,'Sales @ 15% Tax Rate','VAT','','No','Yes','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(943,'Sales @ 20% Tax Rate','VAT','','No','Yes','No',20,'N')");
        // The '(Non VATable)' sales rows at ids 944–956 are 'Exempt' with rate 0, even where the
        // label names 22.49, 41 or 90. Only the '@ n% Tax Rate' rows in this run store a rate.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(944,'Sales @ 22.49% (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(945,'Sales @ 24.69% (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(946,'Sales @ 25% (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(947,'Sales @ 25% Tax Rate','VAT','','No','Yes','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(948,'Sales @ 26.03% (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(949,'Sales @ 29.01% (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(950,'Sales @ 4% Tax Rate','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(951,'Sales @ 41% (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(952,'Sales @ 5% Tax Rate','VAT','','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(953,'Sales @ 60% (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(954,'Sales @ 85% (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(955,'Sales @ 8.8% Tax Rate','VAT','','No','Yes','No',8.8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(956,'Sales @ 90% (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(957,'Sales(Against Form-H Deemed Export)','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(958,'Sales - As an Exempted Unit','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(959,'Sales - As an Exempted Unit (Inter State)','Exempt','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(960,'Sales Baker @ 4% (Composition)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(961,'Sales Builders and Developers @ 1% (Composition)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(962,'Sales - Bullion/Sarafa Dealers (Composition)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(963,'Sales - Composition @ 1% (Builders and Developers)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(964,'Sales - Composition @ 1% (Retail)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(965,'Sales - Composition @ 12.5% (Motor Vehicle)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(966,'Sales - Composition @ 12.5% (Retail)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(967,'Sales - Composition @ 20% (Retail)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(968,'Sales - Composition @ 4% (Baker)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(969,'Sales - Composition @ 4% (Retail)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(970,'Sales - Composition @ 5% (Restaurant Etc.)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(971,'Sales - Composition @ 5% (Retail)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(972,'Sales - Composition @ 8% (Restaurant Etc.)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(973,'Sales - Composition at Slab Rate','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(974,'Sales - Composition (Non VATable)','Exempt','VAT','No','Yes','Yes',0,'N')");
        // 0.05 is the smallest non-zero rate in the table. A formatter that keeps one decimal
        // shows it as 0.1.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(975,'Sales - Composition Tax @ 0.05%','VAT','','No','Yes','Yes',0.05,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(976,'Sales - Composition Tax @ 0.25%','VAT','','No','Yes','Yes',0.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(977,'Sales - Composition Tax @ 0.5%','VAT','','No','Yes','Yes',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(978,'Sales - Composition Tax @ 1%','VAT','','No','Yes','Yes',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(979,'Sales - Composition Tax @ 10%','VAT','','No','Yes','Yes',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(980,'Sales - Composition Tax @ 1.25%','VAT','','No','Yes','Yes',1.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(981,'Sales - Composition Tax @ 15%','VAT','','No','Yes','Yes',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(982,'Sales - Composition Tax @ 18%','VAT','','No','Yes','Yes',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(983,'Sales - Composition Tax @ 2%','VAT','','No','Yes','Yes',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(984,'Sales - Composition Tax @ 3%','VAT','','No','Yes','Yes',3,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(985,'Sales - Composition Tax @ 30%','VAT','','No','Yes','Yes',30,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(986,'Sales - Composition Tax @ 4%','VAT','','No','Yes','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(987,'Sales - Composition Tax @ 5%','VAT','','No','Yes','Yes',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(988,'Sales - Composition Tax @ 6%','VAT','','No','Yes','Yes',6,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(989,'Sales - Composition Tax @ 7%','VAT','','No','Yes','Yes',7,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(990,'Sales - Composition Tax @ 8%','VAT','','No','Yes','Yes',8,'N')");
        // Id 991 is the only composition sales row with category 'Zero Rated'.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(991,'Sales - Composition Tax (Zero Rated)','Zero Rated','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(992,'Sales - Composition U/s 15(4)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(993,'Sales - Exempt','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(994,'Sales - Exempt (As Per Notification)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(995,'Sales - Exempt (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(996,'Sales - Exempt (Schedule IV Goods)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(997,'Sales - Exempt (Switch Over)','Exempt','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(998,'Sales - Imported Goods (Composition) @ 12.5%','VAT','','No','Yes','Yes',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(999,'Sales - Imported Goods (Composition) @ 4%','VAT','','No','Yes','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1000,'Sales in the Course of Import Into India','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1001,'Sales - Manufactured Goods','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1002,'Sales Motor Vehicle @ 12.5% (Composition)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1003,'Sales MRP Based','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1004,'Sales - MRP Based (Composition)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1005,'Sales - MRP Based - Spl. Category Goods','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1006,'Sales - MRP (Composition Tax)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1007,'Sales - Non Taxable (Retail)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1008,'Sales of Tax Paid Goods','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1009,'Sales on Which Tax Paid by the Principal','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1010,'Sales - Others','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1011,'Sales - Others (Inter State)','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1012,'Sales - Others (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1013,'Sales Outside the State (of Purc Outside State)','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1014,'Sales - Purc From Other State (Composition) @ 12.5%','VAT','','No','Yes','Yes',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1015,'Sales - Purc From Other State (Composition) @ 4%','VAT','','No','Yes','Yes',4,'N')");
        // 'Compostion' in labels 1016 and 1017 is stored as written, so a label search for
        // 'Composition' misses them.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1016,'Sales - Restaurant Etc @ 5% (Compostion)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1017,'Sales - Restaurant Etc @ 8% (Compostion)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1018,'Sales Retail @ 5% (Composition)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1019,'Sales Retail @ 8% (Composition)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1020,'Sales Retail Tax - Free (Composition)','Exempt','VAT','No','Yes','No',0,'N')");
        // The Schedule C sales rows are 'Zero Rated' with rate 0. Their '(Composition)'
        // counterparts at ids 1023 and 1025 are 'VAT', store the labelled rate and have 'Yes' in
        // the seventh value.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1021,'Sales - Schedule C Items @ 10%','Zero Rated','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1022,'Sales - Schedule C Items @ 18%','Zero Rated','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1023,'Sales - Schedule C Items @ 18% (Composition)','VAT','','No','Yes','Yes',18,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1024,'Sales - Schedule C Items @ 20%','Zero Rated','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1025,'Sales - Schedule C Items @ 20% (Composition)','VAT','','No','Yes','Yes',20,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1026,'Sales - Schedule C Items @ 25%','Zero Rated','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1027,'Sales - Schedule C Items (Composition)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1028,'Sales - Tax Free','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1029,'Sales - Tax Free (Composition)','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1030,'Sales - Tax Paid Turnover (Non VATable)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1031,'Sales Through Auctioneers / Agents','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1032,'Sales - Through Broker (Private Treaty Sale)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1033,'Sales to A Dealer Under SEZ/STP/EHTP','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1034,'Sales to A EOU','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1035,'Sales to Diplomatic Missions & U.N. Etc.','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1036,'Sales to Diplomatic Missions & U.N. Etc. - SCG','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1037,'Sales to Exemption Units','Exempt','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1038,'Sales to Exporters (Against VAT - 15)','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1039,'Sales - To Licensed Manufacturer','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1040,'Sales - to Local Agents','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1041,'Sales - to Local Agents - Spl. Category Goods','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1042,'Sales to Other Oil Company - ATF','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1043,'Sales to Other Oil Company - Diesel','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1044,'Sales to Other Oil Company - Motor Spirit','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1045,'Sales to Other Oil Company - Natural Gas','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1046,'Sales to URDs - MRP Based','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1047,'Sales - Traded Goods (Composition) @ 12.5%','VAT','','No','Yes','Yes',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1048,'Sales - Traded Goods (Composition) @ 4%','VAT','','No','Yes','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1049,'Sales - Transfer of Right to Use','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1050,'Sales - U/S 2(x)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1051,'Sales - Works Contract @ 12.5% Tax Rate','VAT','VAT on Works Contract','No','Yes','No',12.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1052,'Sales - Works Contract @ 4% Tax Rate','VAT','VAT on Works Contract','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1053,'Sales - Works Contract @ 5% Tax Rate','VAT','VAT on Works Contract','No','Yes','No',5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1054,'Sales - Works Contract Composition @ 2% (on Going)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1055,'Sales - Works Contract Composition @ 4%','VAT','VAT on Works Contract','No','Yes','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1056,'Sales - Works Contract Composition @ 4% (on Going)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1057,'Sales - Works Contract Composition @ 8% (on Going)','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1058,'Sales - Zero Rated','Zero Rated','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1059,'Sales - Zero Rated (Foreign Aid)','Zero Rated','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1060,'Sales - Zero Rated (Inter State)','Zero Rated','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1061,'Sales - Zero Rated (Others)','Zero Rated','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1062,'Stock Transfer Inwards','Exempt','CST','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1063,'Stock Transfer Outwards','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1064,'Sub Works Contract','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1065,'Supplementary Duty @ 10% - On Services','Additional Tax','','No','Yes','No',10,'N')");
        // This row and the 250 and 350 rows below store rates above 100. The rate column has no
        // 0–100 bound, and any code that checks or clamps a percentage must allow these values.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1066,'Supplementary Duty @ 100% - On Goods','Additional Tax','','No','Yes','No',100,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1067,'Supplementary Duty @ 15% - On Goods','Additional Tax','','No','Yes','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1068,'Supplementary Duty @ 15% - On Services','Additional Tax','','No','Yes','No',15,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1069,'Supplementary Duty @ 25% - On Goods','Additional Tax','','No','Yes','No',25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1070,'Supplementary Duty @ 250% - On Goods','Additional Tax','','No','Yes','No',250,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1071,'Supplementary Duty @ 35% - On Services','Additional Tax','','No','Yes','No',35,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1072,'Supplementary Duty @ 350% - On Goods','Additional Tax','','No','Yes','No',350,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1073,'Supplementary Duty @ 65% - On Goods','Additional Tax','','No','Yes','No',65,'N')");
        // The CST surcharge rows use category 'Cess On VAT', the same as the input and output
        // surcharge rows.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1074,'Surcharge @ 10% on CST','Cess On VAT','','No','Yes','No',10,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1075,'Surcharge @ 5% on CST','Cess On VAT','','No','Yes','No',5,'N')");
        // The taxable and tax-paid fuel, liquor and other goods rows at ids 1076–1104 are 'Exempt'
        // with rate 0, whatever rate the label names.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1076,'Taxable Purchase - ATF @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1077,'Taxable Purchase - Country Liquor @ 35%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1078,'Taxable Purchase-Diesel @ 18%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1079,'Taxable Purchase-Diesel @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1080,'Taxable Purchase - IMFL @ 35%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1081,'Taxable Purchase - IMFL @ 50%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1082,'Taxable Purchase - Other Goods @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1083,'Taxable Purchase-Petrol @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1084,'Taxable Purc Not Applicable for Input Tax Credit','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1085,'Tax Paid Purchase - ATF @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1086,'Tax Paid Purchase - Country Liquor @ 35%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1087,'Tax Paid Purchase-Diesel @ 18%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1088,'Tax Paid Purchase-Diesel @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1089,'Tax Paid Purchase - IMFL @ 35%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1090,'Tax Paid Purchase - IMFL @ 50%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1091,'Tax Paid Purchase - Other Goods @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1092,'Tax Paid Purchase-Petrol @ 20%','Exempt','VAT','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1093,'Tax Paid Sales - ATF','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1094,'Tax Paid Sales-ATF @ 20%','Exempt','VAT','No','Yes','No',0,'N')");
        // 'Conuntry' is part of the stored label, so a label search for 'Country' misses this row.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1095,'Tax Paid Sales-Conuntry Liquor @ 35%','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1096,'Tax Paid Sales - Diesel','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1097,'Tax Paid Sales-Diesel @ 18%','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1098,'Tax Paid Sales-Diesel @ 20%','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1099,'Tax Paid Sales-IMFL @ 35%','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1100,'Tax Paid Sales-IMFL @ 50%','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1101,'Tax Paid Sales - Motor Spirit','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1102,'Tax Paid Sales - Natural Gas','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1103,'Tax Paid Sales-Other Goods @ 20%','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1104,'Tax Paid Sales-Petrol @ 20%','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1105,'Transfer of Rights Inward @ 1%','VAT','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1106,'Transfer of Rights Inward @ 12.5%','VAT','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1107,'Transfer of Rights Inward @ 13.5%','VAT','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1108,'Transfer of Rights Inward @ 4%','VAT','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1109,'Transfer of Rights Inward @ 5%','VAT','','No','No','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1110,'Value of Goods Disposed Off Otherwise Than by Sale','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1111,'Value of Goods Exported Out of State (Consgn. Trfs)','Exempt','CST','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1112,'Value of Goods Sent for Sale to Local Agents','Exempt','VAT','No','Yes','No',0,'N')");
        // Id 1113 is the only row with 'Works Contract' as the fourth value. Other works-contract
        // rows use 'VAT on Works Contract', 'VAT', or leave it empty.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1113,'Works Contract','Exempt','Works Contract','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1114,'Works Contract - Composition','Exempt','VAT','No','Yes','Yes',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1115,'Works Contract - Composition Tax @ 0.25%','VAT','','No','Yes','Yes',0.25,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1116,'Works Contract - Composition Tax @ 0.5%','VAT','','No','Yes','Yes',0.5,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1117,'Works Contract - Composition Tax @ 0.6%','VAT','','No','Yes','Yes',0.6,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1118,'Works Contract - Composition Tax @ 1%','VAT','','No','Yes','Yes',1,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1119,'Works Contract - Composition Tax @ 2%','VAT','','No','Yes','Yes',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1120,'Works Contract - Composition Tax @ 2% (on Going)','VAT','','No','Yes','No',2,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1121,'Works Contract - Composition Tax @ 4%','VAT','','No','Yes','Yes',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1122,'Works Contract - Composition Tax @ 4% (on Going)','VAT','','No','Yes','No',4,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1123,'Works Contract - Composition Tax @ 8% (on Going)','VAT','','No','Yes','No',8,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1124,'Works Contract - Exempt','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1125,'Works Contract - Expenses','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1126,'Works Contract - Interstate','CST','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1127,'Works Contract - Labour/Other Charges','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1128,'Works Contract - Transfer of Right to Use','Exempt','VAT','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1129,'Works Contract - Tr. in the Form of Goods','VAT','','No','Yes','No',0,'N')");
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1130,'Works Contract-Value of Goods Tr. Ascertainable','VAT','','No','Yes','No',0,'N')");
        // The last id is 1131. Rows appended after it leave every existing id unchanged. Placing a
        // new label in its alphabetical position would instead mean renumbering every later id.
        dbb.execSQL(" INSERT INTO  m_tax_classification VALUES(1131,'Works Contract-Value of Goods Tr. Not Ascertainable','VAT','','No','Yes','No',0,'N')");
    }

    /**
     * Rebuilds Path from empty and re-creates the find_path trigger on it. Any rows already in
     * Path are lost, so a caller must insert its starting groups again after this runs. Path has
     * no primary key and no unique constraint, so the same group can be stored more than once.
     */
    public void createPathTable(SQLiteDatabase db) {
        // In SQLite, dropping a table also drops every trigger attached to it. So whenever Path
        // existed, find_path is already gone after this statement.
        db.execSQL("DROP TABLE IF EXISTS Path;");
        // Trigger names are case-insensitive in SQLite, so 'find_Path' here and 'find_path' in the
        // CREATE TRIGGER below name the same trigger. IF EXISTS makes this a no-op when the table
        // drop above has already removed it.
        db.execSQL("DROP TRIGGER IF EXISTS find_Path;");
        // Column order here must match the trigger's SELECT, which fills Path by position from
        // group_company, _id, group_parent and group_root of m_group. So cocode receives
        // group_company and group_id receives _id. Adding, removing or moving a column in this
        // statement without changing the trigger makes every insert into Path fail once the
        // trigger fires.
        String q = "CREATE  TABLE Path (cocode INTEGER,group_id INTEGER, group_parent INTEGER, group_root INTEGER )";
        // The table has to exist before the trigger is created, because CREATE TRIGGER names it in
        // its ON clause.
        db.execSQL(q);

        // Each inserted row pulls in its parent group, so the table fills up with the whole ancestor chain
        q = " CREATE TRIGGER find_path AFTER INSERT ON Path BEGIN \tINSERT INTO Path SELECT group_company ,_id,group_parent,group_root FROM m_group WHERE  _id = new.group_parent;END;";

        db.execSQL(q);
        Log.v("CreateTables", "In PAth");

    }

    // ------------------------------------------------------------------
    // Moved from AccountGroupSeeder.4.java
    /*
     * The class has no fields, so an instance holds no state and can be created just for this call.
     * Because it writes fixed `_id` values, it belongs only where `m_ledger` does not already hold
     * these rows.
     */
    // Seeds the default ledger rows into the m_ledger table.
    public void insertLedgers(SQLiteDatabase db){
        // Every statement sets its own `_id` instead of leaving it to the table. The ids rise
        // strictly from 5176 to 6276 and none repeats. If `_id` is the table's INTEGER PRIMARY
        // KEY, SQLite gives the next automatic row 6276 + 1 = 6277. If `_id` is unique, running
        // this method a second time fails on this first row with a constraint exception, because
        // nothing here checks for existing rows.
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5176','501','Fion Audio Visuals','5057','N','501','Shop No 101,','Audio Street,','Dream City - (W)','700034',null,null,null,'0',null,null,null,'0','0',null);");
        // Every row sets `led_company` and `led_primary` to '501` and `led_subledger` to 'N'.
        // Seeding under another company means changing both of the '501' columns on every line.
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5179','501','Accounting Charges Payable','5056','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5182','501','Activation Charges','5040','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5186','501','Add Depth Enterprises','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5194','501','Agresta','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5196','501','Agthoven','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5197','501','Air Thematic','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5201','501','BLAJ Consumer Electornics','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5202','501','BLAJ India (Disc. Receivable)','5062','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5203','501','Akcent Traders','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5204','501','Alpha Kulmala','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5210','501','Amount Written Off','5039','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5214','501','Ammiel Marketing','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5216','501','Anthony Sanders','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5218','501','Andrew Jones','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5223','501','Ashton Master','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5227','501','Audit Fees Payable','5056','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5228','501','BWL','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5236','501','Baily','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5239','501','Bank Charges','5039','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5240','501','Bank Interest','5039','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5241','501','Barath','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5245','501','Basurto','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5252','501','Rungod','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        // The name ends in a space. An exact `=` match on `led_name` has to include that space, or
        // compare through TRIM.
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5254','501','Beverley Hills Housing Community ','5041','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5255','501','Brored Brother','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5258','501','Haremoon Kolijn','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5266','501','Bates','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5271','501','Bassi','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5273','501','Bognar','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5279','501','Binici Seres','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5280','501','Biro','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5283','501','Bodilsen','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5285','501','Bologna Seres','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5286','501','Bolton','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5289','501','Boros','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        // This is the only seeded row in group 5050. Removing it leaves that group with no ledger
        // from this method.
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5298','501','Cash','5050','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5299','501','Chadwick','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5300','501','Mondo','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5304','501','Chan','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5310','501','Chownyk','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        // This is the only seeded row in group 5071.
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5314','501','Closing Stock','5071','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5319','501','Cooper','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5321','501','Dabney','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5327','501','Dane','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5331','501','Daube Seres','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5333','501','Deecay International','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5338','501','Deposit with Baron (UDM)','5051','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5339','501','Deposit with Mandy M. Shaw','5051','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5344','501','Natmouth','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5356','501','Darude','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5363','501','Drummer Kaylast','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5364','501','DG Electronics','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5366','501','Discount Received','5037','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5368','501','Dividend','5040','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5371','501','Doledo','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5379','501','Dr. Bates','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5416','501','Emerson Enterprises','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5417','501','Emerson Sales','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5419','501','Faulkner','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5423','501','Bank Deposit Interest','5033','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5426','501','Fittings and Maintenance','5040','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5428','501','Furniture & Fixtures','5038','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5436','501','Gayle','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5442','501','Glenn Nikki','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5443','501','Garage','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5450','501','Geoffrey Gyles','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5460','501','Goldschmidt','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5466','501','Godfrey','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5476','501','H. S. Corp','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5480','501','Richards Mark','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5484','501','Gunther','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5491','501','Handling Charges','5040','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5493','501','Haward','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5499','501','Himalaya Mobile','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5503','501','Honda','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5505','501','J. C. Global','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        // `led_taxid` is non-zero only here, on 5514 and on 5806 among rows up to 6268. The rest
        // of those rows carry '0'.
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5513','501','Input Tax @ 12.5%','5044','N','501','','','','',null,null,null,'1269',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5514','501','Input Tax @ 4.0%','5044','N','501','','','','',null,null,null,'1271',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5515','501','Installation Charges','5040','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5517','501','Insurance','5039','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5519','501','Interest on Term Deposit','5040','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5534','501','Jane','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5535','501','Jane Traders','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5537','501','Jack O','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        // The name holds two spaces in a row. A lookup must keep both, because SQLite's default
        // comparison does not fold whitespace.
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5538','501','Jacob  Prassy','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5545','501','Jankovic Kinmaster','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5547','501','Jarvis','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5552','501','Geeganes Kaulis','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5558','501','Jones','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5565','501','Jones Easterly','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5574','501','Joyce Distributors Pvt. Ltd.','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5583','501','Blacky Sweety','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5584','501','Kerrido','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5591','501','Kaminski','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5595','501','Kaful Battery Industries','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5596','501','Kasper','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5601','501','Katona','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5610','501','Kendall','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5611','501','Kimberly Preston','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5614','501','Khando Soncant','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5628','501','Jewel Tele Video','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5629','501','Kohl','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5630','501','Kole','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5633','501','Kollen','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5635','501','Konig D Ness','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5639','501','Kosar','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5644','501','Kulmala','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5646','501','Kurtis','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5654','501','Red Seres','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5655','501','Lance Sanchez','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5662','501','Luxme Electronics','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5667','501','Moby','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5671','501','Mahoney Ramsay','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5673','501','Malcolm Electronics','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5677','501','Mahala E. N.','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5687','501','Mancini','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5688','501','Mancini Kader','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5696','501','Manco Kosar','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5702','501','N Chotaliya','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5712','501','Mitashi Edutainment Pvt. Ltd','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5723','501','Mohren Cann','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5731','501','Motor Cycle','5038','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5733','501','Mr. Mondoo','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        // Group 5070 appears only on this row.
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5736','501','NUOM - 36478272','5070','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5737','501','NUOM - 36492036','5039','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5741','501','Mullay','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5743','501','Murphy','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5744','501','Murray Victor','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5749','501','Snakson','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5750','501','Nicholas','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5774','501','Nubro Shaw','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5782','501','Navildo','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5783','501','New Shaw Enterprises','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5791','501','Newton','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5792','501','Newton Hamish Shaw','5033','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5793','501','O. L. Samson','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5794','501','Noel Elctro Computech','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        // This row carries `led_taxid` '1273` but `led_taxrate` '0`. The rate in the name is not
        // stored as a number on this row.
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5806','501','Output Tax @ 12.5%','5045','N','501','','','','',null,null,null,'1273',null,null,null,'0','0',null);");
        // The `led_taxid` here is '0` even though the name contains a rate.
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5807','501','Output VAT (12.50%) (Exempt)','5045','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5808','501','Output Vat @ 4%','5045','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5816','501','Progs Property','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5818','501','Panders Tiger','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5823','501','Parish Blue','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5829','501','Patterson','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5831','501','Patrick','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5838','501','Phillips','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5851','501','Patton Ashton','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5852','501','Parker Kris','5039','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5858','501','Santur Max','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5865','501','Pinto','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5884','501','Prabs Desky','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5887','501','Prichard','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5892','501','Pram Phillips','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5894','501','Preston Distributors','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5896','501','Pravybro','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5897','501','Prag Distributors','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5901','501','Print Age','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5906','501','Purchase (12.50%)','5044','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5907','501','Purchase (4%)','5044','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5908','501','Purchase (Exempt)','5044','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5945','501','Parkson Davidson','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5948','501','Ralph Electronics','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5954','501','Roger','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5970','501','Ratson','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5978','501','Raymond Derek','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5981','501','Recharge (Purchase)','5036','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5982','501','Recharge (Sales)','5037','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5990','501','Repairing Charges Recd.','5040','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5992','501','Ringy','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('5994','501','S. K. Electronics','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6001','501','Rotary Club','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6002','501','Rounding Off','5039','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6004','501','Romy Transport','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6005','501','Savary','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6006','501','Sampson','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6017','501','Salisbury','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6027','501','Sales (Exempt)','5045','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6028','501','Sales Inclusive(12.5%)','5045','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6029','501','Sales Inclusive (4%)','5045','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6031','501','Sales Margin-12.5%','5045','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6042','501','Sales Tax Payable','5056','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6062','501','Sharon Mart','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6063','501','Shaun Nielsen','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6066','501','Santa','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6078','501','Sattey','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6080','501','Savent','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6084','501','Saunders','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6085','501','Saunderson','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6092','501','Security Deposit for VC Card','5040','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6104','501','Shaw Electronic Agencies','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6113','501','Shares with UKTC Bank','5041','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6118','501','Shane','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6119','501','Shannon','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6121','501','Shannon Ramsay','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6136','501','SGMP','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6144','501','Samson','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6146','501','Shaw Wax','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6148','501','Society Charge Payable','5056','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6169','501','Sullivan','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6179','501','Vocalahiri','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6185','501','Telephone Bills Payable','5056','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6186','501','Telephone (Coin Box)','5038','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6187','501','Telephone Deposit','5051','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6188','501','Telephone Deposit (Pco 2)','5051','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6190','501','Telephone (Pco Coin)','5038','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        // This is the only seeded row in group 5049.
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6203','501','The UKTC Bank Ltd.','5049','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6208','501','City Municipal Corporation','5039','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6211','501','Trevino','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6213','501','Two Star','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6215','501','Ume Electronics','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6217','501','Wade','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6226','501','Vasmer','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6229','501','VAT Payable','5055','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6232','501','Vatway','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6240','501','V J Vision & Appliances','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6242','501','Waltrox Instruments','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6246','501','Vnode Master','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6247','501','Wint Age Vision','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6249','501','V Queen Electronics','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6254','501','Voltage Systems','5057','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6256','501','Warner','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6268','501','Yves','5054','N','501','','','','',null,null,null,'0',null,null,null,'0','0',null);");
        // Rows 6269 to 6276 fill `reserved_name` and `led_ismaccounts`, which every earlier row
        // leaves NULL. A filter such as `led_ismaccounts = 'Y'` or `<> 'Y'` never returns the
        // earlier rows, because comparisons with NULL are not true.
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6269','501','INPUT TAX @ 12.5% ','5055','N','501',null,null,null,null,null,'INPUT TAX @ 12.5% ',null,'1132','VAT','On VAT Rate',null,'12.5','0','XP');");
        // `led_taxid` and `led_taxrate` are NULL here, while 6272 stores '0' in `led_taxrate`.
        // Code reading the rate must handle both, since arithmetic with NULL yields NULL while SUM
        // skips NULL rows.
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6270','501','ROUNDED OFF','5039','N','501',null,null,null,null,null,'ROUNDED OFF',null,null,null,null,null,null,'0','Y');");
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6271','501','INPUT TAX @ 4.0% ','5055','N','501',null,null,null,null,null,'INPUT TAX @ 4.0% ',null,'1133','VAT','On VAT Rate',null,'4','0','XP');");
        // `led_ismaccounts` is 'Y' here, as on 6270 and 6276. These three are the rows a `= 'Y'`
        // filter returns from this seed.
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6272','501','Purchase Account','5044','N','501',null,null,null,null,null,'Purchase Account',null,null,null,null,null,'0','0','Y');");
        // `led_name` has no trailing space but `reserved_name` ends in one. An exact match on one
        // column's text does not match the other column.
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6273','501','OUTPUT TAX @ 12.5%','5055','N','501',null,null,null,null,null,'OUTPUT TAX @ 12.5% ',null,'1135','VAT','On VAT Rate',null,'12.5','0','XS');");
        // `led_taxrate` and `led_taxid` are NULL here, as on 6270. This is the highest `_id` the
        // method writes, so a new row must use an id not already in this list.
        db.execSQL("INSERT INTO m_ledger(_id,led_company ,led_name ,led_group , led_subledger ,led_primary ,led_address ,led_address1 ,led_address2 ,led_pincode ,led_vatno ,reserved_name ,parent_name,led_taxid  ,led_taxtype  ,led_basictaxtypeduty ,led_taxsubtype  ,led_taxrate ,op_balance,led_ismaccounts) VALUES  ('6276','501','Stock-in-Hand','5053','N','501',null,null,null,null,null,'Stock-in-Hand',null,null,null,null,null,null,'0','Y');");
    }

    // ------------------------------------------------------------------
    // Moved from AccountGroupSeeder.5.java
    /*
     * Seeds one fixed chart of account groups for company 501. Every row carries hard-coded _id
     * values, and the child rows point at those ids.
     */
    // Inserts the default account groups into the m_group table.
    public void insertDefaultGroups(SQLiteDatabase database) {
        // Each execSQL call commits on its own unless the caller has opened a transaction. An
        // exception partway through leaves the earlier rows in place. Top-level rows (5032 to
        // 5047) set group_parent and group_root to their own _id, use group_default 'Y' and leave
        // parent_name empty. Across the typed rows, is_deemedpositive is 'Yes' for types A and E
        // and 'No' for L and I. is_revenue is 'Yes' only for E and I.
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5032','501','Branch / Divisions','L','501','5032','Y','L','N','5032','Branch / Divisions','0','No','No','');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5033','501','Capital Account','L','501','5033','Y','L','N','5033','Capital Account','0','No','No','');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5034','501','Current Assets','A','501','5034','Y','A','N','5034','Current Assets','0','Yes','No','');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5035','501','Current Liabilities','L','501','5035','Y','L','N','5035','Current Liabilities','0','No','No','');");
        // Expense and income heads share the same group_type but differ in group_internal. 5036 is
        // 'TE' and 5039 is 'OE', both type E. 5037 is 'TI' and 5040 is 'OI', both type I. Purchase
        // and sales heads below use 'PU' and 'SA'. Code that tells these heads apart would read
        // group_internal, not group_type.
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5036','501','Direct Expenses','E','501','5036','Y','TE','N','5036','Direct Expenses','0','Yes','Yes','');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5037','501','Direct Incomes','I','501','5037','Y','TI','N','5037','Direct Incomes','0','No','Yes','');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5038','501','Fixed Assets','A','501','5038','Y','A','N','5038','Fixed Assets','0','Yes','No','');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5039','501','Indirect Expenses','E','501','5039','Y','OE','N','5039','Indirect Expenses','0','Yes','Yes','');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5040','501','Indirect Incomes','I','501','5040','Y','OI','N','5040','Indirect Incomes','0','No','Yes','');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5041','501','Investments','A','501','5041','Y','A','N','5041','Investments','0','Yes','No','');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5042','501','Loans (Liability)','L','501','5042','Y','L','N','5042','Loans (Liability)','0','No','No','');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5043','501','Misc. Expenses (ASSET)','A','501','5043','Y','A','N','5043','Misc. Expenses (ASSET)','0','Yes','No','');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5044','501','Purchase Accounts','E','501','5044','Y','PU','N','5044','Purchase Accounts','0','Yes','Yes','');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5045','501','Sales Accounts','I','501','5045','Y','SA','N','5045','Sales Accounts','0','No','Yes','');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5046','501','Suspense A/c','L','501','5046','Y','L','N','5046','Suspense A/c','0','No','No','');");
        // This row stands apart from the typed heads. It is type 'XL', has group_sort 1000 where
        // the others use 0, and leaves both flags and parent_name null instead of 'Yes', 'No' or
        // ''.
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5047','501','Profit & Loss A/c','XL','501','5047','Y','XL','N','5047','Profit & Loss A/c','1000',null,null,null);");
        // Child rows begin here with group_default 'N'. group_parent holds the parent's _id and
        // group_root holds the top-level ancestor's _id. parent_name repeats the parent's
        // group_name text. For example, 5048 has parent 5033, root 5033 and parent_name 'Capital
        // Account'. Renaming or renumbering a parent means editing every one of these fields in
        // its children.
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5048','501','Reserves & Surplus','L','501','5033','N','L','N','5033','Reserves & Surplus','0','No','No','Capital Account');");
        // Bank Accounts and Cash-in-hand are the children of Current Assets with their own
        // group_internal codes, 'B' and 'C'. The other asset children reuse the plain 'A'.
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5049','501','Bank Accounts','A','501','5034','N','B','N','5034','Bank Accounts','0','Yes','No','Current Assets');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5050','501','Cash-in-hand','A','501','5034','N','C','N','5034','Cash-in-hand','0','Yes','No','Current Assets');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5051','501','Deposits (Asset)','A','501','5034','N','A','N','5034','Deposits (Asset)','0','Yes','No','Current Assets');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5052','501','Loans & Advances (Asset)','A','501','5034','N','A','N','5034','Loans & Advances (Asset)','0','Yes','No','Current Assets');");
        // Stock-in-hand differs from its siblings. It has group_sort 170, and is_deemedpositive
        // and is_revenue are null rather than 'Yes' or 'No'.
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5053','501','Stock-in-hand','A','501','5034','N','A','N','5034','Stock-in-hand','170',null,null,'Current Assets');");
        // Sundry Debtors ('SD') and Sundry Creditors ('SC') are the only children under current
        // assets and liabilities with party-specific internal codes.
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5054','501','Sundry Debtors','A','501','5034','N','SD','N','5034','Sundry Debtors','0','Yes','No','Current Assets');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5055','501','Duties & Taxes','L','501','5035','N','L','N','5035','Duties & Taxes','0','No','No','Current Liabilities');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5056','501','Provisions','L','501','5035','N','L','N','5035','Provisions','0','No','No','Current Liabilities');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5057','501','Sundry Creditors','L','501','5035','N','SC','N','5035','Sundry Creditors','0','No','No','Current Liabilities');");
        // Bank OD A/c reuses group_internal 'B' from Bank Accounts but is type 'L' and sits under
        // Loans (Liability) (5042). A check on 'B' alone matches both an asset group and a
        // liability group.
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5058','501','Bank OD A/c','L','501','5042','N','B','N','5042','Bank OD A/c','0','No','No','Loans (Liability)');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5059','501','Secured Loans','L','501','5042','N','L','N','5042','Secured Loans','0','No','No','Loans (Liability)');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5060','501','Unsecured Loans','L','501','5042','N','L','N','5042','Unsecured Loans','0','No','No','Loans (Liability)');");
        // From here on, rows use an empty group_internal and a null reserved_name. The rows above
        // set reserved_name equal to group_name. group_parent, group_root and parent_name still
        // follow the same parent-and-root pattern.
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5062','501','Discount Receivable','A','501','5034','N','','N','5034',null,'0','Yes','No','Current Assets');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5063','501','Insurance','E','501','5039','N','','N','5039',null,'0','Yes','Yes','Indirect Expenses');");
        // The three purchase rows and the two sales rows after them hang directly under 5044 and
        // 5045. Both their parent and their root are that head.
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5064','501','Purchases (12.50%)','E','501','5044','N','','N','5044',null,'0','Yes','Yes','Purchase Accounts');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5065','501','Purchases (4%)','E','501','5044','N','','N','5044',null,'0','Yes','Yes','Purchase Accounts');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5066','501','Purchases (Exempt)','E','501','5044','N','','N','5044',null,'0','Yes','Yes','Purchase Accounts');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5067','501','Purchases (URD)','E','501','5044','N','','N','5044',null,'0','Yes','Yes','Purchase Accounts');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5068','501','Salea (4%)','I','501','5045','N','','N','5045',null,'0','No','Yes','Sales Accounts');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5069','501','Sales (Margin)','I','501','5045','N','','N','5045',null,'0','No','Yes','Sales Accounts');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5070','501','Telephone Expenses','E','501','5039','N','','N','5039',null,'0','Yes','Yes','Indirect Expenses');");
        database.execSQL("INSERT INTO m_group(_id  ,group_company ,group_name ,group_type ,group_primary ,group_parent ,group_default,group_internal , GROUP_SUBLEDGER ,group_root  ,reserved_name ,group_sort  ,is_deemedpositive ,is_revenue ,parent_name ) VALUES  ('5071','501','Closing Stock','A','501','5061','N','','N','5034',null,'0','Yes','No','Stock-in-Hand');");
    }

    // ------------------------------------------------------------------
    // Moved from AccountGroupSeeder.6.java
    // Seeds the default item group and item master rows into the database.
    /**
     * Writes one item group and 31 items with fixed _id values 1 to 31, all under company '501'.
     * Each execSQL call is its own statement and commits by itself unless the caller has already
     * opened a transaction. If one statement throws, the rows written before it stay in the
     * tables. Because the ids are given explicitly, a second call on the same tables fails at the
     * first duplicate _id if that column is a primary key or unique.
     */
    public void insertDefaultItems(SQLiteDatabase database){
        // The group must go in before any item, because every item row below sets it_group to '1',
        // which is this row's _id. Its itg_primary of '501' is the same value each item carries in
        // it_primary.
        String groupSql="INSERT INTO m_item_group(_id,itg_company,itg_name,itg_tax,itg_parent,itg_primary) VALUES ('1','501','Primary Group',null,'0','501');";
        database.execSQL(groupSql);

        // Every item statement names the same 28 columns in the same order. Each VALUES list has
        // to match that order position by position, so adding or dropping one value shifts every
        // later column into the wrong field. Numbers are written as quoted text, and how SQLite
        // stores them depends on each column's declared type affinity. Descriptions sit inside
        // single-quoted literals, so a name containing an apostrophe must have it doubled.
        // it_taxclassification is an empty string rather than NULL, so an IS NULL test will not
        // match it. it_denominator is '1' and it_conversion is NULL in every row.
        String query="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('1','501','A C',null,null,'0','10100','0',null,'1','0',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','6031','5000','5908','5000');";
        database.execSQL(query);
        // Every row with it_taxrate '4' follows the same pattern as this one: a sales rate of '0',
        // a NULL purchase rate and '5000' in all four GL columns. Closing Stock is also one of
        // three rows, with Recharge and VAT INPUT 4%, whose it_uom is '0' instead of '1'.
        String query2="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('2','501','Closing Stock',null,null,'0',null,'0',null,'1','4',null,null,null,'501',null,null,'0','0','1',null,null,'Avg. Cost','','5000','5000','5000','5000');";
        database.execSQL(query2);
        // Rows with it_taxrate '0' take a sales GL of '6028', '6029' or '6031', except Recharge.
        // Cooler and Dish TV have a sales rate but a NULL purchase rate, and their purchase GL
        // stays '5000'. Rows that do have a purchase rate carry a purchase GL of '5906', '5907' or
        // '5908' instead.
        String query3="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('3','501','Cooler',null,null,'4600',null,'0',null,'1','0',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','6028','5000','5000','5000');";
        database.execSQL(query3);
        String query4="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('4','501','Dish TV',null,null,'1826.67',null,'0',null,'1','0',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','6029','5000','5000','5000');";
        database.execSQL(query4);
        String query5="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('5','501','Dishwasher',null,null,'0',null,'0',null,'1','4',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','5000','5000','5000','5000');";
        database.execSQL(query5);
        String query6="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('6','501','DVD MOVIE',null,null,'0.1','57.69','0',null,'1','0',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','6028','5000','5907','5000');";
        database.execSQL(query6);
        String query7="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('7','501','DVD PLAYER',null,null,'0',null,'0',null,'1','4',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','5000','5000','5000','5000');";
        database.execSQL(query7);
        String query8="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('8','501','Micorphone',null,null,'0',null,'0',null,'1','4',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','5000','5000','5000','5000');";
        database.execSQL(query8);
        String query9="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('9','501','Micro Oven',null,null,'0',null,'0',null,'1','4',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','5000','5000','5000','5000');";
        database.execSQL(query9);
        String query10="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('10','501','Music System/DVD',null,null,'1450','1644.44','0',null,'1','0',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','6028','5000','5906','5000');";
        database.execSQL(query10);
        // This row and row 10 form a pair, and so do rows 17/18, 21/22, 26/27 and 30/31. In each
        // pair the (Exempt) row differs by it_taxrate '4', a sales rate of '0', a NULL purchase
        // rate and '5000' in every GL column. Changing the GL or tax setup of one side of a pair
        // does not touch the other.
        String query11="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('11','501','Music System/DVD (Exempt)',null,null,'0',null,'0',null,'1','4',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','5000','5000','5000','5000');";
        database.execSQL(query11);
        String query12="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('12','501','Nippo Cell',null,null,'0',null,'0',null,'1','4',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','5000','5000','5000','5000');";
        database.execSQL(query12);
        String query13="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('13','501','Other Items-Dinner Set',null,null,'0',null,'0',null,'1','4',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','5000','5000','5000','5000');";
        database.execSQL(query13);
        String query14="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('14','501','Others Items-Battery',null,null,'4500','4355.56','0',null,'1','0',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','6028','5000','5906','5000');";
        database.execSQL(query14);
        String query15="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('15','501','RCV',null,null,'0',null,'0',null,'1','4',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','5000','5000','5000','5000');";
        database.execSQL(query15);
        // Recharge is the only zero-rate row with '5000' as its sales GL and '5981' as its
        // purchase GL. Its sales and purchase rates are both '0' rather than NULL, and its it_uom
        // is '0'.
        String query16="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('16','501','Recharge',null,null,'0','0','0',null,'1','0',null,null,null,'501',null,null,'0','0','1',null,null,'Avg. Cost','','5000','5000','5981','5000');";
        database.execSQL(query16);
        String query17="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('17','501','Refrigerator',null,null,'16000','14044','0',null,'1','0',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','6028','5000','5906','5000');";
        database.execSQL(query17);
        String query18="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('18','501','Refrigerator (Exempt)',null,null,'0',null,'0',null,'1','4',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','5000','5000','5000','5000');";
        database.execSQL(query18);
        String query19="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('19','501','Set Top Box',null,null,'1400','1132.44','0',null,'1','0',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','6028','5000','5906','5000');";
        database.execSQL(query19);
        String query20="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('20','501','Software Set',null,null,'0',null,'0',null,'1','4',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','5000','5000','5000','5000');";
        database.execSQL(query20);
        String query21="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('21','501','Speaker (Exempt)',null,null,'0',null,'0',null,'1','4',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','5000','5000','5000','5000');";
        database.execSQL(query21);
        String query22="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('22','501','Speakers',null,null,'1000','961.54','0',null,'1','0',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','6029','5000','5907','5000');";
        database.execSQL(query22);
        String query23="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('23','501','Steam Iron',null,null,'0',null,'0',null,'1','4',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','5000','5000','5000','5000');";
        database.execSQL(query23);
        String query24="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('24','501','Suspense',null,null,'0',null,'0',null,'1','4',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','5000','5000','5000','5000');";
        database.execSQL(query24);
        String query25="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('25','501','TAPE',null,null,'0',null,'0',null,'1','4',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','5000','5000','5000','5000');";
        database.execSQL(query25);
        String query26="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('26','501','T.V.',null,null,'0','6311.11','0',null,'1','0',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','6031','5000','5906','5000');";
        database.execSQL(query26);
        String query27="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('27','501','T.V.(Exempt)',null,null,'0',null,'0',null,'1','4',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','5000','5000','5000','5000');";
        database.execSQL(query27);
        String query28="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('28','501','UPS',null,null,'2650','4567.32','0',null,'1','0',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','6029','5000','5907','5000');";
        database.execSQL(query28);
        // Apart from its description, this row has the same values as the other rows with
        // it_taxrate '4'. The one difference is its it_uom of '0'.
        String query29="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('29','501','VAT INPUT 4%',null,null,'0',null,'0',null,'1','4',null,null,null,'501',null,null,'0','0','1',null,null,'Avg. Cost','','5000','5000','5000','5000');";
        database.execSQL(query29);
        String query30="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('30','501','Washing Machine',null,null,'12000','9250','0',null,'1','0',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','6028','5000','5906','5000');";
        database.execSQL(query30);
        String query31="INSERT INTO m_item_master (_id ,it_company ,it_desc ,it_alias ,it_rank ,it_salesrate ,it_purrate ,it_discperc ,it_stock ,it_group,it_taxrate,it_comment,it_thumb,it_image ,it_primary ,it_barcodeid ,it_barcode_blob ,it_uom ,it_additionaluom,it_denominator ,it_conversion ,it_groupname ,it_costingmethod ,it_taxclassification ,it_salesgl ,it_salestaxgl ,it_purchasegl ,it_purchasetaxgl ) VALUES ('31','501','Washing Machine (Exempt)',null,null,'0',null,'0',null,'1','4',null,null,null,'501',null,null,'1','0','1',null,null,'Avg. Cost','','5000','5000','5000','5000');";
        database.execSQL(query31);
    }

    // ------------------------------------------------------------------
    // Moved from AccountGroupSeeder.7.java
    /*
     * Seeds one demo company with _id 501, its financial year (also _id 501), ledger opening balances
     * and three opening stock rows. Every later row carries '501' as both company and year code, so
     * these ids must change together. No transaction is opened here. Each execSQL runs on its own and
     * throws SQLException on failure, which leaves rows from earlier statements in place.
     */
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

    // ------------------------------------------------------------------
    // Moved from AccountGroupSeeder.8.java
    /*
     * Seed rows for the m_order_detail table. The class keeps no state, and its one method writes
     * fixed literals through raw SQL. The same instance can therefore seed any number of databases.
     */
    /** Inserts the sample order detail rows. */
    public void insertOrderDetails(SQLiteDatabase db) {
        // Rows go in one execSQL call each, in ascending _id order. Each statement commits on its
        // own unless the caller already has a transaction open. If a statement fails, execSQL
        // throws SQLException and the rows written before it stay in place. One such failure is an
        // _id clash when this runs twice on the same database and _id is a unique key.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('1','501','501','PU','1','1','10','6666.66','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'6666.66','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001605');");
        // od_docno restarts per doctype: PU 1 above and SA 1 here both exist. A document is
        // identified by od_doctype and od_docno together, never by od_docno alone.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('2','501','501','SA','1','1','26','9700','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'9700','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000154c');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('3','501','501','SA','2','1','26','36500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'36500','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000154e');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('4','501','501','SA','3','1','14','8300','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'8300','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001552');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('5','501','501','SA','4','1','28','3700','1','1','0','6029',null,'0','0',null,'5000','0','0',null,'3700','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001a81');");
        // This is the first row with a quantity above 1. od_value is the line total: 1680 × 2 =
        // 3360.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('6','501','501','PU','2','1','10','1680','2','2','0','5906',null,'0','0',null,'5000','0','0',null,'3360','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015c3');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('7','501','501','PU','3','1','10','2011','2','2','0','5906',null,'0','0',null,'5000','0','0',null,'4016','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015c4');");
        // PU 4 is the first document with more than one line. This row is srno 1 and the next is
        // srno 2, and both carry the same od_sysid. 192.3 × 2 = 384.6.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('8','501','501','PU','4','1','22','192.3','2','2','0','5907',null,'0','0',null,'5000','0','0',null,'384.6','1','d86bd5a0-26b6-11da-8177-525405f36e98-000019a9');");
        // This is the second line of PU 4. od_srno increases within the document, and od_sysid
        // repeats the one from srno 1. 28.84 × 10 = 288.4.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('9','501','501','PU','4','2','6','28.84','10','10','0','5907',null,'0','0',null,'5000','0','0',null,'288.4','1','d86bd5a0-26b6-11da-8177-525405f36e98-000019a9');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('10','501','501','PU','5','1','10','2044.44','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'2044.44','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015c5');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('11','501','501','PU','6','1','26','14800','1','1','0','5908',null,'0','0',null,'5000','0','0',null,'14800','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015c7');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('12','501','501','SA','5','1','26','14800','1','1','0','6027',null,'0','0',null,'5000','0','0',null,'14800','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001559');");
        // _id jumps from 12 to 14. Ids are given explicitly rather than assigned, so code reading
        // these rows cannot assume a contiguous range. 1132.44 × 10 = 11324.4.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('14','501','501','PU','7','1','19','1132.44','10','10','0','5906',null,'0','0',null,'5000','0','0',null,'11324.4','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015c8');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('15','501','501','PU','8','1','10','5156','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'5156','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001b74');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('16','501','501','SA','7','1','19','1500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1500','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000155f');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('17','501','501','SA','8','1','19','1500','2','2','0','6028',null,'0','0',null,'5000','0','0',null,'3000','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001562');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('18','501','501','SA','9','1','28','3700','1','1','0','6029',null,'0','0',null,'5000','0','0',null,'3700','1','d86bd5a0-26b6-11da-8177-525405f36e98-000019e5');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('19','501','501','SA','10','1','14','8300','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'8300','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001a24');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('20','501','501','PU','9','1','14','7200','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'7200','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015c6');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('21','501','501','PU','10','1','28','3077','2','2','0','5907',null,'0','0',null,'5000','0','0',null,'6154','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015c9');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('22','501','501','SA','11','1','19','1499','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1499','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001567');");
        // SA 12 has three lines, srno 1 to 3, all sharing one od_sysid and each with a different
        // item code.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('23','501','501','SA','12','1','19','1500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1500','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000156b');");
        // 2000 × 3 = 6000.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('24','501','501','SA','12','2','10','2000','3','3','0','6028',null,'0','0',null,'5000','0','0',null,'6000','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000156b');");
        // A fractional rate is stored as given: 0.1 × 10 = 1 for od_value.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('25','501','501','SA','12','3','6','0.1','10','10','0','6028',null,'0','0',null,'5000','0','0',null,'1','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000156b');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('26','501','501','PU','11','1','28','2596','1','1','0','5907',null,'0','0',null,'5000','0','0',null,'2596','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015cb');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('27','501','501','PU','12','1','19','993','3','3','0','5906',null,'0','0',null,'5000','0','0',null,'2979','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015cd');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('28','501','501','SA','13','1','28','9500','1','1','0','6029',null,'0','0',null,'5000','0','0',null,'9500','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000156d');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('29','501','501','SA','14','1','19','2000','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2000','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000156e');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('30','501','501','SA','15','1','28','4400','1','1','0','6029',null,'0','0',null,'5000','0','0',null,'4400','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001574');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('31','501','501','PU','13','1','14','8000','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'8000','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015ce');");
        // This is the second line of PU 13, with the same item code '14' as srno 1 but a different
        // rate. A line is told apart by od_srno, not by item.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('32','501','501','PU','13','2','14','4222.22','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'4222.22','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015ce');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('33','501','501','SA','16','1','14','4800','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'4800','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000157b');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('34','501','501','SA','16','2','14','9000','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'9000','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000157b');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('35','501','501','SA','17','1','14','3000','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'3000','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000158d');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('36','501','501','SA','17','2','14','6000','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'6000','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000158d');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('37','501','501','PU','14','1','14','8000','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'8000','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015cf');");
        // 4222.22 × 2 = 8444.44, the second line of PU 14.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('38','501','501','PU','14','2','14','4222.22','2','2','0','5906',null,'0','0',null,'5000','0','0',null,'8444.44','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015cf');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('39','501','501','PU','15','1','28','2596','2','2','0','5907',null,'0','0',null,'5000','0','0',null,'5192','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015d0');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('40','501','501','SA','18','1','10','2600','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2600','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000158f');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('41','501','501','PU','16','1','10','2177.77','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'2177.77','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015cc');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('42','501','501','PU','18','1','26','14000','1','1','0','5908',null,'0','0',null,'5000','0','0',null,'14000','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015d2');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('43','501','501','SA','19','1','19','1500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1500','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001592');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('44','501','501','SA','20','1','3','4600','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'4600','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001593');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('45','501','501','SA','21','1','14','3000','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'3000','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001597');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('46','501','501','SA','22','1','14','3000','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'3000','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000159a');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('47','501','501','SA','23','1','26','6500','1','1','0','6027',null,'0','0',null,'5000','0','0',null,'6500','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015a3');");
        // _id 48 is skipped. No row here has SA docno 24, so sales docnos run 23, then 25.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('49','501','501','PU','19','1','26','6500','1','1','0','5908',null,'0','0',null,'5000','0','0',null,'6500','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015d3');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('50','501','501','SA','25','1','19','1500','2','2','0','6028',null,'0','0',null,'5000','0','0',null,'3000','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015a4');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('51','501','501','SA','26','1','28','5000','1','1','0','6029',null,'0','0',null,'5000','0','0',null,'5000','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015a5');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('52','501','501','SA','27','1','26','13000','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'13000','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015a6');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('53','501','501','PU','20','1','10','4888.89','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'4888.89','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015d4');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('54','501','501','PU','21','1','26','2933','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'2933','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015d5');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('55','501','501','PU','22','1','28','4326.93','1','1','0','5907',null,'0','0',null,'5000','0','0',null,'4326.93','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015d6');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('56','501','501','SA','28','1','19','1500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1500','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015a8');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('57','501','501','PU','23','1','26','11111.11','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'11111.11','1','d86bd5a0-26b6-11da-8177-525405f36e98-000016f1');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('58','501','501','SA','29','1','26','12000','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'12000','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015a9');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('59','501','501','SA','30','1','1','16900','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'16900','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015ab');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('60','501','501','SA','31','1','10','2500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2500','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015ad');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('61','501','501','PU','24','1','26','10222','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'10222','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015d8');");
        // 2177.77 × 2 = 4355.54.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('62','501','501','PU','25','1','10','2177.77','2','2','0','5906',null,'0','0',null,'5000','0','0',null,'4355.54','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015d9');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('63','501','501','SA','32','1','10','2600','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2600','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015af');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('64','501','501','SA','33','1','10','2290','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2290','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015b1');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('65','501','501','SA','34','1','28','2850','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2850','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015b3');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('66','501','501','SA','35','1','14','5000','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'5000','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015b4');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('67','501','501','SA','36','1','10','1662.5','2','2','0','6028',null,'0','0',null,'5000','0','0',null,'3325','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001bd5');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('68','501','501','SA','37','1','26','3900','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'3900','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015b7');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('69','501','501','PU','26','1','26','2933','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'2933','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015da');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('70','501','501','SA','38','1','30','15600','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'15600','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015b9');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('71','501','501','PU','27','1','30','13244.44','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'13244.44','1','d86bd5a0-26b6-11da-8177-525405f36e98-000016f2');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('72','501','501','SA','39','1','26','5500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'5500','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015bb');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('73','501','501','PU','28','1','26','4444','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'4444','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015e0');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('74','501','501','PU','29','1','1','13778','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'13778','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001baf');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('75','501','501','SA','40','1','19','1500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1500','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015bd');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('76','501','501','PU','30','1','19','1132.44','10','10','0','5906',null,'0','0',null,'5000','0','0',null,'11324.4','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015e6');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('77','501','501','PU','31','1','19','608','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'608','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015de');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('78','501','501','SA','41','1','19','1500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1500','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015be');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('79','501','501','SA','42','1','19','1300','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1300','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015bf');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('80','501','501','SA','43','1','17','12500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'12500','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015c1');");
        // 10667 × 2 = 21334.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('81','501','501','PU','32','1','17','10667','2','2','0','5906',null,'0','0',null,'5000','0','0',null,'21334','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015e8');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('82','501','501','SA','44','1','17','12200','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'12200','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001705');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('83','501','501','SA','45','1','19','1400','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1400','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001707');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('84','501','501','SA','46','1','19','1500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1500','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001709');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('85','501','501','SA','47','1','19','1500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1500','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000170b');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('86','501','501','PU','33','1','10','888.89','3','3','0','5906',null,'0','0',null,'5000','0','0',null,'2666.67','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015dd');");
        // 1644.44 × 2 = 3288.88.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('87','501','501','PU','33','2','10','1644.44','2','2','0','5906',null,'0','0',null,'5000','0','0',null,'3288.88','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015dd');");
        // 192.31 × 2 = 384.62.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('88','501','501','PU','33','3','22','192.31','2','2','0','5907',null,'0','0',null,'5000','0','0',null,'384.62','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015dd');");
        // 1913.46 × 3 = 5740.38.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('89','501','501','PU','33','4','22','1913.46','3','3','0','5907',null,'0','0',null,'5000','0','0',null,'5740.38','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015dd');");
        // 28.85 × 10 = 288.5, the last line of PU 33.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('90','501','501','PU','33','5','6','28.85','10','10','0','5907',null,'0','0',null,'5000','0','0',null,'288.5','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015dd');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('91','501','501','SA','48','1','19','1500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1500','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000170d');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('92','501','501','SA','49','1','19','1400','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1400','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000170f');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('93','501','501','SA','50','1','19','1400','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1400','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001712');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('94','501','501','PU','34','1','19','1132.44','5','5','0','5906',null,'0','0',null,'5000','0','0',null,'5662.2','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015e9');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('95','501','501','PU','35','1','26','2933','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'2933','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015df');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('96','501','501','SA','51','1','26','3250','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'3250','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001714');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('97','501','501','PU','36','1','26','3644','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'3644','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015ec');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('98','501','501','SA','52','1','19','1500','3','3','0','6028',null,'0','0',null,'5000','0','0',null,'4500','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001718');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('99','501','501','SA','53','1','26','5500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'5500','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001b3e');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('100','501','501','SA','54','1','10','3400','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'3400','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000171a');");
        // This is the second line of SA 54, again a 0.1 rate, so 0.1 × 10 = 1.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('101','501','501','SA','54','2','6','0.1','10','10','0','6028',null,'0','0',null,'5000','0','0',null,'1','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000171a');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('102','501','501','PU','37','1','26','4578','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'4578','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015ea');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('103','501','501','SA','55','1','19','1400','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1400','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000171d');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('104','501','501','PU','38','1','30','12266.67','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'12266.67','1','d86bd5a0-26b6-11da-8177-525405f36e98-000016f4');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('105','501','501','SA','56','1','10','3200','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'3200','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000171f');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('106','501','501','SA','57','1','30','13900','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'13900','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001721');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('107','501','501','SA','58','1','26','14500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'14500','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001723');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('108','501','501','PU','39','1','26','12711','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'12711','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015eb');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('109','501','501','SA','59','1','10','2550','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2550','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001725');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('110','501','501','SA','60','1','10','2750','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2750','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001727');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('111','501','501','SA','61','1','26','6750','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'6750','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001729');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('112','501','501','SA','62','1','19','1500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1500','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000172a');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('113','501','501','SA','63','1','19','1400','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1400','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000172b');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('114','501','501','PU','40','1','28','4134.62','1','1','0','5907',null,'0','0',null,'5000','0','0',null,'4134.62','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015e5');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('115','501','501','PU','41','1','19','1132.44','5','5','0','5906',null,'0','0',null,'5000','0','0',null,'5662.2','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015e7');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('116','501','501','PU','42','1','26','5689','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'5689','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001601');");
        // PU 43 has two lines of the same item '26' at different rates, told apart only by
        // od_srno.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('117','501','501','PU','43','1','26','5955.56','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'5955.56','1','d86bd5a0-26b6-11da-8177-525405f36e98-000016f5');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('118','501','501','PU','43','2','26','6755.56','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'6755.56','1','d86bd5a0-26b6-11da-8177-525405f36e98-000016f5');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('119','501','501','SA','64','1','26','6700','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'6700','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000172d');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('120','501','501','PU','44','1','10','1692.44','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'1692.44','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015e1');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('121','501','501','PU','44','2','10','2011','2','2','0','5906',null,'0','0',null,'5000','0','0',null,'4016','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015e1');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('122','501','501','PU','45','1','14','2596.15','1','1','0','5907',null,'0','0',null,'5000','0','0',null,'2596.15','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015e3');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('123','501','501','PU','46','1','14','2596.15','1','1','0','5907',null,'0','0',null,'5000','0','0',null,'2596.15','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015e4');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('124','501','501','SA','65','1','19','1350','2','2','0','6028',null,'0','0',null,'5000','0','0',null,'2700','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000172f');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('125','501','501','SA','66','1','19','1500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1500','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001730');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('126','501','501','PU','47','1','14','4222.22','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'4222.22','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015ed');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('127','501','501','PU','48','1','14','7200','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'7200','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015ee');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('128','501','501','SA','67','1','19','1350','2','2','0','6028',null,'0','0',null,'5000','0','0',null,'2700','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001732');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('129','501','501','SA','68','1','10','2700','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2700','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001734');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('130','501','501','SA','69','1','19','1500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1500','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001736');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('131','501','501','SA','70','1','28','2990','1','1','0','6029',null,'0','0',null,'5000','0','0',null,'2990','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001738');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('132','501','501','SA','71','1','19','1500','3','3','0','6028',null,'0','0',null,'5000','0','0',null,'4500','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000173a');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('133','501','501','SA','72','1','14','8000','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'8000','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001b8b');");
        // 1132.44 × 11 = 12456.84.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('134','501','501','PU','49','1','19','1132.44','11','11','0','5906',null,'0','0',null,'5000','0','0',null,'12456.84','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015ef');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('135','501','501','SA','73','1','17','21990','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'21990','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000173b');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('136','501','501','PU','50','1','17','18104','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'18104','1','d86bd5a0-26b6-11da-8177-525405f36e98-000016fc');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('137','501','501','PU','51','1','14','8222.22','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'8222.22','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015f3');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('138','501','501','SA','74','1','10','850','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'850','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000173d');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('139','501','501','PU','52','1','10','2000','2','2','0','5906',null,'0','0',null,'5000','0','0',null,'4000','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015f9');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('140','501','501','PU','52','2','10','2400','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'2400','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015f9');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('141','501','501','SA','75','1','19','1400','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1400','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000173f');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('142','501','501','SA','76','1','19','1350','4','4','0','6028',null,'0','0',null,'5000','0','0',null,'5400','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001741');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('143','501','501','PU','53','1','10','1956','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'1956','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015f8');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('144','501','501','SA','77','1','10','2690','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2690','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001743');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('145','501','501','SA','78','1','22','1300','1','1','0','6029',null,'0','0',null,'5000','0','0',null,'1300','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001b8a');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('146','501','501','PU','54','1','28','6442','1','1','0','5907',null,'0','0',null,'5000','0','0',null,'6442','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001b9a');");
        // SA 79 has three lines sharing one od_sysid. The third line switches od_itgl from '6028'
        // to '6029' within the same document.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('147','501','501','SA','79','1','14','8000','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'8000','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000185a');");
        // 8500 × 2 = 17000.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('148','501','501','SA','79','2','14','8500','2','2','0','6028',null,'0','0',null,'5000','0','0',null,'17000','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000185a');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('149','501','501','SA','79','3','28','7500','1','1','0','6029',null,'0','0',null,'5000','0','0',null,'7500','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000185a');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('150','501','501','PU','55','1','26','5600','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'5600','1','d86bd5a0-26b6-11da-8177-525405f36e98-000016f7');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('151','501','501','SA','80','1','19','2500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2500','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001745');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('152','501','501','PU','56','1','10','2000','2','2','0','5906',null,'0','0',null,'5000','0','0',null,'4000','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015f0');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('153','501','501','PU','57','1','10','1857.78','2','2','0','5906',null,'0','0',null,'5000','0','0',null,'3715.55','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015fe');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('154','501','501','PU','58','1','22','192.5','2','2','0','5907',null,'0','0',null,'5000','0','0',null,'385','1','d86bd5a0-26b6-11da-8177-525405f36e98-000019a5');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('155','501','501','SA','81','1','26','18800','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'18800','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001747');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('156','501','501','SA','82','1','19','1400','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1400','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001749');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('157','501','501','SA','83','1','30','15950','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'15950','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000174b');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('158','501','501','PU','59','1','22','913.46','1','1','0','5907',null,'0','0',null,'5000','0','0',null,'913.46','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015f1');");
        // _id jumps from 158 to 162, and PU docnos 60 and 61 have no rows, so purchase docnos run
        // 59, then 62.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('162','501','501','PU','62','1','30','12177.78','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'12177.78','1','d86bd5a0-26b6-11da-8177-525405f36e98-000016f6');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('163','501','501','PU','63','1','22','2548.08','1','1','0','5907',null,'0','0',null,'5000','0','0',null,'2548.08','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015f5');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('164','501','501','SA','84','1','19','1500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1500','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000174d');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('165','501','501','SA','85','1','10','2950','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2950','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000174f');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('166','501','501','PU','64','1','17','15111','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'15111','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001bb0');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('167','501','501','PU','65','1','22','913.46','1','1','0','5907',null,'0','0',null,'5000','0','0',null,'913.46','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015f4');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('168','501','501','PU','66','1','26','5600','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'5600','1','d86bd5a0-26b6-11da-8177-525405f36e98-000016f8');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('169','501','501','PU','67','1','10','2011','2','2','0','5906',null,'0','0',null,'5000','0','0',null,'4016','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001604');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('170','501','501','PU','68','1','22','2548.08','1','1','0','5907',null,'0','0',null,'5000','0','0',null,'2548.08','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001606');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('171','501','501','SA','86','1','26','6500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'6500','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001751');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('172','501','501','SA','87','1','10','1800','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1800','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001752');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('173','501','501','SA','88','1','4','1826.67','3','3','0','6029',null,'0','0',null,'5000','0','0',null,'5480','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001bc7');");
        // 1591.11 × 2 = 3182.22.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('174','501','501','PU','69','1','10','1591.11','2','2','0','5906',null,'0','0',null,'5000','0','0',null,'3182.22','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001602');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('175','501','501','SA','89','1','26','6700','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'6700','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001754');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('176','501','501','SA','90','1','19','1400','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1400','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001756');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('177','501','501','PU','70','1','14','8311','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'8311','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000160b');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('178','501','501','PU','71','1','30','12177.78','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'12177.78','1','d86bd5a0-26b6-11da-8177-525405f36e98-000016f9');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('179','501','501','SA','91','1','28','4500','1','1','0','6029',null,'0','0',null,'5000','0','0',null,'4500','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001757');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('180','501','501','SA','92','1','30','13990','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'13990','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001759');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('181','501','501','SA','93','1','14','4500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'4500','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000175b');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('182','501','501','PU','72','1','10','1591.11','2','2','0','5906',null,'0','0',null,'5000','0','0',null,'3182.22','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001609');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('183','501','501','PU','73','1','30','12177.78','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'12177.78','1','d86bd5a0-26b6-11da-8177-525405f36e98-000016fa');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('184','501','501','SA','94','1','30','13990','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'13990','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000175d');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('185','501','501','SA','95','1','26','7200','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'7200','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000175e');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('186','501','501','SA','96','1','10','2900','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2900','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001760');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('187','501','501','PU','74','1','10','1591.11','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'1591.11','1','d86bd5a0-26b6-11da-8177-525405f36e98-000015ff');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('188','501','501','PU','75','1','10','2000','2','2','0','5906',null,'0','0',null,'5000','0','0',null,'4000','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001608');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('189','501','501','PU','76','1','19','1132.44','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'1132.44','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001607');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('190','501','501','SA','97','1','10','2200','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2200','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001761');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('191','501','501','PU','77','1','10','2178','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'2178','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000160f');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('192','501','501','PU','78','1','26','5600','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'5600','1','d86bd5a0-26b6-11da-8177-525405f36e98-000016fb');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('193','501','501','SA','98','1','19','1500','3','3','0','6028',null,'0','0',null,'5000','0','0',null,'4500','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001762');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('194','501','501','SA','99','1','22','1800','1','1','0','6029',null,'0','0',null,'5000','0','0',null,'1800','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001764');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('195','501','501','SA','100','1','10','4500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'4500','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001b92');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('196','501','501','SA','101','1','10','800','4','4','0','6028',null,'0','0',null,'5000','0','0',null,'3200','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001bd6');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('197','501','501','PU','79','1','19','1132.44','5','5','0','5906',null,'0','0',null,'5000','0','0',null,'5662.2','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000160d');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('198','501','501','PU','80','1','19','1274','4','4','0','5908',null,'0','0',null,'5000','0','0',null,'5096','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001610');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('199','501','501','SA','102','1','10','2100','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2100','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001765');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('200','501','501','SA','103','1','10','1800','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1800','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001766');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('201','501','501','SA','104','1','22','1000','1','1','0','6029',null,'0','0',null,'5000','0','0',null,'1000','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001b98');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('202','501','501','SA','105','1','19','1400','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1400','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001767');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('203','501','501','SA','106','1','26','20990','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'20990','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001768');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('204','501','501','SA','107','1','26','6700','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'6700','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001769');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('205','501','501','PU','81','1','26','18915.56','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'18915.56','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001614');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('206','501','501','PU','82','1','10','1680','2','2','0','5906',null,'0','0',null,'5000','0','0',null,'3360','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001612');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('207','501','501','SA','108','1','26','1499','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1499','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000176b');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('208','501','501','PU','83','1','22','2548.08','1','1','0','5907',null,'0','0',null,'5000','0','0',null,'2548.08','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001615');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('209','501','501','PU','84','1','10','1822.22','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'1822.22','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001bbf');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('210','501','501','SA','109','1','10','2150','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2150','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000176c');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('211','501','501','SA','110','1','26','1500','2','2','0','6028',null,'0','0',null,'5000','0','0',null,'3000','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000176d');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('212','501','501','SA','111','1','17','15350','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'15350','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000176f');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('213','501','501','PU','85','1','17','13453','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'13453','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001613');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('214','501','501','SA','112','1','17','15250','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'15250','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001770');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('215','501','501','SA','113','1','26','7000','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'7000','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001771');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('216','501','501','PU','86','1','22','961.54','1','1','0','5907',null,'0','0',null,'5000','0','0',null,'961.54','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001611');");
        // This is the second line of PU 86: the same item and account as srno 1, at a lower rate.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('217','501','501','PU','86','2','22','240.39','1','1','0','5907',null,'0','0',null,'5000','0','0',null,'240.39','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001611');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('218','501','501','PU','87','1','17','13311','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'13311','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001616');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('219','501','501','PU','88','1','28','4375','2','2','0','5907',null,'0','0',null,'5000','0','0',null,'8750','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001619');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('220','501','501','PU','89','1','17','14044','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'14044','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001b94');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('221','501','501','SA','114','1','28','4500','1','1','0','6029',null,'0','0',null,'5000','0','0',null,'4500','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001772');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('222','501','501','SA','115','1','17','16000','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'16000','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001773');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('223','501','501','SA','116','1','10','2700','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2700','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001774');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('224','501','501','SA','117','1','19','1300','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1300','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001b93');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('225','501','501','PU','90','1','10','1813.33','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'1813.33','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001617');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('226','501','501','SA','118','1','26','6825','2','2','0','6028',null,'0','0',null,'5000','0','0',null,'13650','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001775');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('227','501','501','SA','119','1','19','1300','4','4','0','6028',null,'0','0',null,'5000','0','0',null,'5200','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001776');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('228','501','501','PU','91','1','19','1132.44','10','10','0','5906',null,'0','0',null,'5000','0','0',null,'11324.4','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001618');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('229','501','501','SA','120','1','10','2800','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2800','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001777');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('230','501','501','SA','121','1','26','1500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1500','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001778');");
        // The rate is below the line value because of the quantity: 250 × 10 = 2500.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('231','501','501','SA','122','1','10','250','10','10','0','6028',null,'0','0',null,'5000','0','0',null,'2500','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001bd7');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('232','501','501','SA','123','1','26','6250','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'6250','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000177a');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('233','501','501','PU','92','1','26','6517','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'6517','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001620');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('234','501','501','PU','93','1','30','9084','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'9084','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001bae');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('235','501','501','SA','124','1','30','10990','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'10990','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000177b');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('236','501','501','SA','125','1','28','4500','1','1','0','6029',null,'0','0',null,'5000','0','0',null,'4500','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000177c');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('237','501','501','PU','94','1','14','8000','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'8000','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001633');");
        // PU 95 has three lines, mixing od_itgl '5907' and '5906'. 1538.46 × 2 = 3076.92.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('238','501','501','PU','95','1','22','1538.46','2','2','0','5907',null,'0','0',null,'5000','0','0',null,'3076.92','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000161c');");
        // 57.69 × 2 = 115.38.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('239','501','501','PU','95','2','6','57.69','2','2','0','5907',null,'0','0',null,'5000','0','0',null,'115.38','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000161c');");
        // 1537.78 × 2 = 3075.56.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('240','501','501','PU','95','3','10','1537.78','2','2','0','5906',null,'0','0',null,'5000','0','0',null,'3075.56','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000161c');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('241','501','501','PU','96','1','22','961.54','1','1','0','5907',null,'0','0',null,'5000','0','0',null,'961.54','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000161d');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('242','501','501','SA','126','1','28','2650','1','1','0','6029',null,'0','0',null,'5000','0','0',null,'2650','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000177d');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('243','501','501','PU','97','1','28','2596.15','1','1','0','5907',null,'0','0',null,'5000','0','0',null,'2596.15','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000161e');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('244','501','501','PU','98','1','28','1754.81','1','1','0','5907',null,'0','0',null,'5000','0','0',null,'1754.81','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000161f');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('245','501','501','SA','127','1','19','1500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1500','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000177e');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('246','501','501','SA','128','1','26','1500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1500','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000177f');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('247','501','501','SA','129','1','10','6480','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'6480','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001780');");
        // This is the smallest line value in the set: 0.1 × 2 = 0.2.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('248','501','501','SA','129','2','6','0.1','2','2','0','6028',null,'0','0',null,'5000','0','0',null,'0.2','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001780');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('249','501','501','PU','99','1','10','5555.56','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'5555.56','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001622');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('250','501','501','PU','100','1','10','1956','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'1956','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001624');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('251','501','501','PU','101','1','26','5777.78','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'5777.78','1','d86bd5a0-26b6-11da-8177-525405f36e98-000016ff');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('252','501','501','SA','130','1','26','6500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'6500','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001b99');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('253','501','501','PU','102','1','26','5777.78','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'5777.78','1','d86bd5a0-26b6-11da-8177-525405f36e98-000016fe');");
        // This is the second line of PU 102, with the same item as srno 1 at a different rate.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('254','501','501','PU','102','2','26','5422.22','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'5422.22','1','d86bd5a0-26b6-11da-8177-525405f36e98-000016fe');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('255','501','501','SA','131','1','10','2200','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2200','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001781');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('256','501','501','SA','132','1','10','2500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2500','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001782');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('257','501','501','SA','133','1','26','11900','1','1','0','6027',null,'0','0',null,'5000','0','0',null,'11900','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001783');");
        // _id 258 and 260 are skipped. No row uses PU docno 104 or SA docno 134.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('259','501','501','PU','103','1','26','11900','1','1','0','5908',null,'0','0',null,'5000','0','0',null,'11900','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000162f');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('261','501','501','PU','105','1','26','10311.11','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'10311.11','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001700');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('262','501','501','SA','135','1','10','2500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'2500','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001784');");
        // This is the second line of SA 135, with a different item code from srno 1 but the same
        // od_sysid.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('263','501','501','SA','135','2','19','1500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1500','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001784');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('264','501','501','PU','106','1','19','1132.44','5','5','0','5906',null,'0','0',null,'5000','0','0',null,'5662.2','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001701');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('265','501','501','SA','136','1','26','9200','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'9200','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001785');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('266','501','501','PU','107','1','26','9500','1','1','0','5908',null,'0','0',null,'5000','0','0',null,'9500','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001b9b');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('267','501','501','SA','137','1','10','3100','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'3100','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001786');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('268','501','501','SA','138','1','10','1550','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1550','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001787');");
        // 1146.67 × 2 = 2293.34.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('269','501','501','PU','108','1','10','1146.67','2','2','0','5906',null,'0','0',null,'5000','0','0',null,'2293.34','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001629');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('270','501','501','SA','139','1','10','1800','7','7','0','6028',null,'0','0',null,'5000','0','0',null,'12600','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001bc4');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('271','501','501','PU','109','1','30','9250','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'9250','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001b43');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('272','501','501','SA','140','1','30','12000','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'12000','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001788');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('273','501','501','PU','110','1','26','5688.89','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'5688.89','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001702');");
        // This line matches srno 1 of PU 110 in every value except _id and od_srno. Those two
        // columns are the only way to tell the rows apart, so any de-duplication on the other
        // columns would merge them.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('274','501','501','PU','110','2','26','5688.89','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'5688.89','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001702');");
        // _id 276 is skipped.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('275','501','501','SA','141','1','1','10100','1','1','0','6027',null,'0','0',null,'5000','0','0',null,'10100','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001789');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('277','501','501','PU','111','1','1','10100','1','1','0','5908',null,'0','0',null,'5000','0','0',null,'10100','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000162b');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('278','501','501','PU','112','1','26','24000','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'24000','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001630');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('279','501','501','SA','143','1','26','28500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'28500','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000178a');");
        // 1555.56 × 2 = 3111.12.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('280','501','501','PU','113','1','10','1555.56','2','2','0','5906',null,'0','0',null,'5000','0','0',null,'3111.12','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000162c');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('281','501','501','PU','114','1','26','6311.11','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'6311.11','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001642');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('282','501','501','SA','144','1','19','1500','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1500','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000178c');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('283','501','501','SA','145','1','26','6800','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'6800','1','d86bd5a0-26b6-11da-8177-525405f36e98-000019e7');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('284','501','501','SA','146','1','19','1400','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1400','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000178d');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('285','501','501','SA','147','1','26','9200','1','1','0','6027',null,'0','0',null,'5000','0','0',null,'9200','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000178e');");
        // _id 286 is skipped. 3173.08 × 2 = 6346.16.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('287','501','501','PU','115','1','28','3173.08','2','2','0','5907',null,'0','0',null,'5000','0','0',null,'6346.16','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001641');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('288','501','501','PU','116','1','14','4355.56','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'4355.56','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001644');");
        // _id 289 and 290 are skipped, and no row uses PU docno 117 or SA docno 148.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('291','501','501','PU','118','1','28','3077','1','1','0','5907',null,'0','0',null,'5000','0','0',null,'3077','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001640');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('292','501','501','SA','149','1','10','2100','2','2','0','6028',null,'0','0',null,'5000','0','0',null,'4200','1','d86bd5a0-26b6-11da-8177-525405f36e98-0000178f');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('293','501','501','PU','119','1','10','1822.22','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'1822.22','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001631');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('294','501','501','SA','150','1','10','1450','1','1','0','6028',null,'0','0',null,'5000','0','0',null,'1450','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001790');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('295','501','501','PU','120','1','28','4567.32','1','1','0','5907',null,'0','0',null,'5000','0','0',null,'4567.32','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001632');");
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('296','501','501','PU','121','1','10','1644.44','1','1','0','5906',null,'0','0',null,'5000','0','0',null,'1644.44','1','d86bd5a0-26b6-11da-8177-525405f36e98-00001b70');");
        // This and the seven rows after it are the only rows that carry tax. For these rows:
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('297','501','501','PU','122','1','26','6311.11','5','5','0','5906',null,'0','0','0','6269','12.5','3944.44375',null,'31555.55','1','PU/122');");
        // 10100 × 12 = 121200 for od_value, and 12.5% of 121200 gives the 15150 stored in
        // od_taxamt.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('298','501','501','PU','123','1','1','10100','12','12','0','5906',null,'0','0','0','6269','12.5','15150',null,'121200','1','PU/123');");
        // 1644.44 × 10 = 16444.4, and 16444.4 × 12.5 / 100 = 2055.55 exactly, so no rounding is
        // involved here.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('299','501','501','PU','124','1','10','1644.44','10','10','0','5906',null,'0','0','0','6269','12.5','2055.55',null,'16444.4','1','PU/124');");
        // This is the only row taxed at 4 percent, and it has its own od_itgl / od_taxgl pair
        // ('6272' / '6271'). 1650 × 17 = 28050, and 28050 × 4 / 100 = 1122.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('300','501','501','PU','125','1','4','1650','17','17','0','6272',null,'0','0','0','6271','4','1122',null,'28050','1','PU/125');");
        // This is the first taxed sales row. Taxed sales rows use od_taxgl '6273', while the taxed
        // purchase rows use '6269' or '6271'. 14500 × 3 = 43500, and 12.5% of that is 5437.5.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('301','501','501','SA','151','1','26','14500','3','3','0','6031',null,'0','0','0','6273','12.5','5437.5',null,'43500','1','SA/151');");
        // This row has the same item, rate and tax percentage as SA 151 but twice the quantity.
        // Both od_value (87000) and od_taxamt (10875) double.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('302','501','501','SA','152','1','26','14500','6','6','0','6031',null,'0','0','0','6273','12.5','10875',null,'87000','1','SA/152');");
        // 18500 × 4 = 74000, and 74000 × 12.5 / 100 = 9250.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('303','501','501','SA','153','1','1','18500','4','4','0','6031',null,'0','0','0','6273','12.5','9250',null,'74000','1','SA/153');");
        // This taxed row keeps od_itgl '6028', the value most untaxed sales rows use, yet has the
        // taxed sales od_taxgl '6273'. 1450 × 5 = 7250, and 12.5% of 7250 is 906.25.
        db.execSQL("INSERT INTO m_order_detail(_id ,od_cocode,od_coyear,od_doctype,od_docno,od_srno,od_itcode,od_itrate,od_qty ,od_billedqty ,od_altqty ,od_itgl,od_glamount ,od_discperc ,od_discamt,od_taxid ,od_taxgl,od_taxperc ,od_taxamt ,od_taxname ,od_value,od_uom,od_sysid) VALUES ('304','501','501','SA','154','1','10','1450','5','5','0','6028',null,'0','0','0','6273','12.5','906.25',null,'7250','1','SA/154');");
    }

    // ------------------------------------------------------------------
    // Moved from AccountGroupSeeder.9.java
    /*
     * Inserts fixed master rows with hard-coded _id values, so a second run repeats the same ids. Each
     * execSQL runs on its own and throws on failure, so unless the caller wraps this in a transaction,
     * rows inserted before a failing statement stay.
     */
    // Seeds the default unit-of-measure and voucher master rows.
    public void seedDefaultData(SQLiteDatabase database) {
        // There is no column list, so the ten values bind by position. These statements break if
        // m_uom gains, loses or reorders a column.
        database.execSQL("INSERT INTO m_uom VALUES ('1','501','pcs','Pcs',null,null,'Yes',null,'501','0');");
        database.execSQL("INSERT INTO m_uom VALUES ('2','501','set','Set',null,null,'Yes',null,'501','0');");
        // Voucher types take _id 1 to 22 in alphabetical order, and all share '501' for vm_company
        // and vm_primary. Apart from the last row, each names itself as vm_parent.
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('1','501','Contra','Contra','Contra','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('2','501','Credit Note','Credit Note','Credit Note','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('3','501','Debit Note','Debit Note','Debit Note','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('4','501','Delivery Note','Delivery Note','Delivery Note','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('5','501','Indent','Indent','Indent','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('6','501','Journal','Journal','Journal','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('7','501','Memorandum','Memorandum','Memorandum','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('8','501','Payment','Payment','Payment','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('9','501','Physical Stock','Physical Stock','Physical Stock','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('10','501','Purchase','Purchase','Purchase','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('11','501','Purchase Order','Purchase Order','Purchase Order','501');");
        // Here vm_name and vm_parent differ from vm_reservedname, so a lookup by vm_reservedname
        // and one by vm_name will not match the same text.
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('12','501','PURCHASE QUOTQTION','Purchase Quotation','PURCHASE QUOTQTION','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('13','501','Quotation','Quotation','Quotation','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('14','501','Receipt','Receipt','Receipt','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('15','501','Receipt Note','Receipt Note','Receipt Note','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('16','501','Rejections In','Rejections In','Rejections In','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('17','501','Rejections Out','Rejections Out','Rejections Out','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('18','501','Reversing Journal','Reversing Journal','Reversing Journal','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('19','501','Sales','Sales','Sales','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('20','501','Sales Order','Sales Order','Sales Order','501');");
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('21','501','Stock Journal','Stock Journal','Stock Journal','501');");
        // This is the only row whose vm_parent names a different voucher type, Journal, rather
        // than itself. Its vm_reservedname is empty.
        database.execSQL("INSERT INTO m_vouchermaster ( _id ,vm_company , vm_name , vm_reservedname , vm_parent ,vm_primary)  VALUES ('22','501','Vat Adjustment','','Journal','501');");
    }
}
