/*
 * Shows the company's vouchers for the current year as a sortable list and sends taps on it to the
 * matching entry screens. onCreate reads the company, year and inventory flag from the M_Accounts
 * bundle and the voucher type and optional filter SQL from the intent, then builds the views.
 * reloadList then queries Txn_Details and binds the cursor through TxnCursorAdapter, and
 * formatCellValue turns the raw cells into display text. Header taps change sortColumn and reload
 * the list. openTransaction starts the voucher's editor for result, and a successful return
 * reloads the list again. A long press hands the voucher back to the caller and finishes, while
 * the share and export buttons start TransactionExportTask behind a modal progress dialog.
 */
package com.talmero.mAccountsFT.mHelp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogFragment;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.NoticeDialogHost;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.Txn.PUSA;
import com.talmero.mAccountsFT.Txn.PUSA_INV;
import com.talmero.mAccountsFT.Txn.TxnDE;
import com.talmero.mAccountsFT.Txn.TxnJV;
import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * onClick handles dialog button ids (cb_yes, cb_no, cb_csv, cb_pdf) as well as the toolbar and
 * header ids, so one switch covers every button in this screen.
 */
public class Txn_ListAll extends TalmeroActivity implements View.OnClickListener, AdapterView.OnItemLongClickListener, NoticeDialogListener, NoticeDialogHost {
    /**
     * Ends up as this activity (onCreate overwrites the application context). It is used to build
     * the dialogs and to load the interpolator.
     */
    public Context context;

    //ACTIVITY REQUEST CODE

    private static int REQUEST_TRANSACTION = 1;
    int bankOffset = 1000;
    int receiptOffset = 2000;
    int journalOffset = 3000;
    int salesOffset = 4000;

    /**
     * Posts ReloadRunnable after a deletion, so the reload runs as a later message instead of
     * inside the click callback.
     */
    Handler refreshHandler = new AnimationHandler(this);

    ImageView exportButton, shareButton;
    String reportTitle, fromDateText, toDateText, filterText;

    //DIALOGS
    Dialog progressDialog; //for displaying the progress bar

    TalmeroTextView progressTitle, progressMessage; //progress dialog layout

    ProgressBar progressBar;
    ConfirmDialog confirmDialog;
    NoticeDialogFragment exportDialog;

    //DATA ADAPTERS

    LedgerNameCursorAdapter dataLoader;
    ArrayAdapter typeAdapter;

    ArrayList dateList, cachedList, ledgerList, voucherList;

    //CURSORS
    Cursor cursor;

    /**
     * intentVoucherType is the VOUTYPE the intent carried and is the type cb_yes deletes under.
     * selectedVoucherType starts equal to it and decides the layout and the query. filterSql is an
     * SQL condition passed to getVoucherList, and reloadList treats null as empty.
     */
    String intentVoucherType, selectedVoucherType, filterSql;
    Txn_Details txnDetails;

    M_Accounts accounts;
    SQLiteDatabase database;
    MAccountsDbHelper dbHelper;
    Bundle extras;

    /**
     * docNo and itemId are filled by onItemLongClick. cb_yes reads docNo when it deletes.
     * openTransaction uses its own local docNo instead.
     */
    int companyId, yearId, itemId, docNo;
    SwipeTouchListener touchListener;
    ListView listView;

    /**
     * filterFrom starts empty so that reloadList can recognise its first run and copy fromDate and
     * toDate into the filter range.
     */
    String accountName, fromDate, toDate, filterFrom = "", filterTo = "";

    DecimalFormat amountFormat;

    //FIELDS AND TOOLBARS
    EditText searchField;
    ImageView backButton;
    LinearLayout emptyLayout;
    TextView emptyTitle, emptyMessage;
    TextView sortByDateView, sortByLedgerView;
    android.widget.SimpleCursorAdapter searchAdapter;

    //COLUMNS AND VIEWS
    String[] listColumns = {"cross_leg", "name", "tr_docdate", "tr_credit",
            "tr_doctype", "tr_debit"};
    int[] listViewIds = {R.id.tv_crossLeg, R.id.tv_account, R.id.tv_date,
            R.id.tv_amount, R.id.tv_doctype};
    /**
     * Parallel arrays: the column at each index is bound to the view id at the same index by the
     * TxnCursorAdapter built in ALL mode. formatCellValue then rewrites the debit, credit and
     * document-type cells.
     */
    String[] columnNames = {"cross_leg", "name", "tr_docdate", "tr_debit", "tr_credit", "tr_doctype"};
    int[] viewIds = {R.id.tv_crossLeg, R.id.tv_account, R.id.tv_date, R.id.tv_debit,
            R.id.tv_credit, R.id.tv_docName};

    String searchText = "";
    /**
     * Passed to getVoucherList as the sort column. Header clicks replace it with tr_docdate,
     * tr_debit or led_name before reloading.
     */
    String sortColumn = "tr_docdate";

    String[] voucherTypeLabels = {"Receipts", "Payments", "Sales", "Purchase", "JV", "Bank & Cash"};
    String[] columnLabels = {"Account", "Debit", "Credit", "Voucher Type", "Narration"};
    String[] operators = {"=", "!=", ">", ">=", "<", "<=", "like"};
    String[] conjunctions = {"AND", "OR"};


    //MODE
    int mode = 0;
    boolean exporting = false, pendingRefresh = false, emailMode = false;
    String inventoryBased = "N";

    int pageIndex = 0;
    boolean filterActive = false;

    /**
     * Moves a view horizontally from startX to fromX after a 100 ms delay, over 800 ms, with an
     * anticipate-overshoot curve. AnimationEndListener receives removePosition when the animation
     * ends.
     */
    final Animation slideAnimation(float startX, float fromX, final int removePosition) {
        Animation computedAnimation = new TranslateAnimation(
                startX, fromX, 0, 0);
        computedAnimation.setStartOffset(100);
        computedAnimation.setDuration(800);
        computedAnimation.setAnimationListener(
                new AnimationEndListener(this, removePosition));
        computedAnimation.setInterpolator(AnimationUtils.loadInterpolator
                (context, android.R.anim.anticipate_overshoot_interpolator));
        return computedAnimation;
    }

    /*Formats a cell value of the list for display*/
    public String formatCellValue(TextView txtView, String cellValue) {

        // Chooses by view id. Cross-leg and unknown ids pass cellValue through unchanged. The
        // amount cells ignore cellValue and re-read their columns from the adapter's current
        // cursor row. Document codes become readable labels.
        BigDecimal number = new BigDecimal(0.0);
        double amount = 0;
        String displayText = "";
        Cursor cursor = searchAdapter.getCursor(); // the row being bound, also after a search
        switch (txtView.getId()) {
            case (R.id.tv_crossLeg): {
                Log.v("Txn_ListALL", "Ouput is " + cellValue);
                displayText = cellValue;

                break;
            }
            case (R.id.tv_debit): {
                // A debit of zero or less shows as blank. Otherwise the pattern groups by its last
                // interval of three digits, so 1234567.5 prints as 1,234,567.50.
                amount = cursor.getDouble(cursor.getColumnIndex("tr_debit"));
                String crossLeg = cursor.getString(cursor.getColumnIndex("cross_leg"));
                Log.v("Txn_ListALL", "Cross Leg is " + crossLeg + " And Debit is " + amount);
                number = number.valueOf(amount);
                cellValue = amountFormat.format(number);
                if (amount > 0) displayText = cellValue;
                break;
            }
            case (R.id.tv_credit): {
                // Same rule for the credit side: a credit of 500 shows 500.00, and a credit of 0
                // leaves the cell empty.
                amount = cursor.getDouble(cursor.getColumnIndex("tr_credit"));
                number = number.valueOf(amount);
                cellValue = amountFormat.format(number);
                if (amount > 0) displayText = cellValue;

                break;
            }
            case (R.id.tv_amount): {
                // Single-amount view: shows the debit unless the debit is zero or less, in which
                // case it shows the credit. For example, debit 0 and credit 250 gives 250.00.
                amount = cursor.getDouble(cursor.getColumnIndex("tr_debit"));
                double credit = cursor.getDouble(cursor.getColumnIndex("tr_credit"));
                number = number.valueOf(amount);
                cellValue = amountFormat.format(number);
                number = number.valueOf(credit);
                String creditText = amountFormat.format(number);
                displayText = cellValue;
                if (!(amount > 0)) displayText = creditText;
                break;
            }
            case (R.id.tv_docName): {
                // Maps the six known document codes to labels; any other code is shown as stored.
                if (cellValue.equals("CN"))
                    displayText = "Contra";
                else if (cellValue.equals("JV"))
                    displayText = "Journal";
                else if (cellValue.equals("BP"))
                    displayText = "Payments";
                else if (cellValue.equals("PU"))
                    displayText = "Purchase";
                else if (cellValue.equals("BR"))
                    displayText = "Receipts";
                else if (cellValue.equals("SA"))
                    displayText = "Sales";
                else
                    displayText = cellValue;
                break;
            }

            default: {
                displayText = cellValue; //pass through original cell value
                break;
            }
        }
        return displayText;

    }

    /**
     * Only the ALL type sets a layout here, so selectedVoucherType must already be set before this
     * is called. Wires the date and account headers, back, export and share to onClick, and hides
     * the empty-state panel until reloadList decides whether to show it.
     */
    public void findViews() {
        if (selectedVoucherType.equals("ALL")) setContentView(R.layout.txn_allmaster);
        sortByDateView = (TextView) findViewById(R.id.tv_date);
        sortByLedgerView = (TextView) findViewById(R.id.tv_account);
        sortByDateView.setOnClickListener(this);
        sortByLedgerView.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.talmeroList);
        touchListener = new SwipeTouchListener();
        listView.setOnTouchListener(touchListener);
        // txnDetails is created here, so reloadList and the delete in onClick need findViews to
        // have run first.
        txnDetails = new Txn_Details(context);
        backButton = (ImageView) findViewById(R.id.ib_cancel);
        exportButton = (ImageView) findViewById(R.id.ib_exportcsv);
        shareButton = (ImageView) findViewById(R.id.ib_exportPdf);
        backButton.setOnClickListener(this);
        exportButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_help);
        emptyLayout.setVisibility(View.GONE);
        emptyTitle = (TextView) findViewById(R.id.tv_help1);
        emptyMessage = (TextView) findViewById(R.id.tv_help2);
    }

    public void openTransaction(Boolean repeatMode, int position) {

        // Reads the voucher from the activity's cursor field at position, so that cursor's rows
        // are assumed to line up with the list positions.
        cursor.moveToPosition(position);
        Intent transactionIntent;
        String docType = cursor.getString(cursor.getColumnIndex("tr_doctype"));
        int docNo = cursor.getInt(cursor.getColumnIndex("tr_docno"));

        // A missing inventory flag falls back to N, so the equals checks below cannot hit null.
        if (inventoryBased == null) {
            inventoryBased = "N";
        }
        // Default target: TxnDE with the document type and number but no VOUTYPE. It is used as
        // built when the code matches none of the branches below.
        transactionIntent = new Intent(getApplicationContext(), TxnDE.class);
        transactionIntent.putExtra("tr_doctype", docType);
        transactionIntent.putExtra("tr_docno", docNo);
        // BR opens TxnDE as RP, BP opens it as PY and CN opens it as CN. JV opens TxnJV. PU and SA
        // open PUSA_INV when the company is inventory based (Y) and PUSA otherwise, each with
        // VOUTYPE equal to the code.
        if (docType.equals("BR")) {
            transactionIntent = new Intent(getApplicationContext(), TxnDE.class);
            transactionIntent.putExtra("tr_doctype", docType);
            transactionIntent.putExtra("tr_docno", docNo);
            transactionIntent.putExtra("VOUTYPE", "RP");
        } else if (docType.equals("BP") || docType.equals("CN")) {
            transactionIntent = new Intent(getApplicationContext(), TxnDE.class);
            transactionIntent.putExtra("tr_doctype", docType);
            transactionIntent.putExtra("tr_docno", docNo);
            if (docType.equals("CN")) {
                transactionIntent.putExtra("VOUTYPE", "CN");
            } else {
                transactionIntent.putExtra("VOUTYPE", "PY");
            }
        } else if (docType.equals("JV")) {
            transactionIntent = new Intent(getApplicationContext(), TxnJV.class);
            transactionIntent.putExtra("tr_doctype", docType);
            transactionIntent.putExtra("tr_docno", docNo);
            transactionIntent.putExtra("VOUTYPE", "JV");
        } else if (docType.equals("PU")) {
            if (inventoryBased.equals("Y")) {
                transactionIntent = new Intent(getApplicationContext(), PUSA_INV.class);
                transactionIntent.putExtra("tr_doctype", docType);
                transactionIntent.putExtra("tr_docno", docNo);
                if (docType.equals("PU")) {
                    transactionIntent.putExtra("VOUTYPE", "PU");
                }
            } else {
                transactionIntent = new Intent(getApplicationContext(), PUSA.class);
                transactionIntent.putExtra("tr_doctype", docType);
                transactionIntent.putExtra("tr_docno", docNo);
                transactionIntent.putExtra("VOUTYPE", "PU");
            }
        } else if (docType.equals("SA")) {
            if (inventoryBased.equals("Y")) {
                transactionIntent = new Intent(getApplicationContext(), PUSA_INV.class);
                transactionIntent.putExtra("tr_doctype", docType);
                transactionIntent.putExtra("tr_docno", docNo);
                transactionIntent.putExtra("VOUTYPE", "SA");
            } else {
                transactionIntent = new Intent(getApplicationContext(), PUSA.class);
                transactionIntent.putExtra("tr_doctype", docType);
                transactionIntent.putExtra("tr_docno", docNo);
                transactionIntent.putExtra("VOUTYPE", "SA");
            }
        }

        // Every target gets the FROM marker and the caller's repeat flag.
        transactionIntent.putExtra("FROM", "ACCLEDGER");
        transactionIntent.putExtra("REPEAT", repeatMode);

        // Started for result so that onActivityResult can reload the list after a successful edit.
        startActivityForResult(transactionIntent, REQUEST_TRANSACTION);

    }

    /**
     * Passing false detaches the adapter so the list shows no rows. invalidateViews then forces
     * the visible rows to be rebuilt either way.
     */
    public void toggleAdapter(boolean enableAdapter) {
        if (enableAdapter) listView.setAdapter(searchAdapter);
        else listView.setAdapter(null);
        listView.invalidateViews();
    }

    /**
     * Requeries and rebinds: fetches a fresh cursor for the current type, sort column and filter,
     * and shows it in the list. The previous cursor is closed only after the swap.
     */
    public void reloadList() {
        if (filterFrom.length() == 0) {
            //Load the from & to date on first run
            filterFrom = fromDate;
            filterTo = toDate;
        }

        emptyLayout.setVisibility(View.GONE);

        // A null filter, for example after a filter that matched nothing, is treated as no filter.
        if (filterSql == null) filterSql = "";

        // The old cursor is kept until the list holds the new one, so the list is never left
        // pointing at a closed cursor.
        Cursor previousCursor = cursor;
        cursor = txnDetails.getVoucherList(companyId, yearId, selectedVoucherType, sortColumn, filterSql);

        Log.v("Txn_ListALL", " Filter list count " + cursor.getCount());

        // Only ALL builds a new TxnCursorAdapter here, and that adapter gets its query provider
        // for search. Other types reuse whatever searchAdapter already holds.
        if (selectedVoucherType.equals("ALL")) {
            searchAdapter = new TxnCursorAdapter(this, this, R.layout.txnlist_allrow,
                    cursor, columnNames, viewIds);
            searchAdapter.setFilterQueryProvider(new QueryProvider(this));
        }

        listView.setAdapter(searchAdapter);
        listView.requestFocus();
        // Skipped when the adapter still uses the old cursor, since closing it would empty the
        // list.
        if (previousCursor != null && previousCursor != searchAdapter.getCursor()) previousCursor.close();

        // A filter longer than one character that matches nothing is dropped. The user is told,
        // filterSql becomes null and the unfiltered list is loaded. changeCursor also closes the
        // empty cursor.
        if (cursor.getCount() < 1 && filterSql.length() > 1) {
            ToastUtil.showToast(this, "No records found for specified condition ", Toast.LENGTH_SHORT);
            filterSql = null;
            cursor = txnDetails.getVoucherList(companyId, yearId, selectedVoucherType, sortColumn, filterSql);
            searchAdapter.changeCursor(cursor);
        } else {
            // With no filter and no rows, the empty-state panel explains that nothing has been
            // entered yet. A one-character filter with no rows takes neither path and leaves the
            // panel hidden.
            if (cursor.getCount() < 1 && filterSql.length() <= 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyTitle.setText("No transactions entered.");
                emptyMessage.setText("Go back to enter a new bank & cash transaction.");
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    public void showConfirmDialog() {
        confirmDialog = new ConfirmDialog(context);
        confirmDialog.show(getFragmentManager(), "ConfirmDialog");
    }

    public void showExportDialog() {
        exportDialog = new NoticeDialogFragment(context);
        exportDialog.show(getFragmentManager(), "csvpdfexport");
    }

    /**
     * Builds a new dialog on each call. Back and outside taps cannot dismiss it, so it stays until
     * code dismisses it. Its title, message and bar are held in fields.
     */
    public void showProgressDialog() {
        progressDialog = new Dialog(this, R.style.talmeroDialogStyle);
        progressDialog.setContentView(R.layout.progressbar_dialog);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressTitle = (TalmeroTextView) progressDialog.findViewById(R.id.tv_progressDialog_title);
        progressMessage = (TalmeroTextView) progressDialog.findViewById(R.id.tv_progressDialog_body);
        progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressbar1);
        progressTitle.setText("File Progress");
        progressMessage.setText("File is processing...");
        progressDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or unrelated results leave the list unchanged.
        if ((resultCode == RESULT_OK) && (requestCode == REQUEST_TRANSACTION)) reloadList();

    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; this switch then adds the screen's own ids.
        super.onClick(v);
        switch (v.getId()) {

            case (R.id.ib_cancel): {

                finish();
                break;
            }
            case (R.id.ib_exportcsv): {
                emailMode = false;
                showExportDialog();
                break;
            }
            case (R.id.ib_exportPdf): {
                // Share marks email mode, closes any open confirm dialog and runs the export task
                // with 0, as cb_pdf does. The list is detached while the task starts and
                // reattached right after.
                emailMode = true;
                if (confirmDialog != null) confirmDialog.dismiss();
                toggleAdapter(false);
                showProgressDialog();
                new TransactionExportTask(this).execute(0);
                toggleAdapter(true);
                break;
            }
            case (R.id.tv_date): {
                // Each header click sets the sort column and requeries, so the sort is done by
                // getVoucherList and not in memory.
                sortColumn = "tr_docdate";
                reloadList();

                break;
            }
            case (R.id.tv_amount): {
                sortColumn = "tr_debit";
                reloadList();

                break;
            }
            case (R.id.tv_account): {
                sortColumn = "led_name";
                reloadList();

                break;
            }
            // The export dialog's choices pass 1 for cb_csv and 0 for cb_pdf to the task. Both
            // detach the list and show progress before closing the export dialog.
            case (R.id.cb_csv): {
                toggleAdapter(false);
                showProgressDialog();
                new TransactionExportTask(this).execute(1);
                exportDialog.dismiss();

                break;
            }
            case (R.id.cb_pdf): {
                toggleAdapter(false);
                showProgressDialog();
                new TransactionExportTask(this).execute(0);
                exportDialog.dismiss();

                break;
            }
            case (R.id.cb_yes): { //Yes button pressed
                Log.v("Txn_ListALL", "In Animation end " + intentVoucherType + "  Doc No " + docNo);
                // Deletes under the intent's voucher type and the docNo saved by the last long
                // press. The list then refreshes through the handler.
                txnDetails.deleteTransaction(intentVoucherType, docNo, true);
                refreshHandler.post(new ReloadRunnable(this));

                confirmDialog.dismiss();
                break;
            }
            case (R.id.cb_no): {
                confirmDialog.dismiss();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        // Opens the shared helper and a writable database before any view or query setup.
        dbHelper = MAccountsDbHelper.getInstance(this);     //Get a reference to the database helper
        database = dbHelper.getWritableDatabase();
        accounts = M_Accounts.getInstance();
        context = accounts.getApplicationContext();
        context = this;
        accounts = M_Accounts.getInstance();
        typeAdapter = new ArrayAdapter(context, R.layout.talmero_dropdown_item_1line, voucherTypeLabels);


        // This local bundle shadows the extras field. Company, year, inventory flag, name and date
        // range come from the M_Accounts bundle, while the field keeps the intent's extras.
        Bundle extras = accounts.toBundle();
        companyId = extras.getInt("COMPANY");
        yearId = extras.getInt("YEAR");
        intentVoucherType = getIntent().getStringExtra("VOUTYPE");
        selectedVoucherType = intentVoucherType;
        inventoryBased = extras.getString("inventory_based");


        // When the intent has extras, its VOUTYPE and FILTER_SQL override the type read above and
        // set the initial filter.
        this.extras = getIntent().getExtras();
        if (this.extras != null) {
            selectedVoucherType = this.extras.getString("VOUTYPE");
            filterSql = this.extras.getString("FILTER_SQL");
        }


        // Must follow the type lookup, because findViews picks the layout from
        // selectedVoucherType.
        findViews();
        dataLoader = new LedgerNameCursorAdapter(this, null);

        dateList = new ArrayList();
        voucherList = new ArrayList();
        ledgerList = new ArrayList();
        cachedList = new ArrayList();

        setTitle("Transaction Register");

        accountName = extras.getString("NAME");
        fromDate = extras.getString("FROM_DATE");
        toDate = extras.getString("TO_DATE");
        // Built before reloadList binds any rows, because the amount cells are formatted with it.
        // The negative prefix and suffix turn -50 into (50.00).
        amountFormat = new DecimalFormat("#,##,##,##,##0.00");
        amountFormat.setMinimumFractionDigits(2);
        amountFormat.setMaximumFractionDigits(2);
        amountFormat.setNegativePrefix("(");
        amountFormat.setNegativeSuffix(")");


        // Loads the list before the listeners are attached. In ALL mode this also creates the
        // searchAdapter that the last line of onCreate relies on.
        reloadList();
        listView.setOnItemLongClickListener(this);
        listView.setOnItemClickListener(new ItemClickListener(this));

        //LOAD SEARCH LIST
        searchField = (EditText) findViewById(R.id.et_search);
        searchField.addTextChangedListener(new SearchTextWatcher(this));
        // Needs searchAdapter to be non-null, which in ALL mode reloadList guarantees.
        searchAdapter.setFilterQueryProvider(new QueryProvider(this));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
        // Returns the pressed voucher to the caller instead of opening it here. The result carries
        // _id, type, number, REPEAT and a VOUTYPE mapped from the code: BP or CP becomes PY, BR or
        // CR becomes RP, and JV and CN keep their codes. Other codes such as PU or SA get no
        // VOUTYPE. Returning true consumes the long press, so the item click does not also fire.
        Cursor rowCursor = (Cursor) parent.getItemAtPosition(position);
        itemId = (int) id;
        docNo = rowCursor.getInt(rowCursor.getColumnIndex("tr_docno"));
        String docType = rowCursor.getString(rowCursor.getColumnIndex("tr_doctype"));
        Intent resultData = new Intent();
        resultData.putExtra("_id", itemId);
        resultData.putExtra("tr_doctype", docType);
        resultData.putExtra("tr_docno", docNo);
        resultData.putExtra("REPEAT", true);
        if (docType.equals("BP") || docType.equals("CP")) {
            resultData.putExtra("VOUTYPE", "PY");
        } else {
            if (docType.equals("BR") || docType.equals("CR")) {
                resultData.putExtra("VOUTYPE", "RP");
            } else {
                if (docType.equals("JV")) {
                    resultData.putExtra("VOUTYPE", "JV");
                } else {
                    if (docType.equals("CN")) {
                        resultData.putExtra("VOUTYPE", "CN");
                    }
                }
            }
        }
        resultData.putExtra("REPEAT", true);

        setResult(RESULT_OK, resultData);
        finish();

        return true;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads on return to this screen, so vouchers changed elsewhere show up.
        reloadList();
    }

    @Override
    public void onDestroy() {
        // Only the current cursor needs closing here. Earlier cursors were closed by reloadList or
        // by changeCursor.
        if (cursor != null) cursor.close();
        super.onDestroy();
    }
}
