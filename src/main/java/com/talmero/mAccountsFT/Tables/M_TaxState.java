/*
 * Saves tax state rows, which link a tax classification to a state for a period. It writes either
 * to m_tax_state or to its tally_m_tax_state counterpart. The two save methods follow the same
 * steps and differ only in the table they write. Each one inserts when _id is 0 and otherwise
 * updates the row with that id, logging a line either way.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

public class M_TaxState extends Application {
	private MAccountsDbHelper dbHelper;
	public static Context appContext;
	SQLiteDatabase database;
	M_Accounts accounts;	
	String [] columns = {_ID,TCS_TAXCLASSIFICATION,TCS_STATE,TCS_PERIODFROM,TCS_PERIODTO};
	int companyId = 0 ;
	int year = 0 ;
	int primaryId =0;

	public M_TaxState(Context context) {
		dbHelper = MAccountsDbHelper.getInstance(context);
		appContext = context;
		accounts = (M_Accounts) context.getApplicationContext();
		Bundle bundle = accounts.toBundle();
		companyId = bundle.getInt("COMPANY");
		year = bundle.getInt("YEAR");	
		primaryId = bundle.getInt("PRIMARY");
		
		
	}
	
	
	private static final String _ID="_id";
	private static final String TABLE_NAME = "m_tax_state";
	private static final String TCS_TAXCLASSIFICATION="tcs_taxclassification";
	private static final String TCS_STATE = "tcs_state";
	private static final String TCS_PERIODFROM = "tcs_periodfrom";
	private static final String TCS_PERIODTO = "tcs_periodto";

	/**
	 * The values must contain _id, because unboxing null throws NullPointerException. The method
	 * returns the new row id on insert, or -1 if the insert fails, and 0 after an update.
	 */
	public long save(ContentValues values) {
		long accountsDb=0;
		database = dbHelper.getWritableDatabase();		
		long id= values.getAsLong(_ID);	
		if (id == 0) {
			//Insert Operation
			values.put(_ID, (String)null);
			accountsDb= database.insert(TABLE_NAME, null, values);			
			Log.v("M_TaxState", "Tax state insert");
		}
		else {
			//Update Operation
			String whereClause;
			whereClause = _ID +" =" + id;			
			database.update(TABLE_NAME, values, whereClause, null);
			Log.v("M_TaxState", "Tax state update");
		}
		
		return accountsDb;
	}


	/**
	 * Follows the same insert-or-update rule as save, but against tally_m_tax_state, so the
	 * imported data stays apart from the app's own rows.
	 */
	public long saveTally(ContentValues values) {
		long accountsDb=0;
		database = dbHelper.getWritableDatabase();		
		long id= values.getAsLong(_ID);	
		if (id == 0) {
			//Insert Operation
			values.put(_ID, (String)null);
			accountsDb= database.insert("tally_"+TABLE_NAME, null, values);			
			Log.v("M_TaxState", "Tax state insert");
		}
		else {
			//Update Operation
			String whereClause;
			whereClause = _ID +" =" + id;			
			database.update("tally_" + TABLE_NAME, values, whereClause, null);
			Log.v("M_TaxState", "Tax state update");
		}
		
		return accountsDb;
	}
}
