/*
 * Reads and writes tax classification rows in m_tax_classification through the shared
 * MAccountsDbHelper database. The constructor copies the company, year and primary ids from the
 * application's M_Accounts bundle, but none of the queries here filter by them. save chooses
 * between insert and update from the _id in the values. Methods that return a Cursor leave closing
 * it to the caller, while getByName and getNameById read the first row and close their cursor
 * themselves. getByLedgerId finds a classification through the led_taxid column of a m_ledger row.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

public class M_TaxClassification extends Application {
	private MAccountsDbHelper dbHelper;
	public static Context appContext;
	SQLiteDatabase database;
	M_Accounts accounts;
	String [] columns = {_ID ,TC_NAME,TC_TAXTYPE,TC_SUBTAXTYPE,TC_MARKFODELETE,TC_ISSALES,TC_COMPOSITECLASSIFICATION,TC_RATEOFVAT};
	int companyId = 0 ;
	int year = 0 ;
	int primaryId =0;
	
	/**
	 * The context's application object must be an M_Accounts, or the cast throws
	 * ClassCastException. The static appContext is overwritten by each new instance.
	 */
	public M_TaxClassification(Context context) {
		dbHelper = MAccountsDbHelper.getInstance(context);
		appContext = context;
		accounts = (M_Accounts) context.getApplicationContext();
		Bundle bundle = accounts.toBundle();
		companyId = bundle.getInt("COMPANY");
		year = bundle.getInt("YEAR");	
		primaryId = bundle.getInt("PRIMARY");
		
		
	}

	private static final String TABLE_NAME = "m_tax_classification";
	private static final String _ID = "_id";
	private static final String TC_NAME = "tc_name";
	private static final String TC_TAXTYPE = "tc_taxtype";
	private static final String TC_SUBTAXTYPE = "tc_subtaxtype";
	private static final String TC_MARKFODELETE = "tc_markfordelete";   
	private static final String TC_ISSALES = "tc_issales";
	private static final String TC_COMPOSITECLASSIFICATION = "tc_compositeclassification";
	private static final String TC_RATEOFVAT = "tc_rateofvat";
	
	/**
	 * The values must carry _id, because unboxing a missing or null Long throws
	 * NullPointerException. The insert path returns the new row id, or -1 if the insert fails. The
	 * update path returns 0.
	 */
	public long save(ContentValues values) {
		long id=0;
		database = dbHelper.getWritableDatabase();
		String whereClause;
		// This local hides the field of the same name, so the field keeps the bundle's PRIMARY
		// value.
		long primaryId = values.getAsLong(_ID);
		
		if (primaryId == 0) {
			//Insert Operation
			values.put(_ID, (String)null);
			id= database.insert(TABLE_NAME, null, values);
		}
		else {
			//Update Operation
			whereClause = _ID +" =" + primaryId;
			database.update(TABLE_NAME, values, whereClause, null);		
		}				
		return id;
	}
	
	public Cursor getAll() {
		database = dbHelper.getWritableDatabase();	
		String sql= " SELECT * "; 
		sql += " FROM " + TABLE_NAME ;
		
		Cursor mCursor=database.rawQuery(sql, null);
		return mCursor;
	}
	
	
	public Cursor getById(long id) {
		database = dbHelper.getWritableDatabase();	
		String sql= " SELECT * "; 
		sql += " FROM " + TABLE_NAME ;
		sql += " WHERE " + _ID + " ='" + String.valueOf(id)+ "'";
		
		Cursor mCursor = database.rawQuery(sql, null);
		return mCursor;
	}
	
	
	/**
	 * Matches the name exactly through a bound argument and reads only the first matching row. The
	 * Bundle has the keys "_id" and "tc_rateofvat", and both stay 0 when no row matches.
	 */
	public Bundle getByName(String name) {
		long id=0 ;
		double vat=0 ;
		Bundle b = new Bundle();
		database = dbHelper.getWritableDatabase();	
		String sql= " SELECT * " ; 
		sql += " FROM " + TABLE_NAME ;
		sql+= " WHERE " + TC_NAME + " =?"; 
		
		Cursor mCursor = database.rawQuery(sql, new String[] {String.valueOf(name)});
		if (mCursor.moveToFirst()) {
			id =  mCursor.getLong  (mCursor.getColumnIndex(_ID));
			vat = mCursor.getDouble(mCursor.getColumnIndex(TC_RATEOFVAT));
		}
		if (mCursor != null)
			mCursor.close();	
		
		b.putLong(_ID, id);
		b.putDouble(TC_RATEOFVAT, vat);
		return b;
	}

	/**
	 * Does a prefix match, so "VAT" finds "VAT 5%". SQLite's LIKE ignores case for ASCII letters
	 * by default.
	 */
	public Cursor searchByName(String name) {
		database = dbHelper.getWritableDatabase();	
		String sql= "SELECT * " ; 
		sql += " FROM " + TABLE_NAME ;
		sql+= " WHERE " + TC_NAME + " LIKE ?"; 
		
		Cursor mCursor = database.rawQuery(sql, new String[] {name + "%"});
		return mCursor;
	}
	
	/**
	 * Returns an empty string when no row has this id.
	 */
	public String getNameById (long id) {
		database = dbHelper.getWritableDatabase();
		String sql = " SELECT *";
		sql += " FROM " + TABLE_NAME ;
		sql += " WHERE " + _ID + " ='" + String.valueOf(id)+ "'";
		String returnName="";
		
		Cursor mCursor = database.rawQuery(sql, null);		
		if (mCursor.moveToFirst()) {
			returnName = mCursor.getString(mCursor.getColumnIndex(TC_NAME));
		}
				
		mCursor.close();
		return returnName;
	}

	/**
	 * Rewrites is_maccounts to 'N' on every row of the table where it is 'Y', not just on one
	 * classification.
	 */
	public void resetMaccountsFlag() {
		//cleanse M_Accounts flag if it equals Y
		String updateQuery= "UPDATE m_tax_classification SET is_maccounts='N'";
		updateQuery+= " WHERE ";
		updateQuery+= "is_maccounts" + "='Y'"; 
		
		database = dbHelper.getWritableDatabase();
		database.execSQL(updateQuery);
	}

	/**
	 * The subquery takes led_taxid from the m_ledger row with the given _id. If that ledger is
	 * missing, or its led_taxid is NULL, the comparison matches nothing and the cursor is empty.
	 */
	public Cursor getByLedgerId(long ledgerId) {
		database = dbHelper.getWritableDatabase();
		String sql = "SELECT * ";
		sql += " FROM " + TABLE_NAME;
		sql += " WHERE " + _ID + " = (SELECT " + "led_taxid" + " FROM " + "m_ledger" + "" 
					+ " WHERE " + "_id" + " = "  + ledgerId+ ")";
		Cursor cs = database.rawQuery(sql, null);
		return cs;
	}

}
