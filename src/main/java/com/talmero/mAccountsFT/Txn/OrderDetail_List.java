/*
 * Shows one trade document (order, purchase, sales, sales return or purchase return) with its item
 * lines, tax and expense trees and a running total, and saves it to the local SQLite tables.
 * Items, expenses and discounts are entered on separate screens that receive company, year, doc
 * type and doc no by intent, and onRestart requeries so their changes appear here. Saving numbers
 * a new document, writes m_order_master, moves detail rows held under doc no 0 onto the new
 * number, and for every type except OD posts balanced ledger lines to txn_details. The identity
 * fields companyId, yearId, docType, docNo, accDocType and accDocNo are shared by every query,
 * save and delete, and onCreate must set up the adapters and cursors before refreshViews or
 * updateTotal run. Leaving the screen while doc no is still 0 deletes the rows entered for it.
 */
package com.talmero.mAccountsFT.Txn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.M_LedgerDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Printing.SalesInvoicePrinter;
import com.talmero.mAccountsFT.Services.ActivitySwipeDetector;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.ExpenseQuery;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_Order_Master;
import com.talmero.mAccountsFT.Tables.OrderDetailTable;
import com.talmero.mAccountsFT.Tables.TaxQuery;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.adapters.LedgerCursorAdapter;
import com.talmero.mAccountsFT.adapters.LedgerSelectorCursorAdapter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Handles its own button clicks, taps on item lines (opened for edit with request code 2) and taps
 * on expense children (opened in OLD mode).
 */
public class OrderDetail_List extends TalmeroActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		ExpandableListView.OnChildClickListener {

	EditText dateInput, docNoInput, refNoInput;
	AutoCompleteTextView ledgerInput, dialogLedgerInput;
	/**
	 * itemCursor stays null for a document opened with doc no 0 until loadItems or refreshViews
	 * first queries it, and updateTotal skips the line sum while it is null.
	 */
	Cursor taxCursor, expenseCursor, spareCursor, itemCursor,
			expenseDetailCursor;
	DetailTreeAdapter taxAdapter;
	ChildTreeAdapter expenseAdapter;
	OrderDetailCursorAdapter itemAdapter;
	M_Accounts app;
	TextView partyLabel, dateLabel, totalLabel;
	/**
	 * Only accDocType gets the "" initializer; the other Strings start null. onCreate then
	 * overwrites accDocType from the intent and falls back to docType when that extra is absent.
	 */
	String partyGroup, docType, docDate, refNo, sysId, ledgerName, dialogTitle,
			customerName, accDocType = "";
	M_Order_Master orderMaster;
	/**
	 * initialGlCode and initialSlCode come from the first ledger line of a saved document.
	 * showLedgerDialog copies them into selectedGlCode and selectedSlCode, a ledger pick (request
	 * 1) replaces the GL code, and saveTxnEntries posts selectedGlCode as the account row's
	 * tr_glcode.
	 */
	int companyId, yearId, customerId, docNo, customerGlCode,
			customerSlCode, selectedGlCode, selectedSlCode, initialGlCode,
			initialSlCode, accDocNo;
	Activity activity;
	ImageButton ledgerNewButton, ledgerSearchButton, backButton, clearButton,
			closeButton;
	Button emptyExpenseButton, printButton, saveButton, expenseAddButton,
			scanButton, ledgerEditButton, discountAddButton;
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	TaxQuery taxTable;
	ExpandableListView expenseListView, taxListView;
	ExpenseQuery expenseTable;
	Context activityContext;
	Double totalAmount;
	private static int unuseCode = 00001;
	private static String logTag = "OrderDetail_List";
	List itemRows = new ArrayList();
	List taxRows = new ArrayList();
	List expenseRows = new ArrayList();
	List extraRows = new ArrayList();
	/**
	 * Set when an item editor reports a deletion on a saved document. showLedgerDialog then saves
	 * straight away instead of showing the dialog, and saveOrder clears it.
	 */
	Boolean pendingSave = false;
	/**
	 * Scratch value used only by formatAmount.
	 */
	double amountValue = 0;
	/**
	 * Configured in onCreate from the default locale with two minimum fraction digits and
	 * parentheses around negatives, so -5 shows as "(5.00)".
	 */
	DecimalFormat amountFormat;
	OrderDetailTable itemTable;
	private ListView itemListView;
	/**
	 * Paired by index with itemViewIds: the adapter puts column i into view i, so both arrays must
	 * keep the same length and order.
	 */
	String[] itemColumns = new String[] { "_id", "od_cocode", "od_coyear",
			"od_doctype", "od_docno", "od_itcode", "od_itrate", "od_qty",
			"od_discperc", "od_discamt", "od_value", "it_desc" };
	int[] itemViewIds = new int[] { R.id.tv_id, R.id.tv_cocode, R.id.tv_coyear,
			R.id.tv_doctype, R.id.tv_docno, R.id.tv_itcode, R.id.tv_rate, R.id.tv_qty,
			R.id.tv_desc, R.id.tv_disamnt, R.id.tv_value, R.id.tv_itemname };
	/**
	 * Kept distinct from request codes 1, 2 and 3, which onActivityResult handles separately.
	 */
	int scanRequestCode = 100;
	/**
	 * Holds the text of the last scan before it is handed to the item entry screen.
	 */
	String scanResult = null;

	/**
	 * Normalises an amount string for one of three amount fields: an empty string becomes 0.00,
	 * then the value is parsed and formatted with two decimals and negatives in parentheses, so
	 * "-1234.5" gives "(1,234.50)" under an English locale. For any other field id the string
	 * comes back unchanged. A non-numeric string makes Double.valueOf throw NumberFormatException.
	 */
	public String formatAmount(TextView amtField, String amt) {
		switch (amtField.getId()) {
		case R.id.taxTotal:
			if (amt.isEmpty()) {
				amt = "0.00";
			}
			amountValue = Double.valueOf(amt);

			amountFormat.setMinimumFractionDigits(2);
			amountFormat.setNegativePrefix("(");
			amountFormat.setNegativeSuffix(")");
			amt = amountFormat.format(amountValue);
			break;

		case R.id.ordExpensesTotal:
			if (amt.isEmpty()) {
				amt = "0.00";
			}
			amountValue = Double.valueOf(amt);

			amountFormat.setMinimumFractionDigits(2);
			amountFormat.setNegativePrefix("(");
			amountFormat.setNegativeSuffix(")");
			amt = amountFormat.format(amountValue);
			break;

		case R.id.od_value:
			if (amt.isEmpty()) {
				amt = "0.00";
			}
			amountValue = Double.valueOf(amt);

			amountFormat.setMinimumFractionDigits(2);
			amountFormat.setNegativePrefix("(");
			amountFormat.setNegativeSuffix(")");
			amt = amountFormat.format(amountValue);
			break;

		}
		return amt;
	}

	/**
	 * Doc no 0 means saveOrder never numbered the document, so deleteOrder here removes only the
	 * rows still held under doc no 0.
	 */
	public void deleteUnsavedOrder() {
		if (docNo == 0) {
			deleteOrder();
		}
	}

	/**
	 * With barCode set, the entry screen also gets SCAN_DATA. For an unsaved document docNo is 0,
	 * and saveOrder later moves od_docno 0 rows onto the new number.
	 */
	public void openItemEntry(String barCode) {
		Intent openItemIntent = new Intent(this, M_OrderDetailDE.class);
		openItemIntent.putExtra("FROM", "ORDER_DETAILS");
		openItemIntent.putExtra("od_cocode", companyId);
		openItemIntent.putExtra("od_coyear", yearId);
		openItemIntent.putExtra("od_doctype", docType);
		openItemIntent.putExtra("od_docno", docNo);
		if (barCode != null) {
			openItemIntent.putExtra("SCAN_DATA", barCode);
		}
		startActivity(openItemIntent);
	}

	/**
	 * TYPE NEW asks the expense screen for a fresh row; onChildClick opens the same screen with
	 * TYPE OLD and the chosen row's values.
	 */
	public void openNewExpense() {
		Intent openExpenseIntent = new Intent(this, M_OT_ExpensesDE.class);
		openExpenseIntent.putExtra("FROM", "ORDER_DETAILS");
		openExpenseIntent.putExtra("TYPE", "NEW");
		openExpenseIntent.putExtra("od_cocode", companyId);
		openExpenseIntent.putExtra("od_coyear", yearId);
		openExpenseIntent.putExtra("od_doctype", docType);
		openExpenseIntent.putExtra("od_docno", docNo);
		startActivity(openExpenseIntent);
	}

	/**
	 * Unlike the item and expense screens, this one receives only doc type and doc no.
	 */
	public void openNewDiscount() {
		Intent openDiscountIntent = new Intent(this, M_OT_DiscountDE.class);
		openDiscountIntent.putExtra("FROM", "ORDER_DETAILS");
		openDiscountIntent.putExtra("TYPE", "NEW");
		openDiscountIntent.putExtra("od_doctype", docType);
		openDiscountIntent.putExtra("od_docno", docNo);
		startActivity(openDiscountIntent);
	}

	/**
	 * Removes every txn_details line of the accounting document accDocType/accDocNo; with an empty
	 * accDocType nothing is deleted. saveTxnEntries calls it before re-posting, so an edited
	 * document does not keep its old lines next to the new ones.
	 */
	public void deleteTxnDetails(String fromParent) {
		if (!accDocType.isEmpty()) {
			String accWhere = "(tr_cocode =? AND tr_coyear =? AND tr_doctype = ? AND tr_docno =?)";
			String[] accWhereArgs = new String[] {
					String.valueOf(companyId), String.valueOf(yearId),
					String.valueOf(accDocType), String.valueOf(accDocNo) };
			// Re-fetched as writable because saveOrder assigns the readable handle to the same
			// field.
			database = dbHelper.getWritableDatabase();
			if (fromParent.equals("DIRECT")) {

			}
			database.delete("txn_details", accWhere, accWhereArgs);
		}

	}

	/**
	 * Requeries items, tax totals and expense totals for the current identity, rebinds them, and
	 * toggles the expense buttons so an empty expense list shows only the empty-state button.
	 * Called from onRestart and clearForm, then recomputes the total.
	 */
	public void refreshViews() {
		itemCursor = itemTable.queryOrderLines(companyId, yearId,
				docType, docNo);
		itemAdapter.changeCursor(itemCursor);
		itemListView.invalidateViews();

		taxCursor = taxTable.getTotalTax(docType, docNo);
		expenseCursor = expenseTable.getExpenseTotal(docType, docNo);

		expenseAdapter.setGroupCursor(expenseCursor);
		taxAdapter.setGroupCursor(taxCursor);
		expenseListView.invalidateViews();
		taxListView.invalidateViews();
		if (expenseCursor.getCount() == 0) {
			emptyExpenseButton.setVisibility(View.VISIBLE);
			expenseAddButton.setVisibility(View.GONE);
		} else {
			emptyExpenseButton.setVisibility(View.GONE);
			expenseAddButton.setVisibility(View.VISIBLE);
		}
		updateTotal();
	}

	/**
	 * Shows item values plus the expense total; tax totals are not added here. Lines with od_value
	 * 100 and 50.5 and a Total_Exp of 10 give 160.5, shown as "160.50". expenseCursor must already
	 * be set by onCreate or refreshViews; with no expense row the expense part is 0.
	 */
	public void updateTotal() {
		double expensesTotal = 0;
		// Only the first row of the expense total cursor is read.
		if (expenseCursor.moveToFirst()) {
			expensesTotal = expenseCursor.getDouble(expenseCursor
					.getColumnIndex("Total_Exp"));
		}

		double orderTotal = 0;
		if (itemCursor != null) {
			Log.v(logTag, "Cursor count is " + itemCursor.getCount());
			// An empty cursor reports isAfterLast, so the loop body never runs and the item total
			// stays 0.
			itemCursor.moveToFirst();
			while (!itemCursor.isAfterLast()) {
				orderTotal += itemCursor.getDouble(itemCursor
						.getColumnIndex("od_value"));
				itemCursor.moveToNext();
			}
			double docValue = orderTotal + expensesTotal;
			// Formatted with amountFormat, so a negative grand total shows in parentheses.
			String totStr = amountFormat.format(docValue);
			totalLabel.setText(totStr);
		}
	}

	/**
	 * Builds the ledger-selection dialog, prefilled with ledgerName fully selected so typing
	 * replaces it, and resets the selected codes to the document's initial ledger. With
	 * pendingSave set it saves at once and closes the ledger cursor without showing anything;
	 * otherwise it shows the dialog and attaches the selection, OK, Cancel and Clear listeners,
	 * each given this activity.
	 */
	public void showLedgerDialog() {
		final Dialog ledgerDialog = new Dialog(activityContext);
		ledgerDialog.setContentView(R.layout.dialog_select_ledger);
		ledgerDialog.setTitle(dialogTitle);
		Button ledgerOkButton = (Button) ledgerDialog
				.findViewById(R.id.acledgerOk);
		Button ledgerCancelButton = (Button) ledgerDialog
				.findViewById(R.id.acledgerCancel);
		ImageButton ledgerClearButton = (ImageButton) ledgerDialog
				.findViewById(R.id.acledgerClear);
		dialogLedgerInput = (AutoCompleteTextView) ledgerDialog
				.findViewById(R.id.acledgerInput);

		final Cursor ledgerCursor = new M_Ledger(this).getLedgerList();
		final LedgerCursorAdapter ledgerAdapter = new LedgerCursorAdapter(
				activityContext, ledgerCursor);

		dialogLedgerInput.setText(ledgerName);
		if (ledgerName != null) {
			dialogLedgerInput.setSelection(0, ledgerName.length());
		}

		// Each opening starts from the saved ledger codes, so a pick made in an earlier opening
		// does not carry over.
		selectedGlCode = initialGlCode;
		selectedSlCode = initialSlCode;

		dialogLedgerInput.setAdapter(ledgerAdapter);
		// Suggestions appear after one typed character.
		dialogLedgerInput.setThreshold(1);

		if (pendingSave) {
			saveOrder();
			ledgerCursor.close();
		} else {
			ledgerDialog.show();
			dialogLedgerInput.setOnItemClickListener(new LedgerSelectListener(
					this));
			ledgerCancelButton.setOnClickListener(new DialogCancelListener(
					this, ledgerDialog));
			ledgerOkButton.setOnClickListener(new DialogOkListener(this,
					ledgerDialog));
			ledgerClearButton.setOnClickListener(new DialogClearListener(this));
		}
	}

	/**
	 * Removes the master, item, tax, expense and discount rows for the current doc no, then its ledger
	 * lines. With doc no 0 it removes only rows not yet assigned to a document.
	 */
	public void deleteOrder() {
		// The four arguments serve every delete below because each table keys rows by company,
		// year, doc type and doc no, in that order.
		Log.v(logTag, "In Delete " + docNo);
		String[] whereArgs = new String[] { String.valueOf(companyId),
				String.valueOf(yearId), String.valueOf(docType),
				String.valueOf(docNo) };
		// to delete from Order Master
		String masterWhere = "(om_cocode=? AND om_coyear=? AND om_doctype=? AND om_docno=?)";
		database.delete("m_order_master", masterWhere, whereArgs);
		// to delete from Order Details
		String detailWhere = "(od_cocode=? AND od_coyear=? AND od_doctype=? AND od_docno=?)";
		database.delete("m_order_detail", detailWhere, whereArgs);
		// to delete from Tax
		String taxWhere = "(ot_cocode=? AND ot_coyear=? AND ot_doctype=? AND ot_docno=?)";
		database.delete("m_ot_tax", taxWhere, whereArgs);
		// to delete from Expenses Table
		String expenseWhere = "(ot_cocode=? AND ot_coyear=? AND ot_doctype=? AND ot_docno=?)";
		database.delete("m_ot_expenses", expenseWhere, whereArgs);
		// Discount rows use the same ot_ column names as expenses, so the expense condition is
		// reused.
		database.delete("m_ot_discount", expenseWhere, whereArgs);
		// to delete from Txn
		deleteTxnDetails("DIRECT");
	}

	/**
	 * Used by the search button and after an item deletion; with pendingSave set it ends in a save
	 * rather than a dialog.
	 */
	public void reopenLedgerDialog() {
		showLedgerDialog();
	}

	/**
	 * Inserts or updates the master row, then moves the document's detail rows onto its number and
	 * posts ledger lines. A new number is getMaxDocNo for the type plus one, so 41 gives 42 and,
	 * for a sales document, sysId "SA-42". Without a selected customer it only shows a toast and
	 * writes nothing.
	 */
	public void saveOrder() {
		int updateFlag = 0;
		// Numbering needs both an unsaved document and a chosen customer; every other case is
		// treated as an update of the existing row.
		if (docNo == 0 && customerId != 0) {
			// a new document is to be saved
			docNo = new M_Order_Master(activityContext).getMaxDocNo(companyId,
					yearId, docType);
			docNo = docNo + 1; // Get the Next Doc No, based on the Doc Type
			docNoInput.setText(String.valueOf(docNo));
		} else {
			updateFlag = 1; // Set for Update
		}

		ContentValues orderValues = new ContentValues();
		if (customerId == 0) {
			Toast.makeText(activityContext, "Please Select the Customer ",
					Toast.LENGTH_SHORT).show();
		} else {
			// docDate is refreshed as well because saveTxnEntries posts it as tr_docdate.
			String docDateStr = docDate = dateInput.getText().toString();
			refNo = refNoInput.getText().toString();
			// An existing sysId is kept, so a document loaded with a system id keeps it on every
			// resave.
			if (sysId == null) {
				sysId = docType + "-" + docNo;
			}

			orderValues.put("om_cocode", companyId);
			orderValues.put("om_coyear", yearId);
			orderValues.put("om_custid", customerId);
			orderValues.put("om_doctype", docType);
			orderValues.put("om_docno", docNo);
			orderValues.put("om_refno", refNo);
			orderValues.put("om_sysid", sysId);
			orderValues.put("om_docdate", docDateStr);
			orderValues.put("om_glno", customerGlCode);
			orderValues.put("om_slno", customerSlCode);
			dbHelper = MAccountsDbHelper.getInstance(activityContext);
			database = dbHelper.getReadableDatabase();
			String[] docWhereArgs = new String[] {
					String.valueOf(companyId), String.valueOf(yearId),
					String.valueOf(docType), String.valueOf(docNo) };

			// This is the main document. Save or Update based on the condition
			if (updateFlag != 0) {
				// Matches the existing master row on its four key columns.
				String updateCondition = "(om_cocode=? AND om_coyear=? AND om_doctype=? AND om_docno=?)";
				database.update("m_order_master", orderValues,
						updateCondition, docWhereArgs);

			} else {
				database.insert("m_order_master", null, orderValues);
			}
			// A fresh ContentValues keeps the om_ columns out of the detail-table update.
			orderValues = new ContentValues();
			orderValues.put("od_cocode", companyId);
			orderValues.put("od_coyear", yearId);
			orderValues.put("od_doctype", docType);
			orderValues.put("od_docno", docNo);
			// Item, tax, expense and discount rows entered before the document had a number are stored with
			// doc no 0. This update moves them, and any rows already under this doc no, onto
			// docNo. It must run before saveAccountEntries, which reads those rows by docNo.
			String updateOrderDetail = "(od_cocode=? AND od_coyear=? AND od_doctype=? AND (od_docno=? OR od_docno='0'))";
			database.update("m_order_detail", orderValues,
					updateOrderDetail, docWhereArgs);

			// Save the Tax Details with the Doc No
			orderValues.clear();
			// Clearing first keeps od_ keys out of the tax update.
			orderValues.put("ot_cocode", companyId);
			orderValues.put("ot_coyear", yearId);
			orderValues.put("ot_doctype", docType);
			orderValues.put("ot_docno", docNo);
			// Same doc no 0 re-tagging as for item lines, keyed on the ot_ columns.
			String updateTaxDetail = "(ot_cocode=? AND ot_coyear=? AND ot_doctype=? AND (ot_docno=? OR ot_docno='0'))";
			database.update("m_ot_tax", orderValues, updateTaxDetail,
					docWhereArgs);

			// Save the Expense Details with the Doc No
			orderValues.clear();
			orderValues.put("ot_cocode", companyId);
			orderValues.put("ot_coyear", yearId);
			orderValues.put("ot_doctype", docType);
			orderValues.put("ot_docno", docNo);
			String updateExpenseDetail = "(ot_cocode=? AND ot_coyear=? AND ot_doctype=? AND (ot_docno=? OR ot_docno='0'))";
			database.update("m_ot_expenses", orderValues,
					updateExpenseDetail, docWhereArgs);
			// Discount rows share the ot_ columns, so the expense values and condition serve both
			// tables.
			database.update("m_ot_discount", orderValues,
					updateExpenseDetail, docWhereArgs);

			// Save the Account Entries
			saveAccountEntries();
			// Cleared only on the customer branch; without a customer pendingSave stays set and
			// the next dialog opening tries the save again.
			if (pendingSave) {
				pendingSave = false;
			}
		}

	}

	/**
	 * OD documents post nothing to txn_details; every other type goes through saveTxnEntries.
	 */
	public void saveAccountEntries() {
		if (!docType.equals("OD")) {
			saveTxnEntries();
		}

	}

	/**
	 * Posts one balanced accounting document: srno 0 is the account in selectedGlCode with the net
	 * item value, srno 2 onward are positive tax then expense amounts, and srno 1 is the party
	 * with the sum of all three. PU and SR debit the account, tax and expense rows and credit the
	 * party; SA and PR do the reverse. For SA with net 1000, tax 50 and expense 20 this gives
	 * credits of 1000, 50 and 20 and a party debit of 1070, which is also stored as om_amount.
	 */
	public void saveTxnEntries() {
		// A document posted before keeps its accounting number; its old lines are deleted first so
		// re-posting does not duplicate them.
		if (accDocNo > 0) // Updating Old Entries
		{
			deleteTxnDetails("INDIRECT");
		} else // Fresh Entry
		{
			accDocType = docType;
			// nextAccDocNo also assigns accDocNo, and the master update at the end stores it, so
			// later saves take the branch above.
			accDocNo = nextAccDocNo();
		}

		// get the Net Value for Posting
		ContentValues txnValues = new ContentValues();
		// Net item value of the document, before tax and expenses are added.
		totalAmount = itemTable.getNetValueTotal(companyId, yearId,
				docType, docNo);
		String narration = "";
		if (docType.equals("PU")) {
			narration = "Purchase Entry for Doc No " + docNo;
		} else if (docType.equals("SA")) {
			narration = "Sales Entry for Doc No " + docNo;
		}
		// Save the Txn Details
		txnValues.put("tr_cocode", companyId);
		txnValues.put("tr_coyear", yearId);
		txnValues.put("tr_doctype", accDocType);
		txnValues.put("tr_docno", accDocNo);
		// srno 1 is left for the party row, which is written last.
		txnValues.put("tr_srno", 0);
		txnValues.put("tr_docdate", docDate);
		txnValues.put("tr_glcode", selectedGlCode);
		txnValues.put("tr_refno", refNo);
		txnValues.put("tr_sysid", sysId);
		if (docType.equals("PU") || docType.equals("SR")) {
			txnValues.put("tr_debit", totalAmount);
			txnValues.put("tr_credit", 0);
		} else if (docType.equals("SA") || docType.equals("PR")) {
			txnValues.put("tr_debit", 0);
			txnValues.put("tr_credit", totalAmount);
		}

		txnValues.put("tr_narration", narration);
		database.insert("txn_details", null, txnValues);

		// To Save the Tax Accounts also
		OrderDetailTable taxPostTable = new OrderDetailTable(activityContext);
		Cursor taxPostCursor = taxPostTable.queryOrderTaxSummary(companyId,
				yearId, docType, docNo);
		Double taxPosted = 0.0;
		// Starts at 1 so the first tax row gets srno 2; expense rows continue the same counter.
		int taxRowNo = 1;
		if (taxPostCursor.moveToFirst()) {
			while (!taxPostCursor.isAfterLast()) {
				int taxGlcode = taxPostCursor.getInt(taxPostCursor
						.getColumnIndex("tax_account"));
				Double postAmount = taxPostCursor.getDouble(taxPostCursor
						.getColumnIndex("tax_amt"));
				// Zero and negative tax amounts are skipped and add nothing to the party total.
				if (postAmount > 0) {
					taxRowNo = taxRowNo + 1;
					taxPosted = taxPosted + postAmount;
					// txnValues still holds the date, reference, sysId and narration from the
					// account row, so only srno, GL code and amounts change per row.
					txnValues.put("tr_srno", taxRowNo);
					txnValues.put("tr_glcode", taxGlcode);
					if (docType.equals("PU")
							|| docType.equals("SR")) {
						txnValues.put("tr_debit", postAmount);
						txnValues.put("tr_credit", 0);
					} else if (docType.equals("SA")
							|| docType.equals("PR")) {
						txnValues.put("tr_debit", 0);
						txnValues.put("tr_credit", postAmount);
					}
					database.insert("txn_details", null,
							txnValues);

				}
				taxPostCursor.moveToNext();
			}
		}
		taxPostCursor.close();

// To post the expense Entries Also
			ExpenseQuery expensePostTable = new ExpenseQuery(activityContext);
			Cursor expensePostCursor = expensePostTable.getExpenseDetails(docType, docNo);
			Double expensePosted = 0.0;
			if (expensePostCursor.moveToFirst()) {
				while (!expensePostCursor.isAfterLast()) {
					int expenseGlcode = expensePostCursor.getInt(expensePostCursor
							.getColumnIndex("Exp_Account"));
					Double postAmount = expensePostCursor.getDouble(expensePostCursor
							.getColumnIndex("EXP_AMT"));
					// Same rule as for tax: only positive expense amounts are posted and summed.
					if (postAmount > 0) {
						taxRowNo = taxRowNo + 1;
						expensePosted = expensePosted + postAmount;
						txnValues.put("tr_srno", taxRowNo);
						txnValues.put("tr_glcode", expenseGlcode);
						if (docType.equals("PU")
								|| docType.equals("SR")) {
							txnValues.put("tr_debit", postAmount);
							txnValues.put("tr_credit", 0);
						} else if (docType.equals("SA")
								|| docType.equals("PR")) {
							txnValues.put("tr_debit", 0);
							txnValues.put("tr_credit", postAmount);
						}
						database.insert("txn_details", null,
								txnValues);
					}
					expensePostCursor.moveToNext();
				}
			}
			expensePostCursor.close();
			
		// To save the Account of the Party for Balance	
		if (totalAmount == null)
		{
			totalAmount = 0.0;
		}
		// The party amount is net value plus posted tax plus posted expenses, so debits equal
		// credits: 1000 + 50 + 20 = 1070.
		totalAmount = totalAmount + taxPosted;
		totalAmount = totalAmount + expensePosted;
		txnValues.put("tr_cocode", companyId);
		txnValues.put("tr_coyear", yearId);
		txnValues.put("tr_docdate", docDate);
		txnValues.put("tr_doctype", accDocType);
		txnValues.put("tr_docno", accDocNo);
		// The party row is inserted last, so its tr_slcode never reaches the earlier rows built
		// from the same ContentValues.
		txnValues.put("tr_srno", 1);
		txnValues.put("tr_glcode", customerGlCode);
		txnValues.put("tr_slcode", customerSlCode);
		
		// The party side is always the opposite of the account, tax and expense side above.
		if (docType.equals("PU") || docType.equals("SR")) {
			txnValues.put("tr_debit", 0);
			txnValues.put("tr_credit", totalAmount);
		} else if (docType.equals("SA") || docType.equals("PR")) {
			txnValues.put("tr_debit", totalAmount);
			txnValues.put("tr_credit", 0);
		}
		
		txnValues.put("tr_narration", narration);
		database.insert("txn_details", null, txnValues);

		// To post Accounting entries in Order Master
		txnValues.clear();

		// Linking the master row to its accounting document lets onCreate find this order again
		// when it is opened from the ledger with FROM set to ACCLEDGER.
		txnValues.put("om_acdoctype", accDocType);
		txnValues.put("om_acdocno", accDocNo);
		txnValues.put("om_amount", totalAmount);
		String updateCondition = "(om_cocode=? AND om_coyear=? AND om_doctype=? AND om_docno=?)";
		String[] updateArgs = new String[] { String.valueOf(companyId),
				String.valueOf(yearId), String.valueOf(docType),
				String.valueOf(docNo) };
		int rowsUpdated = database.update("m_order_master",
				txnValues, updateCondition, updateArgs);
		Log.v(logTag, "Rows updated " + rowsUpdated);
	}

	/**
	 * Next accounting number for accDocType, e.g. a maximum of 7 gives 8; the result is also
	 * stored in accDocNo.
	 */
	public int nextAccDocNo() {
		Txn_Details accTxns = new Txn_Details(activityContext);
		accDocNo = accTxns.getMaxDocNo(companyId, yearId, accDocType);
		accDocNo = accDocNo + 1;
		return accDocNo;

	}

	/**
	 * Resets the party and numbering so the next save starts a new document; doc type, date,
	 * company and year stay. refreshViews then shows whatever rows are held under doc no 0.
	 */
	public void clearForm() {
		customerId = 0;
		docNo = 0;
		customerGlCode = 0;
		customerSlCode = 0;
		ledgerInput.setText("");
		docNoInput.setText("");
		refNoInput.setText("");
		sysId = null;
		accDocNo = 0;
		expenseListView.invalidateViews();
		taxListView.invalidateViews();
		refreshViews();
	}

	/**
	 * Requeries item lines for the current identity and hands the cursor to the adapter; onCreate
	 * then reads the identity back from the first line.
	 */
	public void loadItems() {
		itemCursor = itemTable.queryOrderLines(companyId, yearId,
				docType, docNo);
		Log.v(logTag, "Cursor count in Get Item Data is " + itemCursor.getCount() + " AND Doc No is "  + docNo);
		itemAdapter.changeCursor(itemCursor);
	}

	/**
	 * Fills an empty date field with today's date as dd/MM/yyyy and keeps docDate in step; a field
	 * that already holds text is left alone. If AppUtils.checkDateRange returns less than 1 for
	 * that date, both the field and docDate are cleared.
	 */
	public void setDefaultDate() {
		docDate = dateInput.getText().toString();
		if (docDate.length() <= 0) {
			SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
			Date todayDate = new Date();
			String dateStr = dateFormatter.format(todayDate);
			dateInput.setText(dateStr);
			docDate = dateInput.getText().toString();
			docDate = dateInput.getText().toString();
			if (AppUtils.checkDateRange(docDate) < 1) {
				dateInput.setText("");
				docDate = "";
			}
		}

	}

	/**
	 * Reads the document identity from the intent, or, when opened from the ledger, from the
	 * master row linked to the accounting document. It then loads the customer and its ledger line
	 * and sets labels for the doc type. The item list, tax tree and expense tree are built before
	 * the first total is shown.
	 */
	@Override
	@SuppressLint("WrongViewCast")
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail_list);
		activityContext = this;
		activity = this;
		app = (M_Accounts) getApplicationContext();
		orderMaster = new M_Order_Master(activityContext);

		ledgerInput = (AutoCompleteTextView) findViewById(R.id.ordDetLedger);
		dateInput = (EditText) findViewById(R.id.ordDetDate);
		docNoInput = (EditText) findViewById(R.id.ordDetDocNo);
		refNoInput = (EditText) findViewById(R.id.ordDetRefNo);

		// Numeric extras default to 0, which means an unsaved document with no customer.
		docNo = getIntent().getIntExtra("om_docno", 0);
		docType = getIntent().getStringExtra("om_doctype");
		docDate = getIntent().getStringExtra("om_docdate");
		refNo = getIntent().getStringExtra("om_refno");
		sysId = getIntent().getStringExtra("om_sysid");
		companyId = getIntent().getIntExtra("om_cocode", 0);
		yearId = getIntent().getIntExtra("om_coyear", 0);
		customerId = getIntent().getIntExtra("om_custid", 0);
		accDocType = getIntent().getStringExtra("om_acdoctype");
		accDocNo = getIntent().getIntExtra("om_acdocno", 0);
		ActivitySwipeDetector datePicker = new ActivitySwipeDetector(activity,
				dateInput);
		dateInput.setOnTouchListener(datePicker);

		// When opened from a ledger entry, the master row linked by om_acdoctype/om_acdocno
		// replaces the identity read above; with no match the intent values stay.
		if (getIntent().getStringExtra("FROM") != null
				&& getIntent().getStringExtra("FROM").equals("ACCLEDGER")) {
			Cursor ordforAccTxns = orderMaster.getOrdersByAccDocTypeAndNo(
					accDocType, accDocNo);
			if (ordforAccTxns.moveToFirst()) {
				docNo = ordforAccTxns
						.getInt(ordforAccTxns
								.getColumnIndex("om_docno"));
				docType = ordforAccTxns
						.getString(ordforAccTxns
								.getColumnIndex("om_doctype"));
				docDate = ordforAccTxns
						.getString(ordforAccTxns
								.getColumnIndex("om_docdate"));
				customerId = ordforAccTxns.getInt(ordforAccTxns
						.getColumnIndex("om_custid"));
				refNo = ordforAccTxns
						.getString(ordforAccTxns
								.getColumnIndex("om_refno"));
				sysId = ordforAccTxns
						.getString(ordforAccTxns
								.getColumnIndex("om_sysid"));
			}
			ordforAccTxns.close();
		}

		dbHelper = MAccountsDbHelper.getInstance(activityContext);
		database = dbHelper.getWritableDatabase();

		amountFormat = (DecimalFormat) DecimalFormat.getInstance();
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");

		// Find out the Customer Name
		if (customerId > 0) {
			Cursor customerMatrix = new M_Ledger(this)
					.getLedgerHelpByGlcode(customerId, 0L);
			if (customerMatrix.moveToFirst()) {
				customerName = customerMatrix.getString(customerMatrix
						.getColumnIndex("name"));
				customerGlCode = customerMatrix.getInt(customerMatrix
						.getColumnIndex("_id"));
				customerSlCode = 0;
				Cursor retrieveLines = orderMaster.getLedgerLinesForTxn(
						docType, docNo);
				if (retrieveLines.moveToFirst()) {
					initialGlCode = retrieveLines.getInt(retrieveLines
							.getColumnIndex("tr_glcode"));
					initialSlCode = retrieveLines.getInt(retrieveLines
							.getColumnIndex("tr_slcode"));
					ledgerName = retrieveLines.getString(retrieveLines
							.getColumnIndex("name"));
				}
				retrieveLines.close();
			}
			ledgerInput.setText(customerName);
			ledgerInput.setSelection(ledgerInput.length());
			customerMatrix.close();
		}

		// Company and year come from the application bundle, replacing the intent values used so
		// far.
		Bundle appData = app.toBundle();
		companyId = appData.getInt("COMPANY");
		yearId = appData.getInt("YEAR");
		// Use the current date when no date was given
		dateInput.setText(docDate);
		// Runs after the intent date is shown, so a saved date is kept and only an empty field
		// gets a default.
		setDefaultDate();
		docNoInput.setText(String.valueOf(docNo));
		refNoInput.setText(refNo);

		partyLabel = (TextView) findViewById(R.id.ordDetPartyLabel);
		dateLabel = (TextView) findViewById(R.id.ordDetDateLabel);
		ledgerEditButton = (Button) findViewById(R.id.ordDetEditButton);
		ledgerEditButton.setOnClickListener(this);
		ledgerSearchButton = (ImageButton) findViewById(R.id.ordDetSearchButton);
		ledgerSearchButton.setOnClickListener(this);
		printButton = (Button) findViewById(R.id.ordDetPrintButton);
		printButton.setOnClickListener(this);
		closeButton = (ImageButton) findViewById(R.id.ordDetCloseButton);
		closeButton.setOnClickListener(this);
		backButton = (ImageButton) findViewById(R.id.acledgerCancel);
		backButton.setOnClickListener(this);
		expenseAddButton = (Button) findViewById(R.id.ordExpenseAddButton);
		expenseAddButton.setOnClickListener(this);
		discountAddButton = (Button) findViewById(R.id.ordDiscountAddButton);
		discountAddButton.setOnClickListener(this);
		scanButton = (Button) findViewById(R.id.ordDetScanButton);
		scanButton.setOnClickListener(this);
		ledgerNewButton = (ImageButton) findViewById(R.id.ordDetNewButton);
		ledgerNewButton.setOnClickListener(this);
		clearButton = (ImageButton) findViewById(R.id.ordDetClearButton);
		clearButton.setOnClickListener(this);

		totalLabel = (TextView) findViewById(R.id.ordDetTotal);

		itemTable = new OrderDetailTable(activityContext);

		// docType is read again from VOUTYPE, and accDocType falls back to it when the intent
		// carried no accounting type.
		docType = getIntent().getStringExtra("VOUTYPE");
		if (accDocType == null) {
			accDocType = docType;
		}

		// Set up the form for the document type
		if (docType.equals("OD")) {
			// partyGroup set in each branch (SD for customer documents, SC for vendor ones) is
			// passed to the party selector and decides whether a newly created ledger from request
			// 3 is accepted.
			this.setTitle("Order");
			dialogTitle = "Order A/c.";
			partyLabel.setText("Customer");
			dateLabel.setText("Order Date");
			partyGroup = "SD";
		} else if (docType.equals("PU")) {
			this.setTitle("Purchase");
			dialogTitle = "Purchase A/c.";
			partyLabel.setText("Vendor");
			dateLabel.setText("Purchase Dt.");
			partyGroup = "SC";
		} else if (docType.equals("SA")) {
			this.setTitle("Sales ");
			dialogTitle = "Sales A/c.";
			partyLabel.setText("Customer");
			dateLabel.setText("Sales Date");
			partyGroup = "SD";
		} else if (docType.equals("SR")) {
			this.setTitle("Sales Return");
			dialogTitle = "Sales Return A/c.";
			partyLabel.setText("Customer");
			dateLabel.setText("Sales Rtn Dt");
			partyGroup = "SD";
		} else if (docType.equals("PR")) {
			this.setTitle("Purchase Return");
			dialogTitle = "Purchase Return A/c.";
			partyLabel.setText("Vendor");
			dateLabel.setText("Purchase Rtn Dt");
			partyGroup = "SC";
		}

		// itemCursor is still null here for a new document; refreshViews supplies it after the
		// first return from an entry screen.
		itemAdapter = new OrderDetailCursorAdapter(this, this,
				R.layout.order_detail_row, itemCursor, itemColumns, itemViewIds);

		itemListView = (ListView) findViewById(R.id.ordDetItems);
		itemListView.setAdapter(itemAdapter);
		itemListView.setOnItemClickListener(this);
		if (itemListView == null) {
			Log.v(logTag, "ListView is null");
		}

		// Load the items of an existing document
		if (docNo > 0) {
			// For a saved document the first line also supplies doc type, number, company and
			// year; with no lines the values above stay.
			loadItems();
			if (itemCursor.moveToFirst()) {
				docType = itemCursor.getString(itemCursor
						.getColumnIndex("od_doctype"));
				docNo = itemCursor.getInt(itemCursor
						.getColumnIndex("od_docno"));
				companyId = itemCursor.getInt(itemCursor
						.getColumnIndex("od_cocode"));
				yearId = itemCursor.getInt(itemCursor
						.getColumnIndex("od_coyear"));

			}
		}

		// Built with no cursor and the party group; picking a suggestion goes to
		// OrderListItemClickListener.
		final LedgerSelectorCursorAdapter ledgerAdapter = new LedgerSelectorCursorAdapter(
				this, null, partyGroup);
		ledgerInput = (AutoCompleteTextView) findViewById(R.id.ordDetLedger);
		ledgerInput.setThreshold(1);
		ledgerInput.setAdapter(ledgerAdapter);
		ledgerInput.setOnItemClickListener(new OrderListItemClickListener(this,
				ledgerAdapter));

		dateInput.setOnClickListener(new DateClickListener(this));

		String[] groupColumns = new String[] { "Total_Tax" };
		int[] groupViews = new int[] { R.id.taxTotal };

		taxTable = new TaxQuery(activityContext);
		// Grouped on Total_Tax, with child rows giving each tax's description, rate and amount for
		// the current document.
		taxCursor = taxTable.getTotalTax(docType, docNo);
		String[] childColumns = new String[] { "tax_desc", "ot_taxperc",
				"ot_taxamt" };
		int[] childViews = new int[] { R.id.taxTypeChild, R.id.taxPercChild,
				R.id.taxTotal };
		taxAdapter = new TaxTreeAdapter(this, taxCursor, this,
				R.layout.tax_group_row, R.layout.tax_child_row, groupColumns,
				groupViews, childColumns, childViews);

		taxListView = (ExpandableListView) findViewById(R.id.taxTree);
		taxListView.setAdapter(taxAdapter);
		taxListView.setIndicatorBounds(10, 10);

		expenseTable = new ExpenseQuery(activityContext);
		// The group shows Total_Exp; children show each expense's description and amount.
		expenseCursor = expenseTable.getExpenseTotal(docType, docNo);
		String[] expenseChildColumns = new String[] { "exp_desc", "EXP_AMT" };
		String[] expenseGroupColumns = new String[] { "Total_Exp" };
		int[] expenseGroupViews = new int[] { R.id.ordExpensesTotal };
		int[] expenseChildViews = new int[] { R.id.ordExpenseDescription,
				R.id.ordExpensesTotal };
		expenseAdapter = new ExpenseTreeAdapter(this, expenseCursor, this,
				R.layout.expense_group_row, R.layout.expense_child_row,
				expenseGroupColumns, expenseGroupViews, expenseChildColumns,
				expenseChildViews);

		emptyExpenseButton = (Button) findViewById(R.id.ordExpenseEmptyButton);
		emptyExpenseButton.setOnClickListener(this);
		// Same empty-state toggle as refreshViews, so the first view matches later refreshes.
		if (expenseCursor.getCount() == 0) {
			emptyExpenseButton.setVisibility(View.VISIBLE);
			expenseAddButton.setVisibility(View.GONE);
		} else {
			emptyExpenseButton.setVisibility(View.GONE);
			expenseAddButton.setVisibility(View.VISIBLE);
		}
		expenseListView = (ExpandableListView) findViewById(R.id.expenseTree);
		expenseListView.setAdapter(expenseAdapter);
		expenseListView.setIndicatorBounds(10, 10);
		expenseListView.setOnChildClickListener(this);

		// Runs last because it reads expenseCursor, itemCursor and totalLabel, all set above.
		updateTotal();

	}

	/**
	 * Each button is checked by identity in turn, after super.onClick runs for the base activity.
	 * Close deletes all rows of the current document, saved or not, before finishing, and Print
	 * hands doc type and number to SalesInvoicePrinter.
	 */
	@Override
	public void onClick(View button) {
		super.onClick(button);

		if (button == ledgerEditButton) {
			// Opens a blank item entry, with no barcode, for the current document.
			openItemEntry(null);
		}

		if (button == ledgerSearchButton) {
			reopenLedgerDialog();
		}
		if (button == ledgerNewButton) {
			Intent ledgerIntent = new Intent(this, M_LedgerDE.class);
			ledgerIntent.putExtra("FROM_TXN", "Y");
			// Request code 3: onActivityResult takes the new ledger as the party only if its group
			// matches partyGroup.
			startActivityForResult(ledgerIntent, 3);
		}
		if (button == closeButton) {
			deleteOrder();
			finish();
		}
		if (button == clearButton) {
			clearForm();
		}

		if (button == emptyExpenseButton) {
			openNewExpense();
		}
		if (button == expenseAddButton) {
			openNewExpense();
		}
		if (button == discountAddButton) {
			openNewDiscount();
		}
		if (button == saveButton) {
			M_Order_Master updateQty = new M_Order_Master(activityContext);
			updateQty.getOrderByDocTypeAndNo(docType, docNo);
		}
		if (button == backButton) {
			finish();
		}
		if (button == printButton) {
			SalesInvoicePrinter printer = new SalesInvoicePrinter(activityContext,
					docType, docNo);
			printer.getInvoiceSerials();
		}

		if (button == scanButton) {
			// Asks an external scanner app for a QR result; with none installed,
			// startActivityForResult throws ActivityNotFoundException and a toast is shown
			// instead.
			Intent intent = new Intent("la.droid.qr.scan");
			intent.putExtra("la.droid.qr.complete", true);
			try {
				startActivityForResult(intent, scanRequestCode);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(activityContext, "QR dDroid is not installed",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Dispatches successful results by request code: 1 puts a chosen ledger into the dialog, 2
	 * re-saves a numbered document after an item deletion, 3 adopts a newly created party ledger,
	 * and the scan code opens item entry with the scanned text. Every cancelled result, whatever
	 * its request code, shows the scan-cancelled toast.
	 */
	@Override
	protected void onActivityResult(int requestedCode, int resultCode,
			Intent returnIntent) {
		if (resultCode == RESULT_OK) {
			if (requestedCode == 1) {
				Bundle data = returnIntent.getExtras();
				// The ledger id arrives as a long and is narrowed to int; the sub-ledger code is
				// reset to 0.
				selectedGlCode = (int) data.getLong("_id");
				selectedSlCode = 0;
				dialogLedgerInput.setText(data.getString("led_name"));
				dialogLedgerInput.requestFocus();
				dialogLedgerInput.setSelection(0,
						dialogLedgerInput.length());
				dialogLedgerInput.dismissDropDown();
			}

			if (requestedCode == 2) {
				Boolean isDeleted = returnIntent.getExtras().getBoolean(
						"DELETED");
				// Only a numbered document is re-saved; pendingSave makes the dialog call
				// saveOrder, so the ledger lines are re-posted without the deleted item.
				if (isDeleted && docNo > 0) {
					pendingSave = true;
					reopenLedgerDialog();
				}
			}
			if (requestedCode == 3) {
				if (returnIntent.getStringExtra("group_internal").equals(
						partyGroup)) {
					customerId = (int) returnIntent.getLongExtra("_id", 0);
					// The party's GL code is its ledger id, matching how onCreate sets
					// customerGlCode.
					customerGlCode = customerId;
					customerSlCode = 0;
					ledgerInput.setText(returnIntent
							.getStringExtra("led_name"));
					dateInput.requestFocus();
				}
				Log.v(logTag, "Customer GL COde is " + customerGlCode
						+ " AND SL COde is " + customerSlCode);
			}

			if (requestedCode == scanRequestCode) {
				String contents = returnIntent
						.getStringExtra("SCAN_RESULT");
				String format = returnIntent
						.getStringExtra("SCAN_RESULT_FORMAT");
				scanResult = contents;
				// The scanned text reaches the item entry screen as SCAN_DATA.
				openItemEntry(scanResult);
				Log.v(logTag, "Bar code is " + contents + " Format is " + format);
			}
		} else if (resultCode == RESULT_CANCELED) {
			Toast msg = Toast.makeText(this, "Scan was Cancelled!",
					Toast.LENGTH_LONG);
			msg.setGravity(Gravity.TOP, 25, 400);
			msg.show();
		}

	}

	/**
	 * Reads the tapped expense child by position and opens the expense screen in OLD mode with
	 * that row's id, expense id, amount and description. Returns false, so the tap is not reported
	 * as handled.
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		expenseDetailCursor.moveToPosition(childPosition);
		int expenseId = expenseDetailCursor.getInt(expenseDetailCursor
				.getColumnIndex("_id"));
		int expenseOt_expid = expenseDetailCursor.getInt(expenseDetailCursor
				.getColumnIndex("ot_expid"));
		double expense_expamt = expenseDetailCursor.getDouble(expenseDetailCursor
				.getColumnIndex("EXP_AMT"));
		String exp_desc = expenseDetailCursor.getString(expenseDetailCursor
				.getColumnIndex("exp_desc"));
		Intent expenseForm = new Intent(this, M_OT_ExpensesDE.class);
		expenseForm.putExtra("FROM", "ORDER_DETAILS");
		expenseForm.putExtra("TYPE", "OLD");
		expenseForm.putExtra("od_cocode", companyId);
		expenseForm.putExtra("od_coyear", yearId);
		expenseForm.putExtra("od_doctype", docType);
		expenseForm.putExtra("od_docno", docNo);
		expenseForm.putExtra("_id", expenseId);
		expenseForm.putExtra("ot_expid", expenseOt_expid);
		expenseForm.putExtra("ot_expamt", expense_expamt);
		expenseForm.putExtra("exp_desc", exp_desc);
		startActivity(expenseForm);
		return false;
	}

	/**
	 * Runs after the base teardown, so an unsaved document's rows are removed whenever the
	 * activity is destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Delete the Order if the order was not saved after opening
		deleteUnsavedOrder();
	}

	/**
	 * Opens the tapped item line for edit with all its stored values; request code 2 lets a
	 * deletion there trigger a re-save on return.
	 */
	@Override
	public void onItemClick(AdapterView l, View v, int position, long id) {
		itemCursor.moveToPosition(position);
		int itemId = itemCursor.getInt(itemCursor
				.getColumnIndex("od_itcode"));
		double itemRate = itemCursor.getDouble(itemCursor
				.getColumnIndex("od_itrate"));
		double itemQty = itemCursor.getDouble(itemCursor
				.getColumnIndex("od_qty"));
		double itemDiscPerc = itemCursor.getDouble(itemCursor
				.getColumnIndex("od_discperc"));
		double itemDiscAmount = itemCursor.getDouble(itemCursor
				.getColumnIndex("od_discamt"));
		double itemValue = itemCursor.getDouble(itemCursor
				.getColumnIndex("od_value"));
		int orderTaxId = itemCursor.getInt(itemCursor
				.getColumnIndex("od_taxid"));
		double orderTaxPerc = itemCursor.getDouble(itemCursor
				.getColumnIndex("od_taxperc"));
		double orderTaxAmount = itemCursor.getDouble(itemCursor
				.getColumnIndex("od_taxamt"));

		Intent editItemIntent = new Intent(this, M_OrderDetailDE.class);
		editItemIntent.putExtra("FROM", "ORDER_DETAILS");
		editItemIntent.putExtra("_id", id);
		editItemIntent.putExtra("od_cocode", companyId);
		editItemIntent.putExtra("od_coyear", yearId);
		editItemIntent.putExtra("od_doctype", docType);
		editItemIntent.putExtra("od_docno", docNo);
		editItemIntent.putExtra("_id", id);
		editItemIntent.putExtra("od_itcode", itemId);
		editItemIntent.putExtra("od_itrate", itemRate);
		editItemIntent.putExtra("od_qty", itemQty);
		editItemIntent.putExtra("od_discperc", itemDiscPerc);
		editItemIntent.putExtra("od_discamt", itemDiscAmount);
		editItemIntent.putExtra("od_value", itemValue);
		editItemIntent.putExtra("od_taxid", orderTaxId);
		editItemIntent.putExtra("od_taxperc", orderTaxPerc);
		editItemIntent.putExtra("od_taxamt", orderTaxAmount);
		startActivityForResult(editItemIntent, 2);
	}

	/**
	 * Returning from any entry screen requeries every list and the total.
	 */
	@Override
	public void onRestart() {
		super.onRestart();
		refreshViews();
	}
}
