/*
 * Reads and writes ledger rows in the m_ledger table of the app's SQLite database, mostly scoped
 * to one company id taken from the application's settings when the object is built. Most methods
 * assemble SQL text with a company filter appended and return an open Cursor that the caller owns
 * and must close. findOrCreateLedger chains a name lookup, a group lookup through M_Group, a tax
 * classification lookup or insert, and saveLedger's insert-or-update. deleteLedger refuses while
 * other tables still reference the ledger, and loadGroupPath refills the PATH table with one group
 * and the groups linked under it.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

/**
 * Built directly with a Context rather than by the platform; its query methods open the writable
 * database through the shared helper and rely on the company filter strings set in the
 * constructor.
 */
public class M_Ledger extends Application {
    /**
     * Holds the last where clause built by getLedgerGroupId; no other method reads or sets it.
     */
    String ledgerWhere;
    /**
     * Static, so each new instance replaces the context that all instances pass to the helper
     * tables they create.
     */
    public static Context context;
    private MAccountsDbHelper dbHelper;
    /**
     * Reassigned from the helper at the start of almost every method, so no method depends on an
     * earlier call having opened it.
     */
    SQLiteDatabase database;
    /**
     * Column list for the query in getLedgerGroupId; only led_group is read from it there.
     */
    String[] columns = {"_id", "led_company",
            "led_name", "led_group", "led_subledger",
            "led_address", "led_address1", "led_address2",
            "led_pincode", "led_vatno","reserved_name"};
    /**
     * Both start at 0 and are then read from the settings bundle, where a missing key also yields
     * 0.
     */
    int companyId,year;
    int primaryId;
    /**
     * companyCondition and companyCheck are the same led_company filter with different spacing,
     * built once in the constructor, so a later change of company in the settings is not seen by
     * this instance.
     */
    String companyCondition;
    String companyCheck;
    M_Accounts accounts;
    public M_Ledger(Context mContext) {
        super();
        M_Ledger.context = mContext;
        companyId = 0;
        year = 0;
        primaryId = 0;
        dbHelper = MAccountsDbHelper.getInstance(M_Ledger.context);
        // The application context must be an M_Accounts, or this cast throws ClassCastException.
        accounts = (M_Accounts) mContext.getApplicationContext();
        Bundle settings = accounts.toBundle();
        companyId = settings.getInt("COMPANY");
        year = settings.getInt("YEAR");
        primaryId = settings.getInt("PRIMARY");
        // Every filter therefore uses the primary id: settings with COMPANY 5 and PRIMARY 2 leave
        // companyId at 2 and build companyCondition "(led_company='2')".
        if(companyId != primaryId)companyId = primaryId;
        companyCondition = "(" + "led_company" + "=" + "'" + companyId + "'" + ")";
        companyCheck = " ( " + "led_company" + " ='" + companyId + "')";
    }
    // Returns -1 when the ledger is still referenced or has an opening balance, 1 when deleted
    public long deleteLedger(long tabId) {
        long x = 0;
        AppUtils appUtils = new AppUtils(context);
        M_OPBalance oPBalance = new M_OPBalance(context);
        database = dbHelper.getWritableDatabase();
        // Each check counts rows of another table that point at this ledger; the first non-zero
        // count returns -1 before anything is deleted.
        int reccnt = appUtils.countRows("txn_details","tr_glcode",(int)tabId);
        if(reccnt>0)return -1;
        reccnt = appUtils.countRows("m_discount","disc_account",(int)tabId);
        if(reccnt>0)return -1;
        reccnt = appUtils.countRows("m_taxmaster","tax_account",(int)tabId);
        if(reccnt>0) return -1;
        reccnt = appUtils.countRows("m_expenses","exp_account",(int)tabId);
        if(reccnt>0) return -1;
        // Only the first opening balance row is read; a positive debit or credit there blocks the
        // delete, while zeros fall through.
        Cursor cx = oPBalance.getRowsByGlCode((int)tabId);
        if(cx.moveToFirst())
        {
            Double debit = cx.getDouble(cx.getColumnIndex("op_debit"));
            Double credit = cx.getDouble(cx.getColumnIndex("op_credit"));
            cx.close();
            if(debit >0 || credit > 0)return -1;
        }
        cx.close();
        if(x != -1) {
            // The delete matches _id alone without the company filter, and the number of rows
            // removed is not checked, so 1 comes back even when no row had this id.
            String where = "_id" + " = " + "'" + tabId + "'";
            database.delete("m_ledger", where, null);
            x = 1;
        }
        return x;
    }
    /**
     * Inserts when cv's _id is 0 and updates that row otherwise, returning the row id in both
     * cases. cv must contain _id; without it getAsLong returns null and unboxing throws.
     */
    public long saveLedger(ContentValues cv) {
        long id;
        database = dbHelper.getWritableDatabase();
        id = cv.getAsLong("_id");
        if (id == 0) {
            // A null _id leaves the key for SQLite to assign; insert returns the new row id, or -1
            // if the insert fails.
            cv.put("_id", (String) null);
            id = database.insert("m_ledger", null, cv);
        } else {
            // The update returns the caller's id whether or not a row with that id existed.
            String where = "_id" + " =" + id;
            database.update("m_ledger", cv, where, null);
        }
        return id;
    }

    /**
     * Returns the id of the ledger named fldName in the current company, creating it when absent.
     * fldGroup "Duties & Taxes" makes a VAT tax ledger and "PUSA" an account ledger, while
     * fldnType "SA" or "PU" picks the sales or purchase side. A new tax or PUSA ledger gets a tax
     * classification named from the rate, created when missing. Returns 0 when no ledger is found
     * and the trimmed name is empty.
     */
    public long findOrCreateLedger(String fldName, String fldGroup, String fldnType,Double frateOfVat ) {
        long glCode = 0;
        String fldRs = "";
        long fldTaxId = 0;
        long fldGroupId = 0;
        M_Group groupTable = new M_Group(context);
        ContentValues cv = new ContentValues();
        // fldGroup and fldnType are compared with equals below, so neither may be null.
        fldGroup = fldGroup.trim();
        // The lookup uses the trimmed name, matching the stored name, which is trimmed before saving.
        Cursor cx = getLedgerByName(fldName.trim());
        if(cx.moveToFirst()) {
            glCode = cx.getLong(cx.getColumnIndex("_id"));
            cx.close();
        } else {
            cx.close();
            // Only these two groups set led_ismaccounts: tax ledgers get XS or XP by type, which
            // getLedgersByType filters on, and PUSA gets Y, which getAccountLedgers filters on.
            if(fldGroup.equals("Duties & Taxes")){
                cv.put("led_taxtype","VAT");
                cv.put("led_basictaxtypeduty","On VAT Rate");
                if(fldnType.equals("SA")) {
                    cv.put("led_ismaccounts", "XS");
                } else if (fldnType.equals("PU")) {
                    cv.put("led_ismaccounts", "XP");
                }
            } else if(fldGroup.equals("PUSA")) {
                cv.put("led_ismaccounts", "Y");
            }
            // A tax ledger goes into the Duties & Taxes group; any other goes into Purchase
            // Accounts for PU or Sales Accounts for SA, and any other type leaves the group id at
            // 0.
            if (fldGroup.equals("Duties & Taxes")) {
                fldGroupId = groupTable.findGroupIdByName(fldGroup);
            } else if (fldnType.equals("PU")){
                fldGroupId = groupTable.findGroupIdByName("Purchase Accounts");
            } else {
                if(fldnType.equals("SA")) {
                    fldGroupId = groupTable.findGroupIdByName("Sales Accounts");
                }
            }
            // The classification name joins the rate as a Double: SA with 5.0 gives "Output Tax @
            // 5.0", and every type other than SA gives "Input Tax @ 5.0".
            if(fldnType.equals("SA")){
                fldRs = "Output Tax @ "+frateOfVat;
            } else {
                fldRs = "Input Tax @ "+frateOfVat;
            }
            // Ledgers in other groups skip the classification and keep led_taxid 0.
            if (fldGroup.equals("Duties & Taxes") | fldGroup.equals("PUSA")) {
                M_TaxClassification mTaxClassification = new M_TaxClassification(context);
                // A returned _id of 0 is taken to mean no classification has that name; one is
                // then saved with _id 0 and the id returned by save is kept.
                fldTaxId = mTaxClassification.getByName(fldRs).getLong("_id");
                if(fldTaxId == 0) {
                    ContentValues taxClassValues = new ContentValues();
                    taxClassValues.put("_id", 0);
                    taxClassValues.put("tc_name",fldRs);
                    taxClassValues.put("tc_taxtype","VAT");
                    taxClassValues.put("tc_subtaxtype","VAT");
                    taxClassValues.put("tc_rateofvat",frateOfVat);
                    taxClassValues.put("is_maccounts","Y");
                    taxClassValues.put("tc_issales","Y");
                    fldTaxId = mTaxClassification.save(taxClassValues);
                }
            }
            // The stored led_name and reserved_name are the trimmed name, matching the trimmed
            // lookup above.
            fldName = fldName.trim();
            cv.put("_id", 0);
            cv.put("led_company", companyId);
            cv.put("led_name", fldName);
            cv.put("reserved_name", fldName);
            cv.put("led_group", fldGroupId);
            cv.put("led_primary", primaryId);
            cv.put("led_subledger", "N");
            cv.put("led_taxid",fldTaxId);
            cv.put("led_taxrate",frateOfVat);
            // An empty trimmed name skips the insert, so glCode stays 0.
            if (fldName.length() > 0) {
                glCode = saveLedger(cv);
            }
        }
        return glCode;
    }

    /**
     * Joins each ledger to its group, keeps rows where both the ledger and the group belong to
     * companyId, and sorts by ledger name.
     */
    public Cursor getLedgerList() {
        database = dbHelper.getWritableDatabase();
        String query = " SELECT a.*,b.group_name  FROM m_ledger a , m_group b " +
                " WHERE a.led_group = b._id ";
        query = query + " AND " + companyCondition;
        query = query + " AND " + "group_company" + " ='" + companyId + "'";
        query = query + " order by a.led_name";
        return database.rawQuery(query,null);
    }
    public Cursor getLedgerHelpByGlcode(long fldGlCode,long fldSlCode) {
        database = dbHelper.getWritableDatabase();
        String where = companyCondition + " AND (" + "glcode" + " =" + fldGlCode + ")";
        String query = "SELECT * FROM ledger_help ";
        query = query + " WHERE " + where;
        return database.rawQuery(query,null);
    }
    /**
     * "Sales" selects XS ledgers and any other string selects XP ledgers; no ordering is applied.
     */
    public Cursor getLedgersByType(String fldType) {
        database = dbHelper.getWritableDatabase();
        String query = " SELECT a.*,b.group_name  FROM m_ledger a , m_group b " +
                " WHERE a.led_group = b._id ";
        query = query + " AND " + companyCondition;
        query = query + " AND " + "group_company" + " ='" + companyId + "'";
        if(fldType.equals("Sales")) {
            query = query + " AND " + "led_ismaccounts" + "='XS'";
        } else {
            query = query + " AND " + "led_ismaccounts" + "='XP'";
        }
        return database.rawQuery(query,null);
    }
    /**
     * Matches names starting with search, since LIKE gets a trailing %, so % or _ inside search
     * also act as wildcards. Every row gets sort_order '2', so the order falls to the name.
     */
    public Cursor searchLedgerHelp(String search,String all) {
        String query;
        database = dbHelper.getWritableDatabase();
        query = "SELECT _id,a.name name,glcode,slcode,group_internal,'2' sort_order " +
                " FROM ledger_help a " +
                "WHERE  a.name like ?";
        query = query + " AND " + companyCheck;
        query = query + " ORDER BY sort_order,a.name";
        return database.rawQuery(query,new String[]{search + "%"});
    }

    /**
     * Same join and company filter as getLedgerList, narrowed to ledgers marked led_ismaccounts
     * 'Y', such as PUSA ledgers from findOrCreateLedger and the reserved ledgers created below.
     */
    public Cursor getAccountLedgers() {
        database = dbHelper.getWritableDatabase();
        String query = " SELECT a.*,b.group_name  FROM m_ledger a , m_group b " +
                " WHERE a.led_group = b._id ";
        query = query + " AND " + companyCondition;
        query = query + " AND " + "group_company" + " ='" + companyId + "'";
        query = query + " AND " + "led_ismaccounts" + "='Y'";
        query = query + " order by a.led_name";
        return database.rawQuery(query,null);
    }


    /**
     * Returns at most the row with this id, and none when it belongs to another company.
     */
    public Cursor getLedgerById(long cmbCode) {
        database = dbHelper.getWritableDatabase();
        String where = companyCondition + " AND (" + "_id" + " =" + cmbCode + ")";
        String query = "SELECT * FROM m_ledger ";
        query = query + " WHERE " + where;
        return database.rawQuery(query,null);
    }

    /**
     * fldType is a group name; returns every ledger whose group, within companyId, has the named
     * group as its group_root. The ledger's own led_company is not checked here.
     */
    public Cursor getLedgersByGroupName(String fldType) {
        database = dbHelper.getWritableDatabase();
        M_Group groupTable = new M_Group(context);
        String query = "";
        long groupCode = groupTable.findGroupIdByName(fldType);
        query = " SELECT * from m_ledger " +
               " WHERE led_group in " +
               " (SELECT _id from m_group " +
                  "  WHERE group_company = " + companyId +
                  " AND group_root = " + groupCode + ")";
        return database.rawQuery(query,null);
    }

    /**
     * "SD" or "SC" adds a group_internal filter of the same value; any other type searches all
     * help rows. For example ("ab","SD") matches SD rows whose name starts with ab. Results are
     * unordered.
     */
    public Cursor searchLedgerHelpByType(String search,String internal_type) {
        String query;
        database = dbHelper.getWritableDatabase();
        query = "SELECT _id,a.name name,glcode,slcode,group_internal " +
                " FROM ledger_help a WHERE ";
        if (internal_type.equals("SD")) {
                query = query + " group_internal ='SD' AND ";
        } else {
            if(internal_type.equals("SC")){
                query = query + " group_internal ='SC' AND ";
            }
        }
        query = query + " a.name like ?";
        query = query + " AND " + companyCheck ;
        return database.rawQuery(query,new String[]{search + "%"});
    }

    /**
     * Returns the led_group of the ledger, or 0 when no row with that id exists in the company.
     */
    public long getLedgerGroupId(long ledgerId) {
        database = dbHelper.getWritableDatabase();
        ledgerWhere = companyCondition + " AND " + "_id" + " ='" + ledgerId + "'";
        Cursor cx = database.query("m_ledger",columns,ledgerWhere,null,
                null,null,null);
        long groupId = 0;
        if(cx.moveToFirst()) {
            groupId = cx.getLong(cx.getColumnIndex("led_group"));
        }
        cx.close();
        return groupId;
    }
    /**
     * Lists ledgers flagged led_subledger 'Y' whose group maps to a primary_group type other than
     * B or C with pg_primary equal to companyId, sorted by name.
     */
    public Cursor getSubledgerList() {
    String query = " SELECT a._id,a.led_company,a.led_name,a.led_group,a.led_subledger,c.pg_Desc " +
            " FROM m_ledger a , m_group b , primary_group c " +
            " WHERE a.led_group = b._id " +
            "and b.group_internal = c.pg_type " +
            "and (c.pg_type NOT IN ('B','C')) " +
            "AND  a.led_subledger = 'Y' " +
            "and c.pg_primary "  + "=" + "'" + (companyId) + "' ";

    query = query + " AND " + companyCheck ;
    query = query + " order by a.led_name";
    database = dbHelper.getWritableDatabase();
    return database.rawQuery(query,null);
}

    public Cursor searchLedgers(String search) {
        database = dbHelper.getWritableDatabase();
        String query = " SELECT a.*,b.group_name,a._id as glcode,0 as slcode  FROM m_ledger a , m_group b " +
                " WHERE a.led_group = b._id " +
                "AND a.led_name like ?";
        query = query + " AND " + companyCondition;
        query = query + " AND " + "group_company" + " ='" + companyId + "'";
        query = query + " order by a.led_name";
        return database.rawQuery(query,new String[]{search + "%"});
    }

    /**
     * Returns the id of the ROUNDED OFF ledger, inserting it under the Indirect Expenses group
     * when absent. The parameter primaryId shadows the field: it fills led_company and the
     * lookups, while led_primary takes this.primaryId.
     */
    public long getOrCreateRoundOff(long primaryId) {
        database = dbHelper.getWritableDatabase();
        long glCode = 0;
        // The group may belong to primaryId either as its company or as its primary; only the
        // first match is used.
        String whereClause = " SELECT * from m_group WHERE reserved_name = 'Indirect Expenses' " +
                             "and (group_company ='" + primaryId + "' OR " +
                             "group_primary = '" + primaryId + "')";
        Cursor cx = database.rawQuery(whereClause,null);
        // A row is inserted when the Indirect Expenses group is found and the company given has
        // no "ROUNDED OFF" ledger yet.
        Cursor existing = database.rawQuery("SELECT _id FROM m_ledger WHERE Trim(UPPER(led_name)) = 'ROUNDED OFF' AND led_company = ?",
                new String[]{String.valueOf(primaryId)});
        boolean exists = existing.moveToFirst();
        existing.close();
        if(!exists && cx.moveToFirst()) {
                long indirectId = cx.getLong(cx.getColumnIndex("_id"));
                // For example parameter 3, group id 12 and field primaryId 3 give VALUES
                // (3,'ROUNDED OFF','ROUNDED OFF',12,'N',3,'Y').
                String values = "(" + primaryId + ",'ROUNDED OFF','ROUNDED OFF'," + indirectId + ",'N'," + this.primaryId + ",'Y')";
                String sql = "INSERT INTO M_LEDGER (led_company,led_name,reserved_name,led_group,led_subledger,led_primary,led_ismaccounts) VALUES ";
                sql = sql + values;
                database.execSQL(sql);
        }
        if(cx != null)cx.close();
        // The result is read back by name within companyId, so it is 0 when no group was found
        // or the insert went to another company.
        cx = getLedgerByName("ROUNDED OFF");
        if(cx.moveToFirst()) {
            glCode = cx.getLong(cx.getColumnIndex("_id"));
        }
        cx.close();
        return glCode;
    }

    /**
     * Lists ledgers whose group maps to primary_group type B or C, ordered by name; unlike
     * getSubledgerList there is no pg_primary condition.
     */
    public Cursor getBankCashLedgers() {
        String query = " SELECT a._id,a.led_company,a.led_name,a.led_group,a.led_subledger,c.pg_Desc " +
                " FROM m_ledger a , m_group b , primary_group c " +
                " WHERE a.led_group = b._id " +
                "and b.group_internal = c.pg_type " +
                "and (c.pg_type ="+ "'B'" + " or " + "c.pg_type" + " = 'C')";
        query = query + " AND " + companyCheck ;
        query = query + " order by a.led_name";
        database = dbHelper.getWritableDatabase();
        return database.rawQuery(query,null);
    }

    /**
     * Joins on group_type rather than group_internal as the other primary_group queries do,
     * returns the address and VAT columns, and matches names by prefix.
     */
    public Cursor searchLedgerDetails(String search) {
        database = dbHelper.getWritableDatabase();
        String query = " SELECT a._id _id,a.led_name name,a.led_group led_group ,a.led_subledger led_subledger," +
                "c.pg_Desc, " +
                "   a.led_address ,a.led_address1,a.led_address2,a.led_pincode,  a.led_vatno " +
                " FROM m_ledger a , m_group b , primary_group c " +
                " WHERE a.led_group = b._id " +
                "and b.group_type = c.pg_type "
                + " AND  " + "c.pg_primary" + " ='" + (companyId) + "' AND ";
        query = query + " led_name like ? ";
        query = query + " AND " + companyCheck;
        query = query + " order by a.led_name ";
        database = dbHelper.getWritableDatabase();
        return database.rawQuery(query,new String[]{search + "%"});
    }

    /**
     * Inserts a new Stock-in-Hand ledger on every call, with no check for an existing one, and
     * returns saveLedger's id.
     */
    public long createStockInHand(){
        String fldName = "Stock-in-Hand";
        M_Group groupTable = new M_Group(context);
        long groupId = groupTable.findGroupIdByName(fldName);
        ContentValues cv = new ContentValues();
        cv.put("_id", 0);
        cv.put("led_company", companyId);
        cv.put("led_name", fldName);
        cv.put("reserved_name", fldName);
        cv.put("led_group", groupId);
        cv.put("led_primary", primaryId);
        cv.put("led_subledger", "N");
        cv.put("led_ismaccounts","Y");
        return saveLedger(cv);
    }
    /**
     * Compares the uppercased argument with the trimmed, uppercased stored name, so "cash" matches
     * a stored " Cash ", but the argument itself is not trimmed: " cash" finds nothing.
     */
    public Cursor getLedgerByName(String fldName) {
        database = dbHelper.getWritableDatabase();
        fldName = fldName.toUpperCase();
        String query = " SELECT * FROM m_ledger" +
                " WHERE Trim(UPPER("  + "led_name" + ")) =?";
        query = query + " AND " + companyCondition ;
        database = dbHelper.getWritableDatabase();
        return database.rawQuery(query,new String[]{fldName.toUpperCase()});
    }

    /**
     * Works like createStockInHand for the Profit & Loss A/c ledger: a fresh insert on each call.
     */
    public long createProfitLoss() {
        String fldName = "Profit & Loss A/c";
        M_Group groupTable = new M_Group(context);
        long groupId = groupTable.findGroupIdByName(fldName);
        ContentValues cv = new ContentValues();
        cv.put("_id", 0);
        cv.put("led_company", companyId);
        cv.put("led_name", fldName);
        cv.put("reserved_name", fldName);
        cv.put("led_group", groupId);
        cv.put("led_primary", primaryId);
        cv.put("led_subledger", "N");
        cv.put("led_ismaccounts","Y");
        return saveLedger(cv);
    }
    /**
     * Exact, case-sensitive match on reserved_name within the company; the create methods here set
     * it equal to led_name.
     */
    public Cursor getLedgerByReservedName(String reservedName) {
        database = dbHelper.getWritableDatabase();
        String query = " SELECT * FROM m_ledger" +
                " WHERE "  + "reserved_name" + "=?";
        query = query + " AND " + companyCondition ;
        database = dbHelper.getWritableDatabase();
        return database.rawQuery(query,new String[]{reservedName});
    }

    /**
     * Prefix search over help rows whose group_internal is neither B nor C, ordered by name.
     */
    public Cursor searchNonBankLedgerHelp(String search) {
        database = dbHelper.getWritableDatabase();
        String query = "SELECT _id,a.name name,glcode,slcode,group_internal " +
                " FROM ledger_help a WHERE ";

        query = query + " a.group_internal not in ('B','C') AND  a.name like ?";
        query = query + " AND " + companyCheck ;
        query = query + " Order by a.name";
        return database.rawQuery(query,new String[]{search + "%"});
    }
    /**
     * Prefix search over all help rows of the company, ordered by name.
     */
    public Cursor searchLedgerHelpAll(String search) {
        database = dbHelper.getWritableDatabase();
        String query = "SELECT _id,a.name name,glcode,slcode,group_internal " +
                " FROM ledger_help a WHERE " +
                " a.name like ?";

        query = query + " AND " + companyCheck ;
        query = query + " ORDER BY a.name";
        return database.rawQuery(query,new String[]{search + "%"});
    }

    /**
     * The prefix-search form of getSubledgerList, with the same group, subledger and pg_primary
     * conditions.
     */
    public Cursor searchSubledgers(String search) {
        String query = " SELECT a._id,a.led_company,a.led_name,a.led_group,a.led_subledger,c.pg_Desc " +
                " FROM m_ledger a , m_group b , primary_group c " +
                " WHERE a.led_group = b._id " +
                "and b.group_internal = c.pg_type " +
                "and (c.pg_type NOT IN ('B','C')) "+
                "AND  a.led_subledger = 'Y' " +
                "AND c.pg_primary"  + " ='" + (companyId) + "' AND ";
        query = query + " led_name like ? ";
        query = query + " AND " + companyCheck ;
        query = query + " order by a.led_name";
        database = dbHelper.getWritableDatabase();
        return database.rawQuery(query,new String[]{search + "%"});
    }

    /**
     * Prefix search limited to help rows with group_internal B or C, ordered by name.
     */
    public Cursor searchBankCashLedgerHelp(String search) {
        database = dbHelper.getWritableDatabase();
        String query = "SELECT _id,a.name name,glcode,slcode,group_internal " +
                " FROM ledger_help a WHERE " +
                " a.group_internal "
                + " in ('B','C') AND " +
                " a.name like ?";

        query = query + " AND " + companyCheck ;
        query = query + " order by a.name";
        return database.rawQuery(query,new String[]{search + "%"});
    }
    /**
     * Fills PATH with the named group and the groups whose group_parent or group_root is that
     * group, all within companyId, and returns whether the name was found.
     */
    public boolean loadGroupPath(String fldGroup){
        long groupCode = 0;
        boolean exists = false;
        fldGroup = fldGroup.toUpperCase();
        database = dbHelper.getWritableDatabase();
        // PATH is cleared first, so it holds only the result of the latest call.
        database.execSQL("DELETE FROM PATH");
        String query = "SELECT _id from m_group " +
                " WHERE group_company = " + companyId + "  AND upper(group_name) =?";
        Cursor cx = database.rawQuery(query,new String[]{fldGroup});
        // Names are compared in upper case on both sides; with several matches the first is used.
        if(cx.moveToFirst()) {
            exists = true;
            groupCode = cx.getLong(cx.getColumnIndex("_id"));
        }
        cx.close();
        // If the name was not found, groupCode stays 0 and the insert still runs, copying rows
        // whose parent, root or id is 0.
        query = "INSERT INTO PATH " +
                "SELECT group_company,_id,group_parent,group_root " +
                "FROM m_group a" +
                "   WHERE a.group_company = " + companyId + " and ( a.group_root = " + groupCode + " or a.group_parent = " + groupCode + " or a._id = " + groupCode + ")";
        database.execSQL(query);
        return exists;
    }
}
