/*
 * Activity that shows, per item group, the opening, purchase, sales and closing stock values over
 * a date range, with a totals footer and horizontally scrollable columns. onCreate reads the
 * company, year and inventory flag from the application bundle and the dates from the intent
 * extras, wires the buttons, and installs an adapter over the empty rows list. The first onResume
 * starts ItemGroupValueLoadTask. populateList then reads the cursor field and the four total
 * fields to fill the list and footer. Button clicks start export tasks or the detail list, and row
 * clicks open the item list for that group.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.AmountFormatter;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.FileServicesDialog;
import com.talmero.mAccountsFT.Services.NoticeDialogFragment;
import com.talmero.mAccountsFT.Services.NoticeDialogHost;
import com.talmero.mAccountsFT.Services.SendEmail;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.OrderDetailTable;
import com.talmero.mAccountsFT.Txn.TxnDE;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ItemGroupValueWiseList extends TalmeroActivity implements View.OnClickListener,View.OnTouchListener,
AdapterView.OnItemClickListener,NoticeDialogHost{
    /**
     * Width in pixels handed to TxnDE.spToPixels in onCreate when the styled text size is
     * converted.
     */
    public static int columnWidth = 80;
    /**
     * Static, so every instance shares the sizes the last onCreate computed; textSize is applied
     * to the footer labels and totals.
     */
    public static float textSize = 0, defaultTextSize = 0;
    public String tag = getClass().getSimpleName();
    
    ArrayList<String> itemList;
    ListView listView;

    Cursor cursor;
    DecimalFormat numberFormat;

    Bundle extras;
    TextView totalLabel, openingLabel, purchaseLabel,
            salesLabel, closingLabel, openingValueView, purchaseValueView, salesValueView, closingValueView;
    HorizontalScrollView headerScroll, footerScroll;
    /**
     * Horizontal scroll views of the list rows; onTouch mirrors header and footer scrolling onto
     * each entry and does nothing while it is empty.
     */
    ArrayList scrollViews;
    /**
     * emailMode is set by the email and export buttons and decides whether startExportService
     * opens the file dialog; sdCardAvailable starts false.
     */
    boolean emailMode = false, sdCardAvailable = false;
    ImageButton closeButton, exportButton, emailButton, detailButton;
    
    Context activityContext;
    Activity activity;
    M_Accounts accountsApp;
    OrderDetailTable dbHelper;
    /**
     * openingTotal and purchaseTotal, together with salesTotal and closingTotal below, are what
     * updateTotals prints in the footer; left at zero, the footer shows 0.00.
     */
    double extraTotalA = 0,extraTotalB = 0,extraTotalC = 0,
            extraTotalD = 0,openingTotal = 0,purchaseTotal = 0;
    double salesTotal = 0,closingTotal = 0;
    
    int companyId,year,primaryId;
    String companyName = "", inventoryBased11 = "";
    String[] columnKeys;
    int[] columnIds;
    int headerScrollX = 0, savedScrollX = 0, clickedPosition = 0;
    long itemGroupId = 0;
    ArrayList rows;
    ArrayAdapter adapter;
    String reportFromDate = "", reportToDate = "",itemGroupName = "";

    AmountFormatter utils;
    String emailBody = "", emailSubject = "", zipName = "", attachmentName = "";
    String reportType = "";
    String tempName = null;
    NoticeDialogFragment exportDialog;
    /**
     * stmtType and allItemsFlag are forwarded to the detail list; stockFilterKey picks the detail
     * button icon in updateStockToggleIcon.
     */
    String stmtType = "stmt_both",stockFilterKey = "allitemgroup_value",allItemsFlag = "Y";
    /**
     * firstLoad lets only the first onResume start the load task, so returning from another screen
     * does not reload the report.
     */
    boolean refreshPending = false, firstLoad = true;
    Dialog progressDialog;
    ProgressBar progressBar;

    /**
     * "Y" on API 16 and above; populateList swaps in the cursor adapter only when it is "Y".
     */
    String sdkSupportsFlag = "";
    TalmeroTextView progressTitle, progressMessage;

    /**
     * columnKeys has eight cursor column names, with "purchase_value" listed twice, while
     * columnIds has five row views; both arrays go unchanged to ItemGroupValueWiseAdapter in
     * populateList.
     */
    public ItemGroupValueWiseList(){
        columnKeys = new String[]{
                "itg_name",
                "op_value",
                "purchase_value",
                "sales_value",
                "_id",
                "avg_purchase",
                "avg_sales",
                "purchase_value"
        };
        // view ids of a list row
        columnIds = new int[]{
                R.id.tv_itemGroup,
                R.id.tv_opValue,
                R.id.tv_purchaseValue,
                R.id.tv_salesValue,
                R.id.tv_clValue,
        };
    }
    /**
     * Runs once per instance before onResume, so every view field and formatter used by later
     * methods is assigned here.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reports);
        setTitle("All Products Group Stock (Value)");
        activity = this;
        activityContext = this;
        int[] attr = new int[] {
                android.R.attr.textSize
        };
        // Both arrays read the same textSize attribute of R.style.listtext: a1 is converted to
        // pixels, and a2 is parsed as a plain sp number.
        TypedArray a1 = obtainStyledAttributes(R.style.listtext, attr);
        TypedArray a2 = obtainStyledAttributes(R.style.listtext, attr);
        textSize = TxnDE.spToPixels(a1.getString(0),columnWidth);
        // A value such as "14sp" gives 14.0; a value ending in any unit other than "sp" keeps its
        // suffix, and parseFloat throws.
        defaultTextSize = Float.parseFloat(a2.getString(0).replace("sp",""));
        a1.recycle();
        a2.recycle();
        scrollViews = new ArrayList();
        rows = new ArrayList();
        utils = new AmountFormatter(activityContext);
        numberFormat = new DecimalFormat("##,##,##,##0.00");
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setNegativePrefix("(");
        numberFormat.setNegativeSuffix(")");
        dbHelper = new OrderDetailTable(activityContext);
        accountsApp = (M_Accounts) activityContext.getApplicationContext();
        // Company id, year, name and inventory flag come from the application object, not from the
        // intent, so they reflect the currently selected company.
        Bundle bundle = accountsApp.toBundle();
        companyId = bundle.getInt("COMPANY");
        year = bundle.getInt("YEAR");
        primaryId = bundle.getInt("PRI MARY");
        companyName = bundle.getString("NAME");
        inventoryBased11 = bundle.getString("inventory_based");
        // JELLY_BEAN is API 16; below it the flag is "N" and the list keeps the array adapter set
        // at the end of onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            sdkSupportsFlag = "Y";
        } else {
            sdkSupportsFlag = "N";
        }
        // Without extras both dates stay "", and that empty range is what gets forwarded to the
        // child screens.
        extras = getIntent().getExtras();
        if (extras != null) {
            reportFromDate = extras.getString("FROM_DATE");
            reportToDate = extras.getString("TO_DATE");
        }
        listView = (ListView) findViewById(R.id.listView);
        totalLabel = (TextView) findViewById(R.id.totalLabel);
        openingLabel = (TextView) findViewById(R.id.openingLabel);
        purchaseLabel = (TextView) findViewById(R.id.purchaseLabel);
        salesLabel = (TextView) findViewById(R.id.salesLabel);
        closingLabel = (TextView) findViewById(R.id.closingLabel);
        headerScroll = (HorizontalScrollView) findViewById(R.id.footerHDR);
        footerScroll = (HorizontalScrollView) findViewById(R.id.footerSDV);
        openingValueView = (TextView) findViewById(R.id.openingValueView);
        purchaseValueView = (TextView) findViewById(R.id.purchaseValueView);
        salesValueView = (TextView) findViewById(R.id.salesValueView);
        closingValueView = (TextView) findViewById(R.id.closingValueView);
        detailButton = (ImageButton) findViewById(R.id.detailButton);
        closeButton = (ImageButton) findViewById(R.id.closeButton);
        emailButton = (ImageButton) findViewById(R.id.emailButton);
        exportButton = (ImageButton) findViewById(R.id.exportButton);
        listView.setOnItemClickListener(this);
        detailButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        emailButton.setOnClickListener(this);
        exportButton.setOnClickListener(this);
        openingLabel.setText(utils.formatAmount("Opening",true));
        purchaseLabel.setText(utils.formatAmount("Purchase",true));
        salesLabel.setText(utils.formatAmount("Sale",true));
        closingLabel.setText(utils.formatAmount("Closing",true));

        totalLabel.setTextSize(textSize);
        openingLabel.setTextSize(textSize);
        purchaseLabel.setTextSize(textSize);
        salesLabel.setTextSize(textSize);
        closingLabel.setTextSize(textSize);
        headerScroll.setOnTouchListener(this);
        footerScroll.setOnTouchListener(this);
        // The rows list is still empty here, so the list shows nothing until populateList replaces
        // this adapter.
        adapter = new ItemGroupValueWiseArrayAdapter(this,this,R.layout.singlex,rows);
        listView.setAdapter(adapter);
        // stockFilterKey starts as "allitemgroup_value", so the detail button first shows the
        // cancel drawable.
        updateStockToggleIcon(stockFilterKey);
    }
    /**
     * The report is loaded on the first resume only; onActivityResult also keeps firstLoad false.
     */
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            loadReportData();
            firstLoad = false;
        }
    }
    /**
     * A new task is created per call, because an AsyncTask instance can be executed only once.
     */
    public void loadReportData(){
        new ItemGroupValueLoadTask(this).execute();
    }
    /**
     * Opens FileServicesDialog only when storage is available and emailMode is false; when both
     * flags are true, nothing happens and no message is shown.
     */
    public void startExportService(int whichService) {

        if (sdCardAvailable && !emailMode) {
            emailBody = "Hello Sir / Madam, \n\n" + "PFA the " + reportType + " of " + companyName
                    + " exported from " + SendEmail.appFooter;
            emailSubject = "mAccounts: " + reportType + " of " + companyName;
            zipName = reportType + "_" + companyName;

            Bundle bundle = new Bundle();
            bundle.putString("FILENAME", attachmentName);
            bundle.putString("SUBJECT", emailSubject);
            bundle.putString("BODY", emailBody);
            bundle.putString("ZIPNAME", zipName);
            bundle.putString("COMPANYNAME", companyName);
            bundle.putString("TO_CA", "");
            // whichService 0 maps to PDF and any other value to CSV, for example 1 gives "CSV".
            if (whichService == 0) {
                bundle.putString("DOC_TYPE", "PDF");
            } else {
                bundle.putString("DOC_TYPE", "CSV");
            }
            Intent submitService = new Intent(this,FileServicesDialog.class);
            submitService.putExtras(bundle);
            startActivity(submitService);
        } else if (!sdCardAvailable) {
            Toast.makeText(getApplicationContext(),
                    "Please ensure SD card is not connected to USB!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The match ignores case, so "AllItemGroup_Stock" also shows the accept drawable; any other
     * string, including the default value key, shows cancel.
     */
    public void updateStockToggleIcon(String stockFilter) {
        if (stockFilter.equalsIgnoreCase("allitemgroup_stock")){
            detailButton.setBackgroundResource(R.drawable.navigation_accept);
        }else {
            detailButton.setBackgroundResource(R.drawable.navigation_cancel);
        }
    }
    /**
     * cb_csv and cb_pdf are views of the export dialog. Those two cases need the cursor loaded and
     * exportDialog shown by showExportOptions first.
     */
    public void onClick(View view) {
        // TalmeroActivity sees every click before the switch handles the ids below.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.cb_csv:
                // An empty result closes the dialog with a toast and starts no task or progress
                // dialog.
                if (cursor.getCount() == 0){
                    ToastUtil.showToast(this,"No Data to Export",Toast.LENGTH_SHORT);
                    exportDialog.dismiss();
                    break;
                }
                showFileProgress();
                // Code 1 is CSV and code 0 is PDF, the same codes startExportService maps to
                // DOC_TYPE.
                new ItemGroupValueWiseExportTask(this).execute(1);
                exportDialog.dismiss();
                break;
            case R.id.cb_pdf:
                if (cursor.getCount() == 0){
                    ToastUtil.showToast(this,"No Data to Print",Toast.LENGTH_SHORT);
                    exportDialog.dismiss();
                    break;
                }
                showFileProgress();
                new ItemGroupValueWiseExportTask(this).execute(0);
                exportDialog.dismiss();
                break;
            case R.id.closeButton:
                finish();
                break;
            case R.id.exportButton:
                emailMode = false;
                showExportOptions();
                break;
            // Email always exports a PDF (code 0) and, unlike the dialog path, does not check
            // whether the cursor is empty first.
            case R.id.emailButton:
                emailMode = true;
                showFileProgress();
                new ItemGroupValueWiseExportTask(this).execute(0);
                break;
            case R.id.detailButton:
                Intent intent;
                intent = new Intent(activityContext, ItemGroupWise_DetailList.class);
                if (extras == null) {
                    extras = new Bundle();
                }
                extras.putString("FROM_DATE",reportFromDate);
                extras.putString("TO_DATE",reportToDate);
                // With allItemsFlag "Y", the group id and name are cleared so the detail list is
                // not limited to the last clicked group.
                if(allItemsFlag.equals("Y")){
                    itemGroupId = 0;
                    itemGroupName = "";
                }
                extras.putLong("item_groupid", itemGroupId);
                extras.putString("stmt_type", stmtType);
                extras.putString("itg_name", itemGroupName);
                extras.putString("all", allItemsFlag);
                intent.putExtras(extras);
                startActivity(intent);
                // This activity finishes after launching the detail list, so going back from it
                // does not return here.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The tag "csvpdfexport" names the fragment; the dialog's cb_csv and cb_pdf clicks are handled
     * in onClick, which dismisses it.
     */
    public void showExportOptions(){
        exportDialog = new NoticeDialogFragment(activityContext);
        exportDialog.show(getFragmentManager(), "csvpdfexport");
    }
    /**
     * Same steps as onItemClick: move to the row, read its group, and open ItemValueWiseList for
     * that group only.
     */
    public void openItemValueList(int position) {
        cursor.moveToPosition(position);
        // The cursor must contain item_groupid and itg_name; getColumnIndex returns -1 for a
        // missing column, and the read then fails.
        itemGroupId = cursor.getLong(cursor
                .getColumnIndex("item_groupid"));
        itemGroupName = cursor.getString(cursor
                .getColumnIndex("itg_name"));
        Log.v(tag, "item group id " + itemGroupId
                + "  itg name  " + itemGroupName);
        Intent intent = new Intent(activityContext, ItemValueWiseList.class);
        Bundle bundle = new Bundle();
        bundle.putString("FROM_DATE", reportFromDate);
        bundle.putString("TO_DATE", reportToDate);
        bundle.putLong("_id", 0);
        bundle.putString("it_desc", "");
        bundle.putLong("item_groupid", itemGroupId);
        bundle.putString("itg_name", itemGroupName);
        bundle.putString("stmt_type", "stmt_both");
        bundle.putString("all", "Y");
        intent.putExtras(bundle);
        // Request code 100 is the one onActivityResult checks to clear itemGroupId on return.
        startActivityForResult(intent, 100);
    }
    /**
     * A new non-cancelable dialog on every call; the field keeps only the latest one, so a dialog
     * from an earlier call cannot be reached through it.
     */
    public void showFileProgress(){
        progressDialog = new Dialog(this, R.style.dialog);

        progressDialog.setContentView(R.layout.progress_bar);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        progressTitle = (TalmeroTextView) progressDialog.findViewById(R.id.dialogTitle);
        progressMessage = (TalmeroTextView) progressDialog.findViewById(R.id.dialogMessage);
        progressBar = (ProgressBar) progressDialog.findViewById(R.id.progress);
        progressTitle.setText("File Progress");
        progressMessage.setText("File is processing...");
        progressDialog.show();
    }
    /**
     * position is used directly as the cursor row, so list order must match cursor order.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        cursor.moveToPosition(position);
        itemGroupId = cursor.getLong(cursor
                .getColumnIndex("item_groupid"));
        itemGroupName = cursor.getString(cursor
                .getColumnIndex("itg_name"));
        Log.v(tag, "item group id " + itemGroupId
                + "  itg name  " + itemGroupName);
        Intent intent = new Intent(activityContext, ItemValueWiseList.class);
        Bundle bundle = new Bundle();
        bundle.putString("FROM_DATE", reportFromDate);
        bundle.putString("TO_DATE", reportToDate);
        bundle.putLong("_id", 0);
        bundle.putString("it_desc", "");
        bundle.putLong("item_groupid", itemGroupId);
        bundle.putString("itg_name", itemGroupName);
        bundle.putString("stmt_type", "stmt_both");
        bundle.putString("all", "Y");
        intent.putExtras(bundle);
        startActivityForResult(intent, 100);
    }
    /**
     * Runs before onResume on return from the item list; it resets the group id and keeps
     * firstLoad false so no reload follows.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            firstLoad = false;
            itemGroupId = 0;
        }
    }
    /**
     * Needs cursor to be non-null, because getCount is called even when the adapter swap is
     * skipped on older APIs.
     */
    public void populateList() {
        if(sdkSupportsFlag.equals("Y")){
            listView.setAdapter(new ItemGroupValueWiseAdapter(this, activityContext,
                    R.layout.list, cursor, columnKeys, columnIds));
        }
        updateTotals();
        // Scroll syncing is skipped for an empty result.
        if (cursor.getCount() > 0) {
            syncScrollViews();
        }
    }
    /**
     * The pattern's last grouping interval is three digits, so 1234567.5 formats as "1,234,567.50"
     * and -1234.5 as "(1,234.50)", and then passes through formatAmount.
     */
    public void updateTotals(){
        openingValueView.setText(utils.formatAmount(numberFormat.format(openingTotal),true));
        purchaseValueView.setText(utils.formatAmount(numberFormat.format(purchaseTotal),true));
        salesValueView.setText(utils.formatAmount(numberFormat.format(salesTotal),true));
        closingValueView.setText(utils.formatAmount(numberFormat.format(closingTotal),true));

        openingValueView.setTextSize(textSize);
        purchaseValueView.setTextSize(textSize);
        salesValueView.setTextSize(textSize);
        closingValueView.setTextSize(textSize);
    }
    /**
     * The runnables are posted to run on the UI thread after AmountFormatter.animationDurationMs
     * milliseconds rather than immediately.
     */
    public void syncScrollViews(){
        headerScroll.postDelayed(new HeaderScrollRunnable(this), AmountFormatter.animationDurationMs);
        footerScroll.postDelayed(new FooterScrollRunnable(this), AmountFormatter.animationDurationMs);
    }
    /**
     * Only ACTION_MOVE is handled; a drag on either the header (footerHDR) or footer (footerSDV)
     * scroll view moves the other bars to match.
     */
    public boolean onTouch(View v,MotionEvent event) {
        switch (v.getId()) {
            case R.id.footerHDR:
                Log.v(tag, "event");
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (scrollViews.size() > 0) {
                            savedScrollX = headerScroll.getScrollX();
                            // Maximum scroll is the child's measured width minus the view's width;
                            // a child of 800 px in a 480 px view gives 320.
                            int hsvScrollView = ((HorizontalScrollView)
                                    scrollViews.get(0)).getChildAt(0).getMeasuredWidth()
                                    - ((HorizontalScrollView) scrollViews.get(0)).getMeasuredWidth();
                            int hsvHeader = headerScroll.getChildAt(0).getMeasuredWidth()
                                    - headerScroll.getMeasuredWidth();
                            int hsvFooter = footerScroll.getChildAt(0).getMeasuredWidth()
                                    - footerScroll.getMeasuredWidth();

                            // Exact equality: at the header's maximum each bar jumps to its own
                            // maximum, at 0 all reset to 0, and otherwise every bar takes the
                            // header's current offset.
                            if (headerScroll.getScrollX() == hsvHeader) {
                                for (int x = 0; x < scrollViews.size(); x++) {
                                    ((HorizontalScrollView) scrollViews.get(x)).
                                            smoothScrollTo(hsvScrollView, 0);
                                }
                                headerScroll.smoothScrollTo(hsvHeader, 0);
                                footerScroll.smoothScrollTo(hsvFooter, 0);
                                Log.v(tag, "reach end");
                            } else if (headerScroll.getScrollX() == 0) {
                                headerScroll.smoothScrollTo(0, 0);
                                footerScroll.smoothScrollTo(0, 0);
                                for (int x = 0; x < scrollViews.size(); x++) {
                                    ((HorizontalScrollView) scrollViews.get(x)).smoothScrollTo(0, 0);
                                }
                            } else {
                                // A middle offset is copied unchanged, e.g. 150 px on the header
                                // puts every row, the header and the footer at 150.
                                for (int x = 0; x < scrollViews.size(); x++) {
                                    ((HorizontalScrollView) scrollViews.get(x)).smoothScrollTo(savedScrollX, 0);
                                }
                                headerScroll.smoothScrollTo(savedScrollX, 0);
                                footerScroll.smoothScrollTo(savedScrollX, 0);
                            }
                        }
                        break;
                }
                break;
            case R.id.footerSDV:
                Log.v(tag, "footer event");
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (scrollViews.size() > 0) {
                            savedScrollX = footerScroll.getScrollX();
                            int hsvScrollView = ((HorizontalScrollView)
                                    scrollViews.get(0)).getChildAt(0).getMeasuredWidth()
                                    - ((HorizontalScrollView) scrollViews.get(0)).getMeasuredWidth();
                            int hsvFooter = footerScroll.getChildAt(0).getMeasuredWidth()
                                    - footerScroll.getMeasuredWidth();
                            int hsvHeader = headerScroll.getChildAt(0).getMeasuredWidth()
                                    - headerScroll.getMeasuredWidth();


                            Log.v(tag, "footer event new " + hsvFooter + " " +
                                    "header m " + headerScroll.getScrollX() + " max " + hsvHeader +
                                    " foot " + footerScroll.getScrollX() + " max " + hsvFooter);
                            // The footer branch uses >= and <= instead of equality, and at the end
                            // it does not rescroll the footer itself.
                            if (footerScroll.getScrollX() >= hsvFooter) {
                                for (int x = 0; x < scrollViews.size(); x++) {
                                    ((HorizontalScrollView) scrollViews.get(x)).
                                            smoothScrollTo(hsvScrollView, 0);
                                }
                                headerScroll.smoothScrollTo(hsvHeader, 0);
                                Log.v(tag, "reach end");
                            } else if (footerScroll.getScrollX() <= 0) {
                                headerScroll.smoothScrollTo(0, 0);
                                footerScroll.smoothScrollTo(0, 0);
                                for (int x = 0; x < scrollViews.size(); x++) {
                                    ((HorizontalScrollView) scrollViews.get(x)).smoothScrollTo(0, 0);
                                }
                            } else {
                                for (int x = 0; x < scrollViews.size(); x++) {
                                    ((HorizontalScrollView) scrollViews.get(x)).smoothScrollTo(savedScrollX, 0);
                                }
                                headerScroll.smoothScrollTo(savedScrollX, 0);
                                footerScroll.smoothScrollTo(savedScrollX, 0);
                            }
                        }
                        break;
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the touched scroll view still performs
        // its own scrolling.
        return false;
    }
}
