/*
 * Shows a stock value report per item, with opening, purchase, sale and closing columns, for the
 * date range and optional item group passed in the launching intent. onCreate reads the text size
 * style, the company and year from the application bundle and the dates and group from the extras,
 * then wires views and listeners. The first onResume starts ItemValueWiseLoadTask. refreshList,
 * updateTotals and startScrollSync read the cursor and total fields, so those must be set before
 * they run. Touches on the header and footer scroll views move every row scroll view in
 * scrollViews, and export and email go through ItemValueWiseExportTask.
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

public class ItemValueWiseList extends TalmeroActivity implements View.OnClickListener, View.OnTouchListener,
		AdapterView.OnItemClickListener, NoticeDialogHost {

	/**
	 * Log tag used by onTouch.
	 */
	public String tag = this.getClass().getSimpleName();
	int companyId, yearId, primaryId;

	ListView itemList;
	ImageButton exportButton, emailButton, closeButton, switchButton;
	HorizontalScrollView headerScroll, footerScroll;
	TextView openingTotalView, purchaseTotalView, saleTotalView, closingTotalView, titleLabel, openingLabel,
			purchaseLabel, saleLabel, closingLabel;

	/**
	 * Passed with viewIds to ItemValueAdapter in refreshList to bind cursor columns to row views.
	 */
	String[] columnNames = new String[] { "it_desc", "op_value", "purchase_value", "sales_value", "_id", "avg_purchase",
			"avg_sales", "purchase_value"};

	int[] viewIds = new int[] { R.id.productWise_name, R.id.op_stk_row2, R.id.in_stk_row2, R.id.sale_stk_row2,
			R.id.row_id2 };

	/**
	 * emailMode is set by the export and email buttons and read by sendReport, which opens
	 * FileServicesDialog only when sdCardAvailable is true and emailMode is false.
	 */
	boolean emailMode = false, sdCardAvailable = false, exportInProgress = false;
	/**
	 * The four totals are the values updateTotals writes into the footer; nothing in this class
	 * sums them.
	 */
	double openingValue = 0, purchaseValue = 0, salesValue = 0, closingValue = 0, openingTotal = 0, purchaseTotal = 0,
			saleTotal = 0, closingTotal = 0;
	/**
	 * Must hold the loaded rows before refreshList, onItemClick, openItemDetail or the export
	 * cases in onClick run, since all of them call it without a null check.
	 */
	Cursor cursor;
	/**
	 * scrollOffset keeps the last header or footer scrollX copied to every row in the middle case
	 * of onTouch.
	 */
	int rowIndex = 0, scrollOffset = 0, selectedIndex = 0;
	/**
	 * selectedId is reset to 0 when the detail screen returns with request 100, and when switching
	 * views with allItemsFlag "Y".
	 */
	long selectedId = 0, itemGroupId = 0;
	/**
	 * valueMode "allitem_value" is not "allitem_stock", so updateSwitchIcon shows the quantity
	 * icon, which offers a switch to the volume view.
	 */
	String companyName = "", inventoryBased13 = "", reportFromDate = "", reportToDate = "", selectedItemDesc = "",
			emailBody = "", emailSubject = "", zipName = "", fileName = "", reportName = "", itemGroupName = "",
			newLayoutFlag = "", valueMode = "allitem_value",stmtType = "stmt_both",allItemsFlag="Y";
	Bundle extras;
	OrderDetailTable itemTable;
	DecimalFormat amountFormat;
	AmountFormatter textFormatter;
	M_Accounts app;
	Activity activity;
	Context activityContext;
	
	/**
	 * Lets onResume load data only once; without it, every return from the detail screen would
	 * reload the report.
	 */
	boolean firstResume = true;

	Dialog progressDialog;
	TalmeroTextView progressTitle, progressMessage;
	ProgressBar progressBar;
	NoticeDialogFragment exportDialog;

	/**
	 * rowList backs the adapter made in onCreate. scrollViews holds the row HorizontalScrollViews
	 * that onTouch scrolls, and its first element sets the row scroll limit.
	 */
	ArrayList rowList;
	ArrayList scrollViews;
	ArrayList pendingRows;
	ArrayAdapter listAdapter;

	/**
	 * Static sizes are shared by all instances; defaultTextSize is passed to TxnDE.spToPixels with
	 * the style value.
	 */
	public static int defaultTextSize = 80;
	public static float textSize = 0, textSizeSp = 0;
	boolean dragging = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_itemwise_valuelist);

		activity = ItemValueWiseList.this;
		activityContext = ItemValueWiseList.this;

		int[] attr = { android.R.attr.textSize };

		// Two arrays are read from the same style: one value goes to pixels, the other is parsed
		// as a plain sp number by stripping "sp" (for example "14sp" gives 14.0). Both are
		// recycled after reading.
		TypedArray ta = obtainStyledAttributes(R.style.designText, attr);
		TypedArray spTypedArray = obtainStyledAttributes(R.style.designText, attr);
		textSize = TxnDE.spToPixels(ta.getString(0), defaultTextSize);
		textSizeSp = Float.parseFloat(spTypedArray.getString(0).replace("sp", ""));
		ta.recycle();
		spTypedArray.recycle();

		scrollViews = new ArrayList();
		rowList = new ArrayList();

		textFormatter = new AmountFormatter(activityContext);
		// DecimalFormat groups by the interval after the last separator, here three digits, so
		// 1234567.5 prints as 1,234,567.50.
		amountFormat = new DecimalFormat("##,##,##,##0.00");
		amountFormat.setMinimumFractionDigits(2);
		// Negatives are shown in brackets instead of a minus, so -5 prints as (5.00).
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");

		itemTable = new OrderDetailTable(activityContext);

		app = (M_Accounts) activityContext.getApplicationContext();
		Bundle appData = app.toBundle();
		companyId = appData.getInt("COMPANY");
		yearId = appData.getInt("YEAR");
		primaryId = appData.getInt("PRI MARY");
		companyName = appData.getString("NAME");
		inventoryBased13 = appData.getString("inventory_based");

		// On API 16 and above the flag is "Y", and only then does refreshList swap in the cursor
		// adapter.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			newLayoutFlag = "Y";
		} else {
			newLayoutFlag = "N";
		}

		extras = getIntent().getExtras();

		if (extras != null) {
			reportFromDate = extras.getString("FROM_DATE");
			reportToDate = extras.getString("TO_DATE");
			// getLong returns 0 when "item_groupid" is absent.
			itemGroupId = extras.getLong("item_groupid");

			if (extras.containsKey("itg_name")) {
				itemGroupName = extras.getString("itg_name");
			}

			// getString can return null even when the key is present, so the name is normalised to
			// "" before its length is read.
			if (itemGroupName == null) {
				itemGroupName = "";
			}

			// A group name "Grocery" makes the title "Grocery - All Products Stock (Value)". An
			// empty name leaves just "All Products Stock (Value)".
			if (itemGroupName.length() > 0) {
				itemGroupName = itemGroupName + " - ";
			}
		}

		setTitle(itemGroupName + "All Products Stock (Value)");

		itemList = (ListView) findViewById(R.id.item_list);

		switchButton = (ImageButton) findViewById(R.id.btn_switch);
		headerScroll = (HorizontalScrollView) findViewById(R.id.subLevelScroll22);
		footerScroll = (HorizontalScrollView) findViewById(R.id.subLevelScroll55);
		titleLabel = (TextView) findViewById(R.id.subLevelHead22);
		openingLabel = (TextView) findViewById(R.id.sub_production_label);
		purchaseLabel = (TextView) findViewById(R.id.remark_label22);
		saleLabel = (TextView) findViewById(R.id.sub_purchase_label);
		closingLabel = (TextView) findViewById(R.id.sub_sale_label);
		openingTotalView = (TextView) findViewById(R.id.sub_production_total);
		purchaseTotalView = (TextView) findViewById(R.id.sub_purchase_total);
		saleTotalView = (TextView) findViewById(R.id.sub_sale_total);
		closingTotalView = (TextView) findViewById(R.id.item_total);

		closeButton = (ImageButton) findViewById(R.id.btn_back);
		emailButton = (ImageButton) findViewById(R.id.btn_email);
		exportButton = (ImageButton) findViewById(R.id.btn_export);

		// This activity handles item clicks and all four buttons; onClick separates them by view
		// id.
		itemList.setOnItemClickListener(this);
		switchButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		emailButton.setOnClickListener(this);
		exportButton.setOnClickListener(this);

		openingLabel.setText(textFormatter.formatAmount("Opening", true));
		purchaseLabel.setText(textFormatter.formatAmount("Purchase", true));
		saleLabel.setText(textFormatter.formatAmount("Sale", true));
		closingLabel.setText(textFormatter.formatAmount("Closing", true));

		titleLabel.setTextSize(textSize);
		openingLabel.setTextSize(textSize);
		purchaseLabel.setTextSize(textSize);
		saleLabel.setTextSize(textSize);
		closingLabel.setTextSize(textSize);

		// Only the header and footer get the touch listener; row scroll views follow them from
		// onTouch.
		headerScroll.setOnTouchListener(this);
		footerScroll.setOnTouchListener(this);

		// The first adapter is built over the still-empty rowList, so the list has an adapter
		// before any data loads.
		listAdapter = new ItemValueWiseListAdapter(this, activity, R.layout.active_list_row_itemwise,
				rowList);
		itemList.setAdapter(listAdapter);
		
		// Sets the switch icon from the initial valueMode before any data is loaded.
		updateSwitchIcon(valueMode);
	}

	/**
	 * Runs the load off the UI thread; it is called only from the first onResume.
	 */
	public void loadData() {
		ItemValueWiseLoadTask task = new ItemValueWiseLoadTask(this);
		task.execute();
	}

	/**
	 * docType 0 sends "PDF" and any other value sends "CSV". With the SD card present and
	 * emailMode true, neither branch runs and nothing is launched.
	 */
	public void sendReport(int docType) {
		if (sdCardAvailable && !emailMode) {
			// Build email content
			emailBody = "Hello Sir / Madam, \n\nPFA the " + reportName + " of " + companyName + " exported from "
					+ SendEmail.appFooter;
			emailSubject = "mAccounts: " + reportName + " of " + companyName;
			// The zip name joins report and company with an underscore, for example "Stock_Acme".
			zipName = reportName + "_" + companyName;

			Bundle data = new Bundle();
			data.putString("FILENAME", fileName);
			data.putString("SUBJECT", emailSubject);
			data.putString("BODY", emailBody);
			data.putString("ZIPNAME", zipName);
			data.putString("COMPANYNAME", companyName);
			data.putString("TO_CA", "");

			// 0 for pdf and 1 for csv
			if (docType == 0) {
				data.putString("DOC_TYPE", "PDF");
			} else {
				data.putString("DOC_TYPE", "CSV");
			}

			Intent gt = new Intent(this, FileServicesDialog.class);
			gt.putExtras(data);
			startActivity(gt);
		} else if (!sdCardAvailable) {
			Toast.makeText(getApplicationContext(), "Please ensure SD card is not connected to USB!", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Compares ignoring case, so only "allitem_stock" selects the value icon and any other mode
	 * gets the quantity icon.
	 */
	public void updateSwitchIcon(String mode)
	{
		if(mode.equalsIgnoreCase("allitem_stock"))
		{
			switchButton.setBackgroundResource(R.drawable.valuemode_icon);
		}
		else
		{
			switchButton.setBackgroundResource(R.drawable.quantitymode_icon);
		}
	}

	/**
	 * The cb_csv and cb_pdf cases in onClick dismiss the fragment stored here, so it has to exist
	 * before those cases run.
	 */
	public void showExportDialog() {
		exportDialog = new NoticeDialogFragment(activityContext);
		exportDialog.show(getFragmentManager(), "csvpdfexport");
	}

	/**
	 * Does the same as onItemClick for a given row. Request code 100 makes onActivityResult clear
	 * selectedId on return.
	 */
	public void openItemDetail(int rowIndex) {
		cursor.moveToPosition(rowIndex);
		Bundle dataReport = new Bundle();
		selectedId = cursor.getLong(cursor.getColumnIndex("_id"));
		selectedItemDesc = cursor.getString(cursor.getColumnIndex("it_desc"));

		Intent gt = new Intent(activityContext, ItemWise_DetailList.class);
		dataReport.putString("FROM_DATE", reportFromDate);
		dataReport.putString("TO_DATE", reportToDate);
		dataReport.putLong("_id", selectedId);
		dataReport.putString("stmt_type", "stmt_both");
		dataReport.putString("it_desc", selectedItemDesc);
		dataReport.putString("all", "N");
		gt.putExtras(dataReport);
		startActivityForResult(gt, 100);
	}

	public void showProgressDialog() {
		progressDialog = new Dialog(ItemValueWiseList.this, R.style.lop_dialog1);
		progressDialog.setContentView(R.layout.dialog_file_process);
		// The dialog cannot be cancelled by back or by an outside touch, so it stays up until code
		// elsewhere dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);

		progressTitle = (TalmeroTextView) progressDialog.findViewById(R.id.dialog_title);
		progressMessage = (TalmeroTextView) progressDialog.findViewById(R.id.dialog_text);
		progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar1);

		progressTitle.setText("File Progress");
		progressMessage.setText("File is processing...");
		progressDialog.show();
	}

	/**
	 * cursor must be non-null here. Scroll sync is scheduled only when there is at least one row.
	 */
	public void refreshList() {
		if (newLayoutFlag.equals("Y")) {
			// set list
			itemList.setAdapter(new ItemValueAdapter(ItemValueWiseList.this, activityContext,
					R.layout.active_list_row_itemwise, cursor, columnNames, viewIds));
		}
		updateTotals();

		// start scroll sync
		if (cursor.getCount() > 0) {
			startScrollSync();
		}
	}

	public void updateTotals() {
		// Each total is formatted first, for example -2500 becomes "(2,500.00)", and then passed
		// through textFormatter before display.
		openingTotalView
				.setText(textFormatter.formatAmount(amountFormat.format(openingTotal), true));
		purchaseTotalView
				.setText(textFormatter.formatAmount(amountFormat.format(purchaseTotal), true));
		saleTotalView.setText(textFormatter.formatAmount(amountFormat.format(saleTotal), true));
		closingTotalView
				.setText(textFormatter.formatAmount(amountFormat.format(closingTotal), true));

		openingTotalView.setTextSize(textSize);
		purchaseTotalView.setTextSize(textSize);
		saleTotalView.setTextSize(textSize);
		closingTotalView.setTextSize(textSize);
	}

	public void startScrollSync() {
		// Both runnables run after AmountFormatter.animationDurationMs milliseconds:
		// ScrollXRunnable on the header and ScrollYRunnable on the footer.
		headerScroll.postDelayed(new ScrollXRunnable(this), AmountFormatter.animationDurationMs);
		footerScroll.postDelayed(new ScrollYRunnable(this), AmountFormatter.animationDurationMs);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 100, the detail screen, is handled, and resultCode is ignored.
		switch (requestCode) {
		case 100:
			selectedId = 0;
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The row limit is the child width minus the viewport width, which is the largest scrollX:
		// content 900 wide in a 600 view gives 300.
		int rowScrollCalc = 0;

		switch (v.getId()) {
		// header scroll view
		case R.id.subLevelScroll22:
			Log.v(tag, "event");

			switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				// Skipped when no row scroll views are registered, because the limit below reads
				// scrollViews.get(0).
				if (scrollViews.size() > 0) {
					scrollOffset = headerScroll.getScrollX();
					// determine the scroll limit of regular scroll view
					rowScrollCalc = ((HorizontalScrollView) scrollViews.get(0)).getChildAt(0).getMeasuredWidth()
							- ((HorizontalScrollView) scrollViews.get(0)).getMeasuredWidth();
					int headerScrollCalc = headerScroll.getChildAt(0).getMeasuredWidth() - headerScroll.getMeasuredWidth();
					int footerScrollCalc = footerScroll.getChildAt(0).getMeasuredWidth() - footerScroll.getMeasuredWidth();

					// At the exact end, rows, header and footer each go to their own limit, since
					// their widths can differ.
					if (headerScroll.getScrollX() == headerScrollCalc) {
						for (int i1 = 0; i1 < scrollViews.size(); i1++) {
							((HorizontalScrollView) scrollViews.get(i1)).smoothScrollTo(rowScrollCalc, 0);
						}

						headerScroll.smoothScrollTo(headerScrollCalc, 0);
						footerScroll.smoothScrollTo(footerScrollCalc, 0);
						Log.v(tag, "reach end");
					} else if (headerScroll.getScrollX() == 0) {
						headerScroll.smoothScrollTo(0, 0);
						footerScroll.smoothScrollTo(0, 0);

						for (int i1 = 0; i1 < scrollViews.size(); i1++) {
							((HorizontalScrollView) scrollViews.get(i1)).smoothScrollTo(0, 0);
						}
					} else {
						for (int i1 = 0; i1 < scrollViews.size(); i1++) {
							((HorizontalScrollView) scrollViews.get(i1)).smoothScrollTo(scrollOffset, 0);
						}

						headerScroll.smoothScrollTo(scrollOffset, 0);
						footerScroll.smoothScrollTo(scrollOffset, 0);
					}
				}
				// Returning false leaves the drag to the scroll view itself, so the header still
				// scrolls natively.
				return false;
			}
			break;
		// footer scroll view
		case R.id.subLevelScroll55:
			Log.v(tag, "footer event");

			switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				if (scrollViews.size() > 0) {
					scrollOffset = footerScroll.getScrollX();
					// determine the scroll limit of regular scroll view
					rowScrollCalc = ((HorizontalScrollView) scrollViews.get(0)).getChildAt(0).getMeasuredWidth()
							- ((HorizontalScrollView) scrollViews.get(0)).getMeasuredWidth();
					int footerScrollCalc = footerScroll.getChildAt(0).getMeasuredWidth() - footerScroll.getMeasuredWidth();

					// compute the scrolling limit of header scroll view
					int headerScrollCalc = headerScroll.getChildAt(0).getMeasuredWidth() - headerScroll.getMeasuredWidth();

					Log.v(tag, "footer event new " + footerScrollCalc + " header m " + headerScroll.getScrollX()
							+ " max " + headerScrollCalc + " foot " + footerScroll.getScrollX() + " max " + footerScrollCalc);

					// The footer tests with >= and <=, unlike the exact comparisons used for the
					// header.
					if (footerScroll.getScrollX() >= footerScrollCalc) {
						for (int i1 = 0; i1 < scrollViews.size(); i1++) {
							((HorizontalScrollView) scrollViews.get(i1)).smoothScrollTo(rowScrollCalc, 0);
						}

						headerScroll.smoothScrollTo(headerScrollCalc, 0);
						Log.v(tag, "reach end");
					} else if (footerScroll.getScrollX() <= 0) {
						headerScroll.smoothScrollTo(0, 0);
						footerScroll.smoothScrollTo(0, 0);

						for (int i1 = 0; i1 < scrollViews.size(); i1++) {
							((HorizontalScrollView) scrollViews.get(i1)).smoothScrollTo(0, 0);
						}
					} else {
						for (int i1 = 0; i1 < scrollViews.size(); i1++) {
							((HorizontalScrollView) scrollViews.get(i1)).smoothScrollTo(scrollOffset, 0);
						}

						headerScroll.smoothScrollTo(scrollOffset, 0);
						footerScroll.smoothScrollTo(scrollOffset, 0);
					}
				}
				return false;
			}
			break;
		}

		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
		// The click position is used directly as the cursor row, so list order must match cursor
		// order.
		cursor.moveToPosition(position);
		Bundle dataReport = new Bundle();
		selectedId = cursor.getLong(cursor.getColumnIndex("_id"));
		selectedItemDesc = cursor.getString(cursor.getColumnIndex("it_desc"));

		Intent gt = new Intent(activityContext, ItemWise_DetailList.class);
		dataReport.putString("FROM_DATE", reportFromDate);
		dataReport.putString("TO_DATE", reportToDate);
		dataReport.putLong("_id", selectedId);
		dataReport.putString("stmt_type", "stmt_both");
		dataReport.putString("it_desc", selectedItemDesc);
		dataReport.putString("all", "N");
		gt.putExtras(dataReport);
		startActivityForResult(gt, 100);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_export:
			emailMode = false;
			showExportDialog();
			break;
		case R.id.cb_csv: // handle export dialog options
			// With no rows, only a toast is shown and the dialog closed; no task or progress
			// dialog starts.
			if (cursor.getCount() == 0) {
				ToastUtil.showToast(this, "No Data to Export", 0);
				exportDialog.dismiss();
			} else {
				showProgressDialog();
				// 1 asks for CSV, matching sendReport's docType convention; the PDF case below
				// passes 0.
				new ItemValueWiseExportTask(this).execute(1);
				exportDialog.dismiss();
			}
			break;
		case R.id.cb_pdf:
			if (cursor.getCount() == 0) {
				ToastUtil.showToast(this, "No Data to Print", 0);
				exportDialog.dismiss();
			} else {
				showProgressDialog();
				new ItemValueWiseExportTask(this).execute(0);
				exportDialog.dismiss();
			}
			break;
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_email:
			// Email builds a PDF (0); setting emailMode first makes sendReport skip the
			// FileServicesDialog branch.
			emailMode = true;
			showProgressDialog();
			new ItemValueWiseExportTask(this).execute(0);
			break;
		case R.id.btn_switch:
			// Opens the volume view with the same extras and finishes, so back does not return to
			// this screen.
			Intent gt = new Intent(activityContext, ItemVolumeWiseList.class);
			extras.putString("FROM_DATE", reportFromDate);
			extras.putString("TO_DATE", reportToDate);

			// With allItemsFlag "Y", the selection is cleared so the volume list gets no single
			// item.
			if (allItemsFlag.equals("Y"))
			{
				selectedId = 0;
				selectedItemDesc = "";
			}

			extras.putLong("_id", selectedId);
			extras.putString("stmt_type", stmtType);
			extras.putString("it_desc", selectedItemDesc);
			extras.putString("all", allItemsFlag);
			extras.getLong("item_groupid", itemGroupId);
			extras.getString("itg_name", itemGroupName);
			
			gt.putExtras(extras);
			startActivity(gt);
			finish();
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// The first resume after onCreate triggers the one load; later resumes keep the current
		// data.
		if(firstResume)
		{
			loadData();
			firstResume = false;
		}
	}
}
