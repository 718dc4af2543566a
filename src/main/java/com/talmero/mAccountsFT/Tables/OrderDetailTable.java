/*
 * Runs read-only SQLite queries over order detail lines (m_order_detail) and returns Cursors for
 * document views, tax reports and item or item-group stock and value summaries. The queries join
 * the lines to item master, item group, ledger, tax and transaction header (txn_details) tables.
 * The constructor reads company and year once from the application's bundle; report methods filter
 * by them, while most document-level methods take company and year as arguments. Each query method
 * fetches the shared MAccountsDbHelper instance and a readable database, then calls rawQuery, so
 * the caller owns and must close the returned Cursor. Text dates in dd/mm/yyyy layout are rebuilt
 * as yyyy/mm/dd inside SQL so that string comparison and ordering follow calendar order.
 */
package com.talmero.mAccountsFT.Tables;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

public class OrderDetailTable {
	/**
	 * Static, so every instance shares it; each constructor call overwrites it through
	 * this.context, and all query methods use the value most recently assigned.
	 */
	public static Context context;
	private MAccountsDbHelper dbHelper;
	SQLiteDatabase database;
	String[] columns = { "_id", "od_cocode", "od_coyear", "od_doctype",
			"od_docno", "od_srno", "od_itcode", "od_itrate", "od_qty",
			"od_discperc", "od_discamt", "od_value", "od_taxperc", "od_taxid",
			"od_taxamt", "od_uom" };
	/**
	 * Both stay 0 until the constructor copies the COMPANY and YEAR ints from the application
	 * bundle.
	 */
	int company = 0, year = 0;
	/**
	 * Written by queryTaxLedgerSummary; getNetValueTotal declares a local of the same name that
	 * hides this field.
	 */
	String whereClause;
	M_Accounts app;
	/**
	 * Built once in the constructor from company and year, e.g. company 1 and year 2 give
	 * "(od_cocode='1' AND od_coyear = '2') ", and appended by queryTaxSummary.
	 */
	String companyYearFilter;

	public OrderDetailTable(Context context) {
		this.context = context;
		app = ((M_Accounts) context.getApplicationContext());
		// The bundle is read only here, so a company or year chosen later in the application does
		// not reach an existing instance; a new instance picks it up.
		Bundle bundle = app.toBundle();
		company = bundle.getInt("COMPANY");
		year = bundle.getInt("YEAR");

		companyYearFilter = "(od_cocode='" + company + "' AND od_coyear = '"
				+ year + "') ";

	}

	/**
	 * Returns each line of one document with its item description, the sales ledger named by
	 * od_itgl (led_name, sales_ledgerid), the tax ledger named by od_taxgl (tax_account,
	 * tax_ledgerid), then every detail column; company and year come from the arguments, not the
	 * fields.
	 */
	public Cursor queryOrderDetails(int lv_cocode, int lv_coyear,
			String lv_doctype, int lv_docno) {
		String sql;
		dbHelper = MAccountsDbHelper.getInstance(this.context);
		database = dbHelper.getReadableDatabase();

		// The LEFT OUTER JOIN keeps lines whose od_taxgl matches no ledger of the company, giving
		// null tax_account and tax_ledgerid, while the plain joins drop lines with no matching
		// item master or sales ledger.
		sql = " SELECT e.it_desc,d.led_name,d._id sales_ledgerid," 
				+"b.led_name tax_account,b._id tax_ledgerid,a.*"
				+" "
				+ " FROM  ( m_order_detail a LEFT OUTER JOIN m_ledger b ON a.od_cocode = b.led_company AND a.od_taxgl = b._id )," 
				+"   m_item_master e,"  
				+"    m_ledger d " 
				+ " WHERE ( a.od_cocode = e.it_company ) and  "
				+ " ( a.od_itcode = e._id ) and  " 
				+ " ( a.od_itgl = d._id ) ";

		// Only the document type is bound as a query argument; company, year and document number
		// are written into the SQL text as quoted numbers.
		sql = sql + " AND  a.od_cocode ='" + lv_cocode
				+ "' AND a.od_coyear ='" + lv_coyear + "' AND " +

				" a.od_doctype = ? AND" +

				" a.od_docno ='" + lv_docno + "'";

		// String.valueOf on a null document type yields the text "null", so such a call matches
		// only rows whose od_doctype is that literal text.
		return database.rawQuery(sql, new String[] { String.valueOf(lv_doctype) });

	}

	/**
	 * Lists detail lines of documents whose header row (tr_srno = 0) has tr_glcode equal to
	 * p_item_id, for this instance's company and year, with item group name, a dd/mm short date
	 * and avg_rate; the constant _id 1 supplies the _id column a Cursor adapter expects.
	 */
	public Cursor queryTxnDetailsByItem(long p_item_id, Bundle run_parms_bundle) {

		// avg_rate divides line value by billed quantity, e.g. od_value 500 and od_billedqty 4
		// give 125; SQLite returns NULL for a zero divisor.
		String sql = " SELECT 1 AS _id,b.tr_docno,od_doctype,c.it_group,it_desc,d.itg_name,b.tr_docdate," +
				" substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2) AS docdate," +
				" od_qty,od_billedqty,od_itrate,od_value," +
				"  od_value / od_billedqty avg_rate " +
				 
				" FROM  m_order_detail a, txn_details b,m_item_master c,m_item_group d " +

				" where a.od_cocode = b.tr_cocode and a.od_coyear = b.tr_coyear" +
				"  and a.od_doctype = b.tr_doctype and a.od_docno = b.tr_docno" +
				"  and a.od_cocode = c.it_company and a.od_itcode = c._id" +
				"  and b.tr_srno = 0" +
				"  and b.tr_glcode = " + p_item_id +
				" and a.od_cocode = " + company +
				" and a.od_coyear =" + year + "" +
				" and c.it_group = d._id ";

		// Stays null when no bundle is given, which rawQuery accepts because the SQL then holds no
		// ? placeholder.
		String[] selectionArgs = null;

		// A bundle narrows the list to one item group and one document; Bundle returns 0 for a
		// missing long or int key and null for a missing string key.
		if (run_parms_bundle != null) {

			String doc_date = run_parms_bundle.getString("tr_docdate");
			long item_group_id = run_parms_bundle.getLong("it_group");
			String doc_type = run_parms_bundle.getString("tr_doctype");
			int doc_no = run_parms_bundle.getInt("tr_docno");

			// This is the only place a ? is added, so the one-element selectionArgs set next must
			// stay paired with it.
			sql = sql + " and c.it_group = '" + item_group_id + "' " +
					" and a.od_doctype = ?" +
					" and a.od_docno = " + doc_no;
			selectionArgs = new String[] { String.valueOf(doc_type) };
		}

		// The sort key rebuilds dd/mm/yyyy as yyyy/mm/dd, so DESC lists the latest documents
		// first.
		sql = sql + " ORDER BY  (substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2)  DESC ";

		dbHelper = MAccountsDbHelper.getInstance(this.context);
		database = dbHelper.getReadableDatabase();

		return database.rawQuery(sql, selectionArgs);

	}

	/**
	 * Reads the tally_order_detail table rather than m_order_detail, returning every column of the
	 * rows whose od_sysid equals the argument.
	 */
	public Cursor queryBySysId(String tr_sysid) {
		String sql;
		dbHelper = MAccountsDbHelper.getInstance(this.context);
		database = dbHelper.getReadableDatabase();
		sql = "SELECT * FROM tally_order_detail WHERE od_sysid = ?";
		return database.rawQuery(sql, new String[] { String.valueOf(tr_sysid) });

	}

	/**
	 * Same columns and joins as queryOrderDetails, but company and year come from this instance
	 * and only lines at the given tax rate are kept.
	 */
	public Cursor queryByDocAndTaxRate(String doc_type, int doc_no,
			double tax_rate) {

		String sql;
		dbHelper = MAccountsDbHelper.getInstance(this.context);
		database = dbHelper.getReadableDatabase();

		sql = " SELECT e.it_desc,d.led_name,d._id sales_ledgerid," +
				"b.led_name tax_account,b._id tax_ledgerid,a.*" +
				" " +
				" FROM  ( m_order_detail a LEFT OUTER JOIN m_ledger b ON a.od_cocode = b.led_company AND a.od_taxgl = b._id )," +
				"   m_item_master e," +
				"    m_ledger d " +
				" WHERE ( a.od_cocode = e.it_company ) and  " +
				" ( a.od_itcode = e._id ) and  " +
				" ( a.od_itgl = d._id ) ";

		// The double is written as Java text, e.g. 5 becomes 5.0, and compared numerically against
		// od_taxperc.
		sql = sql + " AND  a.od_cocode ='" + company
				+ "' AND a.od_coyear ='" + year + "' AND " +

				" a.od_doctype = ? AND" +

				" a.od_docno ='" + doc_no + "'" +

				" AND a.od_taxperc = " + tax_rate;

		return database.rawQuery(sql, new String[] { String.valueOf(doc_type) });

	}

	/**
	 * Totals line value and tax amount per document type, tax ledger name (ledger_help.name) and
	 * tax rate, counting only documents whose header date falls within the inclusive range.
	 */
	public Cursor queryTaxSummary(String p_from_date, String p_to_date) {
		String sql;
		dbHelper = MAccountsDbHelper.getInstance(this.context);
		database = dbHelper.getReadableDatabase();
		// Both dates must be at least ten characters in dd/mm/yyyy layout, since substring(6, 10),
		// (3, 5) and (0, 2) pick year, month and day to form yyyy/mm/dd; shorter strings throw
		// StringIndexOutOfBoundsException before any query runs.
		sql = " SELECT 1 as _id,a.od_doctype,c.name,a.od_taxperc," +
				"sum(a.od_value) sum_value ,sum(a.od_taxamt) sum_amt " +
				" FROM  m_order_detail a, txn_details b,ledger_help c " +
				" WHERE a.od_cocode = b.tr_cocode and a.od_coyear = b.tr_coyear " +
				" AND a.od_doctype = b.tr_doctype and a.od_docno = b.tr_docno " +
				" AND a.od_taxgl = c.glcode and a.od_cocode = c.led_company " +
				" AND tr_srno = 0 " +
				" AND ((substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " +
				" BETWEEN '" + p_from_date.substring(6, 10) + "/" + p_from_date.substring(3, 5) + "/" + p_from_date.substring(0, 2) +
				"' AND '" + p_to_date.substring(6, 10) + "/" + p_to_date.substring(3, 5) + "/" + p_to_date.substring(0, 2) + "')";
		// Restricts the totals to the company and year captured when this instance was built.
		sql = sql + " AND  " + companyYearFilter;
		sql = sql + " GROUP BY od_doctype,name,od_taxperc ";
		dbHelper = MAccountsDbHelper.getInstance(this.context);
		database = dbHelper.getReadableDatabase();
		return database.rawQuery(sql, null);

	}

	/**
	 * For the item whose master id equals p_led_id, lists each line with its document header,
	 * header ledger name and a dd/mm short date, splitting rate and quantity into purchase and
	 * sales columns, in ascending date order.
	 */
	public Cursor queryLedgerTransactions(String p_from_date, String p_to_date,
			long p_led_id, String p_doc_type) {
		String ls_sql;
		String ls_from_date = p_from_date.substring(6, 10) + "/" + p_from_date.substring(3, 5) + "/" + p_from_date.substring(0, 2);
		String ls_to_date = p_to_date.substring(6, 10) + "/" + p_to_date.substring(3, 5) + "/" + p_to_date.substring(0, 2);

		// The CASE columns route each line by type: a PU line with rate 10 and quantity 3 gives
		// purchase_rate 10, purchase_qty 3 and zero sales columns; a type other than PU or SA
		// gives zero in all four.
		ls_sql = " select c._id,b.tr_docno, b.tr_doctype ,b.tr_docdate,"
				+"substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2) ,d.led_name,"

				+" od_itcode,c.it_desc," +

				"   (case  WHEN od_doctype = 'PU' THEN od_itrate ELSE 0 END) purchase_rate, " +
				" (case when od_doctype  = 'PU' then od_qty else 0 end) purchase_qty, " +
				" (case  WHEN od_doctype = 'SA' THEN od_itrate ELSE 0 END) sales_rate, " +
				" (case when od_doctype  = 'SA' then od_qty else 0 end) sales_qty " +

				" from m_order_detail a,txn_details b ," +
				" m_item_master c, m_ledger d " +

				" where od_cocode = "
				+ company + " and a.od_coyear = " + year +
				" and a.od_cocode = b.tr_cocode" +
				" and a.od_coyear  = b.tr_coyear " +
				" and a.od_doctype = b.tr_doctype" +
				" and a.od_docno = b.tr_docno " +

				" and a.od_cocode = c.it_company " +
				" and a.od_itcode = c._id " +
				" and b.tr_glcode = d._id " +
				" and a.od_cocode = d.led_company " +
				" and b.tr_srno = 0 " +
				" and c._id = " + p_led_id;

		// Only PU or SA narrows the list, and only those fixed literals are written into the SQL;
		// null or any other type keeps lines of every type.
		if (p_doc_type != null && (p_doc_type.equals("PU") ||
				p_doc_type.equals("SA"))) {
			ls_sql = ls_sql + " and a.od_doctype = '" + p_doc_type + "' ";
		}

		ls_sql = ls_sql
				+ " and ("
				+ "(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) "
				+ " BETWEEN '"
				+ ls_from_date
				+ "' and '"
				+ ls_to_date
				+ "') "
				+ " order by (substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) ";

		dbHelper = MAccountsDbHelper.getInstance(this.context);
		database = dbHelper.getReadableDatabase();
		return database.rawQuery(ls_sql, null);

	}

	/**
	 * Builds one row per item of the company with an opening figure, purchases and sales within
	 * the range, and average purchase and sales rates; rate_qty "STOCK" switches to quantities,
	 * any other value to amounts.
	 */
	public Cursor queryItemStockSummary(String p_from_date, String p_to_date,
			long p_item_id, String p_doc_type, long p_group_id, boolean purchases_only, String rate_qty) {

		String sql;

		String ls_from_date = p_from_date.substring(6, 10) + "/"
				+ p_from_date.substring(3, 5) + "/" + p_from_date.substring(0, 2);
		String ls_to_date = p_to_date.substring(6, 10) + "/"
				+ p_to_date.substring(3, 5) + "/" + p_to_date.substring(0, 2);

		// ls_op chooses which m_op_stock column is summed for the opening figure; all three ls_
		// names also serve as output column aliases, so the STOCK switch renames the result
		// columns.
		String ls_value_qty = "od_value";
		String ls_op = "op_value";
		String ls_pu = "purchase_value";
		String ls_sa = "sales_value";

		if (rate_qty.equals("STOCK")) {
			ls_value_qty = "od_qty";
			ls_op = "op_stock";
			ls_pu = "purchase_qty";
			ls_sa = "sales_qty";
		}

		// Opening is opening stock plus purchases dated before the from-date minus sales dated
		// before it, e.g. 10 + 5 - 3 gives 12; ifNull turns a subquery with no rows, whose sum is
		// NULL, into 0.
		sql = " SELECT z._id,z.it_group AS item_groupid," +
				"z.it_desc," +
				"    (ifNull " +
				"((select sum(" + ls_op + ") " +
				"  FROM   m_item_master b , m_op_stock c " +
				"    WHERE c.op_itemid = b._id and c.op_itemid = z._id and c.op_cocode = " + company +
				" AND c.op_coyear =" + year + " ) ,0) +  " +
				" ifNull((select sum(" + ls_value_qty + ") " +
				"  FROM  m_order_detail a , m_item_master b , m_item_group c, txn_details d " +
				"    WHERE a.od_cocode = b.it_company and a.od_itcode = b._id and b.it_group = c._id  and " +
				"\ta.od_doctype = 'PU' and b._id = z._id " +
				"  and d.tr_cocode = " + company + " and d.tr_coyear = " + year +

				"  and d.tr_cocode = a.od_cocode and d.tr_coyear = a.od_coyear and d.tr_doctype = a.od_doctype " +
				"   and d.tr_docno = a.od_docno and d.tr_srno = 0 and " +
				" (substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " +
				" <'" + ls_from_date + "') ,0))" +

				"  -   ifNull((select sum(" + ls_value_qty + ") " +
				"  FROM  m_order_detail a , m_item_master b , m_item_group c,txn_details d " +
				"  where a.od_cocode = b.it_company and a.od_itcode = b._id and b.it_group = c._id  and " +
				"a.od_doctype = 'SA' and b._id = z._id " +
				"    and d.tr_cocode = " + company + "  and d.tr_coyear = " + year +

				" and d.tr_cocode = a.od_cocode  and d.tr_coyear = a.od_coyear  and d.tr_doctype = a.od_doctype " +
				" and d.tr_docno = a.od_docno and d.tr_srno = 0 and " +
				"(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) <'" + ls_from_date + "'),0) "

				+ ls_op + ", "

				//Clause for purchased items in the selected date range.
				+ "ifNull((select sum(" + ls_value_qty + ") " +
				"   FROM  m_order_detail a , m_item_master b ,txn_details d " +
				"  where a.od_cocode = b.it_company and a.od_itcode = b._id and b.it_group = y._id  and " +
				"a.od_doctype = 'PU'  and b._id = z._id " +
				"  and d.tr_cocode = " + company + " and d.tr_coyear = " + year +

				" and d.tr_cocode = a.od_cocode  and d.tr_coyear = a.od_coyear and  d.tr_doctype = a.od_doctype " +
				" and d.tr_docno = a.od_docno and d.tr_srno = 0 and " +
				"(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " +
				">= '" + ls_from_date + "' and " +
				"(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " +
				"<='" + ls_to_date + "') ,0) " + ls_pu + ", "

				//Clause for sales items in the selected date range.
				+
				"ifNull((select sum(" + ls_value_qty + ") " +
				"   FROM  m_order_detail a , m_item_master b ,txn_details d " +
				"  where a.od_cocode = b.it_company and a.od_itcode = b._id and b.it_group = y._id  and " +
				"a.od_doctype = 'SA'  and b._id = z._id " +
				"  and d.tr_cocode = " + company + " and d.tr_coyear = " + year +

				" and d.tr_cocode = a.od_cocode  and d.tr_coyear = a.od_coyear and d.tr_doctype = a.od_doctype " +
				" and d.tr_docno = a.od_docno and d.tr_srno = 0 and " +
				"(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " +
				">= '" + ls_from_date + "' and " +
				"(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " +
				"<= '" + ls_to_date + "') " +

				" ,0) " + ls_sa + ", " +

				//Clause to find average purchase
				"ifNull((select sum(od_value) /sum(od_qty) " +
				"  FROM  m_order_detail a , m_item_master b ,txn_details d " +
				"  where a.od_cocode = b.it_company and a.od_itcode = b._id and b.it_group = y._id " +
				" and a.od_doctype = 'PU'  and b._id = z._id " +
				"  and d.tr_cocode = " + company + " and d.tr_coyear = " + year +

				" and d.tr_cocode = a.od_cocode  and d.tr_coyear = a.od_coyear and d.tr_doctype = a.od_doctype " +
				"  and d.tr_docno = a.od_docno and d.tr_srno = 0 and " +
				"(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " +
				" >='" + ls_from_date + "' and " +
				"(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " +
				"<= '" + ls_to_date + "') " +
				",0) avg_purchase, " +

				"ifNull((select sum(od_value) /sum(od_qty) " +
				"  FROM  m_order_detail a , m_item_master b ,txn_details d " +
				"  where a.od_cocode = b.it_company and a.od_itcode = b._id and b.it_group = y._id " +
				" and a.od_doctype = 'SA'  and b._id = z._id " +
				"  and d.tr_cocode = " + company + " and d.tr_coyear = " + year +

				" and d.tr_cocode = a.od_cocode  and  d.tr_coyear = a.od_coyear " +
				"and d.tr_doctype = a.od_doctype  and d.tr_docno = a.od_docno and d.tr_srno = 0 and " +
				"(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) >= '"
				+ ls_from_date + "' and " +
				"(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " +
				" <= '" + ls_to_date + "') " +

				" ,0) avg_sales " +

				" FROM m_item_master z ,m_item_group y " +
				" where z.it_company = " + company + "  and y._id = z.it_group ";

		// In STOCK mode with no type, rows whose figures are all zero are dropped; otherwise SA
		// keeps items with a nonzero average sales rate, PU keeps those with a nonzero average
		// purchase rate, and null or any other type keeps every item.
		if (!rate_qty.equals("STOCK") || p_doc_type != null) {


			if (p_doc_type != null && p_doc_type.equals("SA")) {

				sql = sql + " and (avg_sales != 0  ) ";

			} else if (p_doc_type != null && p_doc_type.equals("PU")) {

				sql = sql + " and (avg_purchase != 0  ) ";

			}
		} else {

			sql = sql + " and (avg_sales != 0 or avg_purchase != 0  or " + ls_pu + "  != 0  or " + ls_sa + " !=0 or " + ls_op + "!= 0 ) ";

		}
		// A zero or negative item id or group id applies no filter, so every item of the company
		// is listed.
		if (p_item_id > 0) {
			sql = sql + " and z._id = " + p_item_id;
		}

		if (p_group_id > 0) {
			sql = sql + " and z.it_group = " + p_group_id;
		}
		// Grouping by item id keeps one row per item, since the join to item group matches each
		// item to a single group.
		sql = sql + " group by z._id   ORDER BY IT_desc ";

		if (rate_qty.equals("STOCK ") && p_doc_type.equals("PU")) {
			sql = sql + "(" + ls_pu + " * avg_purchase) DESC";
		} else if (rate_qty.equals("STOCK ") && p_doc_type.equals("SA")) {
			sql = sql + "(" + ls_sa + " * avg_sales) DESC";
		}

		dbHelper = MAccountsDbHelper.getInstance(this.context);
		database = dbHelper.getReadableDatabase();
		// Writes the complete SQL text to the verbose log on every call.
		Log.v("M_ORDER_DETAIL", "ls_sql for items only " + sql);
		return database.rawQuery(sql, null);
	}

	/**
	 * Produces the same opening, range, and average figures as queryItemStockSummary, but per item
	 * group, with each subquery adding up all items of the group; purchases_only takes PU or SA to
	 * filter rows.
	 */
	public Cursor queryItemGroupSummary(String p_from_date, String p_to_date,
			long p_group_id, String purchases_only, String rate_qty) {

		String sql;

		String ls_from_date = p_from_date.substring(6, 10) + "/"
				+ p_from_date.substring(3, 5) + "/" + p_from_date.substring(0, 2);
		String ls_to_date = p_to_date.substring(6, 10) + "/"
				+ p_to_date.substring(3, 5) + "/" + p_to_date.substring(0, 2);

		String ls_value_qty = "od_value";
		String ls_op = "op_value";
		String ls_pu = "purchase_value";
		String ls_sa = "sales_value";

		if (rate_qty.equals("STOCK")) {
			ls_value_qty = "od_qty";
			ls_op = "op_stock";
			ls_pu = "purchase_qty";
			ls_sa = "sales_qty";
		}

		// The constant _id 1 feeds Cursor adapters, and the real group id is returned as
		// item_groupid; the opening part sums the m_op_stock rows of every item in group z for
		// this company and year.
		sql = " select 1 AS _id,z._id as item_groupid,z.itg_name, " +

				" (ifNull ((select sum(" + ls_op + ") " +
				" FROM  m_item_group a , m_item_master b" +
				" , m_op_stock c " +
				" WHERE a._id = b.it_group and c.op_itemid = b._id " +
				"and z._id = a._id  AND c.op_cocode  =" + company +
				" and c.op_coyear =" + year + " ) ,0) " +

				"  +  ifNull((select sum(" + ls_value_qty + ") " +
				"  FROM  m_order_detail a , m_item_master b , m_item_group c, txn_details d " +
				" where a.od_cocode = b.it_company and a.od_itcode = b._id and b.it_group = c._id  and " +
				"a.od_doctype = 'PU' and c._id = z._id " +
				"  and d.tr_cocode = " + company + " and d.tr_coyear = " + year +

				" and d.tr_cocode = a.od_cocode and d.tr_coyear = a.od_coyear and d.tr_doctype = a.od_doctype" +
				" and d.tr_srno = 0  and d.tr_docno = a.od_docno and " +
				"(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " +
				"  < '" + ls_from_date + "' ) ,0))" +

				"  -  ifNull((select sum(" + ls_value_qty + ") " +
				"  FROM  m_order_detail a , m_item_master b , m_item_group c,txn_details d " +
				" where a.od_cocode = b.it_company and a.od_itcode = b._id and b.it_group = c._id  and " +
				"a.od_doctype = 'SA' and c._id = z._id " +
				"  and d.tr_cocode = " + company + " and d.tr_coyear = " + year +

				" and d.tr_cocode = a.od_cocode  and d.tr_coyear = a.od_coyear and d.tr_doctype = a.od_doctype" +
				" and d.tr_srno = 0  and d.tr_docno = a.od_docno and " +
				"(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " +
				"  < '" + ls_from_date + "' ),0) " + ls_op + ", "

				+ " ifNull((select sum(" + ls_value_qty + ") " +
				"   FROM  m_order_detail a , m_item_master b , m_item_group c,txn_details d " +
				" where a.od_cocode = b.it_company and a.od_itcode = b._id and b.it_group = c._id  and " +
				"a.od_doctype = 'PU' and c._id = z._id " +
				"  and d.tr_cocode = " + company + " and d.tr_coyear = " + year +

				" and d.tr_cocode = a.od_cocode  and d.tr_coyear = a.od_coyear and d.tr_doctype = a.od_doctype" +
				" and d.tr_srno = 0  and d.tr_docno = a.od_docno and (" +
				"(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " +
				"  >= '" + ls_from_date + "' and " +
				"(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " +
				" <= '" + ls_to_date + "') ) ,0) " + ls_pu + ", " +

				" ifNull((select sum(" + ls_value_qty + ") " +
				"  FROM  m_order_detail a , m_item_master b , m_item_group c,txn_details d " +
				" where a.od_cocode = b.it_company and a.od_itcode = b._id and b.it_group = c._id " +
				" and a.od_doctype = 'SA' and c._id = z._id " +
				"  and d.tr_cocode = " + company + " and d.tr_coyear = " + year +

				" and d.tr_cocode = a.od_cocode  and d.tr_coyear = a.od_coyear and d.tr_doctype = a.od_doctype" +
				" and d.tr_srno = 0   and d.tr_docno = a.od_docno and (" +
				"(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " +
				"  >= '" + ls_from_date + "' and " +
				"(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " +
				" <= '" + ls_to_date + "') ) ,0) " + ls_sa + ", " +

				" (ifNull(" +
				"(select sum(od_value) / sum(od_qty) " +
				" FROM  m_order_detail a , m_item_master b , m_item_group c,txn_details d " +
				" where a.od_cocode = b.it_company and a.od_itcode = b._id and b.it_group = c._id  and " +
				"a.od_doctype = 'PU' and c._id = z._id  " +
				" and d.tr_cocode = " + company + " and d.tr_coyear = " + year +

				" and d.tr_cocode = a.od_cocode  and d.tr_coyear = a.od_coyear and d.tr_doctype = a.od_doctype" +
				" and d.tr_srno = 0 and d.tr_docno = a.od_docno and (" +
				"(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2)   >= '"
				+ ls_from_date + "' and " +
				"(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2)  <= '"
				+ ls_to_date + "') ) ,0)) avg_purchase, " +

				" (ifNull(" +
				"(select sum(od_value) / sum(od_qty) " +
				" FROM  m_order_detail a , m_item_master b , m_item_group c,txn_details d " +
				" where a.od_cocode = b.it_company and a.od_itcode = b._id and b.it_group = c._id  and " +
				"a.od_doctype = 'SA' and c._id = z._id  " +
				" and d.tr_cocode = " + company + " and d.tr_coyear = " + year +

				" and d.tr_cocode = a.od_cocode  and d.tr_coyear = a.od_coyear and d.tr_doctype = a.od_doctype" +
				" and d.tr_srno = 0  and d.tr_docno = a.od_docno and (" +
				"(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2)   >= '"
				+ ls_from_date + "' and" +
				" (substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) "
				+ " <= '" + ls_to_date	+ "') ) ,0) ) avg_sales " +

				" from m_item_group z " 

				+" where z.itg_company = "	+ company;

		// PU keeps groups with a nonzero average purchase rate and SA those with a nonzero average
		// sales rate; null or any other value keeps all groups of the company.
		if (purchases_only != null && purchases_only.equals("PU")) {
			sql = sql + " AND avg_purchase != 0 ";
		} else if (purchases_only != null && purchases_only.equals("SA")) {
			sql = sql + " AND avg_sales != 0 ";
		}
		// A zero or negative group id lists all groups; a positive one is compared as quoted text.
		if (p_group_id > 0) {

			sql = sql + " and z._id = " + "'" + p_group_id + "'";
		}
		// Groups come out one row per id, sorted by group name.
		sql = sql + " group by z._id ";
		sql = sql + "  ORDER BY ITG_NAME ";

		dbHelper = MAccountsDbHelper.getInstance(this.context);
		database = dbHelper.getReadableDatabase();
		return database.rawQuery(sql, null);
	}

	/**
	 * Lists each line of one document type at one tax rate whose header date falls within the
	 * inclusive range, with tax ledger name, item description, a dd/mm short date and new_rate,
	 * ordered by date and then by document number descending.
	 */
	public Cursor queryTaxRateDetails(String p_from_date, String p_to_date,
			String p_doc_type, double p_tax_rate) {
		String sql;

		dbHelper = MAccountsDbHelper.getInstance(this.context);
		database = dbHelper.getReadableDatabase();
		String ls_from_date = p_from_date.substring(6, 10) + "/" + p_from_date.substring(3, 5) + "/" + p_from_date.substring(0, 2);
		String ls_to_date = p_to_date.substring(6, 10) + "/" + p_to_date.substring(3, 5) + "/" + p_to_date.substring(0, 2);

		// new_rate is value over quantity, e.g. od_value 240 and od_qty 8 give 30; SQLite returns
		// NULL when the quantity is zero.
		sql = "SELECT 1 as _id,b.tr_docdate,substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2)," +
				"a.od_docno,a.od_doctype,d.it_desc,c.name,a.od_taxperc," +
				" a.od_qty,((a.od_value) / (a.od_qty)) as new_rate, a.od_value, a.od_taxamt " +

				" FROM  m_order_detail a, txn_details b,ledger_help c,m_item_master d " +
				"" +
				" WHERE a.od_cocode = b.tr_cocode and a.od_coyear = b.tr_coyear " +
				" AND a.od_doctype = b.tr_doctype " +
				" and a.od_docno = b.tr_docno " +
				" AND a.od_taxgl = c.glcode and a.od_cocode = c.led_company " +
				" AND  (od_cocode='" + company + "' AND od_coyear = '" + year + "') " +
				" and d._id = a.od_itcode and it_company = a.od_cocode " +
				" and od_doctype = ? " +
				" and od_taxperc = '" + p_tax_rate +
				"' and tr_srno = 0 " +
				" and a.od_cocode = " + company + " AND a.od_coyear =" + year +
				" and ((substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) " +
				" BETWEEN '" + ls_from_date + "' and '" + ls_to_date + "') " +
				" ORDER BY  (substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) ,a.od_docno DESC ";
		// The single argument binds the od_doctype placeholder; the tax rate and dates are already
		// in the SQL text.
		return database.rawQuery(sql, new String[] { String.valueOf(p_doc_type) });

	}

	/**
	 * Returns the net value of one document, summing od_value minus od_taxamt over its lines and
	 * treating a null in either column as 0, e.g. a line of 118 with tax 18 adds 100.
	 */
	public double getNetValueTotal(int lv_cocode, int lv_coyear,
			String ls_doc_type, int ls_doc_no) {

		double ll_tot_value = 0;
		dbHelper = MAccountsDbHelper.getInstance(this.context);
		database = dbHelper.getReadableDatabase();

		String sql;
		sql = "";
		// This local whereClause hides the field of the same name, so the field keeps whatever
		// queryTaxLedgerSummary last wrote.
		String whereClause = "WHERE " + " m_order_detail.od_cocode ='" + lv_cocode
				+ "' AND " + "m_order_detail.od_coyear ='" + lv_coyear
				+ "' AND " +

				" m_order_detail.od_doctype = ? AND" +

				" m_order_detail.od_docno ='" + ls_doc_no + "' ";

		sql = sql + "select SUM(ifnull(od_value,0) - "
				+ "ifNull(od_taxamt,0)) tot_value " + " FROM m_order_detail  ";

		sql = sql + whereClause;

		// The aggregate always yields one row, so moveToFirst succeeds whenever the query runs;
		// the initial 0 stays only if it does not.
		Cursor cur = database.rawQuery(sql, new String[] { String.valueOf(ls_doc_type) });
		if (cur.moveToFirst()) {
			ll_tot_value = cur.getDouble(cur.getColumnIndex("tot_value"));
		}
		// The Cursor is closed here because only the double leaves the method.
		cur.close();

		return ll_tot_value;

	}

	/**
	 * Groups one document's lines by tax ledger name, od_taxgl and tax rate, summing tax amount
	 * and line value; lines whose od_taxgl matches no m_ledger row are left out by the plain join.
	 */
	public Cursor queryTaxLedgerSummary(int lv_cocode, int lv_coyear,
			String ls_doctype, int ls_doc_no) {

		dbHelper = MAccountsDbHelper.getInstance(this.context);
		database = dbHelper.getReadableDatabase();

		String sql;
		sql = "";

		// Stores the filter in the whereClause field rather than a local, so the field holds the
		// last document queried here.
		whereClause = " WHERE " + " a.od_cocode ='" + lv_cocode + "' AND " +
				"a.od_coyear ='" + lv_coyear + "' AND " +

				" a.od_doctype = ? AND" +

				" a.od_docno ='" + ls_doc_no + "' " +

				" AND a.od_taxgl = b._id";

		sql = sql + "SELECT led_name,od_taxgl,od_taxperc,sum(od_taxamt) tax_amt,sum(od_value) tax_value " +
				" FROM m_order_detail a,m_ledger b";

		sql = sql + whereClause;

		sql = sql + " GROUP BY led_name,od_taxgl,od_taxperc";

		return database.rawQuery(sql, new String[] { String.valueOf(ls_doctype) });

	}

	/**
	 * The lines of an order document with their item descriptions. Order lines carry no sales
	 * ledger (od_itgl), so unlike queryOrderDetails no ledger is joined.
	 */
	public Cursor queryOrderLines(int lv_cocode, int lv_coyear,
			String lv_doctype, int lv_docno) {
		// Every filter value, company and year included, is bound as an argument rather than
		// written into the SQL.
		dbHelper = MAccountsDbHelper.getInstance(this.context);
		database = dbHelper.getReadableDatabase();
		// The item master is matched on id alone, without it_company, and lines come back in row
		// id order.
		String sql = "SELECT e.it_desc, a.* FROM m_order_detail a, m_item_master e"
				+ " WHERE a.od_itcode = e._id AND a.od_cocode = ? AND a.od_coyear = ? AND a.od_doctype = ? AND a.od_docno = ?"
				+ " ORDER BY a._id";
		return database.rawQuery(sql, new String[] { String.valueOf(lv_cocode),
				String.valueOf(lv_coyear), lv_doctype, String.valueOf(lv_docno) });
	}

	/**
	 * Tax of an order document's lines per tax master (od_taxid) and rate, with the tax master's
	 * ledger as tax_account. Lines whose od_taxid has no tax master are left out.
	 */
	public Cursor queryOrderTaxSummary(int lv_cocode, int lv_coyear,
			String ls_doctype, int ls_doc_no) {
		// Like queryOrderLines, binds all four document keys as arguments.
		dbHelper = MAccountsDbHelper.getInstance(this.context);
		database = dbHelper.getReadableDatabase();
		// The plain join drops lines with no matching tax master, and lines sharing a tax account,
		// od_taxid and rate are summed together, e.g. two lines each with tax 9 give tax_amt 18.
		String sql = "SELECT b.tax_account, a.od_taxid, a.od_taxperc, sum(a.od_taxamt) tax_amt, sum(a.od_value) tax_value"
				+ " FROM m_order_detail a, m_taxmaster b"
				+ " WHERE a.od_taxid = b._id AND a.od_cocode = ? AND a.od_coyear = ? AND a.od_doctype = ? AND a.od_docno = ?"
				+ " GROUP BY b.tax_account, a.od_taxid, a.od_taxperc";
		return database.rawQuery(sql, new String[] { String.valueOf(lv_cocode),
				String.valueOf(lv_coyear), ls_doctype, String.valueOf(ls_doc_no) });
	}

}
