/*
 * Lists and searches area rows for the current company. The constructor reads the company from the
 * application settings and builds a filter string from it. Both queries add that filter to their
 * selection, so results stay within one company. Each query returns an open cursor sorted by area
 * name.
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
 * Gateway class for area master table
 */
public class M_Area_Master extends Application {

    public static Context context;
    int company = 0;
    int year = 0;
    M_Accounts accounts;

    String companyFilter;
    private MAccountsDbHelper dbHelper;
    SQLiteDatabase db;
    String[] columns = {"_id", "am_company", "am_name"};

    public M_Area_Master(Context acontext){
        dbHelper = MAccountsDbHelper.getInstance(acontext);
        context = acontext;
        accounts = ((M_Accounts)context.getApplicationContext());
        Bundle settings = accounts.toBundle();
        company = settings.getInt("COMPANY");
        year = settings.getInt("YEAR");
        // The company value is quoted, e.g. company 3 gives (am_company='3').
        companyFilter = "("+"am_company"+"='"+company+"')";
    }

    public Cursor getAreas(){
        db = dbHelper.getWritableDatabase();

        Cursor cursor = db.query("m_area_master", columns,
                 companyFilter,null, null, null, "am_name");


        return cursor;
    }

    public Cursor searchAreas(String key){
        db = dbHelper.getWritableDatabase();

        // Prefix match: key "Nor" binds as "Nor%", so an empty key returns every area of the
        // company.
        String selection = companyFilter +" AND "+  "am_name" + " like ?";

        Cursor cursor = db.query("m_area_master", columns,
                 selection, new String[] {key + "%"}, null, null, "am_name");

        return cursor;
    }
}
