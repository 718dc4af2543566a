/*
 * Manages m_stock rows for the company and year read from the M_Accounts bundle when the object is
 * built. getOrCreateStock returns the id of the row for a ledger code and st_opening value,
 * inserting that row first if it is missing. saveStock and deleteStock write by _id, and
 * getClosingStockList joins stock rows to ledger names.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

public class M_Stock extends Application {
    SQLiteDatabase database;
    private MAccountsDbHelper dbHelper;
    public static Context appContext;
    M_Accounts accounts;
    String companyYearFilter;
    String[] columnNames = {
            "st_company",
            "st_coyear",
            "st_glcode",
            "st_debit",
            "st_credit",
            "st_opening"
    };

    int companyCode=0,yearCode=0,primaryCode=0;
    public M_Stock(Context appContext) {
            this.dbHelper = dbHelper.getInstance(appContext);
            M_Stock.appContext = appContext;
            this.accounts= (M_Accounts)appContext.getApplicationContext();
            Bundle accountBundle = accounts.toBundle();
            companyCode = accountBundle.getInt("COMPANY");
            yearCode = accountBundle.getInt("YEAR");
            primaryCode =accountBundle.getInt("PRIMARY");
            // For company 3 and year 1 this gives (st_company='3' AND st_coyear ='1').
            companyYearFilter = "(st_company='"+companyCode+"' AND "+
                                         "st_coyear ='"+yearCode+ "')";
    }
    public long deleteStock(long stockId) {
        database = dbHelper.getWritableDatabase();
        String where = "_id = '"+stockId+"'";
        database.delete("m_stock", where, null);
        return 1;
    }

    /**
     * Looks for a current company/year row for glcode with this st_opening and returns the first
     * match. When there is none, it inserts a row with just those four columns and returns its id,
     * which is -1 if the insert fails.
     */
    public long getOrCreateStock(long glcode, String opening) {
        dbHelper = dbHelper.getInstance(appContext);
        database = dbHelper.getWritableDatabase();
        String sql = " SELECT _id from m_stock WHERE "+
                              companyYearFilter+" AND st_glcode ="+glcode+" AND "+
                              "st_opening =?";
        Cursor cursor = database.rawQuery(sql,new String[]{opening});
        long stcodeId;
        if (cursor.moveToFirst()) {
            stcodeId = cursor.getLong(cursor.getColumnIndex("_id"));
        } else {
            ContentValues data = new ContentValues();
            data.put("st_company", companyCode);
            data.put("st_coyear", yearCode);
            data.put("st_opening", opening);
            data.put("st_glcode", glcode);
            stcodeId = database.insert("m_stock", null, data);
        }
        cursor.close();
        return stcodeId;
    }

    /**
     * _id is required: 0 inserts a new row and any other value updates that row. Returns the new
     * row id or the count of updated rows, and data is left unchanged.
     */
    public long saveStock(ContentValues data) {
        long result;
        database = dbHelper.getWritableDatabase();
        long id = data.getAsLong("_id");
        if (id == 0) {
            // Puts null in place of 0 so the insert does not write 0 as the key.
            data.put("_id", (String) null);
            result = database.insert("m_stock", null, data);
        } else {
            String where = "_id =" + id;
            result = database.update("m_stock", data, where, null);
        }
        return result;
    }
    /**
     * Joins stock rows of the current company/year to ledgers of the PRIMARY company by st_glcode,
     * returning led_name as name.
     */
    public Cursor getClosingStockList() {
        dbHelper = dbHelper.getInstance(appContext);
        database = dbHelper.getWritableDatabase();
        String sql = "SELECT a.led_name name ,b.*";
               sql+= " FROM m_ledger a, m_stock b";
               sql+= " WHERE "+companyYearFilter+
                     " AND a.led_company ='"+primaryCode+"'";
               sql+= " AND b.st_glcode = a._id";
               // Leaves out rows marked 'Y'; in SQL a NULL st_opening also fails != 'Y', so those
               // rows are left out as well.
               sql+= " AND b.st_opening != 'Y'";
        Log.v("Closing Stock",sql);
        Cursor cs = database.rawQuery(sql, null);
        return cs;
    }
}
