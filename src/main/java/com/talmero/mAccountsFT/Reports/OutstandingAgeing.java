/*
 * Shows a ledger's outstanding balance split into ageing periods and sends the user's choice of
 * period back to the calling screen as an activity result. onCreate reads the ledger, dates and
 * statement type from the launching intent and company settings from the application bundle. It
 * then binds the shared rows list to an OutstandingAmountAdapter, and the first onResume starts a
 * background load task. loadOutstanding fills rows with one Bundle per period and sets total, and
 * refreshList redraws the list and the total label. Row clicks, the all-periods layout, back and
 * the subtype controls each end the activity with a result Intent, while print and export run an
 * export task behind a progress dialog.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.FileServicesDialog;
import com.talmero.mAccountsFT.Services.NoticeDialogFragment;
import com.talmero.mAccountsFT.Services.NoticeDialogHost;
import com.talmero.mAccountsFT.Services.SendEmail;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Bills;
import com.talmero.mAccountsFT.Txn.TxnDE;
import com.talmero.mAccountsFT.adapter.OutstandingAmountAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both click interfaces so that one onClick switch and onItemClick serve every control
 * on the screen.
 */
public class OutstandingAgeing extends TalmeroActivity implements View.OnClickListener, AdapterView.OnItemClickListener, NoticeDialogHost {

    M_Bills bills;

    ListView listView;
    TextView totalAmount;
    TextView totalSide;
    LinearLayout allPeriodsLayout;

    Cursor cursor;
    Bundle periodBundle;

    /**
     * Scratch value for the period being read in loadOutstanding; each period overwrites it.
     */
    double amount = 0.00;
    /**
     * Net balance with its stored sign: negative is shown as Dr., zero or positive as Cr. It keeps
     * its last value if a load finds no cursor row.
     */
    double total = 0.00;

    /**
     * Period rows, each a Bundle with days_period, os_drcr and, when nonzero, os_amount. The
     * adapter receives this same list object, so the list only shows a change when it is cleared
     * and refilled in place.
     */
    ArrayList rows;
    ArrayAdapter adapter;

    int companyId, yearId, primaryId;
    String yearFromDate = "", yearToDate = "", inventoryBased = "";

    long glCode = 0;
    String ledgerName = "";
    /**
     * Label of the chosen period, sent back as days_period. It stays "" until finishWithPeriod
     * sets it, and that is the value onBackPressed sends.
     */
    String daysPeriod = "";

    Bundle extras;

    DecimalFormat amountFormat;

    /**
     * Static, so every instance and any other class see the last values computed in onCreate.
     */
    public static float headerTextSize = 0, rowTextSize = 0;
    /**
     * Passed to TxnDE.spToPixels together with the header text size.
     */
    public static int textLimit = 80;

    TextView toggleView;

    String logTag = getClass().getSimpleName();

    ImageButton printButton, closeButton, exportButton;
    NoticeDialogFragment exportDialog;

    TableRow subtypeRow;
    LinearLayout subtypePanel, ageingPanel;
    ImageButton subtypeButton;

    String emailBody = "", fileName = "", emailSubject = "", zipName = "", companyName = "";
    Dialog progressDialog;

    TextView progressMessage, progressTitle;

    ProgressBar progressBar;

    M_Accounts app;
    Context context;
    /**
     * printMode separates print from export: sendDocument does nothing when it is true and the
     * storage flag is set. sdCardAvailable starts false here.
     */
    boolean sdCardAvailable = false, printMode = false;
    String reportTitle = "";

    /**
     * Makes onResume start the load only once per activity instance.
     */
    boolean firstLoad = true;

    /**
     * toggleFlag alternates between "Y" and "N" on each tap of toggleView; "Y" shows the drop-down
     * arrow.
     */
    String statementType = "", statementSubType = "", initialSubType = "", toggleFlag = "Y";

    /**
     * Copied from the AllLedgerOS key in the intent and sent back in every period result. When it
     * is true, the subtype controls are hidden.
     */
    boolean ageingFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setTitle("Outstanding Ageing");
        setContentView(R.layout.outstanding_ageing);
        context = this;
        bills = new M_Bills(context);
        rows = new ArrayList();

        // Both arrays read the textSize of the srno_header style. The header size goes through
        // TxnDE.spToPixels, while the row size is the raw number with "sp" stripped, e.g. "14sp"
        // becomes 14.0f. Parsing throws NumberFormatException if the style's value carries a
        // different unit.
        int[] attrs = new int[]{android.R.attr.textSize};
        TypedArray ta = obtainStyledAttributes(R.style.srno_header, attrs);
        TypedArray tb = obtainStyledAttributes(R.style.srno_header, attrs);
        headerTextSize = TxnDE.spToPixels(ta.getString(0), textLimit);
        rowTextSize = Float.parseFloat(tb.getString(0).replace("sp", ""));
        ta.recycle();
        tb.recycle();

        // Grouped number with at least two decimals, e.g. 2200 shows as 2,200.00 in an English
        // locale. A negative value would be wrapped in parentheses instead of getting a minus
        // sign.
        amountFormat = (DecimalFormat) DecimalFormat.getInstance();
        amountFormat.setMinimumFractionDigits(2);
        amountFormat.setNegativePrefix("(");
        amountFormat.setNegativeSuffix(")");

        subtypeRow = (TableRow) findViewById(R.id.subtypeRow);
        subtypeButton = (ImageButton) findViewById(R.id.subtypeButton);
        subtypePanel = (LinearLayout) findViewById(R.id.subtypePanel);
        ageingPanel = (LinearLayout) findViewById(R.id.ageingPanel);

        toggleView = (TextView) findViewById(R.id.toggleView);
        listView = (ListView) findViewById(R.id.listView);
        allPeriodsLayout = (LinearLayout) findViewById(R.id.allPeriodsLayout);
        totalAmount = (TextView) findViewById(R.id.totalAmount);
        totalSide = (TextView) findViewById(R.id.totalSide);
        closeButton = (ImageButton) findViewById(R.id.closeButton);
        printButton = (ImageButton) findViewById(R.id.printButton);
        exportButton = (ImageButton) findViewById(R.id.exportButton);

        extras = getIntent().getExtras();

        // The ledger code defaults to 0 when absent. fromDate and toDate are inherited fields and
        // keep their earlier values when there are no extras.
        if (extras != null) {
            glCode = getIntent().getLongExtra("tr_glcode", 0);
            ledgerName = getIntent().getStringExtra("led_name");
            fromDate = getIntent().getStringExtra("FROM_DATE");
            toDate = getIntent().getStringExtra("TO_DATE");

            // The statement type is only read when a sub type is present, so a caller that sends
            // just statement_type leaves both values at "".
            if (extras.containsKey("statement_sub_type")) {
                if (extras.containsKey("statement_sub_type")) {
                    statementType = getIntent().getStringExtra("statement_type");
                    statementSubType = getIntent().getStringExtra("statement_sub_type");
                }
            }
        }

        // Normalised so that the equals calls below and in onClick never see null.
        statementType = (statementType == null) ? "" : statementType;
        statementSubType = (statementSubType == null) ? "" : statementSubType;

        Bundle b = getIntent().getExtras();
        // ageingFlag stays false unless the AllLedgerOS key is present.
        if (b != null && b.containsKey(AllLedgerOS.fromAllLedgerKey)) {
            ageingFlag = getIntent().getBooleanExtra(AllLedgerOS.fromAllLedgerKey, false);
        }

        reportTitle = "Outstanding Ageing - " + ledgerName;

        setTitle(ledgerName + " - Outstanding Ageing ");

        app = (M_Accounts) context.getApplicationContext();
        // Company, year and date range come from the application-wide bundle, not the intent.
        // inventory_based falls back to "N" when missing.
        b = app.toBundle();

        companyId = b.getInt("COMPANY");
        yearId = b.getInt("YEAR");
        primaryId = b.getInt("PRI MARY");
        yearFromDate = b.getString("FROM_DATE");
        yearToDate = b.getString("TO_DATE");
        companyName = b.getString("NAME");
        inventoryBased = b.getString("inventory_based");

        inventoryBased = (inventoryBased == null) ? "N" : inventoryBased;

        // The adapter renders each Bundle in rows with the outstanding_ageing_row layout; rows
        // stays empty until the load task runs.
        adapter = new OutstandingAmountAdapter(this, R.layout.outstanding_ageing_row, rows);
        listView.setAdapter(adapter);

        // The subtype row appears only for bill statements. The sub type
        // "statement_sub_type_osbill" sets the toggle arrow and shows the ageing panel. Any other
        // value, including "", is treated as all bills and hides the panel.
        if (statementType.equals("stmt_bill")) {
            subtypeRow.setVisibility(View.VISIBLE);
            if (statementSubType.equals("statement_sub_type_osbill")) {
                updateToggleIcon(toggleFlag);
                initialSubType = "statement_sub_type_osbill";
            } else {
                initialSubType = "statement_sub_type_allbill";
            }
            toggleView.setTextSize(headerTextSize);
            updateSubType(initialSubType);
        } else {
            subtypeRow.setVisibility(View.GONE);
        }

        listView.setOnItemClickListener(this);
        subtypeButton.setOnClickListener(this);
        toggleView.setOnClickListener(this);
        allPeriodsLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        printButton.setOnClickListener(this);
        exportButton.setOnClickListener(this);

        // When the screen is opened from the all-ledger screen, the sub type cannot be switched.
        if (ageingFlag) {
            subtypeButton.setVisibility(View.GONE);
            subtypePanel.setVisibility(View.GONE);
        }
    }

    /**
     * A fresh task is built on each call because an AsyncTask instance can be executed only once.
     * The task is given this activity to work on.
     */
    public void loadData() {
        AsyncTask<String, String, String> t = new OutstandingAgeingLoadTask(OutstandingAgeing.this);
        t.execute();
    }

    /**
     * Returns the chosen period to the caller. A position indexes rows, e.g. 1 gives "31 to 60
     * Days", while -1 means every period and sends "ALL". The result always asks for the
     * outstanding-bill sub type with both flags set to "Y", unlike onBackPressed, which sends "N".
     */
    public void finishWithPeriod(int position) {
        Bundle b;

        if (position != -1) {
            b = (Bundle) rows.get(position);
            daysPeriod = b.getString("days_period");
        } else {
            daysPeriod = "ALL";
        }

        Intent ai = new Intent();
        ai.putExtra("tr_glcode", glCode);
        ai.putExtra("tr_slcode", 0);
        ai.putExtra("led_name", ledgerName);
        ai.putExtra("FROM_DATE", fromDate);
        ai.putExtra("TO_DATE", toDate);
        ai.putExtra("FROM_TXN", "Y");
        ai.putExtra("days_period", daysPeriod);
        ai.putExtra("statement_type", "stmt_bill");
        ai.putExtra("statement_sub_type", "statement_sub_type_osbill");
        ai.putExtra("set_ageing_flag", "Y");
        ai.putExtra("set_days_period_flag", "Y");

        ai.putExtra(AllLedgerOS.fromAllLedgerKey, ageingFlag);

        // The result is set before finish so that the caller receives this intent with RESULT_OK.
        setResult(RESULT_OK, ai);

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 100 also closes this screen; cancelled and other
        // results are ignored.
        switch (resultCode) {
            case RESULT_CANCELED:
                break;
            case RESULT_OK:
                switch (requestCode) {
                    case 100:
                        finish();
                        break;
                }
        }
    }

    /**
     * Any value other than "statement_sub_type_osbill" selects the inactive icon and hides the
     * ageing panel.
     */
    public void updateSubType(String subtype) {
        if (subtype.equals("statement_sub_type_osbill")) {
            subtypeButton.setBackgroundResource(R.drawable.ready);
            setAgeingVisible(true);
        } else {
            subtypeButton.setBackgroundResource(R.drawable.inactive);
            setAgeingVisible(false);
        }
    }

    public void setAgeingVisible(boolean visible) {
        if (visible) {
            ageingPanel.setVisibility(View.VISIBLE);
        } else {
            ageingPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Stops at the first row with a positive os_amount. Zero-balance rows carry no os_amount, and
     * Bundle.getDouble returns 0.0 for a missing key, so those rows count as empty. An empty list
     * gives false. Amounts are stored as absolute values, so Dr. rows count too.
     */
    public boolean hasOutstanding(ArrayList rows) {
        boolean has = false;
        for (int i = 0; i < rows.size(); i++) {
            Bundle b = (Bundle) rows.get(i);
            double os_amount = b.getDouble("os_amount");
            if (os_amount > 0) {
                has = true;
                break;
            }
        }
        return has;
    }

    public void showExportDialog() {
        // Tagged "csvpdfexport". The field is kept so the CSV and PDF cases in onClick can dismiss
        // the dialog.
        exportDialog = new NoticeDialogFragment(context);
        exportDialog.show(getFragmentManager(), "csvpdfexport");
    }

    /**
     * Builds the file-services request, where doc 0 selects PDF and any other value selects CSV.
     * It only runs when storage is available and print mode is off. Without storage it shows a
     * toast, and with storage in print mode it does nothing.
     */
    public void sendDocument(int doc) {

        if (sdCardAvailable && !printMode) {
            emailBody = "Hello Sir / Madam,<br/><br/>PFA the " + reportTitle + " Statement of " + companyName + " exported from " + SendEmail.appFooter;
            emailSubject = "mAccounts: " + reportTitle + " Statement of " + companyName;
            zipName = ledgerName + "_" + companyName;

            Bundle b = new Bundle();
            b.putString("FILENAME", fileName);
            b.putString("SUBJECT", emailSubject);
            b.putString("BODY", emailBody);
            b.putString("ZIPNAME", zipName);
            b.putString("COMPANYNAME", companyName);
            b.putString("TO_CA", "");

            if (doc == 0) {
                b.putString("DOC_TYPE", "PDF");
            } else {
                b.putString("DOC_TYPE", "CSV");
            }

            Intent ai = new Intent(OutstandingAgeing.this, FileServicesDialog.class);
            ai.putExtras(b);
            startActivity(ai);
        } else if (!sdCardAvailable) {

            Toast.makeText(getApplicationContext(),
                    "Please ensure SD card is not connected to USB!", Toast.LENGTH_SHORT).show();
        }
    }

    /* Puts the values under key0, key2, ... with empty entries at the odd indices in between. */
    public JSONObject toIndexedJson (String key, String[] s) throws JSONException {
        // Builds 2n−1 keys for n values: with key "c" and {"a","b","c"} it yields c0=a, c1="",
        // c2=b, c3="", c4=c. An empty array returns an empty object. Appending "" turns a null
        // element into the text "null".
        JSONObject jo = new JSONObject();
        int columnIndex = -1;
        for(int i = 0; i < s.length; i++) {
            columnIndex++;
            jo.put(key+columnIndex, s[i]+"");

            if (i != s.length-1) {
                columnIndex++;
                jo.put(key+columnIndex, "");
            }
        }
        return jo;
    }

    /**
     * "Y" shows the drop-down arrow, and any other value shows the drop-up arrow.
     */
    public void updateToggleIcon(String toggleFlag) {
        if (toggleFlag.equals("Y")) {
            toggleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.form_arrow_drop_down, 0, 0, 0);
        } else {
            toggleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.form_arrow_drop_up, 0, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // The superclass handler runs first for every view, before the id switch.
        super.onClick(v);

        switch(v.getId()) {

            case R.id.allPeriodsLayout:
                // Same result as a row click, but with days_period "ALL".
                finishWithPeriod(-1);
                break;

            case R.id.printButton:

                printMode = true;

                // The export task receives 0 here; the CSV case passes 0 and 1, and the PDF case
                // passes 1.
                if (hasOutstanding(rows)) {
                    showProgress();
                    AsyncTask<Integer, Integer, String> t = new OutstandingAgeingExportTask(OutstandingAgeing.this);
                    t.execute(0);
                } else {
                    ToastUtil.showToast(OutstandingAgeing.this, "No Data to Print", Toast.LENGTH_SHORT);
                }
                break;

            case R.id.exportButton:
                printMode = false;
                showExportDialog();
                break;

            case R.id.subtypeButton:
            case R.id.toggleView:

                // Both ids share this case. The subtype button flips between outstanding and all
                // bills, then returns the original extras with the new sub type and both flags set
                // to "N" as RESULT_OK.
                if (v.getId() == R.id.subtypeButton) {
                    if (statementSubType.equals("statement_sub_type_osbill")) {
                        statementSubType = "statement_sub_type_allbill";
                    } else {
                        statementSubType = "statement_sub_type_osbill";
                    }
                    Intent i = new Intent();
                    i.putExtras(extras);
                    i.putExtra("statement_sub_type", statementSubType);
                    i.putExtra("set_days_period_flag", "N");
                    i.putExtra("set_ageing_flag", "N");
                    Log.v(logTag,"pass  subtype "+statementSubType);
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    // The toggle only leaves the screen when it turns to "N". In that case
                    // days_period is removed from the extras bundle itself before it is copied,
                    // and the result is RESULT_CANCELED. Turning back to "Y" only changes the
                    // arrow.
                    if (toggleFlag.equals("Y")) {
                        toggleFlag = "N";
                    } else {
                        toggleFlag = "Y";
                    }
                    updateToggleIcon(toggleFlag);
                    if (toggleFlag.equals("N")) {
                        Intent i = new Intent();
                        if (extras.containsKey("days_period")) {
                            extras.remove("days_period");
                        }
                        i.putExtras(extras);
                        i.putExtra("statement_sub_type", statementSubType);
                        i.putExtra("set_days_period_flag", "N");
                        i.putExtra("set_ageing_flag", "N");
                        setResult(RESULT_CANCELED, i);
                        finish();
                    }
                }
                break;

            case R.id.cb_csv:

                if (hasOutstanding(rows)) {
                    showProgress();
                    AsyncTask<Integer, Integer, String> t = new OutstandingAgeingExportTask(OutstandingAgeing.this);
                    t.execute(0, 1);
                    // The dialog is dismissed only after a task has started, so with no data it
                    // stays open behind the toast.
                    exportDialog.dismiss();
                } else {
                    ToastUtil.showToast(OutstandingAgeing.this, "No Data to Print", Toast.LENGTH_SHORT);
                }
                break;

            case R.id.cb_pdf:

                if (hasOutstanding(rows)) {
                    showProgress();
                    AsyncTask<Integer, Integer, String> t = new OutstandingAgeingExportTask(OutstandingAgeing.this);
                    t.execute(1);
                    exportDialog.dismiss();
                } else {
                    ToastUtil.showToast(OutstandingAgeing.this, "No Data to Export", Toast.LENGTH_SHORT);
                }
                break;

            case R.id.closeButton:

                // Closes without calling setResult, so the caller receives the default cancelled
                // result.
                finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back does nothing when the activity was started without extras, since super is not
        // called. Otherwise it returns the ledger and daysPeriod, usually "", with both flags set
        // to "N".
        if (extras != null) {
            Intent i = new Intent();
            i.putExtra("tr_glcode", glCode);
            i.putExtra("tr_slcode", 0);
            i.putExtra("led_name", ledgerName);
            i.putExtra("FROM_DATE", fromDate);
            i.putExtra("TO_DATE", toDate);
            i.putExtra("FROM_TXN", "Y");
            i.putExtra("days_period", daysPeriod);
            i.putExtra("statement_type", "stmt_bill");
            i.putExtra("statement_sub_type", "statement_sub_type_osbill");
            i.putExtra("set_ageing_flag", "N");
            i.putExtra("set_days_period_flag", "N");

            i.putExtra(AllLedgerOS.fromAllLedgerKey, ageingFlag);

            setResult(RESULT_OK, i);
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position matches the rows index because the adapter is backed by rows.
        finishWithPeriod(position);
    }

    /**
     * Returns its argument unchanged, so the stored amounts keep the sign they have in the cursor.
     */
    public double toAmount(double amount) {
        return amount;
    }

    /**
     * Must run on the UI thread after rows or total change; it redraws the list first and then the
     * total label.
     */
    public void refreshList() {
        adapter.notifyDataSetChanged();
        updateTotal();
    }

    /**
     * Reads one summary row for glCode and turns it into six rows in a fixed order: 0–30, 31–60,
     * 61–90 and 91+ days, then No Ref. and Advance. Each negative amount becomes Dr. with its
     * absolute value and each positive amount becomes Cr.; zero gets an empty side and no
     * os_amount. If the cursor has no row, rows stays empty and total keeps its previous value.
     */
    public void loadOutstanding() {
        rows.clear();
        cursor = bills.getOutstandingReport(glCode, "ALL");

        if (cursor.moveToFirst()) {

            // Example: -1500 gives os_drcr "Dr." and os_amount 1500.0, while 800 gives "Cr." and
            // 800.0.
            amount = toAmount(cursor.getDouble(cursor.getColumnIndex("os_0_to_30days")));
            periodBundle = new Bundle();
            periodBundle.putString("days_period", "0 to 30 Days");
            if (amount < 0) {
                periodBundle.putString("os_drcr", "Dr.");
                periodBundle.putDouble("os_amount", amount * -1);
            } else if (amount > 0) {
                periodBundle.putString("os_drcr", "Cr.");
                periodBundle.putDouble("os_amount", amount);
            } else {
                periodBundle.putString("os_drcr", "");
            }
            rows.add(periodBundle);

            amount = toAmount(cursor.getDouble(cursor.getColumnIndex("os_31_to_60days")));
            periodBundle = new Bundle();
            periodBundle.putString("days_period", "31 to 60 Days");
            if (amount < 0) {
                periodBundle.putString("os_drcr", "Dr.");
                periodBundle.putDouble("os_amount", amount * -1);
            } else if (amount > 0) {
                periodBundle.putString("os_drcr", "Cr.");
                periodBundle.putDouble("os_amount", amount);
            } else {
                periodBundle.putString("os_drcr", "");
            }
            Log.v(logTag,"Period 31-60 "+amount+ " AND Biro "+cursor.getDouble(cursor.getColumnIndex("os_31_to_60days")));
            rows.add(periodBundle);

            amount = toAmount(cursor.getDouble(cursor.getColumnIndex("os_61_to_90days")));
            periodBundle = new Bundle();
            periodBundle.putString("days_period", "61 to 90 Days");
            if (amount < 0) {
                periodBundle.putString("os_drcr", "Dr.");
                periodBundle.putDouble("os_amount", amount * -1);
            } else if (amount > 0) {
                periodBundle.putString("os_drcr", "Cr.");
                periodBundle.putDouble("os_amount", amount);
            } else {
                periodBundle.putString("os_drcr", "");
            }
            Log.v(logTag,"Period 61-90 "+amount);
            rows.add(periodBundle);

            amount = toAmount(cursor.getDouble(cursor.getColumnIndex("os_91_and_above")));
            periodBundle = new Bundle();
            periodBundle.putString("days_period", "91+ Days");
            if (amount < 0) {
                periodBundle.putString("os_drcr", "Dr.");
                periodBundle.putDouble("os_amount", amount * -1);
            } else if (amount > 0) {
                periodBundle.putString("os_drcr", "Cr.");
                periodBundle.putDouble("os_amount", amount);
            } else {
                periodBundle.putString("os_drcr", "");
            }
            Log.v(logTag,"Period 91 "+amount);
            rows.add(periodBundle);

            amount = toAmount(cursor.getDouble(cursor.getColumnIndex("os_noref")));
            // Kept so it can be added to the total below, because amount is overwritten by the
            // next period.
            double no_ref = amount;
            periodBundle = new Bundle();
            periodBundle.putString("days_period", "No Ref.");
            if (amount < 0) {
                periodBundle.putString("os_drcr", "Dr.");
                periodBundle.putDouble("os_amount", amount * -1);
            } else if (amount > 0) {
                periodBundle.putString("os_drcr", "Cr.");
                periodBundle.putDouble("os_amount", amount);
            } else {
                periodBundle.putString("os_drcr", "");
            }
            Log.v(logTag,"No Ref"+amount);
            rows.add(periodBundle);

            amount = toAmount(cursor.getDouble(cursor.getColumnIndex("bl_advance")));
            // Kept for the total for the same reason as no_ref.
            double advance = amount;
            periodBundle = new Bundle();
            periodBundle.putString("days_period", "Advance");
            if (amount < 0) {
                periodBundle.putString("os_drcr", "Dr.");
                periodBundle.putDouble("os_amount", amount * -1);
            } else if (amount > 0) {
                periodBundle.putString("os_drcr", "Cr.");
                periodBundle.putDouble("os_amount", amount);
            } else {
                periodBundle.putString("os_drcr", "");
            }
            Log.v(logTag,"Advance "+amount);
            rows.add(periodBundle);

            total = toAmount(cursor.getDouble(cursor.getColumnIndex("total_os")));

            // The No Ref. and Advance amounts are added to total_os with their signs. For example,
            // total_os -2000, no-ref 300 and advance -500 give -2200, shown as 2,200.00 Dr.
            total = total + no_ref + advance;

        }
        // The cursor is closed whether or not it had a row.
        cursor.close();
    }

    /**
     * Shows the magnitude together with its side: a negative total is negated and marked Dr., and
     * zero shows as 0.00 Cr.
     */
    public void updateTotal() {

        if (total < 0) {
            totalAmount.setText(amountFormat.format(total * -1));
            totalSide.setText("Dr.");
        } else {
            totalAmount.setText(amountFormat.format(total));
            totalSide.setText("Cr.");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The load runs only on the first resume, so returning from FileServicesDialog or another
        // screen does not reload the rows.
        if (firstLoad) {
            loadData();
            firstLoad = false;
        }
    }

    /**
     * Each call creates a new dialog and replaces the field. Back and outside taps cannot cancel
     * it, so it stays until dismissed through progressDialog.
     */
    public void showProgress() {
        /* Progress dialog shown while a file is being generated. */
        progressDialog = new Dialog(this, R.style.progressDialogTheme);
        progressDialog.setContentView(R.layout.progress_dialog_theme);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The title and message views are cast to TalmeroTextView, so the layout must use that
        // type for these ids.
        progressTitle = (TalmeroTextView) progressDialog.findViewById(R.id.progressTitle);
        progressMessage = (TalmeroTextView) progressDialog.findViewById(R.id.progressMessage);
        progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar);

        progressTitle.setText("File Progress");
        progressMessage.setText("File is processing...");
        progressDialog.show();
    }

}
