/*
 * Manages tax master rows in m_taxmaster for the primary company. The constructor replaces the
 * company id with the primary id and builds companyFilter on tax_company, which getById uses.
 * getAll and searchByDesc instead filter on tax_primary and join ledger_help to add the ledger
 * name of each tax account. deleteById refuses to remove a tax that an item group still
 * references.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

public class M_TaxMaster extends Application {
	private MAccountsDbHelper dbHelper;
	public static Context appContext ;
	SQLiteDatabase database;
	M_Accounts accounts;
	String [] columns = {_ID ,TAX_COMPANY, TAX_DESC,TAX_PERC,TAX_ACCOUNT};	
	String whereClause;
	String companyFilter;
	int companyId = 0 ;
	int year = 0 ;
	int primaryId =0;
	
	public M_TaxMaster(Context context) {
		dbHelper = MAccountsDbHelper.getInstance(context);
		appContext = context;
		accounts = (M_Accounts) context.getApplicationContext();
		Bundle bundle = accounts.toBundle();
		companyId = bundle.getInt("COMPANY");
		year = bundle.getInt("YEAR");	
		primaryId = bundle.getInt("PRIMARY");
		// Every later filter uses the primary company. For example, COMPANY 7 and PRIMARY 3 give
		// the filter "(tax_company='3')".
		if (companyId != primaryId) {
			companyId = primaryId ;
		}
		companyFilter= "(" + TAX_COMPANY + "='" + String.valueOf(companyId) + "')";
	}
	
	private static final String TABLE_NAME = "m_taxmaster" ;	
	private static final String TAX_COMPANY= "tax_company" ;
	private static final String TAX_DESC= "tax_desc" ;	
	private static final String TAX_PERC= "tax_perc";
	private static final String TAX_ACCOUNT="tax_account";
	
	private static final String _ID="_id";
	
	/**
	 * Returns -1 and leaves the row alone when AppUtils.countRows finds m_item_group rows whose
	 * itg_tax equals this id. Otherwise it deletes the row and returns 1, even when no row had
	 * that id.
	 */
	public long deleteById(long id) {
		AppUtils appUtils = new AppUtils(appContext);
		long accountsDb=0;
		
		database = dbHelper.getWritableDatabase();
				
		int othersexist = appUtils.countRows("m_item_group", "itg_tax", (int)id);
		
		if (othersexist > 0) {
			accountsDb=-1;
		}
		else {
			whereClause= _ID +" = '" + id + "'";
			database.delete(TABLE_NAME, whereClause, null);
			accountsDb=1;
		}		
		return accountsDb;
	}
		
	
	/**
	 * Uses the same _id rule as the other tables: 0 inserts and returns the new row id, or -1 on
	 * failure. Any other id updates that row and returns the number of rows changed.
	 */
	public long save(ContentValues values) {
		long accountsDb=0;
		database = dbHelper.getWritableDatabase();
		
		long id= values.getAsLong(_ID);
		if (id == 0) {
			//Insert Operation
			values.put(_ID, (String)null);
			accountsDb= database.insert(TABLE_NAME, null, values);			
		}
		else {
			//Update Operation
			String whereClause;
			whereClause = _ID +" =" + id;			
			accountsDb = database.update(TABLE_NAME, values, whereClause, null);			
		}
		
		return accountsDb;
	}
	
		
	public Cursor getAll() {
		dbHelper = MAccountsDbHelper.getInstance(appContext);
		database = dbHelper.getWritableDatabase();	
		
		// This is an inner join, so a tax whose tax_account has no matching ledger_help.glcode is
		// left out of the result.
		String sql= " SELECT a.*,b.name" ; 
		sql += " FROM " + TABLE_NAME + " a ,";
		sql += "ledger_help" + " b ";
		sql += " WHERE a." + TAX_ACCOUNT + " = b.glcode and ";
		sql += "a.tax_primary = " + companyId;
		
		Cursor mCursor=database.rawQuery(sql, null);
		return mCursor;		
	}
	
	public Cursor searchByDesc(String description) {
		dbHelper = MAccountsDbHelper.getInstance(appContext);
		database = dbHelper.getWritableDatabase();	
		
		String sql= " SELECT a.*,b.name" ; 
		sql += " FROM " + TABLE_NAME + " a ,";
		sql += "ledger_help" + " b ";
		sql += " WHERE a." + TAX_ACCOUNT + " = b.glcode and ";
		sql += "a.tax_primary = " + companyId;
		// Applies the same join and company scope as getAll, then prefix-matches the description
		// against a bound argument.
		sql += " AND " + TAX_DESC + " like ?";
		
		Cursor mCursor=database.rawQuery(sql, new String[] {description + "%"});
		return mCursor;		
	}
	
	
	public Cursor getById(long id) {
		dbHelper = MAccountsDbHelper.getInstance(appContext);
		database = dbHelper.getWritableDatabase();
		// Because of the company filter, an id that belongs to another company gives an empty
		// cursor.
		whereClause= companyFilter + " AND ";
		whereClause += _ID +" = '" + id + "'";
		return database.query(TABLE_NAME, columns, whereClause, null, null, null, null);
		
	}
	
	
}
