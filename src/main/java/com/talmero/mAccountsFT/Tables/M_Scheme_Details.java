/*
 * Reads m_scheme_details rows joined to M_ITEM_MASTER to add it_desc, either every row of one
 * scheme or one row by _id. The company used is the PRIMARY code from the M_Accounts bundle and
 * the year is YEAR, both fixed when the object is built. Each call logs the row count and returns
 * the open cursor.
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

public class M_Scheme_Details extends Application {
    SQLiteDatabase database;
    private MAccountsDbHelper dbHelper;
    public static Context appContext;
    String companyFilter;
    M_Accounts accounts;
    String[] columnNames = {
            "_id",
            "scheme_id",
            "company",
            "scheme_coyear",
            "scheme_item",
            "scheme_qty",
            "scheme_rate",
            "scheme_discperc"};

    int companyCode=0,yearCode=0,primaryCode=0;

    public M_Scheme_Details(Context appContext) {
            this.dbHelper = dbHelper.getInstance(appContext);
            M_Scheme_Details.appContext = appContext;
            this.accounts= (M_Accounts)appContext.getApplicationContext();
            Bundle accountBundle = accounts.toBundle();
            companyCode = accountBundle.getInt("COMPANY");
            yearCode = accountBundle.getInt("YEAR");
            primaryCode =accountBundle.getInt("PRIMARY");
            // After this, companyCode always equals primaryCode, so the queries below match the
            // primary company rather than COMPANY.
            if(companyCode!=primaryCode){
                companyCode = primaryCode;
          }
         companyFilter = "(company='"+companyCode+"')";
    }

    /**
     * The join on scheme_item drops detail rows whose item is not in M_ITEM_MASTER.
     */
    public Cursor getBySchemeId(long schemeId) {
        dbHelper = dbHelper.getInstance(appContext);
        database = dbHelper.getReadableDatabase();
        String sql = " FROM M_SCHEME_DETAILS a,M_ITEM_MASTER b ";
        String where = " WHERE  a.company='"+ companyCode + "'"+
                       " AND a.scheme_coyear ='"+ yearCode + "'"+
                       " AND  a.scheme_item = b._id"+
                       " AND a.scheme_id ='"+schemeId+"'";
        String query = "SELECT a.*, b.it_desc"+ sql+ where;
        Cursor resultCursor = database.rawQuery(query, null);
        // Calling getCount runs the query before the cursor is returned.
        Log.v("M_SCHEME_DETAILS","Data is in "+resultCursor.getCount());
        return resultCursor;
    }

    public Cursor getByRowId(long rowId) {
        dbHelper = dbHelper.getInstance(appContext);
        database = dbHelper.getReadableDatabase();
        String sql = " FROM M_SCHEME_DETAILS a,M_ITEM_MASTER b ";
        String where = " WHERE  a.company='"+ companyCode + "'"+
                       " AND a.scheme_coyear ='"+ yearCode + "'"+
                       " AND  a.scheme_item = b._id"+
                       " AND a._id ='"+rowId+"'";
        String query = "SELECT a.*, b.it_desc"+ sql+ where;
        Cursor resultCursor = database.rawQuery(query, null);
        Log.v("M_SCHEME_DETAILS","Data is in "+resultCursor.getCount());
        return resultCursor;
    }

}
