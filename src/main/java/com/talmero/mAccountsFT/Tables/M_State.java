/*
 * Looks up and saves m_state rows. getStateId returns the _id of the first row whose st_name or
 * st_reservedname equals the given text, or 0 when none matches. saveState inserts when _id is 0
 * and otherwise updates that row.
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

public class M_State extends Application {
    SQLiteDatabase database;
    private MAccountsDbHelper dbHelper;
    public static Context appContext;
    M_Accounts accounts;
    String whereClause;

    String[] columnNames = {
            "_id",
            "st_code",
            "st_country",
            "st_name",
    };

    int companyCode=0,yearCode=0,primaryCode=0;

    public M_State(Context appContext) {
        this.dbHelper = dbHelper.getInstance(appContext);
        M_State.appContext = appContext;
        this.accounts= (M_Accounts)appContext.getApplicationContext();
        Bundle accountBundle = accounts.toBundle();
        companyCode = accountBundle.getInt("COMPANY");
        yearCode = accountBundle.getInt("YEAR");
        primaryCode =accountBundle.getInt("PRIMARY");
    }

    public int getStateId(String name){
        int id=0;
        dbHelper = MAccountsDbHelper.getInstance(appContext);
        database = dbHelper.getWritableDatabase();
        String sql = " SELECT * FROM m_state";
        whereClause = " WHERE (st_name = ? "+
                      " OR st_reservedname = ?) ";
        sql+=whereClause;
        String nameArg = String.valueOf(name);
        // Both placeholders get the same text; String.valueOf turns a null name into the text
        // "null".
        Cursor cursor = database.rawQuery(sql, new String[]{nameArg, nameArg});
        if(cursor.moveToFirst()){
            id = cursor.getInt(cursor.getColumnIndex("_id"));
        }
        Log.v("M_State","Query is "+sql +" AND Curosr count is "+cursor.getCount());
        if(cursor!=null)cursor.close();
        return id;
    }

    /**
     * data must hold _id, because getAsLong returns null when it is missing and unboxing that
     * throws. Returns the insert's row id (-1 on failure); the update path returns 0.
     */
    public long saveState(ContentValues data){
        long result=0;
        database = dbHelper.getWritableDatabase();
        long id = data.getAsLong("_id");
        if( id == 0){
            // Replaces 0 with null so the insert does not write 0 as the key.
            data.put("_id",(String)null);
            result = database.insert("m_state", null, data);
            Log.v("M_State", "TAX state insert ");
        }else{
            Log.v("M_State", "TAX state update ");
            String where = "_id =" + id;
            database.update("m_state", data, where, null);
        }
        return result;
    }
}
