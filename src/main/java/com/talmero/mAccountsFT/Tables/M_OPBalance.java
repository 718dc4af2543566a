/*
 * Reads and writes m_opbalance rows for the company and year taken from the M_Accounts bundle when
 * the object is built, and every read of m_opbalance adds that company/year filter. Each save sets
 * is_openingstock by walking the ledger's group chain in m_ledger and m_group, looking for a
 * STOCK-IN-HAND reserved name. getClosingBalance adds transaction totals from Txn_Details up to a
 * date to one row's stored debit and credit, then nets them so only one side holds the balance.
 * Methods that return a Cursor leave it open for the caller to close.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

/**
 * Extends Application but is created with new from a Context, and the constructor needs that
 * context's application object to be an M_Accounts.
 */
public class M_OPBalance extends Application{
    SQLiteDatabase database;
    private MAccountsDbHelper dbHelper;
    /**
     * Static, so each construction overwrites it for every instance; getClosingBalance passes it
     * to Txn_Details.
     */
    public static Context appContext;
    M_Accounts accounts;
    String defaultFlag="N";
    int companyCode,yearCode;
    String fromDate,toDate;
    /**
     * SQL fragment fixed in the constructor from COMPANY and YEAR, so only a new instance sees a
     * changed company or year.
     */
    String companyYearFilter;
    String[] columnNames = {
            "_id",
            "op_cocode",
            "op_coyear",
            "op_glcode",
            "op_slcode",
            "op_debit",
            "op_credit",
            "is_openingstock"
    };
    public M_OPBalance(Context context){
        // getInstance is static, so calling it through the still-null field is resolved at compile
        // time and does not throw.
        dbHelper = dbHelper.getInstance(context);
        appContext = context;
        // Throws ClassCastException if the application object is not an M_Accounts.
        this.accounts =  (M_Accounts)context.getApplicationContext();
        Bundle accountBundle = accounts.toBundle();
        companyCode = accountBundle.getInt("COMPANY");
        yearCode = accountBundle.getInt("YEAR");
        fromDate = accountBundle.getString("FROM_DATE");
        toDate = accountBundle.getString("TO_DATE");
        // For company 2 and year 5 this gives " (op_cocode='2' AND op_coyear='5')", which the
        // queries below add to their WHERE clauses.
        companyYearFilter = " (op_cocode='"+companyCode+ "' AND op_coyear='"+ yearCode + "')";
    }
    /**
     * Deletes by _id alone, with no company/year condition.
     */
    public long deleteById(long txnId){
       database = dbHelper.getWritableDatabase();
        String where = "_id ='"+txnId+"'";
        database.delete("m_opbalance",where, null);
        return 1;
    }
    /**
     * opBalance must hold _id and op_glcode: if one is missing, getAsLong returns null and
     * unboxing it throws NullPointerException. An _id of 0 inserts a new row and any other value
     * updates that row; the method returns the insert's row id (-1 on failure) or the count of
     * updated rows.
     */
    public long saveBalance(ContentValues opBalance){
        database = dbHelper.getWritableDatabase();
        long opId = opBalance.getAsLong("_id");
        long result=0;
        // The stock flag is worked out again on every save and overwrites any is_openingstock
        // value the caller put in.
        boolean isStock = isUnderStockInHand(opBalance.getAsLong("op_glcode"));
        opBalance.put("is_openingstock",(isStock?"Y":"N"));
        if(opId==0){
            // Replaces 0 with null so the insert does not write 0 as the key.
            opBalance.put("_id",(String)null);
            result = database.insert("m_opbalance", null, opBalance);
        }else{
            String where = "_id =" +opId;
            result = database.update("m_opbalance", opBalance, where, null);
        }
        // Empties the caller's ContentValues, so it cannot be passed to another save afterwards.
        opBalance.clear();
        return result;
    }

    /**
     * Returns one row per op_glcode with rounded debit and credit sums and the ledger name, sorted
     * by led_name, and skips rows with neither side above zero. SQLite allows bare columns in
     * GROUP BY, so _id and op_slcode come from one row of each group.
     */
    public Cursor getLedgerBalances(){
        database = dbHelper.getWritableDatabase();
       String sql = " SELECT a._id,a.op_glcode,a.op_slcode,round(sum(op_debit),2) round_debit , "+
                    "round(sum(op_credit),2) round_credit,b.led_name,b.led_subledger "+
                    " FROM M_OPBALANCE a, M_LEDGER b "+
                    " WHERE a.op_glcode = b._id  AND "+
                     companyYearFilter+
                    " AND (op_debit > 0  OR op_credit > 0) "+
                    " GROUP BY a.op_glcode"+
                    " order by b.led_name ";
        Cursor cursor = database.rawQuery(sql, null);
        return cursor;
    }

    /**
     * Returns every row of one ledger in the current company/year whose gl and sl codes both match
     * a customer, with cm_name added; the inner join drops rows that have no matching customer.
     */
    public Cursor getRowsWithCustomerName(int glCode){
        database = dbHelper.getWritableDatabase();
        String sql = " SELECT a.*,b.cm_name "+
                     " FROM m_opbalance a, m_customer_master b "+
                    " where a.op_glcode = b.cm_glcode "+
                     " AND a.op_slcode = b.cm_slcode"+
                     " AND  a.op_glcode ='"+ glCode + "' AND "+
                     companyYearFilter;

        Cursor cursor = database.rawQuery(sql, null);
        return cursor;
    }

    /**
     * The party rows of one ledger whose customer name starts with partyName.
     */
    public Cursor search(int glCode, String partyName){
        database = dbHelper.getWritableDatabase();
        String sql = " SELECT a.*,b.cm_name FROM m_opbalance a, m_customer_master b"+
                     " where a.op_glcode = b.cm_glcode AND a.op_slcode = b.cm_slcode"+
                     " AND a.op_glcode = ? AND b.cm_name like ? AND (op_cocode = ? AND op_coyear = ?)";
        // partyName + "%" gives a prefix LIKE match, and any % or _ inside partyName also acts as
        // a wildcard.
        return database.rawQuery(sql, new String[]{String.valueOf(glCode), partyName + "%",
                String.valueOf(companyCode), String.valueOf(yearCode)});
    }

    /**
     * Selects the rows of one ledger code within the current company and year.
     */
    public Cursor getRowsForGlAccount(long glCode, long slCode){
       database = dbHelper.getWritableDatabase();
       String sql = "SELECT * FROM m_opbalance WHERE op_glcode ='"+glCode+"' ";
        sql+=" AND "+companyYearFilter;
       Cursor cursor = database.rawQuery(sql,null);
        return cursor;
    }

    /**
     * Returns the same per-ledger sums as getLedgerBalances plus Balance, the debit sum minus the
     * credit sum. "DR" keeps positive balances and any other value keeps negative ones, so a zero
     * balance appears in neither list. Example: debits 500.00 and credits 200.00 give Balance
     * 300.00, which is returned only for DR.
     */
    public Cursor getBalancesByType(String drOrCr) {
        database = dbHelper.getWritableDatabase();

        String sql = " SELECT a._id,a.op_glcode,a.op_slcode,round(sum(op_debit),2) round_debit , "+
                "round(sum(op_credit),2) round_credit"+
                ", Round(round(sum(op_debit),2) - round(sum(op_credit),2),2) Balance"+", "+
                "b.led_name name,"+
                "b.led_subledger "+
                " FROM M_OPBALANCE a, M_LEDGER b "+
                " WHERE a.op_glcode = b._id  AND "+
                companyYearFilter+
                " AND (op_debit > 0  OR op_credit > 0) ";

                sql+= " GROUP BY a.op_glcode ";
                // drOrCr must not be null, and equals is case-sensitive, so "dr" selects the
                // credit list.
                if(drOrCr.equals("DR")){
                    sql+= " HAVING Balance > 0 ";
                }else{
                    // SQLite matches names without regard to case, so balance refers to the
                    // Balance alias.
                    sql+= " HAVING balance < 0 ";
                }
                sql+= " ORDER BY b.led_name ";

        Cursor cursor = database.rawQuery(sql, null);
        return cursor;
    }

    /**
     * Returns a Bundle with op_debit, op_credit and the row's _id (0 when no row matches).
     * Example: a stored debit of 100 plus transaction totals of 50 debit and 200 credit give 150
     * against 200, which comes back as op_credit 50 and op_debit 0.
     */
    public Bundle getClosingBalance(long glCode, long slCode,String todate) {
        database = dbHelper.getWritableDatabase();
        Double totDebit = 0.0,totCredit = 0.0,opDebit=0.0,opCredit=0.0,closeDebit = 0.0,closeCredit=0.0;
        Cursor cs;
        Bundle totalBundle;
        int rowId = 0;
        String sql = "SELECT _id, op_cocode,op_coyear,op_glcode, op_slcode, "+
                                 "Round(op_debit,2) as op_debit,"+
                                 "Round(op_credit,2) as op_credit ,"+
                                 "is_openingstock"+
                     " FROM m_opbalance"+
                     " WHERE op_glcode ='"+glCode+"' AND "+
                                 "op_slcode='"+slCode+"'";
                sql+=" AND "+companyYearFilter;

       cs = database.rawQuery(sql, null);

        // Only the first matching row is read; when there is no row, the stored amounts stay 0.
        if(cs.moveToFirst()){

            rowId = cs.getInt(cs.getColumnIndex("_id"));
            opDebit   = cs.getDouble(cs.getColumnIndex("op_debit"));
            opCredit  = cs.getDouble(cs.getColumnIndex("op_credit"));
        }
        cs.close();
        // When todate equals the period's FROM_DATE, no transaction totals are fetched and the
        // stored amounts are netted alone; todate must not be null.
        if(!todate.equals(fromDate)){
            // The cursor is read for DEBIT_TOTAL and CREDIT_TOTAL, and the totals are requested by
            // glCode and date only.
            cs = new Txn_Details(appContext).getLedgerTotals(glCode,todate);
        }else{
            cs = null;
        }
       // A null cursor from getLedgerTotals also leaves both totals at 0.
       if(cs!=null){
            if(cs.moveToFirst()){
                totDebit = cs.getDouble(cs.getColumnIndex("DEBIT_TOTAL"));
                totCredit = cs.getDouble(cs.getColumnIndex("CREDIT_TOTAL"));
            }
            cs.close();
        }else{
            totDebit = 0.0;
            totCredit = 0.0;
        }
        closeDebit = opDebit + totDebit;
        closeCredit= opCredit + totCredit;
        // Net the totals so that only one side carries the balance
        if(closeDebit-closeCredit > 0){
            closeDebit -= closeCredit;
            closeCredit = 0.0;
        }else{
            // Equal totals take this branch, so both sides end up 0.
            closeCredit -= closeDebit;
            closeDebit = 0.0;
        }
        totalBundle = new Bundle();
        totalBundle.putDouble("op_debit",closeDebit);
        totalBundle.putDouble("op_credit",closeCredit);
        totalBundle.putInt("_id",rowId);
        return totalBundle;
    }

    /**
     * Returns the same rows as getRowsForGlAccount, taking the ledger code as an int.
     */
    public Cursor getRowsByGlCode(int glCode){
       database = dbHelper.getWritableDatabase();
       String sql = "SELECT * FROM m_opbalance WHERE op_glcode ='"+glCode+"' ";
              sql+= " AND " + companyYearFilter;
       Cursor cursor = database.rawQuery(sql,null);
        return cursor;
    }
    /**
     * Works like getLedgerBalances but keeps only ledgers whose led_name starts with ledgerName;
     * the single ? is bound to ledgerName + "%".
     */
    public Cursor getLedgersByNamePrefix(String ledgerName){
        database = dbHelper.getWritableDatabase();
       String sql = " SELECT a._id,a.op_glcode,a.op_slcode,round(sum(op_debit),2) round_debit , "+
                    "round(sum(op_credit),2) round_credit,"+
                    "b.led_name,"+
                    "b.led_subledger "+
                    " FROM M_OPBALANCE a, M_LEDGER b "+
                    " WHERE a.op_glcode = b._id  AND "+
                     companyYearFilter ;
                     sql+= " AND b.led_name like ?";
               sql+= " AND (op_debit > 0  OR op_credit > 0) "+
                     " GROUP BY a.op_glcode"+
                     " order by b.led_name ";

         Cursor cs =  database.rawQuery(sql,new String[]{ledgerName+"%"});
        return cs;
    }
    /**
     * Returns the rounded total debit minus the rounded total credit over all rows of the current
     * company/year. An aggregate with no GROUP BY always yields one row, so moveToFirst succeeds.
     */
    public Double getOpeningDifference(){
        Double diff = 0.0;
         database = dbHelper.getWritableDatabase();
       String sql = " SELECT round(sum(op_debit),2) - round(sum(op_credit),2) op_diff "+
                    " FROM M_OPBALANCE a "+
                    " WHERE "+
                     companyYearFilter ;
         Cursor cs =  database.rawQuery(sql,null);
         if(cs.moveToFirst()){
             diff = cs.getDouble(cs.getColumnIndex("op_diff"));
         }
         cs.close();
        return diff;
    }
    // Walks up the ledger's group hierarchy looking for the STOCK-IN-HAND reserved group
    public boolean isUnderStockInHand(long ledgerId){
        database = dbHelper.getWritableDatabase();
        long groupId=0;
        // Starts from the ledger's led_group; for an unknown ledger groupId stays 0, the loop
        // never runs, and the result is false.
        String gsql = "SELECT led_group from m_ledger where _id ="+ledgerId;
        Cursor gsCursor = database.rawQuery(gsql, null);
        if (gsCursor.moveToFirst()){
            groupId = gsCursor.getLong(gsCursor.getColumnIndex("led_group"));
        }
        gsCursor.close();
        // Each pass reads one m_group row and moves groupId to its parent. The walk ends on a
        // STOCK-IN-HAND reserved name in any case, a missing group row, a group_root of 0, or a
        // parent equal to group_root.
        while(groupId>0){
            String sql = "SELECT group_parent,reserved_name,group_root from m_group where _id ="+groupId;
            Cursor cursor = database.rawQuery(sql, null);
            if(cursor.moveToFirst()){
                groupId = cursor.getLong(cursor.getColumnIndex("group_parent"));
                String  reservedName = cursor.getString(cursor.getColumnIndex("reserved_name"));
                long root = cursor.getLong(cursor.getColumnIndex("group_root"));
                // A null reserved_name becomes an empty string so equalsIgnoreCase can be called
                // on it.
                if(reservedName==null){
                  reservedName = "";
                }
                if(reservedName.equalsIgnoreCase("STOCK-IN-HAND")){
                    cursor.close();
                    return true;
                }
                if(root== groupId || root==0){
                    cursor.close();
                    break;
                }
            }else{
                cursor.close();
                break;
            }
            cursor.close();
        }
        return false;
    }
    /**
     * Returns a single row with the rounded debit and credit totals for the current company/year.
     */
    public Cursor getTotalDebitCredit(){
       database = dbHelper.getWritableDatabase();
       String sql = " SELECT round(sum(op_debit),2) op_debit , "+
                    "round(sum(op_credit),2) op_credit"+
                    " FROM M_OPBALANCE a"+
                    " WHERE "+
                     companyYearFilter ;
       Cursor cursor = database.rawQuery(sql,null);
       return cursor;
    }
}
