/*
 * Reads the stored file_value from the in_msgs table. The constructor casts the application
 * context to M_Accounts, so that context must be one. It also takes the current company from the
 * context's bundle.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

public class M_InMsgs extends Application {
	
	private MAccountsDbHelper dbHelper;
	public static Context appContext;
	SQLiteDatabase database;
	String[] columns = { "_id"
			,"file_value"};
	M_Accounts accounts;
	String companyFilter;
	int companyCode;
	public M_InMsgs(Context context) {
		dbHelper = MAccountsDbHelper.getInstance(context);
		appContext = context;
		accounts = (M_Accounts)context.getApplicationContext();
		companyCode = accounts.toBundle().getInt("COMPANY");
		companyFilter = "(co_code='"+ companyCode +"')";
		
	}

	
	/**
	 * Returns file_value from the first row the query yields, or an empty string when in_msgs has
	 * no rows; the query has no filter or ordering to choose that row.
	 */
	public String getFileValue() {
		database = dbHelper.getWritableDatabase();		
		String sql = " SELECT file_value "
				+ " FROM in_msgs";
		String fileValue = "";
		Cursor cursor = database.rawQuery(sql,null);
    	if (cursor.moveToFirst()){
    		fileValue = cursor.getString(cursor.getColumnIndex("file_value"));
    		cursor.close();
    	}		
    	return fileValue;		
	}
}
