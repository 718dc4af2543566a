/*
 * Shows the transactions of one voucher type for the current company and year, read through
 * Txn_Details into a cursor-backed ListView. onCreate takes the company and year from the
 * M_Accounts bundle and the type from the VOUTYPE intent extra. reloadTransactions then fetches a
 * cursor ordered by sortColumn and swaps it into the adapter. Taps on the column headers change
 * sortColumn and reload. Clicks from the toolbar, the header and the filter dialog, plus the cb_*
 * ids, all go through one onClick switch keyed by view id. A long press returns the row's document
 * number and type as the activity result and closes the screen.
 */
package com.talmero.mAccountsFT.mHelp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogFragment;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.NoticeDialogHost;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Tables.Txn_Details;

import java.math.BigDecimal;
import java.text.DecimalFormat;

// =====================================================
// TRANSACTION LIST DISPLAY WITH EXPORT AND FILTERING
// =====================================================
// This activity displays transaction lists with sorting,
// export functionality (CSV/PDF) and filter rows. Supports
// multiple transaction types (payments, receipts, purchases,
// sales, journals, bank).
public class AllTxn_List
  extends TalmeroActivity
  implements View.OnClickListener,
  AdapterView.OnItemLongClickListener, NoticeDialogListener, NoticeDialogHost
{
  MAccountsDbHelper dbHelper;
  TextView headerText;
  SQLiteDatabase database;
  Cursor cursor;
  public Context context;
  TextView subText;
  ConfirmDialog confirmDialog;
  ImageView closeIcon;
  ImageView exportIcon;
  ImageView printIcon;
  Txn_Details txnDetails;
  M_Accounts accounts;
  Dialog rowDialog;
  Dialog progressDialog;
  private LinearLayout rowContainer;
  LinearLayout filterRow;
  Button newRowButton;
  private Button addRowButton;
  private Button applyButton;
  private Button doneButton;
  LinearLayout emptyView;
  ArrayAdapter fieldAdapter;
  ArrayAdapter operatorAdapter;
  ArrayAdapter joinAdapter;
  /**
   * These bases must equal the starting values of fieldSpinnerId and valueTextId: applyFilter
   * finds row i's views at base + i.
   */
  private static int labelIdBase = 1000;
  private static int inputIdBase = 2000;
  private static int spinnerIdBase = 3000;
  private static int extraIdBase = 4000;
  /**
   * Columns bind in order onto the views in viewIds, so Aled_Debit receives tr_credit;
   * getDisplayText then replaces that text with the debit or credit amount.
   */
  String[] columnNames = { "cross_leg", "name", "tr_docdate", "tr_credit", "tr_doctype", "tr_debit" };
  int[] viewIds = { R.id.Aled_xlegs, R.id.Aled_Name, R.id.Aled_Date, R.id.Aled_Debit, R.id.Aled_Ptype };
  /**
   * Used by the cb_yes delete. onItemLongClick is the shown code that assigns it.
   */
  int docNo;
  String prefixText;
  /**
   * The ORDER BY column passed to getVoucherList. The header taps switch it between date, debit
   * and led_name.
   */
  String sortColumn = "tr_docdate";
  android.widget.SimpleCursorAdapter listAdapter;
  int yearId;
  int companyId;
  int selectedId;
  SwipeTouchListener touchListener;
  TextView sortDateView;
  TextView sortNameView;
  TextView sortDebitView;
  EditText searchField;
  String searchText = "";
  /**
   * Taken from the VOUTYPE extra. Titles and empty-list messages exist only for CN, JV, BR, BP, PU
   * and SA.
   */
  String voucherTypeCode;
  ListView listView;
  NoticeDialogFragment exportDialog;
  DecimalFormat amountFormat;
  String companyName;
  String fromDate;
  String toDate;
  String[] fieldNames = { "Account", "Amount" };
  String[] operators = { "=", "!=", ">", ">=", "<", "<=", "like" };
  String[] joinOperators = { "AND", "OR" };
  /**
   * Holds the number of filter rows added and the id of the newest row, which applyFilter loops up
   * to.
   */
  int rowCounter = 0;
  /**
   * Incremented before each use, so the first row's views get 1001, 2001, 3001 and 4001.
   */
  int fieldSpinnerId = 1000;
  int valueTextId = 2000;
  int joinSpinnerId = 3000;
  int operatorSpinnerId = 4000;
  String draftName;
  String subject;
  Handler uiHandler = new AllTxnHandler(this);
  boolean pendingFlag = false;
  ProgressBar progressBar;
  TalmeroTextView fileNameText;
  TalmeroTextView fileStatusText;
  /**
   * Set true only by the print button, and false by the export button before the dialog opens.
   */
  boolean printRequested = false;
  String txnCursor;
  String voucherType;

  /**
   * Slides a row horizontally from fromX to toX after a 100 ms delay, over 800 ms. The
   * anticipate-overshoot interpolator first pulls back, then runs past the end before settling.
   * The listener receives rowPosition to know which row finished. context must already be set,
   * since it is used to load the interpolator.
   */
  final Animation createSlideAnimation(float fromX, float toX, int rowPosition)
  {
    Animation slide = new TranslateAnimation(fromX, toX, 0.0F, 0.0F);
    slide.setStartOffset(100L);
    slide.setDuration(800L);
    slide.setAnimationListener(new AllTxnAnimationListener(this, rowPosition));
    slide.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.anticipate_overshoot_interpolator));
    return slide;
  }

  // Adds one filter row: field, operator, value and join spinners.
  @SuppressLint("NewApi")
  private void addFilterRow()
  {
    // All five counters advance together, so the third row gets id 3 and child ids 1003, 2003,
    // 3003 and 4003.
    rowCounter++;
    fieldSpinnerId++;
    valueTextId++;
    joinSpinnerId++;
    operatorSpinnerId++;
    // 80 is the layout weight.
    LinearLayout.LayoutParams fieldParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 80.0F);
    fieldParams.width = 110;
    ViewGroup.LayoutParams operatorParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    fieldParams.width = 70;
    // MATCH_PARENT makes the row as wide as its parent.
    ViewGroup.LayoutParams rowParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    filterRow = new LinearLayout(context);
    filterRow.setLayoutParams(rowParams);
    Spinner fieldSpinner = new Spinner(context);
    Spinner operatorSpinner = new Spinner(context);
    Spinner joinSpinner = new Spinner(context);
    EditText valueText = new EditText(context);
    fieldSpinner.setLayoutParams(fieldParams);
    fieldAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, fieldNames);
    fieldAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    fieldSpinner.setAdapter(fieldAdapter);
    operatorSpinner.setLayoutParams(operatorParams);
    operatorAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, operators);
    operatorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    operatorSpinner.setAdapter(operatorAdapter);
    // fieldParams is one object shared by the field spinner, the value box and the join spinner,
    // so this last width of 110 is what all three lay out with.
    fieldParams.width = 110;
    valueText.setLayoutParams(fieldParams);
    joinSpinner.setLayoutParams(fieldParams);
    joinAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, joinOperators);
    joinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    joinSpinner.setAdapter(joinAdapter);
    // The row id is the plain row number. applyFilter relies on this to find the row with
    // findViewById(i).
    filterRow.setId(rowCounter);
    fieldSpinner.setId(fieldSpinnerId);
    operatorSpinner.setId(operatorSpinnerId);
    valueText.setId(valueTextId);
    joinSpinner.setId(joinSpinnerId);
    filterRow.addView(fieldSpinner);
    filterRow.addView(operatorSpinner);
    filterRow.addView(valueText);
    filterRow.addView(joinSpinner);
    // rowContainer points at the layout of the most recently shown filter dialog, so showRowDialog
    // must run first.
    rowContainer.addView(filterRow);
  }

  // Shows the debit amount, or the credit amount when there is no debit.
  public String getDisplayText(TextView view, String text)
  {
    Cursor cursor = listAdapter.getCursor(); // the row being bound, also after a search
    switch (view.getId()) {
    case R.id.Aled_Debit:
      {
        // Both amounts go through amountFormat. For example, debit 0 and credit 1250.5 give
        // "1,250.50", because the test below falls back to the credit.
        double debit = cursor.getDouble(cursor.getColumnIndex("tr_debit"));
        double credit = cursor.getDouble(cursor.getColumnIndex("tr_credit"));
        BigDecimal debitValue = BigDecimal.valueOf(debit);
        text = amountFormat.format(debitValue);
        BigDecimal creditValue = BigDecimal.valueOf(credit);
        String creditText = amountFormat.format(creditValue);
        // Any debit that is not above zero, including a negative one, shows the credit instead.
        if (!(debit > 0.0))
          text = creditText;
        break;
      }
    default:
      break;
    }
    return text;
  }

  // Reloads the list and shows a hint when it is empty.
  public void reloadTransactions()
  {
    // Hidden up front so a list that was empty before but has rows now drops the hint.
    emptyView.setVisibility(View.GONE);
    cursor = txnDetails.getVoucherList(companyId, yearId, voucherTypeCode, sortColumn, null);
    // CursorAdapter.changeCursor closes the cursor it replaces, so repeated reloads do not leave
    // cursors open.
    listAdapter.changeCursor(cursor);
    listView.setAdapter(listAdapter);
    listView.requestFocus();
    // Each branch needs both an empty cursor and a known code. An empty list of any other type
    // leaves the hint hidden.
    if (cursor.getCount() < 1 && voucherTypeCode.equals("CN"))
    {
      emptyView.setVisibility(View.VISIBLE);
      headerText.setText("No bank & cash transactions entered.");
      subText.setText("Go back to enter a new bank & cash transaction.");
    }
    else if (cursor.getCount() < 1 && voucherTypeCode.equals("JV"))
    {
      emptyView.setVisibility(View.VISIBLE);
      headerText.setText("No journal voucher transactions entered.");
      subText.setText("Go back to enter a new journal voucher transaction.");
    }
    else if (cursor.getCount() < 1 && voucherTypeCode.equals("BR"))
    {
      emptyView.setVisibility(View.VISIBLE);
      headerText.setText("No receipt transactions entered.");
      subText.setText("Go back to enter a new receipt transaction.");
    }
    else if (cursor.getCount() < 1 && voucherTypeCode.equals("BP"))
    {
      emptyView.setVisibility(View.VISIBLE);
      headerText.setText("No payment transactions entered.");
      subText.setText("Go back to enter a new payment transaction.");
    }
    else if (cursor.getCount() < 1 && voucherTypeCode.equals("PU"))
    {
      emptyView.setVisibility(View.VISIBLE);
      headerText.setText("No purchase transactions entered.");
      subText.setText("Go back to enter a new purchase transaction.");
    }
    else if (cursor.getCount() < 1 && voucherTypeCode.equals("SA"))
    {
      emptyView.setVisibility(View.VISIBLE);
      headerText.setText("No sale transactions entered.");
      subText.setText("Go back to enter a new sale transaction.");
    }
    else
    {
      emptyView.setVisibility(View.GONE);
    }
  }

  public void showConfirmDialog()
  {
    confirmDialog = new ConfirmDialog(context);
    confirmDialog.show(getFragmentManager(), "ConfirmDialog");
  }

  public void showExportDialog()
  {
    exportDialog = new NoticeDialogFragment(context);
    exportDialog.show(getFragmentManager(), "csvpdfexport");
  }

  public void showProgressDialog()
  {
    // The dialog cannot be cancelled by back or by an outside touch. The fields keep its title,
    // body and bar for later updates.
    progressDialog = new Dialog(this, R.style.talmeroDialogStyle);
    progressDialog.setContentView(R.layout.progressbar_dialog);
    progressDialog.setCancelable(false);
    progressDialog.setCanceledOnTouchOutside(false);
    fileNameText = ((TalmeroTextView)progressDialog.findViewById(R.id.tv_progressDialog_title));
    fileStatusText = ((TalmeroTextView)progressDialog.findViewById(R.id.tv_progressDialog_body));
    progressBar = ((ProgressBar)progressDialog.findViewById(R.id.progressbar1));
    fileNameText.setText("File Progress");
    fileStatusText.setText("File is processing...");
    progressDialog.show();
  }

  public void showRowDialog()
  {
    // Not cancellable; its add, done and apply buttons are routed to this activity's onClick.
    rowDialog = new Dialog(context, R.style.talmeroDialogStyle);
    rowDialog.setCancelable(false);
    rowDialog.setCanceledOnTouchOutside(false);
    rowDialog.setContentView(R.layout.txnsearch_filter);
    // Each call rebinds these fields to the new dialog's views, replacing the previous dialog's.
    rowContainer = ((LinearLayout)rowDialog.findViewById(R.id.linearLayout));
    addRowButton = ((Button)rowDialog.findViewById(R.id.addRowButton));
    doneButton = ((Button)rowDialog.findViewById(R.id.cb_clear));
    applyButton = ((Button)rowDialog.findViewById(R.id.cb_ok));
    rowDialog.show();
    addRowButton.setOnClickListener(this);
    doneButton.setOnClickListener(this);
    applyButton.setOnClickListener(this);
    new TextView(context).setText("New text");
  }

  // Collects the field text of each filter row.
  public void applyFilter()
  {
    String filterText = "";
    // Row i holds its field spinner at 1000 + i and its value box at 2000 + i, matching the ids
    // set in addFilterRow.
    for (int i = 1; i <= rowCounter; i++)
    {
      LinearLayout row = (LinearLayout)rowContainer.findViewById(i);
      Spinner fieldView = (Spinner)row.findViewById(labelIdBase + i);
      EditText valueText = (EditText)row.findViewById(inputIdBase + i);
      filterText = new StringBuilder(String.valueOf(filterText)).append(" ").append(fieldView.getSelectedItem().toString()).toString();
    }
  }

  @Override
  public void onClick(View clickedView)
  {
    // TalmeroActivity sees every click first, then the switch below handles the ids local to this
    // screen.
    super.onClick(clickedView);
    switch (clickedView.getId()) {
    default:
      break;
    case R.id.txnExportButton:
      // Cleared here so that a CSV or PDF export picked from the dialog runs with the flag false.
      printRequested = false;
      showExportDialog();
      break;
    case R.id.txnPrintButton:
      printRequested = true;
      showProgressDialog();
      // Print passes 0, the same argument as the PDF choice; only printRequested tells the two
      // apart.
      new TxnExportTask(this).execute(new Integer[] { Integer.valueOf(0) });
      break;

    case R.id.LocalBackBtn:
      finish();
      break;
    case R.id.Aled_Date:
      sortColumn = "tr_docdate";
      reloadTransactions();
      break;
    case R.id.Aled_Debit:
      sortColumn = "tr_debit";
      reloadTransactions();
      break;
    case R.id.Aled_Name:
      sortColumn = "led_name";
      reloadTransactions();
      break;

    case R.id.newRowButton:
      showRowDialog();
      break;
    case R.id.addRowButton:
      addFilterRow();
      break;
    case R.id.cb_ok:
      applyFilter();
      break;
    case R.id.cb_no:
      confirmDialog.dismiss();
      break;
    case R.id.cb_yes:
      Log.v("Txn_List", "In Animation end " + voucherTypeCode + "  Doc No " + docNo);
      // Deletes by the current voucher type and docNo, so docNo must already point at the chosen
      // document.
      txnDetails.deleteTransaction(voucherTypeCode, docNo, true);
      // The refresh is queued on uiHandler rather than run inline, and the confirm dialog is
      // dismissed straight after.
      uiHandler.post(new AllTxnRefreshRunnable(this));
      confirmDialog.dismiss();
      break;
    case R.id.cb_csv:
      showProgressDialog();
      // CSV passes 1 to the export task; PDF and print pass 0.
      new TxnExportTask(this).execute(new Integer[] { Integer.valueOf(1) });
      exportDialog.dismiss();
      break;
    case R.id.cb_pdf:
      showProgressDialog();
      new TxnExportTask(this).execute(new Integer[] { Integer.valueOf(0) });
      exportDialog.dismiss();
      break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_all_txn_list);
    dbHelper = MAccountsDbHelper.getInstance(this);
    database = dbHelper.getWritableDatabase();
    // Must be assigned before anything below that builds views, dialogs or helpers from context.
    context = this;
    newRowButton = ((Button)findViewById(R.id.newRowButton));
    newRowButton.setOnClickListener(this);
    sortDateView = ((TextView)findViewById(R.id.Aled_Date));
    sortNameView = ((TextView)findViewById(R.id.Aled_Name));
    sortDebitView = ((TextView)findViewById(R.id.Aled_Debit));
    accounts = M_Accounts.getInstance();
    sortDateView.setOnClickListener(this);
    sortNameView.setOnClickListener(this);
    sortDebitView.setOnClickListener(this);
    listView = ((ListView)findViewById(R.id.ldlistview));
    touchListener = new SwipeTouchListener();
    listView.setOnTouchListener(touchListener);
    txnDetails = new Txn_Details(context);
    closeIcon = ((ImageView)findViewById(R.id.LocalBackBtn));
    exportIcon = ((ImageView)findViewById(R.id.txnExportButton));
    printIcon = ((ImageView)findViewById(R.id.txnPrintButton));
    closeIcon.setOnClickListener(this);
    exportIcon.setOnClickListener(this);
    printIcon.setOnClickListener(this);
    emptyView = ((LinearLayout)findViewById(R.id.emptyListLayout));
    emptyView.setVisibility(View.GONE);
    headerText = ((TextView)findViewById(R.id.headerText));
    subText = ((TextView)findViewById(R.id.subText));
    // Company, year, name and the date range all come from the shared M_Accounts state, not from
    // the intent.
    Bundle bundle = accounts.toBundle();
    companyId = bundle.getInt("COMPANY");
    yearId = bundle.getInt("YEAR");
    // A missing VOUTYPE extra makes the equals call below throw, so callers must always supply it.
    voucherTypeCode = getIntent().getStringExtra("VOUTYPE");
    // Codes outside these six keep the activity's default title.
    if (voucherTypeCode.equals("CN"))
      setTitle("Bank & Cash List");
    else if (voucherTypeCode.equals("JV"))
      setTitle("Journal Voucher List");
    else if (voucherTypeCode.equals("BR"))
      setTitle("Receipt List");
    else if (voucherTypeCode.equals("BP"))
      setTitle("Payment List");
    else if (voucherTypeCode.equals("PU"))
      setTitle("Purchase List");
    else if (voucherTypeCode.equals("SA"))
      setTitle("Sale List");
    companyName = bundle.getString("NAME");
    fromDate = bundle.getString("FROM_DATE");
    toDate = bundle.getString("TO_DATE");
    // Java's DecimalFormat uses only the last grouping interval, here three digits, so 1234567
    // prints as "1,234,567.00".
    amountFormat = new DecimalFormat("#,##,##,##,##0.00");
    amountFormat.setMinimumFractionDigits(2);
    amountFormat.setMaximumFractionDigits(2);
    // Replaces the minus sign, so -45 prints as "(45.00)".
    amountFormat.setNegativePrefix("(");
    amountFormat.setNegativeSuffix(")");
    Log.v("Txn_List", "Company name " + companyName);
    // The cursor field is still null here. reloadTransactions on the next line supplies the first
    // real cursor through changeCursor. amountFormat is set above because row binding uses it.
    listAdapter = new AllTxnCursorAdapter(this, this, R.layout.row_all_txn_list, cursor, columnNames, viewIds);
    reloadTransactions();
    listView.setOnItemLongClickListener(this);
    listView.setOnItemClickListener(new AllTxnItemClickListener(this));
    searchField = ((EditText)findViewById(R.id.edtSearchFrom_Ledger));
    searchField.addTextChangedListener(new AllTxnSearchHolder(this));
    // Text typed in the search box is turned into a new query by AllTxnFilterProvider, and the
    // adapter swaps in the resulting cursor.
    listAdapter.setFilterQueryProvider(new AllTxnFilterProvider(this));
  }

  @Override
  public boolean onItemLongClick(AdapterView parent, View view, int position, long id)
  {
    // With a cursor adapter, the item is the cursor already moved to the pressed row.
    Cursor rowCursor = (Cursor)parent.getItemAtPosition(position);
    selectedId = ((int)id);
    docNo = rowCursor.getInt(rowCursor.getColumnIndex("tr_docno"));
    String docType = rowCursor.getString(rowCursor.getColumnIndex("tr_doctype"));
    Intent resultData = new Intent();
    resultData.putExtra("_id", selectedId);
    resultData.putExtra("tr_doctype", docType);
    resultData.putExtra("tr_docno", docNo);
    resultData.putExtra("REPEAT", true);
    // Payment types BP and CP map to PY, and receipt types BR and CR map to RP. JV and CN pass
    // through unchanged. Any other type, for example PU or SA, leaves VOUTYPE out of the result.
    if ((docType.equals("BP")) || (docType.equals("CP")))
      resultData.putExtra("VOUTYPE", "PY");
    else if ((docType.equals("BR")) || (docType.equals("CR")))
      resultData.putExtra("VOUTYPE", "RP");
    else if (docType.equals("JV"))
      resultData.putExtra("VOUTYPE", "JV");
    else if (docType.equals("CN"))
      resultData.putExtra("VOUTYPE", "CN");
    resultData.putExtra("REPEAT", true);
    // The caller receives the row id, doc type, doc number and REPEAT in the result, and this
    // screen closes.
    setResult(RESULT_OK, resultData);
    finish();
    return true;
  }

  @Override
  public void onRestart()
  {
    super.onRestart();
    // Re-queries on return from another activity so that added or changed transactions appear.
    reloadTransactions();
  }

  @Override
  public void onDestroy()
  {
    if (listAdapter != null)
      listAdapter.changeCursor(null);
    super.onDestroy();
  }
}
