/*
 * Looks up tax detail rows imported into tally_m_taxobject, for the current company only. The
 * constructor reads the company, year and primary ids from the M_Accounts bundle. Unlike
 * M_TaxMaster, it keeps COMPANY even when that differs from PRIMARY, so getBySysId filters on the
 * logged-in company. The caller owns the returned cursor and must close it.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

public class M_TaxObject extends Application {
	public final String tag = this.getClass().getSimpleName();
	private MAccountsDbHelper dbHelper;
	public static Context appContext;
	SQLiteDatabase database;
	M_Accounts accounts;	
	String [] columns = {_ID, TO_COCODE, TO_COYEAR, TO_DOCTYPE, TO_DOCNO, TO_SRNO, TO_ITCODE, TO_TAXNAME, 
			TO_TAXLEDGER, TO_METHODTYPE, TO_CLASSRATE, TO_CATEGORY, TO_TAXTYPE, TO_SUBCATEGORY,
			TO_ASSESSABLEAMOUNT, TO_TAXAMOUNT, TO_BILLEDQTY, TO_BILLEDUOM, TO_BILLEDALTQTY, TO_BILLEDALTUOM, TO_SYSID};
	
	int companyId = 0 ;
	int year = 0 ;
	int primaryId =0;

	/**
	 * The cast requires the application object to be M_Accounts. Only companyId is used by the
	 * query below.
	 */
	public M_TaxObject(Context context) {
		dbHelper = MAccountsDbHelper.getInstance(context);
		appContext = context;
		accounts = (M_Accounts) context.getApplicationContext();
		Bundle bundle = accounts.toBundle();
		companyId = bundle.getInt("COMPANY");
		year = bundle.getInt("YEAR");	
		primaryId = bundle.getInt("PRIMARY");
	}
	
	private static final String _ID = "_id";
	private static final String TABLE_NAME = "m_taxobject";
	private static final String TO_COCODE = "to_cocode";
	private static final String TO_COYEAR= "to_coyear";
	private static final String TO_DOCTYPE= "to_doctype";
	private static final String TO_DOCNO= "to_docno";
	private static final String TO_SRNO = "to_srno";
	private static final String TO_ITCODE = "to_itcode";
	private static final String TO_TAXNAME = "to_taxname";
	private static final String TO_TAXLEDGER = "to_taxledger";
	private static final String TO_METHODTYPE = "to_methodtype";
	private static final String TO_CLASSRATE = "to_classrate";
	private static final String TO_CATEGORY = "to_category";
	private static final String TO_TAXTYPE = "to_taxtype";
	private static final String TO_SUBCATEGORY = "to_subcategory";
	private static final String TO_ASSESSABLEAMOUNT = "to_assessableamount";
	private static final String TO_TAXAMOUNT = "to_taxamount";
	private static final String TO_BILLEDQTY = "to_billedqty";
	private static final String TO_BILLEDUOM = "to_billeduom";
	private static final String TO_BILLEDALTQTY = "to_billedaltqty";
	private static final String TO_BILLEDALTUOM = "to_billedaltuom";
	private static final String TO_SYSID = "to_sysid";
	
	/**
	 * Matches to_cocode against the company id and binds the system id as an argument. The result
	 * can hold several rows when a system id repeats within a company.
	 */
	public Cursor getBySysId(String id) {
		database = dbHelper.getWritableDatabase();
		
		String sql= " SELECT *"; 
		// The table read here is the "tally_" copy, not m_taxobject itself.
		sql += " FROM " + "tally_" + TABLE_NAME ;
		sql += " WHERE " + TO_COCODE + " ='" + companyId +"'";
		sql += " AND " + TO_SYSID + " =?";
		
		Cursor c = database.rawQuery(sql, new String[] {String.valueOf(id)});
		return c;
	}
}
