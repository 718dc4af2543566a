/*
 * Finds m_scheme_master rows whose scheme_name starts with a prefix, for the COMPANY code read
 * from the M_Accounts bundle when the object is built. The result holds the columns listed in
 * columnNames, sorted by scheme_name.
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

public class M_Scheme_Master extends Application {
    SQLiteDatabase database;
    private MAccountsDbHelper dbHelper;
    public static Context appContext;
    M_Accounts accounts;
    String companyFilter,whereClause;
    String[] columnNames = {
            "_id",
            "company",
            "scheme_name",
            "scheme_coyear",
            "scheme_validity_from",
            "scheme_validity_to",
            "scheme_item",
            "scheme_qty",
            "scheme_value",
            "scheme_rate"
    };

    int companyCode=0,yearCode=0,primaryCode=0;

    public M_Scheme_Master(Context appContext) {
            this.dbHelper = dbHelper.getInstance(appContext);
            M_Scheme_Master.appContext = appContext;
            this.accounts= (M_Accounts)appContext.getApplicationContext();
            Bundle accountBundle = accounts.toBundle();
            companyCode = accountBundle.getInt("COMPANY");
            yearCode = accountBundle.getInt("YEAR");
            primaryCode =accountBundle.getInt("PRIMARY");
            // Uses COMPANY rather than PRIMARY; the year is read but is not part of this filter.
            companyFilter = "(company='"+companyCode+"')";
    }

    public Cursor getSchemesByName(String prefix) {
        Cursor cursor;
        database = dbHelper.getWritableDatabase();

        // Kept in a field, so each call overwrites it; the ? is bound to prefix + "%".
        whereClause=companyFilter+" AND scheme_name like ?";
        cursor= database.query("m_scheme_master",
                columnNames,whereClause,new String[]{prefix+"%"},
                null,null,
                               "scheme_name");
        // Calling getCount runs the query once before the cursor is returned.
        Log.v("Scheme_Master","Cursor count "+cursor.getCount());
        return cursor;
    }
}
