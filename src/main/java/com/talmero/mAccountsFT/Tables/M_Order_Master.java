/*
 * Queries m_order_master for the company and year read from the M_Accounts bundle when the object
 * is built, joining om_custid to ledger_help to add the customer name. Orders can be found by
 * document type, by type and number, by account document type and number, or by customer-name
 * prefix. The three type-based lookups sort by om_docdate rebuilt as year/month/day, newest first.
 * A separate query reads one document's ledger lines from txn_details, and returned cursors stay
 * open for the caller.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

public class M_Order_Master extends Application {
    SQLiteDatabase database;
    private MAccountsDbHelper dbHelper;
    public static Context appContext;
    /**
     * Built once in the constructor and added to the three type-based order lookups.
     */
    String yearFilter;
    M_Accounts accounts;
    int companyCode,yearCode;

    String[] columnNames = {
            "_id",
            "om_cocode",
            "om_coyear",
            "om_custid",
            "om_doctype",
            "om_docno",
            "om_docdate",
            "om_salesdoc",
            "om_glno",
            "om_slno",
            "om_acdoctype",
            "om_acdocno",
            "om_refno",
            "om_sysid"
    };

    public M_Order_Master(Context appContext) {
        dbHelper = dbHelper.getInstance(appContext);
        M_Order_Master.appContext = appContext;
        this.accounts = (M_Accounts)appContext.getApplicationContext();
        Bundle accountBundle = accounts.toBundle();
        companyCode = accountBundle.getInt("COMPANY");
        yearCode = accountBundle.getInt("YEAR");
        yearFilter = "(om_cocode ='"
                       +companyCode+"' AND om_coyear ='"
                       +yearCode+"')";
    }

    /**
     * Returns the highest om_docno for docType within the current company and year, read from the
     * single row the aggregate returns.
     */
    public int getMaxDocNo(int glno, int slno, String docType) {
        int maxDocNo = 0;
        String sql = "SELECT max(om_docno) max_docno FROM m_order_master";
        String where = " WHERE (om_cocode='"+companyCode + "'"+
                        " AND om_coyear='"+yearCode + "'"+
                        " AND om_doctype=?)" ;
        sql+=where;
        Cursor cursor = dbHelper.getWritableDatabase().rawQuery(sql,new String[]{docType});
        if(cursor.moveToFirst()){
               maxDocNo = cursor.getInt(cursor.getColumnIndex("max_docno"));
        }
        cursor.close();
        return maxDocNo;
    }
    public Cursor getOrdersByDocType(String docType) {
     database = dbHelper.getWritableDatabase();

        String sql = "SELECT  a.*,b.name " +
                " from m_order_master a, ledger_help b " +
                " WHERE  a.om_custid = b._id" +
                " AND a.om_doctype = ?" +
                " AND "+ yearFilter ;
               // substr takes characters 7-10, 4-5 and 1-2 of om_docdate, so a DD/MM/YYYY text
               // becomes YYYY/MM/DD and text order follows date order.
               sql+= "  ORDER BY (substr(om_docdate,7,4))||'/'||substr(om_docdate,4,2)||'/'||substr(om_docdate,1,2)  DESC";

        Cursor cursor = database.rawQuery(sql,new String[]{docType});
        // Logs the full SQL at verbose level on every call.
        Log.v("M_Order_Master",sql);
        return cursor;
    }
    /**
     * Same as getOrdersByDocType, narrowed to one om_docno.
     */
    public Cursor getOrderByDocTypeAndNo(String docType,int docNo){
        database = dbHelper.getWritableDatabase();
        String sql = "SELECT  a.*,b.name " +
                " from m_order_master a, ledger_help b " +
                " WHERE  a.om_custid = b._id" +
                " AND a.om_doctype = ?" +
                " AND a.om_docno = '"+docNo +"'" +
                " AND "+ yearFilter ;
        sql+= "  ORDER BY (substr(om_docdate,7,4))||'/'||substr(om_docdate,4,2)||'/'||substr(om_docdate,1,2)  DESC";
        Cursor cursor = database.rawQuery(sql,new String[]{docType});
        return cursor;
    }

    /**
     * Matches a prefix of the ledger_help name, with company and year bound as parameters; there
     * is no ORDER BY, so the row order is not defined.
     */
    public Cursor getOrdersByCustomerPrefix(String customer) {
        // Fetches the helper again from the static appContext, which holds the context from the
        // most recent construction.
        dbHelper = dbHelper.getInstance(appContext);
        database = dbHelper.getWritableDatabase();
        Cursor cursor;
        String sql = "select a.*,b.name  from m_order_master a, ledger_help b where a.om_custid = b._id";
            sql+=" AND b.name like ? AND (om_cocode = ? AND om_coyear = ?)";
        cursor= database.rawQuery(sql,new String[]{customer+"%", String.valueOf(companyCode), String.valueOf(yearCode)});
        return cursor;
    }

    /**
     * Finds the orders linked to one account document by om_acdoctype and om_acdocno.
     */
    public Cursor getOrdersByAccDocTypeAndNo(String accDoctype, int accDocno) {
        database = dbHelper.getWritableDatabase();
        String sql = "SELECT  a.*,b.name " +
                " from m_order_master a, ledger_help b " +
                " WHERE  a.om_custid = b._id" +
                " AND a.om_acdoctype = ?" +
                " AND a.om_acdocno = '"+ accDocno+"'" +
                " AND "+ yearFilter ;
        sql+= "  ORDER BY (substr(om_docdate,7,4))||'/'||substr(om_docdate,4,2)||'/'||substr(om_docdate,1,2)  DESC";
        Cursor cursor = database.rawQuery(sql,new String[]{accDoctype});
        return cursor;
    }

    /**
     * Returns gl and sl codes with names for the tr_srno 0 lines of one document, joining
     * txn_details to ledger_help on both codes.
     */
    public Cursor getLedgerLinesForTxn(String docType, int docNumber) {
        database = dbHelper.getWritableDatabase();
        String sql = " SELECT a.tr_glcode,a.tr_slcode,b.name"
                + " FROM txn_details a ,ledger_help b "
                + " WHERE a.tr_glcode = b.glcode";
                sql+= " and a.tr_slcode = b.slcode "
                + " AND tr_doctype= ?"
                + " AND tr_docno ='" + docNumber+"'"
                + " AND tr_srno= 0"
                + " AND tr_cocode ='"+companyCode+"'"
                + " AND tr_coyear='"+yearCode+"'";
        return database.rawQuery(sql, new String[]{docType});
    }
}
