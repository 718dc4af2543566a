/*
 * Builds SQL over the accounting database for one company and financial year, both read from the
 * M_Accounts bundle at construction, and returns cursors or amounts for voucher lists, ledger
 * statements, trial balance, profit and loss, balance sheet and stock value. Stored dd/mm/yyyy
 * dates are compared by rebuilding them as yyyy/mm/dd inside SQL, and caller dates are converted
 * the same way. When a requested period differs from the year's bounds, resolveBalanceSource
 * rebuilds the shared gl_summary view and later queries read it, so period reports depend on call
 * order. Stock views and the PATH and SUB_GROUPTB tables are shared scratch state that is rebuilt
 * in the same way.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

import java.io.File;
import java.math.BigDecimal;

/**
 * Although it extends Application, it is built directly with a Context. Each construction
 * overwrites the static appContext and reads the current company, year and period, so an instance
 * keeps the session values from the moment it was created.
 */
public class Txn_Details extends Application {
	/**
	 * Shared by all instances and replaced by every constructor call; the M_Ledger, M_OPBalance,
	 * M_Group and M_Stock helpers created inside methods receive this context.
	 */
	public static Context appContext;
	MAccountsDbHelper dbHelper;
	SQLiteDatabase database;
	/**
	 * Fragment of the form (tr_cocode='c' AND tr_coyear='y') with unqualified column names,
	 * appended to queries on txn_details, tally_txn_details, current_balance or gl_summary. It is
	 * fixed at construction, so later session changes do not reach it.
	 */
	String companyYearFilter;
	/**
	 * Passed as one projection entry to SQLiteDatabase.query, which places it verbatim in the
	 * SELECT list and so gives the cursor a computed Balance column.
	 */
	String balanceExpression = "SUM_DEBIT - SUM_CREDIT As Balance";
	/**
	 * Projection used by searchCurrentBalance; it ends with the computed Balance column.
	 */
	String[] ledgerColumns = {"_id", "name", "LEDGER_GROUP", "tr_glcode", "SUM_DEBIT", "SUM_CREDIT", balanceExpression};
	String[] ledgerSummaryColumns = {"_id", "name", "tr_glcode", "tr_slcode", "SUM_DEBIT", "SUM_CREDIT", balanceExpression};
	String[] txnDetailsColumns = {"_id", "tr_cocode", "tr_coyear", "tr_docdate", "tr_doctype", "tr_docno", "tr_srno", "tr_glcode",
			"tr_slcode", "tr_debit", "tr_credit", "tr_narration", "tr_bankcash", "tr_isnegative", "txn_acallocation",
			"tr_rateoftax", "tr_isinv"};
	M_Accounts accounts;
	int companyId, year, primaryId;
	/**
	 * Bounds of the financial year in dd/mm/yyyy form. Many methods compare caller dates to them
	 * by string equality to choose between the whole-year current_balance source and a rebuilt
	 * gl_summary, so callers must pass exactly the same formatting.
	 */
	String fromDate, toDate, inventoryBased;

	/**
	 * Reads COMPANY, YEAR, PRIMARY, FROM_DATE, TO_DATE and inventory_based from the accounts
	 * bundle and opens the writable database through the shared helper. A missing int key reads as
	 * 0 and a missing string key as null, as Bundle defines.
	 */
	public Txn_Details(Context context)
	{
		Txn_Details.appContext = context;
		accounts = M_Accounts.getInstance();
		Bundle bundle = accounts.toBundle();
		companyId = bundle.getInt("COMPANY");
		year = bundle.getInt("YEAR");
		primaryId = bundle.getInt("PRIMARY");
		dbHelper = MAccountsDbHelper.getInstance(Txn_Details.appContext);
		database = dbHelper.getWritableDatabase();
		companyId = bundle.getInt("COMPANY");
		year = bundle.getInt("YEAR");
		fromDate = bundle.getString("FROM_DATE");
		toDate = bundle.getString("TO_DATE");
		inventoryBased = bundle.getString("inventory_based");
		// A missing inventory_based flag counts as 'Y', which makes getPriorProfitLoss include
		// stock valuation.
		if(inventoryBased == null)
			inventoryBased = "Y";

		// Built here once, so companyId and year must already hold the bundle values; the values
		// are quoted, as in the other filters of this class.
		companyYearFilter = " (tr_cocode='" + companyId + "' AND tr_coyear='" + year + "')";
	}

	/**
	 * Maps a two-letter voucher code to its display name, ignoring case. Any other code gives an
	 * empty string, and a null code throws NullPointerException.
	 */
	public static String voucherTypeName(String voucherCode)
	{
		String name = "";
		if (voucherCode.equalsIgnoreCase("SA"))
			name = "Sales";
		else if (voucherCode.equalsIgnoreCase("PU"))
			name = "Purchase";
		else if (voucherCode.equalsIgnoreCase("BR"))
			name = "Receipt";
		else if (voucherCode.equalsIgnoreCase("BP"))
			name = "Payment";
		else if (voucherCode.equalsIgnoreCase("CN"))
			name = "Contra";
		else if (voucherCode.equalsIgnoreCase("JV"))
			name = "JV";
		return name;
	}

	/**
	 * Net balance of the ledger named 'Profit & Loss A/c', made of its entries dated strictly
	 * before toDate plus its opening balance from M_OPBalance at fDate. The result is credits
	 * minus debits, so a profit is positive. For example, op_debit 100, entry debits 50, op_credit
	 * 20 and entry credits 200 give totals of 150 and 220, and the result is 70.
	 */
	public double getProfitLossOpening(String fDate, String toDate)
	{
		double loss = 0, profit = 0;
		long ledgerId = 0;
		M_Ledger m_Ledger = new M_Ledger(appContext);
		// Only the first matching ledger is used. With no match, ledgerId stays 0 and the totals
		// below are taken for glcode 0.
		Cursor ledgerCursor = m_Ledger.searchLedgers("Profit & Loss A/c");
		if(ledgerCursor.moveToFirst())
			ledgerId = ledgerCursor.getLong(ledgerCursor.getColumnIndex("_id"));

		// getLedgerTotals applies the constructor's company and year filter and leaves out entries
		// dated on toDate itself.
		Cursor cursor = getLedgerTotals(ledgerId, toDate);
		if(cursor.moveToFirst())
		{
			loss = cursor.getDouble(cursor.getColumnIndex("DEBIT_TOTAL"));
			profit = cursor.getDouble(cursor.getColumnIndex("CREDIT_TOTAL"));
		}
		ledgerCursor.close();
		cursor.close();
		// The opening figure is requested with sub-ledger 0. The bundle keys op_debit and
		// op_credit read as 0 when absent.
		Bundle openingBundle = new M_OPBalance(appContext).getClosingBalance(ledgerId, 0, fDate);

		double opDebit = openingBundle.getDouble("op_debit");
		double opCredit = openingBundle.getDouble("op_credit");
		double total = opDebit + loss;
		double totalProfit = opCredit + profit;
		double finalLoss = (total - totalProfit) * -1;
		return finalLoss;
	}

	/**
	 * Works out profit for a period from group balances and stock. Trading and other income and
	 * expense totals come from getGroupBalance, and opening and closing stock from the saved
	 * m_stock rows; optional prior-period and P&L-ledger amounts are added. getGroupBalance never
	 * rebuilds gl_summary, so for a period other than the full year the view must already exist
	 * for the same dates, as getBalanceSheetGroups ensures before calling here. The sign follows
	 * debit minus credit, so a profit comes out negative.
	 */
	public double calculateProfit(String type, String resultType, String fromDate, String toDate, boolean includePriorYearAccount, boolean includeOpeningStock)
	{
		Log.v("Txn_Details", "Debit Coyear in Profit Loss " + year + " And from date " + fromDate + " And fin date " + this.fromDate);

		// type only steers resolveBalanceSource, and with isTotal false that method never rebuilds
		// the view.
		double tradingIncome = getGroupBalance(type, "TRADINGINCOME", fromDate, toDate);
		double tradingExpenses = getGroupBalance(type, "TRADINGEXPENSES", fromDate, toDate);
		double otherIncome = getGroupBalance(type, "OTHERINCOME", fromDate, toDate);
		double otherExpenses = getGroupBalance(type, "OTHEREXPENSES", fromDate, toDate);

		// Both stock figures cover the whole year whatever fromDate and toDate are; they hold what
		// saveStockValues last stored.
		double openingStock = getOpeningStockBalance();
		double currentStock = getCurrentStockBalance();
		double priorAccount = 0;
		double profitLossOpening = 0;
		// Income and expense postings dated before fromDate are added only when the caller asks
		// for them and the period is not the full financial year; for the full year nothing
		// earlier exists to carry.
		if(includePriorYearAccount && (!fromDate.equals(this.fromDate) || !toDate.equals(this.toDate)))
		{
			// Reorders dd/mm/yyyy as yyyy/mm/dd so that string comparison in SQL follows calendar
			// order. A fromDate shorter than ten characters throws
			// StringIndexOutOfBoundsException.
			String debitDate = fromDate.substring(6, 10) + "/" + fromDate.substring(3, 5) + "/" + fromDate.substring(0, 2);
			String sql = " SELECT sum(tr_debit) - sum(tr_credit) profit_loss  FROM ledger_help a ,  TXN_DETAILS b   WHERE b.tr_glcode = a._id  AND  tr_cocode = "
					+ companyId + " AND tr_coyear =" + year
					+ " AND (substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2)  <'"
					+ debitDate + "'" + " and a.group_internal in ('TI','SA','TE','PU','OE','OI');";

			// Sums debit minus credit of the postings to ledgers with the six income and expense
			// internal codes that are dated before fromDate.
			Cursor cursor = database.rawQuery(sql, null);
			if(cursor.moveToFirst())
				priorAccount = cursor.getDouble(cursor.getColumnIndex("profit_loss"));
			cursor.close();
		}
		// This flag adds the Profit & Loss ledger balance from getProfitLossOpening.
		if(includeOpeningStock)
			profitLossOpening = getProfitLossOpening(fromDate, toDate);
		// Income, expense and stock figures become magnitudes, so the formula below works whether
		// they were stored as debit or as credit balances.
		if(tradingIncome < 0)
			tradingIncome = -1 * tradingIncome;
		if(tradingExpenses < 0)
			tradingExpenses = -1 * tradingExpenses;

		if(otherIncome < 0)
			otherIncome = otherIncome * -1;
		if(tradingExpenses < 0)
			tradingExpenses = tradingExpenses * -1;

		if(openingStock < 0)
			openingStock = -1 * openingStock;
		if(currentStock < 0)
			currentStock = -1 * currentStock;

		// Gross result as debit minus credit. For trading income 1000, closing stock 300, trading
		// expenses 700 and opening stock 200 with no other parts, (1000 + 300 - 900) * -1 = -400,
		// which is a profit of 400 shown negative. Net then adds otherExpenses as read and
		// subtracts the otherIncome magnitude; with otherExpenses 50 and otherIncome 100 the net
		// is -450.
		double grossProfit = (tradingIncome + currentStock - (tradingExpenses + openingStock) + profitLossOpening + priorAccount) * -1;
		double netProfit = grossProfit + otherExpenses - otherIncome;

		// Verbose logs of each component; BigDecimal prints the exact binary value of each double.
		Log.v("Txn_Details", "ABC GP " + new BigDecimal(grossProfit));
		Log.v("Txn_Details", "ABC NP " + new BigDecimal(netProfit));
		Log.v("Txn_Details", "ABC OI " + new BigDecimal(otherIncome));
		Log.v("Txn_Details", "ABC OE " + new BigDecimal(otherExpenses));
		Log.v("Txn_Details", "ABC PA " + new BigDecimal(profitLossOpening));
		Log.v("Txn_Details", "ABC PP " + new BigDecimal(priorAccount));
		Log.v("Txn_Details", "ABC TI " + new BigDecimal(tradingIncome));
		Log.v("Txn_Details", "ABC TE " + new BigDecimal(tradingExpenses));
		Log.v("Txn_Details", "ABC CS " + new BigDecimal(currentStock));
		Log.v("Txn_Details", "ABC OS " + new BigDecimal(openingStock));

		Double amount = 0.0;
		// resultType 'GROSS' returns the gross figure; any other value returns the net one.
		amount = resultType.equals("GROSS") ? grossProfit : netProfit;

		return amount;
	}

	/**
	 * Balance of the income and expense root groups, read straight from gl_summary and adjusted
	 * for stock and, under a balance sheet heading, for earlier profit. 'NETT' covers all six
	 * internal codes and 'GROSS' only the four trading ones. The view is read without being
	 * rebuilt, so an earlier resolveBalanceSource call with isTotal true must have created it for
	 * the same period. For heading 'PL' with amount -500, opening stock 200 and closing stock 300,
	 * the result is -600.
	 */
	public double getNetOrGrossBalance(String type, String heading, boolean includeOpeningStock, String fromDate, String ledgerEnd)
	{
		String sql = "";
		if(type.equals("NETT"))
			sql = " SELECT sum(sum_debit) - sum(sum_credit) Balance  FROM gl_summary   a, m_group b  ,m_group c  WHERE b._id in (select ledger_group from gl_summary)   AND a.ledger_group = b._id  AND b.group_root = c._id  AND a.tr_cocode = "
					+ companyId + " AND a.tr_coyear = " + year + " AND c.group_internal in ('TI','OI','SA','PU','TE','OE') ";
		else if(type.equals("GROSS"))
			sql = " SELECT sum(sum_debit) - sum(sum_credit) Balance  FROM gl_summary   a, m_group b  ,m_group c  WHERE b._id in (select ledger_group from gl_summary)   AND a.ledger_group = b._id  AND b.group_root = c._id  AND a.tr_cocode = "
					+ companyId + " AND a.tr_coyear = " + year + " AND c.group_internal in ('TI','SA','PU','TE') ";

		Cursor cursor = database.rawQuery(sql, null);
		double amount = 0;
		if(cursor.moveToFirst())
			amount = cursor.getDouble(cursor.getColumnIndex("Balance"));
		cursor.close();
		// Adds the Profit & Loss ledger balance up to ledgerEnd.
		if(includeOpeningStock)
			amount += getProfitLossOpening(fromDate, ledgerEnd);
		double openingStock = getOpeningStockBalance();
		double currentStock = 0;
		// Closing stock is subtracted only for a period other than the full financial year; for
		// the full year it stays 0.
		if(!fromDate.equals(this.fromDate) || !ledgerEnd.equals(toDate))
			currentStock = getCurrentStockBalance();

		if(openingStock < 0)
			openingStock = -1 * openingStock;

		if(currentStock < 0)
			currentStock = -1 * currentStock;

		double priorYearAccount = 0;
		double currentYearAccount = 0;

		// For a balance sheet the result also carries the profit made before fromDate and the
		// Profit & Loss ledger balance. A heading other than 'BS' or 'PL' returns the group
		// balance plus the optional opening amount unchanged.
		if(heading.equals("BS"))
		{
			priorYearAccount = getPriorProfitLoss("NETT", fromDate, ledgerEnd, true);
			currentYearAccount = getProfitLossOpening(fromDate, ledgerEnd);
		}
		if(heading.equals("BS"))
			amount = amount + openingStock - currentStock + priorYearAccount + currentYearAccount;
		if(heading.equals("PL"))
			amount = amount + openingStock - currentStock;

		return amount;
	}

	/**
	 * Highest voucher number used for a document type in a company and year. An aggregate without
	 * GROUP BY always yields one row, so the default of 1 is overwritten even when no voucher
	 * exists and max() is NULL.
	 */
	public int getMaxDocNo(int company, int coYear, String docType)
	{
		int maxDoc = 1;
		String query = "SELECT max(tr_docno) As Max_DocNo FROM txn_details WHERE tr_cocode = '" + company + "' AND tr_coyear ='" + coYear + "' AND tr_doctype='" + docType + "'";
		Cursor cursor = database.rawQuery(query, null);
		if(cursor.moveToFirst())
			maxDoc = cursor.getInt(cursor.getColumnIndex("Max_DocNo"));
		cursor.close();
		return maxDoc;
	}

	/**
	 * Removes one voucher and its dependent rows for the constructor's company and year. That
	 * means all its lines, its order lines for SA and PU, its bills under both the plain and the
	 * 'X/'-prefixed type, its tax objects and its cost-centre rows. The return value is 1 whether
	 * or not anything was deleted.
	 */
	public int deleteTransaction(String docType, int docNo, boolean isInventory)
	{
		String condition = "(tr_cocode='" + companyId + "' AND tr_coyear='" + year + "' AND tr_doctype ='" + docType + "' AND tr_docno= '" + docNo + "')";
		database.delete("txn_details", condition, null);

		if(docType.equals("SA") || docType.equals("PU"))
		{
			String orderCondition = "(od_cocode='" + companyId + "' AND od_coyear='" + year + "' AND od_doctype ='" + docType + "' AND od_docno= " + docNo + ")";
			database.delete("m_order_detail", orderCondition, null);
		}
		String billCondition = "(bl_cocode='" + companyId + "' AND bl_coyear='" + year + "' AND bl_doctype ='" + docType + "' AND bl_docno= '" + docNo + "')";
		database.delete("m_bills", billCondition, null);

		// Bills are also stored under the document type with an 'X/' prefix, for example 'X/SA',
		// and are removed together with the voucher.
		String billConditionX = "(bl_cocode='" + companyId + "' AND bl_coyear='" + year + "' AND bl_doctype ='X/" + docType + "' AND bl_docno= '" + docNo + "')";
		database.delete("m_bills", billConditionX, null);

		String taxCondition = "(to_cocode='" + companyId + "' AND to_coyear='" + year + "' AND to_doctype ='" + docType + "' AND to_docno= '" + docNo + "')";
		database.delete("m_taxobject", taxCondition, null);

		String ccCondition = "(tcc_company='" + companyId + "' AND tcc_coyear='" + year + "' AND tcc_doctype ='" + docType + "' AND tcc_docno= '" + docNo + "')";
		database.delete("m_txncc", ccCondition, null);

		return 1;
	}

	/**
	 * Lines at one serial number, each with its ledger name. Lines that have no ledger_help row
	 * matching both glcode and slcode are dropped by the inner join.
	 */
	public Cursor getLedgerTransactions(int srNo)
	{
		String condition = companyYearFilter;
		String baseSql = "SELECT  a.name,b.tr_docdate,b.tr_credit,b.tr_debit,b._id,b.tr_doctype,b.tr_docno,  tr_sysid,b.tr_narration  FROM ledger_help a , txn_details b  WHERE (b.tr_glcode = a.glcode and b.tr_slcode = a.slcode and b.tr_srno = "
				+ srNo + "  ) ";

		String sql = baseSql + " AND " + condition + " Order by b.tr_docdate desc";
		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Every line of one voucher with its ledger name, ordered by allocation and then by serial.
	 * The company and year filter comes from the constructor. Lines whose glcode and slcode pair
	 * is missing from ledger_help are left out.
	 */
	public Cursor getDocumentEntries(int company, int coyear, String docType, int docNo)
	{
		String recordCriteria = "(tr_doctype ='" + docType + "' AND tr_docno ='" + docNo + "')";
		String filter = recordCriteria + "AND " + companyYearFilter;

		String sql = "SELECT  a.name,b.tr_docno,b.tr_docdate,b.tr_credit,b.tr_debit,b.tr_srno,b.tr_bankcash,b.tr_refno,  b._id,b.tr_doctype,b.tr_docno,b.tr_narration,b.tr_cocode,b.tr_coyear,b.tr_glcode,b.tr_slcode,b.tr_isnegative,   b.tr_sysid,b.txn_acallocation,b.tr_isinv,b.tr_rateoftax,b.tr_discperc  FROM ledger_help a , txn_details b  WHERE (b.tr_glcode = a.glcode AND b.tr_slcode = a.slcode) ";
		sql = sql + " AND " + filter + " Order by b.txn_acallocation,b.tr_srno ";

		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Lines of one voucher. When inventory is 'A', only lines whose tr_isinv is A, X or D are
	 * kept; otherwise all lines are returned. Ordering by tr_isinv keeps lines with the same flag
	 * together.
	 */
	public Cursor getVoucherEntries(int company, int coyear, String docType, int docno, String inventory)
	{
		String recordCriteria = "(tr_doctype ='" + docType + "' AND tr_docno ='" + docno + "')";
		String filter = recordCriteria + "AND " + companyYearFilter;

		String sql = "SELECT  a.name,b.tr_docno,b.tr_docdate,b.tr_credit,b.tr_debit,b.tr_srno,b.tr_bankcash,b.tr_refno,  b._id,b.tr_doctype,b.tr_docno,b.tr_narration,b.tr_cocode,b.tr_coyear,b.tr_glcode,b.tr_slcode,b.tr_isnegative,   b.tr_sysid,b.txn_acallocation,b.tr_isinv,b.tr_rateoftax  FROM ledger_help a , txn_details b  WHERE (b.tr_glcode = a.glcode AND b.tr_slcode = a.slcode) ";

		String baseSql = sql;
		if(inventory.equals("A"))
			baseSql = baseSql + " AND " + "tr_isinv" + " IN ('A','X','D') ";
		sql = baseSql + " AND " + filter + " Order by " + "tr_isinv";

		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * First lines (serial 0) of vouchers of docType whose m_ledger name starts with the typed
	 * text. The text is bound as a parameter with a trailing '%' for a prefix LIKE, which SQLite
	 * matches without regard to ASCII case.
	 */
	public Cursor searchCashBankLedgers(int companyID, int year, String docType, CharSequence constraint)
	{
		// This local copy shadows the field and puts the document type filter in front of it.
		String companyYearFilter = " AND tr_doctype ='" + docType + "' AND " + this.companyYearFilter;
		companyYearFilter += " AND a.led_name like ?";
		String sql = "SELECT  a.led_name,b.tr_docdate,b.tr_credit,b._id,b.tr_doctype FROM m_ledger a , txn_details b WHERE (b.tr_glcode = a._id and b.tr_srno = 0)";
		sql = sql + companyYearFilter;

		Cursor cursor = database.rawQuery(sql, new String[] {constraint + "%"});
		return cursor;
	}

	/**
	 * The vouchers of one type (every type for "ALL") whose account or cross leg starts with the
	 * typed text, one row per voucher in the columns the voucher lists bind, newest first.
	 */
	public Cursor searchTransactions(int company, int coyear, String docType, CharSequence constraint)
	{
		// Produces one row per voucher: the lowest serial of each voucher becomes the row, and the
		// cross leg is the ledger of the next other line by serial. A voucher with a single line
		// gets NULL from the scalar subquery and is not returned. Rows are ordered by the date
		// rebuilt as yyyy/mm/dd, newest first, then by number descending.
		String sql = "SELECT b._id _id, c.name cross_leg,a.name,b.tr_docdate,b.tr_credit,b.tr_debit,b.tr_doctype,b.tr_docno,b.tr_sysid,b.tr_narration  FROM ledger_help a , txn_details b ,ledger_help c  WHERE (b.tr_glcode = a.glcode and b.tr_slcode = a.slcode)"
				+ " AND b.tr_srno = (SELECT min(e.tr_srno) from txn_details e WHERE e.tr_cocode = b.tr_cocode and e.tr_coyear = b.tr_coyear and e.tr_doctype = b.tr_doctype and e.tr_docno = b.tr_docno)"
				+ " AND c.glcode = (SELECT d.tr_glcode from txn_details d WHERE d.tr_cocode = b.tr_cocode and d.tr_coyear = b.tr_coyear and d.tr_doctype = b.tr_doctype and d.tr_docno = b.tr_docno and d.tr_srno != b.tr_srno Order by d.tr_srno LIMIT 0,1)"
				+ " AND b.tr_cocode = ? AND b.tr_coyear = ? AND (? = 'ALL' OR b.tr_doctype = ?) AND (a.name like ? OR c.name like ?)"
				+ " Order by (substr(b.tr_docdate,7,4))||'/'||substr(b.tr_docdate,4,2)||'/'||substr(b.tr_docdate,1,2) DESC , b.tr_docno desc";
		String typed = constraint + "%";
		// docType is bound twice so that (? = 'ALL' OR b.tr_doctype = ?) either lets every type
		// through or matches the given one. The typed prefix is bound twice to test both the
		// voucher's own ledger and its cross leg.
		return database.rawQuery(sql, new String[] {String.valueOf(company), String.valueOf(coyear), docType, docType, typed, typed});
	}

	/**
	 * Voucher rows with the name of the opposite ledger. For types other than JV and CN, the row
	 * is the serial 0 line and the cross leg is the serial 1 line; because the serial test sits
	 * inside the subquery, lines with other serials get no cross leg and drop out. For JV and CN,
	 * the row is the serial 1 line and the cross leg is the first other line the subquery returns.
	 * The outer type and company filters are added only in the three recognised orderBy branches;
	 * any other orderBy runs without them.
	 */
	public Cursor getCrossLegTransactions(int company, int coyear, String docType, String orderBy)
	{
		// The coyear parameter is used only inside the cross-leg subquery; the outer rows use the
		// constructor's year through this fragment.
		String companyYearFilter = " AND tr_doctype ='" + docType + "' AND " + this.companyYearFilter;
		String sql;
		if(!docType.equals("JV") && !docType.equals("CN"))
		{
			sql = "SELECT  c.name cross_leg,a.name,b.tr_docdate,b.tr_credit,b.tr_debit,b._id,b.tr_doctype,b.tr_docno,tr_narration  FROM ledger_help a , txn_details b ,ledger_help c  WHERE (b.tr_glcode = a.glcode and b.tr_slcode = a.slcode) AND  b.tr_doctype ='"
					+ docType
					+ "' AND c.glcode = (SELECT d.tr_glcode from txn_details d  WHERE b.tr_doctype = d.tr_doctype and b.tr_docno = d.tr_docno and b.tr_srno = 0 and d.tr_srno = 1  AND tr_cocode = '"
					+ companyId + "' AND tr_coyear ='" + coyear + "') ";
		}
		else
		{
			sql = "SELECT  c.name cross_leg,a.name,b.tr_docdate,b.tr_credit,b.tr_debit,b._id,b.tr_doctype,b.tr_docno, b.tr_sysid,tr_narration  FROM ledger_help a , txn_details b ,ledger_help c  WHERE (b.tr_glcode = a.glcode and b.tr_slcode = a.slcode) AND  b.tr_doctype ='"
					+ docType
					+ "' AND c.glcode = (SELECT d.tr_glcode from txn_details d  WHERE b.tr_doctype = d.tr_doctype and b.tr_docno = d.tr_docno   AND d.tr_srno !=  b.tr_srno AND b.tr_srno = 1    AND tr_cocode = '"
					+ companyId + "' AND tr_coyear ='" + coyear + "') ";
		}
		if(orderBy.equals("tr_docdate"))
			sql = sql + companyYearFilter + " Order by " + "(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " + " DESC , b.tr_docno desc ";
		else if(orderBy.equals("led_name"))
			sql = sql + companyYearFilter + " Order by c.name ";
		else if(orderBy.equals("tr_debit"))
			sql = sql + companyYearFilter + " Order by b.tr_debit,b.tr_credit ";
		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Voucher list for one type or 'ALL', with an optional SQL condition in query that is spliced
	 * in unchanged; an empty query counts as none. 'ALL' combines JV vouchers, whose row is the
	 * lowest-serial line, with every other type, whose row is the serial 0 line, each with its
	 * cross leg. For a single JV or CN type the row is the lowest-serial line; for other single
	 * types it is the serial 0 line. As in getCrossLegTransactions, the filters and query are
	 * appended only for orderBy tr_docdate, led_name or tr_debit.
	 */
	public Cursor getVoucherList(int company, int coyear, String docType, String orderBy, String query)
	{
		if(query != null && query.length() == 0)
			query = null;

		String companyYearFilter;
		if(docType.equals("ALL"))
			companyYearFilter = " AND " + this.companyYearFilter;
		else
			companyYearFilter = " AND tr_doctype ='" + docType + "' AND " + this.companyYearFilter;
		String sql;
		if(!docType.equals("JV") && !docType.equals("CN"))
		{
			if(docType.equals("ALL"))
			{
				// A filter on tr_glcode must see every line of a voucher, not only its first one
				boolean glCodeQuery = query != null && query.contains("tr_glcode");

				// The rebuilt yyyy/mm/dd date is selected as an extra column because ORDER BY on a
				// compound SELECT must refer to result columns; tr_docdate itself is shown as
				// dd/mm.
				sql = "SELECT b._id _id, c.name cross_leg,a.name name ,substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2) tr_docdate, b.tr_credit tr_credit , b.tr_debit tr_debit , b._id,b.tr_doctype tr_doctype,b.tr_docno tr_docno, b.tr_sysid tr_sysid,b.tr_srno srno,(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) ,  b.tr_narration  FROM ledger_help a , txn_details b ,ledger_help c  WHERE (b.tr_glcode = a.glcode and b.tr_slcode = a.slcode)   AND c.glcode = (SELECT d.tr_glcode from txn_details d  WHERE b.tr_doctype = d.tr_doctype and b.tr_docno = d.tr_docno ";
				sql += "  AND tr_cocode = '" + companyId + "' AND tr_coyear ='" + coyear + "'";

				if(!glCodeQuery)
					sql = sql + " AND b.tr_srno =(select min(tr_srno) from txn_details e "
							+ "\twhere e.tr_doctype = b.tr_doctype and e.tr_docno = b.tr_docno and e.tr_cocode = b.tr_cocode and e.tr_coyear = b.tr_coyear) ";

				// LIMIT 0,1 keeps the cross-leg subquery to one row when a voucher has several
				// other lines.
				sql += "  AND d.tr_srno !=  b.tr_srno LIMIT 0,1) ";
				sql += "  AND b.tr_doctype IN ('JV') ";
				sql += companyYearFilter;

				// In this JV part the condition is appended directly, before the UNION ALL.
				if(query != null)
					sql += " AND (" + query + ")";

				sql = sql + " UNION ALL ";

				sql = sql + "SELECT  b._id _id,c.name cross_leg,a.name,"
						+ "substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2)" + ","
						+ "b.tr_credit ,b.tr_debit ,b._id,b.tr_doctype,b.tr_docno, "
						+ " b.tr_sysid ,b.tr_srno srno,"
						+ "(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) "
						+ " ," + " b.tr_narration "
						+ " FROM ledger_help a , txn_details b ,ledger_help c "
						+ " WHERE (b.tr_glcode = a.glcode and b.tr_slcode = a.slcode) "
						+ " AND c.glcode = (SELECT d.tr_glcode from txn_details d "
						+ " WHERE b.tr_doctype = d.tr_doctype and b.tr_docno = d.tr_docno ";
				// Without a tr_glcode filter only the serial 0 line of each non-JV voucher is
				// listed. With one, every line stays so that the filter can match any of them.
				if(!glCodeQuery)
					sql = sql + " AND b.tr_srno = 0 ";
				sql = sql + " AND  b.tr_srno != d.tr_srno  ";
				sql += " AND tr_cocode = '" + companyId + "' AND tr_coyear ='" + coyear + "' LIMIT 0,1) ";

				sql += "  AND b.tr_doctype NOT IN ('JV') ";
				sql += companyYearFilter;

				// This rewritten condition reaches the SQL through companyYearFilter below, so it
				// applies to the second select only; the JV select has already taken the text as
				// given.
				if(query != null && query.contains("tr_glcode"))
					query = query.replace("tr_glcode", "b.tr_glcode");
				if(query != null)
					companyYearFilter = companyYearFilter + " AND (" + query + ")";
			}
			else
			{
				// Single type other than JV and CN: the row is the serial 0 line, with a cross leg
				// from a line at serial 1 or above.
				sql = "SELECT b._id _id, c.name cross_leg,a.name,b.tr_docdate,b.tr_credit,b.tr_debit,b._id,b.tr_doctype, b.tr_docno,b.tr_narration,b.tr_sysid  FROM ledger_help a , txn_details b ,ledger_help c  WHERE (b.tr_glcode = a.glcode and b.tr_slcode = a.slcode) AND  b.tr_doctype ='"
						+ docType
						+ "' AND c.glcode = (SELECT d.tr_glcode from txn_details d  WHERE b.tr_doctype = d.tr_doctype and b.tr_docno = d.tr_docno and b.tr_srno = 0 and d.tr_srno >= 1  AND tr_cocode = '"
						+ companyId + "' AND tr_coyear ='" + coyear + "' LIMIT 0,1) ";
				sql = sql + companyYearFilter;
				if(query != null)
					companyYearFilter = companyYearFilter + " AND (" + query + ")";
			}
		}
		else
		{
			// JV or CN: the row is the lowest-serial line of each voucher, with the first other
			// line as its cross leg.
			sql = "SELECT b._id _id, c.name cross_leg,a.name,b.tr_docdate,b.tr_credit,b.tr_debit,b._id,b.tr_doctype,b.tr_docno, b.tr_srno,b.tr_sysid , b.tr_narration  FROM ledger_help a , txn_details b ,ledger_help c  WHERE (b.tr_glcode = a.glcode and b.tr_slcode = a.slcode) AND  b.tr_doctype ='"
					+ docType
					+ "' AND c.glcode = (SELECT d.tr_glcode from txn_details d  WHERE b.tr_doctype = d.tr_doctype and b.tr_docno = d.tr_docno   AND d.tr_srno !=  b.tr_srno  AND b.tr_srno =(select min(tr_srno) from txn_details e \twhere e.tr_doctype = b.tr_doctype and e.tr_docno = b.tr_docno and e.tr_cocode = b.tr_cocode and e.tr_coyear = b.tr_coyear)   AND tr_cocode = '"
					+ companyId + "' AND tr_coyear ='" + coyear + "' LIMIT 0,1) ";
			sql = sql + companyYearFilter;
			if(query != null)
				companyYearFilter = companyYearFilter + " AND (" + query + ")";
		}

		// Ordering by the rebuilt date puts the newest voucher first and, within one day, the
		// highest number first.
		if(orderBy.equals("tr_docdate"))
			sql = sql + companyYearFilter + " Order by " + "(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " + " DESC , b.tr_docno desc ";
		else if(orderBy.equals("led_name"))
			sql = sql + companyYearFilter + " Order by c.name ";
		else if(orderBy.equals("tr_debit"))
			sql = sql + companyYearFilter + " Order by b.tr_debit,b.tr_credit ";
		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Ledgers of balance-sheet groups (internal codes L, A, B, C, SD, SC) with a non-zero balance
	 * in current_balance for coYear, leaving out ledgers of the group named Stock-in-hand in any
	 * letter case. Debit and credit sums are each rounded to two places before subtracting, so a
	 * ledger with 150.10 on both sides yields exactly 0 and is left out. coYear replaces only the
	 * year; the company still comes from the constructor.
	 */
	public Cursor getBalanceTransferLedgers(long coYear)
	{
		String companyYearFilter = "tr_cocode =" + companyId + " AND tr_coyear =" + coYear + " AND b._id = a.ledger_group AND b.group_internal in ('L','A','B','C','SD','SC')";
		String sql = "SELECT a._id as _id,a.name name ,a.ledger_group,a.tr_glcode tr_glcode, Round(round(sum(a.SUM_DEBIT),2) - round(sum(a.SUM_CREDIT),2),2)  Balance FROM current_balance a , m_group b "
				+ " WHERE  " + companyYearFilter;
		sql += " AND a._id NOT IN (SELECT _id from m_ledger where ledger_group in (select _id from m_group WHERE ";
		sql += " UPPER(group_name) = 'STOCK-IN-HAND')) ";

		sql += " GROUP BY a.tr_glcode ";
		sql += " having Balance != 0 ";
		sql += "  Order by name";
		Cursor cursor = database.rawQuery(sql, null);
		Log.v("Txn_Details", "Balance Transfer Query " + sql);
		return cursor;
	}

	/**
	 * Lines of one ledger that carry a given cost centre between two dates, each with its cross
	 * leg. The ledger's group internal code decides the query. For codes other than X and Y, the
	 * amounts come from the m_txncc row of the line's serial, so each row shows the cost-centre
	 * share. For X and Y the line amounts are shown, and CN vouchers form a separate select with
	 * debit and credit in swapped positions. A ledger with no ledger_help row or a NULL code
	 * counts as 'N'.
	 */
	public Cursor getCostCentreTransactions(long ledgerId, long slCode, long costCentreCode, String fromDate, String toDate)
	{
		// Both bounds are turned into yyyy/mm/dd so that the BETWEEN below compares in calendar
		// order.
		String fDate = fromDate.substring(6, 10) + "/" + fromDate.substring(3, 5) + "/" + fromDate.substring(0, 2);
		String tDate = toDate.substring(6, 10) + "/" + toDate.substring(3, 5) + "/" + toDate.substring(0, 2);

		Cursor ledgerCursor = new M_Ledger(appContext).getLedgerHelpByGlcode(ledgerId, 0L);
		String ledgerUsageType = "N";
		if(ledgerCursor.moveToFirst())
			ledgerUsageType = ledgerCursor.getString(ledgerCursor.getColumnIndex("group_internal"));
		if(ledgerUsageType == null)
			ledgerUsageType = "N";

		String ledCriteria = "(tr_glcode='" + ledgerId + "')";
		String sql;

		if(!ledgerUsageType.equals("X") && !ledgerUsageType.equals("Y"))
		{
			// The cross-leg subquery is tied to the cost-centre row through tcc_srno, so the
			// amounts and the cross leg belong to the same line.
			sql = "SELECT  b._id as _id,c.name cross_leg,a.name, b.tr_doctype,b.tr_docno,b.tr_docdate, e.tcc_credit tr_credit , e.tcc_debit tr_debit ,b.tr_narration,substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2) as display_date,  b.txn_cleared as txn_cleared ,b.txn_clrdate as txn_clrdate,(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2)  "
					+ " FROM ledger_help a , txn_details b ,ledger_help c, " + " m_txncc e"
					+ " WHERE a.led_primary = '" + primaryId + "' AND "
					+ " a.led_primary = c.led_primary AND "
					+ " (b.tr_glcode = a.glcode and b.tr_slcode = a.slcode)  "
					+ " AND c.glcode = (SELECT d.tr_glcode from txn_details d "
					+ " WHERE b.tr_cocode = d.tr_cocode and b.tr_coyear = d.tr_coyear "
					+ " AND b.tr_doctype = d.tr_doctype and b.tr_docno = d.tr_docno "
					+ " AND b.tr_srno != d.tr_srno and b.tr_srno = e.tcc_srno) "
					+ " AND b.tr_cocode = e.tcc_company AND b.tr_coyear = e.tcc_coyear "
					+ " AND b.tr_doctype = e.tcc_doctype AND b.tr_docno = e.tcc_docno "
					+ " AND e.tcc_code =" + costCentreCode;
			sql = sql + " AND a.glcode = '" + ledgerId + "' ";
		}
		else
		{
			sql = " SELECT  b._id as _id,c.name cross_leg,a.name,  b.tr_doctype as tr_doctype, b.tr_docno tr_docno ,b.tr_docdate tr_docdate ,  b.tr_credit as tr_credit ,b.tr_debit as tr_debit ,b.tr_narration tr_narration, substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2) as display_date ,  b.txn_cleared ,b.txn_clrdate,(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2)   FROM ledger_help a , txn_details b ,ledger_help c,   m_txncc e WHERE a.led_primary = '"
					+ primaryId
					+ "' AND  a.led_primary = c.led_primary  AND  (b.tr_glcode = a.glcode and b.tr_slcode = a.slcode)    AND c.glcode = (SELECT d.tr_glcode from txn_details d   WHERE b.tr_cocode = d.tr_cocode and b.tr_coyear = d.tr_coyear   AND b.tr_doctype = d.tr_doctype and b.tr_docno = d.tr_docno   AND b.tr_srno != d.tr_srno   AND b.tr_doctype != 'CN')  AND b.tr_cocode = e.tcc_company AND b.tr_coyear = e.tcc_coyear  AND b.tr_doctype = e.tcc_doctype AND b.tr_docno = e.tcc_docno  AND e.tcc_code ="
					+ costCentreCode + " AND " + ledCriteria + " AND " + companyYearFilter
					+ " UNION ALL  SELECT  b._id,c.name cross_leg,a.name,  b.tr_doctype,b.tr_docno,b.tr_docdate,  b.tr_debit ,b.tr_credit ,b.tr_narration, substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2) as display_date  , b.txn_cleared ,b.txn_clrdate,(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2)   FROM ledger_help a , txn_details b ,ledger_help c,   m_txncc e WHERE a.led_primary = '"
					+ primaryId
					+ "' AND  a.led_primary = c.led_primary  AND  (b.tr_glcode = a.glcode and b.tr_slcode = a.slcode)    AND c.glcode = (SELECT d.tr_glcode from txn_details d   WHERE b.tr_cocode = d.tr_cocode and b.tr_coyear = d.tr_coyear   AND b.tr_doctype = d.tr_doctype and b.tr_docno = d.tr_docno   AND b.tr_srno != d.tr_srno   AND b.tr_doctype = 'CN'  AND b.tr_cocode = e.tcc_company AND b.tr_coyear = e.tcc_coyear  AND b.tr_doctype = e.tcc_doctype AND b.tr_docno = e.tcc_docno  AND e.tcc_code ="
					+ costCentreCode;
			sql = sql + " AND a.glcode = '" + ledgerId + "') ";
		}

		// BETWEEN includes both ends, so lines dated on fromDate and on toDate are listed.
		String dateCriteria = " AND ((substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2)  BETWEEN '"
				+ fDate + "' AND '" + tDate + "')";
		dateCriteria = dateCriteria + " AND " + companyYearFilter;

		sql = sql + dateCriteria;

		// Rows are ordered by rebuilt date, then by type and number, so a voucher's rows stay
		// together.
		sql += " ORDER BY " + "(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) "
				+ " ," + "tr_doctype" + "," + "tr_docno";

		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Ledger statement from fromDate to the date in heading (dd/mm/yyyy), both ends included, with
	 * one row per counterpart. For ledgers whose group internal code is not C or B, each ledger
	 * line is self-joined to the opposite lines of its voucher. For C and B, a six-part union
	 * lists the opposite side explicitly.
	 */
	public Cursor getLedgerStatement(long ledgerId, long slCode, String fromDate, String heading)
	{
		String fDate = fromDate.substring(6, 10) + "/" + fromDate.substring(3, 5) + "/" + fromDate.substring(0, 2);
		String ledgerDate = heading.substring(6, 10) + "/" + heading.substring(3, 5) + "/" + heading.substring(0, 2);

		// The ledger's group internal code picks the query. A missing row or a NULL code counts as
		// 'N', which takes the self-join path.
		Cursor ledgerCursor = new M_Ledger(appContext).getLedgerHelpByGlcode(ledgerId, 0L);
		String ledgerUsageType = "N";
		if(ledgerCursor.moveToFirst())
			ledgerUsageType = ledgerCursor.getString(ledgerCursor.getColumnIndex("group_internal"));
		if(ledgerUsageType == null)
			ledgerUsageType = "N";

		String sql;

		String ledgerCondition = " (a.tr_cocode='" + companyId + "' AND a.tr_coyear='" + year + "')";

		if(!ledgerUsageType.equals("C") && !ledgerUsageType.equals("B"))
		{
			// When the ledger's line is the first one (serial 0), the counterpart's amounts are
			// mirrored onto the ledger's side, which splits the ledger's single amount into one
			// row per counter line. Otherwise the ledger line's own amounts are shown.
			sql = "SELECT b._id as _id,c.name Name ,c.name cross_leg , b.tr_doctype,b.tr_docno,b.tr_docdate,"
					+ " CASE WHEN a.tr_srno =0 then b.tr_debit else a.tr_credit END as tr_credit,"
					+ " CASE WHEN a.tr_srno =0 then b.tr_credit else a.tr_debit END as tr_debit,";

			sql += "a." + "tr_narration" + ","
					+ "substr(a.tr_docdate,1,2)||'/'||substr(a.tr_docdate,4,2)" + " as display_date , "
					+ " b.txn_cleared as txn_cleared ,b.txn_clrdate as txn_clrdate,"
					+ "substr(a.tr_docdate,7,4)||'/'||substr(a.tr_docdate,4,2)||'/'||substr(a.tr_docdate,1,2) ";

			sql += " FROM  txn_details a, txn_details b,ledger_help c ";

			sql += " WHERE  a.tr_cocode = b.tr_cocode and a.tr_coyear = b.tr_coyear and"
					+ " a.tr_doctype = b.tr_doctype and a.tr_docno = b.tr_docno " + " AND a.tr_glcode = "
					+ ledgerId + " AND b.tr_glcode = c.glcode ";

			// Pairs each line of the ledger with its counter lines in the same voucher
			sql += " AND " + "CASE WHEN a.tr_doctype != 'JV' "
					+ " THEN (CASE WHEN a.tr_srno = 0 then b.tr_srno > 0 when a.tr_srno >0 then b.tr_srno =0 end) "
					+ " WHEN a.tr_doctype = 'JV' THEN a.tr_srno = b.tr_srno " + " END ";

			String dateCriteria = " AND ("
					+ "substr(a.tr_docdate,7,4)||'/'||substr(a.tr_docdate,4,2)||'/'||substr(a.tr_docdate,1,2) "
					+ " BETWEEN '" + fDate + "' AND '" + ledgerDate + "')";
			// Unlike companyYearFilter, this names a.tr_cocode and a.tr_coyear, because both
			// joined copies of txn_details have those columns and an unqualified name would be
			// ambiguous.
			dateCriteria = dateCriteria + " AND " + ledgerCondition;

			sql = sql + dateCriteria;

			sql += " ORDER BY "
					+ "substr(a.tr_docdate,7,4)||'/'||substr(a.tr_docdate,4,2)||'/'||substr(a.tr_docdate,1,2) "
					+ " ,a." + "tr_doctype" + ",a." + "tr_docno";
		}
		else
		{
			// A date range on the rebuilt yyyy/mm/dd form, repeated in every select and subquery
			// so that each part is bounded the same way.
			String docDateOrder = "(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) ";
			String dateRange = " AND (" + docDateOrder + " BETWEEN '" + fDate + "' AND '" + ledgerDate + "')";

			// Six selects joined by UNION ALL, whose column names come from the first select.
			// Parts one and two take vouchers where this ledger is the first line, on the debit
			// side and then the credit side, and list the other ledgers' later lines with debit
			// and credit swapped. Parts three and four take non-JV vouchers where the ledger is a
			// later line and list the first line with the ledger's summed debits or credits. Parts
			// five and six do this for JV, one row per voucher. Vouchers are matched by the key
			// tr_doctype||tr_docno, for example 'BR' and 12 give 'BR12'.
			sql = " SELECT b._id as _id,c.name cross_leg , b.tr_doctype tr_doctype , b.tr_docno tr_docno,b.tr_docdate tr_docdate , b.tr_narration as tr_narration , b.txn_clrdate as txn_clrdate ,substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2) as display_date , tr_credit as tr_debit, tr_debit as tr_credit , (substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2)  FROM txn_details b, ledger_help c  WHERE tr_cocode = "
					+ companyId + " and tr_coyear = " + year
					+ " and tr_doctype||tr_docno in (select tr_doctype||tr_docno from txn_details "
					+ " where tr_glcode = " + ledgerId + " and tr_srno = 0 and tr_debit > 0 "
					+ " and tr_cocode = " + companyId + " and tr_coyear = " + year + dateRange + ")"
					+ " and tr_glcode != " + ledgerId + " and tr_srno > 0 "
					+ " and b.tr_glcode = glcode" + dateRange

					+ " UNION ALL "
					+ " SELECT b._id as _id,c.name cross_leg , b.tr_doctype,b.tr_docno,b.tr_docdate, "
					+ " b.tr_narration as tr_narration , b.txn_clrdate as txn_clrdate ,"
					+ "substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2)" + " as display_date ,"
					+ " tr_credit as debit, tr_debit as credit ,"
					+ " " + docDateOrder
					+ " From txn_details b, ledger_help c " + " where tr_cocode = " + companyId
					+ " and tr_coyear = " + year
					+ " and tr_doctype||tr_docno in (select tr_doctype||tr_docno from txn_details "
					+ "\t\twhere tr_glcode = " + ledgerId + " and tr_srno = 0 and tr_credit> 0 "
					+ " and tr_cocode = " + companyId + " and tr_coyear =" + year + dateRange + ")"
					+ " and tr_glcode != " + ledgerId + " " + " and tr_srno > 0"
					+ " and b.tr_glcode = glcode" + dateRange

					+ " UNION ALL "
					+ " SELECT b._id as _id,c.name cross_leg , b.tr_doctype,b.tr_docno,b.tr_docdate, "
					+ " b.tr_narration as tr_narration , b.txn_clrdate as txn_clrdate ,"
					+ "substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2)" + " as display_date ,"
					+ " (select sum(tr_debit) from txn_details x " + " where tr_glcode = " + ledgerId
					+ " and tr_srno != 0 " + " and tr_cocode = " + companyId + " and tr_coyear = "
					+ year + " and x.tr_doctype = b.tr_doctype and x.tr_docno = b.tr_docno), " + " 0,"
					+ " " + docDateOrder
					+ " from txn_details b, ledger_help c " + " where tr_cocode = " + companyId
					+ " and tr_coyear = " + year
					+ " and tr_doctype||tr_docno in (select tr_doctype||tr_docno from txn_details "
					+ " where tr_glcode = " + ledgerId + " and tr_srno > 0 and tr_debit > 0 "
					+ " and tr_cocode = " + companyId + " and tr_coyear = " + year
					+ " and tr_doctype != 'JV'" + dateRange + ")"
					+ " and b.tr_glcode = glcode" + " and tr_srno = 0 " + dateRange

					+ " UNION ALL "
					+ " SELECT b._id as _id,c.name cross_leg , b.tr_doctype,b.tr_docno,b.tr_docdate, "
					+ " b.tr_narration as tr_narration , b.txn_clrdate as txn_clrdate ,"
					+ "substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2)" + " as display_date ,"
					+ "0," + " (select sum(tr_credit) from txn_details y where " + " tr_glcode = "
					+ ledgerId + " and tr_srno != 0 and tr_cocode = " + companyId + " and tr_coyear ="
					+ year + " and y.tr_doctype = b.tr_doctype and y.tr_docno = b.tr_docno),"
					+ " " + docDateOrder
					+ " from txn_details b, ledger_help c " + " where tr_cocode = " + companyId
					+ " and tr_coyear = " + year
					+ " and tr_doctype||tr_docno in (select tr_doctype||tr_docno from txn_details "
					+ " where tr_glcode =" + ledgerId + " and tr_srno > 0 and tr_credit > 0 "
					+ " and  tr_cocode = " + companyId + " and tr_coyear = " + year
					+ " and tr_doctype != 'JV'" + dateRange + ")"
					+ " and b.tr_glcode = glcode " + " and tr_srno = 0 " + dateRange

					+ " UNION ALL "
					+ " SELECT b._id as _id,c.name cross_leg , b.tr_doctype,b.tr_docno,b.tr_docdate, "
					+ " b.tr_narration as tr_narration , b.txn_clrdate as txn_clrdate ,"
					+ "substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2)" + " as display_date ,"
					+ " (select sum(tr_debit) from txn_details x where tr_glcode = " + ledgerId + " and "
					+ "  tr_srno != 0 and tr_cocode = " + companyId + "  and tr_coyear = " + year
					+ " and x.tr_doctype = b.tr_doctype and x.tr_docno = b.tr_docno ),0,"
					+ " " + docDateOrder
					+ " from txn_details b, ledger_help c " + " where tr_cocode = " + companyId
					+ " and tr_coyear = " + year + " " + " and tr_doctype||tr_docno in "
					+ " (select tr_doctype||tr_docno from txn_details " + " where tr_glcode = " + ledgerId
					+ " and tr_srno > 0 and tr_debit > 0 " + " and  tr_cocode = " + companyId
					+ " and tr_coyear = " + year + " and tr_doctype = 'JV'" + ")" + dateRange
					+ " and b.tr_glcode = glcode " + " and b.tr_glcode != " + ledgerId + " "
					+ " and b.tr_credit > 0 " + dateRange
					+ " group by tr_doctype,tr_docno "

					+ " UNION ALL "
					+ " SELECT b._id as _id,c.name cross_leg , b.tr_doctype,b.tr_docno,b.tr_docdate, "
					+ " b.tr_narration as tr_narration , b.txn_clrdate as txn_clrdate ,"
					+ "substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2)" + " as display_date ,"
					+ "0," + " (select sum(tr_credit) from txn_details x " + " where tr_glcode = "
					+ ledgerId + " and tr_srno != 0 and " + " tr_cocode = " + companyId
					+ " and tr_coyear = " + year
					+ " and x.tr_doctype = b.tr_doctype and x.tr_docno = b.tr_docno),"
					+ " " + docDateOrder
					+ " from txn_details b, ledger_help c " + " where tr_cocode = " + companyId
					+ "  and tr_coyear = " + year + " and tr_doctype||tr_docno in "
					+ " (select tr_doctype||tr_docno from txn_details " + " where tr_glcode = " + ledgerId
					+ " and tr_srno > 0 and tr_credit > 0 " + " and  tr_cocode = " + companyId
					+ " and tr_coyear = " + year + " and tr_doctype = 'JV'" + dateRange + ")"
					+ " and b.tr_glcode = glcode " + " and b.tr_glcode != " + ledgerId
					+ " and b.tr_debit > 0 " + dateRange
					+ " group by tr_doctype,tr_docno "
					+ " order by  (substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) ,"
					+ " " + "tr_doctype" + "," + "tr_docno";
		}

		Cursor cursor = database.rawQuery(sql, null);
		// getCount forces the query to run so that the row count can be logged.
		Log.v("Txn_Details", "Ac Query " + sql + " AND " + cursor.getCount());
		return cursor;
	}

	/**
	 * Lines of one ledger and sub-ledger between fromDate and heading, both included, in date
	 * order. Each line has no_of_days, the day count from referenceDate to the line's date, which
	 * is negative for earlier lines. Dates are rebuilt as yyyy-mm-dd because JulianDay needs that
	 * form; a line ten days after the reference gives 10.0.
	 */
	public Cursor getLedgerTxnsWithSlCode(long ledgerId, long slCode, String fromDate, String heading, String referenceDate)
	{
		String debitDate = fromDate.substring(6, 10) + "/" + fromDate.substring(3, 5) + "/" + fromDate.substring(0, 2);
		String ledgerDate = heading.substring(6, 10) + "/" + heading.substring(3, 5) + "/" + heading.substring(0, 2);
		String isoReferenceDate = referenceDate.substring(6, 10) + "-" + referenceDate.substring(3, 5) + "-" + referenceDate.substring(0, 2);

		String ledCriteria = "(tr_glcode='" + ledgerId + "' AND tr_slcode='" + slCode + "')";
		String tableCriteria = ledCriteria;
		tableCriteria = tableCriteria + " AND (" + "(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) "
				+ " BETWEEN '" + debitDate + "' AND '" + ledgerDate + "')";
		tableCriteria = tableCriteria + " AND " + companyYearFilter;

		String sql = " SELECT _id,tr_cocode,tr_coyear,tr_docdate,tr_doctype,tr_docno,tr_glcode,tr_debit,tr_credit,tr_narration,  JulianDay((substr(tr_docdate,7,4))||'-'||substr(tr_docdate,4,2)||'-'||substr(tr_docdate,1,2) ) - JulianDay('"
				+ isoReferenceDate + "')  as no_of_days  FROM TXN_DETAILS ";

		sql = sql + " WHERE " + tableCriteria;
		sql += " ORDER BY " + "(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) ";
		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Same as getLedgerTxnsWithSlCode, but it keeps only lines with a non-zero debit when drcr is
	 * 'D', and only lines with a non-zero credit for any other value.
	 */
	public Cursor getFilteredLedgerTxns(long ledgerId, long slCode, String fromDate, String heading, String referenceDate, String drcr)
	{
		// The fragment closes the quote opened after slCode and opens one before 0, which the
		// trailing quote and parenthesis in ledCriteria close, giving tr_slcode='s' AND tr_debit
		// != '0'.
		String drcrCondition = drcr.equals("D") ? "' AND tr_debit != '0" : "' AND tr_credit != '0";

		String debitDate = fromDate.substring(6, 10) + "/" + fromDate.substring(3, 5) + "/" + fromDate.substring(0, 2);
		String ledgerDate = heading.substring(6, 10) + "/" + heading.substring(3, 5) + "/" + heading.substring(0, 2);
		String isoReferenceDate = referenceDate.substring(6, 10) + "-" + referenceDate.substring(3, 5) + "-" + referenceDate.substring(0, 2);

		String ledCriteria = "(tr_glcode='" + ledgerId + "' AND tr_slcode='" + slCode + drcrCondition + "')";
		String tableCriteria = ledCriteria;
		tableCriteria = tableCriteria + " AND (" + "(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) "
				+ " BETWEEN '" + debitDate + "' AND '" + ledgerDate + "')";
		tableCriteria = tableCriteria + " AND " + companyYearFilter;

		String sql = " SELECT _id,tr_cocode,tr_coyear,tr_docdate,tr_doctype,tr_docno,tr_glcode,tr_debit,tr_credit,tr_narration,  JulianDay((substr(tr_docdate,7,4))||'-'||substr(tr_docdate,4,2)||'-'||substr(tr_docdate,1,2) ) - JulianDay('"
				+ isoReferenceDate + "')  as no_of_days  FROM TXN_DETAILS ";

		sql = sql + " WHERE " + tableCriteria;
		sql += " ORDER BY " + "(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) ";
		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Rounded debit and credit totals of one ledger for entries strictly before toDate in the
	 * constructor's company and year. The cursor always has one row; its totals are NULL when no
	 * entry qualifies.
	 */
	public Cursor getLedgerTotals(long ledgerId, String toDate)
	{
		String heading = toDate.substring(6, 10) + "/" + toDate.substring(3, 5) + "/" + toDate.substring(0, 2);
		String sql = " SELECT round(sum(tr_debit),2) DEBIT_TOTAL , round(sum(tr_credit),2) CREDIT_TOTAL  FROM txn_details WHERE tr_glcode=" + ledgerId;
		sql += " AND " + "(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " + " < '" + heading + "'";
		sql += " AND " + companyYearFilter;
		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Later lines (serial above 0) of vouchers of docType dated exactly docDate that involve the
	 * ledger anywhere. It adds the CN lines dated that day that post to another ledger in a CN
	 * voucher involving this ledger. docDate is compared as stored text, so it must be dd/mm/yyyy.
	 * For 'BR' credit lines are kept and for other types debit lines, in both parts.
	 */
	public Cursor getLedgerDocEntries(long ledgerId, String docType, String docDate)
	{
		// Ledger names come from ledger_help rows whose led_primary equals the line's company.
		String sql = " SELECT a._id _id,a.tr_doctype tr_doctype ,a.tr_docno tr_docno,a.tr_srno tr_srno ,c.name name, a.tr_glcode tr_glcode ,a.tr_slcode tr_slcode,tr_debit,tr_credit,tr_narration  FROM txn_details a, ledger_help c  WHERE  a.tr_cocode =c.led_primary and a.tr_glcode = c.glcode AND  a.tr_docno in (SELECT tr_docno FROM txn_details b  WHERE a.tr_cocode = b.tr_cocode AND a.tr_coyear = b.tr_coyear  AND a.tr_doctype = b.tr_doctype  AND b.tr_glcode = '"
				+ ledgerId + "') AND a.tr_srno > 0 AND tr_docdate = '" + docDate + "' AND a.tr_doctype = '" + docType + "'";

		sql += " AND " + this.companyYearFilter;

		if(docType.equals("BR"))
			sql = sql + " AND " + "tr_credit" + " > 0 ";
		else
			sql = sql + " AND " + "tr_debit" + " > 0 ";

		String contraSql = " SELECT a._id _id,a.tr_doctype tr_doctype ,a.tr_docno tr_docno,a.tr_srno tr_srno ,c.name name, a.tr_glcode tr_glcode ,a.tr_slcode tr_slcode,tr_debit,tr_credit,tr_narration  FROM txn_details a, ledger_help c  WHERE  a.tr_cocode =c.led_primary and a.tr_glcode = c.glcode AND  a.tr_docno in (SELECT tr_docno FROM txn_details b  WHERE a.tr_cocode = b.tr_cocode AND a.tr_coyear = b.tr_coyear  AND a.tr_doctype = b.tr_doctype  AND a.tr_glcode != b.tr_glcode   AND b.tr_glcode = '"
				+ ledgerId + "') AND tr_docdate = '" + docDate + "' AND a.tr_doctype = 'CN'";
		contraSql += " AND " + this.companyYearFilter;
		if(docType.equals("BR"))
			contraSql = contraSql + " AND " + "tr_credit" + " > 0 ";
		else
			contraSql = contraSql + " AND " + "tr_debit" + " > 0 ";

		sql = sql + "UNION ALL " + contraSql + " ORDER BY c.name";

		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * current_balance rows of the company and year whose name starts with the typed text, bound as
	 * a parameter and sorted by name.
	 */
	public Cursor searchCurrentBalance(CharSequence constraint)
	{
		String companyYearFilter = this.companyYearFilter + " AND (name LIKE ?)";
		Cursor cursor = database.query("CURRENT_BALANCE", ledgerColumns, companyYearFilter, new String[] {constraint + "%"}, null, null, "name");
		return cursor;
	}

	/** The debit rows of getSubGroupBalances' group part whose name starts with constraint. */
	public Cursor searchSubGroupBalance(CharSequence constraint)
	{
		// Reads SUB_GROUPTB as the last rebuildSubGroupTable call left it.
		return database.rawQuery("SELECT group_id as _id ,'G' as led_type,group_name,Balance FROM sub_groupTB WHERE Balance >= 0 AND group_id != group_parent AND group_name LIKE ? ORDER BY group_name", new String[] {constraint + "%"});
	}

	/**
	 * Per-month totals of the first lines (serial 0) of one document type. _id is the number of
	 * such lines in the month, so two months with the same count share an id. month_name joins the
	 * short month name and the year; month 04, for example, gives 'Apr-' followed by the year.
	 * Grouping is by the two-digit month alone.
	 */
	public Cursor getMonthlySummary(String docType)
	{
		String sql = "SELECT count(*) _id,substr(tr_docdate,4,2) ||'/'||(substr(tr_docdate,7,4)) txn_month,  sum(tr_debit) sum_debit, sum(tr_credit) sum_credit , case substr(tr_docdate,4,2) when '01' then 'Jan' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end || '-' || (substr(tr_docdate,7,4)) month_name  FROM txn_details b WHERE "
				+ companyYearFilter;
		sql += " AND tr_doctype ='" + docType + "' AND tr_srno = 0 ";

		sql += " GROUP BY substr(tr_docdate,4,2) ";
		sql += " ORDER BY (substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) ";
		Cursor cursor = database.rawQuery(sql, null);

		return cursor;
	}

	/**
	 * Lines of one voucher at serial srno, each with its ledger name, for the constructor's
	 * company and year.
	 */
	public Cursor getDocTransactions(String docType, int docNo, int srno)
	{
		String condition = companyYearFilter;
		String sql = "SELECT  a.name,b.tr_docdate,b.tr_credit,b.tr_debit,b._id,b.tr_doctype,b.tr_docno FROM ledger_help a , txn_details b WHERE (b.tr_glcode = a.glcode and b.tr_slcode = a.slcode and b.tr_srno = "
				+ srno + "   AND b.tr_doctype = '" + docType + "' AND b.tr_docno ='" + docNo + "' )";
		sql = sql + " AND " + condition + " Order by b.tr_docdate desc";
		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * All tally_txn_details rows of one voucher for one ledger in the company and year.
	 */
	public Cursor getTallyTransactions(String docType, int docNo, long ledgerId)
	{
		String condition = "SELECT * FROM tally_txn_details WHERE tr_doctype ='" + docType + "' AND tr_docno = " + docNo + " AND tr_glcode = " + ledgerId;
		condition = condition + " AND " + companyYearFilter;
		Cursor tallyCursor = database.rawQuery(condition, null);
		return tallyCursor;
	}

	/**
	 * All tally_txn_details rows of one voucher in the company and year, ordered by allocation.
	 */
	public Cursor getTallyTxnsByDoc(String docType, long docno)
	{
		String sql = "SELECT * FROM tally_txn_details ";
		sql += " WHERE " + companyYearFilter;
		sql += " AND " + "tr_doctype" + " ='" + docType + "'";
		sql += " AND " + "tr_docno" + " = " + docno;
		sql += " ORDER BY " + "txn_acallocation";
		Cursor cursor = database.rawQuery(sql, null);

		return cursor;
	}

	/**
	 * Debit ('DR') or credit side of a group. It returns sub-group rows from SUB_GROUPTB, which
	 * rebuildSubGroupTable must have filled for the same group and period, followed by the ledgers
	 * directly in groupPrimary with their rounded sums and balance. Column names come from the
	 * first select, so the ledger sums and row count sit under columns named after the literal 0.
	 * 'DR' keeps sub-groups with a balance of 0 or more and ledgers above 0; any other value keeps
	 * negative balances.
	 */
	public Cursor getSubGroupBalances(String resultType, String balanceType, long groupPrimary, String fromDate, String toDate)
	{
		String balanceSource = resolveBalanceSource(balanceType, fromDate, toDate, true);

		String sql;
		if(resultType.equals("DR"))
		{
			sql = "SELECT group_id as _id ,'G' as led_type,group_name,0,0,0,Balance as Balance  FROM sub_groupTB ";
			sql += " WHERE Balance >= 0 ";
		}
		else
		{
			sql = "SELECT group_id as _id ,'G' as led_type,group_name,0,0,0,Balance as Balance  FROM sub_groupTB ";
			sql += " WHERE Balance <0 ";
		}
		// Leaves out the row of a group that is its own parent.
		sql += " AND group_id != group_parent ";
		sql += " UNION ALL "
				+ " SELECT a._id,'L',b.name,round(sum(sum_debit),2),round(sum(sum_credit),2) , count(*) as no_of_rows ,"
				+ " Round(round(sum(sum_debit),2) - round(sum(sum_credit),2),2) as Balance " + " FROM "
				+ balanceSource + " a, ledger_help b   " + " WHERE b.led_group  =" + groupPrimary
				+ " AND a._id = b.glcode\t\t\t   " + " AND " + this.companyYearFilter + " ";
		sql += " GROUP by a._id,'L',b.name ";
		if(resultType.equals("DR"))
			sql += " HAVING Balance > 0  ";
		else
			sql += " HAVING Balance <0  ";

		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Trial balance ledgers for one side: every ledger outside the Stock-in-hand group with its
	 * rounded balance from the period's source, plus the Stock-in-hand ledgers' opening balances
	 * from m_opbalance. 'DR' keeps positive (debit) balances and any other value negative ones;
	 * the whole union is ordered by name. The stock part always uses the year's opening figures,
	 * whatever the dates are.
	 */
	public Cursor getTrialBalanceLedgers(String resultType, String balanceType, String fromDate, String heading)
	{
		String balanceSource = resolveBalanceSource(balanceType, fromDate, heading, true);

		String companyYearFilter = this.companyYearFilter;
		String sql = "SELECT a._id as _id,a.name name ,a.ledger_group,a.tr_glcode tr_glcode, Round(round(sum(a.SUM_DEBIT),2) - round(sum(a.SUM_CREDIT),2),2)  Balance FROM "
				+ balanceSource + " a ";
		sql += " WHERE  " + companyYearFilter;
		// The group name is matched without regard to case through upper().
		sql += " AND a._id NOT IN (SELECT _id from m_ledger where led_group in (select _id from m_group WHERE ";
		sql += " upper(group_name) = 'STOCK-IN-HAND')) ";

		sql += " GROUP BY a.tr_glcode ";

		if(resultType.equals("DR"))
			sql += " having Balance > 0 ";
		else
			sql += " having Balance < 0 ";

		sql += " UNION ALL "
				+ " SELECT b._id as _id,c.led_name,c.led_group,b.op_glcode tr_glcode,"
				+ " Round(Round(sum(op_debit),2) - Round(Sum(op_credit),2),2) Balance "
				+ " FROM m_opbalance b , m_ledger c " + " WHERE c._id = b.op_glcode "
				+ " AND c.led_group in (select _id from m_group where Upper(group_name) = 'STOCK-IN-HAND')"
				+ " AND  b.op_cocode ='" + companyId + "' AND b.op_coyear ='" + year + "'"
				+ " GROUP BY b._id,c.led_name,c.led_group,b.op_glcode";

		if(resultType.equals("DR"))
			sql += " having Balance > 0 ";
		else
			sql += " having Balance < 0 ";

		sql += "  Order by name";
		Cursor cursor = database.rawQuery(sql, null);
		Log.v("Txn_Details", "Trial Balance " + sql);
		return cursor;
	}

	/**
	 * Balance-sheet root groups (internal codes A, L, B, C, SD, SC) with their rounded balances,
	 * plus a Net Profit or Net Loss row built from the caller's figure. On the DR side, a negative
	 * figure adds 'Net Profit' for balanceType 'PL' and a positive one adds 'Net Loss' (negated)
	 * for 'BS'; the CR side mirrors this. For example, DR, 'PL' and -250 add Net Profit 250. The
	 * added row has group_sort 999999, so it sorts after any group with a smaller group_sort.
	 */
	public Cursor getTrialBalanceGroups(String resultType, String balanceType, String fromDate, String heading, double profitOrLossOnOpening)
	{
		String balanceSource = resolveBalanceSource(balanceType, fromDate, heading, true);

		String companyYearFilter = this.companyYearFilter;

		if(balanceType == null)
			balanceType = "";

		String sql = "SELECT c._id _id ,c.group_name group_name,b.group_type group_type ,b.group_default group_default , Round(round(sum(sum_debit),2) - round(sum(sum_credit),2),2) as Balance,  b.group_sort  FROM "
				+ balanceSource + " a, m_group b  ,m_group c  WHERE b._id in (select ledger_group from " + balanceSource
				+ " )  AND a.ledger_group = b._id  AND b.group_root = c._id ";
		// Rows whose is_openingstock is 'Y' stay out of these group totals.
		sql += " AND a.is_openingstock !='Y' ";

		sql += " AND " + companyYearFilter;
		sql += " AND c.group_internal in ('A','L','B','C','SD','SC') ";

		sql += " GROUP BY c.group_name ";
		if(resultType.equals("DR"))
		{
			sql += " HAVING Balance >0 ";
			if(balanceType != null && balanceType.equals("PL") && profitOrLossOnOpening < 0)
			{
				profitOrLossOnOpening = -1 * profitOrLossOnOpening;
				sql += " UNION ALL ";
				sql += " SELECT 999999 _id ,'Net Profit' group_name,'P','P'," + profitOrLossOnOpening + ", 999999 group_sort ";
			}
			if(balanceType != null && balanceType.equals("BS") && profitOrLossOnOpening > 0)
			{
				sql += " UNION ALL ";
				sql += " SELECT 999999 _id,'Net Loss' group_name ,'P','P'," + (profitOrLossOnOpening * -1) + ", 999999 group_sort ";
			}
		}
		else if(resultType.equals("CR"))
		{
			sql += " HAVING Balance <0 ";
			if(balanceType != null && balanceType.equals("PL") && profitOrLossOnOpening > 0)
			{
				profitOrLossOnOpening = -1 * profitOrLossOnOpening;
				sql += " UNION ALL ";
				sql += " SELECT 999999 _id,'Net Loss' group_name ,'P','P'," + profitOrLossOnOpening + ", 999999 group_sort ";
			}
			if(balanceType != null && balanceType.equals("BS") && profitOrLossOnOpening < 0)
			{
				sql += " UNION ALL ";
				sql += " SELECT 999999 _id,'Net Profit' group_name,'P','P'," + (profitOrLossOnOpening * -1) + ", 999999 group_sort ";
			}
		}
		sql += " ORDER BY " + "b." + "group_sort";

		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Sum of the opening ('Y') m_stock rows of the company and year, debit minus credit, as
	 * saveStockValues stored them. The database handle is fetched again first.
	 */
	public Double getOpeningStockBalance()
	{
		database = dbHelper.getWritableDatabase();
		String sql = "SELECT sum(st_debit)-sum(st_credit) as Balance  FROM m_stock  WHERE st_company =" + companyId
				+ " AND st_coyear =" + year + " AND st_opening = 'Y'";

		Cursor cursor = database.rawQuery(sql, null);
		double openingStockValue = 0;
		if(cursor.moveToFirst())
		{
			openingStockValue = cursor.getDouble(cursor.getColumnIndex("Balance"));
		}
		cursor.close();
		return openingStockValue;
	}

	/**
	 * Values closing stock up to stockDate: strictly before that date for a balance sheet, up to
	 * and including it otherwise. The ClosingStock view holds, per item, the net traded quantity
	 * (PU plus SR quantities minus SA plus PR), the opening quantity, the net value of
	 * zero-quantity order lines and the negated opening value of items with zero opening quantity.
	 * The closing_stock view then prices each item. The result is the priced stock plus all trade
	 * values, and both views stay in the database for getClosingStockItems.
	 */
	public Double getClosingStockValue(String stockDate, boolean isBalanceSheet)
	{
		double tradeValue = 0;
		database = dbHelper.getWritableDatabase();

		String fDate = stockDate.substring(6, 10) + "/" + stockDate.substring(3, 5) + "/" + stockDate.substring(0, 2);
		// Dropping first lets CREATE VIEW succeed on repeated calls. SQLite view names ignore
		// case, so ClosingStock here is the closingStock read below.
		String qry = " DROP VIEW IF EXISTS " + "ClosingStock";
		database.execSQL(qry);
		qry = " CREATE VIEW " + "ClosingStock" + " AS "
				+ " SELECT c.it_primary as  it_company,d.od_coyear,c._id,c.it_desc,0 as op_stock, "
				+ " (ifNull(sum(case when od_doctype = 'PU' then od_qty end),0) \t\t+ "
				+ " (ifNull(sum(case when od_doctype = 'SR' then od_qty end),0))) \t- "
				+ " (ifNull(sum(case when od_doctype = 'SA' then od_qty end),0) \t\t+ "
				+ " (ifNull(sum(case when od_doctype = 'PR' then od_qty end),0))) as trade_qty,0 as trade_value "
				+ " FROM M_ITEM_MASTER c ,M_ORDER_DETAIL d , txn_details e "
				+ " WHERE (c.it_primary = d.od_cocode ) AND (c._id = d.od_itcode) "
				+ " and d.od_cocode = e.tr_cocode and d.od_coyear = e.tr_coyear "
				+ " and d.od_doctype = e.tr_doctype and d.od_docno = e.tr_docno " + " and e.tr_srno =0 ";

		if(isBalanceSheet)
			qry += " AND (" + "(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " + " < '" + fDate + "')";
		else
			qry += " AND (" + "(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " + " <= '" + fDate + "')";
		qry = qry + " and c.it_company = " + companyId
				+ " and e.tr_cocode =" + companyId + " and e.tr_coyear = " + year
				+ " GROUP by c._id,c.it_desc " + " UNION ALL    "
				+ " SELECT c.it_primary,ifNull(b.op_coyear,999),c._id,c.it_desc,sum(b.op_stock) ,0 as trade_qty,0 as trade_value "
				+ " FROM M_ITEM_MASTER c , M_OP_STOCK b "
				+ " WHERE  (c._id = b.op_itemid and b.op_cocode = " + companyId + " and b.op_coyear = "
				+ year + ") " + " AND c.it_company = " + companyId + " GROUP by c._id,c.it_desc "
				+ " UNION ALL "
				+ " SELECT c.it_primary as  it_company,d.od_coyear,c._id,c.it_desc,0 as op_stock, "
				+ " 0 as trade_qty,"
				+ " (ifNull(sum(case when od_doctype = 'PU' then od_value end),0) \t\t+ "
				+ " (ifNull(sum(case when od_doctype = 'SR' then od_value end),0))) \t- "
				+ " (ifNull(sum(case when od_doctype = 'SA' then od_value end),0) \t\t+ "
				+ " (ifNull(sum(case when od_doctype = 'PR' then od_value end),0))) as trade_value "
				+ " FROM M_ITEM_MASTER c ,M_ORDER_DETAIL d , txn_details e "
				+ " WHERE (c.it_primary = d.od_cocode ) AND (c._id = d.od_itcode) "
				+ " and d.od_cocode = e.tr_cocode and d.od_coyear = e.tr_coyear "
				+ " and d.od_doctype = e.tr_doctype and d.od_docno = e.tr_docno " + " and e.tr_srno =0 ";

		if(isBalanceSheet)
			qry += " AND (" + "(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " + " < '" + fDate + "')";
		else
			qry += " AND (" + "(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " + " <= '" + fDate + "')";
		// od_qty = 0 limits this part to value-only order lines, which quantity times rate does
		// not capture.
		qry = qry + " and c.it_company = " + companyId
				+ " and e.tr_cocode =" + companyId + " and e.tr_coyear = " + year
				+ " and od_qty = 0 " + " GROUP by c._id,c.it_desc " + " UNION ALL "
				+ " SELECT c.it_primary,ifNull(b.op_coyear,999),c._id,c.it_desc,0,0,sum(-b.op_value)  as trade_value"
				+ " FROM M_ITEM_MASTER c , M_OP_STOCK b "
				+ " WHERE  (c._id = b.op_itemid and b.op_cocode = " + companyId + " and b.op_coyear = "
				+ year + ") " + " AND c.it_company = " + companyId + " AND b.op_stock = 0 "
				+ " GROUP by c._id,c.it_desc ";

		database.execSQL(qry);
		// closing_stock reads ClosingStock, so it is rebuilt after it.
		database.execSQL(" DROP VIEW IF EXISTS closing_stock");

		// Rate is the average purchase rate up to the date, else the opening stock rate
		if(isBalanceSheet)
		{
			// When the item's weighted purchase rate up to the date is positive, that rate is
			// used: purchase value plus opening value over purchase quantity plus opening
			// quantity. Otherwise the item's op_rate is used. For 20 units bought for 2000 and 10
			// opening units with op_value -1000, the rate is (2000 + 1000) / 30 = 100.
			qry = " CREATE VIEW closing_stock as SELECT  y._id,itg_name,y.it_desc,(sum(op_stock) + sum(trade_qty)) stock, CASE WHEN (select (sum(od_value) +(select IfNull(sum(-op_value),0) from m_op_stock ab   where a.od_itcode = ab.op_itemid ))/  (sum(od_qty) +(select IfNull(sum(op_stock),0) from m_op_stock bc  where a.od_itcode = bc.op_itemid )) rate   from m_order_detail a ,txn_details b  where a.od_cocode = b.tr_cocode and a.od_coyear = b.tr_coyear and a.od_doctype =b.tr_doctype   and a.od_docno = b.tr_docno and b.tr_srno = 0 and a.od_doctype = 'PU' and a.od_itcode = y._id "
					+ " and  (substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) < '" + fDate + "' ";
		}
		else
		{
			qry = " CREATE VIEW closing_stock as SELECT  y._id,itg_name,y.it_desc,(sum(op_stock) + sum(trade_qty)) stock, CASE WHEN (select (sum(od_value) +(select IfNull(sum(-op_value),0) from m_op_stock ab   where a.od_itcode = ab.op_itemid ))/  (sum(od_qty) +(select IfNull(sum(op_stock),0) from m_op_stock bc  where a.od_itcode = bc.op_itemid )) rate   from m_order_detail a ,txn_details b  where a.od_cocode = b.tr_cocode and a.od_coyear = b.tr_coyear and a.od_doctype =b.tr_doctype   and a.od_docno = b.tr_docno and b.tr_srno = 0 and a.od_doctype = 'PU' and a.od_itcode = y._id "
					+ " and  (substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) <= '" + fDate + "' ";
		}

		qry = qry + " and a.od_itcode = y._id) > 0 THEN "
				+ " (select (sum(od_value) +(select IfNull(sum(-op_value),0) from m_op_stock bc  "
				+ " where a.od_itcode = bc.op_itemid ))/  (sum(od_qty) +(select IfNull(sum(op_stock),0) "
				+ " from m_op_stock ab where a.od_itcode = ab.op_itemid )) rate  "
				+ " from m_order_detail a ,txn_details b "
				+ " where a.od_cocode = b.tr_cocode and a.od_coyear = b.tr_coyear and a.od_doctype =b.tr_doctype "
				+ " and a.od_docno = b.tr_docno and b.tr_srno = 0 and a.od_doctype = 'PU' and a.od_itcode = y._id  ";

		if(isBalanceSheet)
			qry += " and (substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) < '" + fDate + "')";
		else
			qry += " and (substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) <= '" + fDate + "')";

		// Items whose total stock is 0 are dropped by HAVING.
		qry = qry + " ELSE (select op_rate from m_op_stock a where a.op_itemid = y._id) END as rate "
				+ " from " + "ClosingStock" + " x,m_item_master y, m_item_group z"
				+ " where x._id = y._id and y.it_group = z._id" + " group by y._id,itg_name,y.it_desc "
				+ " having stock != 0";

		database.execSQL(qry);
		// Only items with positive stock and a non-zero rate are valued; 15 units left at rate 100
		// add 1500.
		String sql = "SELECT sum(stock * rate) as Balance  FROM  closing_stock where rate !=0 and stock > 0 ";
		Cursor closingStockCursor = database.rawQuery(sql, null);
		double closingStockBalance = 0;
		if(closingStockCursor.moveToFirst())
		{
			closingStockBalance = closingStockCursor.getDouble(closingStockCursor.getColumnIndex("Balance"));
		}

		// Adds the value-only parts, which the view carries as trade_value.
		sql = "SELECT sum(trade_value) as Balance from closingStock where trade_value != 0";
		Cursor tradeValueCursor = database.rawQuery(sql, null);
		if(tradeValueCursor.moveToFirst())
		{
			tradeValue = tradeValueCursor.getDouble(tradeValueCursor.getColumnIndex("Balance"));
		}

		closingStockCursor.close();
		tradeValueCursor.close();
		closingStockBalance = closingStockBalance + tradeValue;

		return closingStockBalance;
	}

	/**
	 * Adds days to a dd/mm/yyyy date with SQLite's date() and returns the result as dd/mm/yyyy, so
	 * SQLite handles month and year rollover. If SQLite cannot read the rebuilt yyyy-mm-dd text it
	 * returns NULL, and this method returns null.
	 */
	public String addDaysToDate(String date, int days)
	{
		String newDate = null;
		String sql = "SELECT date('" + date.substring(6, 10) + "-" + date.substring(3, 5) + "-" + date.substring(0, 2)
				+ "','+" + days + " days')  as new_date ";
		Cursor cursor = database.rawQuery(sql, null);
		if(cursor.moveToFirst())
			newDate = cursor.getString(cursor.getColumnIndex("new_date"));
		String result = newDate != null
				? newDate.substring(8, 10) + "/" + newDate.substring(5, 7) + "/" + newDate.substring(0, 4)
				: newDate;
		cursor.close();
		return result;
	}

	/**
	 * Chooses the balance table for a report. It returns current_balance when both dates equal the
	 * financial year's bounds, and otherwise gl_summary for the requested period, rebuilt first
	 * when isTotal is true. Callers that pass false read whatever gl_summary was last built, so
	 * they depend on an earlier call for the same dates. The name is padded with spaces because it
	 * is spliced straight into FROM clauses.
	 */
	public String resolveBalanceSource(String balanceType, String fromDate, String heading, boolean isTotal)
	{
		String source = "current_balance";

		if(!fromDate.equals(this.fromDate) || !heading.equals(this.toDate))
		{
			if(isTotal)
				createGlSummaryView(balanceType, fromDate, heading);

			source = " gl_summary ";
		}
		return source;
	}

	/**
	 * Refills SUB_GROUPTB with the non-zero balance of each direct sub-group of groupId. PATH is
	 * first cleared and loaded with the groups whose root, parent or id is groupId. Each
	 * sub-group's balance then sums the ledgers of the sub-group and of groups up to three levels
	 * below it, as far as PATH holds them. 'TB' counts the 'N' and 'Y' rows; other types count
	 * every row except 'Y'. Later calls replace these rows.
	 */
	public void rebuildSubGroupTable(long groupId, String type, String fromDate, String toDate)
	{
		String balanceSource = resolveBalanceSource(type, fromDate, toDate, true);

		int count = 0;
		String sql = "DELETE FROM SUB_GROUPTB";
		// Both scratch tables are emptied entirely, whatever the company.
		database.execSQL(sql);
		sql = "DELETE FROM PATH";
		database.execSQL(sql);
		sql = "INSERT INTO Path SELECT group_company,_id,group_parent,group_root FROM m_group a   WHERE a.group_company = "
				+ companyId + " and ( a.group_root = " + groupId + " or a.group_parent = " + groupId + " or a._id = " + groupId + ")";
		database.execSQL(sql);
		// The balance source is joined with no condition, so DISTINCT removes the repeats, and an
		// empty source yields no sub-groups.
		sql = "SELECT  distinct group_id ,group_name  FROM path a, m_group b ," + balanceSource
				+ " c WHERE a.group_id = b._id  AND  a.group_parent = " + groupId + " AND a.group_id != " + groupId;
		Cursor cursor = database.rawQuery(sql, null);

		cursor.moveToFirst();

		// After moveToFirst an empty cursor is already after its last row, so the loop does not
		// run.
		while(cursor.isAfterLast() == false)
		{
			count++;
			long subGroup = cursor.getLong(cursor.getColumnIndex("group_id"));
			String groupName = cursor.getString(cursor.getColumnIndex("group_name"));

			String balanceSql = "select sum(sum_debit) - sum(sum_credit) as balance  From m_group a, m_ledger b," + balanceSource
					+ " c where  a.group_company = " + companyId + "  AND c.tr_coyear = " + year
					+ "  AND a._id = b.led_group  and c.tr_glcode = b._id ";
			if(type.equals("TB"))
				balanceSql += " and c.is_openingstock in ('N','Y')";
			else
				balanceSql += " and c.is_openingstock != 'Y' ";

			balanceSql += " and (a.group_parent = " + subGroup + " OR a._id = " + subGroup
					+ " or a.group_parent in (select distinct group_id  from path "
					+ " where group_parent = " + subGroup + " and group_id != " + subGroup
					+ " UNION ALL " + " select distinct group_id from path"
					+ " where group_parent in (" + " select distinct group_id  from path"
					+ " where group_parent = " + subGroup + " and group_id != " + subGroup + ")))";

			Log.v("Txn_Details", "Distinct Group Count " + count + " AND GC " + cursor.getCount() + " AND Group is " + groupId + " SQL is " + balanceSql);
			Cursor balanceCursor = database.rawQuery(balanceSql, null);
			if(balanceCursor.moveToFirst())
			{
				double balance = balanceCursor.getDouble(balanceCursor.getColumnIndex("balance"));

				// Zero balances are not stored, so getSubGroupBalances lists only sub-groups with
				// a non-zero balance.
				if(balance != 0)
				{
					// The group name is bound as a parameter; the ids and the balance are numbers
					// written into the text.
					String insertSql = " INSERT INTO SUB_GROUPTB  (group_id,group_name,balance,led_type,group_parent) VALUES  ("
							+ subGroup + ",?," + balance + ",'G'," + groupId + ")";
					database.execSQL(insertSql, new Object[] {groupName});
				}
			}
			balanceCursor.close();
			cursor.moveToNext();
		}
		cursor.close();
	}

	/**
	 * Marks every line of one voucher as cleared, storing clearDate exactly as given.
	 */
	public void markCleared(String clearDate, String docType, int docNo)
	{
		String whereClause = " WHERE " + companyYearFilter + " AND tr_doctype ='" + docType + "' AND tr_docno = '" + docNo + "'";

		String updateSql = " UPDATE Txn_Details  SET txn_cleared = 'Y',txn_clrdate = '" + clearDate + "'";
		updateSql = updateSql + whereClause;
		database.execSQL(updateSql);
	}

	/**
	 * Recreates gl_summary for the period. It holds each ledger's postings between the dates, both
	 * included ('R'); optional opening balances from m_opbalance ('O'); the non-opening m_stock
	 * rows ('C'); and postings before the period start for ledgers outside the six income and
	 * expense codes ('O'). In a mid-year period, a posting before fromDate to such a ledger
	 * therefore enters as 'O', while one to an SA ledger is left out. balanceType must not be
	 * null, since it is compared with equals when fromDate is not the year start.
	 */
	public void createGlSummaryView(String balanceType, String fromDate, String heading)
	{
		String fDate = fromDate.substring(6, 10) + "/" + fromDate.substring(3, 5) + "/" + fromDate.substring(0, 2);
		String tDate = heading.substring(6, 10) + "/" + heading.substring(3, 5) + "/" + heading.substring(0, 2);

		String sql = "DROP VIEW IF EXISTS gl_summary ";
		database.execSQL(sql);
		String query = " CREATE VIEW gl_summary as  SELECT 'R' as_type, b.tr_cocode,b.tr_coyear,a._id,name name ,led_group  LEDGER_GROUP,tr_glcode,sum(tr_debit) SUM_DEBIT ,sum(tr_credit) SUM_CREDIT ,'N' as  is_openingStock  FROM ledger_help a ,  TXN_DETAILS b  WHERE b.tr_glcode = a._id  AND tr_cocode = "
				+ companyId + " AND tr_coyear = " + year
				+ " AND (substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2)  >='" + fDate
				+ "' AND (substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2)  <='" + tDate
				+ "' GROUP by as_type,b.tr_cocode,b.tr_coyear,a._id,name , LEDGER_GROUP,tr_glcode  ";

		// Opening balances are included from the start of the year and always for balance sheet and trial balance
		if(fromDate.equals(this.fromDate) || balanceType.equals("BS") || balanceType.equals("TB"))
		{
			query += " UNION ALL  "
					+ " SELECT  'O' as_type,d.op_cocode,d.op_coyear,c._id,led_name name ,led_group LEDGER_GROUP "
					+ " ,op_glcode,sum(op_debit) SUM_DEBIT ,sum(op_credit) SUM_CREDIT ,d.is_openingStock FROM  "
					+ " M_LEDGER c ,  m_opbalance d WHERE d.op_glcode = c._id  " + " AND d.op_cocode = "
					+ companyId + " AND d.op_coyear =" + year
					+ " GROUP BY  as_type,d.op_cocode,d.op_coyear,d._id,c.led_name,c.led_group,d.op_glcode ";
		}

		query += " UNION ALL "
				+ " SELECT 'C' as as_type,e.st_company,e.st_coyear,f._id,led_name name,led_group "
				+ " LEDGER_GROUP,st_glcode,sum(st_debit) SUM_DEBIT,sum(st_credit) SUM_CREDIT, 'C' as "
				+ " is_openingStock FROM M_LEDGER f,m_Stock e "
				+ " WHERE e.st_glcode = f._id  and e.st_opening = 'N'" + " AND e.st_company = " + companyId
				+ " AND e.st_coyear =" + year + " "
				+ " GROUP BY as_type,e.st_company,e.st_coyear,f._id,f.led_name,f.led_group,e.st_glcode ";

		query += " UNION ALL "
				+ " SELECT 'O' as_type, b.tr_cocode,b.tr_coyear,a._id,name name ,led_group "
				+ " LEDGER_GROUP,tr_glcode,sum(tr_debit) SUM_DEBIT ,sum(tr_credit) SUM_CREDIT ,'N' as "
				+ " is_openingStock " + " FROM ledger_help a ,  TXN_DETAILS b "
				+ " WHERE b.tr_glcode = a._id " + " AND tr_cocode = " + companyId + " AND tr_coyear = "
				+ year + " AND group_internal not in ('OE','OI','SA','PU','TE','TI') "
				+ " AND (substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2)  <'"
				+ fDate + "'"
				+ " GROUP BY as_type,b.tr_cocode,b.tr_coyear,a._id,name , LEDGER_GROUP,tr_glcode ";

		database.execSQL(query);
	}

	/**
	 * Result carried forward from before fromDate, as debit minus credit; it is 0 when fromDate is
	 * the year's first day. It sums postings to income and expense ledgers dated earlier. For
	 * inventory-based accounts it also adds the opening stock magnitude at the year start and
	 * subtracts the closing stock magnitude valued strictly before fromDate. For postings -800,
	 * opening stock 500 and closing stock 700, the result is -1000. The stock steps rebuild the
	 * stock views.
	 */
	public double getPriorProfitLoss(String type, String fromDate, String heading, boolean includeClosing)
	{
		double amount = 0.0;

		if(!fromDate.equals(this.fromDate))
		{
			String debitDate = fromDate.substring(6, 10) + "/" + fromDate.substring(3, 5) + "/" + fromDate.substring(0, 2);
			String sql = " SELECT sum(tr_debit) - sum(tr_credit) profit_loss  FROM ledger_help a ,  TXN_DETAILS b   WHERE b.tr_glcode = a._id  AND  tr_cocode = "
					+ companyId + " AND tr_coyear =" + year
					+ " AND (substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2)  <'" + debitDate
					+ "' and a.group_internal in ('TI','SA','TE','PU','OE','OI');";
			Cursor cursor = database.rawQuery(sql, null);

			double profitLoss = 0;
			if(cursor.moveToFirst())
				profitLoss = cursor.getDouble(cursor.getColumnIndex("profit_loss"));

			cursor.close();

			double openingStock = 0;
			// When inventoryBased is not 'Y', amount stays 0 and the result is the postings alone.
			if(inventoryBased.equals("Y"))
			{
				// Opening stock is always taken at the financial year's first day, whatever
				// fromDate is.
				openingStock = calculateOpeningStock(this.fromDate);
				// Valued strictly before fromDate, matching the cut-off used for the postings.
				amount = getClosingStockValue(fromDate, true);
				if(openingStock < 0)
					openingStock = openingStock * -1;
				if(amount < 0)
					amount = amount * -1;
			}

			double effectiveAmount = profitLoss + openingStock;
			effectiveAmount = effectiveAmount - amount;
			amount = effectiveAmount;
		}
		return amount;
	}

	/**
	 * Same as getMaxDocNo, but for tally_txn_details.
	 */
	public int getMaxTallyDocNo(int company, int coYear, String docType)
	{
		int maxDoc = 1;
		String query = "SELECT max(tr_docno) As Max_DocNo FROM tally_txn_details WHERE tr_cocode = '" + company + "' AND tr_coyear ='" + coYear + "' AND tr_doctype='" + docType + "'";
		Cursor cursor = database.rawQuery(query, null);

		if(cursor.moveToFirst())
			maxDoc = cursor.getInt(cursor.getColumnIndex("Max_DocNo"));

		return maxDoc;
	}

	/**
	 * Lines of one voucher without its leading lines: for JV, serials 0 and 1 are skipped, and for
	 * other types serial 0. The closing parenthesis in tableCriteria ends the one opened in the
	 * join condition. The join uses glcode alone, so a glcode with several ledger_help rows
	 * repeats the line.
	 */
	public Cursor getDocEntriesExcludingMain(int company, int coyear, String docType, int docNo)
	{
		String recordCriteria = "(tr_doctype ='" + docType + "' AND tr_docno ='" + docNo + "')";
		String tableCriteria = recordCriteria + "AND " + companyYearFilter;
		if(docType.equals("JV"))
			tableCriteria = tableCriteria + " AND b.tr_srno >1 ) ";
		else
			tableCriteria = tableCriteria + " AND b.tr_srno <>0 ) ";
		String sql = "SELECT  a.name,b.tr_docno,b.tr_docdate,b.tr_credit,b.tr_debit,b.tr_srno,b.tr_bankcash, b._id,b.tr_doctype,b.tr_docno,b.tr_narration,b.tr_cocode,b.tr_coyear,b.tr_glcode,b.tr_slcode,   b.tr_isinv,b.tr_rateoftax  FROM ledger_help a , txn_details b  WHERE (b.tr_glcode = a.glcode ";
		sql += " AND " + tableCriteria;
		sql = sql + " order by b.tr_srno";
		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Net debit minus credit of one ledger in one tally voucher. The aggregate always gives one
	 * row, and tr_srno comes from one of the summed rows, as SQLite allows for bare columns.
	 */
	public Cursor getTallyNetBalance(String docType, int docNo, long ledgerId)
	{
		String condition = "SELECT tr_srno,sum(tr_debit) - sum(tr_credit) net_balance FROM tally_txn_details WHERE tr_doctype ='" + docType + "' AND tr_docno = " + docNo + " AND tr_glcode = " + ledgerId;
		condition = condition + " AND " + companyYearFilter;
		Cursor tallyCursor = database.rawQuery(condition, null);
		return tallyCursor;
	}

	/**
	 * Voucher list for one month, given as two digits such as '04' and compared with the stored
	 * month text. JV and CN vouchers list every line at serial 1 or above, each with a cross leg,
	 * while other types list their serial 0 line; this holds both for 'ALL' and for a single type.
	 * No ordering or search condition is applied.
	 */
	public Cursor getVoucherListByMonth(String docType, String month)
	{
		String companyYearFilters;
		if(docType.equals("ALL"))
			companyYearFilters = " AND " + this.companyYearFilter;
		else
			companyYearFilters = " AND tr_doctype ='" + docType + "' AND " + this.companyYearFilter;

		companyYearFilters = companyYearFilters + " AND  substr(tr_docdate,4,2) = '" + month + "'";
		String sql;
		if(!docType.equals("JV") && !docType.equals("CN"))
		{
			if(docType.equals("ALL"))
			{
				sql = "SELECT b._id _id, c.name cross_leg,a.name name ,substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2) tr_docdate, b.tr_credit tr_credit , b.tr_debit tr_debit , b._id,b.tr_doctype tr_doctype,b.tr_docno tr_docno, b.tr_sysid tr_sysid,(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2)   FROM ledger_help a , txn_details b ,ledger_help c  WHERE (b.tr_glcode = a.glcode and b.tr_slcode = a.slcode)   AND c.glcode = (SELECT d.tr_glcode from txn_details d  WHERE b.tr_doctype = d.tr_doctype and b.tr_docno = d.tr_docno   AND d.tr_srno !=  b.tr_srno AND b.tr_srno >= 1    AND tr_cocode = '"
						+ companyId + "' AND tr_coyear ='" + year + "' LIMIT 0,1)   AND b.tr_doctype IN ('JV','CN') ";
				sql += companyYearFilters;

				sql = sql + " UNION ALL ";

				sql = sql + "SELECT  b._id _id,c.name cross_leg,a.name,"
						+ "substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2)" + ","
						+ "b.tr_credit,b.tr_debit,b._id,b.tr_doctype,b.tr_docno, " + " b.tr_sysid ,"
						+ "(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) "
						+ " " + " FROM ledger_help a , txn_details b ,ledger_help c "
						+ " WHERE (b.tr_glcode = a.glcode and b.tr_slcode = a.slcode) "
						+ " AND c.glcode = (SELECT d.tr_glcode from txn_details d "
						+ " WHERE b.tr_doctype = d.tr_doctype and b.tr_docno = d.tr_docno and b.tr_srno = 0 and d.tr_srno >= 1 "
						+ " AND tr_cocode = '" + companyId + "' AND tr_coyear ='" + year
						+ "' LIMIT 0,1) " + "  AND b.tr_doctype NOT IN ('JV','CN') ";
				sql += companyYearFilters;
			}
			else
			{
				sql = "SELECT b._id _id, c.name cross_leg,a.name,b.tr_docdate,b.tr_credit,b.tr_debit,b._id,b.tr_doctype,b.tr_docno  FROM ledger_help a , txn_details b ,ledger_help c  WHERE (b.tr_glcode = a.glcode and b.tr_slcode = a.slcode) AND  b.tr_doctype ='"
						+ docType
						+ "' AND c.glcode = (SELECT d.tr_glcode from txn_details d  WHERE b.tr_doctype = d.tr_doctype and b.tr_docno = d.tr_docno and b.tr_srno = 0 and d.tr_srno >= 1  AND tr_cocode = '"
						+ companyId + "' AND tr_coyear ='" + year + "' LIMIT 0,1) ";
				sql += companyYearFilters;
			}
		}
		else
		{
			sql = "SELECT b._id _id, c.name cross_leg,a.name,b.tr_docdate,b.tr_credit,b.tr_debit,b._id,b.tr_doctype,b.tr_docno, b.tr_sysid  FROM ledger_help a , txn_details b ,ledger_help c  WHERE (b.tr_glcode = a.glcode and b.tr_slcode = a.slcode) AND  b.tr_doctype ='"
					+ docType
					+ "' AND c.glcode = (SELECT d.tr_glcode from txn_details d  WHERE b.tr_doctype = d.tr_doctype and b.tr_docno = d.tr_docno   AND d.tr_srno !=  b.tr_srno AND b.tr_srno >= 1    AND tr_cocode = '"
					+ companyId + "' AND tr_coyear ='" + year + "' LIMIT 0,1) ";
			sql += companyYearFilters;
		}

		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Party ledgers with a non-zero balance for the period, under the group named Sundry Debtors
	 * for 'DR' and Sundry Creditors for any other value. PATH is reset and loaded with that group
	 * and the groups whose root or parent it is. Ledgers are then taken from PATH groups that are
	 * not their own parent, and from groups whose parent is a PATH group that is not a root. Both
	 * debit and credit balances are returned, ordered by name.
	 */
	public Cursor getPartyLedgers(String resultType, String balanceType, String fromDate, String heading)
	{
		String balanceSource = resolveBalanceSource(balanceType, fromDate, heading, true);
		String companyYearFilter = this.companyYearFilter;
		M_Group group = new M_Group(appContext);
		long partyGroup;
		if(resultType.equals("DR"))
			partyGroup = group.findGroupIdByName("Sundry Debtors");
		else
			partyGroup = group.findGroupIdByName("Sundry Creditors");
		// PATH is shared with rebuildSubGroupTable; this call replaces its contents.
		database.execSQL("DELETE FROM PATH");
		String sql = "INSERT INTO Path SELECT group_company,_id,group_parent,group_root FROM m_group a   WHERE a.group_company = "
				+ companyId + " and ( a.group_root = " + partyGroup + " or a.group_parent = " + partyGroup + " or a._id = " + partyGroup + ")";
		database.execSQL(sql);
		sql = "SELECT a._id as _id,a.name name ,a.ledger_group,a.tr_glcode tr_glcode, Round(round(sum(a.SUM_DEBIT),2) - round(sum(a.SUM_CREDIT),2),2)  Balance FROM "
				+ balanceSource + " a,m_group b ";
		sql += " WHERE  " + companyYearFilter + " and a.ledger_group = b._id ";
		sql += " and  b._id in "
				+ " (select distinct group_id from path where group_id != group_parent "
				+ " UNION  select _id from m_group where group_parent in "
				+ " (select group_id from path  where  group_parent != group_root) " + ")";
		sql += " GROUP BY a.tr_glcode ";
		sql += " having Balance != 0";
		sql += "  Order by name";
		return database.rawQuery(sql, null);
	}

	/**
	 * Sum of the non-opening ('N') m_stock rows, which hold the closing stock stored by
	 * saveStockValues.
	 */
	public Double getCurrentStockBalance()
	{
		database = dbHelper.getWritableDatabase();

		String sql = "SELECT sum(st_debit)-sum(st_credit) as Balance  FROM m_stock  WHERE st_company =" + companyId
				+ " AND st_coyear =" + year + " AND st_opening = 'N'";

		Cursor cursor = database.rawQuery(sql, null);

		double stockBalance = 0;
		if(cursor.moveToFirst())
		{
			stockBalance = cursor.getDouble(cursor.getColumnIndex("Balance"));
		}
		cursor.close();
		return stockBalance;
	}

	/**
	 * One ledger's rounded balance from current_balance for the company and year. GROUP BY gives
	 * no row when the ledger has none, and 0.0 is then returned.
	 */
	public Double getCurrentBalanceOf(long ledgerId)
	{
		String currCriteria = this.companyYearFilter;
		Double balance = 0.0;
		String sql = "SELECT a._id,a.name name ,a.ledger_group,a.tr_glcode, Round(round(sum(a.SUM_DEBIT),2) - round(sum(a.SUM_CREDIT),2),2)  Balance FROM current_balance a "
				+ " WHERE a.tr_glcode ='" + ledgerId + "' AND " + currCriteria;
		sql += " GROUP BY a.tr_glcode Order by a.name";
		Cursor cursor = database.rawQuery(sql, null);
		if(cursor.moveToFirst())
			balance = cursor.getDouble(cursor.getColumnIndex("Balance"));
		cursor.close();
		return balance;
	}

	/**
	 * Counts the ledger's lines across every company and year, since no company filter is applied.
	 */
	public int countLedgerTxns(long ledgerId)
	{
		int count = 0;
		String ledCriteria = "(tr_glcode='" + ledgerId + "')";
		String sql = "SELECT  count(*) txn_count FROM txn_details WHERE " + ledCriteria;
		Cursor cursor = database.rawQuery(sql, null);
		if(cursor.moveToFirst())
			count = cursor.getInt(cursor.getColumnIndex("txn_count"));
		cursor.close();

		return count;
	}

	/**
	 * Lines posted to glcode 0, in every company and year.
	 */
	public Cursor getOrphanTxns()
	{
		String sql = " SELECT * from txn_details  WHERE tr_glcode = 0";
		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Group totals for one side of a report, plus added rows. 'PL' keeps income and expense root
	 * groups, 'BS' balance-sheet roots, and 'TB' every root but drops 'C' rows. The profit figure
	 * comes from calculateProfit, getNetOrGrossBalance or getPriorProfitLoss; these read
	 * gl_summary without rebuilding it, so the resolveBalanceSource call at the top must run
	 * first. The figure becomes a Net Profit or Net Loss row as in getTrialBalanceGroups, with
	 * 'TB' treated like 'PL'.
	 */
	public Cursor getBalanceSheetGroups(String resultType, String balanceType, String fromDate, String heading)
	{
		String balanceSource = resolveBalanceSource(balanceType, fromDate, heading, true);

		String companyYearFilter = this.companyYearFilter;

		if(balanceType == null)
			balanceType = "";

		String sql = "SELECT c._id _id ,c.group_name group_name,b.group_type group_type ,b.group_default group_default , Round(round(sum(sum_debit),2) - round(sum(sum_credit),2),2) as Balance,  b.group_sort  FROM "
				+ balanceSource + " a, m_group b  ,m_group c  WHERE b._id in (select ledger_group from " + balanceSource
				+ " )  AND a.ledger_group = b._id  AND b.group_root = c._id ";

		sql += " AND " + companyYearFilter;
		if(balanceType.equals("TB"))
			sql = sql + " AND a.as_type !='C' ";
		if(balanceType != null)
		{
			if(balanceType.equals("PL"))
			{
				sql += " AND c.group_internal in ('SA','PU','TI','TE','OE','OI') ";
				if(!fromDate.equals(this.fromDate))
				{
					sql += " AND (a.as_type != 'O' or a.as_type != 'Y') ";
				}
			}
			else if(balanceType.equals("BS"))
				sql += " AND c.group_internal in ('A','L','B','C','SD','SC') ";
		}
		sql += " GROUP BY c.group_name ";
		double profitAndloss = 0;
		if(balanceType != null)
		{
			if(balanceType.equals("PL"))
			{
				// A full-year PL uses the saved stock figures through calculateProfit; a partial
				// one reads gl_summary through getNetOrGrossBalance.
				if(fromDate.equals(this.fromDate) && heading.equals(toDate))
					profitAndloss = calculateProfit(resultType, "NETT", fromDate, heading, false, false);
				else
					profitAndloss = getNetOrGrossBalance("NETT", "PL", false, fromDate, heading);
			}
			else if(balanceType.equals("TB"))
			{
				// A partial trial balance shows the profit made before fromDate as a Net row. For
				// the full year the figure stays 0, and no Net row is added.
				if(!fromDate.equals(this.fromDate) || !heading.equals(toDate))
					profitAndloss = getPriorProfitLoss("NETT", fromDate, heading, false);
			}
			else
				profitAndloss = calculateProfit(resultType, "NETT", fromDate, heading, false, true);
		}

		if(resultType.equals("DR"))
		{
			sql += " HAVING Balance >0 ";
			if(balanceType != null && (balanceType.equals("PL") || balanceType.equals("TB")) && profitAndloss < 0)
			{
				profitAndloss = -1 * profitAndloss;
				sql += " UNION ALL ";
				sql += " SELECT 999999 _id ,'Net Profit' group_name,'P','P'," + profitAndloss + ", 999999 group_sort ";
			}
			if(balanceType != null && balanceType.equals("BS") && profitAndloss > 0)
			{
				sql += " UNION ALL ";
				sql += " SELECT 999999 _id,'Net Loss' group_name ,'P','P'," + (profitAndloss * -1) + ", 999999 group_sort ";
			}
		}
		else if(resultType.equals("CR"))
		{
			sql += " HAVING Balance <0 ";
			if(balanceType != null && (balanceType.equals("PL") || balanceType.equals("TB")) && profitAndloss > 0)
			{
				profitAndloss = -1 * profitAndloss;
				sql += " UNION ALL ";
				sql += " SELECT 999999 _id,'Net Loss' group_name ,'P','P'," + profitAndloss + ", 999999 group_sort ";
			}
			if(balanceType != null && balanceType.equals("BS") && profitAndloss < 0)
			{
				sql += " UNION ALL ";
				sql += " SELECT 999999 _id,'Net Profit' group_name,'P','P'," + (profitAndloss * -1) + ", 999999 group_sort ";
			}
		}
		// A PL credit side also lists the saved closing stock with group_sort 999998, just before
		// a Net row's 999999. The debit side lists opening stock with group_sort 1, so it sorts
		// before any group with a higher group_sort.
		if(resultType.equals("CR") && balanceType.equals("PL"))
		{
			double closingStock = getCurrentStockBalance();
			// BigDecimal writes the double's exact decimal expansion into the SQL text.
			String closingStockStr = String.valueOf(new BigDecimal(closingStock));
			sql += " UNION ALL ";
			sql += " SELECT 123,'Closing Stock ' group_name ,'ST','ST'," + closingStockStr + " as Balance, " + " 999998 group_sort ";
		}
		if(resultType.equals("DR") && balanceType.equals("PL"))
		{
			sql += " UNION ALL ";
			double openingStock = getOpeningStockBalance();
			String openStockStr = String.valueOf(new BigDecimal(openingStock));
			sql += " SELECT 123456,'Opening Stock ' group_name ,'ST','ST'," + openStockStr + " as Balance, " + " 1 group_sort ";
		}

		sql += " ORDER BY " + "b." + "group_sort";
		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Values stock at the start of fromDate as a negative, credit-signed figure. The openingStock
	 * view holds traded quantities strictly before the date plus opening quantities. The
	 * opening_stock view prices each item at the weighted purchase rate when that is positive, and
	 * otherwise at opening value over opening quantity. Stock times absolute rate is negated,
	 * zero-quantity opening values are taken off and value-only order lines are added. For 10
	 * units at rate 50 and a zero-quantity op_value of -200, the result is -500 - 200 = -700
	 * before order values. Both views are dropped at the end.
	 */
	public Double calculateOpeningStock(String fromDate)
	{
		double balance = 0;
		database = dbHelper.getWritableDatabase();
		String fDate = fromDate.substring(6, 10) + "/" + fromDate.substring(3, 5) + "/" + fromDate.substring(0, 2);

		String qry = " DROP VIEW IF EXISTS " + "openingStock";
		database.execSQL(qry);
		qry = " CREATE VIEW openingStock AS  SELECT c.it_primary as  it_company,d.od_coyear,c._id,c.it_desc,0 as op_stock,  (ifNull(sum(case when od_doctype = 'PU' then od_qty end),0) \t\t+  (ifNull(sum(case when od_doctype = 'SR' then od_qty end),0))) \t-  (ifNull(sum(case when od_doctype = 'SA' then od_qty end),0) \t\t+  (ifNull(sum(case when od_doctype = 'PR' then od_qty end),0))) as trade_qty  FROM M_ITEM_MASTER c ,M_ORDER_DETAIL d , txn_details e  WHERE (c.it_primary = d.od_cocode ) AND (c._id = d.od_itcode)  and d.od_cocode = e.tr_cocode and d.od_coyear = e.tr_coyear  and d.od_doctype = e.tr_doctype and d.od_docno = e.tr_docno  and e.tr_srno =0 AND ((substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2)  < '"
				+ fDate + "' ) and c.it_company = " + companyId + " and e.tr_cocode =" + companyId + " and e.tr_coyear = " + year
				+ " GROUP by c._id,c.it_desc  UNION ALL     SELECT c.it_primary,ifNull(b.op_coyear,999),c._id,c.it_desc,sum(b.op_stock) ,0 as trade_qty  FROM M_ITEM_MASTER c , M_OP_STOCK b  WHERE  (c._id = b.op_itemid and b.op_cocode = "
				+ companyId + " and b.op_coyear = " + year + ")  AND c.it_company = " + companyId + " GROUP by c._id,c.it_desc ";

		database.execSQL(qry);

		database.execSQL(" DROP VIEW IF EXISTS opening_stock");

		qry = "CREATE VIEW opening_stock as  SELECT  itg_name,y.it_desc,(ifNull(sum(op_stock),0) + ifNull(sum(trade_qty),0)) stock, CASE WHEN ( (select (ifNull(sum(od_value),0) +(select ifNull(sum(-op_value),0) from m_op_stock ab   where a.od_itcode = ab.op_itemid ))/   (ifNull(sum(od_qty),0) +(select ifNull(sum(op_stock),0)  from m_op_stock bc where a.od_itcode = bc.op_itemid )) rate   from m_order_detail a  ,txn_details b where a.od_cocode = b.tr_cocode and a.od_coyear = b.tr_coyear  and a.od_doctype =b.tr_doctype and a.od_docno = b.tr_docno and b.tr_srno = 0 and a.od_doctype = 'PU'  and a.od_itcode = y._id  AND ((substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2)  < '"
				+ fDate
				+ "' ))) > 0 THEN  (select (ifNull(sum(od_value),0) +(select ifNull(sum(-op_value),0) from m_op_stock bc  where a.od_itcode = bc.op_itemid )) /  (ifNull(sum(od_qty),0) +(select ifNull(sum(op_stock),0) from m_op_stock cd where a.od_itcode = cd.op_itemid )) rate  from m_order_detail a  ,txn_details b  where a.od_cocode = b.tr_cocode and a.od_coyear = b.tr_coyear and a.od_doctype =b.tr_doctype  and a.od_docno = b.tr_docno and b.tr_srno = 0 and a.od_doctype = 'PU' and a.od_itcode = y._id  AND ((substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2)  < '"
				+ fDate
				+ "' )) ELSE  (select sum(op_value)/sum(h.op_stock) from m_op_stock h where h.op_itemid = x._id) END as rate  from openingStock x,m_item_master y, m_item_group z where x._id = y._id and y.it_group = z._id group by itg_name,y.it_desc  having stock != 0";
		database.execSQL(qry);
		// abs(rate) makes the priced stock independent of the rate's sign before the whole is
		// negated.
		String sql = "SELECT sum(stock * abs(rate)) as Balance  FROM  opening_stock ";
		Cursor cursor = database.rawQuery(sql, null);

		double openingStockValue = 0;
		if(cursor.moveToFirst())
		{
			openingStockValue = cursor.getDouble(cursor.getColumnIndex("Balance")) * -1;
		}
		cursor.close();

		// Opening entries that have a value but no quantity are taken off through their negated
		// sum.
		sql = "SELECT sum(-op_value) balance from m_op_stock  WHERE op_cocode =" + companyId + " AND op_coyear =" + year
				+ " AND \top_stock =0  AND op_value != 0";

		cursor = database.rawQuery(sql, null);

		if(cursor.moveToFirst())
		{
			balance = cursor.getDouble(cursor.getColumnIndex("balance"));
		}
		cursor.close();
		openingStockValue = openingStockValue - balance;

		// Order lines with zero quantity dated before fromDate carry value only, and their total
		// is added to the figure.
		sql = "SELECT CASE WHEN od_doctype = 'PU' THEN sum(od_value) ELSE sum(-od_value) END balance  FROM m_order_detail a ,txn_details c  WHERE od_cocode = "
				+ companyId + " AND od_coyear = " + year
				+ " and od_qty = 0   and a.od_cocode = c.tr_cocode and a.od_coyear = c.tr_coyear  and a.od_doctype = c.tr_doctype and a.od_docno = c.tr_docno  and c.tr_srno = 0\t and (substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2)  <'"
				+ fDate + "'";

		cursor = database.rawQuery(sql, null);
		double totalValue;
		if(cursor.moveToFirst())
			totalValue = cursor.getDouble(cursor.getColumnIndex("balance"));
		else
			totalValue = balance;
		cursor.close();

		openingStockValue = openingStockValue + totalValue;

		database.execSQL(" DROP VIEW IF EXISTS opening_stock");

		database.execSQL(" DROP VIEW IF EXISTS openingStock");

		return openingStockValue;
	}

	/**
	 * Stores both stock figures for the Stock-in-hand ledger, creating the ledger when no ledger
	 * has that name. The opening value at openingDate goes into st_debit of the opening ('Y')
	 * m_stock row. The closing value up to and including closingDate goes into the 'N' row. Each
	 * row id comes from M_Stock.getOrCreateStock. These rows feed getOpeningStockBalance,
	 * getCurrentStockBalance and the 'C' part of gl_summary.
	 */
	public void saveStockValues(String openingDate, String closingDate)
	{
		double openingStock = 0 * -1;
		M_Ledger m_Ledger = new M_Ledger(appContext);
		M_Stock m_Stock = new M_Stock(appContext);
		Cursor ledgerCursor = m_Ledger.getLedgerByName("Stock-in-hand");
		long stockInHand;
		if(ledgerCursor.moveToFirst())
			stockInHand = ledgerCursor.getLong(ledgerCursor.getColumnIndex("_id"));
		else
			stockInHand = m_Ledger.createStockInHand();
		// calculateOpeningStock returns stock on hand as a negative figure, and it is stored as
		// computed.
		double openingAmount = calculateOpeningStock(openingDate);
		ContentValues stockValues = new ContentValues();
		stockValues.put("_id", m_Stock.getOrCreateStock(stockInHand, "Y"));
		stockValues.put("st_company", companyId);
		stockValues.put("st_coyear", year);
		stockValues.put("st_debit", openingAmount);
		stockValues.put("st_glcode", stockInHand);
		stockValues.put("st_opening", "Y");
		m_Stock.saveStock(stockValues);
		long closingID = m_Stock.getOrCreateStock(stockInHand, "N");

		double closingAmount = getClosingStockValue(closingDate, false);

		// The same ContentValues object is reused, but every key is put again, so nothing from the
		// opening row carries over.
		stockValues.put("_id", closingID);
		stockValues.put("st_company", companyId);
		stockValues.put("st_coyear", year);
		stockValues.put("st_debit", closingAmount);
		stockValues.put("st_glcode", stockInHand);
		stockValues.put("st_opening", "N");
		m_Stock.saveStock(stockValues);

		ledgerCursor.close();
	}

	/**
	 * Rounded balance of the root groups in one category, matched without regard to case:
	 * TRADINGINCOME covers TI and SA, TRADINGEXPENSES covers TE and PU, OTHERINCOME covers OI and
	 * OTHEREXPENSES covers OE. With isTotal false the source is not rebuilt, so a partial period
	 * reads the gl_summary built earlier.
	 */
	public double getGroupBalance(String type, String subType, String fromDate, String heading)
	{
		String balanceSource = resolveBalanceSource(type, fromDate, heading, false);
		String types = "";
		if(subType.equalsIgnoreCase("TRADINGINCOME"))
			types = "('TI','SA')";
		else if(subType.equalsIgnoreCase("TRADINGEXPENSES"))
			types = "('TE','PU')";
		else if(subType.equalsIgnoreCase("OTHERINCOME"))
			types = "('OI')";
		else if(subType.equalsIgnoreCase("OTHEREXPENSES"))
			types = "('OE')";

		// b is the ledger's group and c its root; the category is tested on the root's internal
		// code.
		String sql = " SELECT Round(round(sum(sum_debit),2) - round(sum(sum_credit),2),2) as Balance  FROM " + balanceSource
				+ " a, m_group b  ,m_group c   WHERE b._id in (select ledger_group from " + balanceSource
				+ " )   AND a.ledger_group = b._id  AND b.group_root = c._id ";
		sql += "AND " + companyYearFilter;

		sql += " AND c.group_internal in " + types;
		Cursor cursor = database.rawQuery(sql, null);

		double amount = 0;
		if(cursor.moveToFirst())
			amount = cursor.getDouble(cursor.getColumnIndex("Balance"));
		cursor.close();

		return amount;
	}

	/**
	 * Vouchers in every company and year whose rounded debit and credit totals differ; a voucher
	 * off by 0.01 is listed.
	 */
	public Cursor getUnbalancedTxns()
	{
		String sql = " SELECT tr_cocode,tr_coyear,tr_doctype,tr_docno , Round(sum(tr_debit),2) - Round(sum(tr_credit),2) balance_out  FROM txn_details  GROUP BY  tr_cocode,tr_coyear,tr_doctype,tr_docno  HAVING balance_out != 0";
		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Ledgers in one profit and loss category with their rounded sums and balance. type TI, TE, OI
	 * or OE picks internal codes of the root group, AL takes every ledger, and any other value
	 * matches a root group_type. For a partial period with a null resultType, the 'O' rows are
	 * left out. 'DR' keeps negative balances, 'CR' positive ones and null any non-zero one; rows
	 * are sorted by name without regard to case.
	 */
	public Cursor getProfitLossLedgers(String type, String resultType, String fromDate, String heading)
	{
		String balanceSource = resolveBalanceSource("PL", fromDate, heading, false);

		String sql = "SELECT d.tr_glcode _id,NAME as NAME,d.tr_glcode,round(sum(sum_debit),2) as SUM_DEBIT,round(sum(sum_credit),2) as SUM_CREDIT , Round(round(sum(sum_debit),2) - round(sum(sum_credit),2),2) as Balance  FROM m_ledger a , m_group b ,m_group c, "
				+ balanceSource + " d  WHERE a.led_group = b._id  AND b._id in (select ledger_group from " + balanceSource
				+ ")  AND b.group_root = c._id  AND tr_cocode ='" + primaryId + "' AND d.tr_coyear ='" + year + "'";
		if((!fromDate.equals(this.fromDate) || !heading.equals(this.toDate)) && resultType == null)
			sql = sql + " AND d.as_type != 'O'";

		if(type.equals("TI"))
			sql += " AND c.group_internal in ('SA','TI') and d.tr_glcode = a._id ";
		else if(type.equals("TE"))
			sql += " AND c.group_internal in ('PU','TE') and d.tr_glcode = a._id ";
		else if(type.equals("OI"))
			sql += " AND c.group_internal in ('OI') and d.tr_glcode = a._id ";
		else if(type.equals("OE"))
			sql += " AND c.group_internal in ('OE') and d.tr_glcode = a._id ";
		else if(type.equals("AL"))
			sql += " AND d.tr_glcode = a._id ";
		else
			sql += " AND c.group_type ='" + type + "' and d.tr_glcode = a._id ";

		sql += " AND " + companyYearFilter;
		sql += " GROUP BY NAME,d.tr_glcode";

		if(resultType != null && resultType.equals("DR"))
			sql = sql + " HAVING Balance < 0";
		else if(resultType != null && resultType.equals("CR"))
			sql = sql + " HAVING Balance > 0";
		if(resultType == null)
			sql = sql + " HAVING Balance != 0";
		sql = sql + " ORDER BY upper(name) ";
		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Deletes whole vouchers in two passes over every company and year. The first pass removes any
	 * voucher with a line posted to glcode 0, the second any voucher whose rounded debits and
	 * credits differ. The second query runs after the first pass, so it sees only what remains.
	 * Each delete removes all lines matching the voucher's company, year, type and number.
	 */
	public void deleteOrphanTxns()
	{
		Cursor cursor = null;

		for(int i = 1; i <= 2; i++)
		{
			if(i == 1)
				cursor = getOrphanTxns();
			else
			{
				// The first cursor is closed before it is replaced.
				cursor.close();
				cursor = getUnbalancedTxns();
			}
			cursor.moveToFirst();
			while(cursor.isAfterLast() == false)
			{
				String deleteSql = " DELETE FROM TXN_DETAILS  WHERE tr_cocode ='" + cursor.getInt(cursor.getColumnIndex("tr_cocode")) + "' AND  " +
						"tr_coyear = '" + cursor.getInt(cursor.getColumnIndex("tr_coyear")) + "' AND  " +
						"tr_doctype = '" + cursor.getString(cursor.getColumnIndex("tr_doctype")) + "' AND  " +
						"tr_docno   = '" + cursor.getInt(cursor.getColumnIndex("tr_docno")) + "'";
				database.execSQL(deleteSql);
				cursor.moveToNext();
			}
		}
		if(cursor != null)
			cursor.close();
	}

	/**
	 * Distinct type and number pairs of tally vouchers in the company and year.
	 */
	public Cursor getTallyDocKeys()
	{
		String sql = "SELECT distinct tr_doctype,tr_docno FROM tally_txn_details";
		sql += " WHERE " + companyYearFilter;
		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * Like getProfitLossLedgers, but it tests each ledger's own group, keeps only groups whose
	 * group_primary equals primaryId, and uses L and A group types as the default category. Groups
	 * reserved as Stock-in-hand are left out. The IS NULL test is needed because comparing NULL
	 * with != yields NULL, which would drop groups with no reserved name. 'DR' keeps negative
	 * balances and any other value positive ones.
	 */
	public Cursor getGroupLedgers(String type, String resultType, String fromDate, String heading)
	{
		String sql = "SELECT d.tr_glcode _id,NAME as NAME,d.tr_glcode,round(sum(sum_debit),2) as SUM_DEBIT,round(sum(sum_credit),2) as SUM_CREDIT , Round(round(sum(sum_debit),2) - round(sum(sum_credit),2),2) as Balance  FROM m_ledger a , m_group b ,"
				+ resolveBalanceSource(type, fromDate, heading, true) + " d  WHERE a.led_group = b._id AND  b.group_primary ='" + primaryId
				+ "' AND d.tr_cocode ='" + companyId + "'";

		if(type.equals("TI"))
			sql += " AND b.group_internal in ('SA','TI') and d.tr_glcode = a._id ";
		else if(type.equals("TE"))
			sql += " AND b.group_internal in ('PU','TE') and d.tr_glcode = a._id ";
		else if(type.equals("OI"))
			sql += " AND b.group_internal in ('OI') and d.tr_glcode = a._id ";
		else if(type.equals("OE"))
			sql += " AND b.group_internal in ('OE') and d.tr_glcode = a._id ";
		else if(type.equals("AL"))
			sql += " AND d.tr_glcode = a._id ";
		else
			sql += " AND b.group_type in ('L','A') and d.tr_glcode = a._id ";
		sql += " AND " + companyYearFilter;
		sql += " AND (UPPER(b.reserved_name) != 'STOCK-IN-HAND'  or b.reserved_name is null )";
		sql += " GROUP BY NAME,d.tr_glcode";

		sql = resultType.equals("DR") ? sql + " HAVING  BALANCE < 0" : sql + " HAVING BALANCE > 0";

		sql = sql + " ORDER BY upper(name) ";

		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	public String getDefaultCode()
	{
		return "ABCD1234";
	}

	/**
	 * Folder mAccountsFT/data under the external storage root. It ends with a separator so that a
	 * file name can be appended.
	 */
	public String getDataDirectoryPath()
	{
		return Environment.getExternalStorageDirectory() + File.separator + "mAccountsFT" + File.separator + "data"
				+ File.separator;
	}

	/**
	 * Rewrites tr_sysid as type/number on lines whose sysid begins with one of the six voucher
	 * codes; type SA with number 15, for example, becomes 'SA/15'.
	 */
	public void updateSystemIds()
	{
		database.execSQL("UPDATE txn_details  set tr_sysid = tr_doctype || '/' || tr_docno  where substr(tr_sysid,1,2) in ('BP','BR','JV','CN','SA','PU');");
		database.execSQL("UPDATE txn_details  set tr_sysid = tr_doctype || '/' || tr_docno  where substr(tr_sysid,1,2) in ('BP','BR','JV','CN','SA','PU');");
	}

	/**
	 * Rows of the closing_stock view left by getClosingStockValue: item id, group name,
	 * description, quantity and rate. SQLite reports no such table if that method has not run.
	 */
	public Cursor getClosingStockItems()
	{
		database = dbHelper.getWritableDatabase();
		return database.rawQuery("SELECT * from closing_stock", null);
	}
}
