/*
 * Reads tax lines stored per document in m_ot_tax (a), mostly joined to m_taxmaster (b) on
 * a.ot_taxid = b._id, within the company and year taken from the application bundle at
 * construction. Each method fetches the readable database from the shared helper, builds its SQL
 * around the shared filter and returns an open cursor for the caller to close. The per-document
 * methods give the lines, one total row, or totals per percentage. The monthly methods join
 * m_order_master to reach the document date, then total tax per month or break one month down by
 * tax for the primary flag.
 */
package com.talmero.mAccountsFT.Tables;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

public class TaxQuery {
	public static Context appContext;
	int company = 0;
	int year = 0;
	int primary = 0;	
	
	private MAccountsDbHelper dbHelper;
	M_Accounts app;
	SQLiteDatabase database;
	String filter;

	String[] columns = new String[] { "_id", "ot_cocode", "ot_coyear",
			"ot_doctype", "ot_docno","ot_taxid","ot_taxperc" ,"ot_taxamt","ot_calcamt" };

	public TaxQuery(Context context) {
		appContext = context;
		app = (M_Accounts) context.getApplicationContext();
		Bundle appBundle = app.toBundle();
		company = appBundle.getInt("COMPANY");
		year = appBundle.getInt("YEAR");
		// primary is matched against m_taxmaster.tax_primary in getMonthlyPrimaryTax.
		primary	= appBundle.getInt("PRIMARY");	
		filter = "(ot_cocode='" + company + "' AND ot_coyear = '" + year + "') ";
	}

	public Cursor getTaxByMonth(String docType) {
		dbHelper = MAccountsDbHelper.getInstance(appContext);
		database = dbHelper.getReadableDatabase();

		Cursor c = null;
		
		// Dates are cut by character position as if laid out dd/mm/yyyy: characters 4–5 give the
		// month and 7–10 the year, so tax_month reads mm/yyyy.
		String sql = "SELECT 1 as _id,sum(ot_taxamt) tax_total,"+
							 "substr(om_docdate,4,2) ||'/'||substr(om_docdate,7,4) tax_month "+
				 	 "FROM m_ot_tax a ,m_order_master b  WHERE "+
				 	 "a.ot_cocode = b.om_cocode and a.ot_coyear = b.om_coyear  "+ 
				 	 " and    a.ot_doctype = b.om_doctype" + 
				 	 " and a.ot_docno = b.om_docno " + 
					 " AND " + filter + 
					 " AND a.ot_doctype = '" + docType + "'";					
				// Rows are grouped on the month characters alone and ordered by a yyyy/mm/dd
				// string rebuilt from the same positions, so that text order follows calendar
				// order.
				sql = sql +" group by substr(om_docdate,4,2) "+
								 "order by "+
								 "(substr(om_docdate,7,4))||'/'||substr(om_docdate,4,2)||'/'||substr(om_docdate,1,2) ";
		
		c = database.rawQuery(sql, null);

		return c;
	}	
	
	public Cursor getTaxDetails(String docType,int docId) {
		dbHelper = MAccountsDbHelper.getInstance(appContext);
		database = dbHelper.getReadableDatabase();

		String sql = " WHERE " + filter +" AND (ot_doctype='" + docType + "' AND ot_docno='" + docId + "')  AND a.ot_taxid = b._id";

		sql = " SELECT a._id,a.ot_docno,a.ot_taxperc, a.ot_taxamt,a.ot_calcamt"
				+ ", b.tax_desc FROM m_ot_tax a, m_taxmaster b"
				+ sql;

		Cursor c = database.rawQuery(sql, null);

		return c;
	}
	
	public Cursor getMonthlyPrimaryTax(String docType,String month) {
		dbHelper = MAccountsDbHelper.getInstance(appContext);
		database = dbHelper.getReadableDatabase();
		
		Cursor c = null;
		
		// month must be the same two characters that substr(om_docdate,4,2) yields, so a
		// single-digit month has to arrive zero padded; m_order_master is also limited to this
		// company and year.
		String sql = " WHERE " + filter +" AND (ot_doctype='" + docType + "')  AND a.ot_taxid = b._id "
					 + "AND om_doctype= ot_doctype "
					 +" AND om_docno =ot_docno AND tax_primary ='" + primary +"' "
					 +"AND om_cocode='" + company +"' AND om_coyear='" + year +"' "
					 +"AND substr(om_docdate,4,2) ='" + month +"'";
		sql = " SELECT b._id,a.ot_taxperc, SUM(a.ot_taxamt) ot_taxamt"
				+ ", b.tax_desc FROM m_ot_tax a, m_taxmaster b,m_order_master"
				+ sql +" GROUP BY b._id ,a.ot_taxperc, b.tax_desc"
				+" ORDER BY b._id ,a.ot_taxperc, b.tax_desc";

		Log.v("M_OT_TAX",sql);
		c = database.rawQuery(sql, null);

		
		return c;
	}
	

	public Cursor getTotalTax(String docType,int docId) {
		dbHelper = MAccountsDbHelper.getInstance(appContext);
		database = dbHelper.getReadableDatabase();

		String sql = " WHERE " + filter +" AND (ot_doctype='" + docType + "' AND ot_docno='" + docId + "')  AND a.ot_taxid = b._id";

		sql = " SELECT 1 _id," + "sum(a.ot_taxamt) Total_Tax "
				+ " FROM m_ot_tax a, m_taxmaster b " + sql + " GROUP BY 1";

		Cursor c = database.rawQuery(sql, null);

		return c;
	}
	
	public Cursor getTaxSummary(String docType,int docId) {
		dbHelper = MAccountsDbHelper.getInstance(appContext);
		database = dbHelper.getReadableDatabase();

		String sql = " WHERE " + filter +" AND (ot_doctype='" + docType + "' AND ot_docno='" + docId + "')";

		// Unlike the other per-document queries, this one reads m_ot_tax alone, so rows are
		// grouped only by percentage and no tax description comes back.
		sql = " SELECT a.ot_taxperc, sum(a.ot_taxamt) SUM_TAX FROM m_ot_tax a "
				+ sql + " GROUP BY a." + "ot_taxperc";

		Cursor c = database.rawQuery(sql, null);

		return c;
	}	
	
}
