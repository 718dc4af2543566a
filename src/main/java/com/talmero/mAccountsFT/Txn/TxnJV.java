/*
 * Lets the user enter, edit, repeat and delete a journal voucher: a list of debit and credit
 * lines, each with an account code, a serial number and optional bill references. The lines live
 * in the static txnLines list shown through TxnListAdapter. Tapping a line or the add button opens
 * a bottom dialog built by showEntryDialog, and commitLine writes the dialog back into the list.
 * Bill references are BillRecord objects in billClearList, matched to their line by serial and
 * ledger. Dialog bill rows built by addBillRow get computed view ids, and collectBills reads them
 * back. saveTransaction checks that debits equal credits to the cent, picks or reuses the document
 * number, rewrites the txn_details rows, saves the bills and resets the form.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.ActionBar;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.OverLay.DateOverlay;
import com.talmero.mAccountsFT.Services.ActivitySwipeDetector;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.TalmeroScrollView;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.ListTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.SwipeDirection;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Bills;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.adapter.TextRowAdapter;
import com.talmero.mAccountsFT.adapter.TxnListAdapter;
import com.talmero.mAccountsFT.adapters.BillsCursorAdapter;
import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;
import com.talmero.mAccountsFT.mHelp.Txn_List;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The activity is also its own click and list-item listener; onClick routes the toolbar buttons
 * and the confirm dialog's yes and no buttons by view id.
 */
public class TxnJV extends TalmeroActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		NoticeDialogListener {

	/**
	 * Lines of the open document, static and handed to TxnListAdapter in onCreate; onCreate
	 * replaces the list, so every method here assumes onCreate has run.
	 */
	static ArrayList<Transaction> txnLines;
	/**
	 * Receives each line taken out by removeLine.
	 */
	static ArrayList deletedLines;
	static ListView txnListView;
	static Context context;
	private static String voucherType;
	/**
	 * Bill references for every line of the document, matched to a line by serial number and
	 * ledger code; loadBillsFromDb fills it from the database, collectBills adds the dialog's
	 * rows, and saveTransaction passes it whole to M_Bills.saveBills.
	 */
	static ArrayList billClearList;
	static EditText dateInput;
	/**
	 * Index in txnLines of the line the entry dialog edits; set on a list tap and by
	 * appendBlankLine, read by showEntryDialog and commitLine.
	 */
	static int selectedLinePosition;
	/**
	 * Outstanding references of the ledger open in the dialog, rebuilt by loadBillRefs and emptied
	 * by resetBillRows.
	 */
	static ArrayList billRefList;
	static TxnListAdapter txnAdapter;
	public static int textScalePercent = 90;
	/**
	 * Set in onCreate to the list-row style size scaled by textScalePercent, and applied to each
	 * bill row view that addBillRow creates.
	 */
	public static float textSize = 0;

	TextView balanceLabel;
	TextView debitTotalText;
	TextView creditTotalText;
	Button addButton;
	Double balanceAmount;
	String balanceValue;
	String sysId;
	String fromDate;
	String toDate;
	SwipeTouchListener swipeDetector;
	ImageButton drCrButton;
	ImageView clearIcon;
	ConfirmDialog confirmDialog;
	TextView initialFocusView;
	M_Ledger ledgerDb;
	ListView suggestionList;
	SimpleDateFormat dateFormat;
	TableRow dialogRow;
	LinearLayout billContainer;
	BillsCursorAdapter ledgerAdapter;
	/**
	 * Names of the saved references redrawn for the current line; resetBillRows empties it and
	 * removeBillRow takes a name out.
	 */
	ArrayList clearedBillNames;
	/**
	 * Bill names used in the document, handed to BillsCursorAdapter with the suggestion cursor;
	 * loadBillsFromDb, addBillRow and collectBills add names, and removeLine and removeBillRow
	 * take them out with their records.
	 */
	ArrayList billNameList;
	ListTextView summaryLabel1;
	ListTextView summaryLabel2;
	ListTextView summaryLabel3;
	TextView differenceText;
	M_Bills billsDb;
	Typeface typeface;
	LinearLayout billRowLayout;
	String[] accountTypes;
	ArrayAdapter spinnerAdapter;
	TalmeroAutoCompleteTextView billNameInput;
	TalmeroAutoCompleteTextView billNameEdit;
	EditText billAmountInput;
	EditText billClearInput;
	TalmeroTextView billOutstandingText;
	TalmeroTextView billOutstandingInput;
	Spinner billTypeSpinner;
	Spinner billTypeSpinner2;
	private ImageButton saveBtn;
	ImageButton listBtn;
	private ImageButton backBtn;
	private ImageButton clearBtn;
	private ImageButton deleteAllBtn;
	ListTextView dialogLabel1;
	ListTextView dialogLabel2;
	TextWatcher billNameWatcher;
	TextWatcher billAmountWatcher;
	TalmeroScrollView billScroll;
	LinearLayout billsSection;
	TableRow dialogRow2;
	ScrollView dialogScroll;
	LinearLayout billwiseSection;
	/**
	 * Serial number of the line in the dialog; records built by collectBills carry it as bl_srno,
	 * which is how they find their line again.
	 */
	int currentSrNo;
	LinearLayout dialogTopPanel;
	LinearLayout dialogPanel;
	private EditText narrationInput, dialogNarration;
	private TextView docNoText;
	private int docNo;
	private int companyId;
	private int yearId;
	private String docType;
	private String reportType;
	private TextView headingText;
	M_Accounts appState;
	Txn_Details txnDetails;
	Bundle extras;
	int primaryId;
	Activity activity;
	NumberFormat numberFormat;
	DecimalFormat decimalFormat;
	DecimalFormat fixedFormat;
	Dialog billDialog;
	TalmeroAutoCompleteTextView dialogLedgerName;
	EditText dialogDebit;
	EditText dialogCredit;
	EditText dialogAmount;
	long slCode;
	Double debitAmount;
	Double creditAmount;
	int selectedPosition = 0;
	int initialRow = 0;
	/**
	 * True when the activity was opened with FOR=NEWENTRY and onCreate already put two prefilled
	 * lines in the list.
	 */
	boolean fromNewEntry = false;
	long glCode = 0;
	int screenWidth = 0;
	int screenHeight = 0;
	TextWatcher ledgerNameWatcher = null;
	String[] drCrLabels = { "Dr", "Cr" };
	/**
	 * Side of the line in the dialog, DR or CR; it decides which cursor column loadBillRefs reads
	 * and which field commitLine fills.
	 */
	String drCr = "DR";
	/**
	 * setDrCr leaves this at the index of the other side, 1 after DR and 0 after CR.
	 */
	int drCrIndex = 0;
	boolean repeatMode = false;
	/**
	 * Highest line serial in the document; a new dialog entry takes maxSrNo+1, removeLine steps it
	 * back when the top serial goes, and resetForm puts it at 1.
	 */
	public int maxSrNo = 0;
	double billClearTotal = 0;
	double savedAmount = 0;
	/**
	 * When true, updateBillSummary overwrites the dialog amount with the bill clear total; the add
	 * button sets it and a tap on an existing line clears it.
	 */
	boolean autoSetAmount = false;
	boolean billsModified = false;
	boolean billsInitialized = false;
	long lastRecordId = 0;
	double lastBalance = 0;
	boolean billsDirty = false;
	boolean billPopupShown = false;
	int lastClickedRow = -1;
	int editRowIndex = -1;
	boolean rowEdited = false;
	String billMessage = "";
	int billRowCount = 0;
	/**
	 * Running view ids for the dynamic bill rows: row t has ids 1000+t, 2000+t, 3000+t, 4000+t and
	 * 5000+t for layout, spinner, name, outstanding and clear amount, so the third row's name box
	 * is 3003.
	 */
	public int newRowId = 1000;
	public int spinnerId = 2000;
	public int nameId = 3000;
	public int amountTextId = 4000;
	public int clearId = 5000;
	/**
	 * Starting values the running ids return to in resetBillRows; loops find row t by base plus t.
	 */
	public int baseRowId = 1000;
	public int baseSpinnerId = 2000;
	public int baseNameId = 3000;
	public int baseAmountId = 4000;
	public int baseClearId = 5000;
	/**
	 * Ids of the row that removeBillRow blanks, set by addBillRow to the row it built last.
	 */
	int removeNameId = 0;
	int removeSpinnerId = 0;
	int removeAmountId = 0;
	int removeClearId = 0;
	boolean billRowAdded = false;
	String currentBillName = "";
	double currentBillAmount = 0;
	int savedBillCount = 0;
	int billLineCount = 0;
	boolean billsReady = false;
	boolean refreshPending = false;
	boolean billsShown = false;
	boolean billLocked = false;
	/**
	 * Taken from the add button's line height at the end of onCreate; setRowLayoutParams
	 * multiplies it by nine once when the third bill row appears, and rowHeightScaled keeps it
	 * from being multiplied again.
	 */
	int rowHeight = 0;
	boolean rowHeightScaled = false;
	int activeBillRow = -1;
	boolean isDensity240 = false;
	int densityDpi = 0;
	/**
	 * Number of saved references loadBillRefs is about to redraw; addBillRow compares it with
	 * billRowCount to know when the last one is in place.
	 */
	int pendingBillCount = 0;
	String defaultDrCr = "N";
	/**
	 * From the app's billwise setting; only Y shows the bill section and the difference text, and
	 * a missing setting becomes N.
	 */
	String billWiseMode = "";
	/**
	 * Receives the swipe messages that onItemClick posts.
	 */
	private Handler animationHandler = new TxnJVAnimationHandler(this);

	/**
	 * Full display height in pixels from the default display; setDialogHeight uses half of it.
	 */
	public static int displayHeight(Context context) {
		return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getHeight();
	}

	/**
	 * Builds a horizontal slide from xFrom to xTo with no vertical move, starting after 100 ms and
	 * using an anticipate-overshoot curve; the end listener is given rowIndex so it can act on
	 * that list row.
	 */
	final Animation createSlideAnimation(float xFrom, float xTo, int rowIndex) {

		Animation slideAnimation = new TranslateAnimation(xFrom, xTo, 0.0f,
				0.0f);

		slideAnimation.setStartOffset(100);
		slideAnimation.setDuration(800); // duration in millis
		slideAnimation.setAnimationListener(new TxnJVAnimationEndListener(this, rowIndex));
		slideAnimation.setInterpolator(AnimationUtils.loadInterpolator(this,
				android.R.anim.anticipate_overshoot_interpolator));
		return slideAnimation;

	}

	/**
	 * Drops the sp suffix and scales the number, so "16sp" at 90 gives 16*90/100 = 14.4; what
	 * remains after removing sp must parse as a float, or parseFloat throws.
	 */
	public static float scaledTextSize(String textSize, int percentage) {
		float scaledValue = 0;
		textSize = textSize.replace("sp", "");
		scaledValue = Float.parseFloat(textSize);
		scaledValue = (scaledValue * percentage) / 100;
		return scaledValue;
	}

	/**
	 * Fills today's date only when the date field is empty, so a typed or loaded date is kept.
	 */
	public void setDefaultDate() {

		if (dateInput.getText().toString().length() <= 0) {
			SimpleDateFormat todayFormat = new SimpleDateFormat("dd/MM/yyyy");
			dateInput.setText(todayFormat.format(new Date()));
			// checkDateRange returns 1 when the date lies within the accounting period
			if (AppUtils.checkDateRange(dateInput.getText().toString()) < 1) {
				dateInput.setText("");
				// Out of period the date falls back to super.toDate, the superclass's field, not
				// the toDate this class reads from the app globals.
				dateInput.setText(super.toDate);
			}
		}
	}

	/**
	 * Index 0 selects DR and any other index CR; the button background shows which side is active.
	 */
	public void setDrCr(int nkindex) {
		if (nkindex == 0) {
			this.drCr = "DR";
			drCrButton
					.setBackgroundResource(R.drawable.gradient_spinner_selector);
			this.drCrIndex = 1;
		} else {
			this.drCr = "CR";
			drCrButton.setBackgroundResource(R.drawable.gradient_spinner);
			this.drCrIndex = 0;
		}
	}

	/**
	 * Rebuilds billRefList with the outstanding references of ledger lldgcode for line srn,
	 * reading the debit column for a DR line and the credit column for CR, both made positive. In
	 * OLD mode the cleared amount comes from bl_amount and the saved references of the same serial
	 * and ledger are redrawn as dialog rows; otherwise it comes from outstanding. With fromDb
	 * false and a nonzero clear total, the bill section is shown and summarised.
	 */
	public void loadBillRefs(long lldgcode, int srn, String mode,
			boolean fromDb) {
		billRefList.clear();
		String drcr = drCr.equals("DR") ? "DR" : "CR";
		Cursor billCursor = billsDb.getDocumentOutstanding(lldgcode, docType, docNo, srn, mode, fromDb, drcr);
		billCursor.moveToFirst();
		while (!billCursor.isAfterLast()) {
			String bl_name = billCursor.getString(billCursor
					.getColumnIndex("bl_name"));
			String bl_type = billCursor.getString(billCursor
					.getColumnIndex("bl_type"));
			if (bl_type == null) {
				bl_type = "";
			}

			double bl_amount;
			if (drCr.equals("DR")) {
				bl_amount = billCursor.getDouble(billCursor.getColumnIndex("debit"));
			} else {
				bl_amount = billCursor.getDouble(billCursor.getColumnIndex("credit"));
			}

			double bl_clramount;
			if (mode.equals("OLD")) {
				bl_clramount = billCursor.getDouble(billCursor
						.getColumnIndex("bl_amount"));
			} else {
				bl_clramount = billCursor.getDouble(billCursor
						.getColumnIndex("outstanding"));
			}

			if (bl_amount < 0) {
				bl_amount = -1 * bl_amount;
			}
			if (bl_clramount < 0) {
				bl_clramount = -1 * bl_clramount;
			}

			Bundle billBundle = new Bundle();
			billBundle.putString("bl_drcr", drCr);
			billBundle.putLong("bl_glcode", lldgcode);

			billBundle.putString("bl_type", bl_type);
			// When the bill type is found in the type list, its spinner position is stored and the
			// cleared amount is added to the amount, so 400 outstanding with 150 cleared is kept
			// as 550.
			if (bl_type.length() > 0) {

				if (billsDb.getBillTypeIndex(bl_type) > -1) {
					billBundle.putInt("bl_sp_pos",
							billsDb.getBillTypeIndex(bl_type));
					if (bl_amount < 0) {
						bl_amount = bl_amount - bl_clramount;
					} else {
						bl_amount = bl_amount + bl_clramount;
					}
				}
			}
			billBundle.putString("bl_name", bl_name);
			billBundle.putDouble("bl_amount", bl_amount);
			billBundle.putDouble("bl_clramount", bl_clramount);
			billBundle.putDouble("bl_totalclramount", billClearTotal);
			billBundle.putString("bl_doctype", docType);
			billBundle.putInt("bl_srno", srn);
			billBundle.putString("bl_status", "T");
			BillRecord bl = new BillRecord(billBundle);

			billRefList.add(bl);
			billCursor.moveToNext();
		}
		billCursor.close();
		// The counters restart here and are rebuilt only from the references redrawn below.
		savedBillCount = 0;
		billClearTotal = 0;
		billsReady = true;
		billsShown = false;
		// reload the references already cleared for this ledger and serial no

		if (mode.equals("OLD")) {
			// Counted first with the same test as the redraw loop, so addBillRow can tell when the
			// last saved row is in place; with two matching records this is 2, and since
			// resetBillRows left billRowCount at 0, the second addBillRow call reaches 2.
			pendingBillCount = 0;
			for (int recCount = 0; recCount < billClearList.size(); recCount++) {
				if (((BillRecord) billClearList.get(recCount)).getSerialNo() == srn
						&& ((BillRecord) billClearList.get(recCount))
								.getClearedAmount() != 0
						&& ((BillRecord) billClearList.get(recCount))
								.getLedgerCode() == glCode) {
					pendingBillCount = pendingBillCount + 1;
				}
			}
			for (int recCount = 0; recCount < billClearList.size(); recCount++) {
				Log.v("TxnJV",
						"adding on click & OLD srn no "
								+ ((BillRecord) billClearList.get(recCount))
										.getSerialNo() + " passs srno "
								+ srn
								+ " name "
								+ ((BillRecord) billClearList.get(recCount))
										.getBillName() + " get glcode "
								+ ((BillRecord) billClearList.get(recCount))
										.getLedgerCode() + " pass gl "
								+ glCode
								+ " get clr amt "
								+ ((BillRecord) billClearList.get(recCount))
										.getClearedAmount());
				if (((BillRecord) billClearList.get(recCount)).getSerialNo() == srn
						&& ((BillRecord) billClearList.get(recCount))
								.getClearedAmount() != 0
						&& ((BillRecord) billClearList.get(recCount))
								.getLedgerCode() == glCode) {
					Log.v("TxnJV",
							"adding on click & OLD srn no "
									+ ((BillRecord) billClearList
											.get(recCount)).getSerialNo());
					Log.v("TxnJV",
							"adding on click & OLD "
									+ ((BillRecord) billClearList
											.get(recCount)).getBillName());

					savedBillCount = savedBillCount + 1;

					clearedBillNames
							.add(((BillRecord) billClearList.get(recCount))
									.getBillName());
					billClearTotal = billClearTotal
							+ ((BillRecord) billClearList.get(recCount))
									.getClearedAmount();
					addBillRow(recCount);
				}
			}
		}
		Log.v("TxnJV", "Bill Clear Size " + billClearList.size());

		if (!fromDb) {
			if (billClearTotal > 0) {
				showBillSection();
				updateBillSummary();
			}
		}

	}

	/**
	 * Loads document tr_docno of type tr_doctype from the intent. Each row with a positive serial
	 * becomes a Transaction, the largest serial becomes maxSrNo, and the narration, number, date
	 * and system id come from the rows. With REPEAT the lines are kept, but the number, date and
	 * system id are cleared so that saving creates a new document. A docNo of 0 loads no lines.
	 */
	public void loadFromIntent(Intent data) {

		docNo = data.getIntExtra("tr_docno", 0);

		String dt = data.getStringExtra("tr_doctype");
		repeatMode = data.getBooleanExtra("REPEAT", false);
		Double tBal = 0.0;
		if (dt != null) {
			docType = dt;
		}

		// check document type
		if (docType.equals("JV")) {

			voucherType = "JV";
			headingText.setText("Journal Voucher");
		}
		txnDetails = new Txn_Details(context);
		if (docNo > 0) {

			Cursor txnCursor = txnDetails.getDocumentEntries(companyId, yearId,
					docType, docNo);

			if (txnCursor.moveToFirst()) {

				int col = 0;
				int cols = txnCursor.getCount();
				txnLines.clear();
				Bundle rowBundle = new Bundle();
				// load all records
				for (col = 0; col < cols; col++) {
					if (txnCursor.getInt(txnCursor
							.getColumnIndex("tr_srno")) > 0) {
						rowBundle.putString("led_name", txnCursor
								.getString(txnCursor
										.getColumnIndex("name")));
						long rowGlCode = txnCursor.getLong(txnCursor
								.getColumnIndex("tr_glcode"));
						long rowSlCode = txnCursor.getLong(txnCursor
								.getColumnIndex("tr_slcode"));
						sysId = txnCursor.getString(txnCursor
								.getColumnIndex("tr_sysid"));
						rowBundle.putLong("tr_glcode", rowGlCode);
						rowBundle.putLong("tr_slcode", rowSlCode);
						int srno = txnCursor.getInt(txnCursor
								.getColumnIndex("tr_srno"));
						if (srno >= maxSrNo) {
							maxSrNo = srno;
						}
						rowBundle.putInt("tr_srno", txnCursor
								.getInt(txnCursor
										.getColumnIndex("tr_srno")));
						rowBundle.putDouble("tr_debit", txnCursor
								.getDouble(txnCursor
										.getColumnIndex("tr_debit")));
						rowBundle.putDouble("tr_credit", txnCursor
								.getDouble(txnCursor
										.getColumnIndex("tr_credit")));
						rowBundle.putString("VOUTYPE", voucherType);

						rowBundle
								.putString("tr_doctype", txnCursor
										.getString(txnCursor
												.getColumnIndex("tr_doctype")));
						narrationInput
								.setText(txnCursor.getString(txnCursor
										.getColumnIndex("tr_narration")));
						rowBundle.putString("tr_narration", txnCursor
								.getString(txnCursor
										.getColumnIndex("tr_narration")));
						docNoText.setText(String.valueOf(txnCursor
								.getInt(txnCursor
										.getColumnIndex("tr_docno"))));
						rowBundle.putString("tr_sysid", sysId);
						dateInput.setText(txnCursor.getString(txnCursor
								.getColumnIndex("tr_docdate")));

						// The balance is looked up only when the row has no sub-ledger code (rowSlCode <=
						// 0). Otherwise tBal keeps the previous row's value.
						if (rowSlCode <= 0) {
							tBal = txnDetails.getCurrentBalanceOf(rowGlCode);
						}

						rowBundle.putString("balance", decimalFormat.format(tBal));

						Transaction txnLine = new Transaction(rowBundle);
						txnLines.add(txnLine);
						txnCursor.moveToNext();

					}
				}

				// Bills are read only for an edited document, not a repeat, so a repeated voucher
				// starts without references.
				if (docNo > 0 && repeatMode == false) {
					loadBillsFromDb();
				}
				txnListView.invalidateViews();

			}
			txnCursor.close();
			updateTotals();
			if (repeatMode) {
				docNo = 0;
				docNoText.setText("0");
				dateInput.setText("");
				sysId = null;
				ToastUtil.showToast(this, "Duplicate Transaction",
						Toast.LENGTH_SHORT);
			}

			if (checkDateGesture("TxnJV")) {
				startActivity(new Intent(this, DateOverlay.class));
			}
		}
	}

	/**
	 * Opens a date picker on the field's dd/MM/yyyy date, or on today if the field is empty,
	 * limited to the period from fromDate to toDate. The month is passed minus one because the
	 * picker counts months from zero. A bound that fails to parse stays at the current time.
	 */
	public void showDatePicker(View edittext) {
		String dDate = ((TextView) edittext).getText().toString();
		if (dDate.length() <= 0) {
			dDate = dateFormat.format(new Date(System.currentTimeMillis()));
		}

		String[] dateComp = dDate.split("/");

		int year = Integer.valueOf(dateComp[2]);
		int month = Integer.valueOf(dateComp[1]);
		int day = Integer.valueOf(dateComp[0]);

		DatePickerDialog dp = new DatePickerDialog(context,
				0, new DateSetListener(this),
				year, month - 1, day);

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
		Date startDate = new Date();
		try {
			startDate = simpleDateFormat.parse(toDate);
		} catch (ParseException ex) {
			ex.printStackTrace();
		}
		Date stopDate = new Date();
		try {
			stopDate = simpleDateFormat.parse(fromDate);
		} catch (ParseException ex) {
			ex.printStackTrace();
		}
		try {
			// the picker compares times too, so the end date is extended by 23 hours
			dp.getDatePicker().setMaxDate(startDate.getTime() + 82800000);
			dp.getDatePicker().setMinDate(stopDate.getTime());
		} catch (Exception e) {
			Log.v("TxnJV", "Exception in End Date " + e.toString());
		}

		dp.show();

	}

	/**
	 * Attaches a bill suggestion adapter for ledger glCode to the given box, anchored on the
	 * amount field and a third of the screen tall. A CR filter hands the adapter DR, a DR filter
	 * hands it CR, and any other value passes unchanged.
	 */
	public void setupBillNameCursor(TalmeroAutoCompleteTextView ledgerNameText,
			String filterType) {

		// suggest bills of the opposite side
		String suggBillType = "";
		if (filterType.equals("CR")) {
			suggBillType = "DR";
		} else if (filterType.equals("DR")) {
			suggBillType = "CR";
		} else {
			suggBillType = filterType;
		}

		ledgerAdapter = new BillsCursorAdapter(context, null, glCode,
				billNameList, suggBillType);
		ledgerNameText.setText("");
		ledgerNameText
				.setDropDownBackgroundDrawable(context.getResources()
						.getDrawable(R.drawable.dropdown_background));
		ledgerNameText.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);

		ledgerNameText.setAdapter(ledgerAdapter);
		ledgerNameText.setDropDownAnchor(dialogAmount.getId());
		ledgerNameText.setDropDownHeight(billDialog.getWindow()
				.getWindowManager().getDefaultDisplay().getHeight() / 3);

		Log.v("TxnJV",
				"Ledger Bill Cursor "
						+ ledgerNameText.getAdapter().getCount());

		ledgerNameText.requestFocus();

	}

	/**
	 * Builds and shows the bottom entry dialog for one line. OLD fills it from
	 * txnLines[selectedLinePosition], sets the side by whether the debit is positive and redraws
	 * that line's bill references. NEW takes serial maxSrNo+1. The buttons and fields get listener
	 * objects, each button listener being given detailType.
	 */
	public void showEntryDialog(final String detailType) {
		billPopupShown = false;
		billClearTotal = 0;
		// A new M_Bills and a new Dialog are made on each call, so the bill views found below
		// always belong to the current dialog.
		billsDb = new M_Bills(context);
		billDialog = new Dialog(context, R.style.AccountDialog);

		billDialog.setCanceledOnTouchOutside(false);
		billDialog.setContentView(R.layout.activity_txn_dialog);
		dialogPanel = (LinearLayout) billDialog
				.findViewById(R.id.transaction_dialog_panel);

		billDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
		billDialog.show();

		clearIcon = (ImageView) billDialog
				.findViewById(R.id.transaction_reference_open);

		dialogLedgerName = (TalmeroAutoCompleteTextView) billDialog
				.findViewById(R.id.transaction_detail_field_ledger_name);
		dialogDebit = (EditText) billDialog
				.findViewById(R.id.transaction_detail_field_debit_amount);
		dialogCredit = (EditText) billDialog
				.findViewById(R.id.transaction_detail_field_credit_amount);
		dialogAmount = (EditText) billDialog
				.findViewById(R.id.transaction_detail_field_amount);
		dialogNarration = (EditText) billDialog
				.findViewById(R.id.transaction_detail_field_narration);
		TextView dialogHeading = (TextView) billDialog
				.findViewById(R.id.transaction_detail_heading);
		dialogHeading.setText(getTitleText());

		differenceText = (TextView) billDialog
				.findViewById(R.id.amount_difference);
		TableRow summaryRow = (TableRow) billDialog
				.findViewById(R.id.summary_panel);
		dialogRow = (TableRow) billDialog.findViewById(R.id.detail_row);
		TextView billHeading = (TextView) billDialog.findViewById(R.id.tv_viewOutstanding);

		dialogLabel1 = (ListTextView) billDialog
				.findViewById(R.id.bill_dialog_label1);
		dialogLabel2 = (ListTextView) billDialog
				.findViewById(R.id.bill_dialog_label2);

		summaryLabel1 = (ListTextView) billDialog
				.findViewById(R.id.summary_label1);
		summaryLabel2 = (ListTextView) billDialog
				.findViewById(R.id.summary_label2);
		summaryLabel3 = (ListTextView) billDialog
				.findViewById(R.id.summary_label3);

		billContainer = (LinearLayout) billDialog.findViewById(R.id.ll_addReference);
		billScroll = (TalmeroScrollView) billDialog
				.findViewById(R.id.reference_list_scroll);
		billsSection = (LinearLayout) billDialog.findViewById(R.id.ll_billMain);
		dialogRow2 = (TableRow) billDialog.findViewById(R.id.detail_row2);
		billwiseSection = (LinearLayout) billDialog.findViewById(R.id.ll_bill);

		LinearLayout suggestionLayout = (LinearLayout) billDialog.findViewById(R.id.dialog_lvview);
		suggestionList = (ListView) suggestionLayout.findViewById(R.id.transaction_list);
		dialogScroll = (ScrollView) billDialog
				.findViewById(R.id.detail_dialog_scroll);
		dialogTopPanel = (LinearLayout) billDialog.findViewById(R.id.ll_addReferenceText);
		suggestionLayout.setVisibility(View.GONE);
		if (billWiseMode.equals("Y")) {
			billwiseSection.setVisibility(LinearLayout.VISIBLE);
		} else {
			billwiseSection.setVisibility(LinearLayout.GONE);
		}
		dialogScroll.setOnTouchListener(new ParentTouchListener(this));
		billScroll.setOnTouchListener(new TxnJVScrollSyncTouchListener(this));
		dialogTopPanel.setOnClickListener(new AddRefClickListener(this));
		dialogLabel2.setOnClickListener(new ShowPanelClickListener(this));

		TextView balance = (TextView) billDialog.findViewById(R.id.balance);

		Typeface myfont = Typeface.createFromAsset(getAssets(),
				"fonts/TitilliumText25L003.otf");

		dialogLedgerName.setTypeface(myfont);
		dialogAmount.setTypeface(myfont);
		dialogDebit.setTypeface(myfont);
		dialogCredit.setTypeface(myfont);
		dialogNarration.setTypeface(myfont);
		balance.setTypeface(myfont);
		dialogHeading.setTypeface(myfont);
		dialogLedgerName.setThreshold(1);

		ImageView cancelBtn = (ImageView) billDialog
				.findViewById(R.id.transaction_save_button);
		ImageView newBtn = (ImageView) billDialog
				.findViewById(R.id.transaction_back_button);
		ImageView closeBtn = (ImageView) billDialog
				.findViewById(R.id.transaction_delete_button);
		ImageView retryBtn = (ImageView) billDialog
				.findViewById(R.id.cb_addsave);
		// Image Button for Ledger list
		ImageView ledgerListBtn = (ImageView) billDialog
				.findViewById(R.id.detail_dialog_ledger_search_button);

		drCrButton = (ImageButton) billDialog
				.findViewById(R.id.drcr_btn_detail);

		// attach cursor adapter to ledger name text view
		LedgerNameCursorAdapter ledgeradapter = new LedgerNameCursorAdapter(
				this, null);

		dialogLedgerName
				.setDropDownBackgroundDrawable(context.getResources()
						.getDrawable(R.drawable.dropdown_background));
		dialogLedgerName.setAdapter(ledgeradapter);

		dialogLedgerName.requestFocus();
		dialogLedgerName.setDropDownWidth(screenWidth / 2);

		dialogLedgerName.setDropDownAnchor(ledgerListBtn.getId());
		// Every dialog starts on DR; an OLD entry switches to CR below when its debit is not
		// positive.
		drCr = "DR";
		setDrCr(0);

		if (detailType.equals("OLD")) {
			String ledName = txnLines.get(selectedLinePosition)
					.getLedgerName();
			debitAmount = txnLines.get(selectedLinePosition)
					.getDebit();
			creditAmount = txnLines.get(selectedLinePosition)
					.getCredit();
			String narration = txnLines.get(selectedLinePosition)
					.getNarration();
			String debit = txnLines.get(selectedLinePosition)
					.getDebitText();
			String credit = txnLines.get(selectedLinePosition)
					.getCreditText();

			Bundle rowBundle = txnLines.get(selectedLinePosition).toSummaryBundle();

			txnLines.get(selectedLinePosition).getNarration();
			glCode = rowBundle.getLong("tr_glcode");
			slCode = rowBundle.getLong("tr_slcode");
			balanceValue = rowBundle.getString("balance");
			currentSrNo = rowBundle.getInt("tr_srno");

			dialogLedgerName.setText(ledName);
			dialogDebit.setText(debit);
			dialogCredit.setText(credit);
			balance.setText(balanceValue);
			dialogNarration.setText(narration);

			// Bill rows left from a previous dialog are cleared, without touching billClearList,
			// so loadBillRefs redraws this line's rows from the base ids.
			resetBillRows(false);
			dialogAmount.requestFocus();
			dialogAmount.requestFocusFromTouch();
			// Commas are stripped so the amount box holds a plain number, e.g. "1,250.00" becomes
			// "1250.00".
			if (debitAmount > 0) {
				dialogAmount.setText(debit.replace(",", ""));
				setDrCr(0);
			} else {
				dialogAmount.setText(credit.replace(",", ""));
				setDrCr(1);
			}
			Log.v("TxnJV", "Current SRno " + currentSrNo);
			loadBillRefs(glCode, currentSrNo, "OLD", false);

		} else {
			// The new line's serial is reserved now; the line that appendBlankLine adds on commit
			// gets this same maxSrNo.
			maxSrNo += 1;
			currentSrNo = maxSrNo;

			dialogLedgerName.requestFocus();
		}

		WindowManager.LayoutParams attributes = billDialog.getWindow().getAttributes();
		billDialog.show();
		attributes.gravity = Gravity.BOTTOM;
		AppUtils.setKeyboardAlwaysVisible(billDialog);
		ledgerNameWatcher = new TxnJVAccountTextWatcher(this, ledgeradapter);
		dialogLedgerName.addTextChangedListener(ledgerNameWatcher);
		dialogLedgerName
				.setOnItemClickListener(new TxnJVAccountItemClickListener(this, ledgeradapter, balance));
		clearIcon.setOnClickListener(new CalculatorLaunchClick(this));

		cancelBtn
				.setOnClickListener(new ConfirmAmountClickListener(this, detailType));
		retryBtn.setOnClickListener(new RetryClickListener(this, detailType));
		closeBtn.setOnClickListener(new DismissClickListener(this, detailType));
		newBtn.setOnClickListener(new NewClickListener(this, detailType));
		ledgerListBtn.setOnClickListener(new LedgerLaunchClick(this));

		drCrButton.setOnClickListener(new NewEntryClick(this));
		billDialog.setOnDismissListener(new DialogDismissListener(this));
		dialogAmount.setOnFocusChangeListener(new TxnJVAmountFocusListener(this));
		dialogAmount.addTextChangedListener(new AmountTextWatcher(this));

	}

	/**
	 * Sizes the bill scroll area. Y with rowNo 3 fixes it at rowHeight times nine, so a line
	 * height of 40 gives 360 px. Y with any other row count leaves it unchanged, and any other
	 * addRowType sets wrap content.
	 */
	public void setRowLayoutParams(String addRowType, int rowNo) {
		Log.v("TxnJV", "outside add ref no " + rowNo);
		LinearLayout.LayoutParams llPram = null;
		if (addRowType.equals("Y")) {
			if (rowNo == 3) {
				if (rowHeightScaled == false) {
					rowHeight = (int) rowHeight * 3 * 3;
					rowHeightScaled = true;
				}
				Log.v("TxnJV", "In sv height " + rowHeight);
				llPram = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						rowHeight);

			}
		} else {

			llPram = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		if (llPram != null) {
			billScroll.setLayoutParams(llPram);
		}
	}

	/**
	 * Clears the dialog's bill rows and restores the id counters, name lists, total and summary.
	 * With removeBillsFromList, records of currentSrNo with status T are also dropped from
	 * billClearList. Records loaded from the database with status D stay unless markBillsSaved has
	 * set them to T.
	 */
	public void resetBillRows(boolean removeBillsFromList) {
		Log.v("TxnJV", "ll_add ref count " + billRowCount);

		if (billContainer.getChildCount() > 0) {
			billContainer.removeAllViews();
		}

		setRowLayoutParams("N", -1);
		if (isDensity240) {
			setDialogHeight(false);
		}
		billRowCount = 0;
		newRowId = baseRowId;
		spinnerId = baseSpinnerId;
		nameId = baseNameId;
		amountTextId = baseAmountId;
		clearId = baseClearId;
		removeNameId = 0;
		removeSpinnerId = 0;
		removeAmountId = 0;
		removeClearId = 0;

		clearedBillNames.clear();
		currentBillName = "";
		billRefList.clear();
		billClearTotal = 0;

		summaryLabel1.setText("");
		summaryLabel2.setText("");
		summaryLabel3.setText(decimalFormat.format(0.0));
		billsSection.setVisibility(LinearLayout.GONE);

		int total = billClearList.size();
		if (removeBillsFromList) {
			for (int t = 0; t < total; t++) {

				Log.v("TxnJV",
						"Removing bill chk "
								+ ((BillRecord) billClearList.get(t))
										.getBillName()
								+ " bill status "
								+ ((BillRecord) billClearList.get(t))
										.getStatus().equals("T"));
				if (((BillRecord) billClearList.get(t)).getSerialNo() == currentSrNo
						&& ((BillRecord) billClearList.get(t)).getStatus()
								.equals("T")) {

					Log.v("TxnJV",
							"Removing bill name in side "
									+ ((BillRecord) billClearList.get(t))
											.getBillName()
									+ " AND clr amt "
									+ ((BillRecord) billClearList.get(t))
											.getClearedAmount());
					for (int nameIndex = 0; nameIndex < billNameList.size(); nameIndex++) {
						if (((String) billNameList.get(nameIndex)).equals(
								((BillRecord) billClearList.get(t))
										.getBillName())) {
							billNameList.remove(nameIndex);
						}
					}
					billClearList.remove(t);

					total = total - 1;
					t = t - 1;
				}

			}
		}
		billsReady = false;
		refreshPending = false;

	}

	/**
	 * Copies the dialog amount into the debit or credit field according to drCr, then requires
	 * exactly one positive side and a chosen account. On failure it shows a toast and returns -1
	 * with the list unchanged. On success it replaces the selected line with the entered values
	 * and returns 1.
	 */
	public int commitLine(String detailType) {
		int checkStatus = 1;

		if (drCr.equals("DR")) {
			dialogDebit.setText(dialogAmount.getText());
			dialogCredit.setText("0.00");
		} else {
			dialogCredit.setText(dialogAmount.getText());
			dialogDebit.setText("0.00");
		}

		debitAmount = AppUtils.parseAmount(dialogDebit.getText()
				.toString()).doubleValue();
		boolean hasDebit = false;
		if (debitAmount > 0) {
			hasDebit = true;
		}
		creditAmount = AppUtils.parseAmount(dialogCredit.getText()
				.toString()).doubleValue();
		boolean hasCredit = false;
		if (creditAmount > 0) {
			hasCredit = true;
		}

		if (hasDebit && hasCredit) {
			ToastUtil.showToast(activity,
					"Please Enter only Debit or Credit Amount",
					Toast.LENGTH_SHORT);
			checkStatus = -1;
		}

		else if (!hasDebit && !hasCredit) {
			ToastUtil.showToast(activity,
					"Please Enter either Debit or Credit Amount",
					Toast.LENGTH_SHORT);
			checkStatus = -1;
		} else if (glCode <= 0) {
			ToastUtil.showToast(activity, "Please Enter valid A/c.",
					Toast.LENGTH_SHORT);
			dialogLedgerName.requestFocus();
			checkStatus = -1;
		} else {

			// A new entry first appends a blank line with serial maxSrNo, which also moves
			// selectedLinePosition to it, so the set below fills that line.
			if (detailType.equals("NEW")) {
				appendBlankLine();
			}

			String naration = dialogNarration.getText().toString();

			Bundle bd = new Bundle();
			bd.putString("led_name", dialogLedgerName.getText().toString());
			bd.putLong("tr_glcode", glCode);
			bd.putLong("tr_slcode", slCode);
			// The serial is kept from the line being replaced, so its bill records still match.
			bd.putInt("tr_srno",
					txnLines.get(selectedLinePosition).getSrNo());
			bd.putString("tr_narration", naration);
			bd.putString("VOUTYPE", voucherType);
			bd.putString("balance", balanceValue);
			bd.putDouble("tr_debit", debitAmount);
			bd.putDouble("tr_credit", creditAmount);

			Transaction txnLine = new Transaction(bd);
			txnLines.set(selectedLinePosition, txnLine);
			txnListView.setAdapter(txnAdapter);
			txnListView.invalidateViews();
			// The codes are cleared so the next dialog does not inherit this account.
			glCode = 0;
			slCode = 0;
			updateTotals();
		}
		return checkStatus;

	}

	public void addBlankLine() {
		Bundle bd = new Bundle();
		bd.putString("led_name", "");
		bd.putLong("tr_glcode", 0);
		bd.putString("VOUTYPE", voucherType);
		bd.putString("balance", "0.00");
		new Transaction(bd);
		new Transaction(bd);
	}

	/**
	 * Removes the line at position, its bill records and their names, then refreshes the totals.
	 * maxSrNo steps back only when the removed line holds the top serial: removing serial 3 of
	 * 1..3 leaves 2, while removing serial 2 leaves 3.
	 */
	public void removeLine(int position) {
		Transaction thisMember = txnLines.get(position);
		int srNo = txnLines.get(position).getSrNo();
		if (maxSrNo > 0 && srNo == maxSrNo) {
			maxSrNo -= 1;
		}
		deletedLines.add(thisMember);
		int totalBill = billClearList.size();
		for (int ViewCount = 0; ViewCount < totalBill; ViewCount++) {
			if (((BillRecord) billClearList.get(ViewCount)).getSerialNo() == srNo) {
				billNameList.remove(((BillRecord) billClearList.get(ViewCount))
						.getBillName());
				billClearList.remove(ViewCount);
				ViewCount -= 1;
				totalBill -= 1;
			}
		}
		txnLines.remove(position);
		txnListView.invalidateViews();
		txnListView.requestFocus();
		updateTotals();
	}

	/**
	 * Fixes the panel at half the display height when rows are added, or returns it to wrap
	 * content; callers do this only on 240 dpi screens.
	 */
	public void setDialogHeight(boolean rowAdded) {
		if (rowAdded) {
			LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					displayHeight(context) / 2);
			dialogPanel.setLayoutParams(lparam);
		} else {
			LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			dialogPanel.setLayoutParams(lparam);
		}
	}

	/**
	 * Checks and writes the document. It returns -1 with a toast on an empty date, a line with an
	 * amount but no account, an account with no amount, totals that differ or nothing to save.
	 * Otherwise it picks the document number, writes each line to txn_details, saves the bills,
	 * resets the form and returns 1.
	 */
	public int saveTransaction() {
		Double totalDebit = 0.0;
		Double totalCredit = 0.0;

		MAccountsDbHelper mHelper = MAccountsDbHelper.getInstance(context);

		SQLiteDatabase sdb = mHelper.getWritableDatabase();

		// get current docno
		if (docNoText.getText().toString().length() > 0) {
			// The number shown on screen decides the document, so a reset form with an empty
			// number saves as new.
			docNo = Integer.valueOf(docNoText.getText().toString());
		} else {
			docNo = 0;
		}

		String dateinput = dateInput.getText().toString();
		if (dateinput.length() > 0) {

			txnDetails = new Txn_Details(context);
			// The first pass only checks and totals; nothing is written until every line has
			// passed.
			for (int y = 0; y < txnLines.size(); y++) {
				Transaction thisMember = txnLines.get(y);
				Bundle rowBundle = thisMember.toSummaryBundle();
				glCode = rowBundle.getLong("tr_glcode");
				slCode = rowBundle.getLong("tr_slcode");

				Double lineDebit = AppUtils.parseAmount(thisMember
						.getDebitText()).doubleValue();
				totalDebit = totalDebit + lineDebit;
				Double lineCredit = AppUtils.parseAmount(thisMember
						.getCreditText()).doubleValue();
				totalCredit = totalCredit + lineCredit;

				// A blank line with neither account nor amount passes both checks and is still
				// written below.
				if (glCode <= 0 && (lineDebit > 0 || lineCredit > 0)) {

					ToastUtil.showToast(activity, "Kindly Input Account Details",
							Toast.LENGTH_SHORT);
					txnListView.requestFocusFromTouch();
					return -1;
				}
				if (glCode > 0 && lineDebit <= 0 && lineCredit <= 0) {
					ToastUtil.showToast(activity, "Kindly Input Amount",
							Toast.LENGTH_SHORT);
					txnListView.setSelection(y);
					return -1;
				}
			}
			// debit and credit totals must match
			if (Math.round(totalCredit * 100) != Math.round(totalDebit * 100)) {
				ToastUtil.showToast(activity,
						"Debit - Credit are not Matching ", Toast.LENGTH_SHORT);
				Log.v("TxnJV", "Credit tot is " + totalCredit
						+ " AND Debit is " + totalDebit);
				return -1;
			}
			// Only an empty new document is refused; an existing one with zero totals goes on and
			// is rewritten.
			if (totalCredit <= 0 && totalDebit <= 0 && docNo <= 0) {
				ToastUtil.showToast(activity, "Nothing to Save",
						Toast.LENGTH_SHORT);
				return -1;
			}
			// a repeated document is saved as a new one, otherwise the old
			// entries of the edited document are deleted first
			if (repeatMode) {
				docNo = 0;
			}
			repeatMode = false;

			// A new document takes the highest saved number plus one, so 41 gives 42; an existing
			// one has all its rows deleted first, so the lines below replace them.
			if (docNo <= 0) {
				docNo = txnDetails.getMaxDocNo(companyId, yearId, docType);
				docNo += 1;
			} else {
				sdb.delete("txn_details",
						"(tr_cocode=? AND tr_coyear=? AND tr_doctype =? AND tr_docno= ?)",
						new String[] { String.valueOf(companyId), String.valueOf(yearId),
								docType, String.valueOf(docNo) });
			}

			// A document without a system id gets one built from type and number, such as JV/42.
			if (sysId == null || sysId.isEmpty()) {
				sysId = docType + "/" + docNo;
			}
			String delnarration = narrationInput.getText().toString();
			SQLiteDatabase sqlDb = mHelper.getWritableDatabase();
			int lineCount = 0;
			try {
				for (int i = 0; i < txnLines.size(); i++) {
					lineCount += 1;
					Transaction thisMember = txnLines.get(i);
					Bundle rowBundle = thisMember.toSummaryBundle();

					String narration = thisMember.getNarration();
					glCode = rowBundle.getLong("tr_glcode");
					slCode = rowBundle.getLong("tr_slcode");
					ContentValues cV = new ContentValues();

					Double tDebit = AppUtils.parseAmount(thisMember
							.getDebitText()).doubleValue();
					totalDebit = totalDebit + tDebit;

					Double tCredit = AppUtils.parseAmount(thisMember
							.getCreditText()).doubleValue();
					totalCredit = totalCredit + tCredit;

					cV.put("tr_cocode", companyId);
					cV.put("tr_coyear", yearId);
					cV.put("tr_docdate", dateinput);
					cV.put("tr_doctype", docType);
					cV.put("tr_docno", docNo);
					// tr_srno is written as the line's own serial number, the one its bill records
					// keep (bl_srno), so the bills find their line when the document is reloaded. A
					// line without a serial takes its 1-based position in the list.
					cV.put("tr_srno", thisMember.getSrNo() > 0 ? thisMember.getSrNo() : lineCount);
					cV.put("tr_glcode", glCode);
					cV.put("tr_slcode", slCode);
					cV.put("tr_debit", tDebit);
					cV.put("tr_credit", tCredit);
					cV.put("tr_narration", narration);
					cV.put("tr_sysid", sysId);
					sqlDb.insert("txn_details", null, cV);
				}

			} catch (SQLException e) {
				Log.v("TxnJV", "SQL Exception in CV Details " + e.toString());
			}

			// Bills are saved after the lines, using the final docNo, so the number has to be
			// settled before this call.
			billsDb.saveBills(billClearList, dateinput, docType, docNo);

			resetForm();
			return 1;

		}

		ToastUtil.showToast(activity, "Please Enter Date",
				Toast.LENGTH_SHORT);
		dateInput.requestFocus();
		return -1;
	}

	/**
	 * Adds one bill row to the dialog after checking the rows already there. A row with spinner
	 * position 0, position 1 with no name, or an empty clear amount stops the call with billsReady
	 * false, so no second unfinished row is added. A billIndex of -1 adds a row whose name and
	 * amount boxes cannot take focus; any other index fills the row from billClearList[billIndex].
	 */
	public void addBillRow(int billIndex) {

		Log.v("TxnJV", "For Loop for addRefcount " + billRowCount);
		for (int t = 1; t <= billRowCount; t++) {

			billNameEdit = (TalmeroAutoCompleteTextView) billDialog
					.findViewById(baseNameId + t);
			billTypeSpinner2 = (Spinner) billDialog
					.findViewById(baseSpinnerId + t);
			billClearInput = (EditText) billDialog.findViewById(baseClearId + t);

			if (billNameEdit != null && billTypeSpinner2 != null) {

				currentBillName = billNameEdit.getEditableText().toString().trim();

				if (currentBillName == null) {
					currentBillName = "";
				}

				int scrollHeight = billScroll.getChildAt(0)
						.getMeasuredHeight() * t;
				if (billTypeSpinner2.getSelectedItemPosition() == 0 ||
						(billTypeSpinner2.getSelectedItemPosition() == 1 && currentBillName.length() == 0)
						|| billClearInput.getText().toString().trim().length() == 0) {
					// scroll to the row that is still incomplete
					scrollToRow(t);
					billsReady = false;
					return;
				}
			}
		}

		// All five counters move together, so the new row's ids stay at base plus billRowCount.
		billRowCount = billRowCount + 1;
		newRowId = newRowId + 1;
		spinnerId = spinnerId + 1;
		nameId = nameId + 1;
		amountTextId = amountTextId + 1;
		clearId = clearId + 1;

		LinearLayout.LayoutParams spinparams = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT, 80);
		LinearLayout.LayoutParams namepParams = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT, 80);
		namepParams.gravity = Gravity.BOTTOM;

		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 80);
		textParams.gravity = Gravity.BOTTOM;
		LinearLayout.LayoutParams amountParams = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT, 80);

		amountParams.gravity = Gravity.BOTTOM;
		ActionBar.LayoutParams layParams = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM);

		int rowId = newRowId;
		int spinId = spinnerId;
		int textId = nameId;
		int amountId = amountTextId;
		int clearAmountId = clearId;
		billRowLayout = new LinearLayout(context);
		billTypeSpinner = new Spinner(context);

		billNameInput = new TalmeroAutoCompleteTextView(context);
		billOutstandingText = new TalmeroTextView(context);
		billAmountInput = new EditText(context);

		billDialog.getWindow().getDecorView().getWidth();

		billRowLayout.setLayoutParams(layParams);

		// Weights of 0.6, 0.4, 0.5 and 0.5 fill the sum of 2.0 exactly, giving the spinner 30%,
		// the name 20% and each amount 25% of the width.
		billRowLayout.setWeightSum(2.0f);
		spinparams.weight = 0.6f;
		namepParams.weight = 0.4f;
		textParams.weight = 0.5f;
		amountParams.weight = 0.5f;

		billTypeSpinner.setLayoutParams(spinparams);
		billNameInput.setSelectAllOnFocus(true);
		billAmountInput.setSelectAllOnFocus(true);
		billNameInput.setLayoutParams(namepParams);
		billOutstandingText.setLayoutParams(textParams);
		billOutstandingText.setGravity(Gravity.RIGHT);
		billAmountInput.setLayoutParams(amountParams);
		billAmountInput.setGravity(Gravity.RIGHT);

		spinnerAdapter = new TextRowAdapter(this, R.layout.bill_char_list_layout, accountTypes);
		spinnerAdapter.setDropDownViewResource(R.layout.bill_list_layout);
		billTypeSpinner.setAdapter(spinnerAdapter);

		billRowLayout.setId(rowId);

		billTypeSpinner.setId(spinId);
		billNameInput.setId(textId);
		billOutstandingText.setId(amountId);
		billAmountInput.setId(clearAmountId);

		billRowLayout.addView(billTypeSpinner);
		billRowLayout.addView(billNameInput);
		billRowLayout.addView(billOutstandingText);
		billRowLayout.addView(billAmountInput);

		billContainer.addView(billRowLayout);

		billNameInput.setPadding(10, 5, 10, 5);
		billOutstandingText.setPadding(5, 5, 5, 5);
		billAmountInput.setPadding(10, 5, 10, 5);

		// setting text appearance
		billNameInput.setTextAppearance(context, R.style.transaction_list_rows_fill);

		billOutstandingText.setTextAppearance(context,
				R.style.transaction_list_rows);
		billAmountInput.setTextAppearance(context, R.style.transaction_list_rows_fill);

		billNameInput.setTextSize(textSize);
		billOutstandingText.setTextSize(textSize);
		billAmountInput.setTextSize(textSize);

		billNameInput.setTypeface(typeface);
		billOutstandingText.setTypeface(typeface);
		billAmountInput.setTypeface(typeface);
		billAmountInput.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_SIGNED
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);

		billTypeSpinner.setOnTouchListener(new TxnJVRowTouchListener(this));

		billTypeSpinner
				.setOnItemSelectedListener(new SpinnerSelectListener(this));

		billNameWatcher = new BillNameWatcher(this);
		billAmountWatcher = new TxnJVClearAmountWatcher(this);

		billAmountInput.addTextChangedListener(billAmountWatcher);

		billNameInput.addTextChangedListener(billNameWatcher);
		billNameInput.setOnFocusChangeListener(new TxnJVBillNameFocusListener(this));
		billAmountInput.setOnFocusChangeListener(new TxnJVClearAmountFocusListener(this));
		billNameInput.setOnItemClickListener(new TxnJVBillNameClickListener(this));
		billNameInput.setOnKeyListener(new RefKeyListener(this));

		Log.v("TxnJV", "BILLS IBNG b4 Adapter SEt");
		setRowLayoutParams("Y", billRowCount);

		if (billIndex != -1) {
			// The clear-amount watcher is removed before the saved amount is written, so filling
			// the row does not run it; it is added back to every row once pendingBillCount rows
			// are drawn.
			billAmountInput.removeTextChangedListener(billAmountWatcher);
			removeSpinnerId = spinnerId;
			removeNameId = nameId;
			removeAmountId = amountTextId;
			removeClearId = clearId;
			Log.v("TxnJV", "setting value " + billIndex + " bill clr size "
					+ billClearList.size());
			Log.v("TxnJV",
					" for bill " + ((BillRecord) billClearList.get(billIndex)).getBillName());
			billTypeSpinner.setSelection(((BillRecord) billClearList.get(billIndex)).getSpPosition());

			Log.v("TxnJV",
					"setting s ledger adapter null bill amt "
							+ ((BillRecord) billClearList.get(billIndex))
									.getAmount() + " sp pos "
							+ ((BillRecord) billClearList.get(billIndex))
									.getSpPosition());

			billAmountInput.setText("");
			billAmountInput.requestFocus();

			// Spinner position 1 is the only type shown with an editable name and an outstanding
			// figure; for other types the name box cannot take focus.
			if (((BillRecord) billClearList.get(billIndex)).getSpPosition() == 1) {
				billNameInput.setText(((BillRecord) billClearList
						.get(billIndex)).getBillName());

			} else {
				billNameInput.removeTextChangedListener(billNameWatcher);
				billNameInput.setAdapter(null);
				billNameInput.setFocusable(false);
				billNameInput.setFocusableInTouchMode(false);

			}
			if (((BillRecord) billClearList.get(billIndex)).getSpPosition() == 1) {
				billOutstandingText.setText(decimalFormat
						.format(((BillRecord) billClearList.get(billIndex))
								.getAmount()));
			}

			billAmountInput.setText(decimalFormat.format(((BillRecord)
					billClearList.get(billIndex)).getClearedAmount()));

			// The name joins billNameList only if it is not already there.
			if (!billNameList.contains(((BillRecord) billClearList
					.get(billIndex)).getBillName())) {
				billNameList.add(((BillRecord) billClearList.get(billIndex))
						.getBillName());
			}

			// once every saved reference is shown, watch all clear amounts again
			if (pendingBillCount == billRowCount) {
				for (int t = 1; t <= billRowCount; t++) {
					billClearInput = (EditText) billDialog
							.findViewById(baseClearId + t);
					billClearInput.addTextChangedListener(billAmountWatcher);
				}
				if (isDensity240) {
					setDialogHeight(true);
				}
				scrollToRow(pendingBillCount);
				pendingBillCount = 0;
				return;
			}

		} else {
			// A new row's remove ids come from its spinner id offset, so spinner 2004 gives name
			// 3004, outstanding 4004 and clear 5004.
			Log.v("TxnJV", "Alex in else");
			removeSpinnerId = spinnerId;
			removeNameId = baseNameId
					+ (removeSpinnerId - baseSpinnerId);
			removeAmountId = baseAmountId
					+ (removeSpinnerId - baseSpinnerId);
			removeClearId = baseClearId
					+ (removeSpinnerId - baseSpinnerId);

			Log.v("TxnJV", "on setting SP " + removeSpinnerId);
			Log.v("TxnJV", "on setting name " + removeNameId);
			Log.v("TxnJV", "on setting tv os " + removeAmountId);
			Log.v("TxnJV", "on setting et_clr " + removeClearId);
			billNameInput.removeTextChangedListener(billNameWatcher);
			billNameInput.setAdapter(null);
			billNameInput.setFocusable(false);
			billNameInput.setFocusableInTouchMode(false);
			billAmountInput.setFocusable(false);
			billAmountInput.setFocusableInTouchMode(false);
			scrollToRow(billRowCount);
		}

	}

	/**
	 * Adds an empty line with serial maxSrNo at the end of the list and makes it the selected
	 * line.
	 */
	public void appendBlankLine() {
		Bundle bundle = new Bundle();
		bundle.putString("led_name", "");
		bundle.putLong("tr_glcode", 0);
		bundle.putInt("tr_srno", maxSrNo);
		bundle.putLong("tr_slcode", 0);
		bundle.putDouble("tr_debit", 0.0);
		bundle.putDouble("tr_credit", 0.0);
		bundle.putString("balance", "0.00");
		bundle.putString("VOUTYPE", voucherType);
		Transaction txnLine = new Transaction(bundle);
		txnLines.add(txnLine);
		txnListView.invalidateViews();
		txnListView.setSelection(txnLines.size() + 1);
		selectedLinePosition = txnLines.size() - 1;
	}

	/**
	 * Sets status T on every record of line srno, which lets resetBillRows(true) remove them.
	 */
	public void markBillsSaved(int srno) {
		for (int recCount = 0; recCount < billClearList.size(); recCount++) {
			if (((BillRecord) billClearList.get(recCount)).getSerialNo() == srno) {
				((BillRecord) billClearList.get(recCount))
						.setStatus("T");
			}
		}
	}

	public void showConfirm() {
		confirmDialog = new ConfirmDialog(context);
		confirmDialog.show(getFragmentManager(), "ConfirmDialog");
	}

	/**
	 * Posts the bill list scroll to run after 1000 ms and the dialog scroll to run on the next
	 * pass of the message loop.
	 */
	public void scrollToRow(int row) {
		int scrollRange = billScroll.getChildAt(0).getMeasuredHeight() - billScroll.getMeasuredHeight();
		dialogScroll.getMeasuredHeight();
		billScroll.postDelayed(new TxnJVBillScrollRunnable(this), 1000);
		dialogScroll.postDelayed(new OtherScrollRunnable(this), 0);
	}

	public void clearEntryFields() {
		dialogLedgerName.setText("");
		dialogDebit.setText("");
		dialogCredit.setText("");
		drCrButton.setBackgroundResource(R.drawable.gradient_spinner_selector);
		dialogNarration.setText("");
	}

	/**
	 * Replaces billClearList with the saved bills of the document. Each record takes its side from
	 * the line with the same serial, keeps outstanding as its amount and the saved bl_amount as
	 * its cleared amount, both positive, and gets status D. Advance bills get an empty name.
	 */
	public void loadBillsFromDb() {

		billClearList.clear();

		Cursor billCursor = billsDb.getBillByDocNo(docType, docNo);

		billCursor.moveToFirst();
		while (!billCursor.isAfterLast()) {
			int srno = billCursor.getInt(billCursor
					.getColumnIndex("bl_srno"));
			long lldgcode = billCursor.getLong(billCursor
					.getColumnIndex("bl_glcode"));
			String bl_name = billCursor.getString(billCursor
					.getColumnIndex("bl_name"));
			String bl_type = billCursor.getString(billCursor
					.getColumnIndex("bl_type"));
			double outstand = billCursor.getDouble(billCursor
					.getColumnIndex("outstanding"));

			// the side of the line decides the side of its bills
			for (int jv = 0; jv < txnLines.size(); jv++) {
				// drCr and debitAmount are left holding the values of the last matched line; when
				// no line matches, drCr keeps its previous value.
				if (txnLines.get(jv).getSrNo() == srno) {

					debitAmount = txnLines.get(jv).getDebit();
					if (debitAmount > 0) {
						drCr = "DR";
					} else {
						drCr = "CR";
					}
					break;
				}
			}

			currentBillAmount = billCursor.getDouble(billCursor
					.getColumnIndex("bl_amount"));
			if (currentBillAmount < 0) {
				currentBillAmount = currentBillAmount * -1;
			}
			if (outstand < 0) {
				outstand = -1 * outstand;
			}

			Bundle billBundle = new Bundle();
			billBundle.putLong("bl_glcode", lldgcode);
			if (bl_type != null && bl_type.length() > 0) {
				if (bl_type.equals("Advance")) {
					bl_name = "";
				}
			}

			billBundle.putString("bl_drcr", drCr);
			billBundle.putString("bl_name", bl_name);
			billBundle.putString("bl_type", bl_type);

			billBundle.putInt("bl_sp_pos",
					billsDb.getBillTypeIndex(bl_type));

			billBundle.putDouble("bl_amount", outstand);
			billBundle.putDouble("bl_clramount", currentBillAmount);
			billBundle.putDouble("bl_totalclramount", billClearTotal);
			billBundle.putString("bl_doctype", docType);
			billBundle.putInt("bl_srno", srno);
			billBundle.putString("bl_status", "D");
			BillRecord bl = new BillRecord(billBundle);
			billClearList.add(bl);
			currentBillAmount = 0;
			billCursor.moveToNext();
			// Names are added without a duplicate check, including the empty name of Advance
			// bills.
			billNameList.add(bl_name);
		}
		billCursor.close();

	}

	/**
	 * Deletes the shown document's lines and bills when its number is positive, then resets the
	 * form; an empty number only resets.
	 */
	public void deleteAllTxns() {
		Log.v("TxnJV", "In Delete All Txn");

		String dno = docNoText.getText().toString();

		if (dno == null || dno.isEmpty()) {

			resetForm();

		} else {
			docNo = Integer.valueOf(docNoText.getText().toString());
			if (docNo > 0) {
				txnDetails.deleteTransaction(docType, docNo, true);
				billsDb.deleteBill(docType, docNo);
			}
			resetForm();
		}

	}

	/**
	 * Empties the form for a new document: lines, number, narration, bills and names are cleared
	 * and serials restart at 1, while a date already in the field is kept.
	 */
	public void resetForm() {
		txnLines.clear();
		docNoText.setText("");
		narrationInput.setText("");
		txnListView.invalidateViews();
		glCode = 0;

		setDefaultDate();
		addBlankLine();
		updateTotals();
		setDefaultDate();
		billClearList.clear();
		billNameList.clear();
		currentSrNo = 1;
		maxSrNo = 1;
		sysId = null;
	}

	/**
	 * Totals come from each line's numeric debit and credit and are shown with decimalFormat, so a
	 * negative total appears in parentheses.
	 */
	public void updateTotals() {
		Double txnDebitTotal = 0.0;
		Double txnCreditTotal = 0.0;
		for (int txnIndex = 0; txnIndex < txnLines.size(); txnIndex++) {
			txnDebitTotal = txnDebitTotal + txnLines.get(txnIndex).getDebit();
			txnCreditTotal = txnCreditTotal + txnLines.get(txnIndex).getCredit();
		}
		String debitTotal = decimalFormat.format(txnDebitTotal);
		String creditTotal = decimalFormat.format(txnCreditTotal);
		debitTotalText.setText(debitTotal);
		creditTotalText.setText(creditTotal);

	}

	public void onBillsCleared() {
	}

	/**
	 * Replaces the records of the open ledger and line. Each billClearList entry with glCode and
	 * currentSrNo is removed, with the index stepped back after each removal so no entry is
	 * skipped. collectBills then rebuilds the records from the dialog rows.
	 */
	public void saveBillsForLedger() {
		Log.v("TxnJV", "Alex on save list " + currentBillName);
		billClearTotal = 0;
		int total = billClearList.size();
		Log.v("TxnJV", "Bill Save BillList Size before " + billRefList.size());
		Log.v("TxnJV", "Bill Clr Size before removng " + billClearList.size());
		for (int t = 0; t < total; t++) {
			if (((BillRecord) billClearList.get(t)).getLedgerCode() == glCode
					&& ((BillRecord) billClearList.get(t)).getSerialNo() == currentSrNo) {
				Log.v("TxnJV", "Removing bill name "
						+ ((BillRecord) billClearList.get(t)).getBillName()
						+ " AND clr amt "
						+ ((BillRecord) billClearList.get(t))
								.getClearedAmount());
				billClearList.remove(t);
				total = total - 1;
				t = t - 1;
			}
		}
		Log.v("TxnJV", "Bill Save BillList Size " + billRefList.size());
		Log.v("TxnJV", "Bill Save BillCLrList Size " + billClearList.size());

		collectBills();
	}

	/**
	 * Blanks the row whose ids addBillRow stored last and, if it was a saved reference, drops its
	 * name from both name lists. It then rebuilds the line's records, so the row stays on screen
	 * but no longer counts.
	 */
	public void removeBillRow() {
		billNameEdit = (TalmeroAutoCompleteTextView) billDialog
				.findViewById(removeNameId);
		billOutstandingInput = (TalmeroTextView) billDialog
				.findViewById(removeAmountId);
		billClearInput = (EditText) billDialog.findViewById(removeClearId);
		Log.v("TxnJV", "on setting removing  SP " + removeSpinnerId);
		Log.v("TxnJV", "on setting removingname " + removeNameId);
		Log.v("TxnJV", "on setting removingtv os " + removeAmountId);
		Log.v("TxnJV", "on setting removing et_clr " + removeClearId);

		currentBillName = billNameEdit.getText().toString().trim();
		if (currentBillName != null && currentBillName.length() > 0) {
			if (clearedBillNames.contains(currentBillName)) {

				Toast.makeText(context, "bill name " + currentBillName,
						Toast.LENGTH_SHORT).show();
				if (billNameList.contains(currentBillName)) {
					Log.v("TxnJV", "full name list before remove"
							+ billNameList.contains(currentBillName));
					billNameList.remove(currentBillName);
					Log.v("TxnJV", "full name list after remove "
							+ billNameList.contains(currentBillName));
				}
				if (clearedBillNames.contains(currentBillName)) {
					Log.v("TxnJV", "bill name list before remove"
							+ clearedBillNames.contains(currentBillName));
					clearedBillNames.remove(currentBillName);
					Log.v("TxnJV", "bill name list after remove"
							+ clearedBillNames.contains(currentBillName));
				}
				currentBillName = "";

			}
		}
		billNameEdit.setText("");
		billOutstandingInput.setText("");
		billClearInput.setText("");
		saveBillsForLedger();
	}

	public void showBillSection() {
		if (billsSection.getVisibility() == LinearLayout.GONE) {
			billsSection.setVisibility(LinearLayout.VISIBLE);
		}
		billsReady = true;
		billsShown = false;
	}

	/**
	 * Request 1 is a ledger pick for the dialog. Request 100 is a document chosen from the list,
	 * loaded after a reset. Request 3 gives a name and codes for the line at selectedPosition, and
	 * request 200 a calculator amount. Any result other than RESULT_OK is ignored.
	 */
	@Override
	protected void onActivityResult(int requestcode, int resultcode, Intent data) {
		if (resultcode == RESULT_OK) {
			if (requestcode == 1) {

				Bundle lbundle = data.getExtras();
				String name = lbundle.getString("led_name");
				glCode = lbundle.getLong("_id", 0);
				// The watcher is detached while the picked name is written, so writing it does not
				// run the watcher.
				dialogLedgerName.removeTextChangedListener(ledgerNameWatcher);
				dialogLedgerName.setText(name);
				dialogLedgerName.addTextChangedListener(ledgerNameWatcher);
				dialogLedgerName.dismissDropDown();

				// retrieve ledger balance amount
				Double balAmount = txnDetails.getCurrentBalanceOf(glCode);
				balanceValue = decimalFormat.format(balAmount);

				if (balanceValue != null) {
					if (balanceLabel != null) {
						balanceLabel.setText(String.valueOf(balanceValue));
					}
				}

				txnListView.invalidateViews();
				txnListView.setSelection(selectedPosition);
				txnListView.requestFocusFromTouch();

				if (glCode > 0) {
					dialogLedgerName.setError(null);
				}

				dialogAmount.requestFocus();
			} else if (requestcode == 100) {

				resetForm();
				loadFromIntent(data);
			}

			else if (requestcode == 3) {
				String name = data.getStringExtra("cm_name");
				long glcode = data.getLongExtra("cm_glcode", 0);
				int slcode = data.getIntExtra("cm_slcode", 0);
				txnLines.get(selectedPosition).setLedgerName(name);
				txnLines.get(selectedPosition).setCodes(glcode,
						slcode);

				txnListView.invalidateViews();
				txnListView.setSelection(selectedPosition);
				txnListView.requestFocusFromTouch();
			}

			else if (requestcode == 200) {
				double amcal = data.getDoubleExtra("CALCI", 0);
				dialogAmount.setText(String.valueOf(decimalFormat
						.format(amcal)));

			}
		}
	}

	@Override
	public void onClick(View item) {
		super.onClick(item);
		switch (item.getId()) {
		case R.id.transaction_back_button:
			finish();
			break;

		case R.id.transaction_reset_button:
			resetForm();
			break;

		case R.id.transaction_save_button:

			// After a save the form is reset even when the activity is finishing for an ACCLEDGER
			// caller, which receives RESULT_OK.
			if (saveTransaction() != -1) {
				if (extras != null && extras.getString("FROM", "DATAENTRY").equals("ACCLEDGER")) {
					this.setResult(RESULT_OK);
					finish();
				}
				resetForm();
			}
			break;

		case R.id.transaction_list_label:
			Intent listi = new Intent(this, Txn_List.class);
			listi.putExtra("VOUTYPE", docType);
			Log.v("TxnJV", "In List " + docType);
			startActivityForResult(listi, 100);
			break;

		case R.id.cb_no:
			confirmDialog.dismiss();
			break;

		case R.id.cb_yes:
			removeLine(selectedPosition);
			confirmDialog.dismiss();
			break;

		// Delete follows the same ACCLEDGER rule as save.
		case R.id.transaction_delete_button:
			deleteAllTxns();
			if (extras != null && extras.getString("FROM", "DATAENTRY").equals("ACCLEDGER")) {
				this.setResult(RESULT_OK);
				finish();
			}
			resetForm();
			break;

		// A new entry turns autoSetAmount on, so bill totals fill its amount.
		case R.id.transaction_detail_dialog_add_button:
			this.autoSetAmount = true;
			showEntryDialog("NEW");
			break;

		default:
			break;
		}

	}

	/**
	 * Sets up formats, lists and views and reads company, year, period and billwise settings from
	 * the app globals. Only then does it load the intent's document, so every list exists before
	 * loadFromIntent runs.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transaction_entry);

		// The static lists are created again on every create, dropping lines left by an earlier
		// instance.
		txnLines = new ArrayList();
		deletedLines = new ArrayList();

		context = this;
		appState = (M_Accounts) context.getApplicationContext();
		activity = this;
		ledgerDb = new M_Ledger(context);
		billsDb = new M_Bills(context);
		billClearList = new ArrayList();
		billRefList = new ArrayList();

		typeface = Typeface.createFromAsset(getAssets(), "fonts/TitilliumText25L003.otf");

		clearedBillNames = new ArrayList();
		billNameList = new ArrayList();

		// The row style's textSize attribute is read as a string such as 16sp and scaled to 90
		// percent.
		textSize = scaledTextSize(obtainStyledAttributes(R.style.transaction_list_rows,
				new int[] { android.R.attr.textSize }).getString(0), textScalePercent);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		densityDpi = dm.densityDpi;
		// Only DENSITY_HIGH screens set isDensity240, which resizes the dialog panel as bill rows
		// come and go.
		if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
			isDensity240 = true;
		}
		if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_LARGE
				&& (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_NORMAL
				&& (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_SMALL) {
			int screenLayout = context.getResources().getConfiguration().screenLayout;
		}
		if (densityDpi != DisplayMetrics.DENSITY_HIGH && densityDpi != DisplayMetrics.DENSITY_MEDIUM
				&& densityDpi != DisplayMetrics.DENSITY_LOW && densityDpi != DisplayMetrics.DENSITY_XHIGH
				&& densityDpi != DisplayMetrics.DENSITY_XXHIGH) {
			String.valueOf(densityDpi);
		}

		accountTypes = M_Bills.billTypes;

		Bundle globals = appState.toBundle();
		this.numberFormat = NumberFormat.getInstance();
		this.decimalFormat = (DecimalFormat) DecimalFormat.getInstance();
		decimalFormat.setMinimumFractionDigits(2);
		// Negative amounts format in parentheses, e.g. -1234.5 as (1,234.50) in a locale with
		// comma grouping.
		decimalFormat.setNegativePrefix("(");
		decimalFormat.setNegativeSuffix(")");
		companyId = globals.getInt("COMPANY");
		yearId = globals.getInt("YEAR");
		primaryId = globals.getInt("PRIMARY");
		fromDate = globals.getString("FROM_DATE");
		toDate = globals.getString("TO_DATE");
		billWiseMode = globals.getString("billwise");

		if (billWiseMode == null) {
			billWiseMode = "N";
		}
		this.extras = getIntent().getExtras();
		// No grouping, so 1234.5 becomes 1234.50, a form updateBillSummary can put straight into
		// the amount box.
		this.fixedFormat = new DecimalFormat("###########0.00");
		this.dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		dateInput = (EditText) findViewById(R.id.detail_opendatefield);

		docNoText = (TextView) findViewById(R.id.detail_docnofield);

		narrationInput = (EditText) findViewById(R.id.detail_narrationfield);

		balanceLabel = (TextView) findViewById(R.id.balance);
		headingText = (TextView) findViewById(R.id.formheading);
		debitTotalText = (TextView) findViewById(R.id.debittotal);
		creditTotalText = (TextView) findViewById(R.id.credittotal);

		addButton = (Button) findViewById(R.id.transaction_detail_dialog_add_button);

		addButton.setOnClickListener(this);

		Bundle screenSize = AppUtils.getScreenSize(this);
		screenWidth = screenSize.getInt("WIDTH");
		screenHeight = screenSize.getInt("HEIGHT");

		ActivitySwipeDetector detector = new ActivitySwipeDetector(activity, dateInput);
		dateInput.setOnTouchListener(detector);

		if (extras != null) {
			voucherType = extras.getString("VOUTYPE");
			if (voucherType.equals("JV")) {
				this.reportType = "RP";
				this.docType = "JV";
				this.headingText.setText("Journal Voucher");
				this.setTitle("Journal Voucher Transaction ");
			}
			if (extras.getString("FOR", "OLDENTRY").equals("NEWENTRY")) {
				this.fromNewEntry = true;
				String ledgerName = extras.getString("led_name");
				this.glCode = extras.getLong("tr_glcode");
				this.slCode = extras.getLong("tr_slcode");
				double dbAmount = extras.getDouble("tr_debit");
				double crAmount = extras.getDouble("tr_credit");
				if (dbAmount < 0) {
					dbAmount = -1 * dbAmount;
				}
				if (crAmount < 0) {
					crAmount = -1 * crAmount;
				}

				// the passed ledger goes on the opposite side, a blank line balances it
				Bundle rowBundle = new Bundle();
				rowBundle.putString("led_name", ledgerName);
				// Each line takes its own serial, which its bill records key on.
				rowBundle.putInt("tr_srno", ++maxSrNo);
				rowBundle.putLong("tr_glcode", this.glCode);
				rowBundle.putLong("tr_slcode", this.slCode);
				rowBundle.putDouble("tr_credit", dbAmount);
				rowBundle.putDouble("tr_debit", crAmount);
				rowBundle.putString("balance", "0.00");
				rowBundle.putString("VOUTYPE", voucherType);
				Transaction txnLine = new Transaction(rowBundle);
				txnLines.add(txnLine);
				rowBundle.clear();

				rowBundle.putString("led_name", "");
				rowBundle.putInt("tr_srno", ++maxSrNo);
				rowBundle.putLong("tr_glcode", 0);
				rowBundle.putDouble("tr_debit", dbAmount);
				rowBundle.putDouble("tr_credit", crAmount);
				rowBundle.putString("balance", "0.00");
				rowBundle.putString("VOUTYPE", voucherType);
				txnLine = new Transaction(rowBundle);
				txnLines.add(txnLine);

			}

		}

		this.saveBtn = (ImageButton) findViewById(R.id.transaction_save_button);
		this.listBtn = (ImageButton) findViewById(R.id.transaction_list_label);
		this.backBtn = (ImageButton) findViewById(R.id.transaction_back_button);
		this.clearBtn = (ImageButton) findViewById(R.id.transaction_reset_button);
		this.deleteAllBtn = (ImageButton) findViewById(R.id.transaction_delete_button);
		this.initialFocusView = (TextView) findViewById(R.id.tempfocus);

		saveBtn.setOnClickListener(this);
		listBtn.setOnClickListener(this);
		backBtn.setOnClickListener(this);
		clearBtn.setOnClickListener(this);
		this.deleteAllBtn.setOnClickListener(this);
		txnListView = (ListView) findViewById(R.id.transaction_list);

		// identify user swipe action on the transaction list
		swipeDetector = new SwipeTouchListener();
		txnListView.setOnTouchListener(swipeDetector);

		// set current date as default date
		setDefaultDate();

		if (!(fromNewEntry)) {
			addBlankLine();
		}
		txnAdapter = new TxnListAdapter(this, txnLines);
		txnListView.invalidateViews();
		txnListView.setAdapter(txnAdapter);

		initialFocusView.requestFocus();
		initialFocusView.requestFocusFromTouch();
		txnListView.setOnItemClickListener(this);

		dateInput.setOnClickListener(new ViewClickDelegate(this));
		loadFromIntent(getIntent());

		// Read last, after the layout is set; setRowLayoutParams scales it when the bill rows
		// grow.
		rowHeight = addButton.getLineHeight();
	}

	/**
	 * During a horizontal swipe, the row's position goes to the handler in a message with what 2
	 * and arg2 1 for left-to-right or 0 for right-to-left. An ordinary tap opens the OLD dialog
	 * with autoSetAmount off, so the line's amount is not replaced by bill totals.
	 */
	@Override
	public void onItemClick(AdapterView<?> parentView, View rowView,
			int position, long rowId) {
		Log.v("TxnJV", "On Item clicked id is " + rowId + " and position is "
				+ position);
		selectedLinePosition = position;
		if (this.swipeDetector.isSwiping()) {
			Message msg = new Message();
			msg.arg1 = position;
			if (swipeDetector.getDirection() == SwipeDirection.LR
					|| swipeDetector.getDirection() == SwipeDirection.RL) {
				msg.what = 2;
				msg.arg2 = (swipeDetector.getDirection() == SwipeDirection.LR ? 1
						: 0);
				msg.obj = rowView;
				animationHandler.sendMessage(msg);
			}
		} else {

			autoSetAmount = false;
			showEntryDialog("OLD");
		}

	}

	/**
	 * Shows the clear total and, when autoSetAmount is set, fills the amount with it in
	 * fixedFormat. In billwise mode it also updates the difference. The label reads "1 reference
	 * saved", "N references saved", or nothing for zero.
	 */
	public void updateBillSummary() {
		Log.v("TxnJV", "Saved auto set  " + autoSetAmount);
		if (autoSetAmount) {
			dialogAmount.setText(String.valueOf(fixedFormat
					.format(billClearTotal)));
		}

		summaryLabel3.setText(decimalFormat.format(billClearTotal));
		if (billWiseMode.equals("Y")) {
			updateDifferenceText();
		}
		Log.v("TxnJV", "Saved bill clr list size " + billClearList.size());
		String msg = "";
		if (savedBillCount == 1) {
			msg = String.valueOf(savedBillCount) + " reference saved ";
		} else if (savedBillCount > 1) {
			msg = String.valueOf(savedBillCount) + " references saved ";
		}
		summaryLabel1.setText(msg);

	}

	/**
	 * Rebuilds the open line's records from dialog rows 1..billRowCount. Outstanding and clear
	 * amounts are parsed with commas removed, and a value that fails to parse counts as 0. Only
	 * rows with a nonzero clear amount become status T records, carrying the row's spinner
	 * position and type.
	 */
	public void collectBills() {
		savedBillCount = 0;
		billClearTotal = 0;
		for (int t = 1; t <= billRowCount; t++) {

			billTypeSpinner2 = (Spinner) billDialog
					.findViewById(baseSpinnerId + t);
			billNameEdit = (TalmeroAutoCompleteTextView) billDialog
					.findViewById(baseNameId + t);
			billOutstandingInput = (TalmeroTextView) billDialog
					.findViewById(baseAmountId + t);
			billClearInput = (EditText) billDialog.findViewById(baseClearId + t);

			if (billTypeSpinner2 != null) {
				int spinnerSelectedValue = billTypeSpinner2.getSelectedItemPosition();
				currentBillName = billNameEdit.getText().toString().trim();
				if (currentBillName == null) {
					currentBillName = "";
				}

				String val = billOutstandingInput.getText().toString().trim();
				double amount;
				if (val.contains(",")) {
					val = val.replace(",", "");
				}

				try {
					amount = Double.parseDouble(val);
				}

				catch (Exception ex) {
					Log.v("TxnJV",
							"Exception in ld_srOSAmt for " + val
									+ " Exception " + ex.toString());
					amount = 0.00;
				}

				String val2 = billClearInput.getText().toString().trim().replace(",", "");
				double clramount;
				try {
					clramount = Double.parseDouble(val2);
				}

				catch (Exception ex) {
					Log.v("TxnJV",
							"Exception in ld_srBillClrAmt for " + val2
									+ " Exception " + ex.toString());
					clramount = 0.00;
				}

				if (clramount != 0) {
					Log.v("TxnJV", "Saving bill name " + currentBillName
							+ " AND clr amt " + currentBillAmount);
					savedBillCount = savedBillCount + 1;
					Bundle billBundle = new Bundle();
					billBundle.putString("bl_drcr", drCr);
					billBundle.putLong("bl_glcode", glCode);
					billBundle.putString("bl_name", currentBillName);
					billBundle.putDouble("bl_amount", amount);
					billBundle.putDouble("bl_clramount", clramount);
					billBundle.putString("bl_doctype", docType);
					billBundle.putInt("bl_srno", currentSrNo);
					billBundle.putString("bl_status", "T");
					billBundle.putInt("bl_sp_pos", spinnerSelectedValue);
					// getSelectedItemPosition returns -1 when nothing is selected, and then no
					// bl_type is stored.
					if (spinnerSelectedValue > -1) {
						billBundle.putString("bl_type", billsDb.getBillType(spinnerSelectedValue));
					}
					BillRecord bl = new BillRecord(billBundle);
					billClearList.add(bl);
					if (!billNameList.contains(currentBillName)) {
						billNameList.add(currentBillName);
					}

					billClearTotal = billClearTotal + clramount;
					Log.v("TxnJV", "saving BIll current rno " + currentSrNo);
					Log.v("TxnJV",
							"saving BIll name " + currentBillName);
					Log.v("TxnJV", "saving BIll os amt " + amount);
					Log.v("TxnJV", "saving BIll clr amt " + clramount);

				}
			}
			currentBillName = "";
		}

		updateBillSummary();

	}

	/**
	 * Shows how the dialog amount compares with the bill clear total, only when both are present.
	 * An amount of 1000 against bills of 750 reads "250.00 more", against 1200 it reads "200.00
	 * less", and equal values show 0.00. An amount decimalFormat cannot parse counts as 0.
	 */
	public void updateDifferenceText() {
		double ops = 0;
		Log.v("TxnJV", "show bill msg " + billClearTotal + " enter amt "
				+ dialogAmount.getText().toString()
				+ " msg " + billMessage + autoSetAmount);
		if (dialogAmount.getText().length() != 0 && billClearTotal != 0) {
			billMessage = "";
			try {
				ops = decimalFormat.parse(dialogAmount.getText()
						.toString()).doubleValue();
			} catch (Exception e) {
			}
			if (ops != billClearTotal) {
				if (ops < billClearTotal) {
					billMessage = decimalFormat.format(billClearTotal - ops) + " less";
				} else {
					billMessage = decimalFormat.format(ops - billClearTotal) + " more";
				}
				differenceText.setText(billMessage);
			} else {
				differenceText.setText("0.00");
			}
			Log.v("TxnJV", "show bill msg " + billClearTotal + " enter amt "
					+ ops
					+ " msg " + billMessage);

		}
	}

}
