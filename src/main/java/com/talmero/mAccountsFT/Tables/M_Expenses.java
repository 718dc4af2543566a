/*
 * Reads and writes expense rows in the m_expenses table for the current primary company, whose id
 * comes from the application's bundle. The constructor fixes company and companyFilter once, and
 * the query methods reuse them. Lists filter on exp_primary and join ledger_help for the account
 * name, while a single lookup filters on exp_company. Saving inserts when _id is 0 and updates
 * otherwise, and deleting is refused while m_ot_expenses still has rows for the key.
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

public class M_Expenses extends Application
{
    
	/**
	 * Static field shared by all instances; the latest constructor call sets the context used by
	 * deleteExpense, searchExpenses and getExpense.
	 */
	public static Context context;
	SQLiteDatabase db;
	private MAccountsDbHelper dbHelper;
	M_Accounts accounts;
	String[] columns = {"_id", "exp_company", "exp_desc", "exp_account",  "exp_primary"};
	int company=0, year=0, primaryId=0;
	String companyFilter;
	String whereClause;
	
	public M_Expenses(Context dbContext)
	{
		dbHelper = MAccountsDbHelper.getInstance(dbContext);
		context = dbContext;
		accounts = ((M_Accounts)dbContext.getApplicationContext());
		Bundle bundle = accounts.toBundle();
	    company = bundle.getInt("COMPANY");
	    year = bundle.getInt("YEAR");
	    primaryId = bundle.getInt("PRIMARY");
	    // After this, company equals primaryId in every case, so the filters below select the
	    // primary company's rows.
	    if (company !=primaryId)
	    	company = primaryId;
		companyFilter = "(exp_company='"+ company +"')";
	}

	// Returns -1 while the expense is still referenced, 1 once it has been deleted
	public long deleteExpense(long key) 
	{
		AppUtils appUtils = new AppUtils(context);
		db = dbHelper.getWritableDatabase();
		long no_rows_deleted  = 0;
		int cnt = appUtils.countRows("m_ot_expenses", "ot_expid",  (int)key);
		if ( cnt > 0)
			no_rows_deleted = -1;
		else
		{
			String where = "_id = '" +key+"'" ;
			db.delete("m_expenses", where, null);
			no_rows_deleted = 1;
		}
		return no_rows_deleted;
	}

	public long saveExpense(ContentValues cv) 
	{
		 db = dbHelper.getWritableDatabase();
		 // The returned id means different things. After an insert it is the new row id, and the 0
		 // is replaced by null so SQLite assigns one. After an update it is the number of rows
		 // changed.
		 long id = cv.getAsLong("_id");
		  if (id == 0)
			{
			  cv.put("_id",(String)null);
			  id = db.insert("m_expenses", null, cv);
			}
		  else
			{
			  String where = "_id =" + id;
			  id = db.update("m_expenses", cv, where, null);
			}
		return id;
	}
	
	public Cursor getAllExpenses()
	{
		db = dbHelper.getWritableDatabase();
		String query = " SELECT a.*,b.name FROM m_expenses a ,ledger_help b ";
		query = query +" WHERE a.exp_account = b.glcode and a.exp_primary = " +company;
				String orderBy = " ORDER BY a.exp_desc";
			    query = query + orderBy;
			  	return db.rawQuery(query, null);
	}
	
	public Cursor searchExpenses(String key) 
	{
		dbHelper = MAccountsDbHelper.getInstance(context);
		db = dbHelper.getWritableDatabase();
		String query = " SELECT a.*,b.name FROM m_expenses a ,ledger_help b ";
		query = query +" WHERE a.exp_account = b.glcode and a.exp_primary = " +company;
		whereClause = "exp_desc like ?";
		query = query +" AND "+ whereClause;
		String orderBy = " ORDER BY a.exp_desc";
	    query = query + orderBy;
	  	// Prefix match: key "Tr" becomes "Tr%", so any description starting with Tr matches, and a
	  	// % or _ typed in key acts as a wildcard too.
	  	return db.rawQuery(query, new String[] {key + "%"});
	}

	public Cursor getExpense(long key) 
	{
		dbHelper = MAccountsDbHelper.getInstance(context);
		db = dbHelper.getWritableDatabase();
		whereClause = companyFilter+" AND _id = '" + key + "'";
		Cursor mCursor = db.query("m_expenses", columns, whereClause, null, null,
				null, null);
		return mCursor;
	}
}
