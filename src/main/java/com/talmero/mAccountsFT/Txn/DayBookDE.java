/*
 * Day book screen for one bank or cash account on one date. It lists receipt (BR) and payment (BP)
 * lines from txn_details, shows their totals and the account's balance, and lets the user add,
 * edit or delete a line through a pop-up entry dialog. onCreate restores the last account and date
 * from per-company preferences, wires the widgets and calls reloadEntries, which rebuilds the two
 * static lists and refreshes totals and balance. A row tap or a BR/BP button sets currentList,
 * currentPosition, voucherMode and docType, and showEntryDialog, updateEntry and saveEntry all
 * read these. A save writes the current line plus a counter row for the bank/cash account, then
 * reloads. Horizontal swipes on a row go as messages to AnimationHandler, and picks from the
 * ledger, bank/cash and calculator screens come back through onActivityResult.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_OPBalance;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.adapter.PaymentsAdapter;
import com.talmero.mAccountsFT.adapters.LedgerListCursorAdapter;
import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as its own click listener for the toolbar and BR/BP buttons, as item listener for both
 * lists and as NoticeDialogListener; the entry dialog's widgets get separate listener objects
 * built with this activity.
 */
public class DayBookDE extends TalmeroActivity implements
		View.OnClickListener,
		AdapterView.OnItemClickListener,
		NoticeDialogListener {

	private ImageButton cancelButton;
	private ImageButton refreshButton;
	private ImageButton closeButton;
	private ImageButton newEntryButton;
	private ImageButton doneButton;
	/**
	 * Holds the chosen bank/cash account id as text; empty or "0" means no account, which blocks
	 * both saving and opening the entry dialog.
	 */
	EditText accountIdField;
	private EditText amountField;
	private TextView titleText;
	TextView balanceView;
	TextView paymentsTotalView;
	TextView receiptsTotalView;
	Dialog entryDialog;
	AutoCompleteTextView bankCashField;
	TalmeroAutoCompleteTextView ledgerField;
	EditText dialogAmountField;
	EditText dialogNarration;
	LinearLayout dialogLayout;
	ImageView dialogCloseButton;
	/**
	 * Bounds of the financial period in dd/MM/yyyy form, taken from the application bundle; they
	 * limit the date picker and supply the fallback date in onCreate.
	 */
	String periodStart;
	String periodEnd;

    M_Accounts app;
    M_OPBalance opBalanceDao;
    M_Ledger ledgerDao;
    SharedPreferences prefs;
    SwipeTouchListener touchListener;
    Bundle args;
    String docType;
    String extraText;
    Cursor cursor;
    int index = 0;

	/**
	 * Receives swipe messages from onItemClick (what = 2) together with the row position and view.
	 */
	private Handler messageHandler = new AnimationHandler(this);

	/**
	 * Static, so these views outlive a single instance; onDestroy nulls them only when the
	 * destroyed instance still owns the static context.
	 */
	private static ListView receiptsListView;
	private static ListView paymentsListView;

	Button receiptsButton;
	Button paymentsButton;

	private int counter = 0;

	/**
	 * Index of the line being edited within currentList; set by row taps and by addNewEntry, and
	 * read by the dialog, updateEntry, saveEntry and the delete confirmation.
	 */
	int currentPosition = 0;
	private int receiptsPosition = 0;
	private int paymentsPosition = 0;

	NumberFormat numberFormat;

	/**
	 * RECEIPTS or PAYMENTS once a list row or BR/BP button is used, empty before that; it picks
	 * the debit or credit side for contra (CN) lines and which list refreshListAdapter rebinds.
	 */
	String voucherMode = "";

	static EditText dateField;

    private int docNo;

	private int companyCode;
	private int financialYear;
    int primaryFlag;

	/**
	 * Points at receiptsList or paymentsList themselves, so adds and sets through it change the
	 * list the adapter shows.
	 */
	ArrayList currentList;

    Activity activity;
	SimpleDateFormat dateFormat;
	static Context context;

	PaymentsAdapter receiptsAdapter;
	PaymentsAdapter paymentsAdapter;

    /**
     * Bank/cash balance shown in balanceView, computed by refreshBalance as debit minus credit.
     */
    Double balance = 0.00;
    Double ledgerBalance;
    /**
     * Formatted current balance of the ledger on the line being handled; stored in each
     * Transaction bundle under "balance".
     */
    String lastBalanceText;
	Double amount = 0.00;

	/**
	 * Ledger and sub-ledger codes picked in the dialog; glCode 0 means none picked, which
	 * updateEntry rejects. Both are cleared after each save and reload.
	 */
	long glCode = 0;
    long slCode = 0;
    /**
     * Numeric id of the bank/cash account used for the balance and entry queries; kept in step
     * with accountIdField when a pick returns.
     */
    long accountId = 0;

    Txn_Details txnDAO;
	/**
	 * Lines of the day for the account, rebuilt in place by reloadEntries; both adapters are built
	 * on these list objects in onCreate.
	 */
	static ArrayList paymentsList;
	static ArrayList receiptsList;

	DecimalFormat amountFormat;
	TextWatcher ledgerWatcher = null;
    TextWatcher bankCashWatcher = null;

	int screenHeight = 0;
	int screenWidth = 0;

	/**
	 * Builds a horizontal slide from fromX to toX that waits 100 ms, runs 800 ms on an
	 * anticipate-overshoot curve, and reports to PositionAnimationListener with the row position.
	 */
	final Animation createSlideAnimation(float fromX, float toX, int position) {

		Animation slide = new TranslateAnimation(fromX, toX, 0, 0);

		slide.setStartOffset(100);
		slide.setDuration(800);

		slide.setAnimationListener(new PositionAnimationListener(this, position));

		Interpolator interpolator = AnimationUtils.loadInterpolator(this,
				android.R.anim.anticipate_overshoot_interpolator);
		slide.setInterpolator(interpolator);

		return slide;
	}

	ImageView ledgerButton;

	/**
	 * Writes only the line at currentPosition as a two-row voucher: serial 1 carries the ledger
	 * amount and serial 0 a counter row for the bank/cash account on the opposite side. The
	 * docType argument chooses the amount field and sides, while this.docType is what gets stored.
	 * Returns 1 after saving and refreshing, or -1 with a toast when the account id is empty or
	 * "0" or the date is empty.
	 */
	public int saveEntry(String docType, int docNo) {

        MAccountsDbHelper dbHelper = MAccountsDbHelper.getInstance(context);
        SQLiteDatabase txnDB = dbHelper.getWritableDatabase();
		this.docNo = docNo;
		String account_id = accountIdField.getText().toString();
		if ((account_id.length() > 0) && !(account_id.equals("0"))) {
			Log.v("TxnDE", "IN SAVE company " + companyCode + " AND Year "
					+ financialYear);
			String date = dateField.getText().toString();
			if (date.length() > 0) {

				txnDAO = new Txn_Details(context);
				Bundle txnBundle = new Bundle();
				Double totalAmount = 0.00;
                // A docNo of zero or less means a new voucher numbered one above the highest
                // stored for this company, year and type, so with 7 stored the new one is 8.
                // Otherwise all rows of that voucher are deleted first, so the inserts below
                // replace it instead of adding duplicate rows.
                if (this.docNo <= 0) {
					this.docNo = txnDAO.getMaxDocNo(companyCode, financialYear, this.docType);
					this.docNo = this.docNo + 1;
					Boolean postInDB = true;
				} else {
					String query_where = "(tr_cocode='"
							+ companyCode + "'" + " AND "
							+ "tr_coyear='" + financialYear + "'"
							+ " AND tr_doctype ='" + this.docType
							+ "'" + " AND tr_docno= '"
							+ this.docNo + "')";
					txnDB.delete("txn_details", query_where, null);
				}
                ContentValues txnValues = new ContentValues();
                // currentPosition must index a line of currentList, as set by a row tap or by
                // addNewEntry.
                Transaction currentEntry = (Transaction) currentList.get(currentPosition);
				Bundle currentBundle = currentEntry.toSummaryBundle();
				// This local String shadows the glCode field, which saveEntry leaves untouched.
				String glCode = String.valueOf(currentBundle
						.getLong("tr_glcode"));
				String slCode = String.valueOf(currentBundle
						.getLong("tr_slcode"));
				String narration = currentEntry.getNarration();
				BigDecimal tempAmount = new BigDecimal("0.00");
				// The amount comes from the side the line was entered on: debit text for BP,
				// credit text for BR, and for CN the side named by voucherMode; any other type
				// leaves it at zero.
				if (docType.equals("BP")) {
					tempAmount = AppUtils.parseAmount(currentEntry
							.getDebitText());
				}
				else if (docType.equals("BR")) {
					tempAmount = AppUtils.parseAmount(currentEntry
							.getCreditText());
				}
				else if (docType.equals("CN")) {
					if (voucherMode.equals("PAYMENTS")) {
						tempAmount = AppUtils.parseAmount(currentEntry
								.getDebitText());
					}
					else if (voucherMode.equals("RECEIPTS")) {
						tempAmount = AppUtils.parseAmount(currentEntry
								.getCreditText());
					}
				}

				Double amount = tempAmount.doubleValue();
				txnDB = dbHelper.getWritableDatabase();
				// Codes are stored as int; Integer.valueOf throws NumberFormatException for a code
				// outside the int range.
				int glcode = Integer.valueOf(glCode).intValue();
				int slcode = Integer.valueOf(slCode).intValue();

				// Only one line is written, so totalAmount equals amount; a BP line of 250.00
				// gives a counter row of 250.00.
				totalAmount = totalAmount + amount;
				txnValues.put("tr_cocode", companyCode);
				txnValues.put("tr_coyear", financialYear);
				txnValues.put("tr_docdate", date);
				txnValues.put("tr_doctype", this.docType);
				txnValues.put("tr_docno", this.docNo);
				txnValues.put("tr_srno", 1);
				txnValues.put("tr_glcode", glcode);
				txnValues.put("tr_slcode", slcode);
				txnValues.put("tr_narration", narration);

                // Line row sides: BP is a debit, every other type starts as a credit, and CN is
                // then set by voucherMode (RECEIPTS credit, PAYMENTS debit).
                if (docType.equals("BP")) {
                    txnValues.put("tr_debit", amount);
                    txnValues.put("tr_credit", 0);
                }
                else {
                    txnValues.put("tr_debit", 0);
                    txnValues.put("tr_credit", amount);
                }
                if (docType.equals("CN")) {
                    if (voucherMode.equals("RECEIPTS")) {
                        txnValues.put("tr_debit", 0);
                        txnValues.put("tr_credit", amount);
                    } else if (voucherMode.equals("PAYMENTS")) {
                        txnValues.put("tr_credit", 0);
                        txnValues.put("tr_debit", amount);
                    }
                }
				txnValues.put("tr_bankcash", account_id);
				// A SQLException on this insert is logged and the save goes on to the counter row.
				try {
					txnDB.insert("txn_details", null, txnValues);

				} catch (SQLException sqlEx) {
					Log.v("TxnDE",
							"SQL Exception in CV Details " + sqlEx.toString());
				}
				ContentValues totalValues = new ContentValues();
				String strTotal = totalAmount.toString();
                totalValues.put("tr_cocode", companyCode);
                totalValues.put("tr_coyear", financialYear);
                totalValues.put("tr_docdate", date);
                totalValues.put("tr_doctype", this.docType);
                totalValues.put("tr_docno", this.docNo);
                // 00 is the int literal zero: the counter row is serial 0, the ledger line serial
                // 1.
                totalValues.put("tr_srno", 00);
                // The counter row's ledger code is the bank/cash account id itself, with
                // sub-ledger 0.
                totalValues.put("tr_glcode", account_id);
                totalValues.put("tr_slcode", 0);
                totalValues.put("tr_narration", narration);
                // Counter row for the bank/cash account, posted on the opposite side
                if (docType.equals("BP")) {
                    totalValues.put("tr_debit", 0);
                    totalValues.put("tr_credit", strTotal);
                }
                else {
                    totalValues.put("tr_credit", 0);
                    totalValues.put("tr_debit", strTotal);
                }
                if (docType.equals("CN")) {
                    if (voucherMode.equals("RECEIPTS")) {
                        totalValues.put("tr_debit", strTotal);
                        totalValues.put("tr_credit", 0);
                    }
                    else if (voucherMode.equals("PAYMENTS")) {
                        totalValues.put("tr_debit", 0);
                        totalValues.put("tr_credit", strTotal);
                    }
                }
				try {
					// The counter row is left out when the total is zero or less, as for a type
					// whose amount stayed at zero.
					if (Double.valueOf(strTotal) > 0) {
						txnDB.insert("txn_details", null, totalValues);
					}
				} catch (SQLException sqlEx) {
					Log.v("TxnDE",
							"SQL Exception in CV Details " + sqlEx.toString());
				} finally {
					Log.v("TxnDE", "In Finally of SaveEntry ");
				}

				// Remembers the bank/cash name, id and date in the per-company preferences so
				// onCreate reopens on the same account and date; Integer.valueOf throws if the id
				// text is not a whole number.
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("led_name", bankCashField.getText().toString());
				editor.putInt("_id", Integer.valueOf((accountIdField
						.getText().toString())));
				editor.putString("tr_docdate", date);
				editor.commit();

				// Totals come from the in-memory lists, the balance is re-read from the database,
				// and the picked ledger codes are cleared for the next entry.
				updateTotals();
				refreshBalance();
				resetSelection();
				return 1;

			} else {
				ToastUtil.showToast(activity, "Please Enter Date",
						Toast.LENGTH_SHORT);
				dateField.requestFocus();
				return -1;

			}

		} else {
			ToastUtil.showToast(activity, "Please Enter Bank/Cash Account",
					Toast.LENGTH_SHORT);
			bankCashField.requestFocus();
			return -1;
		}

	}

    /**
     * Reads the account's balance up to the date in dateField and shows op_debit minus op_credit;
     * a negative result is wrapped in parentheses, so debit 1,500 and credit 2,000 give (500.00).
     * Nothing happens while the date is empty.
     */
    public void refreshBalance() {
        String endDate = dateField.getText().toString();
        if (endDate.length() > 0) {
            Bundle balanceBundle = opBalanceDao.getClosingBalance(accountId, 0, endDate);
            Double openingBalance = 0.00;
            Double closingBalance = 0.00;

            openingBalance = balanceBundle.getDouble("op_debit");
            closingBalance = balanceBundle.getDouble("op_credit");

            balance = openingBalance - closingBalance;
            String balanceStr = amountFormat.format(balance);
            balanceView.setText(balanceStr);
        }

    }

	/**
	 * Opens a date picker on the view's dd/MM/yyyy text, or on today when it is empty, limited to
	 * the financial period; the chosen date goes to DayBookDateSetListener.
	 */
	public void showDatePicker(View v) {
		TextView dateText = (TextView) v;
		String dialogText = dateText.getText().toString();
		if (dialogText.length() <= 0) {
			dialogText = dateFormat.format(new Date(System.currentTimeMillis()));
		}
		// Index 0 is the day, 1 the month, 2 the year; DatePickerDialog counts months from zero,
		// hence month - 1 below. Text in another form throws here.
		String[] dateArray = dialogText.split("/");
		int year = Integer.valueOf(dateArray[2]);
		int month = Integer.valueOf(dateArray[1]);
		int day = Integer.valueOf(dateArray[0]);

		DatePickerDialog datePicker = new DatePickerDialog(context, 0,
				new DayBookDateSetListener(this), year, month - 1, day);
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		java.util.Date toDate = new java.util.Date();
		// If a period bound does not parse, a toast is shown and that bound stays at the current
		// time.
		try {
			toDate = sdf.parse(periodEnd);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT)
					.show();
		}

		java.util.Date fromDate = new java.util.Date();
		try {
			fromDate = sdf.parse(periodStart);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT)
					.show();
		}

		try {
			long toDateTime = toDate.getTime();
			// The parsed end date is midnight at the start of its day; adding 23 hours keeps the
			// last day of the period selectable.
			long correction_24HR = 23 * 60 * 60 * 1000;
			long corrected_toDateTime = toDateTime + correction_24HR;
			datePicker.getDatePicker().setMaxDate(corrected_toDateTime);
			datePicker.getDatePicker().setMinDate(fromDate.getTime());
		} catch (Exception ex) {
			Log.v("TxnDE", "Exception in End Date " + ex.toString());
		}
		datePicker.show();

	}
	/**
	 * Builds a fresh entry dialog on each call. With mode OLD it fills ledger, amount, narration
	 * and balance from the line at currentPosition and copies its codes into glCode and slCode;
	 * other modes leave the fields blank. The dialog is shown and its listeners attached only when
	 * a bank/cash account and a date are set, otherwise a toast points to the missing field.
	 */
	public void showEntryDialog(String mode) {

		entryDialog = new Dialog(context, R.style.Theme_CustomLedgerDialog);
		entryDialog.setCanceledOnTouchOutside(false);
		entryDialog.setContentView(R.layout.entry_dialog);
		entryDialog.setCanceledOnTouchOutside(false);

		dialogCloseButton = (ImageView) entryDialog
				.findViewById(R.id.dialogClose);
		ledgerField = (TalmeroAutoCompleteTextView) entryDialog
				.findViewById(R.id.ledger_name);
		dialogAmountField = (EditText) entryDialog.findViewById(R.id.amount_txt);
		dialogNarration = (EditText) entryDialog.findViewById(R.id.narration);
		TextView txnTitle = (TextView) entryDialog.findViewById(R.id.txnTitle);
		dialogLayout = (LinearLayout) entryDialog.findViewById(R.id.dialog_layout);
		dialogLayout.setVisibility(View.GONE);
		ImageView saveButton = (ImageView) entryDialog.findViewById(R.id.saveButton);
		ImageView dismissButton = (ImageView) entryDialog.findViewById(R.id.discardButton);
		ImageView okButton = (ImageView) entryDialog.findViewById(R.id.okBtn);
		ImageView acceptButton = (ImageView) entryDialog.findViewById(R.id.ledger_accept);
		ImageView ledgerLaunchButton = (ImageView) entryDialog.findViewById(R.id.ledgerLaunch);
		TextView ledgerBalanceView = (TextView) entryDialog.findViewById(R.id.ledger_balance);
		ledgerField.setThreshold(1);
        TableRow slRow = (TableRow) entryDialog.findViewById(R.id.balance_row);
        slRow.setVisibility(View.GONE);

        // Custom font for the dialog's text fields
        Typeface titilliumFont = Typeface.createFromAsset(getAssets(),"fonts/TitilliumText25L003.otf");

		ledgerField.setTypeface(titilliumFont);
		dialogAmountField.setTypeface(titilliumFont);
		dialogNarration.setTypeface(titilliumFont);
		ledgerBalanceView.setTypeface(titilliumFont);
		txnTitle.setTypeface(titilliumFont);

		if (mode.equals("OLD")) {

			docType = ((Transaction) currentList.get(currentPosition)).getDocType();
			String ledName = ((Transaction) currentList.get(currentPosition))
					.getLedgerName();
			String dialogAmount;
			// The amount is read from the side that matches the list: debit for payments, credit
			// for anything else.
			if (voucherMode.equals("PAYMENTS")) {
				amount = ((Transaction) currentList.get(currentPosition)).getDebit();
				dialogAmount = ((Transaction) currentList.get(currentPosition))
						.getDebitText();
			} else {
				amount = ((Transaction) currentList.get(currentPosition)).getCredit();
				dialogAmount = ((Transaction) currentList.get(currentPosition))
						.getCreditText();
			}
			Bundle selectedLedger = ((Transaction) currentList.get(currentPosition))
					.toSummaryBundle();

			glCode = selectedLedger.getLong("tr_glcode");
            slCode = selectedLedger.getLong("tr_slcode");
            dialogNarration.setText(((Transaction) currentList.get(currentPosition))
                    .getNarration());
			lastBalanceText = selectedLedger.getString("balance");
			ledgerBalanceView.setText(lastBalanceText);
			ledgerField.setText(ledName);
			dialogAmountField.setText(dialogAmount);
			ledgerField.dismissDropDown();
			dialogAmountField.requestFocus();

		}
		// The ledger adapter starts with no cursor; CursorTextWatcher and CursorItemClickListener
		// share it, so typed text and picks work on the same adapter.
		LedgerNameCursorAdapter ledgerCursor = new LedgerNameCursorAdapter(
				DayBookDE.this, null);
		ledgerField.setDropDownBackgroundDrawable(context.getResources()
				.getDrawable(R.drawable.border_ledger));
		ledgerField.setAdapter(ledgerCursor);
		// The suggestion drop-down takes half the screen width and hangs from the ledger launch
		// button.
		ledgerField.setDropDownWidth(screenWidth / 2);
		ledgerField.setDropDownAnchor(ledgerLaunchButton.getId());
		WindowManager.LayoutParams wmlp = entryDialog.getWindow()
				.getAttributes();
		String account_id = accountIdField.getText().toString();
		if ((account_id.length() > 0) && !(account_id.equals("0"))) {
			String date = dateField.getText().toString();
			if (date.length() > 0) {
				if (voucherMode.equals("PAYMENTS")) {
					txnTitle.setText("Payment Transaction");
				} else {
					txnTitle.setText("Receipt Transaction");
				}

				entryDialog.show();
				wmlp.gravity = Gravity.BOTTOM;
				AppUtils.setKeyboardAlwaysVisible(entryDialog);
				dialogCloseButton.setOnClickListener(new DayBookCalculatorListener(this));
				// The watcher is kept in ledgerWatcher because onActivityResult must detach and
				// reattach this same object.
				ledgerWatcher = new CursorTextWatcher(this, ledgerCursor);
				ledgerField.addTextChangedListener(ledgerWatcher);

				ledgerField
						.setOnItemClickListener(new CursorItemClickListener(this, ledgerCursor, ledgerBalanceView));

				// Save, accept, OK and discard listeners each receive the mode (NEW or OLD) passed
				// to this dialog.
				saveButton.setOnClickListener(new DayBookConfirmListener(this, mode));

				acceptButton.setOnClickListener(new DayBookClickListener(this, mode));

				okButton.setOnClickListener(new DayBookOkClick(this, mode));
				dismissButton.setOnClickListener(new DayBookDismissClickListener(this, mode));
				ledgerLaunchButton.setOnClickListener(new LedgerLaunchClickListener(this));
			} else {

				ToastUtil.showToast(activity, "Please Enter Date",
						Toast.LENGTH_SHORT);
				dateField.requestFocus();

			}
		} else {
			ToastUtil.showToast(activity, "Please enter Bank/Cash A/c.",
					Toast.LENGTH_SHORT);
			accountIdField.requestFocus();

		}
	}
	/**
	 * Validates the dialog, puts the edited line into currentList, saves it as a voucher and
	 * reloads both lists. The parameter is only compared with NEW, which first appends a blank
	 * line to overwrite; the stored type comes from this.docType. Returns -1 with focus on the bad
	 * field for an unreadable or zero amount or no chosen ledger (glCode 0), otherwise 1.
	 */
	public int updateEntry(String docType) {

		try {
			amount = AppUtils.parseAmount(
					dialogAmountField.getText().toString()).doubleValue();
		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();
			dialogAmountField.setError("Invalid Amount");
			dialogAmountField.requestFocus();
			return -1;
		}
		if (amount == 0) {
			ToastUtil.showToast(activity, "Please Enter Amount",
					Toast.LENGTH_SHORT);
			dialogAmountField.requestFocus();
		} else {
			String narration = dialogNarration.getText().toString();

			if ((glCode <= 0)) {
				ToastUtil.showToast(activity, "Please Enter valid A/c.",
						Toast.LENGTH_SHORT);
				ledgerField.requestFocus();

			} else {
				if (docType.equals("NEW")) {
					addNewEntry();
				}
				// For an edited line this is the voucher number that reloadEntries read from the
				// database.
				int docNo = ((Transaction) currentList.get(currentPosition))
						.getDocNo();
				Bundle entryBundle = new Bundle();
				entryBundle.putString("tr_doctype", this.docType);
				entryBundle.putInt("tr_docno", docNo);
				entryBundle.putString("led_name", ledgerField.getText()
						.toString());
				entryBundle.putLong("tr_glcode", glCode);
                entryBundle.putLong("tr_slcode", slCode);
                entryBundle.putString("tr_narration", narration);
				entryBundle.putString("balance", lastBalanceText);

				// Sides follow saveEntry: BP debit, BR credit, CN credit for RECEIPTS and debit
				// for any other mode.
				if (this.docType.equals("BP")) {
					entryBundle.putDouble("tr_debit", amount);
					entryBundle.putDouble("tr_credit", 0.00);
				} else if (this.docType.equals("BR")) {
					entryBundle.putDouble("tr_credit", amount);
					entryBundle.putDouble("tr_debit", 0.00);
				} else if (this.docType.equals("CN")) {
					if (voucherMode.equals("RECEIPTS")) {
						entryBundle.putDouble("tr_debit", 0.00);
						entryBundle.putDouble("tr_credit", amount);
					} else {
						entryBundle.putDouble("tr_debit", amount);
						entryBundle.putDouble("tr_credit", 0.00);
					}
				}
				Transaction tempEntry = new Transaction(entryBundle);

				// Replaces the line in place so the list shows the edit straight away; the reload
				// below then rebuilds it from the database.
				currentList.set(currentPosition, tempEntry);
				refreshListAdapter();
				// saveEntry allocates a new voucher number when docNo is zero or less; the reload
				// gives the line that number, so a later edit rewrites the same voucher.
				saveEntry(this.docType, docNo);
				reloadEntries();
				return 1;
			}
		}
		return -1;

	}

	public void buildEmptyEntry() {

		Bundle emptyBundle = new Bundle();

		emptyBundle.putString("led_name", "");
		emptyBundle.putLong("tr_glcode", 0);
		emptyBundle.putDouble("tr_debit", 0.00);
		emptyBundle.putDouble("tr_credit", 0.00);
		emptyBundle.putString("tr_doctype", "");
		emptyBundle.putString("balance", "0.00");
	}

	/**
	 * Deletes the stored voucher with this type and number through txnDAO when docNo is positive;
	 * a line never saved (docNo 0 or less) is left alone. txnDAO is set by reloadEntries, which
	 * onCreate calls, so it exists by the time a delete is confirmed.
	 */
	public void cancelEntry(String docType, int docNo) {

		this.docNo = docNo;
		if (this.docNo > 0) {

			if (this.docNo > 0) {
				txnDAO.deleteTransaction(docType, this.docNo, true);
			}
			resetSelection();
		}
	}

	/**
	 * Fills an empty date field with today's date, then clears it again when
	 * AppUtils.checkDateRange returns less than 1; a date already in the field is kept.
	 */
	public void setDefaultDate() {
		
		String fromDate = dateField.getText().toString();
		if ((fromDate.length() <= 0) ) {

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			java.util.Date today = new java.util.Date();
			dateField.setText(sdf.format(today));
			//check if set date is within date ranges
			int dtCheck = AppUtils.checkDateRange(dateField.getText().toString());
			if(dtCheck<1)
			{
				dateField.setText("");
			}
		}
	}

	/**
	 * Appends a blank line with no ledger and zero amounts, tagged with docType, and makes it
	 * current so updateEntry can overwrite it through currentList.set.
	 */
	public void addNewEntry() {

		Bundle emptyBundle = new Bundle();

		emptyBundle.putString("led_name", "");
		emptyBundle.putLong("tr_glcode", 0);
        emptyBundle.putLong("tr_slcode", 0);
        emptyBundle.putDouble("tr_debit", 0.00);
		emptyBundle.putDouble("tr_credit", 0.00);
		if (currentList.equals("RECEIPTS")) {
			docType = "BR";
		} else if (currentList.equals("PAYMENS")) {
			docType = "BP";
		}
		emptyBundle.putString("tr_doctype", docType);
		emptyBundle.putString("VOUTYPE", docType);
		Transaction emptyEntry = new Transaction(emptyBundle);

		currentList.add(emptyEntry);
		currentPosition = currentList.size() - 1;

	}

	/**
	 * Empties the dialog fields and the picked codes, so the next line starts with no ledger.
	 */
	public void clearEntryFields() {
		ledgerField.setText("");
		dialogAmountField.setText("");
		dialogNarration.setText("");
		glCode = 0;
        slCode = 0;
    }

	/**
	 * Stores currentList back into the static list for the mode and rebinds that list's adapter so
	 * the view redraws; any mode other than RECEIPTS is treated as payments.
	 */
	public void refreshListAdapter() {
		if (voucherMode.equals("RECEIPTS")) {
			receiptsList = currentList;
			receiptsListView.setAdapter(receiptsAdapter);
		} else {
			paymentsList = currentList;
			paymentsListView.setAdapter(paymentsAdapter);
		}
    }
	/**
	 * Sums credits over all receipt lines and debits over all payment lines; an empty list shows
	 * 0.00.
	 */
	public void updateTotals() {
		Double totalReceipts = 0.00;
		Double totalPayments = 0.00;
		for (int i = 0; i < receiptsList.size(); i++) {
			Transaction currentEntry = (Transaction) receiptsList.get(i);
			totalReceipts = totalReceipts + currentEntry.getCredit();
		}
		String receiptsTotal = amountFormat.format(totalReceipts);
		receiptsTotalView.setText(receiptsTotal);

		for (int i = 0; i < paymentsList.size(); i++) {
			Transaction currentEntry = (Transaction) paymentsList.get(i);
			totalPayments = totalPayments + currentEntry.getDebit();
		}
		String paymentsTotal = amountFormat.format(totalPayments);
		paymentsTotalView.setText(paymentsTotal);

	}

	public void resetSelection() {

		glCode = 0;
        slCode = 0;
    }

	/**
	 * Rebuilds both lists from txn_details for accountId on the date in dateField, BR lines into
	 * receiptsList and BP lines into paymentsList, each carrying its ledger's current balance
	 * formatted for display. It then rebinds the adapters, updates totals and the account balance,
	 * clears the ledger codes and opens DateOverlay when checkDateGesture("TxnDE") is true.
	 */
	public void reloadEntries() {
		docNo = 0;
        txnDAO = new Txn_Details(context);
		Cursor receiptsCursor = txnDAO.getLedgerDocEntries(accountId, "BR",
				dateField.getText().toString());
		// Cleared in place rather than replaced, since the adapters and currentList hold these
		// same list objects.
		receiptsList.clear();
		if (receiptsCursor.moveToFirst()) {
			int rcCount = receiptsCursor.getCount();
			Bundle receiptsBundle = new Bundle();
			for (int i = 0; i < rcCount; i++) {
				glCode = receiptsCursor.getLong(receiptsCursor
						.getColumnIndex("tr_glcode"));
                slCode = receiptsCursor.getLong(receiptsCursor
                        .getColumnIndex("tr_slcode"));
                // glCode and slCode serve as loop values here and are set back to 0 after each
                // loop.
                ledgerBalance = txnDAO.getCurrentBalanceOf(glCode);
				lastBalanceText = amountFormat.format(ledgerBalance);

                receiptsBundle.putString("led_name", receiptsCursor
						.getString(receiptsCursor
								.getColumnIndex("name")));
				receiptsBundle.putLong("tr_glcode", glCode);
                receiptsBundle.putLong("tr_slcode", slCode);
                receiptsBundle.putDouble("tr_debit", receiptsCursor
						.getDouble(receiptsCursor
								.getColumnIndex("tr_debit")));
				receiptsBundle.putDouble("tr_credit", receiptsCursor
						.getDouble(receiptsCursor
								.getColumnIndex("tr_credit")));
				receiptsBundle.putString("tr_doctype", receiptsCursor
						.getString(receiptsCursor
								.getColumnIndex("tr_doctype")));
				receiptsBundle.putInt("tr_docno", 
                        receiptsCursor.getInt(receiptsCursor.getColumnIndex("tr_docno")));
				receiptsBundle.putInt("tr_srno", receiptsCursor
						.getInt(receiptsCursor.getColumnIndex("tr_srno")));
				receiptsBundle.putString("balance", lastBalanceText);
				receiptsBundle.putString("tr_narration", receiptsCursor.getString(receiptsCursor.getColumnIndex("tr_narration")));

                Transaction recEntry = new Transaction(receiptsBundle);
				receiptsList.add(recEntry);
				Log.v("TxnDE",
						"Size of Receipts Txn list is " + receiptsList.size());

				receiptsCursor.moveToNext();

			}
		}
		receiptsCursor.close();
		receiptsListView.invalidateViews();
		// Rebinding the adapter makes the view show the rebuilt contents.
		receiptsListView.setAdapter(receiptsAdapter);
		glCode = 0;
        slCode = 0;

        Cursor paymentsCursor = txnDAO.getLedgerDocEntries(accountId, "BP",
				 dateField.getText().toString());
		paymentsList.clear();
		if (paymentsCursor.moveToFirst()) {
			int pcCount = paymentsCursor.getCount();
			Bundle paymentsBundle = new Bundle();
			for (int i = 0; i < pcCount; i++) {
				glCode = paymentsCursor.getLong(paymentsCursor
						.getColumnIndex("tr_glcode"));
                slCode = paymentsCursor.getLong(paymentsCursor
                        .getColumnIndex("tr_slcode"));
                ledgerBalance = txnDAO.getCurrentBalanceOf(glCode);
				lastBalanceText = amountFormat.format(ledgerBalance);
				paymentsBundle.putString("led_name", paymentsCursor
						.getString(paymentsCursor
								.getColumnIndex("name")));
				paymentsBundle.putLong("tr_glcode", glCode);
                paymentsBundle.putLong("tr_slcode", slCode);
                paymentsBundle.putDouble("tr_debit", paymentsCursor
						.getDouble(paymentsCursor
								.getColumnIndex("tr_debit")));
				paymentsBundle.putDouble("tr_credit", paymentsCursor
						.getDouble(paymentsCursor
								.getColumnIndex("tr_credit")));
				paymentsBundle.putString("tr_doctype", paymentsCursor
						.getString(paymentsCursor
								.getColumnIndex("tr_doctype")));
				paymentsBundle.putInt("tr_docno", 
                		paymentsCursor.getInt(paymentsCursor.getColumnIndex("tr_docno")));
				paymentsBundle.putInt("tr_srno", paymentsCursor
						.getInt(paymentsCursor.getColumnIndex("tr_srno")));
				paymentsBundle.putString("tr_narration", paymentsCursor.getString(paymentsCursor.getColumnIndex("tr_narration")));

				paymentsBundle.putString("balance", lastBalanceText);
				Transaction payEntry = new Transaction(paymentsBundle);
				paymentsList.add(payEntry);
				paymentsCursor.moveToNext();

			}
		}
		paymentsCursor.close();
		paymentsListView.invalidateViews();
		paymentsListView.setAdapter(paymentsAdapter);
		updateTotals();
		refreshBalance();
		glCode = 0;
        slCode = 0;

        if(checkDateGesture("TxnDE")) {
            startActivity(new Intent(DayBookDE.this, DateOverlay.class));
        }
    }

	/**
	 * Set by showConfirmDialog; the cb_no and cb_yes branches of onClick dismiss it, so they
	 * depend on that dialog having been shown.
	 */
	ConfirmDialog confirmDialog;

	public void showConfirmDialog() {
		confirmDialog = new ConfirmDialog(context);
		confirmDialog.show(getFragmentManager(), "ConfirmDialog");
    }

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
        // When opened from the account ledger (extra FROM is ACCLEDGER) this returns RESULT_OK and
        // closes; otherwise, or with no FROM extra, only the ledger codes are cleared.
        case R.id.saveButton:
			if(args!=null) {
				if (args.getString("FROM", "DATAENTRY").equals("ACCLEDGER")) {
					setResult(RESULT_OK);
					finish();
				}
			}
			resetSelection();
            break;
		case R.id.discardButton:
			finish();
			break;
		// Uses whatever currentList, voucherMode and docType the last row tap or BR/BP button set.
		case R.id.button_new:
			showEntryDialog("NEW");
			break;
		// The bank/cash pick comes back in onActivityResult as request 4.
		case R.id.btn_ledger:
			Intent ledgerIntent = new Intent(DayBookDE.this, M_LedgerDE.class);
				  ledgerIntent.putExtra("FROM_TXN", "Y");
				  startActivityForResult(ledgerIntent, 4);
			break;
		case R.id.refreshButton:
			reloadEntries();
			paymentsListView.requestFocus();
			break;
		case R.id.okBtn:
			if(args!=null) {
				if (args.getString("FROM", "DATAENTRY").equals("ACCLEDGER")) {
					setResult(RESULT_OK);
					finish();
				}
			}
			resetSelection();

			break;

		// Switches to receipts before opening a new line, so the title, debit/credit sides and
		// target list all follow RECEIPTS.
		case R.id.button_br:
			currentList = receiptsList;
			voucherMode = "RECEIPTS";
			docType = "BR";
			showEntryDialog("NEW");
			break;

		case R.id.button_bp:
			currentList = paymentsList;
			docType = "BP";
			voucherMode = "PAYMENTS";
			showEntryDialog("NEW");
			break;

		case R.id.cb_no:
			confirmDialog.dismiss();
			break;
		// Deletes the whole voucher of the selected line, then reloads both lists.
		case R.id.cb_yes:
			int docNo = ((Transaction) currentList.get(currentPosition)).getDocNo();
			cancelEntry(docType, docNo);
			reloadEntries();
			confirmDialog.dismiss();
			break;
		default:
			break;
		}
	}


	/**
	 * Order matters: preferences and period dates are read before the fields are filled, the lists
	 * exist before the adapters, and reloadEntries runs last.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dayboo);
		// context is static; onDestroy clears it only while it still points at this instance.
		context = this;
        activity = DayBookDE.this;
        app = (M_Accounts) context.getApplicationContext();
		numberFormat = NumberFormat.getInstance();
		Bundle appBundle = app.toBundle();
		companyCode = appBundle.getInt("COMPANY");
		financialYear = appBundle.getInt("YEAR");
        primaryFlag = appBundle.getInt("PRIMARY");
		periodStart = appBundle.getString("FROM_DATE");
		periodEnd = appBundle.getString("TO_DATE");
		// DecimalFormat uses only the last grouping interval, so this groups by three: 1234567.5
		// becomes 1,234,567.50, and -250 becomes (250.00).
		amountFormat = new DecimalFormat("##,##,##,##,##0.00");

		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");
        opBalanceDao = new M_OPBalance(context);
		touchListener = new SwipeTouchListener();
		args = getIntent().getExtras();
		bankCashField = (AutoCompleteTextView) findViewById(R.id.bank_cash_name);
		accountIdField = (EditText) findViewById(R.id.bank_cash);
		balanceView = (TextView) findViewById(R.id.balance);
		dateField = (EditText) findViewById(R.id.date_value);
		amountField = (EditText) findViewById(R.id.amount_field);
		dialogNarration = (EditText) findViewById(R.id.txn_narration);
		titleText = (TextView) findViewById(R.id.ledgerTitle);
		receiptsButton = (Button) findViewById(R.id.button_br);
		paymentsButton = (Button) findViewById(R.id.button_bp);
		dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		ActivitySwipeDetector detector = new ActivitySwipeDetector(activity,
				dateField);
		dateField.setOnTouchListener(detector);
		Bundle screenBundle = AppUtils.getScreenSize(this);
		screenWidth = screenBundle.getInt("WIDTH");
		screenHeight = screenBundle.getInt("HEIGHT");
		// One preferences file per company, so each company reopens with its own last bank/cash
		// account and date.
		String prefFileName = "MAccounts" + String.valueOf(companyCode);
		prefs = getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
		String led_name = prefs.getString("led_name", "");
		int account_id = prefs.getInt("_id", 0);
		String prefDate = prefs.getString("tr_docdate", "");
		bankCashField.setText(led_name);
		accountIdField.setText(String.valueOf(account_id));
		// A remembered date for which checkDateRange returns less than 1 is replaced by the period
		// start.
		int dtCheck = AppUtils.checkDateRange(prefDate);
		if (dtCheck < 1) {
			dateField.setText(periodStart);
		} else {
			dateField.setText(prefDate);
		}
		if (prefDate == null || prefDate == "") {
			setDefaultDate();
		}
		// The field holds at least "0" from the preference default, so accountId is 0 when no
		// account was remembered.
		if (accountIdField.getText().toString().length() > 0) {
            accountId = Integer.valueOf(accountIdField.getText().toString());
        }
		// VOUTYPE maps RP to BR, PY to BP and CN to CN and sets the header text; the window title
		// is then set to Day Book in every case.
		if (args != null) {
			String voucherType = args.getString("VOUTYPE");
			if (voucherType.equals("RP")) {
				docType = "BR";
				titleText.setText("Receipts");
				setTitle("Receipts");
			} else if (voucherType.equals("PY")) {
				docType = "BP";
				titleText.setText("Payments");
				setTitle("Payments");
			} else if (voucherType.equals("CN")) {
				docType = "CN";
				titleText.setText("Contra");
				setTitle("Contra");
			}
		}
		setTitle("Day Book");

		// The ImageButton with id saveButton is held as cancelButton; its clicks go to the
		// saveButton case of onClick.
		cancelButton = (ImageButton) findViewById(R.id.saveButton);
		refreshButton = (ImageButton) findViewById(R.id.refreshButton);
		closeButton = (ImageButton) findViewById(R.id.discardButton);
		newEntryButton = (ImageButton) findViewById(R.id.button_new);
		doneButton = (ImageButton) findViewById(R.id.okBtn);
		ledgerButton = (ImageView) findViewById(R.id.btn_ledger);
		ledgerButton.setOnClickListener(this);
		receiptsTotalView = (TextView) findViewById(R.id.c_total_v);
		paymentsTotalView = (TextView) findViewById(R.id.d_total_v);

		cancelButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		newEntryButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);
		receiptsButton.setOnClickListener(this);
		paymentsButton.setOnClickListener(this);

		// The lists must exist before the adapters below are built on them.
		receiptsList = new ArrayList();
		paymentsList = new ArrayList();
		setDefaultDate();
		buildEmptyEntry();
		ledgerDao = new M_Ledger(this);

		// Bank/cash suggestions start with no cursor; the item listener and watcher set below
		// handle picks and typing.
		LedgerListCursorAdapter bankCashAdapter = new LedgerListCursorAdapter(
				DayBookDE.this, null);
		Log.v("TxnDE", "After BankCash Cursor");
		bankCashField.requestFocus();
		bankCashField.setDropDownAnchor(R.id.button_bp);
		bankCashField.setDropDownBackgroundDrawable(context.getResources()
				.getDrawable(R.drawable.border_ledger));
		bankCashField.setAdapter(bankCashAdapter);
        bankCashField.setThreshold(1);
        bankCashField
				.setOnItemClickListener(new DayBookBankCashItemClickListener(this));
        bankCashWatcher = new DayBookBankCashWatcher(this);
		bankCashField.addTextChangedListener(bankCashWatcher);
		bankCashField
				.setOnClickListener(new AccountSelectClickListener(this));
		dateField.setOnFocusChangeListener(new FocusChangeListener(this));
		dateField.setOnClickListener(new DateViewClickListener(this));
		receiptsListView = (ListView) findViewById(R.id.receiptsList);
		receiptsAdapter = new PaymentsAdapter(DayBookDE.this, receiptsList,
				"BR");
		paymentsListView = (ListView) findViewById(R.id.paymentsList);
		paymentsAdapter = new PaymentsAdapter(DayBookDE.this, paymentsList,
				"BP");
		// Both lists share one SwipeTouchListener, which onItemClick asks to tell a swipe from a
		// tap.
		receiptsListView.setOnTouchListener(touchListener);
		paymentsListView.setOnTouchListener(touchListener);
		receiptsListView.invalidateViews();
		receiptsListView.setItemsCanFocus(false);
		receiptsListView.setAdapter(receiptsAdapter);

		receiptsListView.setOnItemClickListener(this);
		receiptsAdapter.setNotifyOnChange(true);
		paymentsListView.invalidateViews();
		paymentsListView.setItemsCanFocus(false);
		paymentsListView.setAdapter(paymentsAdapter);
		paymentsListView.setOnItemClickListener(this);
		// Loads the remembered account's lines for the chosen date once all widgets are wired.
		reloadEntries();
		AppUtils.hideKeyboard(DayBookDE.this);

	}

	/**
	 * Static references are cleared only when they belong to this instance, so a newer DayBookDE
	 * created before this one is destroyed keeps its own.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (context == this) {
			context = null;
			dateField = null;
			receiptsListView = null;
			paymentsListView = null;
		}
	}

	/**
	 * Handles returned picks: 1 a ledger for the entry dialog, 100 a reload, 4 a bank/cash
	 * account, 200 a calculator amount; any result other than RESULT_OK is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				String ledger_name = data.getStringExtra("led_name");

				glCode = data.getLongExtra("_id", 0);
                slCode = 0;
                // The watcher is detached while the picked name is set, so the typed-text handling
                // does not run on it.
                ledgerField.removeTextChangedListener(ledgerWatcher);
				ledgerField.setText(ledger_name);
				ledgerField.addTextChangedListener(ledgerWatcher);
				dialogAmountField.requestFocus();
				AppUtils.setKeyboardAlwaysVisible(entryDialog);
			} else if (requestCode == 100) {
				reloadEntries();
			} else if (requestCode == 4) {
				Bundle b = data.getExtras();
				String bank_id_Name = b.getString("led_name");
				// The lists are not reloaded here; they follow the new account on the next
				// reloadEntries.
				accountId = b.getLong("_id");
				accountIdField.setText(String.valueOf(accountId));
				bankCashField.setText(bank_id_Name);
				bankCashField.setSelection(bankCashField.length());
			}
			else if (requestCode == 200) {
				// The calculator amount is formatted with amountFormat, so 1500 shows as 1,500.00.
				double amount = data.getDoubleExtra("CALCI",0);
				dialogAmountField.setText(String.valueOf(amountFormat.format(amount)));
			}
		}
	}

	/**
	 * A plain tap on a receipt or payment row makes it current and opens it for editing. A
	 * horizontal swipe instead posts message 2 to messageHandler with the position in arg1, 1 in
	 * arg2 for left-to-right or 0 for right-to-left, and the row view in obj. A swipe in another
	 * direction only selects the row.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		switch (adapter.getId()) {
		case R.id.receiptsList:
			currentPosition = position;
			receiptsPosition = position;
			voucherMode = "RECEIPTS";
			currentList = receiptsList;

			docType = ((Transaction) currentList.get(position)).getDocType();
			if (touchListener.isSwiping() == true) {
				Message message = new Message();
				message.arg1 = position;
				if (touchListener.getDirection() == SwipeDirection.LR
						|| touchListener.getDirection() == SwipeDirection.RL) {
					message.what = 2;
					message.arg2 = touchListener.getDirection() == SwipeDirection.LR ? 1
							: 0;
					message.obj = view;
					messageHandler.sendMessage(message);

				}

			} else {
				showEntryDialog("OLD");
			}

			break;
		case R.id.paymentsList:
			currentPosition = position;
			paymentsPosition = position;
			voucherMode = "PAYMENTS";
			currentList = paymentsList;
			docType = ((Transaction) currentList.get(position)).getDocType();
			if (touchListener.isSwiping() == true) {
				Message message = new Message();
				message.arg1 = position;
				if (touchListener.getDirection() == SwipeDirection.LR
						|| touchListener.getDirection() == SwipeDirection.RL) {
					message.what = 2;
					message.arg2 = touchListener.getDirection() == SwipeDirection.LR ? 1
							: 0;
					message.obj = view;

					messageHandler.sendMessage(message);
				}

			} else {
				showEntryDialog("OLD");
			}

			break;
        default:
            break;

		}
    }
}
