/*
 * Reads m_coyear rows for the current company. The constructor takes the company from the
 * application settings and builds a filter that the two listing queries use. Those queries also
 * add a display column, co_fin_format. The lookup by ids takes its company as an argument instead
 * of using the filter.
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

/**
 * Gateway class for coyear table
 */
public class M_CoYear extends Application {
    public static Context context;
    int company;
    String companyFilter;

    private MAccountsDbHelper dbHelper;
    SQLiteDatabase db;
    String[] columns = {"_id", "co_code", "co_start","co_end", "co_fin"};

    M_Accounts accounts;

    public M_CoYear(Context acontext){
        dbHelper = MAccountsDbHelper.getInstance(acontext);
        context = acontext;
        accounts = ((M_Accounts)context.getApplicationContext());
        Bundle settings = accounts.toBundle();
        company = settings.getInt("COMPANY");

        companyFilter = "("+ "co_code"+"='"+company+"')";
    }

    public Cursor getCoYears(){
        db = dbHelper.getWritableDatabase();

        // co_fin_format puts a dash after the first two characters of co_fin and keeps up to four
        // characters after them, e.g. '123456' becomes '12-3456'.
        String orderBy = " SELECT *,substr(co_fin,1,2) ||'-'||substr(co_fin,3,4) as co_fin_format " + " FROM m_coyear";
        orderBy +=" WHERE "+ companyFilter;
        orderBy+=" Order by "+"co_fin"+" Desc ";

        Cursor cursor= db.rawQuery(orderBy, null);
        Log.v ("M_CoYear", orderBy);
        return cursor;
    }

    /**
     * Matches both coCode and the row _id and ignores the settings company, so it can read a year
     * of any company.
     */
    public Cursor getCoYearByIds(int coCode, int yearId){
        db = dbHelper.getWritableDatabase();

        String orderBy = " SELECT * FROM m_coyear WHERE co_code ='"+coCode+ "' AND _id = '"+yearId+"'";
        Cursor cursor= db.rawQuery(orderBy, null);
        return cursor;
    }

    public Cursor getCoYearsSorted(String sortOrder){
        db = dbHelper.getWritableDatabase();

        String orderBy = " SELECT *,substr(co_fin,1,2) ||'-'||substr(co_fin,3,4) as co_fin_format " + " FROM m_coyear";
        orderBy +=" WHERE "+ companyFilter;
        // sortOrder is appended verbatim after co_fin, so it must be a valid SQL direction such as
        // Asc or Desc.
        orderBy+=" Order by "+"co_fin"+" "+sortOrder;

        Cursor cursor= db.rawQuery(orderBy, null);
        Log.v ("M_CoYear", orderBy);

        return cursor;
    }

}
