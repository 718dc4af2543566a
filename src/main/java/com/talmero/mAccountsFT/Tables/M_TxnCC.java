/*
 * Answers cost-centre balance queries over m_txncc and fetches the cost-centre splits of one
 * voucher line. The constructor replaces the company id with the primary id and builds
 * companyFilter from tcc_company and tcc_coyear, and every query here applies it. getGroupBalances
 * gives per-root-group balances for a cost centre. getSubgroupBalances drills into one root,
 * giving its child groups and the ledgers posted directly to it. Each balance is debit minus
 * credit, and its sign picks the DR or CR side.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

public class M_TxnCC extends Application {
	private MAccountsDbHelper dbHelper;	
	public static Context appContext;
	SQLiteDatabase database;
	M_Accounts accounts;
	Bundle settings;
	int companyId = 0 ;
	int year = 0 ;
	int primaryId =0;
	String companyFilter;
	

	public M_TxnCC(Context context) {
		dbHelper = MAccountsDbHelper.getInstance(context);
		appContext = context;
		accounts = (M_Accounts) appContext.getApplicationContext();
		settings= accounts.toBundle();		
		companyId = settings.getInt("COMPANY");
		year = settings.getInt("YEAR");		
		primaryId = settings.getInt("PRIMARY");
		// For example, COMPANY 7, PRIMARY 3 and YEAR 2 give the filter "(tcc_company='3' AND
		// tcc_coyear='2')".
		if (companyId != primaryId) {
			companyId = primaryId ;
		}
		Log.v("Company", "Code is  " + companyId); 
		companyFilter = "(" + TCC_COMPANY + "='" + companyId + "' " + 
				"AND "+ TCC_COYEAR + "='" + year +"')";
	}
	
	private static final String TABLE_NAME = "m_txncc" ;
	private static final String TCC_COMPANY = "tcc_company" ;
	private static final String TCC_COYEAR= "tcc_coyear" ;
	private static final String TCC_DOCTYPE= "tcc_doctype" ;	
	private static final String TCC_DOCNO = "tcc_docno";
	private static final String TCC_SRNO = "tcc_srno";

	/**
	 * Returns a union of two row sets. 'G' rows cover the child groups under groupRoot, excluding
	 * the root itself. 'L' rows cover the ledgers whose group is the root. A balanceType of "DR"
	 * keeps positive balances, and any other value keeps negative ones, so zero balances never
	 * appear. balanceType must not be null.
	 */
	public Cursor getSubgroupBalances(long costCentreId,
			long groupRoot, String balanceType) {
		database = dbHelper.getWritableDatabase();
		// Joins txn_details to m_txncc on company, year, document type, document number and serial
		// number, so each cost-centre split is tied to its transaction line. It then joins to the
		// ledger through glcode and company, and to the ledger's group.
		String sql = 	" SELECT 'G' led_type,e._id,e.group_name,sum(b.tcc_debit)  - sum(b.tcc_credit) Balance " ;
		sql += " FROM txn_details a," ;
		sql += " m_txncc b ," ;
		sql += " m_costcentre c," ;
		sql += " ledger_help d," ;		
		sql += " m_group e";
		sql += " WHERE  a.tr_cocode = b.tcc_company and a.tr_coyear = b.tcc_coyear "  ;
		sql += "  AND a.tr_doctype = b.tcc_doctype and a.tr_docno = b.tcc_docno   " ; 
		sql += " AND a.tr_srno = b.tcc_srno   " ; 
		sql += " AND b.tcc_code = c._id  " ;
		sql += " AND a.tr_glcode = d.glcode  " ;
		sql += " AND a.tr_cocode = d.led_company  ";
		sql += " AND  c._id = " + costCentreId ;
		sql += " AND  e.group_company = a.tr_cocode  " ;
		
		sql += " AND d.led_group = e._id  ";
		// The second condition keeps a root group from being listed as its own child.
		sql += " AND e.group_root =" + groupRoot + " AND e._id != e.group_root";
		sql += " AND " + companyFilter ;
		sql += "GROUP  by led_type,e.group_name ";

		
		if  (balanceType.equals("DR"))
			sql += " HAVING balance >0";
		else	
			sql += " HAVING balance <0 ";
		
		//Union of Two Queries
		sql += " UNION ALL ";

		// The second half aliases the ledger name as group_name, so both halves have the same
		// columns for UNION ALL.
		sql += " SELECT 'L' led_type,d._id,d.name group_name "	;
		sql += " ,sum(b.tcc_debit)  - sum(b.tcc_credit) Balance ";
		sql += " FROM txn_details a,"; 
		sql += " m_txncc b ,";
		sql += " m_costcentre c,";
		sql += " ledger_help d ,";
		sql += " m_group e ";
		sql += " WHERE  a.tr_cocode = b.tcc_company and a.tr_coyear = b.tcc_coyear   ";
		sql += " AND a.tr_doctype = b.tcc_doctype and a.tr_docno = b.tcc_docno " ;
		sql += " AND a.tr_srno = b.tcc_srno  ";
		sql += " AND b.tcc_code = c._id  " ; 
		sql += " AND a.tr_glcode = d.glcode  " ;
		sql += " AND a.tr_cocode = d.led_company  ";
		sql += " AND  c._id = " + costCentreId;
		sql += " AND  e.group_company = a.tr_cocode  " ; 
		sql += " AND d.led_group = e._id  ";
		// Matching the root group id directly picks up ledgers posted straight to the root, which
		// the first half leaves out.
		sql += " AND e._id = " + groupRoot;
		sql += " AND " + companyFilter;
		sql += " GROUP  by led_type,d.name  ";

	

		if  (balanceType.equals("DR"))
			sql += " HAVING balance >0";
		else	
			sql += " HAVING balance <0 ";

		Log.v("M_TxnCC", "SQl for Subgroup CC " + sql);
		Cursor cs = database.rawQuery(sql, null);
		return cs;
	}

	/**
	 * Rolls each split up to a top group: tcc_gl leads to a ledger_help row, its led_group leads
	 * to an m_group row, and that group's group_root leads to c. For example, debits of 500 and
	 * credits of 200 give a balance of 300, which is listed only for "DR".
	 */
	public Cursor getGroupBalances(long costCentreId, String balanceType) {
		database = dbHelper.getWritableDatabase();
		
		//Filter through top group and costCentreId
		String sql = " SELECT c._id,c.group_name,sum(a.tcc_debit) - sum(a.tcc_credit) Balance " ;
		sql += " FROM m_txncc a, ledger_help b,m_group c " ;
		sql += " WHERE  a.tcc_code = " + costCentreId;
		sql += " AND  a.tcc_gl = b._id  ";
		sql += " AND c._id = (select group_root from m_group d where d._id = b.led_group) ";
		sql += " AND " + companyFilter;
		sql += " GROUP  by c._id,c.group_name ";
		if (balanceType.equals("DR"))			
			sql += " HAVING Balance > 0";	
		else
			sql += " HAVING Balance < 0 ";
		
		Log.v("M_TxnCC", "Tform Group CC " + sql);

		Cursor cs = database.rawQuery(sql, null);
		return cs;
	}


	/**
	 * A source of "TALLY", in any letter case, reads tally_txn_cc, and any other source reads
	 * m_txncc. Both paths add companyFilter, so both tables need the tcc_company and tcc_coyear
	 * columns.
	 */
	public Cursor getByVoucher(String docType, Long docNo, long srNo, String source) {
		database = dbHelper.getWritableDatabase();

		String sql = "SELECT * FROM ";

		if (source.equalsIgnoreCase("TALLY")) {
			sql += "tally_txn_cc";
		}
		else {
			sql += TABLE_NAME;
		}

		sql += " WHERE " + TCC_DOCTYPE + " =? AND ";
		sql += TCC_DOCNO + " =" + docNo + " AND ";
		sql += TCC_SRNO + " = " + srNo;
		sql += " AND " + companyFilter ;

		Cursor cs = database.rawQuery(sql, new String[] {String.valueOf(docType)});
		return cs;
	}

}
