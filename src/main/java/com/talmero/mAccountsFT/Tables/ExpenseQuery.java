/*
 * Reads the expense lines of one document from m_ot_expenses (a), joined to m_expenses (b) on
 * a.ot_expid = b._id, within the company and year held in the application bundle. The constructor
 * builds that scope once as filter. Each query method takes the readable database from the shared
 * helper, adds the document type and number, and returns an open cursor for the caller to close.
 * The three queries give one total row, the separate lines with description and account, or totals
 * per description.
 */
package com.talmero.mAccountsFT.Tables;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

public class ExpenseQuery {
	public static Context appContext;
	int company = 0;
	int year = 0;
	
	private MAccountsDbHelper dbHelper;
	M_Accounts app;
	SQLiteDatabase database;
	String filter;

	String[] columns = new String[] { "_id", "ot_cocode", "ot_coyear",
			"ot_doctype", "ot_docno","ot_expid","ot_expamt" };

	public ExpenseQuery(Context context) {
		appContext = context;
		app = (M_Accounts) context.getApplicationContext();
		Bundle appBundle = app.toBundle();
		company = appBundle.getInt("COMPANY");
		year = appBundle.getInt("YEAR");
		// Company and year are read only here, so this object keeps querying the scope it was
		// built with.
		filter = "(ot_cocode='" + company + "' AND ot_coyear = '" + year + "') ";
	}

	public Cursor getExpenseTotal(String docType,int docId) {
		dbHelper = MAccountsDbHelper.getInstance(appContext);
		database = dbHelper.getReadableDatabase();

		String sql = " WHERE " + filter +" AND (ot_doctype='" + docType + "' AND ot_docno='" + docId + "')  AND a.ot_expid = b._id";

		// The constant 1 named _id gives the total row the _id column that Android cursor adapters
		// expect, and GROUP BY 1 folds all matching lines into that one row; with no matching
		// lines the cursor holds no rows rather than a zero total.
		sql = " SELECT 1 _id," + "sum(a.ot_expamt) Total_Exp "
				+ " FROM m_ot_expenses a, m_expenses b " + sql + " GROUP BY 1";

		Cursor c = database.rawQuery(sql, null);

		return c;
	}
	
	public Cursor getExpenseDetails(String docType,int docId) {
		dbHelper = MAccountsDbHelper.getInstance(appContext);
		database = dbHelper.getReadableDatabase();

		String sql = " WHERE " + filter +" AND (ot_doctype='" + docType + "' AND ot_docno='" + docId + "')  AND a.ot_expid = b._id";

		sql = " SELECT a._id,"
				+" a.ot_expamt EXP_AMT, b.exp_desc, a.ot_expid,"
				+" b.exp_account Exp_Account  FROM m_ot_expenses a, m_expenses b"
				+ sql;

		Cursor c = database.rawQuery(sql, null);

		return c;
	}
	
	public Cursor getExpenseSummary(String docType,int docId) {
		dbHelper = MAccountsDbHelper.getInstance(appContext);
		database = dbHelper.getReadableDatabase();

		String sql = " WHERE " + filter +" AND (ot_doctype='" + docType + "' AND ot_docno='" + docId + "')  AND a.ot_expid = b._id";

		// Grouping is on the description text, so expense masters that share an exp_desc are
		// summed together.
		sql = " SELECT sum(a.ot_expamt) SUM_EXP, b.exp_desc"
				+" FROM m_ot_expenses a, m_expenses b"+ sql
				+ " GROUP BY b." + "exp_desc";

		Cursor c = database.rawQuery(sql, null);

		return c;
	}	
	
}
