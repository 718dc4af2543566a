/*
 * Reads and writes discount rows in the m_discount table for the current primary company, whose id
 * comes from the application's bundle. The constructor fixes company and companyFilter once, and
 * every query method reuses them. Lists filter on disc_primary and join ledger_help for the
 * account name, while a single-row lookup filters on disc_company. Saving inserts when _id is 0
 * and updates otherwise, and deleting first counts the rows in m_ot_discount that still point at
 * the key.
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

public class M_Discount extends Application
{
    
	/**
	 * Static, so each new instance replaces the context that every instance then uses for AppUtils
	 * and helper lookups.
	 */
	public static Context context;
	SQLiteDatabase db;
	private MAccountsDbHelper dbHelper;
	M_Accounts accounts;
	String[] columns = {"_id", "disc_company", "disc_desc", "disc_account", 
			 "disc_perc", "disc_primary"};
	int company=0, year=0, primaryId=0;
	String companyFilter;
	String whereClause;
	
	public M_Discount(Context dbContext)
	{
		dbHelper = MAccountsDbHelper.getInstance(dbContext);
		context = dbContext;	
		accounts = ((M_Accounts)dbContext.getApplicationContext());
		Bundle bundle = accounts.toBundle();
	    company = bundle.getInt("COMPANY");
	    year = bundle.getInt("YEAR");
	    primaryId = bundle.getInt("PRIMARY");
	    // Company always ends equal to the primary id; with COMPANY 5 and PRIMARY 2, company
	    // becomes 2 and the filter reads (disc_company='2').
	    if (company !=primaryId)
	    	company = primaryId; 
	    companyFilter = "(disc_company='"+ company +"')";
	}

	// Returns -1 while the discount is still referenced, 1 once it has been deleted
	public long deleteDiscount(long key) 
	{
		AppUtils appUtils = new AppUtils(context);
		db = dbHelper.getWritableDatabase();
		long no_rows_deleted  = 0;
		int cnt = appUtils.countRows("m_ot_discount", "ot_discid",  (int)key);
		if ( cnt > 0)
			no_rows_deleted = -1;
		else
		{
			String where = "_id = '" +key+"'" ;
			db.delete("m_discount", where, null);
			no_rows_deleted = 1;
		}
		return no_rows_deleted;
	}

	public long saveDiscount(ContentValues cv)
	{
		db = dbHelper.getWritableDatabase();
		// cv must carry _id, and 0 means a new row. After an insert the return is the new row id;
		// after an update it is the count of rows changed.
		long id = cv.getAsLong("_id");
		  if (id == 0)
			{
			  cv.put("_id",(String)null);
			  id = db.insert("m_discount", null, cv);
			}
		  else
			{
			  String where = "_id ='" + id+"'";
			  id = db.update("m_discount", cv, where, null);
			}
		return id;
	}
	
	public Cursor getAllDiscounts()
	{
		db = dbHelper.getWritableDatabase();
		String query = " SELECT a.*,b.name FROM m_discount a ,ledger_help b ";
		// Inner join, so a discount whose disc_account has no matching glcode in ledger_help is
		// left out of the list.
		query = query +" WHERE a.disc_account = b.glcode and a.disc_primary = " +company;
				String orderBy = " ORDER BY a.disc_desc";
			    query = query + orderBy;
			  	return db.rawQuery(query, null);
	}
	
	public Cursor searchDiscounts(String key) 
	{
		dbHelper = MAccountsDbHelper.getInstance(context);
		db = dbHelper.getWritableDatabase();
		String query = " SELECT a.*,b.name FROM m_discount a ,ledger_help b ";
		query = query +" WHERE a.disc_account = b.glcode and a.disc_primary = " +company;
		whereClause = "disc_desc like ?";
		query = query +" AND "+ whereClause;
		String orderBy = " ORDER BY a.disc_desc";
	    query = query + orderBy;
	  	return db.rawQuery(query, new String[] {key + "%"});
	}

	public Cursor getDiscount(long key) 
	{
		dbHelper = MAccountsDbHelper.getInstance(context);
		db = dbHelper.getWritableDatabase();
		whereClause = companyFilter+" AND _id = '" + key + "'";
		Cursor mCursor = db.query("m_discount", columns, whereClause, null, null,
				null, null);
		return mCursor;
	}
		
	
}
