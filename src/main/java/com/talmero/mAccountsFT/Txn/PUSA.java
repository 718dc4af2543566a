/*
 * Enters, recalls, repeats and deletes purchase or sale vouchers, each made of a party header and
 * a list of entry rows edited in a bottom dialog. onCreate reads the company, year and date range
 * from the application bundle and the voucher type from the intent, wires the widgets, and then
 * calls loadFromIntent, which refills the form from stored txn_details rows when a document number
 * is supplied. The rows live in the static entries list that the list adapter also holds, so
 * showEntryDialog and applyDialogEntry change it and updateTotal recomputes the shown total after
 * each change. saveVoucher validates the rows, replaces any earlier rows of the same document,
 * writes one row per entry plus a balancing party row with serial 0 and one m_bills row, and then
 * resets the form.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.M_LedgerDE;
import com.talmero.mAccountsFT.R;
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
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.adapter.TxnTypeAdapter;
import com.talmero.mAccountsFT.adapters.LedgerFilterCursorAdapter;
import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;
import com.talmero.mAccountsFT.mHelp.Txn_List;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as its own click listener for the form buttons and for the confirm dialog's yes and no
 * buttons, and as the item click and long-click listener of the entry list.
 */
public class PUSA extends TalmeroActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, NoticeDialogListener {

	/**
	 * Either "PU" or "SA"; set from the launching extras and again by loadFromIntent, then copied
	 * into every entry bundle under VOUTYPE. Being static, it is shared by every instance of the
	 * activity.
	 */
	private static String voucherType;
	private int companyId, year;
	String fromDate, toDate;
	private ImageButton saveButton, closeButton, clearButton, deleteButton;
	ImageButton listButton;
	private TextView titleView;
	private TextView docNoView;
	/**
	 * Zero means a new document; saveVoucher turns zero into the next free number before writing.
	 */
	private int docNo;
	/**
	 * "PU" or "SA"; picks which amount column is read and written in the dialog, the total and the
	 * save.
	 */
	private String partyType;
	String subType;
	private Handler handler = new UpdateHandler(this);
	/**
	 * sysId comes from loaded rows; when it is null or empty at save time it becomes
	 * docType/docNo, for example "PU/12", and is shared by every row of the voucher.
	 */
	String refNo, sysId;
	int primaryFlag;
	/**
	 * Row chosen by the last long press; the confirm dialog's yes button and request code 3 both
	 * act on this index.
	 */
	int longClickPosition = 0;
	/**
	 * Row that the entry dialog edits in OLD mode; addBlankEntry moves it to the newly appended
	 * last row.
	 */
	int selectedPosition = 0;
	
	static ListView entryList;
	/**
	 * Holds Transaction objects; the same list instance is given to the adapter, so it is cleared
	 * in place and never replaced while the list is shown.
	 */
	static ArrayList entries;
	/**
	 * removeEntry appends each row it takes out of entries to this list.
	 */
	static ArrayList removedEntries;

	String narration;
	Bundle extras;
	EditText amountField, narrationField, entryNarrationField, extraField, refNoField;
	EditText partyCodeField;
	static EditText dateField;
	TalmeroAutoCompleteTextView accountField;
	AutoCompleteTextView partyField;
	TextView balanceView, totalView;
	Activity activity;

	NumberFormat numberFormat;
	/**
	 * Configured in onCreate with two minimum fraction digits and parentheses for negatives, so
	 * -12.5 is shown as (12.50) in a locale that uses a dot.
	 */
	DecimalFormat amountFormat;
	SimpleDateFormat dateFormat;
	
	Dialog dialog;
	M_Accounts app; 
	TxnTypeAdapter listAdapter;
	private String docType;
	String balanceText;
	
	static Context context;
	M_Ledger ledger;
	Txn_Details txnDetails;

	/**
	 * Amount parsed from the dialog by applyDialogEntry, or read from the edited row in OLD mode.
	 */
	Double amount = 0.0;
	TextWatcher partyWatcher = null, accountWatcher = null;
	/**
	 * glCode is the account of the row being edited; zero means none was chosen and
	 * applyDialogEntry rejects the entry. partyId is set only by a ledger created through request
	 * code 4.
	 */
	long  partyId = 0, glCode = 0;

	ImageView dialogIcon;
	ImageView addLedgerButton;
	ConfirmDialog confirmDialog;
	SwipeTouchListener  listTouchDetector;
	int screenHeight = 0, screenWidth = 0;
	/**
	 * Becomes "Y" when the last applied dialog amount was below zero, and is stored on that row as
	 * tr_isnegative.
	 */
	String isNegative = "N";
	/**
	 * When true, a loaded voucher is turned into an unsaved copy that gets a new number on save.
	 */
	Boolean  isRepeat = false;
	long slCode;
	Button focusButton;

	/**
	 * Slides a view horizontally from x to y, starting after 100 ms and lasting 800 ms with an
	 * anticipate-overshoot curve; the listener receives the row position so it can act on that row
	 * when the slide ends.
	 */
	final Animation createSlideAnimation(float x, float y, int position) {
		Animation animation = new TranslateAnimation(x, y, 0.0f, 0.0f);

		animation.setStartOffset(100);
		animation.setDuration(800);
		animation.setAnimationListener(new AnimationEndListener(this, position));
		animation.setInterpolator(AnimationUtils.loadInterpolator(this,
				android.R.anim.anticipate_overshoot_interpolator));
		return animation;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		case R.id.btn_form_save:
			// saveVoucher returns -1 on any validation failure, and then the form is left
			// untouched so the user can correct it.
			int result = saveVoucher();
			if (result != -1) {
				if (extras != null) {
					// A missing FROM extra counts as DATAENTRY, so only callers that pass
					// ACCLEDGER get RESULT_OK and are closed after the save.
					if (extras.getString("FROM", "DATAENTRY").equals(
							"ACCLEDGER")) {
						setResult(Activity.RESULT_OK);
						finish();
					}
				}
				resetForm();
			}
			break;

		case R.id.btn_form_clear:
			resetForm();
			break;
		case R.id.btn_form_recall:
			// Request code 100 brings back the chosen document, which onActivityResult passes to
			// loadFromIntent.
			Intent txnListDialog = new Intent(this, Txn_List.class);
			txnListDialog.putExtra("VOUTYPE", docType);
			startActivityForResult(txnListDialog, 100);
			break;
		case R.id.btn_form_bar_close:
			finish();
			break;
		case R.id.btn_form_delete:
			// The same ACCLEDGER rule as for saving applies after a delete.
			deleteVoucher();
		
			if (extras != null) {
				if (extras.getString("FROM", "DATAENTRY").equals("ACCLEDGER")) {
					setResult(Activity.RESULT_OK);
					finish();
				}
			}
			resetForm();
			break;

		case R.id.ImageView_LedName:
			Intent newIntent = new Intent(this, M_LedgerDE.class);
			newIntent.putExtra("FROM_TXN", "Y");
			// When no party has been created here yet, the typed name is passed as NEWNAME so the
			// new ledger form can start with it; the result returns under request code 4.
			if (partyId == 0) {
				newIntent.putExtra("NEWNAME", partyField.getText().toString());
			}
			startActivityForResult(newIntent, 4);
			break;
		case R.id.cb_no:
			confirmDialog.dismiss();
			break;
		case R.id.cb_yes:
			// Removes the row recorded by the last long press, then closes the confirm dialog.
			removeEntry(longClickPosition);
			confirmDialog.dismiss();
			break;
		case R.id.focus_button:
			// NEW mode adds no row until the dialog entry passes validation in applyDialogEntry.
			showEntryDialog("NEW");
			break;
		}
	}

	/**
	 * Writes today's date in dd/MM/yyyy only when the field is blank, then blanks it again when
	 * AppUtils.checkDateRange returns less than 1 for that text, which leaves saveVoucher to ask
	 * for a date.
	 */
	public void setTodayIfEmpty() {
		if (dateField.getText().toString().length() <= 0) {
			SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy");
			dateField.setText(dateformat.format(new java.util.Date()));
			if (AppUtils.checkDateRange(dateField.getText().toString()) < 1) {
				dateField.setText("");
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.txn_pu_sa);

		// context and dateField are static, so they point at the most recently created instance.
		context = this;
		activity = this;
		app = (M_Accounts) context.getApplicationContext();

		numberFormat = NumberFormat.getInstance();
		// Company and year from the application bundle key every query, delete and insert below;
		// fromDate and toDate bound the date picker.
		Bundle bundleVal = app.toBundle();
		companyId = bundleVal.getInt("COMPANY");
		year = bundleVal.getInt("YEAR");
		primaryFlag = bundleVal.getInt("PRIMARY");
		fromDate = bundleVal.getString("FROM_DATE");
		toDate = bundleVal.getString("TO_DATE");
		
		dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		amountFormat = (DecimalFormat) DecimalFormat.getInstance();
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");

		extras = getIntent().getExtras();

		partyField = (AutoCompleteTextView) this
				.findViewById(R.id.auto_party_name);
		partyCodeField = (EditText) this.findViewById(R.id.txt_party_code);
		dateField = (EditText) this.findViewById(R.id.txt_doc_date);
		docNoView = (TextView) this.findViewById(R.id.txt_doc_no);
		narrationField = (EditText) this.findViewById(R.id.txt_narration);
		titleView = (TextView) this.findViewById(R.id.txt_party_text1);
		totalView = (TextView)findViewById(R.id.txt_total_amount_11);
		focusButton = (Button)findViewById(R.id.focus_button);
		refNoField = (EditText)findViewById(R.id.txt_form_ref_no);
		
		focusButton.setOnClickListener(this);
		partyField.clearFocus();
		ActivitySwipeDetector detector = new ActivitySwipeDetector(
				activity, dateField);
		dateField.setOnTouchListener(detector);

		Bundle screenBundle = AppUtils.getScreenSize(this);
		screenWidth = screenBundle.getInt("WIDTH");
		screenHeight = screenBundle.getInt("HEIGHT");

		// PU sets sub type SC and the Vendor hint, while SA sets SD and the Customer hint; any
		// other VOUTYPE leaves partyType and docType unset.
		if (extras != null) {
			voucherType = extras.getString("VOUTYPE");
			isRepeat = extras.getBoolean("REPEAT",false);
			if (voucherType.equals("PU")) {
				partyType = "PU";
				docType = "PU";
				titleView.setText("Purchase");
				partyField.setHint("Vendor");
				setTitle("Purchase Transaction");
				subType = "SC";
			} else if (voucherType.equals("SA")) {
				partyType = "SA";
				docType = "SA";
				titleView.setText("Sale Transaction");
				setTitle("Sale Transaction");
				subType = "SD";
				partyField.setHint("Customer");
				
			} 
		}

		saveButton = (ImageButton) this.findViewById(R.id.btn_form_save);
		listButton = (ImageButton) this.findViewById(R.id.btn_form_recall);
		closeButton = (ImageButton) this.findViewById(R.id.btn_form_bar_close);
		clearButton = (ImageButton) this.findViewById(R.id.btn_form_clear);
		deleteButton = (ImageButton) this.findViewById(R.id.btn_form_delete);
		addLedgerButton = (ImageView) this
				.findViewById(R.id.ImageView_LedName);
		addLedgerButton.setOnClickListener(this);
		ledger = new M_Ledger(context);

		saveButton.setOnClickListener(this);
		listButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);

		// Both lists are created before the adapter so the adapter receives the same entries
		// instance that later code changes.
		entries = new ArrayList();
		removedEntries = new ArrayList();

		setTodayIfEmpty();

		entryList = (ListView) this.findViewById(R.id.list_form_entries);
		listAdapter = new TxnTypeAdapter(this, entries, partyType);
		// The list's touch listener records swipes, and onItemClick asks it whether a tap was
		// really a swipe.
		listTouchDetector = new SwipeTouchListener();
		entryList.setOnTouchListener(listTouchDetector);
		entryList.invalidateViews();
		entryList.setItemsCanFocus(false);
		entryList.setAdapter(listAdapter);
		entryList.setOnItemClickListener(this);
		entryList.setOnItemLongClickListener(this);

		
		LedgerNameCursorAdapter nameAdapter = new LedgerNameCursorAdapter(this,
				null);
		// Suggestions open at half the screen width, anchored to the recall button, after a single
		// typed character.
		partyField.setDropDownWidth((screenWidth / 2));
		partyField.requestFocus();
		partyField.setDropDownAnchor(R.id.btn_form_recall);
		partyField.setDropDownBackgroundDrawable(context.getResources()
				.getDrawable(R.drawable.autocomplete));
		partyField.setThreshold(1);
		partyField.setAdapter(nameAdapter);
		partyField.setOnItemClickListener(new AccountSelectListener(this));

		partyWatcher = new AccountNameWatcher(this);
		partyField.addTextChangedListener(partyWatcher);
		partyField.setOnClickListener(new ShowDropDownListener(this));
		partyField.setOnFocusChangeListener(new DismissDropDownFocusListener(
				this));
		dateField.setOnFocusChangeListener(new FocusSelectListener(this));
		dateField.setOnClickListener(new ClickSelectListener(this));
		// Passing the launching intent means an intent carrying tr_docno opens that stored
		// document straight away.
		loadFromIntent(getIntent());		
		AppUtils.hideKeyboard(this);
	}	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		selectedPosition = pos;
		// A horizontal swipe posts message 2 with the row in arg1 and the row view in obj, while a
		// plain tap opens the dialog for that row; swipes in any other direction do nothing.
		if (listTouchDetector.isSwiping()) {
			Message swipeMessage = new Message();
			swipeMessage.arg1 = pos;
			if (listTouchDetector.getDirection() == SwipeDirection.LR
					|| listTouchDetector.getDirection() == SwipeDirection.RL) {
				// 2: row swiped, arg2 tells the direction
				swipeMessage.what = 2;
				swipeMessage.arg2 = listTouchDetector.getDirection() == SwipeDirection.LR ? 1
						: 0;
				swipeMessage.obj = view;
				handler.sendMessage(swipeMessage);
			}
		} else {
			showEntryDialog("OLD");
		}

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		longClickPosition = position;
		onRowLongPress(view);
		view.requestFocus();
		return true;
	}

	/**
	 * The field text or today's date, both dd/MM/yyyy, is split on "/" into day, month and year;
	 * the month is lowered by one because the picker counts months from zero, so month 3 becomes
	 * index 2.
	 */
	public void showDatePicker(View caller) {
		String fieldText = ((TextView) caller).getText().toString();
		String date = "";
		if (fieldText.length() > 0) {
			date = fieldText;
		} else {
			date = dateFormat.format(new Date(System
					.currentTimeMillis()));
		}
		String[] ds = date.split("/");
		int y = Integer.valueOf(ds[2]);
		int m = Integer.valueOf(ds[1]);
		int d = Integer.valueOf(ds[0]);
		DatePickerDialog dp = new DatePickerDialog(context, 0,
				new TxnDateSetListener(this), y, m - 1, d);

		// The picker is limited to the company's fromDate to toDate range; if either bound fails
		// to parse, that bound stays at the current time and a toast is shown.
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"dd/MM/yyyy");
		java.util.Date max = new java.util.Date();
		try {
			max = dateFormat.parse(toDate);
		} catch (ParseException e){
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}

		java.util.Date min = new java.util.Date();
		try {
			min = dateFormat.parse(fromDate);
		} catch (ParseException e){
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}

		try {
			// allow picking up to 23 hours after the start of the last day
			dp.getDatePicker().setMaxDate(max.getTime() + 23 * 60 * 60 * 1000L);
			dp.getDatePicker().setMinDate(min.getTime());
		} catch (Exception ex) {
			Log.v("TxnDE", "Exception in End Date " + ex.toString());
		}

		dp.show();

	}

	/**
	 * An index outside entries throws from get; otherwise the row moves to removedEntries and the
	 * list and total are refreshed.
	 */
	public void removeEntry(int pos) {
		Log.v("TxnDE", "Position is " + pos);
		Transaction entry = (Transaction) entries.get(pos);
		removedEntries.add(entry);
		entries.remove(pos);
		entryList.invalidateViews();
		entryList.requestFocus();
		updateTotal();
	}

	public void onRowLongPress(View caller) {
	}

	/**
	 * A new ConfirmDialog is created on each call and kept in confirmDialog, so the yes and no
	 * handlers in onClick dismiss the one currently shown.
	 */
	public void showConfirmDialog() {
		confirmDialog = new ConfirmDialog(context);
		confirmDialog.show(getFragmentManager(), "ConfirmDialog");

	}

	/**
	 * Reads tr_docno, defaulting to 0, and REPEAT from the intent; a tr_doctype extra replaces
	 * docType, otherwise the type chosen in onCreate stays.
	 */
	public void loadFromIntent(Intent intentVal) {
		docNo = intentVal.getIntExtra("tr_docno", 0);

		String tempDocType = intentVal.getStringExtra("tr_doctype");
		isRepeat = intentVal.getBooleanExtra("REPEAT", false);

		if (tempDocType != null) {
			docType = tempDocType;
		}

		if (docType.equals("SA")) {
			voucherType = "SA";
			titleView.setText("Sales");
		} else if (docType.equals("PU")) {
			voucherType = "PU";
			titleView.setText("Purchase");
		}

		txnDetails = new Txn_Details(context);

		// Only a positive document number loads rows; zero leaves the form as it is.
		if (docNo > 0) {
			Cursor txnCursor = txnDetails.getDocumentEntries(companyId, year,
					docType, docNo);

			// keeps the last looked-up balance for rows with a sub ledger
			Double currentBal = 0.0;
			if (txnCursor.moveToFirst()) {
				int recordCount = txnCursor.getCount();
				entries.clear();
				// One Bundle serves all rows, and each key is set again before the next Transaction is
				// built from it.
				Bundle entryData = new Bundle();
				for (int i = 0; i < recordCount; i++) {
					// Rows with a positive serial are entry rows; serial 0 is the party row that
					// saveVoucher writes to balance them.
					if (txnCursor.getInt(txnCursor.getColumnIndex("tr_srno")) > 0) {
						long glCodeValue = txnCursor
								.getLong(txnCursor.getColumnIndex("tr_glcode"));
						long slCodeValue = txnCursor
								.getLong(txnCursor.getColumnIndex("tr_slcode"));

						sysId = txnCursor
								.getString(txnCursor.getColumnIndex("tr_sysid"));
						Double txnDebit = txnCursor.getDouble(txnCursor
								.getColumnIndex("tr_debit"));
						Double txnCredit = txnCursor.getDouble(txnCursor
								.getColumnIndex("tr_credit"));

						String isNegativeVal = txnCursor.getString(txnCursor
								.getColumnIndex("tr_isnegative"));
						narration = txnCursor.getString(txnCursor
								.getColumnIndex("tr_narration"));
						// A null flag is treated as "N", so such rows keep their stored columns.
						if (isNegativeVal == null) {
							isNegativeVal = "N";
						}
						// saveVoucher stores flagged rows on the opposite column as a positive
						// amount, so here they are moved back with the sign flipped: a purchase
						// row saved with tr_credit 50 and flag "Y" loads as a debit of -50.
						if (isNegativeVal.equals("Y")) {
							if (docType.equals("PU")) {
								txnDebit = (txnCredit * (-1));
								txnCredit = 0.0d;
							} else if (docType.equals("SA")) {
								txnCredit = (txnDebit * (-1));
								txnDebit = 0.0d;
							}
						}
						entryData.putString("led_name", txnCursor
								.getString(txnCursor.getColumnIndex("name")));
						entryData.putLong("tr_glcode", glCodeValue);
						entryData.putLong("tr_slcode", slCodeValue);
						entryData.putDouble("tr_debit", txnDebit);
						entryData.putDouble("tr_credit", txnCredit);
						entryData.putString("VOUTYPE", voucherType);
						entryData.putString("tr_doctype", txnCursor
								.getString(txnCursor
										.getColumnIndex("tr_doctype")));
						entryData.putString("tr_sysid", sysId);
						entryData.putString("tr_narration", narration);
						// saveVoucher writes the same number and date on every row of a document,
						// so setting them from each row gives the same result.
						docNoView.setText(String.valueOf(txnCursor
								.getInt(txnCursor.getColumnIndex("tr_docno"))));
						dateField.setText(txnCursor.getString(txnCursor
								.getColumnIndex("tr_docdate")));

						if (slCodeValue <= 0) {
							currentBal = txnDetails
									.getCurrentBalanceOf(glCodeValue);
						}
						balanceText = amountFormat.format(currentBal);
						entryData.putString("balance", balanceText);
						Transaction txnLine = new Transaction(entryData);
						entries.add(txnLine);

					} else {
						// The party row fills the header; partyCodeField receives the party's gl
						// code, which saveVoucher requires before it will save.
						sysId = txnCursor.getString(txnCursor.getColumnIndex("tr_sysid"));
						entryData.putString("tr_sysid",sysId);
						partyField.setText(txnCursor.getString(txnCursor
								.getColumnIndex("name")));
						partyCodeField.setText(String.valueOf(txnCursor
								.getLong(txnCursor
										.getColumnIndex("tr_glcode"))));
						docNoView.setText(String.valueOf(txnCursor
								.getInt(txnCursor.getColumnIndex("tr_docno"))));
						dateField.setText(txnCursor.getString(txnCursor
								.getColumnIndex("tr_docdate")));
						narrationField.setText(txnCursor.getString(txnCursor
								.getColumnIndex("tr_narration")));
						partyField.setSelection(partyField.getText()
								.toString().length());
						String tempRefNo = txnCursor.getString(txnCursor.getColumnIndex("tr_refno"));
						refNoField.setText(tempRefNo);
						partyField.setEllipsize(TextUtils.TruncateAt.END);
						partyField.dismissDropDown();
					}
					txnCursor.moveToNext();
				}
				entryList.invalidateViews();
				updateTotal();
			}
			txnCursor.close();
			// A repeat keeps the loaded rows but clears the number, date and sysId, so the next
			// save creates a new document and sysId is rebuilt from the new number.
			if(isRepeat) {
				docNo = 0;	
				docNoView.setText("0");
				dateField.setText("");
				sysId = null;
				ToastUtil.showToast(activity, "Duplicate Transaction", Toast.LENGTH_SHORT);
			}
			
		}

	}

	/**
	 * Appends a zero-amount row and selects it, so applyDialogEntry can overwrite that row through
	 * entries.set at selectedPosition.
	 */
	public void addBlankEntry() {
		Bundle entryData = new Bundle();
		entryData.putString("led_name", "");
		entryData.putLong("tr_glcode", 0);
		entryData.putLong("tr_slcode", 0);
		entryData.putDouble("tr_debit", 0.0);
		entryData.putDouble("tr_credit", 0.0);
		entryData.putString("tr_narration", "");
		entryData.putString("VOUTYPE", voucherType);

		Transaction txnLine = new Transaction(entryData);
		if (entries == null) {
			entries = new ArrayList();
		}
		entries.add(txnLine);
		selectedPosition = entries.size() - 1;
		entryList.invalidateViews();
		entryList.setSelection(selectedPosition);
	}

	/**
	 * The three fields exist only after showEntryDialog has run at least once.
	 */
	public void clearDialogFields() {
		accountField.setText("");
		amountField.setText("");
		entryNarrationField.setText("");
	}

	public void deleteVoucher() {
		Log.v("TxnDE", "In Delete All Txn");
		// An empty document number field means nothing has been stored, so the form is only reset.
		String dNo = docNoView.getText().toString();
		if (dNo == null || dNo.isEmpty()) {
			resetForm();
		} else {
			docNo = Integer.valueOf(docNoView.getText().toString());
			
			if (docNo > 0) {
				// Removes every txn_details row of the document, the party row included, together
				// with its m_bills row, matching company, year, type and number.
				String delCondn="tr_cocode='" + companyId
						+ "' AND tr_coyear='" + year + "' AND (tr_doctype='"
						+ docType + "' AND tr_docno='" + docNo + "')";
				Log.v("TxnDE", delCondn);
				MAccountsDbHelper dbHelper = MAccountsDbHelper
						.getInstance(context);
				dbHelper.getWritableDatabase();
				dbHelper.getWritableDatabase().delete(
						"txn_details",
						delCondn,
						null);
				dbHelper.getWritableDatabase().delete("m_bills",
						"bl_cocode=? AND bl_coyear=? AND bl_doctype=? AND bl_docno=?",
						new String[] { String.valueOf(companyId), String.valueOf(year),
								docType, String.valueOf(docNo) });
			}
			resetForm();
		}
	}

	/**
	 * Returns 1 after writing the voucher and -1 on any validation failure; every check runs
	 * before anything is deleted, so a rejected save leaves the stored voucher as it was.
	 */
	public int saveVoucher() {
		Double txnTotal = 0.0;
		MAccountsDbHelper dbHelper = MAccountsDbHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		// An empty document number field is saved as a new document.
		if(docNoView.getText().toString().length()>0)
		{
			docNo= Integer.valueOf(docNoView.getText().toString());
		}
		else
		{
			docNo = 0;
		}
				
		String partyGlCode = partyCodeField.getText().toString();
		if (partyGlCode.length() <= 0) {
			ToastUtil.showToast(activity, "Please Enter Vendor/Customer", Toast.LENGTH_SHORT);
			partyField.requestFocus();
			return -1;
		}
		Log.v("TxnDE","IN SAVE company "+companyId + " AND Year " +year);
		String voucherDate = dateField.getText().toString();
		if(voucherDate.length()<=0)
		{
			ToastUtil.showToast(activity, "Please Enter Date", Toast.LENGTH_SHORT);
			dateField.requestFocus();
			return -1;
		}
		
		txnDetails = new Txn_Details(context);
		String narration;
		
		narration = narrationField.getText().toString();
		Bundle entryData = new Bundle();
		refNo = refNoField.getText().toString();
		Double txnDebit = 0.0;
		if (entries.size() > 0) {
			// The first pass only validates: a row with an account but a zero amount, or a
			// positive amount with no account, stops the save and scrolls to that row.
			for(int i=0; i<entries.size(); i++) {
				Transaction line = (Transaction) entries.get(i);
				entryData = line.toBundle();
				String glCode = String.valueOf(entryData.getLong("tr_glcode"));
				String slCode = String.valueOf(entryData.getLong("tr_slcode"));
				if (partyType.equals("PU")) {
					txnDebit = AppUtils.parseAmount(line.getDebitText())
							.doubleValue();
				} else if (partyType.equals("SA")) {
					txnDebit = AppUtils.parseAmount(line.getCreditText())
							.doubleValue();
				} else {
					txnDebit = AppUtils.parseAmount("0.00").doubleValue();
				}
				int iGlCode = Integer.valueOf(glCode);
				int iSlCode = Integer.valueOf(slCode);
	
				Log.v("TxnDE", "GL CODE in save " + iGlCode);			
				
				if (iGlCode <= 0 && txnDebit > 0.0) {
					ToastUtil.showToast(activity, "Kindly Input Account Details "
							+ txnDebit, Toast.LENGTH_SHORT);
					entryList.setSelection(i);
					TextView view = (TextView) this
							.findViewById(R.id.txt_entries_header);
					entryList.requestFocusFromTouch();
					view.requestFocusFromTouch();
					return -1;
				} else if (iGlCode > 0 && (txnDebit.doubleValue())==0.0) {
					ToastUtil.showToast(activity, "Kindly Input Amount.... "
							+ txnDebit, Toast.LENGTH_SHORT);
					entryList.setSelection(i);
					TextView view = (TextView) this
							.findViewById(R.id.txt_entries_header);
					entryList.requestFocusFromTouch();
					view.requestFocusFromTouch();
					return -1;
				} else if (iGlCode <= 0  && txnDebit <= 0.0) {

				}
			}
			// A repeated voucher is forced to a new number, and the flag is cleared so it is
			// applied only once.
			if(isRepeat) {
				docNo = 0;
			}
			isRepeat = false;
			
			// A new document takes the highest stored number for this company, year and type plus
			// one, so 41 gives 42.
			if (docNo <= 0) {
				docNo = txnDetails.getMaxDocNo(companyId, year, docType);
				docNo = docNo + 1;
			} else {
				// an existing voucher is replaced: remove its old rows first
				db.delete("txn_details", "(tr_cocode='"
						+ companyId + "' AND tr_coyear='" + year
						+ "' AND tr_doctype ='" + docType
						+ "' AND tr_docno= '" + docNo + "')", null);
				// The old bill row of the document is removed as well, because a fresh one is
				// inserted below.
				db.delete("m_bills","(bl_cocode='" + companyId
						+ "' AND bl_coyear='" + year + "' AND bl_doctype= '"
						+ docType + "'  AND bl_docno =" + docNo + ")",null);
			}
			if(refNo == null) {
				refNo = "";
			}
			// An empty reference number defaults to docType/docNo, for example "SA/42", and also
			// becomes the bill name.
			if (refNo.length() <= 0) {
				refNo = docType + "/" + docNo;
			}
			ContentValues values = new ContentValues();
			int srNo = 0;
			
			for (int i = 0; i < entries.size(); i++) {
				srNo = srNo + 1;
				Transaction line = (Transaction) entries.get(i);
				entryData = line.toBundle();
				String glCode = String.valueOf(entryData.getLong("tr_glcode"));
				String slCode = String.valueOf(entryData.getLong("tr_slcode"));
				String lineNarration = ((Transaction) entries.get(i)).getNarration();
				String isNegativeVal = line.getNegativeFlag();
				// Flagged rows hold a negative amount, which is made positive here, so a purchase
				// debit of -50 becomes 50 and a sale credit of -30 becomes 30.
				if (partyType.equals("PU")) {
					if (isNegativeVal.equals("Y")) {
						txnDebit = (line.getDebit() * (-1));
					} else {
						txnDebit = AppUtils.parseAmount(line.getDebitText()).doubleValue();
					}
					
				} else if (partyType.equals("SA")) {
					if (isNegativeVal.equals("Y")) {
						txnDebit = AppUtils.parseAmount(Double.valueOf(line.getCredit() * (-1)).toString()).doubleValue();
						
					} else {
						txnDebit = AppUtils.parseAmount(line.getCreditText()).doubleValue();
					}
				}

				Log.v("TxnDE", "GL Code is " + glCode + " AND SL " + slCode);
				db = dbHelper.getWritableDatabase();
				int glCodeValue = Integer.valueOf(glCode);
				int slCodeValue = Integer.valueOf(slCode);
				
				// Flagged amounts, now positive, are subtracted and the others added, so rows of
				// 100 and a flagged -30 give a total of 70.
				if (isNegativeVal.equals("Y")) {
					txnTotal = txnTotal - txnDebit;
				} else {
					txnTotal = txnTotal + txnDebit;
				}
				
				// sysId is built at most once, on the first row, and then shared by the later
				// rows, the party row and the bill.
				if(sysId == null || sysId.isEmpty())
				{
					sysId = docType+"/"+docNo;
				}
				values.put("tr_cocode", companyId);
				values.put("tr_coyear", year);
				values.put("tr_docdate", voucherDate);				
				values.put("tr_doctype",docType);
				values.put("tr_docno", docNo);				
				values.put("tr_srno", srNo);				
				values.put("tr_glcode", glCodeValue);				
				values.put("tr_slcode", slCodeValue);
				values.put("tr_sysid", sysId);
				values.put("tr_isnegative", isNegativeVal);
				values.put("tr_refno", refNo);
				
				// Purchase rows go to tr_debit, or to tr_credit when flagged, and sale rows go to
				// tr_credit, or to tr_debit when flagged. Both columns are put on every pass, so the
				// reused ContentValues carries no amount over from the previous row.
				if (partyType.equals("PU")) {
					if (isNegativeVal.equals("Y")) {
						values.put("tr_credit", txnDebit);
						values.put("tr_debit",0);
					} else {
						values.put("tr_debit", txnDebit);
						values.put("tr_credit",0);
					}

				} else if (partyType.equals("SA")) {
					if (isNegativeVal.equals("Y")) {
						values.put("tr_debit", txnDebit);
						values.put("tr_credit",0);
					} else {
						values.put("tr_credit", txnDebit);
						values.put("tr_debit",0);
					}
				}
				values.put("tr_narration", lineNarration);
				// Each entry row also records the party's gl code in tr_bankcash.
				values.put("tr_bankcash", partyGlCode);

				try {
					db.insert("txn_details", null, values);
				} catch (SQLException ex) {
					Log.v("TxnDE", "SQL Exception in CV Details "
							+ ex.toString());
				}
			}

			// party row (sr no 0) balancing the entries
			ContentValues totalValues = new ContentValues();
			// The total is rounded half up to two decimals before it is stored, so 70.005 becomes
			// 70.01.
			String txnTotalString = String.valueOf(BigDecimal
					.valueOf(txnTotal).setScale(2, RoundingMode.HALF_UP)
					.doubleValue());
			totalValues.put("tr_cocode", companyId);
			totalValues.put("tr_coyear", year);
			totalValues.put("tr_docdate", voucherDate);			
			totalValues.put("tr_doctype",docType);			
			totalValues.put("tr_docno", docNo);			
			// Serial 0 marks the party row, which loadFromIntent reads back into the header
			// fields.
			totalValues.put("tr_srno", 0);			
			totalValues.put("tr_glcode", partyGlCode);			
			totalValues.put("tr_slcode", 0);
			totalValues.put("tr_sysid", sysId);
			totalValues.put("tr_refno", refNo);
			totalValues.put("tr_isnegative", "N");
			// The party takes the opposite side of the entries: credited for a purchase and
			// debited for a sale.
			if (partyType.equals("PU")) {
				totalValues.put("tr_debit", 0);
				totalValues.put("tr_credit",txnTotalString);
			} else if (partyType.equals("SA")) {
				totalValues.put("tr_credit", 0);
				totalValues.put("tr_debit",txnTotalString);
			}
			// The party row carries the header narration; each entry row keeps its own.
			totalValues.put("tr_narration", narration);

			try {
				Double total = Double.valueOf(txnTotalString);
				// A total that rounds to zero skips the party row, though the bill row below is
				// still inserted.
				if (total != 0.0) {
					db.insert("txn_details", null, totalValues);
				}
			} catch (SQLException ex) {
				Log.v("TxnDE", "SQL Exception in CV Details " + ex.toString());
			} finally {
				Log.v("TxnDE", "In Finally of SaveEntry ");
			}
			
			// The bill keeps the unrounded total, made negative for a sale, so a sale of 70 is
			// stored as -70 and a purchase of 70 as 70.
			if (docType.equals("SA")) {
				txnTotal = txnTotal * (-1);
			}

			// One bill row per voucher, named by the reference number, with the due date equal to
			// the voucher date and a credit period of 1.
			ContentValues billValues = new ContentValues();
			billValues.put("bl_cocode", companyId);
			billValues.put("bl_coyear",year);
			billValues.put("bl_doctype",docType);
			billValues.put("bl_docno",docNo);
			billValues.put("bl_srno", 0);
			billValues.put("bl_glcode", partyGlCode);
			billValues.put("bl_date", voucherDate);
			billValues.put("bl_name", refNo);
			billValues.put("bl_isadvance","N");
			billValues.put("bl_type", partyType);
			billValues.put("bl_amount", txnTotal);
			billValues.put("bl_isOpening", "N");
			billValues.put("bl_sysid", sysId);
			billValues.put("bl_duedate", voucherDate);
			billValues.put("bl_creditperiod", 1);

			db.insert("m_bills", null, billValues);

			resetForm();
			return 1;
		
		} else {
			ToastUtil.showToast(activity, "No Entries to Save", Toast.LENGTH_SHORT);
			return -1;			
		}

	}

	/**
	 * entries is cleared in place because the adapter holds the same list; the date is kept unless
	 * it is empty, and focus moves to focusButton, away from the party field.
	 */
	public void resetForm() {
		this.entries.clear();
		this.partyField.setText("");
		docNoView.setText("");
		partyCodeField.setText("");
		narrationField.setText("");
		refNoField.setText("");
		sysId = null;
		entryList.invalidateViews();
		partyField.clearFocus();
		focusButton.requestFocus();
		updateTotal();
		setTodayIfEmpty();
	}
	
	/**
	 * Sums the debit of each purchase row or the credit of each sale row, so negative rows reduce
	 * the total: 100 and -30 show 70.00, and -30 alone shows (30.00).
	 */
	public void updateTotal() {
		Double credit = 0.0;
		Double debit = 0.0;
		Double total = 0.0;
		for (int i = 0; i < entries.size(); i++) {
			if(partyType.equals("PU")) {
				credit = credit + ((Transaction) entries.get(i)).getDebit();
				total = credit;
			} else if(partyType.equals("SA")) {
				debit = debit + ((Transaction) entries.get(i)).getCredit();
				total = debit;
			}
			
		}
		String displayVal = amountFormat.format(total);
		totalView.setText(displayVal);
	}
	
	
	/**
	 * Builds a new dialog on each call and points the activity's field references at its views;
	 * account suggestions are filtered by docType.
	 */
	public void showEntryDialog(String mode) {		
		
		dialog = new Dialog(context, R.style.Dialog);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.txn_bottom_dialog);

		TextView titleTextView = (TextView) dialog
				.findViewById(R.id.BottomDialogTitle);
		titleTextView.setText(getTitleText());
		dialogIcon = (ImageView) dialog.findViewById(R.id.btn_close);

		accountField = (TalmeroAutoCompleteTextView) dialog
				.findViewById(R.id.auto_account_field);
		amountField = (EditText) dialog.findViewById(R.id.txt_amount);
		entryNarrationField = (EditText) dialog.findViewById(R.id.txt_narration_5);
		extraField = (EditText)dialog.findViewById(R.id.txt_extra_1);
		balanceView = (TextView) dialog.findViewById(R.id.texView1);

		Typeface redoNovem = Typeface.createFromAsset(getAssets(),
				"fonts/TitilliumText25L003.otf");
		accountField.setTypeface(redoNovem);
		amountField.setTypeface(redoNovem);
		entryNarrationField.setTypeface(redoNovem);
		extraField.setTypeface(redoNovem);
		balanceView.setTypeface(redoNovem);
		titleTextView.setTypeface(redoNovem);
		AppUtils.hideKeyboard(dialog);
		accountField.setThreshold(1);
		
		ImageView confirmButton = (ImageView) dialog
				.findViewById(R.id.btn_form_save);
		ImageView closeButton = (ImageView) dialog.findViewById(R.id.btn_form_bar_close);
		ImageView addRecordButton = (ImageView) dialog
				.findViewById(R.id.btn_form_delete);
		ImageView nextRecordButton = (ImageView) dialog
				.findViewById(R.id.btn_next_dialog);
		ImageView addNewLedger = (ImageView)dialog.findViewById(R.id.btn_new_ledger);
		LinearLayout extraLayout = (LinearLayout)dialog.findViewById(R.id.ll_extra_layout);

		LedgerFilterCursorAdapter nameAdapter = new LedgerFilterCursorAdapter(this, null,docType);
		accountField.setDropDownBackgroundDrawable(context.getResources()
				.getDrawable(R.drawable.autocomplete));
		accountField.setAdapter(nameAdapter);
		accountField.requestFocus();
		accountField.setDropDownAnchor(confirmButton.getId());
		accountField.setDropDownWidth((screenWidth / 2));
		
		if(extraLayout!=null) {
			extraLayout.setVisibility(LinearLayout.GONE);
		}

		// OLD mode copies the selected row into the dialog, including its glCode, slCode and
		// balance, so applying without choosing an account again keeps the same account.
		if (mode.equals("OLD")) {
			String pGName = ((Transaction) entries.get(selectedPosition))
					.getLedgerName();
			String pAmount = "";
			if (partyType.equals("PU")) {
				amount = ((Transaction) entries.get(selectedPosition)).getDebit();
				pAmount = ((Transaction) entries.get(selectedPosition))
						.getDebitText();
			} else if (partyType.equals("SA")) {
				amount = ((Transaction) entries.get(selectedPosition)).getCredit();
				pAmount = ((Transaction) entries.get(selectedPosition))
						.getCreditText();
			} else {
				pAmount = "0.00";
			}
			// A parenthesised negative such as (30.00) is shown as -30.00 for editing.
			if (pAmount.contains("(")) {
				pAmount = pAmount.replace("(", "-").replace(")", "");
			}
			Bundle bn = ((Transaction) entries.get(selectedPosition)).toBundle();
			glCode = bn.getLong("tr_glcode");
			slCode = bn.getLong("tr_slcode");
			balanceText = bn.getString("balance");
			narration = ((Transaction) entries.get(selectedPosition))
					.getNarration();
			accountField.setText(pGName);
			amountField.setText(pAmount);
			balanceView.setText(balanceText);
			entryNarrationField.setText(narration);
			amountField.requestFocus();
			amountField.requestFocusFromTouch();
		}

		WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
		dialog.show();
		wmlp.gravity = Gravity.BOTTOM;

		AppUtils.setKeyboardAlwaysVisible(dialog);
		if(nameAdapter == null)
			Toast.makeText(context, "Is Null", Toast.LENGTH_SHORT).show();
		
		// The watchers are attached after the OLD-mode text is set, so that prefill does not start
		// an account search.
		accountWatcher = new AccountSearchWatcher(this, nameAdapter);
		accountField.addTextChangedListener(accountWatcher);
		accountField.setOnItemClickListener(new AccountItemClickListener(this,
				nameAdapter));

		dialogIcon.setOnClickListener(new CalculatorLaunchListener(this));
		confirmButton.setOnClickListener(new AccountConfirmListener(this, mode));
		addRecordButton
				.setOnClickListener(new AccountValidateListener(this, mode));
		nextRecordButton.setOnClickListener(new SaveRecordListener(this, mode));

		closeButton.setOnClickListener(new CloseRecordListener(this, mode));

		addNewLedger.setOnClickListener(new NewLedgerClickListener(this));

	
		dialog.setOnDismissListener(new SoftInputRestoreListener(this));
	}

	/**
	 * Returns 1 when the row is stored, and -1 when no account is chosen, the amount fails to
	 * parse, or the amount is zero.
	 */
	public int applyDialogEntry(String mode) {
		isNegative  = "N";
		if (glCode <= 0) {
			ToastUtil.showToast(activity, "Please Enter valid A/c", Toast.LENGTH_SHORT);
			accountField.requestFocus();
		} else {
			try {
				amount = AppUtils.parseAmount(amountField.getText().toString()).doubleValue();	
			} catch (NumberFormatException e) {				
				e.printStackTrace();
				amountField.setError("Invalid Amount");
				amountField.requestFocus();
				return -1;
			}
			
			if (amount == 0.0) {
				Toast.makeText(context, "Please Enter Amount",
						Toast.LENGTH_SHORT).show();
				amountField.requestFocus();
			} else {
				// In NEW mode the blank row is appended only after validation passes, and
				// selectedPosition then points at it, so the set below fills it.
				if (mode.equals("NEW")) {
					this.addBlankEntry();
				}
				narration = entryNarrationField.getText().toString();
				Bundle entryData = new Bundle();
			
				entryData.putString("led_name", accountField.getText()
						.toString());
				entryData.putLong("tr_glcode", glCode);
				entryData.putLong("tr_slcode", slCode);
				entryData.putString("tr_narration", narration);
				entryData.putString("VOUTYPE", voucherType);
				entryData.putString("balance", balanceText);
				// A negative purchase amount stays negative in tr_debit with the flag "Y". A
				// negative sale amount stays negative in tr_credit with the flag.
				if (partyType.equals("PU")) {
					if(amount<0){
						isNegative = "Y";
					}
					entryData.putDouble("tr_debit", amount);
					entryData.putDouble("tr_credit", 0);
				} else if (partyType.equals("SA")) {
					if(amount<0){
						isNegative = "Y";
					}
					entryData.putDouble("tr_credit", amount);
					entryData.putDouble("tr_debit", 0);
				}
				entryData.putString("tr_isnegative",isNegative);
				Transaction txnLine = new Transaction(entryData);
				// Replaces the row object at selectedPosition, so the tapped row in OLD mode or
				// the new last row in NEW mode.
				entries.set(selectedPosition, txnLine);
				((Transaction) entries.get(selectedPosition)).setNarration(narration);								
				entryList.invalidateViews();
				updateTotal();
				return 1;
			}
		}
		return -1;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bundle bn;
				
		// Results other than RESULT_OK are ignored for every request code.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) { // Account selected for the entry dialog
				bn = data.getExtras();
				String accName = bn.getString("led_name");
				glCode = bn.getLong("_id");
				slCode = 0;
				
				// The watcher is detached while the chosen name is written, so setting it does not
				// start a new search, and is attached again afterwards.
				accountField.removeTextChangedListener(accountWatcher);
				accountField.setText(accName);
				accountField.addTextChangedListener(accountWatcher);
				
				// The balance of the chosen account is looked up at once and shown in the dialog;
				// this uses the txnDetails instance created by loadFromIntent or saveVoucher.
				Double balAmount = txnDetails.getCurrentBalanceOf(glCode);
				balanceText = amountFormat.format(balAmount);
				balanceView.setText(String.valueOf(balanceText));			
				amountField.requestFocus();
				Log.v("TxnDE", "after settext " + glCode);			
				accountField.setError(null);	
				AppUtils.setKeyboardAlwaysVisible(dialog);
			} else if (requestCode == 100) { // Txn List selection
				loadFromIntent(data);
				
			} else if (requestCode == 3) {
				String pGName = data.getStringExtra("cm_name");
				long partyAccount = data.getLongExtra("cm_glcode",0);
				int partySubAccount = data.getIntExtra("cm_slcode", 0);

				
				Log.v("TxnDE", "Party Account Code is " + partySubAccount);
				((Transaction) entries.get(longClickPosition)).setLedgerName(pGName);
				((Transaction) entries.get(longClickPosition)).setCodes((int)partyAccount,partySubAccount);
				entryList.invalidateViews();
				entryList.setSelection(longClickPosition);
				entryList.requestFocusFromTouch();
			} else if (requestCode == 4) {
				bn = data.getExtras();
				String partyName = bn.getString("led_name");
				partyId = bn.getLong("_id");

				partyCodeField.setText(String.valueOf(partyId));
				partyField.setText(partyName);
				partyField.setSelection(partyField.length());
				partyField.setError(null);
			} else if (requestCode == 200) {
				double doubleval = data.getDoubleExtra("CALCI", 0.0);
				String stringVal = amountFormat.format(doubleval);
				amountField.setText(String.valueOf(stringVal));

			}
		}

	}

}
