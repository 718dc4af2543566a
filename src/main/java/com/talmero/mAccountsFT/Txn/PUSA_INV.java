/*
 * Runs a sales or purchase invoice screen whose voucher type ("SA" or "PU") comes from the
 * launching intent. Item lines (OrderDetail in orderItems) and ledger lines (Transaction in
 * txnLines) are shown in two list views. Confirming an item rewrites its OrderDetail, then
 * updateLedgerEntries moves its value and tax onto the matching account and tax lines, and the
 * discount line, rounding line and total are recomputed. saveVoucher rewrites the document's rows
 * in txn_details, m_order_detail and m_bills, loadTransaction rebuilds both lists from them, and
 * deleteVoucher removes them. Row indices and dialog views live in shared fields, so a dialog must
 * exist before its save or recalc methods run.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.M_LedgerDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.OverLay.DateOverlay;
import com.talmero.mAccountsFT.Services.ActivitySwipeDetector;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.SwipeDirection;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Bills;
import com.talmero.mAccountsFT.Tables.M_Item_Master;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.OrderDetailTable;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.Tables.UnitOfMeasure;
import com.talmero.mAccountsFT.adapter.InvoiceItemAdapter;
import com.talmero.mAccountsFT.adapter.TxnTypeAdapter;
import com.talmero.mAccountsFT.adapters.FilteredUserNameCursorAdapter;
import com.talmero.mAccountsFT.adapters.ItemMasterFilterCursorAdapter;
import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;
import com.talmero.mAccountsFT.mHelp.Txn_List;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The activity is the click, item-click and long-click listener for both list views and the header
 * buttons. onClick dispatches on the view id. The smaller listener, watcher and handler classes
 * are each handed this activity when they are created.
 */
@SuppressWarnings("deprecation")
public class PUSA_INV extends TalmeroActivity implements
		android.view.View.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener,
		NoticeDialogListener {
	/**
	 * Ledger lines of the open voucher, held in a static field alongside the other shared lists.
	 * onCreate creates the list before the adapter is built, and resetScreen only clears it, so
	 * the list object bound to the adapter stays the same. Lines removed by removeRow are moved
	 * into deletedLines.
	 */
	static ArrayList txnLines;
	static ArrayList deletedLines;
	static ListView txnListView;
	static Context appContext;
	/**
	 * Voucher type copied into each Transaction bundle built here as VOUTYPE. onCreate sets it
	 * from the intent extras, and loadTransaction sets it again from docType.
	 */
	private static String voucherType;
	static EditText txnDateField;
	/**
	 * Item lines of the open voucher, one OrderDetail per row of orderListView. addItemRow appends
	 * a blank one before the item dialog opens, and applyItemEdit replaces it in place, so
	 * orderRow must still point at it when the dialog is confirmed.
	 */
	static ArrayList orderItems;
	static ArrayList pendingItems;
	/**
	 * Which path opened the ledger entry dialog: "ENTRY", "EXPENSE", "DISCOUNT" or empty.
	 * saveLedgerRow reads it to choose the debit or credit side and the "D" flag.
	 */
	static String entryKind;
	int primaryFlag;
	Activity activity;
	NumberFormat numberFormat;
	TxnTypeAdapter itemAdapter;
	DecimalFormat amountFormat;
	String balanceText;
	M_Ledger ledgerTable;
	M_Bills billsTable;
	TextView netTotalView;
	Button newEntryButton;
	Button addButton;
	Button discountButton;
	Button expenseButton;
	long glCode;
	long slCode;
	String groupType;
	SwipeTouchListener gestureHandler;
	EditText refNoField;
	String refNo;
	TextView netAmountView;
	TextWatcher rateWatcher;
	TextWatcher qtyWatcher;
	TextWatcher discountPercWatcher;
	TextWatcher taxPercWatcher;
	double discountAmount;
	double taxAmount;
	String itemRemark;
	String itemRemarkExtra;
	TextView costView;
	Typeface typeface;
	double discountPerc;
	double taxPerc;
	String itemDesc;
	String ledgerName;
	String taxLedgerName;
	long itemCode;
	long serialNo;
	double itemRate;
	EditText creditDaysField;
	TextView balanceView;
	ImageView ledgerLookupIcon;
	ImageView discountIcon;
	String fromDate;
	String toDate;
	OrderDetailTable orderDetailTable;
	M_Item_Master itemMasterTable;
	M_Ledger ledgerLookup;
	long salesLedgerCode;
	long taxLedgerCode;
	long uomCode;
	String uomName;
	Double salesLedgerBalance;
	Double taxLedgerBalance;
	ConfirmDialog confirmDialog;
	Cursor itemCursor;
	double qty;
	double itemCostValue;
	double itemValue;
	private int year;
	String docType;
	private String txnType;
	private TextView titleView;
	Calendar calendar;
	private ListView orderListView;
	private ImageButton saveButton;
	ImageButton txnListButton;
	private ImageButton closeButton;
	private ImageButton refreshButton;
	private ImageButton clearButton;
	AutoCompleteTextView ledgerNameField;
	EditText ledgerCodeField;
	private TextView docNoView;
	private int docNo;
	private int companyCode;
	Cursor orderCursor;
	String sysId;
	String narration;
	Dialog entryDialog;
	EditText amountField;
	EditText narrationField, entryNarrationField;
	EditText referenceField;
	EditText rateField;
	EditText qtyField;
	EditText taxPercField;
	EditText discountPercField;
	EditText valueField;
	EditText taxAmountField;
	EditText discountAmountField;
	TalmeroAutoCompleteTextView ledgerAcField;
	TalmeroAutoCompleteTextView itemField;
	TalmeroAutoCompleteTextView taxAccountField;
	TalmeroAutoCompleteTextView salesAccountField;
	M_Accounts appInstance;
	Txn_Details txnDetails;
	Bundle extras;
	private int pendingRow = 0;
	/**
	 * Row indices shared between click handling and the dialogs. onItemClick sets both orderRow
	 * and txnRow to the tapped position, whichever list was tapped. addItemRow and
	 * addBlankLedgerRow point them at a new last row. onItemLongClick sets selectedRow, which the
	 * row delete confirmation and request code 3 use.
	 */
	int selectedRow = 0;
	int txnRow = 0;
	private int orderRow = 0;
	double lineTotal = 0.0;
	Double enteredAmount = 0.0;
	Double discountValue = 0.0;
	TextWatcher accountWatcher = null;
	TextWatcher codeWatcher = null;
	long partyCode = 0;
	int screenHeight = 0;
	int screenWidth = 0;
	String taxLabel = "";
	Cursor billCursor = null;
	/**
	 * Index in txnLines of the discount line (flag "D"), or -1 when there is none. The discount
	 * button refuses a second discount while this is not -1. removeRow and resetScreen set it back
	 * to -1.
	 */
	int discountRow = -1;
	/**
	 * Set to "Y" by saveLedgerRow when the entered line is negative or a discount, and stored as
	 * tr_isnegative on that line.
	 */
	String negativeFlag = "N";
	/**
	 * Copy flag, read from the intent extra REPEAT; loadTransaction and saveVoucher both act on
	 * it.
	 */
	Boolean repeatTxn = false;
	/**
	 * Marks a ledger line to be stored with tr_isinv "A". It is set by the ENTRY path or by
	 * reopening an existing "A" line, and cleared after each successful saveLedgerRow.
	 */
	boolean isAdjustment = false;
	double itemsTotal = 0.0;

	String[] orderColumns = new String[] { "_id", "od_cocode", "od_coyear",
			"od_doctype", "od_docno", "od_itcode", "od_itrate", "od_qty",
			"od_discperc", "od_discamt", "od_value", "it_desc" };

	int[] orderViewIds = new int[] { R.id.itemValue, R.id.itemId,
			R.id.itemDesc, R.id.accountName, R.id.transId, R.id.leftProgress,
			R.id.qtyValue, R.id.transProgress, R.id.rightProgress,
			R.id.discValue, R.id.valueValue, R.id.valueText };

	double discountPct = 0.0;
	/**
	 * Tells removeRow which list the swiped row came from. onItemClick sets it from the parent
	 * list id before the swipe message is sent.
	 */
	boolean fromOrderList = false;
	String dueDate = "";
	int creditDays = 0;
	boolean saved = false;
	/**
	 * Lets the shared Yes/No buttons tell a save confirmation (settle advances, then reset) from a
	 * row delete confirmation (remove the selected row).
	 */
	boolean confirmSave = false;
	String billWiseFlag = "N";
	double advanceAmount = 0.0;
	/**
	 * Amount handed to settleAdvances when a save confirmation is accepted. settleAdvances negates
	 * it, so a negative value here settles a positive amount.
	 */
	double pendingAdvance = 0.0;
	boolean isNewEntry = true;
	/**
	 * Receives the swipe messages built in onItemClick: what 2, arg1 the position, arg2 the
	 * direction.
	 */
	private Handler updateHandler = new InvUpdateHandler(this);

	/**
	 * Builds a horizontal slide from offset to limit that starts after 100 ms and lasts 800 ms
	 * with an anticipate-overshoot curve. Its events go to a DeleteAnimationListener created for
	 * the given row position.
	 */
	Animation slideAnimation(float offset, float limit, int position) {
		Animation animation;
		animation = new TranslateAnimation(offset, limit, 0.0f, 0.0f);
		animation.setStartOffset(100);
		animation.setDuration(800L);
		animation.setAnimationListener(new DeleteAnimationListener(this, position));
		animation.setInterpolator(AnimationUtils.loadInterpolator(this,
				android.R.anim.anticipate_overshoot_interpolator));
		return animation;
	}

	/**
	 * Posts one item's change into the ledger lines in four passes. First it subtracts the item's
	 * previous value (less its previous discount) from the line matching od_itgl in itemValues,
	 * then adds the current itemValue less discountAmount to the line matching salesLedgerCode. It
	 * does the same pair for tax with od_taxgl and taxLedgerCode. Callers pass the item as it
	 * stood before the edit, so an item whose account changed leaves the old line and reaches the
	 * new one. In DELETE mode only the two subtracting passes run. It returns 1 on every path.
	 */
	public long updateLedgerEntries(Bundle itemValues, Bundle oldValues,
			String mode) {
		Bundle txnLineValues;
		double salesLedgerAmount = 0.0;
		int isSales = 0;
		int taxLedgerAvailable = 0;
		long salesLedger = itemValues.getLong("od_itgl");
		long taxLedger = itemValues.getLong("od_taxgl");
		double salesAmount;
		// salesAmount is used only when no line for salesLedgerCode exists yet and a new one is
		// created below. In DELETE mode nothing is created, so zero is used.
		if (mode.equals("DELETE")) {
			salesAmount = 0;
		} else {
			salesAmount = itemValue - discountAmount;
		}
		// A Bundle returns 0.0 for a missing key, so a new item, whose oldValues bundle is empty,
		// subtracts nothing in the removal passes.
		double oldAmount = oldValues.getDouble("OLDVALUE");
		double oldTaxAmount = oldValues.getDouble("OLDTAXVALUE");
		double netDiscount = oldValues.getDouble("OLDDISCOUNT");

		// Take the old item value off its sales ledger
		for (int i = 0; i < txnLines.size(); i++) {
			txnLineValues = ((Transaction) txnLines.get(i)).toBundle();
			long byCode = txnLineValues.getLong("tr_glcode");
			if (byCode == salesLedger) {
				// A sale posts to the credit side and a purchase to the debit side, and the read
				// and the write below use the same side.
				if (docType.equals("SA"))
					salesLedgerAmount = txnLineValues.getDouble("tr_credit");
				else if (docType.equals("PU")) {
					salesLedgerAmount = txnLineValues.getDouble("tr_debit");
				}
				// Because of the break below, only the first line with this ledger code is
				// adjusted; a second line with the same code would keep its amount.
				salesLedgerAmount = salesLedgerAmount - oldAmount + netDiscount;
				if (docType.equals("SA"))
					((Transaction) txnLines.get(i)).setCredit(salesLedgerAmount);
				else if (docType.equals("PU"))
					((Transaction) txnLines.get(i)).setDebit(salesLedgerAmount);
				break;
			}
		}
		Log.v("PUSA_INV", "AMTSET OLD " + salesLedgerAmount + " AND OLD VALUE "
				+ oldAmount);

		// Add the new item value to its sales ledger
		double ledgersList = 0.0;
		// This adding pass matches on the salesLedgerCode field, which holds the item's current
		// account, not on od_itgl. isSales records whether a line was found, so that a missing
		// line is created further down.
		if (!mode.equals("DELETE"))
			for (int i = 0; i < txnLines.size(); i++) {
				txnLineValues = ((Transaction) txnLines.get(i)).toBundle();
				long byCode = txnLineValues.getLong("tr_glcode");
				if (byCode == salesLedgerCode) {
					isSales = 1;
					if (docType.equals("SA")) {
						ledgersList = txnLineValues.getDouble("tr_credit");
					} else if (docType.equals("PU")) {
						ledgersList = txnLineValues.getDouble("tr_debit");
					}
					// The old removal step above subtracts OLDVALUE less OLDDISCOUNT, which is what
					// the line held. Example: a line holds 950 (1000 less 50). Editing to 1200 less
					// 100 gives 950 - 1000 + 50 = 0, then 0 + 1200 - 100 = 1100.
					double newAmount = ledgersList + itemValue - discountAmount;
					// The line is flagged "Y", so showLedgerDialog refuses to open it; it changes
					// only through item edits.
					if (docType.equals("SA")) {
						((Transaction) txnLines.get(i)).setCredit(newAmount);
						((Transaction) txnLines.get(i)).setInventoryFlag("Y");
						isSales = 1;
						break;
					}
					if (docType.equals("PU")) {
						((Transaction) txnLines.get(i)).setDebit(newAmount);
						((Transaction) txnLines.get(i)).setInventoryFlag("Y");
						isSales = 1;
					}
					break;
				}
			}

		// Take the old tax value off its tax ledger
		double taxLedgerAmount = 0.0;
		for (int i = 0; i < txnLines.size(); i++) {
			txnLineValues = ((Transaction) txnLines.get(i)).toBundle();
			long byCode = txnLineValues.getLong("tr_glcode");
			if (byCode == taxLedger) {
				if (docType.equals("SA"))
					taxLedgerAmount = txnLineValues.getDouble("tr_credit");
				else if (docType.equals("PU")) {
					taxLedgerAmount = txnLineValues.getDouble("tr_debit");
				}
				// Example: a tax line holding 171 for an item whose old tax was 171 drops to 0
				// here. It is then raised to the new tax below, or removed by the zero-amount pass
				// at the end in DELETE mode.
				double amountOld = taxLedgerAmount - oldTaxAmount;
				Log.v("PUSA_INV", "OLD Amount Tax Value " + oldTaxAmount);
				if (docType.equals("SA")) {
					((Transaction) txnLines.get(i)).setCredit(amountOld);
				} else if (docType.equals("PU")) {
					((Transaction) txnLines.get(i)).setDebit(amountOld);
				}
				break;
			}
		}

		// Add the new tax value to its tax ledger
		double netAmount = 0.0;
		// Adds the current taxAmount field to the line for taxLedgerCode. taxLedgerAvailable
		// records a match, so a missing tax line is created below, but only when taxAmount is
		// above zero.
		if (!mode.equals("DELETE"))
			for (int i = 0; i < txnLines.size(); i++) {
				txnLineValues = ((Transaction) txnLines.get(i)).toBundle();
				long byCode = txnLineValues.getLong("tr_glcode");
				if (byCode == taxLedgerCode) {
					taxLedgerAvailable = 1;
					if (docType.equals("SA"))
						netAmount = txnLineValues.getDouble("tr_credit");
					else if (docType.equals("PU")) {
						netAmount = txnLineValues.getDouble("tr_debit");
					}
					netAmount = netAmount + taxAmount;
					if (docType.equals("SA")) {
						((Transaction) txnLines.get(i)).setCredit(netAmount);
						taxLedgerAvailable = 1;
						break;
					}
					if (docType.equals("PU")) {
						((Transaction) txnLines.get(i)).setDebit(netAmount);
						taxLedgerAvailable = 1;
					}
					break;
				}
			}

		// A new account line is created only when no existing line matched salesLedgerCode and the
		// item has a positive value. It carries the ledger's current balance as formatted text,
		// and it is flagged "Y".
		if (!mode.equals("DELETE") && isSales == 0 && itemValue > 0) {
			// Create new Ledger
			double currentBalance = txnDetails
					.getCurrentBalanceOf(salesLedgerCode);
			String bal = amountFormat.format(currentBalance);
			Bundle ledgerValues = new Bundle();
			ledgerValues.putString("led_name", ledgerName);
			ledgerValues.putLong("tr_glcode", salesLedgerCode);
			ledgerValues.putLong("tr_slcode", 0);
			ledgerValues.putString("balance", bal);
			ledgerValues.putString("tr_isinv", "Y");
			if (docType.equals("SA"))
				ledgerValues.putDouble("tr_credit", salesAmount);
			else if (docType.equals("PU"))
				ledgerValues.putDouble("tr_debit", salesAmount);
			ledgerValues.putString("tr_narration", "");
			ledgerValues.putString("VOUTYPE", voucherType);
			Transaction line = new Transaction(ledgerValues);
			if (txnLines == null) {
				txnLines = new ArrayList();
			}
			txnLines.add(line);
		}

		// A new tax line is created only when no line matched taxLedgerCode and the tax is
		// positive. It is flagged "N", so unlike the account line it can be opened in the ledger
		// dialog, and it keeps the tax rate for saving.
		if (!mode.equals("DELETE") && taxLedgerAvailable == 0 && taxAmount > 0) {
			// Create new Ledger
			double currentBalance = txnDetails.getCurrentBalanceOf(taxLedgerCode);
			String bal = amountFormat.format(currentBalance);
			Bundle ledgerValues = new Bundle();
			ledgerValues.putString("led_name", taxLedgerName);
			ledgerValues.putLong("tr_glcode", taxLedgerCode);
			ledgerValues.putLong("tr_slcode", 0);
			ledgerValues.putString("balance", bal);
			ledgerValues.putString("tr_isinv", "N");
			ledgerValues.putDouble("tr_rateoftax", taxPerc);
			if (docType.equals("SA"))
				ledgerValues.putDouble("tr_credit", taxAmount);
			else if (docType.equals("PU"))
				ledgerValues.putDouble("tr_debit", taxAmount);
			ledgerValues.putString("tr_narration", "");
			ledgerValues.putString("VOUTYPE", voucherType);
			Transaction line = new Transaction(ledgerValues);
			if (txnLines == null) {
				txnLines = new ArrayList();
			}
			txnLines.add(line);
		}

		// The discount line is found again by its "D" flag because the additions above may have
		// shifted indices; if several lines carried "D", the last one wins. Its amount is then
		// recomputed from the new item totals before rounding is redone.
		discountRow = -1;
		for (int i = 0; i < txnLines.size(); i++) {
			if (((Transaction) txnLines.get(i)).getInventoryFlag().equals("D"))
				discountRow = i;
		}
		if (discountRow >= 0)
			updateDiscountRow();
		recalcRoundOff();
		// Drop lines that ended up with no amount
		for (int i = 0; i < txnLines.size(); i++) {
			txnLineValues = ((Transaction) txnLines.get(i)).toBundle();
			if (docType.equals("SA")) {
				netAmount = txnLineValues.getDouble("tr_credit");
				if (netAmount == 0)
					netAmount = txnLineValues.getDouble("tr_debit");
			} else if (docType.equals("PU")) {
				netAmount = txnLineValues.getDouble("tr_debit");
				if (netAmount == 0) {
					netAmount = txnLineValues.getDouble("tr_credit");
				}
			}
			// The amount is read from the main side and then from the other side, so only lines
			// that are zero on both sides are removed. Stepping i back after a removal makes the
			// loop re-check the line that slid into index i. Example: amounts [950, 0, 171] remove
			// index 1, i returns to 0, and the next pass checks 171 at index 1.
			if (netAmount == 0) {
				Log.v("PUSA_INV", "Txn List removal " + i);
				txnLines.remove(i);
				i--;
			}
		}

		return 1;
	}

	/**
	 * Stores the percentage in discountPct and the computed amount in discountValue, then returns
	 * the amount formatted through amountFormat and AppUtils.formatAmount. When the amount is
	 * zero, "0.00" is passed to formatAmount instead. Example: 10 percent of 1130 gives 113.
	 */
	public String calcDiscount(double value, double discPerc) {
		Boolean pass = false;
		discountPct = discPerc;
		discountValue = discPerc / 100.0 * value;
		String discountVal = AppUtils.formatAmount(
				discountValue.doubleValue() != 0.0 ? amountFormat
						.format(discountValue) : "0.00", "RS", pass);
		Log.v("PUSA_INV", "In calctotal Disc " + value + " Disc Perc "
				+ discPerc + " Discount is " + discountValue);
		return discountVal;
	}

	/**
	 * Fills in today's date in dd/MM/yyyy only when the field is empty. If AppUtils.checkDateRange
	 * returns below 1 for that date, the field is cleared again, and saveVoucher then refuses to
	 * save until a date is entered.
	 */
	public void setDefaultDate() {
		if (txnDateField.getText().toString().length() <= 0) {
			SimpleDateFormat sdfSource = new SimpleDateFormat("dd/MM/yyyy");
			String formattedDate = sdfSource.format(new Date());
			txnDateField.setText(formattedDate);
			if (AppUtils.checkDateRange(txnDateField.getText().toString()) < 1)
				txnDateField.setText("");
		}
	}

	/**
	 * Applies an amount against the party's advance bills, in the order getAdvanceBills returns
	 * them. From each bill it takes the smaller of its adv_amount and what is still unsettled. For
	 * each bill used it inserts two m_bills rows: one against the advance bill (doctype "X/" plus
	 * the bill's doctype, amount negated) and one against this document (doctype "X/" plus
	 * docType, amount positive). The party code is parsed from ledgerCodeField, so that field must
	 * hold a number.
	 */
	public void settleAdvances(double advanceAmount) {
		SQLiteDatabase database = MAccountsDbHelper.getInstance(appContext)
				.getWritableDatabase();
		String ledger = ledgerCodeField.getText().toString();
		String date = txnDateField.getText().toString();
		long ledgerCode = Long.valueOf(ledger);
		billCursor = billsTable.getAdvanceBills(ledgerCode);
		billCursor.moveToFirst();
		// The argument is negated before use. Example: -500 settles 500. With advance bills of 300
		// and 400, the first takes 300 and leaves 200, the second takes 200 and leaves 0, and any
		// further bills are passed over because balanceAmount is zero.
		double advanceAmt = advanceAmount * -1.0;
		double advance = 0.0;
		double balanceAmount = advanceAmt;
		while (!billCursor.isAfterLast()) {
			if (balanceAmount != 0) {
				String billName = billCursor.getString(billCursor
						.getColumnIndex("bl_name"));
				double available = billCursor.getDouble(billCursor
						.getColumnIndex("adv_amount"));
				Log.v("PUSA_INV", "Balance Amount Total " + advanceAmt
						+ " Balance Amount " + balanceAmount + " Advances "
						+ available);
				ContentValues refValues = new ContentValues();
				if (docType.equals("SA")) {
					if (available >= balanceAmount) {
						advance = balanceAmount;
					} else {
						advance = available;
					}
				} else if (docType.equals("PU")) {
					if (available >= balanceAmount) {
						advance = balanceAmount;
					} else {
						advance = available;
					}
				}
				if (advance != 0) {
					Cursor cursor = billsTable.getBillsByName(billName);
					if (cursor.moveToFirst()) {
						String billDocType = cursor.getString(cursor
								.getColumnIndex("bl_doctype"));
						long billDocNo = cursor.getLong(cursor
								.getColumnIndex("bl_docno"));
						long billSrNo = cursor.getLong(cursor
								.getColumnIndex("bl_srno"));
						String xRefType = "X/" + billDocType;
						refValues.put("bl_cocode", companyCode);
						refValues.put("bl_coyear", year);
						refValues.put("bl_doctype", xRefType);
						refValues.put("bl_docno", billDocNo);
						refValues.put("bl_srno", billSrNo);
						refValues.put("bl_glcode", ledger);
						refValues.put("bl_date", date);
						refValues.put("bl_name", billName);
						refValues.put("bl_isadvance", "N");
						refValues.put("bl_type", txnType);
						refValues.put("bl_amount", -1.0 * advance);
						refValues.put("bl_isOpening", "N");
						refValues.put("bl_sysid", sysId);
						refValues.put("bl_reftype", docType);
						refValues.put("bl_refno", docNo);
						refValues.put("bl_xrefname", docNo);
						refValues.put("bl_sysid", sysId);
						database.insert("m_bills", null, refValues);

						ContentValues xrefValues = new ContentValues();
						xrefValues.put("bl_cocode", companyCode);
						xrefValues.put("bl_coyear", year);
						xrefValues.put("bl_doctype", "X/" + docType);
						xrefValues.put("bl_docno", docNo);
						xrefValues.put("bl_srno", 0);
						xrefValues.put("bl_glcode", ledger);
						xrefValues.put("bl_date", date);
						xrefValues.put("bl_name", docNo);
						xrefValues.put("bl_isadvance", "N");
						xrefValues.put("bl_type", txnType);
						xrefValues.put("bl_amount", advance);
						xrefValues.put("bl_isOpening", "N");
						xrefValues.put("bl_sysid", sysId);
						database.insert("m_bills", null, xrefValues);
					}
					cursor.close();
				}
			}
			// advance is reset to zero after each bill, so a bill passed over because nothing
			// remains subtracts nothing.
			balanceAmount = balanceAmount - advance;
			advance = 0.0;
			Log.v("PUSA_INV", "Balance Amount " + balanceAmount);
			billCursor.moveToNext();
		}
		billCursor.close();
	}

	/**
	 * Deletes the row chosen by a confirmed swipe. For an item row it captures the row's value,
	 * tax and discount as the old values and removes the OrderDetail. It then runs
	 * updateLedgerEntries in DELETE mode, which subtracts those amounts and drops any line left at
	 * zero. For a ledger row it moves the Transaction to deletedLines. Either way, rounding and
	 * the total are recomputed afterwards.
	 */
	public void removeRow(int rowPos) {
		if (fromOrderList) {
			Bundle values = ((OrderDetail) orderItems.get(orderRow)).toBundle();
			Bundle oldValues = new Bundle();
			double oldValue = ((OrderDetail) orderItems.get(orderRow)).getValue();
			double oldTaxValue = ((OrderDetail) orderItems.get(txnRow)).getTaxAmt();
			double oldDiscAmt = ((OrderDetail) orderItems.get(txnRow)).getDiscAmt();
			oldValues.putDouble("OLDVALUE", oldValue);
			oldValues.putDouble("OLDTAXVALUE", oldTaxValue);
			oldValues.putDouble("OLDDISCOUNT", oldDiscAmt);
			orderItems.remove(orderRow);
			orderListView.invalidateViews();
			if (orderItems.size() < 0) {
				orderItems.clear();
				txnLines.clear();
			}
			updateLedgerEntries(values, oldValues, "DELETE");
		} else {
			Transaction line = (Transaction) txnLines.get(rowPos);
			String inventoryFlag = line.getInventoryFlag();
			if (inventoryFlag == null)
				inventoryFlag = "";
			// Deleting the discount line resets discountRow and discountPct, which lets the
			// discount button add a new one.
			if (inventoryFlag.equals("D")) {
				discountRow = -1;
				discountPct = 0.0;
			}
			deletedLines.add(line);
			txnLines.remove(rowPos);
			txnListView.invalidateViews();
			txnListView.requestFocus();
		}
		recalcRoundOff();
		refreshTotal();
	}

	/**
	 * Loads a saved voucher when the intent carries a positive tr_docno; otherwise it only sets
	 * the type and title. Rows with tr_srno above zero become ledger lines. The row with tr_srno
	 * zero, which saveVoucher writes as the party line, fills the header fields. The first bills
	 * row supplies credit days, and m_order_detail supplies the item lines.
	 */
	public void loadTransaction(Intent resultIntent) {
		docNo = resultIntent.getIntExtra("tr_docno", 0);
		String docTypeLocal = resultIntent.getStringExtra("tr_doctype");
		repeatTxn = resultIntent.getBooleanExtra("REPEAT", false);

		// A document type in the intent replaces the one set in onCreate, and the voucher type and
		// title follow it.
		if (docTypeLocal != null)
			docType = docTypeLocal;
		if (docType.equals("SA")) {
			voucherType = "SA";
			titleView.setText("Sales");
		} else if (docType.equals("PU")) {
			voucherType = "PU";
			titleView.setText("Purchase");
		}

		txnDetails = new Txn_Details(appContext);
		if (docNo > 0) {
			Cursor cursor = txnDetails.getDocumentEntries(companyCode, year,
					docType, docNo);
			Double netAmount = 0.0;
			if (cursor.moveToFirst()) {
				// Finding rows puts the screen into edit mode; if the number has no rows, both
				// lists are left as they were.
				isNewEntry = false;
				int count = cursor.getCount();
				txnLines.clear();
				Bundle txnBundle = new Bundle();

				for (int j = 0; j < count; j++) {
					if (cursor.getInt(cursor.getColumnIndex("tr_srno")) > 0) {
						long glCode = cursor.getLong(cursor
								.getColumnIndex("tr_glcode"));
						long slCode = cursor.getLong(cursor
								.getColumnIndex("tr_slcode"));
						sysId = cursor.getString(cursor
								.getColumnIndex("tr_sysid"));
						Double drAmount = cursor.getDouble(cursor
								.getColumnIndex("tr_debit"));
						Double crAmount = cursor.getDouble(cursor
								.getColumnIndex("tr_credit"));
						cursor.getString(cursor.getColumnIndex("tr_isnegative"));
						narration = cursor.getString(cursor
								.getColumnIndex("tr_narration"));
						String isInv = cursor.getString(cursor
								.getColumnIndex("tr_isinv"));
						Double rateOfTax = cursor.getDouble(cursor
								.getColumnIndex("tr_rateoftax"));
						if (isInv == null)
							isInv = "";
						if (isInv.equals("D")) {
							discountPct = cursor.getDouble(cursor
									.getColumnIndex("tr_discperc"));
							discountRow = j;
							Log.v("PUSA_INV", "Adapter Disc Row " + discountRow);
						}

						// saveVoucher stores a negative line as a positive amount on the opposite
						// side, flagged negative. Here such an amount is turned back into a
						// negative figure on that side. Example: a purchase line saved as credit
						// 50 loads as credit -50 and debit 0, the same form saveLedgerRow uses for
						// a purchase discount.
						if (docType.equals("PU")) {
							if (crAmount > 0) {
								crAmount = crAmount * -1.0;
								drAmount = 0.0;
							}
						} else if (docType.equals("SA") && drAmount > 0) {
							drAmount = drAmount * -1.0;
							crAmount = 0.0;
						}
						txnBundle.putString("led_name", cursor.getString(cursor
								.getColumnIndex("name")));
						txnBundle.putLong("tr_glcode", glCode);
						txnBundle.putLong("tr_slcode", slCode);
						txnBundle.putDouble("tr_debit", drAmount);
						txnBundle.putDouble("tr_credit", crAmount);
						txnBundle.putString("VOUTYPE", voucherType);
						txnBundle.putString("tr_doctype", cursor.getString(cursor
								.getColumnIndex("tr_doctype")));
						txnBundle.putString("tr_sysid", sysId);
						txnBundle.putString("tr_narration", narration);
						txnBundle.putString("tr_isinv", isInv);
						txnBundle.putDouble("tr_rateoftax", rateOfTax);

						docNoView.setText(String.valueOf(cursor.getInt(cursor
								.getColumnIndex("tr_docno"))));
						txnDateField.setText(cursor.getString(cursor
								.getColumnIndex("tr_docdate")));
						// The ledger's current balance is looked up only for lines without a
						// sub-ledger code; for other lines the previous value of netAmount is
						// formatted again.
						if (slCode <= 0)
							netAmount = txnDetails.getCurrentBalanceOf(glCode);
						balanceText = amountFormat.format(netAmount);
						txnBundle.putString("balance", balanceText);
						Transaction line = new Transaction(txnBundle);
						txnLines.add(line);
					} else {
						sysId = cursor.getString(cursor
								.getColumnIndex("tr_sysid"));
						txnBundle.putString("tr_sysid", sysId);
						ledgerNameField.setText(cursor.getString(cursor
								.getColumnIndex("name")));
						ledgerCodeField.setText(String.valueOf(cursor
								.getLong(cursor.getColumnIndex("tr_glcode"))));
						docNoView.setText(String.valueOf(cursor.getInt(cursor
								.getColumnIndex("tr_docno"))));
						txnDateField.setText(cursor.getString(cursor
								.getColumnIndex("tr_docdate")));
						narrationField.setText(cursor.getString(cursor
								.getColumnIndex("tr_narration")));
						refNo = cursor.getString(cursor
								.getColumnIndex("tr_refno"));
						refNoField.setText(refNo);
						ledgerNameField.setEllipsize(TextUtils.TruncateAt.END);
						refNoField.setEllipsize(TextUtils.TruncateAt.END);
						ledgerNameField.dismissDropDown();
					}
					cursor.moveToNext();
				}

				// Credit days come from the first row getBillsByDocument returns; zero leaves the
				// field blank.
				if (docNo > 0) {
					Cursor billsCursor = billsTable.getBillsByDocument(
							docType, docNo, 0L);
					if (billsCursor.moveToFirst()) {
						creditDays = billsCursor.getInt(billsCursor
								.getColumnIndex("bl_creditperiod"));
						if (creditDays > 0) {
							creditDaysField.setText(String.valueOf(creditDays));
						}
					}
					billsCursor.close();
				}
				orderCursor = orderDetailTable.queryOrderDetails(companyCode,
						year, docType, docNo);

				orderItems.clear();
				Log.v("PUSA_INV",
						"Count of Order item is " + orderCursor.getCount());
				orderCursor.moveToFirst();
				UnitOfMeasure uom = new UnitOfMeasure(appContext);
				Bundle itemBundle = new Bundle();

				// Each order row goes through the shared itemBundle into a new OrderDetail. The
				// item fields (itemCode, qty, itemValue, the ledger codes and the rest) are
				// overwritten on each pass and end up holding the last item's values.
				while (!orderCursor.isAfterLast()) {
					itemCode = orderCursor.getLong(orderCursor
							.getColumnIndex("od_itcode"));
					serialNo = orderCursor.getLong(orderCursor
							.getColumnIndex("od_srno"));
					itemRate = orderCursor.getDouble(orderCursor
							.getColumnIndex("od_itrate"));
					uomCode = orderCursor.getLong(orderCursor
							.getColumnIndex("od_uom"));
					qty = orderCursor.getDouble(orderCursor
							.getColumnIndex("od_qty"));
					itemDesc = orderCursor.getString(orderCursor
							.getColumnIndex("it_desc"));
					itemValue = orderCursor.getDouble(orderCursor
							.getColumnIndex("od_value"));
					ledgerName = orderCursor.getString(orderCursor
							.getColumnIndex("led_name"));
					taxLedgerName = orderCursor.getString(orderCursor
							.getColumnIndex("tax_account"));
					taxPerc = orderCursor.getDouble(orderCursor
							.getColumnIndex("od_taxperc"));
					taxAmount = orderCursor.getDouble(orderCursor
							.getColumnIndex("od_taxamt"));
					discountPerc = orderCursor.getDouble(orderCursor
							.getColumnIndex("od_discperc"));
					discountAmount = orderCursor.getDouble(orderCursor
							.getColumnIndex("od_discamt"));
					salesLedgerCode = orderCursor.getLong(orderCursor
							.getColumnIndex("od_itgl"));
					taxLedgerCode = orderCursor.getLong(orderCursor
							.getColumnIndex("tax_ledgerid"));

					// The unit name is looked up by code because the order rows written by
					// saveVoucher store only od_uom.
					String uomName = uom.getUomName(uomCode);
					itemBundle.putLong("od_itcode", itemCode);
					itemBundle.putLong("od_srno", serialNo);
					itemBundle.putDouble("od_itrate", itemRate);
					itemBundle.putDouble("od_qty", qty);
					itemBundle.putLong("od_uom", uomCode);
					itemBundle.putString("it_desc", itemDesc);
					itemBundle.putString("led_name", ledgerName);
					itemBundle.putString("tax_account", taxLedgerName);
					itemBundle.putDouble("od_taxperc", taxPerc);
					itemBundle.putDouble("od_taxamt", taxAmount);
					itemBundle.putDouble("od_discperc", discountPerc);
					itemBundle.putDouble("od_discamt", discountAmount);
					itemBundle.putLong("od_itgl", salesLedgerCode);
					itemBundle.putLong("od_taxgl", taxLedgerCode);
					itemBundle.putDouble("od_value", itemValue);
					itemBundle.putString("od_sysid", sysId);
					itemBundle.putString("um_name", uomName);

					OrderDetail detail = new OrderDetail(itemBundle);
					orderItems.add(detail);
					orderCursor.moveToNext();
				}
				orderCursor.close();
				orderListView.invalidateViews();
				txnListView.invalidateViews();
				refreshTotal();
			}
			cursor.close();

			// For a copy, the loaded lines stay, but the number, date and sysId are cleared.
			// saveVoucher then allocates a new number instead of overwriting the source document.
			if (repeatTxn) {
				docNo = 0;
				docNoView.setText("0");
				txnDateField.setText("");
				sysId = null;
				ToastUtil.showToast(activity, "Duplicate Transactions",
						Toast.LENGTH_SHORT);
			}

			// When checkDateGesture returns true for this screen, the DateOverlay activity is
			// started over it.
			if (checkDateGesture("PUSA_INV")) {
				Intent rp = new Intent(this, DateOverlay.class);
				startActivity(rp);
			}
		}
	}

	/**
	 * Opens a date picker seeded from the tapped field's dd/MM/yyyy text, or from today when the
	 * field is empty, and limits it to fromDate through toDate. The month is passed minus one
	 * because DatePickerDialog counts months from zero. The maximum is set 23 hours after the
	 * parsed end date. An unparsable bound falls back to the current time, and a failure while
	 * setting the limits is only logged.
	 */
	public void showDatePicker(View v) {
		String dateString = ((TextView) v).getText().toString();
		if (dateString.length() <= 0) {
			java.text.DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
			dateString = dateFormat.format(new Date());
		}

		String[] datePieces = dateString.split("/");
		int year = Integer.valueOf(datePieces[2]);
		int month = Integer.valueOf(datePieces[1]);
		int day = Integer.valueOf(datePieces[0]);
		DatePickerDialog datePicker = new DatePickerDialog(appContext, 0,
				new DatePickedListener(this), year, month - 1, day);
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		Date endDate = new Date();
		try {
			endDate = sdf.parse(toDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(appContext, "Date Parsing Error ",
					android.widget.Toast.LENGTH_SHORT).show();
		}
		Date startDate = new Date();
		try {
			startDate = sdf.parse(fromDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(appContext, "Date Parsing Error ",
					android.widget.Toast.LENGTH_SHORT).show();
		}
		try {
			datePicker.getDatePicker().setMaxDate(
					(endDate.getTime() + (23 * 60 * 60 * 1000)));
			datePicker.getDatePicker().setMinDate(startDate.getTime());
		} catch (Exception x) {
			Log.v("PUSA_INV", "Exception in End Date " + x.toString());
		}

		datePicker.show();
	}

	/**
	 * Builds the item entry dialog and binds its views to the activity's fields (rateField,
	 * qtyField, taxPercField and others), which the recalc methods and applyItemEdit read. In
	 * "OLD" mode it fills the views from orderItems at orderRow and shows the account and tax
	 * ledger balances in the two title views. In "NEW" mode only the account hint is set. Text
	 * watchers recalculate as rate, quantity, discount and tax percent change. The check button
	 * goes through ConfirmNetAmountListener with the same mode.
	 */
	public void showItemDialog(final String mode) {
		Dialog itemDialog = new Dialog(appContext, R.style.Theme_State_ListDialog);
		itemDialog.setCanceledOnTouchOutside(false);

		itemDialog.setContentView(R.layout.item_entry);
		itemDialog.setOnDismissListener(new EntryDismissListener(this, mode));
		TextView grTextView = (TextView) itemDialog
				.findViewById(R.id.grSelectorText);
		grTextView.setText(getTitleText() + " - " + "Product");

		ImageView cancelButton = (ImageView) itemDialog
				.findViewById(R.id.closeButton);
		ImageView okButton = (ImageView) itemDialog.findViewById(R.id.saveButton);

		taxAccountField = (TalmeroAutoCompleteTextView) itemDialog
				.findViewById(R.id.tax_accountField);
		itemField = (TalmeroAutoCompleteTextView) itemDialog
				.findViewById(R.id.itemField);
		costView = (TextView) itemDialog.findViewById(R.id.Row2Value2);
		rateField = (EditText) itemDialog.findViewById(R.id.Row1Value2);
		qtyField = (EditText) itemDialog.findViewById(R.id.Row3Value);
		final TextView taxRateTitle = (TextView) itemDialog
				.findViewById(R.id.taxRateTitle);
		final TextView taxAmtTitle = (TextView) itemDialog
				.findViewById(R.id.taxAmtTitle);
		discountPercField = (EditText) itemDialog
				.findViewById(R.id.discountPercField);
		discountAmountField = (EditText) itemDialog
				.findViewById(R.id.discountAmountField);
		valueField = (EditText) itemDialog.findViewById(R.id.valueField);
		taxPercField = (EditText) itemDialog.findViewById(R.id.taxPercField);
		taxAmountField = (EditText) itemDialog
				.findViewById(R.id.taxAmountField);
		TalmeroAutoCompleteTextView uomField = (TalmeroAutoCompleteTextView) itemDialog
				.findViewById(R.id.uomField);
		TextView netTitle = (TextView) itemDialog
				.findViewById(R.id.netAmountTitle);
		netAmountView = (TextView) itemDialog
				.findViewById(R.id.tv_netValue);
		salesAccountField = (TalmeroAutoCompleteTextView) itemDialog
				.findViewById(R.id.salesAcField);
		if (salesAccountField == null) {
			Log.v("PUSA_INV", "Sales Account is null");
		}
		TextView valueHeader = (TextView) itemDialog
				.findViewById(R.id.valueHeader);
		TextView valueTitle = (TextView) itemDialog
				.findViewById(R.id.valueTitle);
		ImageView checkButton = (ImageView) itemDialog
				.findViewById(R.id.saveButton);
		ImageView cancelButton2 = (ImageView) itemDialog
				.findViewById(R.id.closeButton);
		ImageView addButtonLocal2 = (ImageView) itemDialog
				.findViewById(R.id.discountButton);
		grTextView.setTypeface(typeface);

		itemField.setTypeface(typeface);
		costView.setTypeface(typeface);
		rateField.setTypeface(typeface);
		qtyField.setTypeface(typeface);
		uomField.setTypeface(typeface);
		taxPercField.setTypeface(typeface);
		taxAmountField.setTypeface(typeface);
		discountPercField.setTypeface(typeface);
		discountAmountField.setTypeface(typeface);
		netTitle.setTypeface(typeface);
		netAmountView.setTypeface(typeface);
		valueField.setTypeface(typeface);
		valueTitle.setTypeface(typeface);
		valueHeader.setTypeface(typeface);
		salesAccountField.setTypeface(typeface);
		taxAccountField.setTypeface(typeface);
		taxRateTitle.setTypeface(typeface);
		taxAmtTitle.setTypeface(typeface);
		if (mode.equals("OLD")) {
			Bundle itemDetails = ((OrderDetail) orderItems.get(orderRow))
					.toBundle();
			itemCode = itemDetails.getLong("od_itcode");
			itemDesc = itemDetails.getString("it_desc");
			salesLedgerCode = itemDetails.getLong("od_itgl");
			taxLedgerCode = itemDetails.getLong("od_taxgl");
			ledgerName = itemDetails.getString("led_name");
			taxLedgerName = itemDetails.getString("tax_account");
			qty = itemDetails.getDouble("od_qty");
			itemRate = itemDetails.getDouble("od_itrate");
			itemValue = itemDetails.getDouble("od_value");
			discountPerc = itemDetails.getDouble("od_discperc");
			discountAmount = itemDetails.getDouble("od_discamt");
			taxPerc = itemDetails.getDouble("od_taxperc");
			taxAmount = itemDetails.getDouble("od_taxamt");
			uomName = itemDetails.getString("um_name");
			uomCode = itemDetails.getLong("od_uom");
			itemCostValue = itemMasterTable.getStockById(itemCode);
			salesLedgerBalance = txnDetails.getCurrentBalanceOf(salesLedgerCode);
			taxLedgerBalance = txnDetails.getCurrentBalanceOf(taxLedgerCode);
			// If formatting a balance throws, "0.00" is shown instead.
			String salesBalanceString = "0.00";
			try {
				salesBalanceString = amountFormat.format(salesLedgerBalance);
			} catch (Exception x) {
			}
			String taxBalanceString = "0.00";
			try {
				taxBalanceString = amountFormat.format(taxLedgerBalance);
			} catch (Exception x) {
			}
			salesAccountField.setText(ledgerName);
			taxAccountField.setText(taxLedgerName);
			itemField.setText(itemDesc);
			qtyField.setText(String.valueOf(amountFormat.format(qty)));
			rateField.setText(String.valueOf(amountFormat.format(itemRate)));
			valueField.setText(String.valueOf(amountFormat.format(itemValue)));
			discountPercField.setText(String.valueOf(amountFormat
					.format(discountPerc)));
			discountAmountField.setText(String.valueOf(amountFormat
					.format(discountAmount)));
			taxPercField.setText(String.valueOf(amountFormat.format(taxPerc)));
			taxAmountField
					.setText(String.valueOf(amountFormat.format(taxAmount)));
			uomField.setText(uomName);
			costView.setText(amountFormat.format(itemCostValue));
			// The net shown for an existing item is value plus tax less discount. Example: 1000 +
			// 171 - 50 = 1121.
			double value = itemValue + taxAmount - discountAmount;
			taxRateTitle.setText(salesBalanceString);
			taxAmtTitle.setText(taxBalanceString);
			netAmountView.setText(String.valueOf(amountFormat.format(value)));
			qtyField.setSelection(0, qtyField.getText().length());
			qtyField.requestFocus();
		} else if (docType.equals("SA")) {
			salesAccountField.setHint("Sales Account");
		} else {
			salesAccountField.setHint("Purchase Account");
		}

		ItemMasterFilterCursorAdapter itemCursorAdapter = new ItemMasterFilterCursorAdapter(
				this, itemCursor, docType);
		itemField.setDropDownBackgroundDrawable(appContext.getResources()
				.getDrawable(R.drawable.back_ground));
		// Item suggestions appear after one typed character, in a dropdown half the screen wide
		// anchored to the tax percent field.
		itemField.setThreshold(1);
		itemField.setAdapter(itemCursorAdapter);
		if (taxPercField != null)
			itemField.setDropDownAnchor(taxPercField.getId());
		itemField.setDropDownWidth(screenWidth / 2);
		itemField.setOnItemClickListener(new ItemSelectedListener(this,
				itemCursorAdapter));
		qtyWatcher = new InvRecalcWatcher(this);
		qtyField.addTextChangedListener(qtyWatcher);
		rateWatcher = new InvRecalcStringWatcher(this);
		rateField.addTextChangedListener(rateWatcher);
		discountPercWatcher = new InvPartialRecalcWatcher(this);
		FilteredUserNameCursorAdapter uomCursorAdapter = new FilteredUserNameCursorAdapter(
				this, null, "ALL");
		uomField.setDropDownBackgroundDrawable(appContext.getResources()
				.getDrawable(R.drawable.back_ground));
		uomField.setDropDownWidth(screenWidth / 2);
		if (salesAccountField != null) {
			uomField.setDropDownAnchor(salesAccountField.getId());
		}
		uomField.setAdapter(uomCursorAdapter);
		uomField.setThreshold(1);
		uomField.setOnItemClickListener(new UnitSelectListener(this,
				uomCursorAdapter));

		discountPercField.addTextChangedListener(discountPercWatcher);
		taxPercWatcher = new TaxPercWatcher(this);

		LedgerNameCursorAdapter ledgerCursorAdapter = new LedgerNameCursorAdapter(
				this, null);
		salesAccountField.setDropDownWidth(screenWidth / 2);
		if (salesAccountField != null) {
			taxAccountField.setDropDownAnchor(salesAccountField.getId());
		}
		salesAccountField.setDropDownBackgroundDrawable(appContext
				.getResources().getDrawable(R.drawable.back_ground));
		salesAccountField.setThreshold(1);
		salesAccountField.setAdapter(ledgerCursorAdapter);
		salesAccountField
				.setOnItemClickListener(new TextEndSelectListener(this));
		accountWatcher = new AccountFieldWatcher(this);

		LedgerNameCursorAdapter taxCursorAdapter = new LedgerNameCursorAdapter(
				this, null);
		taxAccountField.setDropDownWidth(screenWidth / 2);
		if (salesAccountField != null) {
			taxAccountField.setDropDownAnchor(salesAccountField.getId());
		}
		taxAccountField.setDropDownBackgroundDrawable(appContext
				.getResources().getDrawable(R.drawable.back_ground));
		taxAccountField.setThreshold(1);
		taxAccountField.setAdapter(taxCursorAdapter);
		taxAccountField
				.setOnItemClickListener(new TaxAccountSelectListener(this));
		accountWatcher = new TaxAccountNameWatcher(this);
		taxAccountField.addTextChangedListener(accountWatcher);
		taxAccountField.setOnClickListener(new AccountDropDownClickListener(
				this));
		taxAccountField.setOnFocusChangeListener(new AccountDropDownFocusListener(
				this));
		taxPercField.addTextChangedListener(taxPercWatcher);
		taxPercField.setOnFocusChangeListener(new TaxRateFocusListener(this));

		addButtonLocal2.setOnClickListener(new OpenItemMasterListener(this));
		cancelButton2.setOnClickListener(new InvItemDialogCancelListener(this,
				itemDialog));
		checkButton.setOnClickListener(new ConfirmNetAmountListener(this,
				itemDialog, mode));
		itemDialog.show();
	}

	/**
	 * Fills in the tax account only when no tax ledger is set yet. It takes the reserved ledger
	 * named for the voucher type and rate, or creates one under "Duties & Taxes" through
	 * findOrCreateLedger. Example: a sale at 18 percent looks for "OUTPUT TAX @ 18.0%", since a
	 * double prints with its decimal, and a purchase looks for "INPUT TAX @ 18.0%". The tax
	 * account field is set in either case.
	 */
	public void setTaxAccount(String vouType, double taxpercent) {
		if (taxLedgerCode == 0) {
			if (vouType.equals("PU")) {
				taxLabel = "INPUT TAX ";
			} else if (vouType.equals("SA")) {
				taxLabel = "OUTPUT TAX ";
			}

			// These labels, which include the rate, replace the ones set just above, and only they
			// reach the lookup.
			if (vouType.equals("SA")) {
				taxLabel = "OUTPUT TAX" + " @ " + taxpercent + "%";
			} else if (vouType.equals("PU")) {
				taxLabel = "INPUT TAX" + " @" + " " + taxpercent + "%";
			}
			Cursor cursorAccount = ledgerLookup.getLedgerByReservedName(taxLabel);
			if (cursorAccount.moveToFirst()) {
				taxLedgerCode = cursorAccount.getLong(cursorAccount
						.getColumnIndex("_id"));
				taxLedgerName = cursorAccount.getString(cursorAccount
						.getColumnIndex("led_name"));
			} else {
				taxLedgerCode = ledgerLookup.findOrCreateLedger(taxLabel,
						"Duties & Taxes", vouType, Double.valueOf(taxpercent));
				taxLedgerName = taxLabel;
			}
			if (cursorAccount != null)
				cursorAccount.close();
		}
		taxAccountField.setText(taxLedgerName);
	}

	/**
	 * Opens the ledger entry dialog for a new line or for the line at txnRow. Existing lines
	 * flagged "Y" (posted from items) and the ROUNDED OFF line are refused with a toast. A "D"
	 * line reopens in discount mode, and an "A" line keeps its adjustment flag. The from value
	 * picks the layout: ENTRY hides the discount views and marks the line as an adjustment,
	 * EXPENSE hides the calculator icon, and DISCOUNT shows the items total and percent field.
	 */
	public void showLedgerDialog(String mode, String from) {
		isAdjustment = false;
		if (from == null) {
			from = "";
		}
		entryKind = from;
		TextView headingView;

		if (mode.equals("OLD")) {
			String entryType = ((Transaction) txnLines.get(txnRow))
					.getInventoryFlag();
			if (entryType.equals("Y")) {
				ToastUtil.showToast(activity,
						"System generated entry cannot be modified",
						android.widget.Toast.LENGTH_SHORT);
				return;
			}
			if (entryType.equals("A")) {
				isAdjustment = true;
			} else if (entryType.equals("D")) {
				from = "DISCOUNT";
				entryKind = "DISCOUNT";
			}
			// The rounding line is flagged "X", not "Y", so it passes the check above and is
			// caught here by its ledger name.
			if (((Transaction) txnLines.get(txnRow)).toBundle()
					.getString("led_name").equals("ROUNDED OFF")) {
				ToastUtil.showToast(activity,
						"Rounding off entry cannot be modified",
						android.widget.Toast.LENGTH_SHORT);
				return;
			}
		}

		entryDialog = new Dialog(appContext, R.style.Theme_State_ListDialog);
		entryDialog.setCanceledOnTouchOutside(false);
		entryDialog.setContentView(R.layout.new_entry_dialog);

		headingView = (TextView) entryDialog.findViewById(R.id.grSelectorText);
		TableRow discRow = (TableRow) entryDialog
				.findViewById(R.id.discountRow);
		discRow.setVisibility(View.GONE);
		TextView itemsTotalView = (TextView) entryDialog
				.findViewById(R.id.itemsTotalView);
		((TextView) entryDialog.findViewById(R.id.discPercTitle))
				.setTypeface(typeface);
		itemsTotalView.setTypeface(typeface);
		TableRow discValue = (TableRow) entryDialog
				.findViewById(R.id.discountAmountRow);

		EditText discPercField = (EditText) entryDialog
				.findViewById(R.id.discountPercField);
		discValue.setVisibility(View.GONE);
		discPercField.setVisibility(View.GONE);
		discountIcon = (ImageView) entryDialog.findViewById(R.id.discountIcon);
		discountIcon.setVisibility(View.VISIBLE);
		ledgerAcField = (TalmeroAutoCompleteTextView) entryDialog
				.findViewById(R.id.ledgerAcField);
		amountField = (EditText) entryDialog.findViewById(R.id.amountField);
		entryNarrationField = (EditText) entryDialog
				.findViewById(R.id.entryNarrationField);
		referenceField = (EditText) entryDialog
				.findViewById(R.id.refNoFieldEntry);
		balanceView = (TextView) entryDialog.findViewById(R.id.balanceView);
		AmountWatcher amountWatcher = new AmountWatcher(this);

		if (from.equals("ENTRY")) {
			headingView.setText(getTitleText());
			discValue.setVisibility(View.GONE);
			discPercField.setVisibility(View.GONE);
			isAdjustment = true;
		} else if (from.equals("EXPENSE")) {
			discountIcon.setVisibility(View.GONE);
			headingView.setText(getTitleText() + " - Expense");
			discValue.setVisibility(View.GONE);
			discPercField.setVisibility(View.GONE);
		} else if (from.equals("DISCOUNT")) {
			discountIcon.setVisibility(View.GONE);
			discRow.setVisibility(View.VISIBLE);
			headingView.setText(getTitleText() + " - Discount");
			discValue.setVisibility(View.VISIBLE);
			discPercField.setVisibility(View.VISIBLE);
			// The discount base is the item total including tax less item discounts, taken from
			// sumItemTotals.
			itemsTotal = sumItemTotals();
			itemsTotalView.setText(amountFormat.format(itemsTotal));
			if (discountPct > 0)
				discPercField.setText(String.valueOf(discountPct));
			discPercField.addTextChangedListener(amountWatcher);
		}

		ledgerAcField.setTypeface(typeface);
		amountField.setTypeface(typeface);
		entryNarrationField.setTypeface(typeface);
		referenceField.setTypeface(typeface);
		discPercField.setTypeface(typeface);
		balanceView.setTypeface(typeface);
		headingView.setTypeface(typeface);

		AppUtils.hideKeyboard(entryDialog);

		ledgerAcField.setThreshold(1);

		ImageView anchor = (ImageView) entryDialog
				.findViewById(R.id.saveButton);
		ImageView cancelButton = (ImageView) entryDialog
				.findViewById(R.id.closeButton);
		ImageView deleteButton = (ImageView) entryDialog
				.findViewById(R.id.deleteButton);
		ImageView clearButton = (ImageView) entryDialog
				.findViewById(R.id.new_clear_button);
		ImageView notepadButton = (ImageView) entryDialog
				.findViewById(R.id.showLedgerList);

		LedgerNameCursorAdapter ledgerCursorAdapter = new LedgerNameCursorAdapter(
				this, null);
		ledgerAcField.setDropDownBackgroundDrawable(appContext.getResources()
				.getDrawable(R.drawable.back_ground));
		ledgerAcField.setAdapter(ledgerCursorAdapter);
		ledgerAcField.requestFocus();
		ledgerAcField.setDropDownAnchor(anchor.getId());
		ledgerAcField.setDropDownWidth(screenWidth / 2);
		if (mode.equals("OLD")) {
			String ledName = (((Transaction) txnLines.get(txnRow))
					.getLedgerName());
			String strAmount;
			// For an existing line the amount is read from the side saveLedgerRow wrote: a
			// purchase line from debit, a purchase discount from credit, a sale line from credit
			// and a sale discount from debit.
			if (txnType.equals("PU")) {
				if (from.equals("DISCOUNT")) {
					enteredAmount = ((Transaction) txnLines.get(txnRow))
							.getCredit();
					strAmount = ((Transaction) txnLines.get(txnRow)).getCreditText();
				} else {
					enteredAmount = ((Transaction) txnLines.get(txnRow)).getDebit();
					strAmount = ((Transaction) txnLines.get(txnRow)).getDebitText();
				}
			} else if (txnType.equals("SA")) {
				if (from.equals("DISCOUNT")) {
					enteredAmount = ((Transaction) txnLines.get(txnRow)).getDebit();
					strAmount = ((Transaction) txnLines.get(txnRow)).getDebitText();
				} else {
					enteredAmount = ((Transaction) txnLines.get(txnRow))
							.getCredit();
					strAmount = ((Transaction) txnLines.get(txnRow)).getCreditText();
				}
			} else {
				strAmount = "0.00";
			}
			// amountFormat prints negatives in parentheses, for example (113.00), so the
			// parentheses are stripped and the field shows the size of the amount; for discount
			// lines saveLedgerRow puts the sign back.
			if (strAmount.contains("(")) {
				strAmount = strAmount.replace("(", "").replace(")", "");
			}
			Bundle values = ((Transaction) txnLines.get(txnRow)).toSummaryBundle();
			glCode = values.getLong("tr_glcode");
			slCode = values.getLong("tr_slcode");
			balanceText = values.getString("balance");
			String isInv = values.getString("tr_isinv");
			narration = ((Transaction) txnLines.get(txnRow)).getNarration();
			ledgerAcField.setText(ledName);
			amountField.setText(strAmount);
			balanceView.setText(balanceText);
			entryNarrationField.setText(narration);
			if (isInv.equals("Y")) {
				amountField.setFocusable(false);
				amountField.setFocusableInTouchMode(false);
			} else {
				amountField.setFocusable(false);
				amountField.setFocusableInTouchMode(false);
			}
			amountField.requestFocus();
			amountField.requestFocusFromTouch();
		}
		WindowManager.LayoutParams wmlp = entryDialog.getWindow()
				.getAttributes();
		entryDialog.show();
		wmlp.gravity = Gravity.BOTTOM;

		AppUtils.setKeyboardAlwaysVisible(entryDialog);
		codeWatcher = new CodeSearchWatcher(this);
		ledgerAcField.addTextChangedListener(codeWatcher);

		ledgerAcField.setOnItemClickListener(new LedgerItemClickListener(this,
				ledgerCursorAdapter, discPercField));
		discountIcon.setOnClickListener(new OpenCalculatorListener(this));

		// Save, clear, delete, cancel and the ledger list button are each handled by a listener
		// class that receives this activity and the dialog mode where it needs it.
		anchor.setOnClickListener(new DeleteConfirmListener(this, mode));
		clearButton.setOnClickListener(new ConfirmClearListener(this, mode));
		deleteButton.setOnClickListener(new ConfirmOldEntryListener(this, mode));
		cancelButton.setOnClickListener(new CancelConfirmListener(this, mode));
		notepadButton.setOnClickListener(new OpenLedgerListener(this));

		entryDialog.setOnDismissListener(new KeyboardDismissListener(this));
	}

	/**
	 * Validates the item dialog and writes its values into orderItems at orderRow, then posts the
	 * change with updateLedgerEntries. It returns 1 and sets saved on success, or returns -1 after
	 * focusing the first field that fails. Rate and quantity are parsed with grouping commas
	 * removed, and any unparsable number becomes 0. itemValue, taxAmount and discountAmount are
	 * not parsed here; they keep whatever values the fields hold.
	 */
	public long applyItemEdit(String mode) {
		// The bundle is taken before orderItems is overwritten below, so it still carries the
		// item's previous account and tax ledgers for the removal passes.
		Bundle itemDetails = ((OrderDetail) orderItems.get(orderRow))
				.toBundle();
		Bundle oldValues = new Bundle();
		try {
			itemRate = Double
					.valueOf(rateField.getText().toString().replace(",", ""));
		} catch (Exception x) {
			itemRate = 0;
		}
		try {
			qty = Double.valueOf(qtyField.getText().toString().replace(",", ""));
		} catch (Exception x) {
			qty = 0;
		}
		try {
			taxPerc = Double.valueOf(taxPercField.getText().toString());
		} catch (Exception x) {
			taxPerc = 0;
		}
		try {
			discountPerc = Double.valueOf(discountPercField.getText()
					.toString());
		} catch (Exception x) {
			discountPerc = 0;
		}

		Boolean lookupTax = false;
		// A positive tax with no tax ledger chosen gets a ledger named from the rate, found or
		// created under "Duties & Taxes". That name is then stored as the item's tax account.
		if (taxAmount > 0 && taxLedgerCode <= 0) {
			if (docType.equals("SA")) {
				taxLabel = "OUTPUT TAX" + " @ " + taxPerc + "%";
			} else if (docType.equals("PU")) {
				taxLabel = "INPUT TAX" + " @" + " " + taxPerc + "%";
			}
			taxLedgerCode = ledgerLookup.findOrCreateLedger(taxLabel,
					"Duties & Taxes", docType, Double.valueOf(taxPerc));
			Log.v("PUSA_INV", "TAx Amt is " + taxAmount
					+ " And Tax Account " + taxLedgerCode
					+ " and Tax Search " + taxLabel);
			lookupTax = true;
		}
		// The checks run in this order and stop at the first failure: an account for a valued
		// item, an item for a positive quantity, a rate for a positive quantity, and a quantity
		// for a positive rate. An item with zero rate and zero quantity passes.
		if (itemValue > 0 && salesLedgerCode <= 0) {
			if (docType.equals("SA")) {
				ToastUtil.showToast(activity, "Please Enter Sales Account",
						Toast.LENGTH_SHORT);
			} else {
				ToastUtil.showToast(activity, "Please Enter Purchase Account",
						Toast.LENGTH_SHORT);
			}
			salesAccountField.requestFocus();
			return -1;
		} else if (qty > 0 && itemCode <= 0) {
			ToastUtil.showToast(activity, "Please Enter Item", Toast.LENGTH_SHORT);
			itemField.requestFocus();
			return -1;
		} else if (qty > 0 && itemRate <= 0.0) {
			ToastUtil.showToast(activity, "Please Enter Rate", Toast.LENGTH_SHORT);
			rateField.requestFocus();
			return -1;
		} else if (itemRate > 0 && qty <= 0.0) {
			ToastUtil.showToast(activity, "Please Enter Quantity",
					Toast.LENGTH_SHORT);
			qtyField.requestFocus();
			return -1;
		}
		itemDesc = itemField.getText().toString();
		ledgerName = salesAccountField.getText().toString();
		if (lookupTax) {
			taxLedgerName = taxLabel;
		} else {
			taxLedgerName = taxAccountField.getText().toString();
		}
		// Old amounts are captured only for an edit; for a new row the empty bundle makes
		// updateLedgerEntries subtract nothing.
		if (mode.equals("OLD")) {
			double oldValue = ((OrderDetail) orderItems.get(orderRow)).getValue();
			double oldTaxValue = ((OrderDetail) orderItems.get(txnRow)).getTaxAmt();
			double oldDiscAmt = ((OrderDetail) orderItems.get(txnRow)).getDiscAmt();
			oldValues.putDouble("OLDVALUE", oldValue);
			oldValues.putDouble("OLDTAXVALUE", oldTaxValue);
			oldValues.putDouble("OLDDISCOUNT", oldDiscAmt);
		}
		Bundle orderBundle = new Bundle();

		orderBundle.putLong("od_srno", serialNo);
		orderBundle.putDouble("od_itrate", itemRate);
		orderBundle.putDouble("od_qty", qty);
		orderBundle.putLong("od_uom", uomCode);
		orderBundle.putString("um_name", uomName);
		orderBundle.putDouble("od_value", itemValue);
		orderBundle.putLong("od_itcode", itemCode);
		orderBundle.putString("it_desc", itemDesc);
		orderBundle.putLong("od_itgl", salesLedgerCode);
		orderBundle.putString("led_name", ledgerName);
		orderBundle.putLong("od_taxgl", taxLedgerCode);
		orderBundle.putString("tax_account", taxLedgerName);
		orderBundle.putDouble("od_taxperc", taxPerc);
		orderBundle.putDouble("od_taxamt", taxAmount);
		orderBundle.putDouble("od_discperc", discountPerc);
		orderBundle.putDouble("od_discamt", discountAmount);
		orderBundle.putDouble("od_value", itemValue);
		OrderDetail orderDetail = new OrderDetail(orderBundle);
		orderItems.set(orderRow, orderDetail);

		if (updateLedgerEntries(itemDetails, oldValues, mode) < 1) {
			saved = false;
			return -1;
		} else {
			saved = true;
			return 1;
		}
	}

	public void showConfirm() {
		confirmDialog = new ConfirmDialog(appContext);
		confirmDialog.show(getFragmentManager(), "ConfirmDialog");
	}

	public void onRowTouched(View row) {
	}

	/**
	 * Validates and writes the whole voucher, returning 1 after resetting the screen or -1 after a
	 * toast. A new voucher gets the next number after getMaxDocNo. An existing one has its
	 * txn_details, m_order_detail and m_bills rows for that number deleted first and is then
	 * written again in full. Ledger lines get serials from 1, and the party line gets serial 0
	 * with the voucher total on the opposite side. Items are renumbered from 1, and one bills row
	 * records the total and its due date.
	 */
	public int saveVoucher() {
		if (netTotalView != null) {
			String netText = netTotalView.getText().toString().replace(",", "")
					.replace("-", "");
			// amountFormat prints a negative total in parentheses, so a parenthesis in the text
			// means the total is below zero. Commas and minus signs are stripped before parsing.
			if (netText.contains("(")) {
				ToastUtil.showToast(activity, "Net Total cannot be less than 0",
						Toast.LENGTH_SHORT);
				return -1;
			}
			Double netTotal;
			try {
				netTotal = Double.valueOf(netText);
			} catch (Exception x) {
				netTotal = 0.0;
			}
			if (netTotal < 0.0) {
				ToastUtil.showToast(activity, "Net Total cannot be less than 0",
						Toast.LENGTH_SHORT);
				return -1;
			}
		}
		Double total = 0.0;
		MAccountsDbHelper accountsDbHelper = MAccountsDbHelper
				.getInstance(appContext);
		SQLiteDatabase database = accountsDbHelper.getWritableDatabase();
		// The number comes from the document number field, so a loaded voucher is overwritten, and
		// an empty field means a new voucher.
		if (docNoView.getText().toString().length() > 0) {
			docNo = Integer.valueOf(docNoView.getText().toString());
		} else {
			docNo = 0;
		}
		String partyCodeText = ledgerCodeField.getText().toString();
		refNo = refNoField.getText().toString();
		if (partyCodeText.length() <= 0) {
			ToastUtil.showToast(activity, "Please Enter Vendor/Customer",
					Toast.LENGTH_SHORT);
			ledgerNameField.requestFocus();
			return -1;
		}
		Log.v("PUSA_INV", "IN SAVE company " + companyCode + " AND Year " + year);
		String date = txnDateField.getText().toString();
		if (date.length() <= 0) {
			ToastUtil.showToast(activity, "Please Enter Date", Toast.LENGTH_SHORT);
			txnDateField.requestFocus();
			return -1;
		}
		try {
			new SimpleDateFormat("dd/MM/yyyy").parse(date);
		} catch (ParseException e) {
			ToastUtil.showToast(activity, "Please Enter Date", Toast.LENGTH_SHORT);
			txnDateField.requestFocus();
			return -1;
		}
		txnDetails = new Txn_Details(appContext);
		String narrationText = narrationField.getText().toString();
		Double amount = 0.0;
		if (txnLines.size() <= 0) {
			ToastUtil.showToast(activity, "No Entries to Save", Toast.LENGTH_SHORT);
			return -1;
		}
		// Each line with a non-zero amount must have an account. The amount is taken from the main
		// side (debit for purchases, credit for sales), or from the other side when that is zero.
		// A blank row left at zero passes.
		for (int i = 0; i < txnLines.size(); i++) {
			Transaction line = (Transaction) txnLines.get(i);
			Bundle lineBundle = line.toSummaryBundle();
			String glText = String.valueOf(lineBundle.getLong("tr_glcode"));
			String slText = String.valueOf(lineBundle.getLong("tr_slcode"));
			String amountText = "0.00";
			if (txnType.equals("PU")) {
				amountText = line.getDebitText();
			} else if (txnType.equals("SA")) {
				amountText = line.getCreditText();
			}
			amount = AppUtils.parseAmount(amountText).doubleValue();
			if (amount.doubleValue() == 0.0) {
				if (txnType.equals("PU")) {
					amountText = line.getCreditText();
				} else if (txnType.equals("SA")) {
					amountText = line.getDebitText();
				}
				amount = AppUtils.parseAmount(amountText).doubleValue();
			}
			int lineGlCode = Integer.valueOf(glText);
			Integer.valueOf(slText).intValue();
			Log.v("PUSA_INV", "GL CODE in save " + lineGlCode);
			if (lineGlCode <= 0 && amount > 0.0) {
				ToastUtil.showToast(activity, "Kindly Input Account Details "
						+ amount, Toast.LENGTH_SHORT);
				txnListView.setSelection(i);
				TextView amountView = (TextView) findViewById(R.id.amountText);
				txnListView.requestFocusFromTouch();
				amountView.requestFocusFromTouch();
				return -1;
			}
		}
		if (repeatTxn) {
			docNo = 0;
			refNo = "";
			refNoField.setText("");
			sysId = null;
			repeatTxn = false;
		}
		if (docNo <= 0) {
			docNo = txnDetails.getMaxDocNo(companyCode, year, docType);
			docNo++;
		} else {
			database.delete("txn_details", "(tr_cocode='" + companyCode
					+ "' AND tr_coyear='" + year + "' AND tr_doctype ='"
					+ docType + "' AND tr_docno= '" + docNo + "')", null);
			database.delete("m_order_detail", "(od_cocode='" + companyCode
					+ "' AND od_coyear='" + year + "' AND od_doctype ='"
					+ docType + "' AND od_docno= '" + docNo + "')", null);
			database.delete("m_bills", "(bl_cocode='" + companyCode
					+ "' AND bl_coyear='" + year + "' AND bl_doctype= '"
					+ docType + "'  AND bl_docno =" + docNo + ")", null);
		}
		if (refNo == null) {
			refNo = "";
		}
		// An empty reference defaults to the document number, and the reference is also the bill
		// name stored in m_bills.
		if (refNo.trim().equals("")) {
			refNo = String.valueOf(docNo);
		}
		ContentValues values = new ContentValues();
		int srNo = 0;
		String byText = null;
		for (int i = 0; i < txnLines.size(); i++) {
			srNo++;
			Transaction line = (Transaction) txnLines.get(i);
			Bundle lineBundle = line.toSummaryBundle();
			String glText = String.valueOf(lineBundle.getLong("tr_glcode"));
			String slText = String.valueOf(lineBundle.getLong("tr_slcode"));
			String lineNarration = line.getNarration();
			String invFlag = line.getInventoryFlag();
			String negFlag = line.getNegativeFlag();
			double rateOfTax = line.getTaxRate();
			String rateText = "0.00";
			try {
				rateText = amountFormat.format(rateOfTax);
			} catch (Exception x) {
			}
			// If the main side is zero, the other side's amount is used and the line is flagged
			// negative. A flagged amount is held negative, so its size is subtracted from the total
			// and stored. Example: credits of 1000 and 180 plus a line whose debit holds -50 give
			// 1130.
			if (txnType.equals("PU")) {
				amount = AppUtils.parseAmount(line.getDebitText()).doubleValue();
				if (amount.doubleValue() == 0.0) {
					amount = AppUtils.parseAmount(line.getCreditText())
							.doubleValue();
					negFlag = "Y";
				}
			} else if (txnType.equals("SA")) {
				String creditText = line.getCreditText();
				Log.v("PUSA_INV", "Amount outside " + amount);
				amount = AppUtils.parseAmount(creditText).doubleValue();
				if (amount.doubleValue() == 0.0) {
					amount = AppUtils.parseAmount(line.getDebitText())
							.doubleValue();
					Log.v("PUSA_INV", "Amount " + amount);
					negFlag = "Y";
				}
			}
			database = accountsDbHelper.getWritableDatabase();
			int lineGlCode = Integer.valueOf(glText);
			int lineSlCode = Integer.valueOf(slText);
			if (negFlag.equals("Y")) {
				amount = Math.abs(amount);
				total = total - amount;
			} else {
				total = total + amount;
			}
			// A voucher without a sysId gets one built from its type and number, for example
			// "SA/12". Each row written below carries it, and deleteVoucher removes bills by this
			// value.
			if (sysId == null || sysId.isEmpty()) {
				sysId = docType + "/" + docNo;
			}
			if (docType.equals("SA")) {
				byText = "By Sales " + docNo;
			} else if (docType.equals("PU")) {
				byText = "By Purchase " + docNo;
			}
			values.put("tr_cocode", companyCode);
			values.put("tr_coyear", year);
			values.put("tr_docdate", date);
			values.put("tr_doctype", docType);
			values.put("tr_docno", docNo);
			values.put("tr_srno", srNo);
			values.put("tr_glcode", lineGlCode);
			values.put("tr_slcode", lineSlCode);
			values.put("tr_sysid", sysId);
			values.put("tr_isnegative", negFlag);
			values.put("tr_isinv", invFlag);
			values.put("tr_rateoftax", rateText);
			values.put("tr_refno", refNo);
			// The discount line also stores discountPct, so loadTransaction can restore it from
			// tr_discperc.
			if (invFlag.equals("D")) {
				values.put("tr_discperc", discountPct);
			}
			// A negative-flagged line is written with its positive size on the opposite side,
			// which loadTransaction turns back into a negative figure.
			if (txnType.equals("PU")) {
				if (negFlag.equals("Y")) {
					values.put("tr_credit", amount);
					values.put("tr_debit", 0);
				} else {
					values.put("tr_debit", amount);
					values.put("tr_credit", 0);
				}
			} else if (txnType.equals("SA")) {
				if (negFlag.equals("Y")) {
					values.put("tr_debit", amount);
					values.put("tr_credit", 0);
				} else {
					values.put("tr_credit", amount);
					values.put("tr_debit", 0);
				}
			}
			// Lines posted from items ("Y") get the generated By Sales or By Purchase narration;
			// other lines keep their own.
			if (invFlag.equals("Y")) {
				values.put("tr_narration", byText);
			} else {
				values.put("tr_narration", lineNarration);
			}
			values.put("tr_bankcash", partyCodeText);
			// Lines that come out at zero are not written, but they still use up a serial number.
			if (amount.doubleValue() != 0.0) {
				try {
					database.insert("txn_details", null, values);
				} catch (SQLException e) {
					Log.v("PUSA_INV", "SQL Exception in CV Details " + e.toString());
				}
			}
		}
		// Party line carries the voucher total
		ContentValues partyValues = new ContentValues();
		// The total is rounded half-up to two places before it goes on the party line and the
		// bill. Example: 1120.995 becomes 1121.0.
		String totalText = String.valueOf(BigDecimal.valueOf(total.doubleValue())
				.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
		partyValues.put("tr_cocode", companyCode);
		partyValues.put("tr_coyear", year);
		partyValues.put("tr_docdate", date);
		partyValues.put("tr_doctype", docType);
		partyValues.put("tr_docno", docNo);
		partyValues.put("tr_srno", 0);
		partyValues.put("tr_glcode", partyCodeText);
		partyValues.put("tr_slcode", 0);
		partyValues.put("tr_sysid", sysId);
		partyValues.put("tr_refno", refNo);
		partyValues.put("tr_isnegative", "N");
		partyValues.put("tr_isinv", "N");
		partyValues.put("tr_narration", byText);
		// The party line takes the side opposite the other lines: credit on a purchase, debit on a
		// sale.
		if (txnType.equals("PU")) {
			partyValues.put("tr_debit", 0);
			partyValues.put("tr_credit", totalText);
		} else if (txnType.equals("SA")) {
			partyValues.put("tr_credit", 0);
			partyValues.put("tr_debit", totalText);
		}
		partyValues.put("tr_narration", narrationText);
		try {
			database.insert("txn_details", null, partyValues);
		} catch (SQLException e) {
			Log.v("PUSA_INV", "SQL Exception in CV Details " + e.toString());
		} finally {
			Log.v("PUSA_INV", "In Finally of SaveEntry ");
		}
		int itemSrNo = 0;
		// Items are written with new serials from 1. Each item's tax and account ledgers are
		// passed to updateItemLedgers, with its tax rate and its item rate respectively.
		for (int i = 0; i < orderItems.size(); i++) {
			Bundle itemBundle = ((OrderDetail) orderItems.get(i)).toBundle();
			long itCode = itemBundle.getLong("od_itcode");
			double rate = itemBundle.getDouble("od_itrate");
			double itemQty = itemBundle.getDouble("od_qty");
			long itemGl = itemBundle.getLong("od_itgl");
			double discPerc = itemBundle.getDouble("od_discperc");
			double discAmt = itemBundle.getDouble("od_discamt");
			long taxId = itemBundle.getLong("od_taxid");
			long taxGl = itemBundle.getLong("od_taxgl");
			double itemTaxPerc = itemBundle.getDouble("od_taxperc");
			double itemTaxAmt = itemBundle.getDouble("od_taxamt");
			double value = itemBundle.getDouble("od_value");
			long uom = itemBundle.getLong("od_uom");
			itemSrNo++;
			ContentValues itemValues = new ContentValues();
			itemValues.put("od_cocode", companyCode);
			itemValues.put("od_coyear", year);
			itemValues.put("od_doctype", docType);
			itemValues.put("od_docno", docNo);
			itemValues.put("od_srno", itemSrNo);
			itemValues.put("od_itcode", itCode);
			itemValues.put("od_itrate", rate);
			itemValues.put("od_qty", itemQty);
			itemValues.put("od_billedqty", itemQty);
			itemValues.put("od_itgl", itemGl);
			itemValues.put("od_discperc", discPerc);
			itemValues.put("od_discamt", discAmt);
			itemValues.put("od_taxid", taxId);
			itemValues.put("od_taxgl", taxGl);
			itemValues.put("od_taxperc", itemTaxPerc);
			itemValues.put("od_taxamt", itemTaxAmt);
			itemValues.put("od_value", value);
			itemValues.put("od_uom", uom);
			itemValues.put("od_sysid", sysId);
			database.insert("m_order_detail", null, itemValues);
			ArrayList list = new ArrayList();
			list.add(Long.valueOf(itCode));
			itemMasterTable.updateItemLedgers(list, taxGl, docType, "TAX",
					itemTaxPerc);
			itemMasterTable.updateItemLedgers(list, itemGl, docType,
					"ACCOUNT", rate);
		}
		Double totalAmount;
		try {
			totalAmount = Double.valueOf(totalText);
		} catch (Exception e) {
			totalAmount = 0.0;
			Log.v("PUSA_INV", "Exception in Total in PUSA INV " + e.toString());
		}
		// A sale's bill amount is stored negative and a purchase's positive. Example: a sale
		// totalling 1121.0 gives a bill of -1121.0.
		Double billAmount = docType.equals("SA") ? Double.valueOf(totalAmount
				.doubleValue() * -1.0) : totalAmount;
		try {
			creditDays = Integer.parseInt(creditDaysField.getText().toString()
					.trim());
		} catch (Exception e) {
			creditDays = 0;
		}
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		Date billDate = null;
		try {
			billDate = format.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The due date is the bill date plus the credit days, with Calendar rolling over month and
		// year ends. Blank or unparsable credit days count as 0, so the due date then equals the
		// bill date.
		calendar.setTime(billDate);
		calendar.add(Calendar.DAY_OF_MONTH, creditDays);
		Date due = calendar.getTime();
		try {
			dueDate = format.format(due);
		} catch (Exception e) {
			dueDate = date;
		}
		ContentValues billValues = new ContentValues();
		billValues.put("bl_cocode", companyCode);
		billValues.put("bl_coyear", year);
		billValues.put("bl_doctype", docType);
		billValues.put("bl_docno", docNo);
		billValues.put("bl_srno", 0);
		billValues.put("bl_glcode", partyCodeText);
		billValues.put("bl_date", date);
		billValues.put("bl_name", refNo);
		billValues.put("bl_isadvance", "N");
		billValues.put("bl_type", txnType);
		billValues.put("bl_amount", billAmount);
		billValues.put("bl_isOpening", "N");
		billValues.put("bl_sysid", sysId);
		billValues.put("bl_duedate", dueDate);
		billValues.put("bl_creditperiod", creditDays);
		database.insert("m_bills", null, billValues);
		resetScreen();
		return 1;
	}

	/**
	 * Stores the ledger dialog's entry in txnLines at txnRow, returning 1, or -1 after flagging a
	 * missing account, an unparsable amount or a zero amount. In NEW mode a blank row is appended
	 * first so txnRow points at it; in OLD mode the line at txnRow is replaced. A "D" flag set for
	 * discounts overrides an "A" flag set for adjustments. Afterwards the list, the total and the
	 * rounding line are refreshed.
	 */
	public int saveLedgerRow(String mode) {
		int result = -1;
		negativeFlag = "N";
		if (glCode <= 0) {
			ToastUtil.showToast(activity, "Please Enter valid A/c",
					android.widget.Toast.LENGTH_SHORT);
			ledgerAcField.requestFocus();
		} else {
			try {
				enteredAmount = AppUtils.parseAmount(
						amountField.getText().toString()).doubleValue();
			} catch (NumberFormatException e) {
				e.printStackTrace();
				amountField.setError("Invalid Amount");
				amountField.requestFocus();
				return result;
			}
			if (enteredAmount.doubleValue() == 0.0) {
				Toast.makeText(appContext, "Please Enter Amount",
						android.widget.Toast.LENGTH_SHORT).show();
				amountField.requestFocus();
			} else {
				if (mode.equals("NEW"))
					addBlankLedgerRow();
				narration = entryNarrationField.getText().toString();
				Bundle txnBundle = new Bundle();
				txnBundle.putString("led_name", ledgerAcField.getText()
						.toString());
				txnBundle.putLong("tr_glcode", glCode);
				txnBundle.putLong("tr_slcode", slCode);
				txnBundle.putString("tr_narration", narration);
				txnBundle.putString("VOUTYPE", voucherType);
				txnBundle.putString("balance", balanceText);

				// For PU a negative entry stays negative on debit, and a discount goes to credit
				// as a negative amount. For SA a negative entry stays negative on debit, and a
				// discount goes to debit as a negative amount. Both are flagged negative.
				if (txnType.equals("PU")) {
					if (enteredAmount < 0.0) {
						negativeFlag = "Y";
						txnBundle.putDouble("tr_debit", enteredAmount);
						txnBundle.putDouble("tr_credit", 0.0);
					} else if (entryKind.equals("DISCOUNT")) {
						negativeFlag = "Y";
						txnBundle.putDouble("tr_credit", enteredAmount * -1.0);
						txnBundle.putDouble("tr_debit", 0.0);
						txnBundle.putDouble("tr_discperc", discountPct);
					} else {
						txnBundle.putDouble("tr_debit", enteredAmount);
						txnBundle.putDouble("tr_credit", 0.0);
					}
				} else if (txnType.equals("SA")) {
					Log.v("PUSA_INV", "Amount is " + enteredAmount
							+ " and from " + entryKind);
					if (enteredAmount < 0.0) {
						negativeFlag = "Y";
						txnBundle.putDouble("tr_debit", enteredAmount);
						txnBundle.putDouble("tr_credit", 0.0);
					} else if (entryKind.equals("DISCOUNT")) {
						negativeFlag = "Y";
						txnBundle.putDouble("tr_debit", enteredAmount * -1.0);
						txnBundle.putDouble("tr_credit", 0.0);
						txnBundle.putDouble("tr_discperc", discountPct);
					} else {
						txnBundle.putDouble("tr_credit", enteredAmount);
						txnBundle.putDouble("tr_debit", 0.0);
					}
				}

				if (isAdjustment) {
					txnBundle.putString("tr_isinv", "A");
				}
				if (entryKind.equals("DISCOUNT")) {
					txnBundle.putString("tr_isinv", "D");
					discountRow = txnRow;
					Log.v("PUSA_INV", "Adapter currentposition " + txnRow);
				}
				txnBundle.putString("tr_isnegative", negativeFlag);

				Transaction line = new Transaction(txnBundle);
				txnLines.set(txnRow, line);
				((Transaction) txnLines.get(txnRow)).setNarration(narration);

				txnListView.invalidateViews();
				refreshTotal();
				recalcRoundOff();
				isAdjustment = false;
				result = 1;
			}
		}
		return result;
	}

	/**
	 * Appends an empty OrderDetail and points orderRow at it, so the item dialog opened next in
	 * NEW mode edits that row. discardEdit removes it again if the dialog is abandoned.
	 */
	public void addItemRow() {
		Bundle orderBundle = new Bundle();
		OrderDetail detail = new OrderDetail(orderBundle);
		if (orderItems == null) {
			orderItems = new ArrayList();
		}
		orderItems.add(detail);
		orderRow = orderItems.size() - 1;
		orderListView.invalidateViews();
		orderListView.setSelection(orderRow);
	}

	/**
	 * Drops the placeholder row added by addItemRow when a new item is abandoned; an existing row
	 * being edited is left as it was.
	 */
	public void discardEdit(String mode) {
		if (!mode.equals("OLD")) {
			orderItems.remove(orderRow);
			orderListView.invalidateViews();
		}
	}

	/**
	 * Appends a ledger line with no account and zero amounts and points txnRow at it, so
	 * saveLedgerRow can replace it with the real entry.
	 */
	public void addBlankLedgerRow() {
		Bundle txnBundle = new Bundle();
		txnBundle.putString("led_name", "");
		txnBundle.putLong("tr_glcode", 0);
		txnBundle.putLong("tr_slcode", 0);
		txnBundle.putDouble("tr_debit", 0.0);
		txnBundle.putDouble("tr_credit", 0.0);
		txnBundle.putString("tr_narration", "");
		txnBundle.putString("VOUTYPE", voucherType);
		Transaction line = new Transaction(txnBundle);
		if (txnLines == null) {
			txnLines = new ArrayList();
		}
		txnLines.add(line);
		txnRow = txnLines.size() - 1;
		txnListView.invalidateViews();
		txnListView.setSelection(txnRow);
	}

	/**
	 * Recomputes the discount line from discountPct applied to the current item totals, held as a
	 * negative amount on debit for a sale or on credit for a purchase. Example: items totalling
	 * 1130 at 10 percent give 113, so a sale's line becomes debit -113 and credit 0.
	 */
	public void updateDiscountRow() {
		String discText;
		double discAmount = 0.0;
		discText = calcDiscount(sumItemTotals(), discountPct);
		try {
			discAmount = Double.valueOf(discText);
		} catch (Exception x) {
		}
		if (docType.equals("SA")) {
			((Transaction) txnLines.get(discountRow)).setDebit(discAmount * -1.0);
			((Transaction) txnLines.get(discountRow)).setCredit(0.0);
			Log.v("PUSA_INV", "Adapter disc Row is " + discountRow
					+ " And Amount " + discAmount + " And get debit "
					+ ((Transaction) txnLines.get(discountRow)).getDebitText());
		} else if (docType.equals("PU")) {
			((Transaction) txnLines.get(discountRow)).setCredit(discAmount * -1.0);
			((Transaction) txnLines.get(discountRow)).setDebit(0.0);
		}
	}

	/**
	 * Keeps the voucher total at a whole amount through a ROUNDED OFF line. It sums each line's
	 * main side, leaving the rounding line out, rounds that sum to two places and takes the gap to
	 * the nearest whole number. A zero gap removes an existing rounding line. A non-zero gap adds
	 * a line if none exists and writes the gap onto it with flag "X".
	 */
	public void recalcRoundOff() {
		Bundle lineBundle;
		Double amount = 0.0;
		Double roundVal = 0.0;
		String inventoryFlag;
		int roundIndex = 0;
		String roundLabel = "ROUNDED OFF";
		for (int k = 0; k < txnLines.size(); k++) {
			lineBundle = ((Transaction) txnLines.get(k)).toBundle();
			inventoryFlag = lineBundle.getString("tr_isinv");
			if (inventoryFlag == null)
				inventoryFlag = "";

			if (docType.equals("SA")) {
				if (inventoryFlag.equals("D")) {
					amount = lineBundle.getDouble("tr_debit") - 1.0;
				} else
					amount = lineBundle.getDouble("tr_credit");
			} else if (docType.equals("PU")) {
				if (inventoryFlag.equals("D")) {
					amount = lineBundle.getDouble("tr_credit") - 1.0;
				} else
					amount = lineBundle.getDouble("tr_debit");
			}
			if (!lineBundle.getString("led_name").equals(roundLabel)) {
				roundVal += amount;
			}
			if (lineBundle.getString("led_name").equals(roundLabel)) {
				roundIndex = k;
			}
		}

		Double roundOff;
		roundOff = AppUtils.round(roundVal.doubleValue(), 2);
		Log.v("PUSA_INV", "Round for total " + roundOff);
		Double balance;
		// Example: lines summing to 1129.60 round to 1130, a gap of 0.40, which goes on credit for
		// a sale and on debit for a purchase. A sum of 1130.30 gives -0.30, held negative on debit
		// for a sale or on credit for a purchase.
		balance = AppUtils.round(Math.round(roundOff) - roundOff, 2);
		Log.v("PUSA_INV", "Round for round " + AppUtils.round(balance, 2));
		Log.v("PUSA_INV", "Round in list " + roundIndex + "  total " + roundOff
				+ " round " + (Math.round(roundOff)) * 100L / 100L + " Balance "
				+ (balance / 100.0) * 100.0);

		if ((roundIndex > 0) && (balance == 0)) {
			txnLines.remove(roundIndex);
			roundIndex = 0;
		} else if ((roundIndex <= 0) && balance != 0) {
			long ledgerCode = 0;
			Cursor ledgerCursor = ledgerLookup.getLedgerByName(roundLabel);
			if (ledgerCursor.moveToFirst()) {
				ledgerCode = ledgerCursor.getLong(ledgerCursor
						.getColumnIndex("_id"));
			}
			ledgerCursor.close();
			// When no ledger has the name, getOrCreateRoundOff supplies one for the company; a
			// code of 0 from it means no rounding line is added.
			if (ledgerCode == 0) {
				ledgerCode = ledgerLookup.getOrCreateRoundOff(companyCode);
			}
			if (ledgerCode != 0) {
				// Create new Ledger
				Bundle ledgerValues = new Bundle();
				ledgerValues.putString("led_name", roundLabel);
				ledgerValues.putLong("tr_glcode", ledgerCode);
				ledgerValues.putLong("tr_slcode", 0);
				ledgerValues.putString("tr_narration", "");
				ledgerValues.putString("VOUTYPE", voucherType);
				Transaction line = new Transaction(ledgerValues);
				if (txnLines == null) {
					txnLines = new ArrayList();
				}
				txnLines.add(line);
				roundIndex = txnLines.size() - 1;
			}
		}
		Log.v("PUSA_INV", "Round off Amount is " + balance);
		if (roundIndex > 0) {
			if (docType.equals("SA")) {
				if (balance < 0) {
					((Transaction) txnLines.get(roundIndex)).setCredit(0.0);
					((Transaction) txnLines.get(roundIndex)).setDebit(balance);
					((Transaction) txnLines.get(roundIndex)).setInventoryFlag("X");
				} else if (balance > 0) {
					((Transaction) txnLines.get(roundIndex)).setDebit(0.0);
					((Transaction) txnLines.get(roundIndex)).setCredit(balance);
					((Transaction) txnLines.get(roundIndex)).setInventoryFlag("X");
				}
			} else if (docType.equals("PU")) {
				if (balance < 0) {
					((Transaction) txnLines.get(roundIndex)).setDebit(0.0);
					((Transaction) txnLines.get(roundIndex)).setCredit(balance);
					((Transaction) txnLines.get(roundIndex)).setInventoryFlag("X");
				} else {
					((Transaction) txnLines.get(roundIndex)).setDebit(balance);
					((Transaction) txnLines.get(roundIndex)).setCredit(0.0);
					((Transaction) txnLines.get(roundIndex)).setInventoryFlag("X");
				}
			}
		}
		orderListView.invalidateViews();
		txnListView.invalidateViews();
		refreshTotal();
	}

	/**
	 * Reads rate and quantity from the item dialog and returns their product, or 0 unless both are
	 * positive. It also sets itemRate and qty as a side effect. Example: rate 12.50 and quantity 8
	 * give 100.
	 */
	public double calcItemTotal() {
		double totalValue = 0.0;
		String rateStr;
		String qtyStr;
		String discPercStr;
		String discAmountStr;
		Boolean pass = false;
		rateStr = rateField.getText().toString();
		qtyStr = qtyField.getText().toString();
		discPercStr = discountPercField.getText().toString();
		discAmountStr = discountAmountField.getText().toString();
		qtyStr = qtyStr.replace(",", "");
		rateStr = AppUtils.formatAmount(rateStr, "Rs", pass);
		pass = false;
		discPercStr = AppUtils.formatAmount(discPercStr, "Rs", pass);
		pass = true;
		discAmountStr = AppUtils.formatAmount(discAmountStr, "Rs", pass);
		try {
			itemRate = Double.valueOf(rateStr);
		} catch (Exception x) {
			itemRate = 0;
		}
		try {
			qty = Double.valueOf(qtyStr);
		} catch (Exception x) {
			qty = 0;
		}
		if (itemRate > 0.0 && qty > 0.0) {
			totalValue = itemRate * qty;
		}
		return totalValue;
	}

	/**
	 * Applies the discount percent field to calcItemTotal. Example: 5 percent of 1000 gives 50.
	 */
	public double calcDiscountAmount() {
		Log.v("PUSA_INV", "in CalcDisc");
		double discAmount;
		String discountStr;
		Boolean pass = false;
		discountStr = discountPercField.getText().toString();
		discountStr = AppUtils.formatAmount(discountStr, "Rs", pass);
		discAmount = Double.valueOf(discountStr);
		discAmount = (discAmount / 100) * calcItemTotal();
		return discAmount;
	}

	/**
	 * Tax is charged on the item total after discount. Example: a total of 1000 with a 5 percent
	 * discount (50) and 18 percent tax on 950 gives 171.
	 */
	public double calcTaxAmount() {
		double discAmount;
		String taxStr;
		Boolean pass = false;
		taxStr = taxPercField.getText().toString();
		taxStr = AppUtils.formatAmount(taxStr, "Rs", pass);
		Double taxPercent = Double.valueOf(taxStr);
		discAmount = calcDiscountAmount();
		double taxAmtVal = calcItemTotal() - discAmount;
		double finalTax = taxAmtVal * (taxPercent / 100);
		return finalTax;
	}

	/**
	 * Shows total less discount plus tax in the dialog; for the example above that is 1000 - 50 +
	 * 171 = 1121. Each call reparses the fields, so the result reflects the text at that moment.
	 */
	public void refreshNetTotal() {
		double netValue;
		netValue = calcItemTotal() - calcDiscountAmount() + calcTaxAmount();
		String net = amountFormat.format(netValue);
		netAmountView.setText(net);
	}

	/**
	 * Empties the ledger dialog's account, amount and narration views; glCode, slCode and
	 * balanceText keep their values.
	 */
	public void clearLedgerFields() {
		ledgerAcField.setText("");
		amountField.setText("");
		entryNarrationField.setText("");
	}

	/**
	 * Sums value plus tax less discount over all items, the base the voucher-level discount
	 * percentage is applied to. Example: items of 1000 (tax 171, discount 50) and 200 (no tax or
	 * discount) give 1321.
	 */
	public double sumItemTotals() {
		double value = 0.0;
		for (int j = 0; j < orderItems.size(); j++) {
			OrderDetail detail = ((OrderDetail) orderItems.get(j));
			double discount = detail.getDiscAmt();
			value = value + detail.getTaxAmt() + detail.getValue() - discount;
		}
		return value;
	}

	/**
	 * Deletes the voucher named by the document number field. Its txn_details and m_order_detail
	 * rows are deleted by company, year, type and number. Its m_bills rows are deleted by sysId,
	 * which also covers rows written under that sysId by settleAdvances. An empty or zero number
	 * only resets the screen.
	 */
	public void deleteVoucher() {
		String where_condition;
		String delText = docNoView.getText().toString();
		if (delText != null && !delText.isEmpty()) {
			docNo = Integer.valueOf(docNoView.getText().toString());
			if (docNo > 0) {
				where_condition = "tr_cocode='" + companyCode
						+ "' AND tr_coyear='" + year + "' AND (tr_doctype='"
						+ docType + "' AND tr_docno='" + docNo + "')";
				Log.v("PUSA_INV", where_condition);
				MAccountsDbHelper accountsDbHelper = MAccountsDbHelper
						.getInstance(appContext);
				accountsDbHelper.getWritableDatabase();
				SQLiteDatabase database = accountsDbHelper
						.getWritableDatabase();
				database.delete("txn_details", where_condition, null);
				database.delete("m_bills", "(bl_cocode='" + companyCode
						+ "' AND bl_coyear='" + year + "' AND bl_sysid= '"
						+ sysId + "')", null);
				database.delete("m_order_detail", "od_cocode='" + companyCode
						+ "' AND od_coyear='" + year + "' AND (od_doctype='"
						+ docType + "' AND od_docno='" + docNo + "')", null);
			}
			resetScreen();
		} else
			resetScreen();
	}

	/**
	 * Handles results by request code: 1 sets the entry dialog's ledger, 5 fills the item dialog
	 * from a chosen item, 100 loads a voucher, 3 sets the party on the long-pressed ledger line, 4
	 * sets the header party picked in M_LedgerDE, and 200 puts a calculator value in the amount
	 * field. Results other than RESULT_OK are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent resultIntent) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) {
				Bundle extras = resultIntent.getExtras();
				String name = extras.getString("led_name");
				glCode = extras.getLong("_id");
				slCode = 0;
				// The code watcher is detached while the chosen name is written, so setting the
				// text does not trigger it; it is attached again right after.
				ledgerAcField.removeTextChangedListener(codeWatcher);
				ledgerAcField.setText(name);
				ledgerAcField.addTextChangedListener(codeWatcher);
				Double balance = txnDetails.getCurrentBalanceOf(glCode);
				balanceText = amountFormat.format(balance);
				balanceView.setText(String.valueOf(balanceText));
				amountField.requestFocus();
				Log.v("PUSA_INV", "after settext " + glCode);
				AppUtils.setKeyboardAlwaysVisible(entryDialog);
			} else if (requestCode == 5) {
				String salesLedgerName;
				String taxLedgerName;
				Bundle extras = resultIntent.getExtras();
				String itemName = extras.getString("it_desc");
				itemCode = extras.getLong("_id");
				// A sale takes the item's sales account and sales tax ledger, a purchase its
				// purchase ones; the rate and tax percent come from the same keys in both cases.
				if (docType.equals("SA")) {
					itemRate = extras.getDouble("it_purrate");
					taxPerc = extras.getDouble("it_taxrate");
					salesLedgerName = extras.getString("SALES_AC_NAME");
					taxLedgerName = extras.getString("SALESTAX_AC_NAME");
					salesLedgerCode = extras.getLong("it_salesgl");
					taxLedgerCode = extras.getLong("it_salestaxgl");
				} else {
					itemRate = extras.getDouble("it_purrate");
					taxPerc = extras.getDouble("it_taxrate");
					salesLedgerName = extras.getString("PURCHASE_AC_NAME");
					taxLedgerName = extras.getString("PURCHASETAX_AC_NAME");
					salesLedgerCode = extras.getLong("it_purchasegl");
					taxLedgerCode = extras.getLong("it_purchasetaxgl");
				}

				itemField.setText(itemName);
				rateField.setText(String.valueOf(itemRate));
				taxPercField.setText(String.valueOf(taxPerc));
				if (salesLedgerName != null) {
					salesAccountField.setText(salesLedgerName);
				}
				if (taxLedgerName != null) {
					taxAccountField.setText(taxLedgerName);
				}
				// Focus moves to quantity when the item brought a rate, otherwise to the rate
				// field.
				if (itemRate > 0)
					qtyField.requestFocus();
				else {
					rateField.requestFocus();
				}
			} else if (requestCode == 100) {
				loadTransaction(resultIntent);
			} else if (requestCode == 3) {
				String partyName = resultIntent.getStringExtra("cm_name");
				long partyGlCode = resultIntent.getLongExtra("cm_glcode", 0);
				int partySlCode = resultIntent.getIntExtra("cm_slcode", 0);
				Log.v("PUSA_INV", "Party Account Code is " + partySlCode);
				((Transaction) txnLines.get(selectedRow)).setLedgerName(partyName);
				((Transaction) txnLines.get(selectedRow)).setCodes(
						(int) partyGlCode, partySlCode);
				txnListView.invalidateViews();
				txnListView.setSelection(selectedRow);
				txnListView.requestFocusFromTouch();
			} else if (requestCode == 4) {
				Bundle extras = resultIntent.getExtras();
				String name = extras.getString("led_name");
				partyCode = extras.getLong("_id");
				ledgerCodeField.setText(String.valueOf(partyCode));
				ledgerNameField.setText(name);
			} else if (requestCode == 200) {
				double calcValue = resultIntent.getDoubleExtra("CALCI", 0.0);
				amountField.setText(String.valueOf(amountFormat
						.format(calcValue)));
			}
		}
	}

	/**
	 * Clears the saved flag before leaving the screen.
	 */
	@Override
	public void onBackPressed() {
		saved = false;
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.closeButton:
			finish();
			break;
		case R.id.refreshButton:
			resetScreen();
			break;
		// After a successful save, the activity returns RESULT_OK and finishes only when it was
		// opened from ACCLEDGER, itemwise_detailslist or tax_report_by_perc. Otherwise it stays
		// open, already reset by saveVoucher.
		case R.id.saveButton:
			if (saveVoucher() != -1
					&& extras != null
					&& (extras.getString("FROM", "DATAENTRY").equals("ACCLEDGER")
							|| extras.getString("FROM", "DATAENTRY").equals(
									"itemwise_detailslist") || extras.getString(
							"FROM", "DATAENTRY").equals("tax_report_by_perc"))) {
				setResult(RESULT_OK);
				finish();
			}
			break;
		case R.id.ledgerLookupIcon:
			Intent i = new Intent(this, M_LedgerDE.class);
			i.putExtra("FROM_TXN", "Y");
			i.putExtra("GROUP_TYPE", groupType);
			this.startActivityForResult(i, 4);
			break;
		case R.id.listButton:
			Intent in = new Intent(this, Txn_List.class);
			in.putExtra("VOUTYPE", docType);
			this.startActivityForResult(in, 100);
			break;
		// The confirm dialog's buttons serve two purposes, chosen by confirmSave. For a save, No
		// just resets and Yes first settles pendingAdvance. For a row delete, No cancels and Yes
		// removes selectedRow, and the swipe listener is reset either way.
		case R.id.cb_no:
			confirmDialog.dismiss();
			if (confirmSave) {
				resetScreen();
			} else {
				gestureHandler.reset();
			}
			break;
		case R.id.cb_yes:
			confirmDialog.dismiss();
			if (confirmSave) {
				settleAdvances(pendingAdvance);
				resetScreen();
			} else {
				removeRow(selectedRow);
				gestureHandler.reset();
			}
			confirmSave = false;
			break;
		// After deleting the voucher, the activity returns to its caller only when it came from
		// ACCLEDGER; otherwise the cleared screen stays open.
		case R.id.deleteButton:
			deleteVoucher();
			if (extras != null
					&& extras.getString("FROM", "DATAENTRY").equals("ACCLEDGER")) {
				setResult(RESULT_OK);
				finish();
			}
			resetScreen();
			break;
		case R.id.new_entry_button:
			showLedgerDialog("NEW", "ENTRY");
			break;
		// The blank item row must exist before the dialog opens, since the dialog and
		// applyItemEdit work on orderRow.
		case R.id.addItemButton:
			addItemRow();
			showItemDialog("NEW");
			break;
		case R.id.addExpButton:
			showLedgerDialog("NEW", "EXPENSE");
			break;
		// A voucher allows only one discount line.
		case R.id.addDiscountButton:
			if (discountRow != -1) {
				ToastUtil.showToast(activity, "Discount entry already entered",
						Toast.LENGTH_SHORT);
				break;
			}
			showLedgerDialog("NEW", "DISCOUNT");
			break;
		default:
			break;
		}
	}

	/**
	 * Sets up the screen in this order: the company code, year and date range from the application
	 * object, the amount format, the views and listeners, the voucher type from the intent, the
	 * lists and their adapters. Last, it calls loadTransaction on the starting intent, which needs
	 * all of these in place.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ledger_entry);

		calendar = Calendar.getInstance();
		appContext = this;
		activity = this;

		appInstance = (M_Accounts) appContext.getApplicationContext();
		numberFormat = NumberFormat.getInstance();
		orderDetailTable = new OrderDetailTable(appContext);
		itemMasterTable = new M_Item_Master(appContext);
		ledgerLookup = new M_Ledger(appContext);
		billsTable = new M_Bills(appContext);

		Bundle companyBundle = appInstance.toBundle();
		companyCode = companyBundle.getInt("COMPANY");
		year = companyBundle.getInt("YEAR");
		primaryFlag = companyBundle.getInt("PRIMARY");
		fromDate = companyBundle.getString("FROM_DATE");
		toDate = companyBundle.getString("TO_DATE");
		billWiseFlag = companyBundle.getString("billwise");
		if (billWiseFlag == null) {
			billWiseFlag = "N";
		}
		// Negatives print in parentheses, for example (50.00); saveVoucher and showLedgerDialog
		// depend on that parenthesis form.
		amountFormat = new DecimalFormat("##,##,##,##0.00");
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");

		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/TitilliumText25L003.otf");

		extras = getIntent().getExtras();

		ledgerNameField = (AutoCompleteTextView) findViewById(R.id.ledgerNameField);
		ledgerCodeField = (EditText) findViewById(R.id.ledgerCodeField);
		txnDateField = (EditText) findViewById(R.id.txnDateField);
		docNoView = (TextView) findViewById(R.id.docNoView);
		narrationField = (EditText) findViewById(R.id.narrationField);

		titleView = (TextView) findViewById(R.id.titleView);
		netTotalView = (TextView) findViewById(R.id.netTotalView);
		newEntryButton = (Button) findViewById(R.id.new_entry_button);

		addButton = (Button) findViewById(R.id.addItemButton);
		discountButton = (Button) findViewById(R.id.addDiscountButton);
		expenseButton = (Button) findViewById(R.id.addExpButton);

		creditDaysField = (EditText) findViewById(R.id.creditDaysField);
		addButton.setOnClickListener(this);
		discountButton.setOnClickListener(this);
		expenseButton.setOnClickListener(this);
		newEntryButton.setOnClickListener(this);

		refNoField = (EditText) findViewById(R.id.refNoFieldTxn);
		ledgerNameField.clearFocus();

		ActivitySwipeDetector swipeDetector = new ActivitySwipeDetector(
				activity, txnDateField);
		txnDateField.setOnTouchListener(swipeDetector);

		Bundle screenBundle;
		screenBundle = AppUtils.getScreenSize(this);
		screenWidth = screenBundle.getInt("WIDTH");
		screenHeight = screenBundle.getInt("HEIGHT");

		if (extras != null) {
			voucherType = extras.getString("VOUTYPE");
			repeatTxn = extras.getBoolean("REPEAT", false);
			Log.v("PUSA_INV", "Repeat Txn " + repeatTxn);

			// A purchase gets the vendor hint and group type SC, a sale the customer hint and
			// group type SD. The party lookup icon passes the group type on to M_LedgerDE.
			if (voucherType.equals("PU")) {
				txnType = "PU";
				docType = "PU";
				titleView.setText("Purchase");
				ledgerNameField.setHint("Vendor");
				setTitle("Purchase Transaction");
				groupType = "SC";
			} else if (voucherType.equals("SA")) {
				txnType = "SA";
				docType = "SA";
				titleView.setText("Sale Transaction");
				setTitle("Sale Transaction");
				groupType = "SD";
				ledgerNameField.setHint("Customer");
			}
		}
		saveButton = (ImageButton) findViewById(R.id.saveButton);
		txnListButton = (ImageButton) findViewById(R.id.listButton);
		closeButton = (ImageButton) findViewById(R.id.closeButton);
		refreshButton = (ImageButton) findViewById(R.id.refreshButton);
		clearButton = (ImageButton) findViewById(R.id.deleteButton);
		ledgerLookupIcon = (ImageView) findViewById(R.id.ledgerLookupIcon);
		ledgerLookupIcon.setOnClickListener(this);
		ledgerTable = new M_Ledger(appContext);
		saveButton.setOnClickListener(this);
		txnListButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);

		// The lists are created before the adapters that display them.
		txnLines = new ArrayList();
		deletedLines = new ArrayList();
		orderItems = new ArrayList();
		pendingItems = new ArrayList();
		setDefaultDate();

		txnListView = (ListView) findViewById(R.id.txnList);
		orderListView = (ListView) findViewById(R.id.orderList);
		TxnTypeAdapter txnAdapter = new TxnTypeAdapter(this, txnLines, txnType);
		InvoiceItemAdapter orderAdapter = new InvoiceItemAdapter(this,
				orderItems);
		gestureHandler = new SwipeTouchListener();
		txnListView.setOnTouchListener(gestureHandler);

		txnListView.invalidateViews();
		txnListView.setItemsCanFocus(false);
		txnListView.setAdapter(txnAdapter);
		txnListView.setOnItemClickListener(this);

		orderListView.invalidateViews();
		orderListView.setOnTouchListener(gestureHandler);

		orderListView.setItemsCanFocus(false);
		orderListView.setAdapter(orderAdapter);
		orderListView.setOnItemClickListener(this);

		LedgerNameCursorAdapter ledgerCursorAdapter = new LedgerNameCursorAdapter(
				this, null);

		ledgerNameField.setDropDownWidth(screenWidth / 2);
		ledgerNameField.requestFocus();
		ledgerNameField.setDropDownAnchor(R.id.listButton);
		ledgerNameField.setDropDownBackgroundDrawable(appContext
				.getResources().getDrawable(R.drawable.back_ground));
		ledgerNameField.setThreshold(1);

		ledgerNameField.setAdapter(ledgerCursorAdapter);
		ledgerNameField
				.setOnItemClickListener(new ItemIdSelectListener(this));
		accountWatcher = new ItemNameWatcher(this);

		ledgerNameField.addTextChangedListener(accountWatcher);
		ledgerNameField.setOnClickListener(new ItemDropDownClickListener(this));
		ledgerNameField.setOnFocusChangeListener(new ItemDropDownFocusListener(
				this));

		txnDateField.setOnFocusChangeListener(new InvDateFocusListener(
				this));
		txnDateField.setOnClickListener(new InvDateClickListener(this));
		loadTransaction(getIntent());
		AppUtils.hideKeyboard(this);
	}

	/**
	 * A tap opens the row's dialog in OLD mode. A left-to-right or right-to-left swipe sends
	 * message 2 to updateHandler, with the position in arg1, 1 or 0 in arg2 for the two
	 * directions, and the row view as obj. Both row indices take the position, whichever list was
	 * touched.
	 */
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		orderRow = position;
		txnRow = position;
		if (gestureHandler.isSwiping()) {
			confirmSave = false;
			if (parent.getId() == R.id.orderList)
				fromOrderList = true;
			else
				fromOrderList = false;
			Message message = new Message();
			message.arg1 = position;
			if ((gestureHandler.getDirection() == SwipeDirection.LR)
					|| (gestureHandler.getDirection() == SwipeDirection.RL)) {
				message.what = 2;
				message.arg2 = (gestureHandler.getDirection() == SwipeDirection.LR) ? 1
						: 0;
				message.obj = v;
				updateHandler.sendMessage(message);
			}
		} else {
			if (parent.getId() == R.id.orderList) {
				showItemDialog("OLD");
			} else {
				showLedgerDialog("OLD", null);
			}
		}
	}

	/**
	 * A long press only records the row for later actions and consumes the event.
	 */
	@Override
	public boolean onItemLongClick(AdapterView parent, View v, int position,
			long id) {
		selectedRow = position;
		onRowTouched(v);
		v.requestFocus();
		return true;
	}

	/**
	 * Empties both lists and the header fields and restores the defaults for a new voucher: no
	 * discount line, no sysId, zero credit days, a refreshed total, and today's date when it is in
	 * range.
	 */
	public void resetScreen() {
		Log.v("PUSA_INV", "In Refresh Screen");
		txnLines.clear();
		orderItems.clear();
		ledgerNameField.setText("");
		docNoView.setText("");
		ledgerCodeField.setText("");
		narrationField.setText("");
		refNoField.setText("");
		txnListView.invalidateViews();
		orderListView.invalidateViews();
		ledgerNameField.clearFocus();
		newEntryButton.requestFocus();
		creditDaysField.setText("");
		creditDays = 0;
		discountRow = -1;
		isNewEntry = true;
		sysId = null;
		refreshTotal();
		setDefaultDate();
	}

	/**
	 * Adds debit and credit of every line, since each line normally uses one side and negative
	 * lines hold a negative amount. Example: credits of 1000 and 171 and a discount at debit -50
	 * give 1121. amountFormat shows a negative total in parentheses.
	 */
	public void refreshTotal() {
		Double total;
		total = 0.0;
		for (int i = 0; i < txnLines.size(); i++) {
			if (txnType.equals("PU"))
				total = total + ((Transaction) txnLines.get(i)).getDebit()
						+ ((Transaction) txnLines.get(i)).getCredit();
			else if (txnType.equals("SA"))
				total = total + ((Transaction) txnLines.get(i)).getCredit()
						+ ((Transaction) txnLines.get(i)).getDebit();
		}
		String totalAmount = amountFormat.format(total);
		netTotalView.setText(totalAmount);
	}
}
