/*
 * Reads product_details rows whose pd_active is 'Y' through the plain database helper singleton.
 * The database is fetched on each getActiveProducts call, and the returned Cursor stays open for
 * the caller to close.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

public class ProductDetails extends Application {
    
	private MAccountsDbHelper dbHelper;
	SQLiteDatabase database;

	public static Context appContext;
	    
	   
	public ProductDetails(Context context) {
		    dbHelper = MAccountsDbHelper.getInstance(context);
		    appContext = context;
	  	}

		public Cursor getActiveProducts() {
	        database = dbHelper.getWritableDatabase();
			return database.rawQuery("SELECT * FROM product_details WHERE pd_active = 'Y'", null);
  
		}
}
