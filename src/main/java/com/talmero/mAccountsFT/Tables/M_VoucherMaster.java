/*
 * Manages voucher types in m_vouchermaster for the logged-in company. Unlike M_TaxMaster,
 * companyFilter uses COMPANY as it is, not PRIMARY. save stamps every row with that company.
 * resolveReservedName follows a voucher type's parent chain by name until it reaches a reserved
 * name. getIdByName maps a voucher name to its row id.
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

public class M_VoucherMaster extends Application {

	private MAccountsDbHelper dbHelper;	
	public static Context appContext;
	SQLiteDatabase database;
	M_Accounts accounts;
	String [] columns = {_ID, VM_COMPANY, VM_NAME,VM_RESERVEDNAME,VM_PARENT,VM_PRIMARY};
	int companyId = 0 ;
	int year = 0 ;
	String companyFilter;
		
	public M_VoucherMaster(Context context) {
		dbHelper = MAccountsDbHelper.getInstance(context);
		appContext = context;
		accounts = (M_Accounts) appContext.getApplicationContext();
		Bundle settings = accounts.toBundle();		
		companyId = settings.getInt("COMPANY");
		year = settings.getInt("YEAR");
		companyFilter = "(" + VM_COMPANY + "='" + companyId+ "')";
	}
	
	private static final String TABLE_NAME = "m_vouchermaster" ;
	private static final String _ID = "_id";	
	private static final String VM_COMPANY = "vm_company";
	private static final String VM_NAME = "vm_name";
	private static final String VM_RESERVEDNAME = "vm_reservedname";
	private static final String VM_PARENT = "vm_parent";
	private static final String VM_PRIMARY = "vm_primary";
	
	
	/**
	 * Always writes vm_company from companyId, replacing any value the caller supplied. It returns
	 * the new row id on insert, or -1 on failure, and the given id on update.
	 */
	public long save(ContentValues values) {
		database = dbHelper.getWritableDatabase();
	
		long primaryId = values.getAsLong(_ID);
		values.put(VM_COMPANY, companyId);
		
		if (primaryId == 0) {
			//Insert Operation
			values.put(_ID, (String)null);
			primaryId= database.insert(M_VoucherMaster.TABLE_NAME, null,values);			
		}
		else {
			//Update Operation
			String whereClause = _ID +" = " + primaryId;
			database.update(M_VoucherMaster.TABLE_NAME, values, whereClause, null);
		}				
		return primaryId;
	}


	/**
	 * Looks up currentName, falling back to the parent's name while the reserved name is empty.
	 * For example, "Cash Sale" with parent "Sales" and no reserved name leads to a lookup of
	 * "Sales"; if that row's reserved name is "SALES", the method returns "SALES". It returns an
	 * empty string when a name in the chain has no row.
	 */
	public String resolveReservedName(String tag) {
		database = dbHelper.getWritableDatabase();
		
		String sql= "SELECT * FROM "+ M_VoucherMaster.TABLE_NAME +
				" WHERE " + companyFilter + 
				" AND " + VM_NAME + " =?";
		

		String parent=null,reservedName="",currentName = tag;
		Cursor mCursor;
		
		boolean executed = true;
		while (executed) {
			mCursor = database.rawQuery(sql, new String[] {currentName});
			if (mCursor.moveToFirst()) {
				parent = mCursor.getString(mCursor.getColumnIndex(VM_PARENT));
				reservedName = mCursor.getString(mCursor.getColumnIndex(VM_RESERVEDNAME));
				
				if (parent == null)
					parent = "";
				if (reservedName == null)
					reservedName = "";
				
				// Maps a parent named "Excise Purchase", in any letter case, to "PURCHASE" before
				// it is used as the next name.
				if (parent.equalsIgnoreCase("Excise Purchase"))
					parent = "PURCHASE";
				
				// When a row has no parent, its reserved name becomes the next name. If both are
				// empty, the next lookup is by an empty name.
				if (parent.equals("")) {
					//no parents, just reserved name				
					parent=reservedName;
				} 			
				
				if (reservedName.equals(""))
					currentName = parent;
				else {
					executed=false;
					mCursor.close();
					break;
				}					
			}
			else
				executed = false;
			mCursor.close();
			Log.v("m_vouhcerMaster", "Parent in Voucher Master is " + parent + " " +
					"AND SQL is " + sql + " and curosr count " + mCursor.getCount());
		}
		return reservedName;
	}
	
	/**
	 * Returns the id of the first row with this name in the company, or 0 when there is none.
	 */
	public int getIdByName(String voucherName) {
		int retId=0 ;
		database = dbHelper.getWritableDatabase();
		String sql = "SELECT * FROM " + M_VoucherMaster.TABLE_NAME + 
				" WHERE " + companyFilter + 
				" AND "+ VM_NAME + " =?";
		Cursor mCursor = database.rawQuery(sql, new String [] {voucherName});
		if (mCursor.moveToFirst()){
			retId = mCursor.getInt(mCursor.getColumnIndex(_ID));
		}		
		mCursor.close();
		return retId;
	}
	
}
