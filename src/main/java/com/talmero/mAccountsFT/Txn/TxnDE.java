/*
 * Entry screen for bank payment, bank receipt and contra vouchers. It keeps a static list of
 * Transaction lines shown in a ListView and edits one line at a time in a bottom dialog. On save
 * it writes the lines plus one balancing bank/cash row to the txn_details table. onCreate reads
 * the session and launch extras to fix voucherKind and docType, then loadFromIntent loads an
 * existing document when a doc number is given. For billwise companies the dialog builds reference
 * rows with generated view ids, and collectBillClears turns them into BillRecord entries in
 * billClearRows, which saveVoucher passes to M_Bills. Fields such as glCode, currentSrNo, refCount
 * and billBalance are shared by these steps, so the dialog and bill methods depend on
 * showBillDialog having set them first.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.ActionBar;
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
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.M_LedgerDE;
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
import com.talmero.mAccountsFT.adapter.TxnTypeAdapter;
import com.talmero.mAccountsFT.adapters.BillsCursorAdapter;
import com.talmero.mAccountsFT.adapters.LedgerListCursorAdapter;
import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;
import com.talmero.mAccountsFT.mHelp.Txn_ListMonthly;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The activity is its own click, item-click, long-click and confirm-dialog listener; onClick
 * dispatches on view id for the header and dialog buttons, and the scroll callbacks commit an open
 * inline clear-amount edit.
 */
public class TxnDE extends TalmeroActivity implements View.OnClickListener, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, NoticeDialogListener {
    /**
     * Voucher lines shown by entryListView; the TxnTypeAdapter built in onCreate wraps this same
     * list, so code changes it and then calls invalidateViews. activeRow and longPressRow are
     * indexes into it, and each onCreate replaces it with a new list.
     */
    static ArrayList<Transaction> entries;
    /**
     * removeEntry appends each line it drops from entries here.
     */
    static ArrayList<Transaction> removedEntries;
    static ListView entryListView;
    /**
     * Outstanding bills of the ledger in the dialog, rebuilt by loadBills for each line;
     * saveClearedBill indexes it by bills-list position, and removeEntry drops the element at the
     * removed line's index when the list is long enough.
     */
    static ArrayList<BillRecord> pendingBillRows;
    /**
     * Set to the activity itself in onCreate and used as the Context for dialogs, adapters and
     * database helpers; being static, it refers to the most recently created instance.
     */
    static Context appContext;
    /**
     * Voucher code "PY", "RP" or "CN" from the VOUTYPE extra; loadFromIntent may replace it from
     * docType, and every Transaction bundle built here carries it under VOUTYPE.
     */
    private static String voucherType;
    /**
     * Voucher date as dd/MM/yyyy text; showBillDialog copies it into the dialog, saveVoucher
     * requires it non-empty and writes it as tr_docdate, and setDefaultDate derives selectedMonth
     * from it.
     */
    static EditText dateField;
    /**
     * BillRecord entries for all lines of the voucher, linked to a line by serial number and
     * ledger code. Records read from the database carry status "D" and those built in this session
     * "T"; clearRefRows(true) removes only the current line's "T" records, and saveVoucher hands
     * the whole list to billDb.saveBills.
     */
    static ArrayList billClearRows;
    /**
     * Percentage applied by spToPixels; with 90 a 20sp style becomes 18.
     */
    public static int textScaleBase = 90;
    /**
     * Text size for the reference rows built in addRefRow, computed once in onCreate from the
     * Talmero_AccText style.
     */
    public static float textSize = 0.0f;
    TextView totalView;
    SwipeTouchListener swipeListener;
    EditText dateInputField;
    /**
     * Sub-ledger code of the line in the dialog; when it is above zero, loadFromIntent reuses the
     * previous balance instead of querying the ledger balance.
     */
    long slCode;
    SharedPreferences prefs;
    String sysId;
    /**
     * "NEW" or "OLD", copied from the showBillDialog argument.
     */
    String billMode;
    /**
     * Period bounds in dd/MM/yyyy from the session bundle; showDatePicker parses them as the
     * picker's minimum and maximum.
     */
    String fromDate;
    String toDate;
    ImageView ledgerButton;
    ImageView dialogButton;
    ConfirmDialog confirmDialog;
    ListView billsListView;
    SimpleDateFormat dateFormat;
    TableRow refRow;
    LinearLayout refContainer;
    BillsCursorAdapter billNameAdapter;
    /**
     * Names of references restored by loadBills; resetRefRow releases a name from billNames only
     * when it is found here.
     */
    ArrayList savedBillNames;
    /**
     * Bill names already used in the voucher, handed to BillsCursorAdapter; loadBillsFromDb and
     * collectBillClears add to it, while removeEntry, resetRefRow and resetForm remove from it.
     */
    ArrayList billNames;
    ListTextView savedCountView;
    ListTextView billTotalView;
    M_Bills billDb;
    EditText clearAmountEdit2;
    View clearRowView;
    TextView clearAmountText;
    Typeface refTypeface;
    LinearLayout rowLayout;
    /**
     * Labels for the reference-type spinner, from M_Bills.billTypes. addRefRow treats position 0
     * as no type chosen and position 1 as the only type whose bill name and amount are shown.
     */
    String[] billTypes;
    ArrayAdapter spinnerAdapter;
    TalmeroAutoCompleteTextView billNameField;
    TalmeroAutoCompleteTextView billNameEdit;
    EditText billClearField;
    EditText clearAmountEdit;
    TalmeroTextView billAmountView;
    TalmeroTextView billAmountEdit;
    Spinner billTypeSpinner;
    Spinner billTypeSpinnerEdit;
    LinearLayout refToggleRow;
    LinearLayout billsContainer;
    private ImageButton saveButton;
    ImageButton ledgerListButton;
    private ImageButton backButton;
    private ImageButton newButton;
    ListTextView balanceView;
    ListTextView billFirstView;
    ListTextView billInfoView;
    TextWatcher billWatcher;
    TextWatcher clearWatcher;
    TalmeroScrollView scrollView;
    LinearLayout bottomLayout;
    LinearLayout billsPanel;
    TableRow headerRow;
    ScrollView outerScrollView;
    LinearLayout billsToggleLayout;
    private ImageButton deleteButton;
    private Button addButton;
    AutoCompleteTextView partyField;
    EditText accountIdField;
    private TextView docNoView;
    /**
     * Zero for an unsaved voucher; saveVoucher re-reads it from docNoView and assigns the stored
     * maximum plus one while it is still zero.
     */
    private int docNo;
    private int companyCode;
    private int yearCode;
    /**
     * "BP", "BR" or "CN" from onCreate, or the tr_doctype extra in loadFromIntent; it selects the
     * bill side and amount columns in loadBills and loadBillsFromDb and names the preferences
     * file.
     */
    String docType;
    /**
     * Chooses which column holds a line's amount: "PY" uses tr_debit, "RP" and "CN" use tr_credit,
     * and saveVoucher puts the bank/cash row on the opposite side.
     */
    private String voucherKind;
    private TextView titleView;
    /**
     * Serial number of the line being edited; bill records are tied to a line through it.
     */
    int currentSrNo;
    TextView balanceDisplay;
    String selectedMonth;
    Dialog entryDialog;
    EditText amountInputField;
    EditText narrationField, entryNarrationField;
    TalmeroAutoCompleteTextView partyAutoField;
    TextView billMessageView;
    M_Accounts accountsApp;
    Txn_Details txnDetails;
    Bundle launchExtras;
    int primaryId;
    Activity activity;
    NumberFormat numberFormat;
    TxnTypeAdapter listAdapter;
    DecimalFormat amountFormat;
    DecimalFormat plainFormat;
    String balanceText;
    M_Ledger ledgerTable;
    Cursor cursor;
    private int selectedRow = 0;
    /**
     * Row picked by a long press; the cb_yes branch of onClick removes it and request code 3
     * writes a party into it.
     */
    int longPressRow = 0;
    /**
     * Index into entries of the line the dialog edits; addEntryRow moves it to the new last row.
     */
    int activeRow = 0;
    /**
     * Amount parsed by updateEntry, also filled from the row when an OLD dialog opens.
     */
    Double pendingAmount = 0.0;
    TextWatcher partyWatcher = null;
    TextWatcher billAmountWatcher = null;
    public boolean dirty = false;
    long bankCashId = 0L;
    long glCode = 0L;
    int screenHeight = 0;
    int screenWidth = 0;
    Boolean autoSave = true;
    Boolean repeatEntry = false;
    /**
     * Highest serial number in use; a NEW dialog increments it and addEntryRow gives the new row
     * this value, so currentSrNo and the row's tr_srno match.
     */
    int maxSrNo = 0;
    /**
     * Sum of the cleared amounts of the current line's references, shown in balanceView and
     * compared in updateBillMessage with the typed amount; loadBills, collectBillClears and
     * saveClearedBill recompute it from zero.
     */
    double billBalance = 0.0;
    double unusedAmount = 0.0;
    boolean showBillMessage = false;
    boolean listFocused = false;
    boolean textChanged = false;
    long unusedId = 0L;
    double clearAmount = 0.0;
    boolean flg = false;
    boolean flg2 = false;
    int spinnerSelection = -1;
    /**
     * Position in billsListView of the row whose clear amount is being edited inline, -1 when
     * none; saveClearedBill acts only while popupOpen is also true.
     */
    int popupPosition = -1;
    boolean popupOpen = false;
    String billMessage = "";
    /**
     * Number of reference rows in refContainer; row i has ids rowBaseIdInit + i, spinnerBaseIdInit
     * + i and so on, which is how other methods find its views with findViewById.
     */
    int refCount = 0;
    /**
     * Working id bases, raised by one before each new row; the Init copies below are the start
     * values clearRefRows restores. The first row after a reset gets ids 1001, 2001, 3001, 4001
     * and 5001, and the third row 1003 through 5003.
     */
    public int rowBaseId = 1000;
    public int spinnerBaseId = 2000;
    public int nameBaseId = 3000;
    public int amountBaseId = 4000;
    public int clearBaseId = 5000;
    public int rowBaseIdInit = 1000;
    public int spinnerBaseIdInit = 2000;
    public int nameBaseIdInit = 3000;
    public int amountBaseIdInit = 4000;
    public int clearBaseIdInit = 5000;
    /**
     * Ids of the row last added or restored by addRefRow; resetRefRow clears that row.
     */
    int nameId = 0;
    int spinnerId = 0;
    int amountId = 0;
    int clearId = 0;
    boolean refsChanged = false;
    String refName = "";
    double billAmount = 0.0;
    double outstandingAmount = 0.0;
    int savedBillCount = 0;
    int unusedCount = 0;
    boolean billsFetched = false;
    boolean billsChanged = false;
    boolean billsFlag = false;
    boolean billsClr = false;
    int rowHeight = 0;
    /**
     * Keeps applyRefLayoutParams from multiplying rowHeight more than once.
     */
    boolean heightSet = false;
    int refRowPos = -1;
    /**
     * True when densityDpi is 240; clearRefRows and addRefRow then switch the dialog container
     * between wrap content and half the screen height.
     */
    boolean lowDensity = false;
    int densityDpi = 0;
    /**
     * Count of saved references being restored by loadBills; addRefRow compares it with refCount
     * to decide when to reattach the clear-amount watchers and scroll.
     */
    int pendingRow = 0;
    String accountMode = "N";
    /**
     * "Y" enables the bill reference section for non-contra vouchers; onCreate sets "N" when the
     * session has no value.
     */
    String billwiseSetting = "";
    /**
     * Receives the swipe message built in onItemClick: what 2, arg1 the row, arg2 the direction,
     * obj the row view.
     */
    private Handler handler = new TxnHandler(this);

    /**
     * Returns the screen height in pixels.
     */
    public static int getScreenHeight(Context mContext) {
        // Reads the default display's height through Display.getHeight; setBillsHeight gives the
        // bills container half of it.
        int height;
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        height = display.getHeight();
        return height;
    }

    final Animation inAnimation(float fromXDelta, float toXDelta, int position) {
        // Moves along X only, starts 100 ms late and runs 800 ms with the platform
        // anticipate-overshoot interpolator; TxnAnimationListener is handed the row position.
        Animation inAnimation = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
        inAnimation.setStartOffset(100);
        inAnimation.setDuration(800);
        inAnimation.setAnimationListener(new TxnAnimationListener(this, position));
        inAnimation.setInterpolator(AnimationUtils.loadInterpolator(this,
                android.R.anim.anticipate_overshoot_interpolator));
        return inAnimation;
    }

    public static float spToPixels(String textSize2, int textScaleBase2) {
        // The style attribute arrives as text such as "20.0sp"; the suffix is cut so parseFloat
        // sees a plain number, and any other unit makes it throw. The value stays in sp and is
        // scaled by the percentage: "20.0sp" with 90 gives 18.0, which TextView.setTextSize(float)
        // reads as sp.
        textSize2 = textSize2.replace("sp", "");
        float textSize = Float.parseFloat(textSize2);
        textSize = textSize * textScaleBase2 / 100.0f;
        return textSize;
    }

    /**
     * Shows how far the entered amount differs from the bills balance.
     */
    public void updateBillMessage() {
        double amount = 0.0;
        Log.v("TxnDE", "show bill msg " + billBalance + " enter amt " + amountInputField.getText().toString() + " msg " + billMessage + showBillMessage);
        // Runs only when an amount is typed and references have a non-zero total. With billBalance
        // 1500, an amount of 1200 shows "300.00 less", 1800 shows "300.00 more" and 1500 shows
        // "0.00"; text that fails to parse counts as 0 and shows "1,500.00 less". Otherwise the
        // view keeps its old text.
        if (amountInputField.getText().length() != 0 && billBalance != 0.0) {
            billMessage = "";
            try {
                amount = Double.parseDouble(amountInputField.getText().toString());
            } catch (Exception ex) {
            }
            if (amount != billBalance) {
                if (amount < billBalance) {
                    billMessage = amountFormat.format(billBalance - amount) + " less";
                } else {
                    billMessage = amountFormat.format(amount - billBalance)
                            + " more";
                }
                billMessageView.setText(billMessage);
            } else {
                billMessageView.setText("0.00");
            }
            Log.v("TxnDE", "show bill msg " + billBalance + " enter amt " + amount + " msg " + billMessage);
        }
    }

    /*
     * Return visible index nth row
     */
    public int toVisibleIndex(int position) {
        // Turns an adapter position into a child index: with first visible position 5 and no
        // headers, position 7 gives child 2. Positions outside the visible window give -1.
        int firstPosition = billsListView.getFirstVisiblePosition()
                - billsListView.getHeaderViewsCount();
        int index = position - firstPosition;
        if (index < 0 || index >= billsListView.getChildCount()) {
            Log.w("TxnDE",
                    "Unable to get view for desired position, because it's not being displayed on screen.");
            return -1;
        }
        return index;
    }

    /**
     * Builds a blank entry; the entry is not added to the list.
     */
    public void addBlankEntry() {
        // Fills the same keys as addEntryRow apart from tr_srno and tr_slcode.
        Bundle data = new Bundle();
        data.putString("led_name", "");
        data.putLong("tr_glcode", 0);
        data.putDouble("tr_debit", 0.0);
        data.putDouble("tr_credit", 0.0);
        data.putString("VOUTYPE", voucherType);
        data.putString("balance", "0.00");
        Transaction addEntry = new Transaction(data);

        addEntry = new Transaction(data);
    }

    /**
     * Loads the outstanding bills of a ledger for the given entry; in OLD mode
     * the saved references of that entry are restored as ref rows.
     */
    public void loadBills(long ledgerCode, int currentSrNo, String billMode,
            boolean chkTag) {
        pendingBillRows.clear();
        // Bill side passed to the outstanding query: "CR" for BP, "DR" for every other docType.
        String crdr = "DR";
        if (docType.equals("BP")) {
            crdr = "CR";
        } else if (docType.equals("BR")) {
            crdr = "DR";
        }
        // The cursor is closed once its rows have been read.
        Cursor cursor = billDb.getDocumentOutstanding(ledgerCode, docType, docNo, currentSrNo, billMode, chkTag, crdr);

        // Each cursor row becomes a BillRecord with status "T" in pendingBillRows; all values are
        // read before the cursor is closed below.
        cursor.moveToFirst();
        double totalAmt = 0.0, clearedAmt = 0.0;
        String billName = "", billType = "";
        while (cursor.isAfterLast() == false) {
            totalAmt = 0.0;
            clearedAmt = 0.0;
            billName = cursor.getString(cursor
                    .getColumnIndex("bl_name"));
            billType = cursor.getString(cursor
                    .getColumnIndex("bl_type"));

            if (billType == null) {
                billType = "";
            }
            // In OLD mode the bill amount comes from bl_amount; in NEW mode it stays 0 and only
            // the outstanding is kept.
            if (billMode.equals("OLD")) {
                if (docType.equals("BP")) {
                    totalAmt = cursor.getDouble(cursor
                            .getColumnIndex("bl_amount"));
                    clearedAmt = cursor.getDouble(cursor
                            .getColumnIndex("outstanding"));

                } else if (docType.equals("BR")) {
                    totalAmt = cursor.getDouble(cursor
                            .getColumnIndex("bl_amount"));
                    clearedAmt = cursor.getDouble(cursor
                            .getColumnIndex("outstanding"));

                }
            } else {
                clearedAmt = cursor.getDouble(cursor
                        .getColumnIndex("outstanding"));
            }
            Log.v("TxnDE", "Balance is in OLD Setting " + totalAmt + " Bill Clr Amt " + clearedAmt);
            // Bill amounts are kept as magnitudes, so -750 becomes 750.
            if (totalAmt < 0) {
                totalAmt = totalAmt * -1;
            }
            // Marked overpaid when the outstanding sign runs against the document: negative for a
            // receipt (BR), positive for a payment (BP).
            boolean overPaid = false;
            if (docType.equals("BR") && clearedAmt < 0) {
                overPaid = true;
            }
            if (docType.equals("BP") && clearedAmt > 0) {
                overPaid = true;
            }
            Bundle pendingData = new Bundle();
            pendingData.putLong("bl_glcode", ledgerCode);
            pendingData.putString("bl_name", billName);
            pendingData.putString("bl_type", billType);

            // The spinner position is stored only for a known type name, since getBillTypeIndex
            // gives -1 otherwise.
            if (billType.length() > 0 && billDb.getBillTypeIndex(billType) > -1) {
                pendingData.putInt("bl_sp_pos",
                        billDb.getBillTypeIndex(billType));
            }
            pendingData.putDouble("bl_amount", totalAmt);
            pendingData.putDouble("bl_clramount", clearedAmt);
            pendingData
                    .putDouble("bl_totalclramount", billBalance);
            pendingData.putString("bl_doctype", docType);
            pendingData.putInt("bl_srno", currentSrNo);
            pendingData.putString("bl_status", "T");
            pendingData.putBoolean("bl_overpaid", overPaid);
            BillRecord pendingBill = new BillRecord(pendingData);
            pendingBillRows.add(pendingBill);
            cursor.moveToNext();
        }
        cursor.close();
        // The counters restart here so that only references restored below count toward
        // savedBillCount and billBalance.
        savedBillCount = 0;
        billBalance = 0.0;
        billsFetched = true;
        billsFlag = false;
        // Restores this line's saved references as editable rows. A record qualifies when its
        // serial is currentSrNo, its ledger code is glCode and its cleared amount is non-zero.
        // pendingRow is raised before each addRefRow call, which compares it with refCount.
        if (billMode.equals("OLD")) {
            pendingRow = 0;
            for (int i = 0; i < billClearRows.size(); i++) {
                if (((BillRecord) billClearRows.get(i)).getSerialNo() == currentSrNo
                        && ((BillRecord) billClearRows.get(i)).getClearedAmount() != 0.0
                        && ((BillRecord) billClearRows.get(i)).getLedgerCode() == glCode) {
                    pendingRow++;
                    Log.v("TxnDE",
                            "adding on click & OLD srn no "
                                    + ((BillRecord) billClearRows
                                            .get(i)).getSerialNo());
                    Log.v("TxnDE",
                            "adding on click & OLD "
                                    + ((BillRecord) billClearRows
                                            .get(i)).getBillName());
                    Log.v("TxnDE",
                            "adding on click & OLD Balance Amount "
                                    + ((BillRecord) billClearRows
                                            .get(i))
                                            .getClearedAmount());
                    Log.v("TxnDE",
                            "adding on click & Bill Amount "
                                    + ((BillRecord) billClearRows
                                            .get(i)).getAmount());
                    savedBillCount += 1;
                    savedBillNames
                            .add(((BillRecord) billClearRows
                                    .get(i)).getBillName());
                    billBalance += ((BillRecord) billClearRows
                            .get(i)).getClearedAmount();
                    addRefRow(i);
                }
            }
        }
        Log.v("TxnDE", "Bill Clear Size " + billClearRows.size());
        Log.v("TxnDE", "NGS Balance Amount " + billBalance);
        // The panel and totals appear only when chkTag is false and the restored references add up
        // to a non-zero balance; in NEW mode nothing is restored, so the balance here stays 0.
        if (!chkTag && billBalance != 0.0) {
            showBillsPanel();
            updateBillSummary();
        }
    }

    /**
     * Loading the Intent data
     */
    public void loadFromIntent(final Intent data) {
        // Called from onCreate with the launch Intent and from onActivityResult with the
        // Txn_ListMonthly result; a missing tr_doctype keeps the docType set in onCreate.
        docNo = data.getIntExtra("tr_docno", 0);
        String extract = data.getStringExtra("tr_doctype");
        repeatEntry = data.getBooleanExtra("REPEAT", false);
        if (extract != null) {
            docType = extract;
        }
        // Maps the document type to the voucher code stored in rows: BP or CP to PY, BR or CR to
        // RP, CN to CN; other types leave voucherType as it was.
        if (docType.equals("BP") || docType.equals("CP")) {
            voucherType = "PY";
            titleView.setText("Payments");
        } else if (docType.equals("BR") || docType.equals("CR")) {
            voucherType = "RP";
            titleView.setText("Receipts");
        } else if (docType.equals("CN")) {
            voucherType = "CN";
            titleView.setText("Contra");
        }
        // Created on every call; discardVoucher and onActivityResult use it without creating their
        // own.
        txnDetails = new Txn_Details(appContext);
        String narration;
        int srNo = 0;
        // A zero doc number means a new voucher, so nothing is loaded.
        if (docNo > 0) {
            Cursor cursor = txnDetails.getDocumentEntries(companyCode, yearCode,
                    docType, docNo);
            Double balance = 0.0;
            if (cursor.moveToFirst()) {
                int size = cursor.getCount();
                entries.clear();
                // One Bundle is refilled for every row before each Transaction is built from it.
                Bundle lineValues = new Bundle();
                for (int cnt = 0; cnt < size; cnt++) {
                    // Rows with tr_srno above zero are voucher lines; the serial-0 row is the
                    // bank/cash side that saveVoucher writes, and it fills the header fields
                    // instead.
                    if (cursor.getInt(cursor.getColumnIndex("tr_srno")) > 0) {
                        glCode = cursor.getLong(cursor.getColumnIndex("tr_glcode"));
                        slCode = cursor.getLong(cursor.getColumnIndex("tr_slcode"));
                        sysId = cursor.getString(cursor.getColumnIndex("tr_sysid"));
                        lineValues.putString("led_name",
                                cursor.getString(cursor.getColumnIndex("name")));
                        srNo = cursor.getInt(cursor.getColumnIndex("tr_srno"));
                        // maxSrNo ends at the largest serial read, so the next NEW dialog
                        // continues after it.
                        if (srNo >= maxSrNo) {
                            maxSrNo = srNo;
                        }
                        lineValues.putInt("tr_srno",
                                cursor.getInt(cursor.getColumnIndex("tr_srno")));
                        lineValues.putLong("tr_glcode", glCode);
                        lineValues.putLong("tr_slcode", slCode);
                        lineValues.putDouble("tr_debit",
                                cursor.getDouble(cursor.getColumnIndex("tr_debit")));
                        lineValues.putDouble("tr_credit",
                                cursor.getDouble(cursor.getColumnIndex("tr_credit")));
                        lineValues.putString("VOUTYPE", voucherType);
                        lineValues.putString("tr_doctype", cursor.getString(cursor.getColumnIndex("tr_doctype")));
                        lineValues.putString("tr_narration", cursor.getString(cursor.getColumnIndex("tr_narration")));
                        lineValues.putString("tr_sysid", sysId);

                        docNoView.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("tr_docno"))));
                        dateField.setText(cursor.getString(cursor.getColumnIndex("tr_docdate")));
                        // The ledger balance is fetched only for lines without a sub-ledger;
                        // otherwise the previous row's balance, or 0.0, is formatted again.
                        if (slCode <= 0) {
                            balance = txnDetails.getCurrentBalanceOf(glCode);
                        }
                        balanceText = amountFormat.format(balance);
                        lineValues.putString("balance", balanceText);
                        Transaction addEntry = new Transaction(lineValues);
                        entries.add(addEntry);
                    } else {
                        partyField.setText(cursor.getString(cursor.getColumnIndex("name")));
                        accountIdField.setText(String.valueOf(cursor.getLong(cursor.getColumnIndex("tr_glcode"))));
                        docNoView.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("tr_docno"))));
                        lineValues.putLong("tr_srno", cursor.getLong(cursor.getColumnIndex("tr_srno")));

                        dateField.setText(cursor.getString(cursor
                                .getColumnIndex("tr_docdate")));
                        narration = cursor.getString(cursor
                                .getColumnIndex("tr_narration"));
                        narrationField.setText(narration);
                        sysId = cursor.getString(cursor.getColumnIndex("tr_sysid"));
                        TextUtils.TruncateAt where = TextUtils.TruncateAt.END;
                        partyField.setEllipsize(where);
                        partyField.dismissDropDown();
                    }
                    cursor.moveToNext();
                }

                // A repeated voucher starts without bills, so only a normal load reads the stored
                // bill records.
                if (docNo > 0 && !repeatEntry) {
                    Log.v("TxnDE", " oncreate getbills list for srno " + srNo);
                    loadBillsFromDb();
                } else {
                    billClearRows.clear();
                }
                entryListView.invalidateViews();
                updateTotal();
            }
            cursor.close();
            // A repeat keeps the loaded lines but drops the number, date and sysId, so saveVoucher
            // treats it as a new document and gives it a fresh number.
            if (repeatEntry) {
                docNo = 0;

                docNoView.setText("0");
                dateField.setText("");
                sysId = null;

                ToastUtil.showToast(this, "Duplicate Transaction", Toast.LENGTH_SHORT);
            }
        }
    }

    /*
     * This method will be called when a date picker is called on
     */
    public void showDatePicker(View v) {
        // The text is split on "/": index 2 is the year, 1 the month, 0 the day. The month is
        // lowered by one because DatePickerDialog counts months from zero.
        String dateSelectedStr = ((TextView) v).getText().toString();
        if (dateSelectedStr.length() <= 0) {
            dateSelectedStr = dateFormat.format(new Date(System
                    .currentTimeMillis()));
        }
        String[] dateSelected = dateSelectedStr.split("/");
        int year = Integer.valueOf(dateSelected[2]);
        int month = Integer.valueOf(dateSelected[1]);
        int day = Integer.valueOf(dateSelected[0]);
        DatePickerDialog dpd = new DatePickerDialog(appContext,
                0,
                new TxnDEDateSetListener(this), year, month - 1, day);

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

        // A bound that fails to parse stays at the current time.
        Date _toDate = new Date();
        try {
            _toDate = format.parse(toDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date _fromDate = new Date();
        try {
            _fromDate = format.parse(fromDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // The parsed end date is at midnight, so 23 hours are added to keep the last day of
            // the period selectable.
            dpd.getDatePicker().setMaxDate(_toDate.getTime() + 23 * 3600000L);
            dpd.getDatePicker().setMinDate(_fromDate.getTime());
        } catch (Exception ex) {
            Log.v("TxnDE", "Exception in End Date " + ex.toString());
        }

        Log.v("TxnDE", "Max time is " + _toDate.getTime() + " And min time is " + _fromDate.getTime());
        dpd.show();
    }

    public void setupBillNameField(TalmeroAutoCompleteTextView fld, String billMode) {
        // Offers bills for the current glCode, with billNames and the mode handed to the adapter;
        // the drop-down hangs below the amount field and takes a third of the display height.
        billNameAdapter = new BillsCursorAdapter(
                appContext,
                null,
                glCode,
                billNames,
                billMode);

        fld.setDropDownBackgroundDrawable(appContext
                .getResources().getDrawable(R.drawable.rectangle_autocomplete));
        fld.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
        fld.setAdapter(billNameAdapter);
        fld.setDropDownAnchor(amountInputField.getId());
        fld.setDropDownHeight(entryDialog.getWindow().getWindowManager().getDefaultDisplay().getHeight() / 3);
        fld.setText("");
        fld.requestFocus();
    }

    /**
     * Opens the entry dialog for a new or an existing entry.
     */
    public void showBillDialog(final String entryType) {
        // Each opening starts with a zero bill balance and a new M_Bills helper, and billMode
        // records whether this dialog edits an existing line.
        flg2 = false;
        billBalance = 0.0;
        billDb = new M_Bills(appContext);
        billMode = entryType;
        entryDialog = new Dialog(appContext, R.style.talmeroDialogStyle);
        entryDialog.setCanceledOnTouchOutside(false);
        entryDialog.setContentView(R.layout.txnde_dialog);

        LinearLayout inputDlgLayout = (LinearLayout) entryDialog
                .findViewById(R.id.ll_txnDe);

        // The dialog sits at the bottom of the window and is shown before its views are looked up.
        entryDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        entryDialog.show();

        dialogButton = (ImageView) entryDialog
                .findViewById(R.id.iv_calci);

        partyAutoField = (TalmeroAutoCompleteTextView) entryDialog
                .findViewById(R.id.et_Account);
        amountInputField = (EditText) entryDialog
                .findViewById(R.id.et_Amount);
        entryNarrationField = (EditText) entryDialog
                .findViewById(R.id.et_Narration);

        TextView input = (TextView) entryDialog
                .findViewById(R.id.tv_dialogtitle);
        dateInputField = (EditText) entryDialog
                .findViewById(R.id.et_dialogdate);

        TextView ledgerLabel = (TextView) entryDialog
                .findViewById(R.id.tv_AcName);
        TextView amountLabel = (TextView) entryDialog
                .findViewById(R.id.tv_AcAmount);
        TextView narrationLabel = (TextView) entryDialog
                .findViewById(R.id.tv_balance);
        billMessageView = (TextView) entryDialog
                .findViewById(R.id.tv_balanceAmtTotalError);
        TableRow amountRow = (TableRow) entryDialog.findViewById(R.id.tr_viewOutsdng);
        refRow = (TableRow) entryDialog.findViewById(R.id.tr_refSaved);
        TextView balanceLabel = (TextView) entryDialog
                .findViewById(R.id.tv_viewOutstanding);
        balanceDisplay = (TextView) entryDialog
                .findViewById(R.id.et_Balance);

        TextView balanceView2 = (TextView) entryDialog
                .findViewById(R.id.tv_Narration);

        billFirstView = (ListTextView) entryDialog.findViewById(R.id.tv_addReference);
        billInfoView = (ListTextView) entryDialog.findViewById(R.id.tv_addCostCenter);
        savedCountView = (ListTextView) entryDialog
                .findViewById(R.id.tv_addReferenceSaved);
        billTotalView = (ListTextView) entryDialog
                .findViewById(R.id.tv_addCostCenterSaved);
        balanceView = (ListTextView) entryDialog.findViewById(R.id.tv_billsClrTotal);

        refContainer = (LinearLayout) entryDialog.findViewById(R.id.ll_addReference);
        scrollView = (TalmeroScrollView) entryDialog.findViewById(R.id.sv_billsScrollView);
        billsPanel = (LinearLayout) entryDialog.findViewById(R.id.ll_billMain);
        headerRow = (TableRow) entryDialog.findViewById(R.id.tr_narration);
        billsToggleLayout = (LinearLayout) entryDialog
                .findViewById(R.id.ll_bill);

        LinearLayout billTypeToggleLayout = (LinearLayout) entryDialog
                .findViewById(R.id.billsList);

        billsListView = (ListView) billTypeToggleLayout
                .findViewById(R.id.talmeroList);
        outerScrollView = (ScrollView) entryDialog
                .findViewById(R.id.sv_main);
        refToggleRow = (LinearLayout) entryDialog
                .findViewById(R.id.ll_addReferenceText);
        billTypeToggleLayout.setVisibility(View.GONE);
        // The bill section appears only for billwise companies and never for contra vouchers.
        if (billwiseSetting.equals("Y") && !docType.equals("CN")) {
            billsToggleLayout.setVisibility(View.VISIBLE);
        } else {
            billsToggleLayout.setVisibility(View.GONE);
        }
        outerScrollView.setOnTouchListener(new TouchDisallowListener(this));
        scrollView.setOnTouchListener(new ScrollSyncTouchListener(this));
        refToggleRow.setOnClickListener(new SaveClickListener(this));
        billInfoView.setOnClickListener(new TxnResetClickListener(this));

        input.setText(getTitleText());

        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "fonts/TitilliumText25L003.otf");
        partyAutoField.setTypeface(typeface);
        amountInputField.setTypeface(typeface);
        entryNarrationField.setTypeface(typeface);
        dateInputField.setTypeface(typeface);
        input.setTypeface(typeface);
        balanceLabel.setTypeface(typeface);
        ledgerLabel.setTypeface(typeface);
        amountLabel.setTypeface(typeface);
        narrationLabel.setTypeface(typeface);
        balanceDisplay.setTypeface(typeface);
        balanceView2.setTypeface(typeface);

        dateInputField.setText(dateField.getText().toString());
        dateInputField.setOnClickListener(new TxnDateClickListener(this));
        partyAutoField.setThreshold(1);

        final ImageView entryDialogSaveButton = (ImageView) entryDialog.findViewById(R.id.cb_save);
        ImageView entryDialogBackButton = (ImageView) entryDialog.findViewById(R.id.cb_cancel);
        ImageView entryDialogOkButton = (ImageView) entryDialog.findViewById(R.id.cb_delete);
        ImageView entryDialogLedgerListButton = (ImageView) entryDialog.findViewById(R.id.cb_addsave);
        final ImageView entryDialogNewLedgerButton = (ImageView) entryDialog.findViewById(R.id.cb_newLedger);
        LedgerNameCursorAdapter nameAdapter = new LedgerNameCursorAdapter(this, null);

        partyAutoField
                .setDropDownBackgroundDrawable(appContext.getResources()
                        .getDrawable(R.drawable.rectangle_autocomplete));

        partyAutoField.setAdapter(nameAdapter);
        partyAutoField.setDropDownAnchor(entryDialogNewLedgerButton.getId());

        // OLD fills the dialog from the row at activeRow. Payments read the debit and receipts the
        // credit, and a contra document reads the credit whatever voucherKind is; any other kind
        // shows "0.00".
        if (entryType.equals("OLD")) {

            String ledgerName = entries.get(activeRow).getLedgerName();
            String amountText;
            if (voucherKind.equals("PY")) {
                pendingAmount = entries.get(activeRow).getDebit();
                amountText = entries.get(activeRow).getDebitText();
            } else if (voucherKind.equals("RP")) {
                pendingAmount = entries.get(activeRow).getCredit();
                amountText = entries.get(activeRow).getCreditText();
            } else {
                amountText = "0.00";
            }
            if (docType.equals("CN")) {
                pendingAmount = entries.get(activeRow).getCredit();
                amountText = entries.get(activeRow).getCreditText();
            }

            Bundle itemForPosition = entries.get(activeRow).toSummaryBundle();
            String narration = entries.get(activeRow).getNarration();
            // These values go into fields because updateEntry, loadBills and the bill methods read
            // glCode, slCode and currentSrNo rather than the row.
            glCode = itemForPosition.getLong("tr_glcode");
            slCode = itemForPosition.getLong("tr_slcode");
            balanceText = itemForPosition.getString("balance");
            currentSrNo = itemForPosition.getInt("tr_srno");
            balanceDisplay.setText(balanceText);
            partyAutoField.setText(ledgerName);
            // The row text carries grouping commas, so "1,250.00" goes into the editable field as
            // "1250.00".
            if (amountText.contains(",")) {
                amountText = amountText.replace(",", "");
            }
            amountInputField.setText(amountText);
            entryNarrationField.setText(narration);
            // Clears the visible reference rows but keeps billClearRows, from which loadBills then
            // restores this line's saved references.
            clearRefRows(false);

            loadBills(glCode, currentSrNo, "OLD", false);

            if (billClearRows.size() > 0) {
                entryNarrationField.requestFocus();
            } else {
                amountInputField.setSelection(0, amountInputField
                        .getText().toString().length());
                amountInputField.requestFocus();
            }
            amountInputField.requestFocus();
            Log.v("TxnDE", "IN SRNO NewEntryDialog " + currentSrNo);
        } else {
            // NEW gives the line the next serial; addEntryRow later builds the row with this same
            // maxSrNo.
            maxSrNo++;
            currentSrNo = maxSrNo;
            partyAutoField.requestFocus();
        }
        partyAutoField.setDropDownWidth(screenWidth / 2);

        entryDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        entryDialog.show();

        // The account watcher is kept in billAmountWatcher so onActivityResult can detach it while
        // it sets the account name.
        this.billAmountWatcher = new AccountTextWatcher(this, nameAdapter);
        this.partyAutoField.addTextChangedListener(this.billAmountWatcher);
        this.partyAutoField.setOnItemClickListener(new TxnDEAccountItemClickListener(
                this, nameAdapter));

        // The dialog buttons receive entryType, so each knows whether it is editing or adding a
        // line.
        entryDialogSaveButton.setOnClickListener(new TxnSaveClickListener
                (this, entryType));
        entryDialogOkButton.setOnClickListener(new TxnCancelClickListener
                (this, entryType));
        entryDialogLedgerListButton.setOnClickListener(new TxnClearClickListener
                (this, entryType));
        entryDialogBackButton.setOnClickListener(new TxnCloseClickListener
                (this, entryType));

        entryDialogNewLedgerButton.setOnClickListener(new TxnDENewLedgerClickListener(this));
        dialogButton.setOnClickListener(new CalculatorClickListener(this));
        entryDialog.setOnDismissListener(new TxnDEKeyboardDismissListener(this));
        amountInputField.setOnFocusChangeListener
                (new AmountFocusListener
                        (this));
        amountInputField.addTextChangedListener
                (new TxnDEAmountWatcher(this));
    }

    public void applyRefLayoutParams(String reduced, int movedBillsCount) {
        LinearLayout.LayoutParams params = null;

        // "Y" with exactly three rows fixes the scroll view height: with rowHeight 40 it becomes
        // 40 × 3 × 3 = 360 px, and heightSet keeps that value for later calls. "Y" with another
        // count leaves the layout alone; "N" restores wrap content.
        if (reduced.equals("Y")) {
            if (movedBillsCount == 3) {
                if (!heightSet) {
                    rowHeight = rowHeight * 3 * movedBillsCount;
                    heightSet = true;
                }
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, rowHeight);
            }
        } else {
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        if (params != null) {
            scrollView.setLayoutParams(params);
        }
    }

    /**
     * Clears references
     */
    public void clearRefRows(boolean clearAll) {

        // Removes every reference row and restores the id bases, so the next addRefRow again
        // produces ids 1001, 2001 and so on.
        refContainer.removeAllViews();

        applyRefLayoutParams("N", -1);

        // Kept for setBillsHeight, which resizes this container.
        billsContainer = (LinearLayout) entryDialog.findViewById(R.id.ll_txnDe);
        if (lowDensity) {
            setBillsHeight(false);
        }
        refCount = 0;
        rowBaseId = rowBaseIdInit;
        spinnerBaseId = spinnerBaseIdInit;
        nameBaseId = nameBaseIdInit;
        amountBaseId = amountBaseIdInit;
        clearBaseId = clearBaseIdInit;
        nameId = 0;
        spinnerId = 0;
        amountId = 0;
        clearId = 0;

        // Panel state and pending bills are reset for the next line; billClearRows itself changes
        // only when clearAll is true.
        savedBillNames.clear();
        refName = "";
        pendingBillRows.clear();
        billBalance = 0.0;
        savedCountView.setText("");
        billTotalView.setText("");
        balanceView.setText(amountFormat.format(0.00));
        billsPanel.setVisibility(View.GONE);
        int size = billClearRows.size();
        // With clearAll, only this line's "T" records are removed and database-loaded "D" records
        // stay. After a removal both the index and size drop, so the element shifted into the slot
        // is checked too.
        if (clearAll) {
            for (int i = 0; i < size; i++) {
                Log.v("TxnDE", "Removing bill chk "
                        + ((BillRecord) billClearRows.get(i)).getBillName()
                        + " bill status "
                        + ((BillRecord) (billClearRows.get(i))).getStatus()
                        .equals("T"));
                if (((BillRecord) billClearRows.get(i)).getSerialNo() == currentSrNo
                        && ((BillRecord) (billClearRows.get(i))).getStatus()
                        .equals("T")) {
                    billClearRows.remove(i);
                    size--;
                    i--;
                }
            }
        }
        billsFetched = false;
        billsChanged = false;
    }

    /*
     * This method updates the current entry from the dialog and refreshes the
     * ListView.
     */
    public int updateEntry(String mode) {
        // Returns 1 when the row is written and -1 after a validation error, leaving the dialog
        // open for correction.
        int rc = -1;
        if (glCode <= 0) {

            ToastUtil.showToast(activity, "Please Enter valid A/c.", Toast.LENGTH_SHORT);
            partyAutoField.requestFocus();
        } else {
            String BalanceStr = null;
            try {
                // AppUtils.parseAmount returns a number whose doubleValue is kept; a
                // NumberFormatException marks the field and stops.
                pendingAmount = AppUtils.parseAmount(amountInputField.getText()
                        .toString()).doubleValue();
                Log.v("TxnDE", "In BD " + pendingAmount
                        + " TalmeroNF "
                        + AppUtils.parseAmount(amountInputField.getText().toString()));

            } catch (NumberFormatException e) {
                e.printStackTrace();
                amountInputField.setError("Invalid Amount...");
                Log.v("TxnDE", "Invalid Amount " + e.toString()
                        + " And bd is " + pendingAmount + " GETTEXT "
                        + amountInputField.getText().toString());
                amountInputField.requestFocus();
                return rc;
            }
            // A zero or negative amount in NEW mode falls back to the bill total in balanceView,
            // so "1,500.00" becomes 1500. A result of exactly 0 is rejected; any other value is
            // written back to the field in amountFormat.
            if (pendingAmount <= 0) {
                BalanceStr = balanceView.getText().toString()
                        .replace(",", "");
                if (mode.equals("NEW")) {
                    try {
                        pendingAmount = Double.valueOf(BalanceStr);
                    } catch (Exception ex) {
                    }
                }
                if (pendingAmount == 0) {

                    amountInputField.setError("Invalid Amount");
                    amountInputField.requestFocus();
                    Log.v("TxnDE", "In this Invalid Amount "
                            + pendingAmount + " for "
                            + amountInputField.getText().toString());
                    return rc;
                } else {
                    amountInputField.setText(amountFormat
                            .format(pendingAmount));
                }
            }
            // NEW appends a blank row and points activeRow at it, so the set below fills that row.
            if (mode.equals("NEW")) {
                addEntryRow();
            }

            String narration = entryNarrationField.getText().toString();
            Bundle data = new Bundle();
            data.putString("led_name", partyAutoField.getText().toString());
            data.putLong("tr_glcode", glCode);
            data.putLong("tr_slcode", slCode);
            data.putInt("tr_srno", entries.get(activeRow).getSrNo());
            data.putString("tr_narration", narration);
            data.putString("VOUTYPE", voucherType);
            data.putString("balance", balanceText);

            // The amount goes into the column matching voucherKind and the other column gets zero.
            if (voucherKind.equals("PY")) {
                data.putDouble("tr_debit", pendingAmount);
                data.putDouble("tr_credit", 0.0);
            } else if (voucherKind.equals("RP") || voucherKind.equals("CN")) {
                data.putDouble("tr_credit", pendingAmount);
                data.putDouble("tr_debit", 0.0);
            }

            Transaction updateEntry = new Transaction(data);
            entries.set(activeRow, updateEntry);

            entryListView.invalidateViews();
            // glCode is cleared, so the account check fails in a later NEW dialog until an account
            // is chosen.
            glCode = 0;
            updateTotal();
            rc = 1;
        }
        return rc;
    }

    /*
     * Set current date as default is Date field is blank
     */
    public void setDefaultDate() {
        // Fills today's date only when the field is empty, then blanks it again if
        // AppUtils.checkDateRange rejects it.
        String dateString = dateField.getText().toString();

        if (dateString.length() <= 0) {
            SimpleDateFormat ss = new SimpleDateFormat("dd/MM/yyyy");
            dateField.setText(ss.format(new Date(System.currentTimeMillis())));
            selectedMonth = dateField.getText().toString().substring(3, 4);
            dateString = dateField.getText().toString();

            if (AppUtils.checkDateRange(dateString) < 1) {
                dateField.setText("");
            }
        }

        // In dd/MM/yyyy, characters 3 and 4 are the month digits, so dd/08/yyyy gives "08".
        // dateString is not re-read after the field is blanked, so the month still comes from
        // today's date.
        if (dateString.length() > 8) {
            selectedMonth = dateString.substring(3, 5);
        }
        Log.v("TxnDE", "Selected Month " + selectedMonth);
    }

    public void removeEntry(int index) {

        // Removes one line together with every bill record that has its serial number, and drops
        // those bill names from billNames.
        Transaction rj = entries.get(index);
        int currentSrNo = entries.get(index).getSrNo();
        // maxSrNo drops only when the highest serial is removed: removing serial 3 of 1 to 3
        // leaves 2, while removing serial 2 leaves 3.
        if (maxSrNo > 0) {
            if (currentSrNo == maxSrNo) {
                maxSrNo--;
            }
        }
        removedEntries.add(rj);
        int size = billClearRows.size();
        for (int i = 0; i < size; i++) {
            if (((BillRecord) billClearRows.get(i)).getSerialNo() == currentSrNo) {
                billNames.remove(((BillRecord) billClearRows.get(i))
                        .getBillName());
                billClearRows.remove(i);
                size -= 1;
                i--;
            }
        }

        entries.remove(index);
        // pendingBillRows is trimmed at the same index when it has one.
        if (pendingBillRows.size() > index) {
            pendingBillRows.remove(index);
        }
        entryListView.invalidateViews();
        entryListView.requestFocus();
        updateTotal();
    }

    public void onEmptyTap(View v) {
    }

    public void setBillsHeight(boolean show) {
        LinearLayout.LayoutParams params;

        // true gives the container half of getScreenHeight; false restores wrap content.
        if (show) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    getScreenHeight(appContext) / 2);
            billsContainer.setLayoutParams(params);
        } else {
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (billsContainer == null) {
                Log.v("TxnDE", "TxnDE is null");
            } else {
                billsContainer.setLayoutParams(params);
            }
        }
    }

    public int saveVoucher() {

        // Returns 1 after the lines, the bank/cash row and the bills are written, or -1 after a
        // toast explains why it could not save.
        int rc;
        Double balance = 0.0;
        MAccountsDbHelper mDbHelper = MAccountsDbHelper.getInstance(appContext);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // An empty number view means a new voucher.
        if (docNoView.getText().toString().length() > 0) {
            this.docNo = Integer.valueOf(docNoView.getText().toString()).intValue();
        } else {
            this.docNo = 0;
        }
        String accId = this.accountIdField.getText().toString();

        // The bank/cash account id must be non-empty and not "0".
        if ((accId.length() > 0) && (!(accId.equals("0"))) && (accId != null)) {
            Log.v("TxnDE", "IN SAVE company " + companyCode + " AND Year "
                    + yearCode);

            String dateString = dateField.getText().toString();
            if (dateString.length() > 0) {
                txnDetails = new Txn_Details(appContext);
                String narration = narrationField.getText().toString();
                String headerNarration = narration;

                Bundle summary = new Bundle();
                Double rowAmount = 0.0;
                // Checks for Input
                for (int i = 0; i < entries.size(); i++) {
                    // Each line needs both an account and a positive amount, or neither. The first
                    // line that has only one is selected, and the save stops before anything is
                    // deleted or written.
                    Transaction rj = entries.get(i);

                    summary = rj.toSummaryBundle();

                    String glCode = String.valueOf(summary.getLong("tr_glcode"));
                    String slCode = String.valueOf(summary.getLong("tr_slcode"));
                    narration = rj.getNarration();
                    String amountText = "0.00";
                    if (voucherKind.equals("PY")) {
                        amountText = rj.getDebitText();
                        rowAmount = AppUtils.parseAmount(amountText).doubleValue();
                    } else if (voucherKind.equals("RP") || voucherKind.equals("CN")) {
                        amountText = rj.getCreditText();
                        rowAmount = AppUtils.parseAmount(amountText).doubleValue();
                    }
                    Log.v("TxnDE", "GL Code is " + glCode + " AND SL " + slCode);

                    int iglCode = Integer.valueOf(glCode).intValue();
                    Integer.valueOf(slCode).intValue();

                    Log.v("TxnDE", "GL CODE in save " + iglCode);
                    if ((iglCode <= 0) && (rowAmount > 0)) {
                        ToastUtil.showToast(activity, "Kindly Input Account Details " + rowAmount, Toast.LENGTH_SHORT);

                        entryListView.setSelection(i);
                        TextView narrationLabel = (TextView) findViewById(R.id.et_account);

                        entryListView.requestFocusFromTouch();
                        narrationLabel.requestFocusFromTouch();
                        return -1;
                    }
                    if ((iglCode > 0) && (rowAmount <= 0)) {
                        Log.v("TxnDE", "GlCode is " + iglCode
                                + " AND Amount is " + Double.valueOf(amountText));
                        ToastUtil.showToast(this.activity, "Kindly Input Amount "
                                + rowAmount, Toast.LENGTH_SHORT);

                        entryListView.setSelection(i);
                        TextView narrationLabel = (TextView) findViewById(R.id.et_account);

                        entryListView.requestFocusFromTouch();
                        narrationLabel.requestFocusFromTouch();
                        return -1;
                    }
                }
                // A repeat is forced to a new number; sysId is rebuilt below from docType and
                // docNo.
                if (repeatEntry) {
                    docNo = 0;
                }
                repeatEntry = false;
                sysId = null;
                // A new voucher takes the largest stored number plus one; an existing one has its
                // rows deleted first and is written again under the same number.
                if (docNo <= 0) {
                    docNo = txnDetails.getMaxDocNo(companyCode, yearCode,
                            docType);
                    docNo++;
                } else {
                    // delete existing
                    txnDetails.deleteTransaction(docType, docNo, false);
                }
                if (sysId == null || sysId.isEmpty()) {
                    // For example, docType "BP" and docNo 12 give "BP/12".
                    sysId = docType + "/" + docNo;
                }

                ContentValues cv = new ContentValues();
                // One ContentValues object is refilled for each line; every line puts the same
                // keys, so no value from an earlier line carries over.
                for (int i = 0; i < entries.size(); i++) {
                    Transaction rj = entries.get(i);
                    summary = rj.toSummaryBundle();
                    String glCode = String.valueOf(summary.getLong("tr_glcode"));
                    String slCode = String.valueOf(summary.getLong("tr_slcode"));
                    int srNo = summary.getInt("tr_srno");
                    Log.v("TxnDE", "IN SRNO Save Entry " + srNo);
                    narration = rj.getNarration();
                    String amountText = "0.00";
                    if (voucherKind.equals("PY")) {
                        amountText = rj.getDebitText();
                        rowAmount = AppUtils.parseAmount(amountText).doubleValue();
                    } else if (voucherKind.equals("RP") || voucherKind.equals("CN")) {
                        amountText = rj.getCreditText();
                        rowAmount = AppUtils.parseAmount(amountText).doubleValue();
                    }
                    Log.v("TxnDE", "GL Code is " + glCode + " AND SL " + slCode);

                    db = mDbHelper.getWritableDatabase();

                    int iglCode = Integer.valueOf(glCode).intValue();
                    int islCode = Integer.valueOf(slCode).intValue();
                    if ((iglCode <= 0) && (rowAmount > 0)) {
                        ToastUtil.showToast(this.activity, "Kindly Input Account Details "
                                + rowAmount, Toast.LENGTH_SHORT);

                        return -1;
                    }
                    if ((iglCode > 0) && (rowAmount <= 0)) {
                        Log.v("TxnDE", "GlCode is " + iglCode
                                + " AND Amount is " + Double.valueOf(amountText));
                        ToastUtil.showToast(activity, "Kindly Input Amount "
                                + rowAmount, Toast.LENGTH_SHORT);

                        return -1;
                    }
                    // Lines with neither account nor amount, such as a blank row, are skipped.
                    if ((iglCode <= 0) && (rowAmount <= 0)) {
                        continue;
                    }
                    // Running total of the lines, posted on the bank/cash row below.
                    balance = balance + rowAmount;
                    cv.put("tr_cocode", Integer.valueOf(this.companyCode));
                    cv.put("tr_coyear", Integer.valueOf(this.yearCode));
                    cv.put("tr_docdate", dateString);
                    cv.put("tr_doctype", this.docType);
                    cv.put("tr_docno", Integer.valueOf(this.docNo));
                    cv.put("tr_srno", Integer.valueOf(srNo));
                    cv.put("tr_glcode", Integer.valueOf(iglCode));
                    cv.put("tr_slcode", Integer.valueOf(islCode));
                    cv.put("tr_narration", narration);
                    cv.put("tr_sysid", this.sysId);
                    if (this.voucherKind.equals("PY")) {
                        cv.put("tr_debit", rowAmount);
                        cv.put("tr_credit", Integer.valueOf(0));
                    } else if ((this.voucherKind.equals("RP")) || (this.voucherKind.equals("CN"))) {
                        cv.put("tr_credit", rowAmount);
                        cv.put("tr_debit", Integer.valueOf(0));
                    }
                    cv.put("tr_narration", narration);
                    cv.put("tr_bankcash", accId);
                    try {
                        db.insert("txn_details", null, cv);
                    } catch (SQLException e) {
                        Log.v("TxnDE",
                                "SQL Exception in CV Details "
                                        + e.toString());
                    }
                }
                // The bank/cash row has serial 0 and the header narration, and it carries the
                // total on the side opposite to the lines. setScale(2, 4) rounds half up to two
                // decimals, so 1250.505 becomes 1250.51.
                cv = new ContentValues();
                String roundedOff = String.valueOf(BigDecimal.valueOf(
                        balance.doubleValue()).setScale(2, 4).doubleValue());

                cv.put("tr_cocode", Integer.valueOf(this.companyCode));
                cv.put("tr_coyear", Integer.valueOf(this.yearCode));
                cv.put("tr_docdate", dateString);
                cv.put("tr_doctype", this.docType);
                cv.put("tr_docno", Integer.valueOf(this.docNo));
                cv.put("tr_srno", Integer.valueOf(0));
                cv.put("tr_glcode", accId);
                cv.put("tr_slcode", Integer.valueOf(0));
                cv.put("tr_sysid", this.sysId);
                if (this.voucherKind.equals("PY")) {
                    cv.put("tr_debit", Integer.valueOf(0));
                    cv.put("tr_credit", roundedOff);
                } else if ((this.voucherKind.equals("RP")) || (this.voucherKind.equals("CN"))) {
                    cv.put("tr_credit", Integer.valueOf(0));
                    cv.put("tr_debit", roundedOff);
                }
                cv.put("tr_narration", headerNarration);
                try {
                    Double DRCR = Double.valueOf(roundedOff);
                    // The row is written only for a positive total.
                    if (DRCR > 0) {
                        db.insert("txn_details", null, cv);
                    }
                } catch (SQLException e) {
                    Log.v("TxnDE",
                            "SQL Exception in CV Details " + e.toString());
                } finally {
                    Log.v("TxnDE", "In Finally of SaveEntry ");
                }
                // On success the bank/cash name, its id and the date are stored in prefs; onCreate
                // reads them back to prefill the header.
                int prefCode = 0;
                try {
                    prefCode = Integer.valueOf(this.accountIdField.getText()
                            .toString()).intValue();
                } catch (NumberFormatException e1) {
                }
                if (prefCode > 0) {
                    SharedPreferences.Editor editor = this.prefs.edit();
                    editor.putString("led_name", this.partyField.getText()
                            .toString());
                    editor.putInt(
                            "_id",
                            Integer.valueOf(
                                    this.accountIdField.getText().toString())
                                    .intValue());
                    editor.putString("tr_docdate", dateString);
                    editor.commit();
                }
                // Bills are saved with the final date, type and number, then the form is reset.
                billDb.saveBills(billClearRows, dateString, docType, docNo);
                resetForm();
                updateTotal();
                return 1;
            }
            ToastUtil.showToast(this.activity, "Please Enter Date",
                    Toast.LENGTH_SHORT);
            this.dateField.requestFocus();
            rc = -1;
        } else {
            ToastUtil.showToast(this.activity, "Please Enter Bank/Cash Account",
                    Toast.LENGTH_SHORT);
            this.partyField.requestFocus();
            rc = -1;
        }
        return rc;
    }

    /**
     * Adds row to Reference panel in bill screen.
     */
    public void addRefRow(int popPos) {
        Log.v("TxnDE", "For Loop for addRefcount " + refCount);
        // An incomplete ref row is scrolled to instead of adding a new one
        for (int i = 1; i <= refCount; i++) {
            // A row counts as incomplete when no type is chosen (position 0), type 1 has no bill
            // name, or the clear amount is empty. In that case the row is scrolled to,
            // billsFetched is cleared and nothing is added. Rows whose name or spinner view is not
            // found are passed over.
            billNameEdit = (TalmeroAutoCompleteTextView) entryDialog
                    .findViewById(nameBaseIdInit + i);
            billTypeSpinnerEdit = (Spinner) entryDialog.findViewById(spinnerBaseIdInit + i);
            clearAmountEdit = (EditText) entryDialog.findViewById(clearBaseIdInit + i);
            if (billNameEdit != null && billTypeSpinnerEdit != null) {

                refName = (billNameEdit.getEditableText().toString().trim());
                if (refName == null) {
                    refName = "";
                }
                int scrollTo = scrollView.getChildAt(0).getMeasuredHeight()
                        * i;
                if ((billTypeSpinnerEdit.getSelectedItemPosition() == 0)
                        || (((billTypeSpinnerEdit.getSelectedItemPosition() == 1) && refName
                        .length() == 0))
                        || (clearAmountEdit.getText().toString().trim()
                        .length() == 0)) {
                    scrollToRow(i);
                    billsFetched = false;
                    return;
                }
            }
        }

        // Every id base moves up by one, so the new row's views get ids Init + refCount.
        refCount++;
        rowBaseId++;
        spinnerBaseId++;
        nameBaseId++;
        amountBaseId++;
        clearBaseId++;

        LinearLayout.LayoutParams rowlayoutparam = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, (float) 80.0);
        LinearLayout.LayoutParams billnamelayoutparam = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, (float) 80.0);
        billnamelayoutparam.gravity = Gravity.BOTTOM;
        LinearLayout.LayoutParams billamountlayoutparam = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, (float) 80.0);
        billamountlayoutparam.gravity = Gravity.BOTTOM;
        LinearLayout.LayoutParams billclrfldlayoutparam = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, (float) 80.0);
        billclrfldlayoutparam.gravity = Gravity.BOTTOM;
        ActionBar.LayoutParams paramsOld = new ActionBar.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        rowLayout = new LinearLayout(appContext);
        billTypeSpinner = new Spinner(appContext);
        billNameField = new TalmeroAutoCompleteTextView(appContext);
        billAmountView = new TalmeroTextView(appContext);
        billClearField = new EditText(appContext);

        int deviceWidth = entryDialog.getWindow().getDecorView().getWidth();

        rowLayout.setLayoutParams(paramsOld);
        rowLayout.setWeightSum(2f);
        // The child weights 0.6, 0.4, 0.5 and 0.5 add up to the weightSum of 2.
        rowlayoutparam.weight = (float) 0.6;
        billnamelayoutparam.weight = (float) 0.4;
        billamountlayoutparam.weight = (float) 0.5;
        billclrfldlayoutparam.weight = (float) 0.5;

        billTypeSpinner.setLayoutParams(rowlayoutparam);
        billNameField.setSelectAllOnFocus(true);
        billClearField.setSelectAllOnFocus(true);
        billNameField.setLayoutParams(billnamelayoutparam);
        billAmountView.setLayoutParams(billamountlayoutparam);
        billAmountView.setGravity(Gravity.RIGHT);

        billClearField.setLayoutParams(billclrfldlayoutparam);
        billClearField.setGravity(Gravity.RIGHT);
        spinnerAdapter = new TextRowAdapter(this,
                R.layout.accountsp_row, billTypes);
        spinnerAdapter
                .setDropDownViewResource(R.layout.accountsp_dropdown);

        billTypeSpinner.setAdapter(spinnerAdapter);

        rowLayout.setId(rowBaseId);
        billTypeSpinner.setId(spinnerBaseId);
        billNameField.setId(nameBaseId);
        billAmountView.setId(amountBaseId);
        billClearField.setId(clearBaseId);

        rowLayout.addView(billTypeSpinner);
        rowLayout.addView(billNameField);
        rowLayout.addView(billAmountView);
        rowLayout.addView(billClearField);
        refContainer.addView(rowLayout);

        billNameField.setPadding(10, 5, 10, 5);
        billAmountView.setPadding(5, 5, 5, 5);
        billClearField.setPadding(10, 5, 10, 5);

        billNameField.setTextAppearance(appContext,
                R.style.Talmero_EditText);
        billAmountView.setTextAppearance(appContext,
                R.style.Talmero_AccText);
        billClearField.setTextAppearance(appContext,
                R.style.Talmero_EditText);

        billNameField.setTextSize(textSize);
        billAmountView.setTextSize(textSize);
        billClearField.setTextSize(textSize);

        billNameField.setTypeface(refTypeface);
        billAmountView.setTypeface(refTypeface);
        billClearField.setTypeface(refTypeface);

        // The clear amount accepts signed decimals, so overpaid bills can hold negative values.
        billClearField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

        billTypeSpinner.setOnTouchListener(new RowTouchListener(this));

        billTypeSpinner.setOnItemSelectedListener(new RowSpinnerListener(this));
        billWatcher = new RefNameWatcher(this);
        clearWatcher = new ClearAmountWatcher(this);
        billClearField.addTextChangedListener(clearWatcher);
        billNameField.addTextChangedListener(billWatcher);
        billNameField.setOnFocusChangeListener(new BillNameFocusListener(this));
        billClearField.setOnFocusChangeListener(new ClearAmountFocusListener(this));
        billNameField.setOnItemClickListener(new BillNameItemClickListener(this));

        billNameField.setOnKeyListener(new DeleteKeyListener(this));

        Log.v("TxnDE", "BILLS IBNG b4 Adapter SEt");
        applyRefLayoutParams("Y", refCount);

        // popPos indexes billClearRows, and that saved record fills the row. The clear watcher is
        // detached while the text is set, so filling the field does not run it.
        if (popPos != -1) {
            billClearField.removeTextChangedListener(clearWatcher);
            spinnerId = spinnerBaseId;
            nameId = nameBaseId;
            amountId = amountBaseId;
            clearId = clearBaseId;

            Log.v("TxnDE", "setting value " + popPos + " bill clr size "
                    + billClearRows.size());

            Log.v("TxnDE", " for bill " +
                    ((BillRecord) billClearRows.get(popPos)).getBillName());
            billTypeSpinner.setSelection(((BillRecord) billClearRows.get(popPos)).getSpPosition());
            Log.v("TxnDE", "setting s ledger adapter null bill amt " +
                    ((BillRecord) billClearRows.get(popPos)).getAmount() + " sp pos " +
                    ((BillRecord) billClearRows.get(popPos)).getSpPosition());
            billClearField.setText("");
            billClearField.requestFocus();

            // Only type position 1 shows the bill name and amount; other types lock the name field
            // and remove its adapter and watcher.
            if (((BillRecord) billClearRows.get(popPos)).getSpPosition() == 1) {
                billNameField
                        .setText(((BillRecord) billClearRows.get(popPos))
                                .getBillName());
            } else {
                billNameField.removeTextChangedListener(billWatcher);
                billNameField.setAdapter(null);
                billNameField.setFocusable(false);
                billNameField.setFocusableInTouchMode(false);
            }
            if (((BillRecord) billClearRows.get(popPos)).getSpPosition() == 1) {
                billAmountView
                        .setText(amountFormat
                                .format(((BillRecord) billClearRows.get(popPos))
                                        .getAmount()));
            }
            billClearField
                    .setText(amountFormat
                            .format(((BillRecord) billClearRows.get(popPos))
                                    .getClearedAmount()));

            if (!billNames.contains(((BillRecord) billClearRows.get(popPos)).getBillName())) {
                billNames.add(((BillRecord) billClearRows.get(popPos)).getBillName());
            }

            // When pendingRow equals refCount, the watchers are reattached to rows 1 to refCount,
            // the view scrolls to that row and pendingRow returns to 0.
            if (pendingRow == refCount) {

                for (int i = 1; i <= refCount; i++) {
                    clearAmountEdit = (EditText) entryDialog.findViewById(clearBaseIdInit + i);
                    clearAmountEdit.addTextChangedListener(clearWatcher);
                }
                if (lowDensity) {
                    setBillsHeight(true);
                }
                scrollToRow(pendingRow);
                pendingRow = 0;
                return;
            }
        } else {
            // popPos -1 adds a blank row. The current ids come from the spinner id offset: spinner
            // 2004 gives name 3004, amount 4004 and clear 5004. The name and clear fields start
            // unfocusable.
            Log.v("TxnDE", "Dev in else");
            spinnerId = spinnerBaseId;
            nameId = nameBaseIdInit + (spinnerId - spinnerBaseIdInit);
            amountId = amountBaseIdInit + (spinnerId - spinnerBaseIdInit);
            clearId = clearBaseIdInit + (spinnerId - spinnerBaseIdInit);

            billNameField.removeTextChangedListener(billWatcher);
            billNameField.setAdapter(null);
            billNameField.setFocusable(false);
            billNameField.setFocusableInTouchMode(false);
            billClearField.setFocusable(false);
            billClearField.setFocusableInTouchMode(false);

            scrollToRow(refCount);
        }
    }

    public void addEntryRow() {
        // The list is created on demand; the row gets maxSrNo as its serial, which a NEW dialog
        // has already advanced to currentSrNo.
        if (entries == null) {
            entries = new ArrayList<>();
        }
        Bundle data = new Bundle();
        data.putString("led_name", "");
        data.putLong("tr_glcode", 0);
        data.putInt("tr_srno", maxSrNo);
        data.putLong("tr_slcode", 0);
        data.putDouble("tr_debit", 0.0);
        data.putDouble("tr_credit", 0.0);
        data.putString("balance", "0.00");
        data.putString("VOUTYPE", voucherType);
        Log.v("TxnDE", "New Entry IN SRNo " + maxSrNo);

        Transaction addEntry = new Transaction(data);
        entries.add(addEntry);
        activeRow = entries.size() - 1;
        entryListView.invalidateViews();
        entryListView.setSelection(activeRow);
    }

    /**
     * Marks the bills of the given entry as new bills of the document.
     */
    public void markBillsPending(int srNo) {
        // Status "T" lets clearRefRows(true) remove these records again.
        for (int i = 0; i < billClearRows.size(); i++) {
            if (((BillRecord) billClearRows.get(i)).getSerialNo() == srNo) {
                ((BillRecord) billClearRows.get(i)).setStatus("T");
            }
        }
    }

    /**
     * Shows the confirm dialog.
     */
    public void showConfirm() {
        // onClick handles the ids cb_yes and cb_no: yes removes the row at longPressRow, and both
        // dismiss confirmDialog.
        confirmDialog = new ConfirmDialog(appContext);
        confirmDialog.show(getFragmentManager(), "ConfirmDialog");
    }

    /**
     * Scrolls the reference rows after a row is added.
     */
    public void scrollToRow(int rowNum) {
        // BillScrollRunnable is posted to the reference scroll view with a one-second delay, and
        // SummaryScrollRunnable to the outer view at once.
        int yPos = scrollView.getChildAt(0).getMeasuredHeight()
                - scrollView.getMeasuredHeight();
        outerScrollView.getMeasuredHeight();
        scrollView.postDelayed(new BillScrollRunnable(this), 1000);
        outerScrollView.postDelayed(new SummaryScrollRunnable(this), 0);
    }

    public void loadBillsFromDb() {
        // Replaces billClearRows with the stored bills of docType and docNo, each marked with
        // status "D".
        billClearRows.clear();
        Cursor cursor = billDb.getBillByDocNo(docType, docNo);
        String name, type;
        int dbSrno = 0;
        long billGlCode = 0;
        double outstanding = 0.0;
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            boolean isOverpaid = false;

            dbSrno = cursor.getInt(cursor
                    .getColumnIndex("bl_srno"));
            billGlCode = cursor.getLong(cursor
                    .getColumnIndex("bl_glcode"));
            name = cursor.getString(cursor
                    .getColumnIndex("bl_name"));
            type = cursor.getString(cursor
                    .getColumnIndex("bl_type"));
            outstanding = cursor.getDouble(cursor
                    .getColumnIndex("outstanding"));
            if (docType.equals("BP")) {
                billAmount = cursor.getDouble(cursor
                        .getColumnIndex("debit"));
            } else if (docType.equals("BR")) {
                billAmount = cursor.getDouble(cursor
                        .getColumnIndex("credit"));
            }
            // billAmount ends as bl_amount and is made positive below.
            billAmount = cursor.getDouble(cursor
                    .getColumnIndex("bl_amount"));

            if (billAmount < 0) {
                billAmount = billAmount * -1;
            }

            if (docType.equals("BR") && outstanding < 0) {
                isOverpaid = true;
            }
            // For payments the outstanding sign is reversed: 300 becomes -300 and is marked
            // overpaid, and -250 becomes 250.
            if (docType.equals("BP")) {
                if (outstanding > 0) {
                    outstanding = outstanding * -1;
                    isOverpaid = true;
                } else {
                    outstanding = outstanding * -1;
                }
            }

            Bundle data = new Bundle();
            data.putLong("bl_glcode", billGlCode);
            data.putString("bl_name", name);
            data.putString("bl_type", type);
            data.putInt("bl_sp_pos", billDb.getBillTypeIndex(type));
            // The outstanding is stored under bl_amount and the bill amount under bl_clramount.
            data.putDouble("bl_amount", outstanding);
            data.putDouble("bl_clramount", billAmount);
            data.putDouble("bl_totalclramount", billBalance);
            data.putString("bl_doctype", docType);
            data.putBoolean("bl_overpaid", isOverpaid);
            data.putInt("bl_srno", dbSrno);
            data.putString("bl_status", "D");

            BillRecord billRecord = new BillRecord(data);
            billClearRows.add(billRecord);

            Log.v("TxnDE", "adding BIll current rno " + dbSrno);
            Log.v("TxnDE", "adding BIll name " + name);
            Log.v("TxnDE", "adding BIll os amt " + billAmount);
            Log.v("TxnDE", "adding BIll type " + type);
            Log.v("TxnDE", "adding BIll balance " + outstanding);

            // billAmount is a field, so it is reset before the next row; every name is added to
            // billNames, repeats included.
            billAmount = 0;
            cursor.moveToNext();
            billNames.add(name);
        }
        Log.v("TxnDE", "Bill Clear List Count " + billClearRows.size());

        cursor.close();
    }

    public void clearInputs() {
        // Empties the dialog's account, amount and narration fields.
        partyAutoField.setText("");
        amountInputField.setText("");
        entryNarrationField.setText("");
    }

    /*
     * Deletes the loaded document, if any, and resets the form
     */
    public void discardVoucher() {
        // A doc number above zero is deleted through the txnDetails created in loadFromIntent; the
        // form is reset in both branches.
        String docno = docNoView.getText().toString();
        if (docno != null && !docno.isEmpty()) {
            docNo = Integer.valueOf(docNoView.getText().toString())
                    .intValue();
            if (docNo > 0) {
                txnDetails.deleteTransaction(docType, docNo, true);
            }
            resetForm();
        } else {
            resetForm();
        }
    }

    /**
     * Call this method to clear existing Transactions forms and reset the
     * activity to original state
     */
    public void resetForm() {
        // addBlankEntry adds no row, so entries stays empty until a line is added. Both serial
        // counters become 1, so the next NEW dialog gives its line serial 2, while after onCreate
        // (maxSrNo 0) the first line gets 1.
        entries.clear();
        docNoView.setText("");
        narrationField.setText("");
        entryListView.invalidateViews();
        addBlankEntry();
        updateTotal();
        setDefaultDate();

        // The old voucher's bills and names are dropped after the date is set.
        billClearRows.clear();
        billNames.clear();

        currentSrNo = 1;
        maxSrNo = 1;
    }

    /*
     * This method updates the total of the Transactions list
     */
    public void updateTotal() {
        // PY sums debits, RP and CN sum credits; lines of 1000 and 250.5 show "1,250.50".
        Double total = 0.0;

        for (int i = 0; i < entries.size(); i++) {
            if (voucherKind.equals("PY")) {
                total = total + entries.get(i).getDebit();
            } else if (voucherKind.equals("RP") || voucherKind.equals("CN")) {
                total = total + entries.get(i).getCredit();
            }
        }

        String totalFormat = amountFormat.format(total);
        totalView.setText(totalFormat);
    }

    public void saveClearedBill() {

        Log.v("TxnDE", "Dev 1 on save list final textwat " + textChanged
                + " popup " + popupOpen + " pos " + popupPosition
                + " lb etFocus " + listFocused);
        // Acts only while an inline clear-amount edit is open on billsListView.
        if (popupOpen && popupPosition != -1) {
            Log.v("TxnDE", "Dev on save list");
            clearRowView = billsListView.getChildAt(toVisibleIndex(popupPosition));
            clearRowView.requestLayout();
            clearAmountEdit2 = (EditText) clearRowView
                    .findViewById(R.id.et_billClrAmt);
            // Minus signs are stripped, so "-120" saves 120; text that fails to parse saves 0.
            try {
                clearAmount = Double.parseDouble(clearAmountEdit2.getText()
                        .toString().replace("-", ""));
            } catch (Exception ex) {
                clearAmount = 0.0;
            }

            pendingBillRows.get(popupPosition)
                    .setClearedAmount(clearAmount);
            amountInputField.setText(String.valueOf(amountFormat.format(clearAmount)));

            // The amount field gets the sum of all pending cleared amounts in plainFormat,
            // replacing the single amount set just above.
            billBalance = 0.0;
            for (int i = 0; i < pendingBillRows.size(); i++) {
                billBalance += pendingBillRows.get(i)
                        .getClearedAmount();
                Log.v("TxnDE", "Bal amt in clr "
                        + pendingBillRows.get(i)
                                .getClearedAmount());
            }
            amountInputField.setText(String.valueOf(plainFormat.format(billBalance)));

            // While textChanged is true the edit stays open; onScrollStateChanged clears the flag
            // before calling here, so a scroll closes the edit.
            if (textChanged) {
                Log.v("TxnDE", " save list ret");
                Log.v("TxnDE", "Dev 22 on save list final textwat "
                        + textChanged + " popup " + popupOpen + " pos "
                        + popupPosition + " lb etFocus " + listFocused);
                return;
            }
            // Closing the edit hides the EditText and shows the cleared amount as formatted text
            // in clearAmountText.
            popupPosition = -1;
            listFocused = false;
            popupOpen = false;
            clearAmountEdit2.setVisibility(View.GONE);

            clearAmountText.setVisibility(View.VISIBLE);

            clearAmountText.setText(String.valueOf(amountFormat
                    .format(clearAmount)));
        }
        Log.v("TxnDE", "Dev 2 on save list final textwat " + textChanged
                + " popup " + popupOpen + " pos " + popupPosition
                + " lb etFocus " + listFocused);
    }

    public void onEmptyHook() {
    }

    /*
     * Removes the bills of the current entry and collects them again from the
     * ref rows
     */
    public void removeBillsForEntry() {

        // Drops this line's records for this ledger, whatever their status, then rebuilds them
        // from the rows on screen through collectBillClears.
        billBalance = 0.0;
        int size = billClearRows.size();
        for (int i = 0; i < size; i++) {
            if (((BillRecord) billClearRows.get(i)).getLedgerCode() == glCode
                    && ((BillRecord) billClearRows.get(i)).getSerialNo() == currentSrNo) {
                billClearRows.remove(i);
                size--;
                i--;
            }
        }
        collectBillClears();
    }

    /**
     * Resets the selected ref row in the entry dialog.
     */
    public void resetRefRow() {
        // Works on the row whose ids addRefRow stored last.
        billNameEdit = (TalmeroAutoCompleteTextView) entryDialog.findViewById(nameId);
        billAmountEdit = (TalmeroTextView) entryDialog.findViewById(amountId);
        clearAmountEdit = (EditText) entryDialog.findViewById(clearId);
        refName = (billNameEdit.getText().toString().trim());
        // The name is released from billNames and savedBillNames only when it belongs to a
        // restored reference.
        if (refName != null && refName.length() > 0) {
            if (savedBillNames.contains(refName)) {
                if (billNames.contains(refName)) {
                    Log.v("TxnDE", "full name list before remove" + billNames.contains(refName));
                    billNames.remove(refName);
                    Log.v("TxnDE", "full name list after remove " + billNames.contains(refName));
                }
                if (savedBillNames.contains(refName)) {
                    Log.v("TxnDE", "bill name list before remove" + savedBillNames.contains(refName));
                    savedBillNames.remove(refName);
                    Log.v("TxnDE", "bill name list after remove" + savedBillNames.contains(refName));
                }
                refName = "";
            }
        }
        billNameEdit.setText("");
        billAmountEdit.setText("");
        clearAmountEdit.setText("");
        Log.v("TxnDE", "getBillsTotal Reset ref row");
        removeBillsForEntry();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored. Code 1 fills the dialog account, 100 reloads a
        // voucher chosen in Txn_ListMonthly, 3 sets the party of the long-pressed row, 4 sets the
        // header bank/cash ledger from M_LedgerDE, and 200 puts a calculator result in the amount
        // field.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Bundle extras = data.getExtras();
                String ledgerName = extras.getString("led_name");
                glCode = extras.getLong("_id");
                slCode = 0L;
                // The name is set while the account watcher is detached, so the watcher does not
                // run for it.
                partyAutoField.removeTextChangedListener(billAmountWatcher);
                partyAutoField.setText(ledgerName);
                partyAutoField.addTextChangedListener(billAmountWatcher);
                Double balance = txnDetails.getCurrentBalanceOf(glCode);
                balanceText = amountFormat.format(balance);
                balanceDisplay.setText(String.valueOf(balanceText));
                if (glCode > 0L) {
                    partyAutoField.setError(null);
                }
                amountInputField.requestFocus();
                AppUtils.hideKeyboard(entryDialog);
            } else if (requestCode == 100) {
                selectedMonth = data.getStringExtra("SELECTEDMONTH");
                loadFromIntent(data);
            } else if (requestCode == 3) {
                String partyName = data.getStringExtra("cm_name");
                long partyGlCode = data.getLongExtra("cm_glcode", 0L);
                long partySlCode = data.getLongExtra("cm_slcode", 0L);
                Log.v("TxnDE", "Party Account Code is " + partySlCode);
                entries.get(longPressRow).setLedgerName(partyName);
                // The ledger code is narrowed to int for setAccountCodes.
                entries.get(longPressRow).setAccountCodes((int) partyGlCode, partySlCode);
                entryListView.invalidateViews();
                entryListView.setSelection(longPressRow);
                entryListView.requestFocusFromTouch();
            } else if (requestCode == 4) {
                Bundle extras = data.getExtras();
                String ledgerName = extras.getString("led_name");
                bankCashId = extras.getLong("_id");
                accountIdField.setText(String.valueOf(bankCashId));
                Log.v("TxnDE", "ACID is " + bankCashId + "AND Return value is " + extras.getLong("_id"));
                partyField.setText(ledgerName);
            } else if (requestCode == 200) {
                double calculated = data.getDoubleExtra("CALCI", 0.0);
                amountInputField.setText(String.valueOf(amountFormat.format(calculated)));
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Header buttons and the confirm dialog's yes and no share this handler, told apart by
        // view id.
        switch (view.getId()) {
            case R.id.cb_cancel:
                finish();
                break;
            case R.id.cb_new:
                resetForm();
                break;
            case R.id.cb_save:
                // On success, a voucher opened from ACCLEDGER returns RESULT_OK and finishes; the
                // form is reset in both cases.
                if (saveVoucher() != -1) {
                    if (launchExtras != null && launchExtras.getString("FROM", "DATAENTRY").equals("ACCLEDGER")) {
                        setResult(RESULT_OK);
                        finish();
                    }
                    resetForm();
                }
                break;
            case R.id.newLedger: {
                Intent intent = new Intent(this, M_LedgerDE.class);
                intent.putExtra("FROM_TXN", "Y");
                // With no bank/cash ledger chosen yet, the typed header name is passed as NEWNAME.
                if (bankCashId == 0L) {
                    intent.putExtra("NEWNAME", partyField.getText().toString());
                }
                startActivityForResult(intent, 4);
                break;
            }
            case R.id.cb_list: {
                Intent intent = new Intent(this, Txn_ListMonthly.class);
                intent.putExtra("VOUTYPE", docType);
                intent.putExtra("SELECTEDMONTH", selectedMonth);
                startActivityForResult(intent, 100);
                break;
            }
            case R.id.cb_no:
                confirmDialog.dismiss();
                break;
            case R.id.cb_yes:
                removeEntry(longPressRow);
                confirmDialog.dismiss();
                break;
            // Deletes the loaded voucher, if any, then follows the same ACCLEDGER return as save.
            case R.id.cb_delete:
                discardVoucher();
                if (launchExtras != null && launchExtras.getString("FROM", "DATAENTRY").equals("ACCLEDGER")) {
                    setResult(RESULT_OK);
                    finish();
                }
                resetForm();
                break;
            case R.id.cb_addEntry:
                // showBillMessage true makes updateBillSummary fill the amount from the bill
                // total.
                showBillMessage = true;
                showBillDialog("NEW");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_header);
        // The lists used by the bill methods are created before any dialog can open.
        appContext = this;
        activity = this;
        billDb = new M_Bills(appContext);
        billClearRows = new ArrayList<>();
        pendingBillRows = new ArrayList<>();
        refTypeface = Typeface.createFromAsset(getAssets(), "fonts/TitilliumText25L003.otf");
        savedBillNames = new ArrayList<>();
        billNames = new ArrayList<>();
        // Reads the textSize of Talmero_AccText as text and scales it by textScaleBase.
        textSize = spToPixels(obtainStyledAttributes(R.style.Talmero_AccText, new int[]{android.R.attr.textSize}).getString(0), textScaleBase);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        densityDpi = metrics.densityDpi;
        // 240 is the high-density bucket, and it is the only value that sets lowDensity.
        if (densityDpi == 240) {
            lowDensity = true;
        }
        if ((appContext.getResources().getConfiguration().screenLayout & 0xf) != 3
                && (appContext.getResources().getConfiguration().screenLayout & 0xf) != 2
                && (appContext.getResources().getConfiguration().screenLayout & 0xf) != 1) {
            int screenLayout = appContext.getResources().getConfiguration().screenLayout;
        }
        if (densityDpi != 240 && densityDpi != 160 && densityDpi != 120 && densityDpi != 320 && densityDpi != 480) {
            String.valueOf(densityDpi);
        }
        accountsApp = (M_Accounts) appContext.getApplicationContext();
        numberFormat = NumberFormat.getInstance();
        billTypes = M_Bills.billTypes;
        // Company, year, period bounds and the billwise flag come from the application's session
        // bundle.
        Bundle session = accountsApp.toBundle();
        companyCode = session.getInt("COMPANY");
        yearCode = session.getInt("YEAR");
        primaryId = session.getInt("PRIMARY");
        fromDate = session.getString("FROM_DATE");
        toDate = session.getString("TO_DATE");
        billwiseSetting = session.getString("billwise");
        if (billwiseSetting == null) {
            billwiseSetting = "N";
        }
        // DecimalFormat uses only the last grouping interval, so this groups by thousands: 1234567
        // gives "1,234,567.00". Negatives are wrapped in parentheses, so -50 gives "(50.00)".
        // plainFormat has no grouping and is used for editable amounts.
        amountFormat = new DecimalFormat("##,##,##,##0.00");
        amountFormat.setMinimumFractionDigits(2);
        amountFormat.setNegativePrefix("(");
        amountFormat.setNegativeSuffix(")");
        plainFormat = new DecimalFormat("###########0.00");
        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        launchExtras = getIntent().getExtras();
        partyField = (AutoCompleteTextView) findViewById(R.id.et_headAcName);
        accountIdField = (EditText) findViewById(R.id.et_headAcCode);
        dateField = (EditText) findViewById(R.id.et_date);
        docNoView = (TextView) findViewById(R.id.et_docno);
        narrationField = (EditText) findViewById(R.id.et_narration);
        titleView = (TextView) findViewById(R.id.tv_voucher);
        totalView = (TextView) findViewById(R.id.tv_total);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_etAccount);
        partyField.setThreshold(1);
        ActivitySwipeDetector detector = new ActivitySwipeDetector(activity, dateField);
        dateField.setOnTouchListener(detector);
        Bundle screenSize = AppUtils.getScreenSize(this);
        screenWidth = screenSize.getInt("WIDTH");
        screenHeight = screenSize.getInt("HEIGHT");
        if (launchExtras != null) {
            // VOUTYPE picks the pair: RP sets docType BR, PY sets BP and CN sets CN, with
            // voucherKind equal to the code.
            voucherType = launchExtras.getString("VOUTYPE");
            repeatEntry = launchExtras.getBoolean("REPEAT", false);
            Log.v("TxnDE", "Repeat Txn " + repeatEntry + " And Voucher " + voucherType);
            if (voucherType.equals("RP")) {
                voucherKind = "RP";
                docType = "BR";
                titleView.setText("Receipt");
                setTitle("Receipt Transaction ");
            } else if (voucherType.equals("PY")) {
                voucherKind = "PY";
                docType = "BP";
                titleView.setText("Payment");
                setTitle("Payment Transaction");
            } else if (voucherType.equals("CN")) {
                voucherKind = "CN";
                docType = "CN";
                titleView.setText("Contra");
                setTitle("Bank & Cash Transaction");
            }
        }
        saveButton = (ImageButton) findViewById(R.id.cb_save);
        ledgerListButton = (ImageButton) findViewById(R.id.cb_list);
        backButton = (ImageButton) findViewById(R.id.cb_cancel);
        newButton = (ImageButton) findViewById(R.id.cb_new);
        deleteButton = (ImageButton) findViewById(R.id.cb_delete);
        addButton = (Button) findViewById(R.id.cb_addEntry);
        ledgerButton = (ImageView) findViewById(R.id.newLedger);
        ledgerButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        ledgerListButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        newButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        entries = new ArrayList<>();
        removedEntries = new ArrayList<>();
        // One preferences file per company and document type; company 3 with BP reads
        // "MAccounts3-BP".
        prefs = getSharedPreferences("MAccounts" + String.valueOf(companyCode) + "-" + docType, MODE_PRIVATE);
        if (prefs != null) {
            String savedName = prefs.getString("led_name", "");
            int savedId = prefs.getInt("_id", 0);
            String savedDate = prefs.getString("tr_docdate", "");
            partyField.setText(savedName);
            if (accountIdField.getText().toString().equals("0")) {
                bankCashId = 0L;
                accountIdField.setText(null);
            } else {
                accountIdField.setText(String.valueOf(savedId));
            }
            // A stored date outside the period is replaced by the period start; otherwise it is
            // kept, and DateOverlay starts when checkDateGesture returns true.
            if (AppUtils.checkDateRange(savedDate) < 1) {
                dateField.setText(fromDate);
            } else {
                dateField.setText(savedDate);
                if (checkDateGesture("TxnDE")) {
                    startActivity(new Intent(this, DateOverlay.class));
                }
            }
            if (savedDate == null || savedDate == "") {
                setDefaultDate();
            }
        }
        addBlankEntry();
        entryListView = (ListView) findViewById(R.id.talmeroList);
        swipeListener = new SwipeTouchListener();
        entryListView.setOnTouchListener(swipeListener);
        entryListView.setOnLongClickListener(this);
        entryListView.setOnItemLongClickListener(this);
        // The adapter wraps the static entries list, so later changes appear after
        // invalidateViews.
        TxnTypeAdapter entriesAdapter = new TxnTypeAdapter(this, entries, voucherKind);
        entryListView.invalidateViews();
        entryListView.setItemsCanFocus(false);
        entryListView.setAdapter(entriesAdapter);
        entryListView.setOnItemClickListener(this);
        ledgerTable = new M_Ledger(this);
        LedgerListCursorAdapter partyAdapter = new LedgerListCursorAdapter(this, null);
        partyField.setDropDownAnchor(R.id.img_bottom);
        partyField.setDropDownWidth(screenWidth / 2);
        partyField.requestFocus();
        partyField.setDropDownAnchor(R.id.cb_list);
        partyField.setDropDownBackgroundDrawable(appContext.getResources().getDrawable(R.drawable.rectangle_autocomplete));
        partyField.setAdapter(partyAdapter);
        partyField.setOnItemClickListener(new SelectionItemClickListener(this));
        partyWatcher = new TxnDEBankCashWatcher(this);
        partyField.addTextChangedListener(partyWatcher);
        partyField.setOnClickListener(new AccountLookupClickListener(this));
        dateField.setOnFocusChangeListener(new ViewFocusListener(this));
        dateField.setOnClickListener(new ViewClickListener(this));
        AppUtils.hideKeyboard(this);
        // Loads a voucher only when the launch Intent has a positive tr_docno; it runs last
        // because it needs the views and lists set up above.
        loadFromIntent(getIntent());
        // rowHeight is the add button's line height, the unit applyRefLayoutParams multiplies.
        rowHeight = addButton.getLineHeight();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // A swipe posts what 2 with arg2 1 for left-to-right and 0 for right-to-left. A plain tap
        // opens the line in an OLD dialog with showBillMessage false, so the stored amount is
        // kept.
        this.activeRow = position;
        if (swipeListener.isSwiping()) {
            Message message = new Message();
            message.arg1 = position;
            if (swipeListener.getDirection() == SwipeDirection.LR || swipeListener.getDirection() == SwipeDirection.RL) {
                message.what = 2;
                message.arg2 = swipeListener.getDirection() == SwipeDirection.LR ? 1 : 0;
                message.obj = view;
                handler.sendMessage(message);
            }
        } else {
            showBillMessage = false;
            showBillDialog("OLD");
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // Returning true consumes the long press, so no item click follows it.
        this.longPressRow = position;
        onEmptyTap(view);
        view.requestFocus();
        return true;
    }

    @Override
    public boolean onLongClick(View view) {
        ToastUtil.showToast(this, "Long clicked ", Toast.LENGTH_SHORT);
        return super.onLongClick(view);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A touch scroll commits an open inline edit: textChanged is cleared first so that
        // saveClearedBill closes it, then the list is redrawn.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            Log.v("TxnDE", "Dev on scroll ");
            textChanged = false;
            if (popupOpen && popupPosition != -1) {
                saveClearedBill();
                billsListView.invalidateViews();
            }
        }
    }

    /**
     * Shows the bills panel.
     */
    public void showBillsPanel() {
        // Also sets billsFetched and clears billsFlag, as loadBills does after reading.
        if (billsPanel.getVisibility() == View.GONE) {
            billsPanel.setVisibility(View.VISIBLE);
        }
        billsFetched = true;
        billsFlag = false;
    }

    public void updateBillSummary() {
        // When showBillMessage is set, as for a NEW line, the amount field is replaced by the bill
        // total; references of 500 and 250.5 put "750.50" there and in balanceView.
        if (showBillMessage) {
            amountInputField
                    .setText(String.valueOf(plainFormat
                            .format(billBalance)));
        }
        balanceView.setText(amountFormat.format(billBalance));
        if (billwiseSetting.equals("Y") && !docType.equals("CN")) {
            updateBillMessage();
        }
        Log.v("TxnDE", "Saved bill clr list size " + billClearRows.size());
        String bills = "";

        // One saved reference reads "1 reference saved ", three read "3 references saved ", and
        // none leaves the view empty.
        if (savedBillCount == 1) {
            bills = savedBillCount
                    + " reference saved ";
        } else if (savedBillCount > 1) {
            bills = savedBillCount
                    + " references saved ";
        }
        savedCountView.setText(bills);
    }

    /**
     * Gets data from references that are saved, and transfers data to an array
     * for saving to database.
     */
    public void collectBillClears() {
        // Builds a "T" record for each row 1 to refCount that has a non-zero clear amount, tagged
        // with glCode and currentSrNo. It only appends, so removeBillsForEntry removes the line's
        // old records before calling it.
        savedBillCount = 0;
        billBalance = 0.0;

        String clearAmountText = null, billAmountText = null;
        double clearedAmount = 0.0, billAmount = 0.0;
        int spinnerPosition;
        for (int i = 1; i <= refCount; i++) {
            billTypeSpinnerEdit = (Spinner) entryDialog.findViewById(spinnerBaseIdInit + i);
            billNameEdit = (TalmeroAutoCompleteTextView) entryDialog
                    .findViewById(nameBaseIdInit + i);
            billAmountEdit = (TalmeroTextView) entryDialog.findViewById(amountBaseIdInit + i);
            clearAmountEdit = (EditText) entryDialog.findViewById(clearBaseIdInit + i);

            spinnerPosition = billTypeSpinnerEdit.getSelectedItemPosition();

            refName = (billNameEdit.getText().toString().trim());
            if (refName == null) {
                refName = "";
            }

            // Grouping commas are removed before parsing. A bad bill amount stays 0, and a bad
            // clear amount skips the row: clear amounts "1,000" and "" give one record of 1000 and
            // a savedBillCount of 1.
            billAmountText = (billAmountEdit.getText().toString().trim());
            billAmount = 0.0;
            try {
                billAmount = Double.parseDouble(billAmountText.replace(",", ""));
            } catch (Exception ex) {
            }

            clearAmountText = null;
            try {
                clearAmountText = (clearAmountEdit.getText().toString().trim());
                clearAmountText = clearAmountText.replace(",", "");
                clearedAmount = Double.parseDouble(clearAmountText);
            } catch (Exception ex) {
                Log.v("TxnDE", "Exception in srBill Clear Amount " + ex.toString() +
                        " Amount " + clearAmountText);
                clearedAmount = 0.0;
            }

            if (clearedAmount != 0) {
                savedBillCount++;
                Bundle data = new Bundle();
                Log.v("TxnDE", "Saving bill name " + refName + " AND clr amt " +
                        clearedAmount);

                data.putLong("bl_glcode", glCode);
                data.putString("bl_name", refName);
                data.putDouble("bl_amount", billAmount);
                data.putDouble("bl_clramount", clearedAmount);
                data.putString("bl_doctype", docType);
                data.putInt("bl_srno", currentSrNo);
                data.putString("bl_status", "T");
                data.putInt("bl_sp_pos", spinnerPosition);
                // The type name is looked up only for a valid spinner position.
                if (spinnerPosition > -1) {
                    data.putString("bl_type",
                            billDb.getBillType(spinnerPosition));
                }
                BillRecord billRecord = new BillRecord(data);
                billClearRows.add(billRecord);
                if (!(billNames.contains(refName))) {
                    billNames.add(refName);
                }
                billBalance += clearedAmount;
                Log.v("TxnDE", "saving BIll current rno " + currentSrNo);
                Log.v("TxnDE", "saving BIll name " + refName);
                Log.v("TxnDE", "saving BIll os amt " + billAmount);
                Log.v("TxnDE", "saving BIll clr amt " + clearedAmount);
            }
            refName = "";
        }
        updateBillSummary();
    }
}
