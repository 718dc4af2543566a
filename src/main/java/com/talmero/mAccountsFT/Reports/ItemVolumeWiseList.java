/*
 * Shows a per-item quantity report (opening stock, purchase and sales quantities, average rates)
 * for a date range, in purchase, sale or combined ("stmt_both") mode chosen by the launching
 * intent. onCreate reads company data from the application and the report options from the extras,
 * then wires the views. On the first onResume, refresh sets the title, filter code and column
 * layout and starts ReportLoadTask. calculateTotals and showTotals work on the shared cursor and
 * the running-total fields, while populateList binds that cursor to the list. Clicks lead to
 * export or email through ItemVolumeWiseExportTask, a per-item detail screen, or the value-wise
 * report.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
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
import com.talmero.mAccountsFT.Tables.OrderDetailTable;
import com.talmero.mAccountsFT.Txn.TxnDE;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ItemVolumeWiseList extends TalmeroActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, NoticeDialogHost {

	/**
	 * Base size passed to TxnDE.spToPixels with the style's text size; the two static sizes below
	 * are filled in onCreate and used by applyColumnLayout.
	 */
	public static int defaultTextSize = 80;
	public static float bothTextSize = 0;
	public static float textSize = 0;

	public String logTag = getClass().getSimpleName();

	OrderDetailTable dbHelper;
	TalmeroTextView progressTitle, progressMessage;

	M_Accounts app;
	int companyId, year, primaryId;

	Cursor cursor;
	ListView listView;
	Activity activity;
	Context activityContext;
	NoticeDialogFragment csvPdfDialog;

	ProgressBar progressBar;
	Dialog progressDialog;

	TableRow.LayoutParams itemLayoutParams;
	View footerView;
	ImageButton closeButton, exportButton, emailButton, allItemButton;
	boolean emailRequested = false;
	boolean sdCardMounted = false;

	TextView itemLabel, groupLabel, unitLabel, rateLabel,
			balanceLabel, itemDescHeader, purchaseQtyHeader, salesQtyHeader,
			stockHeader;
	TextView purchaseQtyTotal, saleQtyTotal, salesQtyValue, amountTotal;
	TextView avgPurchaseHeader, avgSalesHeader;
	TableRow mainRow, secondaryRow, tertiaryRow, filterRow, extraRow,
			stockBothRow;

	boolean hasItemFilter = false;

	Bundle extras;

	String companyName = "";
	String inventoryBased14 = "";
	String reportFromDate = "";
	String reportToDate = "";
	String itemDesc = "";
	String emailBody = "", emailSubject = "", zipName = "", fileName = "",
			statementName = "", groupName = "", statementType = "";
	String stockFilterCode = "",
			unusedText1 = "", unusedText2 = "", unusedText3 = "", unusedText4 = "",
			unusedText5 = "", allFlag = "", unusedText6 = "", unusedText7 = "";
	String avgRateText = "";

	double purchaseQty = 0.0, salesQty = 0.0, avgRateTemp = 0;

	double purchaseQtyRow = 0, salesQtyRow = 0, openingStockRow = 0,
			openingStockTemp = 0, purchaseAmountTemp = 0, salesAmountTemp = 0,
			purchaseAmountTotal = 0, salesAmountTotal = 0, stockRowTemp = 0,
			rowAmountTemp = 0, rowStockTemp = 0, rowAmount = 0,
			closingStock = 0, totalAmount = 0, openingStockTotal = 0,
			sumTemp1 = 0, sumTemp2 = 0, sumTemp3 = 0, sumTemp4 = 0,
			sumTemp5 = 0, sumTemp6 = 0, sumTemp7 = 0, sumTemp8 = 0,
			sumTemp9 = 0, avgRate;
	TextView openingStockHeader, openingStockValue, purchaseQtyValue,
			closingStockValue, quantityHeader;
	DecimalFormat decimalFormat;

	/**
	 * Parallel to columnIds: the cursor column at each index is shown in the row view at the same
	 * index, so "avg_purchase" feeds both the avgpurchase and item_rate views.
	 */
	String[] columnNames = { "it_desc", "op_stock", "purchase_qty", "sales_qty", "_id",
			"avg_purchase", "avg_sales", "avg_purchase" };
	int[] columnIds = { R.id.item_desc, R.id.opening_stock, R.id.purchaseqty,
			R.id.salesqty, R.id.itemid, R.id.avgpurchase, R.id.avgsales,
			R.id.item_rate };

	int selectedRow = 0;
	long itemId = 0;
	long itemGroupId = 0;

	boolean firstResume = true;
	ArrayList<String> items;

	/**
	 * Passed to updateAllButtonIcon in stmt_both mode, where it selects the close_btn background.
	 */
	String allItemStockKey = "allitem_stock";

	/**
	 * Clears the adapter before reloading so the list shows nothing stale while ReportLoadTask
	 * runs. groupName already ends in " - " when set, giving titles like "Grains - Sale All
	 * Products". Any mode other than purchase or sale gets a null stockFilterCode, and itemId is
	 * reset to 0 before the load starts.
	 */
	public void refresh() {
		listView.setAdapter(null);
		TableRow.LayoutParams params = (TableRow.LayoutParams) quantityHeader
				.getLayoutParams();
		itemLayoutParams = (TableRow.LayoutParams) itemDescHeader
				.getLayoutParams();
		if (statementType.equals("stmt_purchase")) {
			setTitle(groupName + "Purchase All Products");
			stockFilterCode = "PU";
		} else if (statementType.equals("stmt_sale")) {
			setTitle(groupName + "Sale All Products");
			stockFilterCode = "SA";
		} else {
			setTitle(groupName + "All Products Stock (Volume)");

			stockFilterCode = null;
		}

		itemId = 0;
		applyColumnLayout();
		new ReportLoadTask(ItemVolumeWiseList.this).execute();
	}

	/**
	 * Needs a mounted SD card and must not be an email request; when emailRequested is true and
	 * the card is mounted, nothing happens. docType 0 asks FileServicesDialog for a PDF and any
	 * other value asks for a CSV, with the subject, body and zip name all built from statementName
	 * and companyName.
	 */
	public void sendExport(int docType) {
		if (sdCardMounted && !emailRequested) {
			emailBody = "Hello Sir / Madam, \n\nPFA the " + statementName
					+ " of " + companyName + " exported from "
					+ SendEmail.appFooter;
			emailSubject = "mAccounts: " + statementName + " of "
					+ companyName;
			zipName = statementName + "_" + companyName;

			Bundle bundle = new Bundle();
			bundle.putString("FILENAME", fileName);
			bundle.putString("SUBJECT", emailSubject);
			bundle.putString("BODY", emailBody);
			bundle.putString("ZIPNAME", zipName);
			bundle.putString("COMPANYNAME", companyName);
			bundle.putString("TO_CA", "");
			if (docType == 0) {
				bundle.putString("DOC_TYPE", "PDF");
			} else {
				bundle.putString("DOC_TYPE", "CSV");
			}

			Intent intent = new Intent(ItemVolumeWiseList.this,
					FileServicesDialog.class);
			intent.putExtras(bundle);
			startActivity(intent);
		} else if (!sdCardMounted) {
			Toast.makeText(getApplicationContext(),
					"Please ensure SD card is not connected to USB!",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The key is compared ignoring case, so "ALLITEM_STOCK" also gets the close_btn background and
	 * every other key gets toggle_off.
	 */
	public void updateAllButtonIcon(String key) {
		if (key.equalsIgnoreCase("allitem_stock")) {

			allItemButton.setBackgroundResource(R.drawable.close_btn);
		} else {
			allItemButton.setBackgroundResource(R.drawable.toggle_off);
		}

	}

	/**
	 * Sets the footer rows and header widths for the current statementType, so statementType must
	 * be set before it runs. Purchase or sale mode uses textSize, a 1.5 item-column weight and a
	 * 0.6 quantity weight, shows the average-rate headers and the amount total, and hides the
	 * other mode's quantity column. stmt_both uses bothTextSize with weights 1 and 1.1 and shows
	 * every quantity value.
	 */
	public void applyColumnLayout() {
		TableRow.LayoutParams params = (TableRow.LayoutParams) quantityHeader
				.getLayoutParams();
		itemLayoutParams = (TableRow.LayoutParams) itemDescHeader
				.getLayoutParams();
		filterRow.setVisibility(View.GONE);
		extraRow.setVisibility(View.GONE);
		mainRow.setVisibility(View.VISIBLE);
		secondaryRow.setVisibility(View.GONE);
		tertiaryRow.setVisibility(View.GONE);
		this.quantityHeader.setVisibility(View.VISIBLE);
		purchaseQtyTotal.setVisibility(View.GONE);
		saleQtyTotal.setVisibility(View.GONE);
		if (!statementType.equals("stmt_both")) {
			itemDescHeader.setTextSize(textSize);
			openingStockHeader.setTextSize(textSize);
			purchaseQtyHeader.setTextSize(textSize);
			salesQtyHeader.setTextSize(textSize);
			stockHeader.setTextSize(textSize);
			purchaseQtyValue.setTextSize(textSize);
			salesQtyValue.setTextSize(textSize);
			openingStockValue.setTextSize(textSize);
			closingStockValue.setTextSize(textSize);
			avgPurchaseHeader.setTextSize(textSize);
			avgSalesHeader.setTextSize(textSize);
			purchaseQtyTotal.setTextSize(textSize);
			saleQtyTotal.setTextSize(textSize);
			amountTotal.setTextSize(textSize);

			itemLayoutParams.weight = 1.5f;
			params.weight = 0.6f;
			avgPurchaseHeader.setVisibility(View.VISIBLE);
			avgSalesHeader.setVisibility(View.VISIBLE);
			stockHeader.setVisibility(View.GONE);
			quantityHeader.setLayoutParams(itemLayoutParams);
			openingStockHeader.setVisibility(View.GONE);
			purchaseQtyValue.setVisibility(View.INVISIBLE);
			closingStockValue.setVisibility(View.GONE);
			amountTotal.setVisibility(View.VISIBLE);
			openingStockValue.setPadding(5, 0, 5, 0);
			closingStockValue.setPadding(0, 0, 0, 0);
			// Only one quantity column stays, relabelled "Qty.", and its average-rate total field
			// is made visible for showTotals to fill.
			if (statementType.equals("stmt_purchase")) {
				purchaseQtyTotal.setVisibility(View.VISIBLE);
				salesQtyHeader.setVisibility(View.GONE);
				openingStockValue.setVisibility(View.GONE);
				purchaseQtyHeader.setText("Qty.");
			} else if (statementType.equals("stmt_sale")) {
				saleQtyTotal.setVisibility(View.VISIBLE);
				purchaseQtyHeader.setVisibility(View.GONE);
				salesQtyValue.setVisibility(View.GONE);
				salesQtyHeader.setText("Qty.");
			}
		} else {
			itemDescHeader.setTextSize(bothTextSize);
			openingStockHeader.setTextSize(bothTextSize);
			purchaseQtyHeader.setTextSize(bothTextSize);
			salesQtyHeader.setTextSize(bothTextSize);
			stockHeader.setTextSize(bothTextSize);
			purchaseQtyValue.setTextSize(bothTextSize);
			salesQtyValue.setTextSize(bothTextSize);
			openingStockValue.setTextSize(bothTextSize);
			closingStockValue.setTextSize(bothTextSize);
			purchaseQtyTotal.setTextSize(bothTextSize);
			saleQtyTotal.setTextSize(bothTextSize);
			amountTotal.setTextSize(bothTextSize);
			purchaseQtyValue.setVisibility(View.VISIBLE);
			closingStockValue.setVisibility(View.VISIBLE);
			itemLayoutParams.weight = 1;
			params.weight = 1.1f;
			openingStockValue.setPadding(5, 0, 5, 0);
			closingStockValue.setPadding(5, 0, 10, 0);
			purchaseQtyTotal.setPadding(5, 0, 0, 0);
			salesQtyValue.setPadding(10, 0, 0, 0);
		}
		// The params objects were changed in place above; setting them again here makes the new
		// weights apply, and this final call gives quantityHeader the quantity weight.
		Log.v(logTag, "prod " + itemLayoutParams.weight);
		quantityHeader.setLayoutParams(params);
		itemDescHeader.setLayoutParams(itemLayoutParams);
	}

	/**
	 * The dialog's choice comes back through onClick as cb_pdf or cb_csv, and those cases dismiss
	 * the csvPdfDialog stored here.
	 */
	public void showCsvPdfDialog() {
		csvPdfDialog = new NoticeDialogFragment(activityContext);
		csvPdfDialog.show(getFragmentManager(), "csvpdfexport");

	}

	/**
	 * Builds a new non-cancellable progress dialog each time and keeps it in progressDialog;
	 * nothing in this class dismisses it.
	 */
	public void showProgressDialog() {

		progressDialog = new Dialog(this, R.style.DialogProgress);
		progressDialog.setContentView(R.layout.dialog_progress_box);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressTitle = (TalmeroTextView) progressDialog
				.findViewById(R.id.progressbox_title);
		progressMessage = (TalmeroTextView) progressDialog
				.findViewById(R.id.progressbox_message);
		progressBar = (ProgressBar) progressDialog
				.findViewById(R.id.progressbox_progress);
		progressTitle.setText("File Progress");
		progressMessage.setText("File is processing...");
		progressDialog.show();
	}

	/**
	 * The cursor must already hold the report rows; it is walked from the first row and ends past
	 * the last. Per row, rowAmount is the average rate times the quantity for the mode, and it
	 * stays 0 in stmt_both. Example in purchase mode: op_stock 10, purchase_qty 5, sales_qty 3,
	 * avg_purchase 20 gives amount 100 and closing stock 10 + 5 − 3 = 12. An empty cursor leaves
	 * every total at 0. The method always returns true.
	 */
	public boolean calculateTotals() {
		openingStockTotal = 0;
		openingStockRow = 0;
		rowAmountTemp = 0;
		purchaseQty = 0;
		salesQty = 0;
		stockRowTemp = 0;
		closingStock = 0;
		totalAmount = 0;
		rowAmount = 0;
		avgRate = 0;
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			openingStockRow = 0;
			openingStockTemp = 0;
			rowAmountTemp = 0;
			stockRowTemp = 0;
			rowAmount = 0;
			openingStockRow = cursor.getDouble(cursor
					.getColumnIndex("op_stock"));
			rowAmountTemp = cursor.getDouble(cursor
					.getColumnIndex("purchase_qty"));
			stockRowTemp = cursor.getDouble(cursor
					.getColumnIndex("sales_qty"));
			// Row amount is the average rate times the quantity of the statement type
			if (statementType.equals("stmt_purchase")) {
				avgRateTemp = cursor.getDouble(cursor
						.getColumnIndex("avg_purchase"));
				rowAmount = (avgRateTemp * rowAmountTemp);
			} else if (statementType.equals("stmt_sale")) {
				avgRateTemp = cursor.getDouble(cursor
						.getColumnIndex("avg_sales"));
				rowAmount = (avgRateTemp * stockRowTemp);
			}
			// Running sums over all rows; closingStock is derived from them once the loop ends.
			openingStockTotal = openingStockTotal + openingStockRow;
			purchaseQty = purchaseQty + rowAmountTemp;
			salesQty = salesQty + stockRowTemp;
			totalAmount = totalAmount + rowAmount;
			cursor.moveToNext();
		}
		closingStock = openingStockTotal + purchaseQty - salesQty;
		return true;
	}

	/**
	 * Uses the totals from calculateTotals, so that must run first. The average rate is total
	 * amount over total quantity, e.g. 100 / 5 = 20.00. The footer fields receive, in this order,
	 * opening-stock total, purchase quantity, sales quantity, closing stock and amount.
	 * decimalFormat shows 1234567.5 as "1,234,567.50" and −12.5 as "(12.50)".
	 */
	public void showTotals() {
		if (statementType.equals("stmt_purchase")) {
			avgRate = totalAmount / purchaseQty;

			avgRateText = decimalFormat.format(avgRate);

			// a zero quantity gives NaN
			if (avgRateText.equals("NaN")) {
				avgRateText = "0.00";
			}
			purchaseQtyTotal.setText(avgRateText);
		} else if (statementType.equals("stmt_sale")) {
			avgRate = totalAmount / salesQty;
			avgRateText = decimalFormat.format(avgRate);
			if (avgRateText.equals("NaN")) {
				avgRateText = "0.00";
			}
			saleQtyTotal.setText(avgRateText);
		}

		purchaseQtyValue.setText(decimalFormat.format(openingStockTotal));
		salesQtyValue.setText(decimalFormat.format(purchaseQty));
		openingStockValue.setText(decimalFormat.format(salesQty));
		closingStockValue.setText(decimalFormat.format(closingStock));
		amountTotal.setText(decimalFormat.format(totalAmount));
		Log.v(logTag, "OP tot stock " + openingStockTotal);
		Log.v(logTag, "OP tot pu  qty " + purchaseQty);
		Log.v(logTag, "OP tot sa qty " + salesQty);
		Log.v(logTag, "tot amt " + totalAmount);
		Log.v(logTag, "tot avg rate  " + avgRateText);
		Log.v(logTag, "tot cl stock  " + closingStock);

	}

	/**
	 * Binds the current cursor through ItemVolumeWiseCursorAdapter using the columnNames and
	 * columnIds mapping, then fills the footer.
	 */
	public void populateList() {
		listView.setAdapter(new ItemVolumeWiseCursorAdapter(this, activityContext,
				R.layout.itemvolumewise_list_row, cursor, columnNames, columnIds));
		showTotals();
	}

	/**
	 * Request code 100 is the one onItemClick uses for the detail screen. Clearing firstResume
	 * keeps onResume from reloading the report when the user returns from it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100) {
			Log.v(logTag, "on activity result");
			firstResume = false;

		}
	}

	/**
	 * super.onClick runs first so the base activity handles its own clicks before the ids below.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.close_btn:
			finish();
			break;
		// Reuses the intent's extras bundle, overwriting its dates, item and mode, then opens
		// ItemValueWiseList and finishes this screen. When allFlag is "Y" the item id and
		// description are cleared, so the next report covers every item.
		case R.id.all_item_filter:
			Intent filterIntent = new Intent(activityContext, ItemValueWiseList.class);
			extras.putString("FROM_DATE", reportFromDate);
			extras.putString("TO_DATE", reportToDate);
			if (allFlag.equals("Y")) {
				itemId = 0;
				itemDesc = "";
			}
			extras.putLong("_id", itemId);
			extras.putString("stmt_type", statementType);
			extras.putString("it_desc", itemDesc);
			extras.putString("all", allFlag);
			extras.getLong("item_groupid", itemGroupId);
			extras.getString("itg_name", groupName);
			filterIntent.putExtras(extras);
			startActivity(filterIntent);
			finish();
			break;
		// Email skips the format choice and always starts the export task with 0, the same
		// argument as the PDF choice.
		case R.id.emailImageButton:
			emailRequested = true;
			showProgressDialog();
			new ItemVolumeWiseExportTask(this).execute(0);
			break;
		case R.id.exportImageButton:
			emailRequested = false;
			showCsvPdfDialog();
			break;

		// An empty cursor produces only a toast; otherwise the progress dialog opens before the
		// export task starts. Either way csvPdfDialog is dismissed, so it must have been shown.
		case R.id.cb_pdf:
			if (cursor.getCount() == 0) {
				ToastUtil.showToast(this, "No Data to Print",
						Toast.LENGTH_SHORT);
				csvPdfDialog.dismiss();
			} else {
				showProgressDialog();
				new ItemVolumeWiseExportTask(this).execute(0);
				csvPdfDialog.dismiss();
			}
			break;
		// Same as the PDF case but passes 1 to the export task.
		case R.id.cb_csv:
			if (cursor.getCount() == 0) {
				ToastUtil.showToast(this, "No Data to Export",
						Toast.LENGTH_SHORT);
				csvPdfDialog.dismiss();
			} else {
				showProgressDialog();
				new ItemVolumeWiseExportTask(this).execute(1);
				csvPdfDialog.dismiss();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Both TypedArrays read android:textSize from the same style. textSize takes the number from a
	 * value such as "12sp" by removing the "sp" suffix, and bothTextSize comes from
	 * TxnDE.spToPixels. Both arrays are recycled once read.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itemvolumewise_reports);
		activity = this;
		activityContext = this;
		int[] textSizeAttr = new int[] { android.R.attr.textSize };
		TypedArray bothAttrs = obtainStyledAttributes(R.style.hsTextViewStyle8,
				textSizeAttr);
		TypedArray textAttrs = obtainStyledAttributes(R.style.hsTextViewStyle8,
				textSizeAttr);
		bothTextSize = TxnDE.spToPixels((bothAttrs.getString(0)), defaultTextSize);
		textSize = Float.parseFloat((textAttrs.getString(0)).replace("sp", ""));
		bothAttrs.recycle();
		textAttrs.recycle();
		// Groups digits in threes and always shows two decimals, with negatives wrapped in
		// parentheses instead of a minus sign.
		decimalFormat = new DecimalFormat("##,##,##,##0.00");
		decimalFormat.setMinimumFractionDigits(2);
		decimalFormat.setNegativePrefix("(");
		decimalFormat.setNegativeSuffix(")");
		dbHelper = new OrderDetailTable(activityContext);
		app = ((M_Accounts) activityContext.getApplicationContext());
		Bundle bundle = app.toBundle();
		companyId = bundle.getInt("COMPANY");
		year = bundle.getInt("YEAR");
		primaryId = bundle.getInt("PRI MARY");
		companyName = bundle.getString("NAME");
		inventoryBased14 = bundle.getString("inventory_based");

		Intent intent = getIntent();
		extras = intent.getExtras();
		// With no extras, statementType stays "" and the report runs in the mode that refresh and
		// applyColumnLayout pick when neither purchase nor sale matches.
		if (extras != null) {
			reportFromDate = extras.getString("FROM_DATE");
			reportToDate = extras.getString("TO_DATE");
			statementType = extras
					.getString("stmt_type");
			itemId = extras.getLong("_id");
			itemDesc = extras
					.getString("it_desc");
			allFlag = extras.getString("all");
			itemGroupId = extras.getLong(
					"item_groupid", 0);
			// An "all" value of "Y" means no single-item filter; any other value sets
			// hasItemFilter.
			if (allFlag.equals("Y")) {
				hasItemFilter = false;
			} else {
				hasItemFilter = true;
			}
			if (extras.containsKey("itg_name")) {
				groupName = extras.getString("itg_name");
			}
			// A missing or null group name becomes "", and a non-empty one gets " - " appended so
			// it can prefix the window title.
			if (groupName == null)
				groupName = "";
			if (groupName.length() > 0) {
				groupName = groupName + " - ";
			}

		}

		listView = (ListView) findViewById(R.id.tableListView);
		footerView = findViewById(R.id.footer_entrylayout_id);
		mainRow = (TableRow) findViewById(R.id.footerFirstRow);
		secondaryRow = (TableRow) findViewById(R.id.secondaryrow);
		tertiaryRow = (TableRow) findViewById(R.id.tertiaryrow);
		filterRow = (TableRow) findViewById(R.id.footerQuaternaryRow);
		extraRow = (TableRow) findViewById(R.id.footerExtraRow);
		stockBothRow = (TableRow) findViewById(R.id.stock_purch_qty_id);

		listView = (ListView) findViewById(R.id.tableListView);
		openingStockHeader = (TextView) findViewById(R.id.op_stock_qty_stk);
		itemDescHeader = (TextView) findViewById(R.id.it_headerdesc);
		purchaseQtyHeader = (TextView) findViewById(R.id.pu_qty_stk);
		salesQtyHeader = (TextView) findViewById(R.id.sales_qty_stk);
		stockHeader = (TextView) findViewById(R.id.closing_stock12);
		balanceLabel = (TextView) findViewById(R.id.balancelabel);
		itemLabel = (TextView) findViewById(R.id.mainqtyrow);
		groupLabel = (TextView) findViewById(R.id.op_stock);
		quantityHeader = (TextView) findViewById(R.id.crqtylabel);

		purchaseQtyValue = (TextView) findViewById(R.id.optot);
		purchaseQtyTotal = (TextView) findViewById(R.id.purchqt_id);
		salesQtyValue = (TextView) findViewById(R.id.pumy);
		openingStockValue = (TextView) findViewById(R.id.sa_qty_static);
		saleQtyTotal = (TextView) findViewById(R.id.sale_stk);
		closingStockValue = (TextView) findViewById(R.id.cl_stk);
		unitLabel = (TextView) findViewById(R.id.ratelabel);
		rateLabel = (TextView) findViewById(R.id.volpricelabel);
		avgPurchaseHeader = (TextView) findViewById(R.id.avg_purch_header);
		avgSalesHeader = (TextView) findViewById(R.id.avg_sales_header_id);
		amountTotal = (TextView) findViewById(R.id.amttotal);

		allItemButton = (ImageButton) findViewById(R.id.all_item_filter);
		closeButton = (ImageButton) findViewById(R.id.close_btn);
		emailButton = (ImageButton) findViewById(R.id.emailImageButton);
		exportButton = (ImageButton) findViewById(R.id.exportImageButton);
		listView.setOnItemClickListener(this);
		allItemButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		emailButton.setOnClickListener(this);
		exportButton.setOnClickListener(this);
		// The stock row and the filter button icon are set only for stmt_both; the other modes
		// hide that row.
		if (statementType.equals("stmt_both")) {
			stockBothRow.setVisibility(View.VISIBLE);
			updateAllButtonIcon(allItemStockKey);
		} else {
			stockBothRow.setVisibility(View.GONE);
		}
	}

	/**
	 * Moves the shared cursor to the tapped row to read its id and description. A new local Bundle
	 * is sent, so the field extras is left unchanged. The detail screen gets "all" = "N" so it
	 * filters to that one item, and it is started with request code 100.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		cursor.moveToPosition(position);
		Bundle extras = new Bundle();
		itemId = cursor.getLong(cursor.getColumnIndex("_id"));
		itemDesc = cursor.getString(cursor
				.getColumnIndex("it_desc"));
		Intent vWisePartList = new Intent(activityContext, ItemWise_DetailList.class);
		extras.putString("FROM_DATE", reportFromDate);
		extras.putString("TO_DATE", reportToDate);
		extras.putLong("_id", itemId);
		extras.putString("stmt_type", statementType);
		extras.putString("it_desc",
				itemDesc);
		extras.putString("all", "N");
		vWisePartList.putExtras(extras);
		startActivityForResult(vWisePartList, 100);
	}

	/**
	 * The report loads only on the first resume. Later resumes, including the return from the
	 * detail screen, keep the list that is already shown.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (firstResume) {
			refresh();
			firstResume = false;
		}
	}

}
