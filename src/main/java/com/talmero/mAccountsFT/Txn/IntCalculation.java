/*
 * Computes interest on a ledger account's running balance over a period, then shows, exports or
 * emails the result on an Android screen. loadTransactions fills the transactions list from
 * Txn_Details, and loadOpeningBalance reads the opening amounts from M_OPBalance.
 * calculateInterest then walks the list, splitting the period at each selected transaction date
 * and charging rate percent per annum on the balance held over each span; nonzero results go into
 * interestRows. In selection type "M" the user first ticks rows through onItemClick and starts the
 * run with the refresh button; other types calculate as soon as the opening balance loads. Dates
 * travel as dd/MM/yyyy strings and are turned into ISO form for SQLite date arithmetic, and
 * exportCsv writes interestRows to external storage for shareExport to hand on.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.widget.SimpleCursorAdapter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.ActivitySwipeDetector;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.FileServicesDialog;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogFragment;
import com.talmero.mAccountsFT.Services.NoticeDialogHost;
import com.talmero.mAccountsFT.Services.SendEmail;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_OPBalance;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;
import au.com.bytecode.opencsv.CSVWriter;

import java.io.File;
import java.io.FileWriter;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import com.talmero.mAccountsFT.Services.FileUtils;

public class IntCalculation extends TalmeroActivity implements View.OnClickListener, AdapterView.OnItemClickListener, NoticeDialogHost {
    static String logTag = "IntCalculation";
    M_Accounts app;
    Context context;
    Activity activity;
    String toDateIso;
    Txn_Details txnDetails;
    M_OPBalance opBalance;

    Double debitAmount = 0.0;
    Double creditAmount = 0.0;
    EditText dateInput;
    SimpleDateFormat dateFormat;
    EditText narrationInput;
    AutoCompleteTextView ledgerInput;
    /**
     * Signed whole-day count from the last computeDays call; readers take Math.abs because the
     * SQLite difference is negative when the later date is the second argument.
     */
    int days;
    String formattedInterest;
    Switch switchView;
    CheckBox checkBox;
    Dialog progressDialog;
    TalmeroTextView progressTitle;
    TalmeroTextView progressMessage;
    ProgressBar progressBar;

    String summaryText;
    /**
     * Comes from the SELECTION_TYPE extra. "M" gives the manual tick list, "M" and "A" load all
     * ledger entries, and any other value, such as "D" or "C", is passed to the filtered query.
     */
    String selectionType;
    String dayQuery;
    String noteText;
    String balanceText;
    /**
     * Keeps the TO_DATE extra as received. onCreate may move toDate to today, but the last
     * interest span ends at endDate.
     */
    String endDate;
    /**
     * Copies of the requested period for the CSV header, needed because calculateInterest keeps
     * advancing fromDate.
     */
    String periodFrom, periodTo;
    ListView resultList;
    long pendingAccountId = 0;
    long pendingLedgerId = 0;

    String toDate;

    String fromDate;
    String originalToDate;
    int companyId;
    int yearId;
    int primaryId;
    String fromFullDate;
    String fullToDate;
    String ledgerName;
    String companyName;
    MAccountsDbHelper databaseHelper;
    SQLiteDatabase database;

    Cursor dayCursor;

    /**
     * Account code from the tr_glcode extra; it is used with ledgerId, which onCreate sets to 0,
     * in both the transaction query and the opening-balance query.
     */
    long glCode;
    long ledgerId;
    M_Ledger ledgerTable;

    /**
     * Annual percentage from the PERCENTAGE extra, so 12 means 12% per annum.
     */
    Double rate;
    /**
     * Divisor that turns a day count into a fraction of a year; taken from the DAYS extra, default
     * 365.
     */
    int daysInYear;
    Double noOfDays;
    DecimalFormat amountFormat;
    LinearLayout resultLayout;
    LinearLayout transactionLayout;
    LinearLayout footerLayout;
    LinearLayout summaryLayout;

    TextView totalView;
    ImageView refreshButton;
    ImageView closeButton;
    ImageView emailButton;
    ImageView exportButton;
    /**
     * Rows the calculation walks in order. calculateInterest puts an opening-balance row at the
     * front and a closing row at the end, each only once.
     */
    ArrayList<Transaction> transactions;
    Cursor ledgerCursor;
    int opBalanceId;
    Double openingDebit = 0.00;
    Double openingCredit = 0.00;
    /**
     * Signed balance carried from span to span. Debits add and credits subtract, so a credit
     * balance yields negative interest.
     */
    Double runningBalance = 0.00;
    Double interest = 0.00;
    String placeholderText;
    /**
     * Row views that receive the cursor columns named in from, for the SimpleCursorAdapter built
     * in onCreate.
     */
    int[] columns = new int[]{R.id.rl_tr_glcode, R.id.rl_led_name};
    String[] from = new String[]{"led_name", "group_name"};
    Double totalInterest = 0.0;
    ArrayAdapter selectionAdapter;
    protected SimpleCursorAdapter ledgerAdapter;
    M_Ledger ledgerHelper;
    Cursor accountCursor;
    String zipName;
    String emailBody, emailSubject;
    NoticeDialogFragment exportDialog;
    boolean exportResult;
    /**
     * One entry per span with nonzero interest; the result list and exportCsv both read it.
     */
    ArrayList<Transaction> interestRows;
    /**
     * End date of the span last passed to computeDays; calculateInterest uses it as the start of
     * the next span.
     */
    String lastDate = "";
    /**
     * True while the opening balance is already in runningBalance, so the loop does not add the
     * first selected row's amount a second time.
     */
    Boolean hasInterest;
    String csvFileName;
    String[] columnKeys = {"tr_doctype",
            "tr_docdate",
            "tr_debit",
            "tr_credit",
            "tr_narration"};
    /**
     * Set by the email and export clicks; shareExport opens the file dialog only when it is false.
     */
    boolean emailRequested;
    int[] columnLabels = {R.id.rl_tr_doctype, R.id.rl_tr_docdate,
            R.id.rl_debit, R.id.rl_credit,
            R.id.rl_tr_narration};
    int screenWidth = 0;
    int screenHeight = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interest_calculation);

        context = this;
        activity = this;
        ledgerHelper = new M_Ledger(this);
        databaseHelper = MAccountsDbHelper.getInstance(this);
        // This writable database serves the SQLite date queries in computeDays and addInterestRow.
        database = databaseHelper.getWritableDatabase();
        context = this;
        checkBox = new CheckBox(context);

        // Company, year and period come from the application first; the FROM_DATE and TO_DATE
        // extras below then replace fromDate and toDate.
        app = (M_Accounts) context.getApplicationContext();
        Bundle appBundle = app.toBundle();
        companyId = appBundle.getInt("COMPANY");
        yearId = appBundle.getInt("YEAR");
        primaryId = appBundle.getInt("PRIMARY");
        fromDate = appBundle.getString("FROM_DATE");
        toDate = appBundle.getString("TO_DATE");
        companyName = appBundle.getString("NAME");
        // Two decimals with negatives in parentheses, so -1500 shows as (1,500.00) in an English
        // locale.
        amountFormat = (DecimalFormat) DecimalFormat.getInstance();
        amountFormat.setMinimumFractionDigits(2);
        amountFormat.setMaximumFractionDigits(2);
        amountFormat.setNegativePrefix("(");
        amountFormat.setNegativeSuffix(")");
        setTitle("Interest Calculation");

        ledgerInput = (AutoCompleteTextView) findViewById(R.id.auto_acct);
        dateInput = (EditText) findViewById(R.id.date_text);
        switchView = (Switch) findViewById(R.id.switchButton);
        narrationInput = (EditText) findViewById(R.id.field_narration);
        totalView = (TextView) findViewById(R.id.field_TotalInterest);

        glCode = getIntent().getLongExtra("tr_glcode", 0);
        selectionType = getIntent().getStringExtra("SELECTION_TYPE");
        ledgerName = getIntent().getStringExtra("led_name");
        ledgerId = 0;
        fromDate = getIntent().getStringExtra("FROM_DATE");
        toDate = getIntent().getStringExtra("TO_DATE");
        dateFormat = new SimpleDateFormat("dd/mm/yyyy");
        // originalToDate, periodTo and endDate are captured here, before toDate may be replaced by
        // today's date below.
        originalToDate = toDate;
        periodFrom = fromDate;
        periodTo = toDate;
        daysInYear = getIntent().getIntExtra("DAYS", 365);
        endDate = toDate;
        rate = getIntent().getDoubleExtra("PERCENTAGE", 0.00);
        resultLayout = (LinearLayout) findViewById(R.id.RESULT_LAYOUT);
        resultLayout.setVisibility(View.GONE);
        transactionLayout = (LinearLayout) findViewById(R.id.TXNLAYOUT);
        summaryLayout = (LinearLayout) findViewById(R.id.SUMMARYLAYOUT);
        footerLayout = (LinearLayout) findViewById(R.id.FOOTERLAYOUT);

        // Type "M" opens on the tick list of transactions; every other type opens on the summary.
        if (selectionType.equalsIgnoreCase("M")) {
            transactionLayout.setVisibility(View.VISIBLE);
            summaryLayout.setVisibility(View.GONE);
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            transactionLayout.setVisibility(View.GONE);
            summaryLayout.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.GONE);
        }

        refreshButton = (ImageView) findViewById(R.id.field_refresh);
        closeButton = (ImageView) findViewById(R.id.field_close);
        exportButton = (ImageView) findViewById(R.id.field_export);
        emailButton = (ImageView) findViewById(R.id.field_email);

        String todayDate = AppUtils.getTodayDate();
        int dateResult = AppUtils.checkDateRange(todayDate);

        // When AppUtils.checkDateRange returns 1 or more for today, toDate becomes today, while
        // endDate and periodTo still hold the requested end.
        if (dateResult >= 1) {
            toDate = todayDate;
        }

        ActivitySwipeDetector ledgerSwipe = new ActivitySwipeDetector(activity, dateInput);

        dateInput.setOnTouchListener(ledgerSwipe);
        dateInput.setOnClickListener(new IntDateClickListener(this));

        refreshButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        exportButton.setOnClickListener(this);
        emailButton.setOnClickListener(this);

        resultList = (ListView) findViewById(R.id.RESULTLIST);
        // Until loadTransactions replaces it, ledgerCursor holds the ledger list shown through
        // this adapter.
        ledgerCursor = ledgerHelper.getLedgerList();
        ledgerAdapter = new SimpleCursorAdapter(this, R.layout.row_ledger, ledgerCursor, from, columns);
        resultList.setAdapter(ledgerAdapter);
        ledgerTable = new M_Ledger(this);
        txnDetails = new Txn_Details(context);
        ledgerHelper = new M_Ledger(this);
        LedgerNameCursorAdapter dbAccountsAdapter = new LedgerNameCursorAdapter(this, accountCursor);
        ledgerInput.setThreshold(1);
        ledgerInput.setAdapter(dbAccountsAdapter);
        ledgerInput.setDropDownAnchor(R.id.field_export);
        ledgerInput.setDropDownBackgroundDrawable(context.getResources().getDrawable(R.drawable.autocomplete_drop_down));
        Bundle videoSize = AppUtils.getScreenSize(this);
        screenWidth = videoSize.getInt("WIDTH");
        screenHeight = videoSize.getInt("HEIGHT");
        ledgerInput.setDropDownWidth(screenWidth / 2);
        ledgerInput.setAdapter(dbAccountsAdapter);
        ledgerInput.setOnItemClickListener(new IntAccountItemClickListener(this, dbAccountsAdapter));
        // Type "M" offers only refresh until a calculation has run; other types compute on load,
        // so email and export are shown at once.
        if (selectionType.equals("M")) {
            setTitle("Select Transactions");
            emailButton.setVisibility(View.GONE);
            exportButton.setVisibility(View.GONE);
            refreshButton.setVisibility(View.VISIBLE);
        } else {
            emailButton.setVisibility(View.VISIBLE);
            exportButton.setVisibility(View.VISIBLE);
            refreshButton.setVisibility(View.GONE);
        }
        // Further loading is left to IntCalculationTask.
        loadLedgerAccounts();
    }

    /**
     * Rebuilds transactions from the ledger's entries: one Transaction per cursor row in query
     * order, each marked selected. Each row's FROM_DATE is the previous row's document date, with
     * fromDate for the first, and its TO_DATE is its own date, so consecutive rows describe
     * back-to-back spans. It must run before loadOpeningBalance, which checks ledgerCursor's row
     * count, and before calculateInterest, which walks the list.
     */
    public void loadTransactions() {
        String prevDate = fromDate;
        // "M" and "A" take every entry for the account; other types pass selectionType on so the
        // query can filter.
        if (selectionType.equals("M") || selectionType.equals("A")) {
            ledgerCursor = txnDetails.getLedgerTxnsWithSlCode(glCode, ledgerId, fromDate, toDate, endDate);
        } else {
            ledgerCursor = txnDetails.getFilteredLedgerTxns(glCode, ledgerId, fromDate, toDate, endDate, selectionType);
        }

        transactions = new ArrayList<>();
        transactions.clear();
        ledgerCursor.moveToFirst();
        Bundle rowBundle = new Bundle();
        while (!ledgerCursor.isAfterLast()) {
            String DOCDATE = ledgerCursor.getString(ledgerCursor.getColumnIndex("tr_docdate"));
            Double TRDEBIT = ledgerCursor.getDouble(ledgerCursor.getColumnIndex("tr_debit"));
            Double TRCREDIT = ledgerCursor.getDouble(ledgerCursor.getColumnIndex("tr_credit"));

            // INTEREST, DAYS and balance copy whatever the fields hold from any earlier run; the
            // second balance put replaces the first with 0.00.
            rowBundle.putString("tr_docdate", DOCDATE);
            rowBundle.putString("FROM_DATE", prevDate);
            rowBundle.putString("TO_DATE", DOCDATE);
            rowBundle.putLong("tr_glcode", glCode);
            rowBundle.putDouble("tr_credit", TRCREDIT);
            rowBundle.putDouble("tr_debit", TRDEBIT);
            rowBundle.putDouble("INTEREST", interest);
            rowBundle.putString("balance", balanceText);
            rowBundle.putString("DAYS", "" + days);
            rowBundle.putString("VOUTYPE", "INT");
            rowBundle.putString("balance", "0.00");
            rowBundle.putBoolean("IS_SELECTED", true);

            Transaction transaction = new Transaction(rowBundle);
            transactions.add(transaction);
            // One Bundle serves every row and is cleared after each Transaction is built from it.
            rowBundle.clear();
            ledgerCursor.moveToNext();
            prevDate = DOCDATE;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.field_close:
                this.finish();
                break;
            // Used in type "M" after ticking rows: runs the calculation on the selected rows, then
            // swaps the refresh button for email and export.
            case R.id.field_refresh:
                calculateInterest();
                refreshButton.setVisibility(View.GONE);
                emailButton.setVisibility(View.VISIBLE);
                exportButton.setVisibility(View.VISIBLE);
                footerLayout.setVisibility(View.GONE);
                setTitle("Interest Calculation");
                break;
            case R.id.field_email:
                // Passing 0 asks InterestPdfTask for a PDF; emailRequested = true stops
                // shareExport from opening the file dialog afterwards.
                emailRequested = true;
                showProgressDialog();
                new InterestPdfTask(this).execute(0);
                break;
            case R.id.field_export:
                emailRequested = false;
                openExportDialog();
                break;
            // These cases dismiss exportDialog, which only openExportDialog assigns, so they
            // expect that dialog to be open; the task argument 0 or 1 selects PDF or CSV.
            case R.id.cb_pdf:
                emailRequested = false;
                showProgressDialog();
                new InterestPdfTask(this).execute(0);
                exportDialog.dismiss();
                break;
            case R.id.cb_csv:
                emailRequested = false;
                showProgressDialog();
                new InterestPdfTask(this).execute(1);
                exportDialog.dismiss();
                break;
        }

    }

    /**
     * Opens FileServicesDialog for the exported file when the export succeeded and the action was
     * export rather than email. If exportResult is false it only shows a toast, and if
     * exportResult and emailRequested are both true it does nothing. buttonId 0 marks the document
     * as PDF and any other value as CSV, matching the 0 and 1 that onClick passes to
     * InterestPdfTask.
     */
    public void shareExport(int buttonId) {
        if (exportResult && !emailRequested) {
            Intent emailIntent = new Intent(this, FileServicesDialog.class);
            emailBody = "Hello Sir / Madam,\n\nPFA the Trial Balance of " + companyName + " exported from " + SendEmail.appFooter;
            emailSubject = "mAccounts: Trial Balance of " + companyName;
            zipName = "Trial Balance_" + companyName;
            Bundle emailData = new Bundle();
            emailData.putString("FILENAME", csvFileName);
            emailData.putString("SUBJECT", emailSubject);
            emailData.putString("BODY", emailBody);
            emailData.putString("ZIPNAME", zipName);
            emailData.putString("COMPANYNAME", companyName);
            emailData.putString("TO_CA", "");
            if (buttonId == 0) {
                emailData.putString("DOC_TYPE", "PDF");
            } else {
                emailData.putString("DOC_TYPE", "CSV");
            }
            Log.v(logTag, "Export Result: " + exportResult);
            emailIntent.putExtras(emailData);
            startActivity(emailIntent);
        } else if (!exportResult) {
            Toast.makeText(getApplicationContext(), "Please ensure SD card is not connected to USB!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Public entry point that reloads the opening balance; for types other than "M" this also
     * reruns the calculation when there are entries.
     */
    public void refreshOpeningBalance() {
        loadOpeningBalance();
    }

    // Stores the days between two dd/MM/yyyy dates as a fraction of the year basis in noOfDays
    public void computeDays(String trDate, String tr2Date) {
        // calculateInterest reads lastDate back as the start of the next span.
        lastDate = tr2Date;
        toDateIso = toDate.substring(6, 10) + "-" + toDate.substring(3, 5) + "-" + toDate.substring(0, 2);
        // Both arguments must be dd/MM/yyyy with two-digit day and month, because the ISO form is
        // cut out at fixed positions.
        String fromDateIso = trDate.substring(6, 10) + "-" + trDate.substring(3, 5) + "-" + trDate.substring(0, 2);
        String lastDateIso = tr2Date.substring(6, 10) + "-" + tr2Date.substring(3, 5) + "-" + tr2Date.substring(0, 2);
        dayQuery = " SELECT julianday (?) - julianday(?) as no_of_days";
        // julianday of the start minus the end is negative when the end is later: a 30-day span
        // gives -30, and the sign is dropped below.
        dayCursor = database.rawQuery(dayQuery, new String[]{fromDateIso, lastDateIso});
        if (dayCursor.moveToFirst()) {
            noOfDays = dayCursor.getDouble(dayCursor.getColumnIndex("no_of_days"));
            days = dayCursor.getInt(dayCursor.getColumnIndex("no_of_days"));
        }
        // The final span counts one extra day: -30 becomes -31, giving 31/daysInYear, so the
        // closing date itself earns interest.
        if (isLastRow) {
            noOfDays -= 1;
        }
        if (isLastRow) days = days - 1;

        String NONTHING;
        if (isLastRow) {
            NONTHING = toDateIso;
        }
        // On a 365-day basis a 30-day span gives about 0.0822.
        noOfDays = Math.abs(noOfDays);
        noOfDays = noOfDays / daysInYear;

    }

    /**
     * calculateInterest sets this on reaching the last list entry; computeDays and addInterestRow
     * read it so the last span includes its closing date.
     */
    boolean isLastRow = false;
    /**
     * Keeps repeated calculateInterest runs, such as one from the refresh button, from adding the
     * opening and closing rows to transactions again.
     */
    Boolean endRowAdded = false;

    /**
     * Splits the period at each selected transaction and charges interest on the balance held over
     * each span. Totals and flags are reset on each call, but fromDate is a field that the loop
     * advances to each span end, so after a run it holds the last end date. It needs transactions
     * from loadTransactions and the opening amounts from loadOpeningBalance.
     */
    public void calculateInterest() {
        isLastRow = false;
        hasInterest = false;
        runningBalance = 0.00;
        totalInterest = 0.00;
        noteText = "";
        Boolean calculateInt = false;
        Bundle rowBundle = new Bundle();
        // Opening balance row
        if (!endRowAdded) {
            // The opening row is built only when there is an opening amount; its TO_DATE is the
            // first transaction's date, or empty when there are none.
            if (openingDebit > 0.00 || openingCredit > 0.00) {
                String NEXT_DATE;
                NEXT_DATE = (transactions.size() > 0) ? transactions.get(0).getDocDate() : "";
                rowBundle.putString("tr_docdate", fromDate);
                rowBundle.putString("FROM_DATE", fromDate);
                rowBundle.putString("TO_DATE", NEXT_DATE);
                rowBundle.putDouble("tr_debit", openingDebit);
                rowBundle.putDouble("tr_credit", openingCredit);
                rowBundle.putBoolean("IS_SELECTED", true);
                Transaction investor = new Transaction(rowBundle);
                // Type "D" takes the row only for a debit opening and "C" only for a credit one;
                // "M" and "A" always take it.
                if (selectionType.equals("D") && openingDebit > 0.00) transactions.add(0, investor);
                if (selectionType.equals("C") && openingCredit > 0.00) transactions.add(0, investor);
                if (selectionType.equals("M")) {
                    transactions.add(0, investor);

                }
                if (selectionType.equals("A")) {
                    transactions.add(0, investor);
                }

                // Debits are stored positive and credits negative; when both opening sides are
                // set, the credit assignment runs last and wins.
                if (openingDebit > 0.00 && (selectionType.equals("D") || selectionType.equals("A"))) {
                    runningBalance = openingDebit;
                    hasInterest = true;
                }
                if (openingCredit != 0.00 && (selectionType.equals("C") || selectionType.equals("A"))) {
                    runningBalance = openingCredit * -1;
                    hasInterest = true;
                }
                if (selectionType.equals("M")) {
                    if (openingDebit > 0) {
                        runningBalance = openingDebit;
                        hasInterest = true;
                    }
                    if (openingCredit != 0.00) {
                        runningBalance = openingCredit * -1;
                        hasInterest = true;
                    }
                }
            }
        }
        if (!endRowAdded) {
            rowBundle.clear();
            // The closing row is dated toDate, but the loop times it to endDate; its amount
            // reaches runningBalance only after its own interest is computed, so it does not
            // change the result.
            rowBundle.putString("tr_docdate", toDate);
            rowBundle.putString("FROM_DATE", fromDate);
            rowBundle.putString("TO_DATE", toDate);
            if (openingDebit != 0.00) rowBundle.putDouble("tr_debit", openingDebit);
            else rowBundle.putDouble("tr_debit", 0.00);
            if (openingCredit != 0.00) rowBundle.putDouble("tr_credit", openingCredit);
            else rowBundle.putDouble("tr_credit", 0.00);
            rowBundle.putBoolean("IS_SELECTED", true);

            Transaction investor = new Transaction(rowBundle);
            transactions.add(investor); //Last Date
            endRowAdded = true;
        }
        interestRows = new ArrayList<>();
        rowBundle.clear();

        // Unticked rows are skipped entirely: their amount never enters runningBalance and their
        // date does not split the period.
        for (int i = 0; i < transactions.size(); i++) {
            String DOCDATE;

            Boolean isSelected = transactions.get(i).isSelected();
            if (isSelected) {
                DOCDATE = transactions.get(i).getDocDate();
                Double dDebit = transactions.get(i).getDebit();
                Double dCredit = transactions.get(i).getCredit();
                rowBundle.putString("tr_docdate", DOCDATE);
                rowBundle.putDouble("tr_debit", dDebit);
                rowBundle.putDouble("tr_credit", dCredit);
                String USINGDATE = DOCDATE, USINGFROM = fromDate;
                // The last entry runs to endDate instead of its own date and turns on the extra
                // closing day.
                if (i == transactions.size() - 1) {
                    USINGDATE = endDate;
                    isLastRow = true;
                }

                computeDays(USINGFROM, USINGDATE);
                // Example: a balance of 10,000 at rate 12 over 30 days on a 365-day basis gives
                // 10000 * 30/365 * 0.12, about 98.63.
                interest = runningBalance * noOfDays * (rate / 100);
                // The interest goes through AppUtils.formatAmount and is parsed back, so the total
                // adds up the formatted values, not the raw products.
                formattedInterest = AppUtils.formatAmount(String.valueOf(interest), "Rs", false);
                interest = Double.valueOf(formattedInterest);
                totalInterest += interest;
                addInterestRow(fromDate, USINGDATE);

                // The next span starts where this one ended.
                fromDate = lastDate;

                // This span's interest used the balance before this row; the row's amount is added
                // afterwards, except that the first selected row is skipped while hasInterest
                // shows the opening amount is already in runningBalance.
                if (!hasInterest) {
                    if (dDebit > 0) runningBalance = runningBalance + dDebit;
                    else runningBalance = (dCredit * -1) + runningBalance;
                } else hasInterest = false;
            }
        }
        // Only rows with interest are listed, and the total is shown with the same two-decimal
        // format.
        TxnListAdapter adapter = new TxnListAdapter(this, context, R.layout.row_txn_interest, interestRows);
        resultLayout.setVisibility(View.VISIBLE);
        resultList.setAdapter(adapter);
        resultList.setVisibility(View.VISIBLE);
        totalView.setText(amountFormat.format(totalInterest));
        transactionLayout.setVisibility(View.GONE);
        summaryLayout.setVisibility(View.VISIBLE);
        footerLayout.setVisibility(View.GONE);
    }

    /**
     * Records one span as a display row, built from the current runningBalance, days and interest
     * fields that calculateInterest and computeDays have just set. trDate is the span start and
     * tr2Date its end before the one-day step back.
     */
    public void addInterestRow(String trDate, String tr2Date) {
        balanceText = amountFormat.format(runningBalance);
        fromFullDate = trDate;
        String toFullDate = tr2Date;
        summaryText = "Amount : " + balanceText + " Days - " + Math.abs(days);
        // The running note collects only spans that last at least one day.
        if (Math.abs(days) > 0) {
            noteText = noteText + " // " + summaryText;
        }
        String forwardDate = toFullDate.substring(6, 10) + "-" + toFullDate.substring(3, 5) + "-" + toFullDate.substring(0, 2);
        // The last row ends on its own date, every other row ends the day before
        String sqlDate = (isLastRow) ? "SELECT date(?,'-0 day') as todate " : "SELECT date(?,'-1 day') as todate ";
        // SQLite does the date step, so month and year boundaries roll over: the first of a month
        // minus one day becomes the last day of the previous month.
        Cursor dateCursor = database.rawQuery(sqlDate, new String[]{forwardDate});
        if (dateCursor.moveToFirst()) {
            String mySQlDate = dateCursor.getString(0);
            // fullToDate keeps dd/MM/yyyy for TOFULLDATE, while forwardDate is cut to dd/MM for
            // the shorter TO_DATE column.
            fullToDate = mySQlDate.substring(8, 10) + "/" + mySQlDate.substring(5, 7) + "/" + mySQlDate.substring(0, 4);
            forwardDate = mySQlDate.substring(8, 10) + "/" + mySQlDate.substring(5, 7);
        }
        Bundle rowBundle = new Bundle();
        rowBundle.putString("led_name", ledgerInput.getText().toString());
        rowBundle.putLong("tr_glcode", glCode);
        rowBundle.putDouble("tr_debit", debitAmount);
        rowBundle.putDouble("tr_credit", creditAmount);
        rowBundle.putString("tr_narration", summaryText);
        rowBundle.putString("VOUTYPE", "INT");
        rowBundle.putString("balance", "0.00");
        rowBundle.putString("FROM_DATE", fromFullDate);
        rowBundle.putString("TO_DATE", forwardDate);
        rowBundle.putString("DAYS", "" + Math.abs(days));
        // This second balance put replaces the 0.00 above.
        rowBundle.putString("balance", "" + balanceText);
        rowBundle.putDouble("INTEREST", interest);
        rowBundle.putString("FROMFULLDATE", fromFullDate);
        rowBundle.putString("TOFULLDATE", fullToDate);
        // Spans with zero interest, such as those with a zero balance or zero days, get no row, so
        // the list and the CSV skip them.
        if (interest > 0.00 || interest < 0.00) {
            Transaction investor = new Transaction(rowBundle);
            interestRows.add(investor);
        }
    }

    /**
     * Writes interestRows as a CSV named after the ledger in the mAccounts folder of external
     * storage, and returns whether it finished. Header lines hold company, ledger, period, rate
     * and basis; each interest row gives from, to, days, balance and interest, and the total is
     * recomputed from those rows. Any exception is logged, the writer is closed and false is
     * returned.
     */
    public boolean exportCsv() {
        File exportDir;
        csvFileName = "Interest Calculation (" + ledgerName + ")" + ".csv";
        File csvFile;
        FileWriter writer = null;
        exportDir = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
        if (!exportDir.exists()) exportDir.mkdirs();
        try {
            csvFile = new File(exportDir, csvFileName);
            csvFile.createNewFile();
            writer = new FileWriter(csvFile);
            CSVWriter csvWriter = new CSVWriter(writer);
            // Header lines leave the first cell blank and put their text in the second.
            String[] TAB = new String[]{"", companyName};
            csvWriter.writeNext(TAB);
            TAB[1] = "Interest Calculation for  " + ledgerName;
            csvWriter.writeNext(TAB);
            TAB[1] = "Period: " + periodFrom + " To " + periodTo;
            csvWriter.writeNext(TAB);
            TAB[1] = "----------------------------------------------";
            csvWriter.writeNext(TAB);
            String[] RATE_TAB = new String[]{"Interest Rate:", amountFormat.format(rate) + "% per annum", "", "Basis:", daysInYear + " days in a year"};
            csvWriter.writeNext(RATE_TAB);
            // The rate row's array is reused for the column headings once the rate row has been
            // written.
            RATE_TAB[0] = "From";
            RATE_TAB[1] = "To";
            RATE_TAB[2] = "Days";
            RATE_TAB[3] = "Balance";
            RATE_TAB[4] = "Interest";
            csvWriter.writeNext(RATE_TAB);
            String DAYS_TAB[] = new String[5];
            String BALANCE_TAB = "";
            double dbl_total = 0;
            double dbl_interest = 0;
            for (int a1 = 0; a1 < interestRows.size(); a1++) {
                DAYS_TAB[0] = interestRows.get(a1).getFromDate();
                DAYS_TAB[1] = interestRows.get(a1).getToDate();
                DAYS_TAB[2] = interestRows.get(a1).getDays();
                BALANCE_TAB = interestRows.get(a1).getBalance();
                // An interest value that does not parse counts as 0 in both its row and the total.
                try {
                    dbl_interest = Double.valueOf(interestRows.get(a1).getInterest());
                } catch (Exception e) {
                    dbl_interest = 0;
                }
                DAYS_TAB[3] = BALANCE_TAB;
                DAYS_TAB[4] = amountFormat.format(dbl_interest);
                csvWriter.writeNext(DAYS_TAB);
                dbl_total += dbl_interest;
            }
            // The total sits between two dashed rules in the last column, followed by a blank line
            // and a note on the day basis.
            BALANCE_TAB = "------------------------";
            DAYS_TAB[0] = "";
            DAYS_TAB[1] = "";
            DAYS_TAB[2] = "";
            DAYS_TAB[3] = "";
            DAYS_TAB[4] = BALANCE_TAB;
            csvWriter.writeNext(DAYS_TAB);
            DAYS_TAB[0] = "";
            DAYS_TAB[1] = "";
            DAYS_TAB[2] = "";
            DAYS_TAB[3] = "Total ";
            DAYS_TAB[4] = amountFormat.format(dbl_total);
            csvWriter.writeNext(DAYS_TAB);
            DAYS_TAB[0] = "";
            DAYS_TAB[1] = "";
            DAYS_TAB[2] = "";
            DAYS_TAB[3] = "";
            DAYS_TAB[4] = BALANCE_TAB;
            csvWriter.writeNext(DAYS_TAB);
            DAYS_TAB[0] = "";
            DAYS_TAB[1] = "";
            DAYS_TAB[2] = "";
            DAYS_TAB[3] = "";
            DAYS_TAB[4] = "";
            csvWriter.writeNext(DAYS_TAB);
            DAYS_TAB[0] = "* " + daysInYear + " Days used for calculation ";
            DAYS_TAB[1] = "";
            DAYS_TAB[2] = "";
            DAYS_TAB[3] = "";
            DAYS_TAB[4] = "";
            csvWriter.writeNext(DAYS_TAB);
            csvWriter.close();
            return true;
        } catch (Exception sqlEx) {
            Log.e("MainActivity", sqlEx.getMessage(), sqlEx);
            Log.v(logTag, "Some error" + sqlEx.toString());
            FileUtils.closeQuietly(writer);
            return false;
        }
    }

    /**
     * Only this method assigns exportDialog, which the cb_pdf and cb_csv cases of onClick dismiss.
     */
    public void openExportDialog() {
        exportDialog = new NoticeDialogFragment(context);
        exportDialog.show(getFragmentManager(), "csvpdfexport");
    }

    /**
     * Neither the back key nor a touch outside cancels this dialog, so it stays until code holding
     * progressDialog dismisses it.
     */
    public void showProgressDialog() {
        progressDialog = new Dialog(this, R.style.new_circle);
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        progressTitle = (TalmeroTextView) progressDialog.findViewById(R.id.progress_title);
        progressMessage = (TalmeroTextView) progressDialog.findViewById(R.id.progress_message);
        progressBar = (ProgressBar) progressDialog.findViewById(R.id.progress_progress);

        progressTitle.setText("File Progress");
        progressMessage.setText("Processing File...");
        progressDialog.show();
    }

    /**
     * Points the list at the selection adapter, then reads the amounts
     * M_OPBalance.getClosingBalance returns for fromDate into openingDebit and openingCredit and
     * shows them. Type "M" stops there so the user can tick rows; other types go straight to
     * calculateInterest when ledgerCursor has rows. ledgerCursor must already hold the query from
     * loadTransactions, since its count decides whether there is anything to calculate.
     */
    public void loadOpeningBalance() {
        if (selectionType.equals("M")) {
            // One row per loaded transaction, in the order onItemClick indexes them; unticked rows are dimmed.
            selectionAdapter = new ArrayAdapter<Transaction>(this, R.layout.row_ledger, R.id.rl_led_name, transactions) {
                @Override
                public View getView(int position, View convertView, android.view.ViewGroup parent) {
                    View row = super.getView(position, convertView, parent);
                    Transaction txn = getItem(position);
                    ((TextView) row.findViewById(R.id.rl_led_name)).setText(ledgerInput.getText());
                    ((TextView) row.findViewById(R.id.rl_tr_docdate)).setText(txn.getDocDate());
                    ((TextView) row.findViewById(R.id.rl_debit)).setText(amountFormat.format(txn.getDebit()));
                    ((TextView) row.findViewById(R.id.rl_credit)).setText(amountFormat.format(txn.getCredit()));
                    row.setAlpha(txn.isSelected() ? 1f : 0.4f);
                    return row;
                }
            };
        }
        // For types other than "M", selectionAdapter keeps whatever it held before, null at first,
        // and calculateInterest later replaces the adapter.
        resultList.setAdapter(selectionAdapter);
        resultList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        resultList.setOnItemClickListener(this);
        resultList.invalidateViews();
        opBalance = new M_OPBalance(context);
        Bundle opListBundle = opBalance.getClosingBalance(glCode, ledgerId, fromDate);
        TextView OPDEBIT_TEXT = (TextView) findViewById(R.id.op_debit);
        TextView OPCREDIT_TEXT = (TextView) findViewById(R.id.op_credit);
        TextView BALANCE_TEXT = (TextView) findViewById(R.id.bal_debit);
        openingDebit = opListBundle.getDouble("op_debit");
        openingCredit = opListBundle.getDouble("op_credit");
        opBalanceId = opListBundle.getInt("_id");
        // True when either side is above zero; otherwise the opening fields keep their layout
        // text.
        if (!(openingDebit <= 0) || !(openingCredit <= 0)) {
            String debitOPText = amountFormat.format(openingDebit);
            String creditOPText = amountFormat.format(openingCredit);
            OPDEBIT_TEXT.setText(debitOPText);
            OPCREDIT_TEXT.setText(creditOPText);
        }
        // An empty account sends focus back to the ledger box instead of calculating.
        if (ledgerCursor.getCount() <= 0) {
            ToastUtil.showToast(this, "No records found for Selected A/c.", Toast.LENGTH_SHORT);
            ledgerInput.requestFocus();
        } else if (!selectionType.equals("M")) {
            calculateInterest();
        }
    }

    public void loadLedgerAccounts() {
        IntCalculationTask refreshTask = new IntCalculationTask(this);
        refreshTask.execute();
    }


    /**
     * In type "M" a tap flips the tapped row's IS_SELECTED flag by building a new Transaction from
     * its bundle and putting it back at the same position. Positions match because
     * selectionAdapter wraps the transactions list itself, and notifyDataSetChanged redraws the
     * row at full or dimmed opacity. Other types ignore taps.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View clickedView, int position,
                            long id) {
        if (selectionType.equals("M")) {
            Bundle rowBundle = transactions.get(position).getBundle();
            if (transactions.get(position).isSelected()) {
                rowBundle.putBoolean("IS_SELECTED", false);
                Transaction transaction = new Transaction(rowBundle);
                transactions.set(position, transaction);
            } else {
                rowBundle.putBoolean("IS_SELECTED", true);
                Transaction transaction = new Transaction(rowBundle);
                transactions.set(position, transaction);
            }
            selectionAdapter.notifyDataSetChanged();
        }
    }
}
