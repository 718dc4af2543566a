/*
 * Reads the whole ind_states table through the shared database helper. The constructor copies
 * company, year and primary from the application settings and replaces company with primary when
 * they differ, but the one query does not use any of them.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

/**
 * Gateway class for ind_states table
 */
public class Ind_States extends Application {

    public static Context context;
    int company;
    int year;
    int primary;
    /**
     * Static, so each new instance replaces the helper that all instances use with the one for its
     * own context.
     */
    private static MAccountsDbHelper dbHelper;

    M_Accounts accounts;
    Bundle settings;

    public Ind_States(Context acontext){
        dbHelper = MAccountsDbHelper.getInstance(acontext);
        context = acontext;
        accounts = ((M_Accounts)context.getApplicationContext());
        settings = accounts.toBundle();
        company = settings.getInt("COMPANY");
        year = settings.getInt("YEAR");
        primary = settings.getInt("PRIMARY");
        if (company!= primary){
            company = primary;
        }
    }

    /**
     * Returns every row and column with no order; the caller owns the cursor and must close it.
     */
    public Cursor getStates(){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String orderBy = " SELECT * FROM ind_states";

        Cursor cursor= db.rawQuery(orderBy, null);

        return cursor;
    }

}
