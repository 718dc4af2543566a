/*
 * Looks up, lists, searches and saves cost centres for the primary company. The constructor takes
 * company from the settings but replaces it with the primary company whenever the two differ. As a
 * result, a non-primary company sees its primary company's cost centres. companyFilter carries
 * that value for the lookup and the search, while getCostCentres writes the number into its query
 * directly. Whether a save inserts or updates is decided by the _id in the values passed to
 * saveCostCentre.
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
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

public class M_CostCentre extends Application {
    public static Context context;
    int company;
    int year;
    int primary;

    private MAccountsDbHelper dbHelper;
    SQLiteDatabase db;

    M_Accounts accounts;
    Bundle settings;
    String companyFilter;

    public M_CostCentre(Context acontext) {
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
        Log.v("Company", "Code is  "+company);
        companyFilter = "("+"cc_company"+"='"+company+"')";
    }

    /**
     * Exact name match bound as a parameter. Returns the first matching _id, or 0 when none
     * exists, so 0 also means not found.
     */
    public int getCostCentreId(String costCentre){
        db = dbHelper.getWritableDatabase();

        String orderBy = "SELECT _id FROM m_costcentre";

        orderBy += " WHERE "+ companyFilter;
        orderBy += " AND "+"cc_name" +" = ?";

        Cursor cursor= db.rawQuery(orderBy, new String[] {costCentre});

        int col_value ;
        col_value =0;
        if (cursor.moveToFirst()) {
            col_value = cursor.getInt(cursor.getColumnIndex("_id"));
        }
        cursor.close();
        return col_value;
    }

    /**
     * Deletes by _id alone, without the company filter.
     */
    public long deleteCostCentre(long id) {
        long count = 0;
        AppUtils utils = new AppUtils(context);
        db = dbHelper.getWritableDatabase();

            String whereClause = "_id" + " ='" + id + "'";
            int ncount = db.delete("m_costcentre", whereClause, null);
        count = 1;
        return count;
    }

    /**
     * values must contain _id, since getAsLong is unboxed into a long. An _id of 0 means a new
     * row: _id is set to null so SQLite assigns one, and the new row id (or -1) is returned. Any
     * other _id updates the matching row and returns the number of rows changed.
     */
    public long saveCostCentre(ContentValues values) {
        db = dbHelper.getWritableDatabase();

        long id = values.getAsLong("_id");

        long count;
        if (id == 0) {
            values.put("_id", (String) null);
            count = db.insert("m_costcentre", null, values);
        } else {
            String whereClause = "_id" + " =" + id;
            count = db.update("m_costcentre", values, whereClause, null);
        }
        return count;
    }

    public Cursor getCostCentres(){
        db = dbHelper.getWritableDatabase();
        // b.cc_company is tested in the join, so a centre without a parent in the same company
        // is still returned, with a null parent_name.
        String orderBy = " SELECT a.*,b.cc_name parent_name  FROM m_costcentre a LEFT OUTER JOIN m_costcentre b ON (a.cc_parent= b._id AND b.cc_company = " + company + ") ";
        orderBy += " WHERE a.cc_company =" + company;
        Cursor cursor= db.rawQuery(orderBy, null);
        return cursor;
    }

    /**
     * Prefix match on name within the company, sorted by name.
     */
    public Cursor searchCostCentres(String item_name){
        db = dbHelper.getWritableDatabase();

        String orderBy = " SELECT a.* FROM m_costcentre a " + " WHERE " +
                "a.cc_name" + " like ?";
        orderBy += " AND "+ companyFilter;
        orderBy += " order by a.cc_name";
        Cursor cursor= db.rawQuery(orderBy, new String[] {item_name + "%"});
        return cursor;
    }

}
