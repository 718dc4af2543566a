/*
 * Shows an item-wise stock report for a date range in one of two modes: a per-item summary across
 * all products (optionally one item group) or a per-document list for one item, limited to
 * purchases, sales or both. onCreate reads company and year from the application state and the
 * report parameters from intent extras, then binds the views. reload picks the title and
 * document-type filter, reshapes the layout through updateLayout and starts a new
 * ItemWiseDetailTask. The shared cursor field is replaced by loadStockCursor or queryStock, walked
 * by computeAverages or computeTotals to fill the quantity and rate fields, and attached to the
 * list by bindAdapter. Tapping a summary row switches to single-item mode and reloads; tapping a
 * document row opens its invoice.
 */
package com.talmero.mAccountsFT.Reports;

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
import com.talmero.mAccountsFT.Txn.PUSA_INV;
import com.talmero.mAccountsFT.Txn.TxnDE;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ItemWise_DetailList extends TalmeroActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		NoticeDialogHost

{

	/**
	 * Tag for the Log.v calls in computeAverages and showTotals.
	 */
	String logTag = getClass().getSimpleName();

	ListView listView;

	OrderDetailTable stockTable;

	Context activityContext;

	NoticeDialogFragment exportDialog;

	ImageButton printButton;

	ImageButton closeButton;

	ImageButton exportButton;

	Bundle extras;

	Cursor cursor;

	DecimalFormat amountFormat;

	/**
	 * Passed with the TableHeader text size to TxnDE.spToPixels in onCreate to derive
	 * enlargedTextSize.
	 */
	public static int defaultTextSize = 80;

	/**
	 * Static and filled in onCreate. setTextSizes(true) applies it, and that call is made only for
	 * the single-item "all stock" statement.
	 */
	public static float enlargedTextSize = 0;

	/**
	 * Header text size from the TableHeader style with the "sp" suffix stripped, so "14sp" becomes
	 * 14.0; used by setTextSizes(false).
	 */
	public static float normalTextSize = 0;

	M_Accounts appState;

	int companyId;

	int yearId;

	int primaryId;

	TextView purchaseQtyView;

	TextView salesQtyView;

	TextView openingStockView;

	TextView closingStockView;

	/**
	 * Paired by index with toViewIds for DocumentDetailAdapter in single-item mode. The first
	 * entry is an SQL expression that joins characters 1-2 and 4-5 of tr_docdate with a slash, so
	 * only those four characters of the date are shown.
	 */
	String[] fromColumns = { "substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2)",
			"led_name", "purchase_rate", "purchase_qty", "sales_rate",
			"sales_qty" };

	int[] toViewIds = { R.id.doc_date, R.id.party_name, R.id.purchase_rate,
			R.id.purchase_qty, R.id.sales_rate, R.id.sales_qty };

	/**
	 * Paired by index with viewIds for ItemSummaryAdapter in summary mode; both arrays hold eight
	 * entries and must stay the same length and order.
	 */
	String[] columns = { "it_desc", "op_stock", "purchase_qty", "sales_qty",
			"_id", "avg_purchase", "avg_sales", "avg_purchase" };

	int[] viewIds = { R.id.it_desc, R.id.op_stock, R.id.purchase_qty,
			R.id.sales_qty, R.id.tr_docno, R.id.tr_docdate, R.id.led_name,
			R.id.avg };

	TableRow purchaseSalesRowA;

	TableRow purchaseSalesRowB;

	TableRow summaryRow;

	TableRow allProductsRowA;

	TableRow allProductsRowB;

	View allProductsDivider;

	TextView headerTitleView;

	TextView purchaseOpeningValueView;

	TextView salesOpeningValueView;

	TextView purchaseRateView;

	TextView purchaseAmountView;

	TextView salesAmountView;

	TextView purchaseTotalView;

	TextView purchaseRowTotalView;

	TextView salesRateView;

	TextView salesRowTotalView;

	int docNo = 0;

	TextView openingStockTextView;

	TextView closingStockTextView;

	TextView itemTitleView;

	TextView salesAvgRateView;

	TextView purchaseAvgRateView;

	TextView qtyCaptionView;

	TextView totalCaptionView;

	TextView purchaseQtyCaptionView;

	TextView salesQtyCaptionView;

	TextView allProductsQtyView;

	TextView purchaseQtyRowView;

	TextView salesQtyRowView;

	TextView amountTotalView;

	TextView openingStockLabelView;

	TextView closingStockLabelView;

	Dialog progressDialog;

	ProgressBar progressBar;

	TalmeroTextView progressTitle;

	TalmeroTextView progressMessage;

	/**
	 * Set true by the print button and false by the export button; emailReport does nothing while
	 * it is true.
	 */
	boolean printing = false;

	/**
	 * emailReport only builds the mail when this is true; otherwise it shows the SD card toast.
	 */
	boolean sdCardAvailable = false;

	/**
	 * True unless the "all" extra is "Y"; onItemClick also sets it true when a summary row is
	 * tapped.
	 */
	boolean singleItemMode = false;

	ArrayList<String> items;

	/**
	 * Kept so reload can cancel a load that is still running before it starts the next one.
	 */
	ItemWiseDetailTask loadTask;

	double purchaseQty = 0.0;

	double salesQty = 0.0;

	double avgRate;

	double rateTemp = 0.0;

	double purchaseQtyRow = 0.0;

	double salesQtyRow = 0.0;

	double openingStockRow = 0.0;
	double closingStockRow = 0.0;
	double cellValue = 0.0;
	double openingStockTotal = 0.0;
	double closingStockTotal = 0.0;
	double avgPurchaseRate = 0.0;
	double avgSalesRate = 0.0;
	double purchaseRateRow = 0.0;
	double salesRateRow = 0.0;
	double rowAmount = 0.0;
	double closingQty = 0.0;
	double totalAmount = 0.0;
	double openingStockQty = 0.0;
	double unusedValueB = 0.0;

	/**
	 * 0 in summary mode because reload clears it; it is set from the tapped row's _id when a
	 * single item is opened.
	 */
	long itemId = 0;

	long itemGroupId = 0;

	TableRow.LayoutParams rowLayoutParams;

	String companyName = "";

	String inventoryBased15 = "";

	String reportFromDate = "";

	String reportToDate = "";

	String emailBody = "";

	String emailSubject = "";

	String zipName = "";

	String exportFileName = "";

	String statementType = "";

	/**
	 * "PU" for purchases, "SA" for sales, or null or "" for both. loadOpeningStock and
	 * updateLayout overwrite it as a side effect, so later queries see their value.
	 */
	String docTypeFilter = "";

	String itemName = "";

	String openingStockText = "";

	String avgPurchaseText = "";

	String avgSalesText = "";

	String closingStockText = "";

	String docType = "";

	String allFlag = "";

	String unusedTextA = "";

	String unusedTextB = "";

	String avgRateText = "";

	String reportName = "";

	/**
	 * Group name from the "itg_name" extra with " - " appended, prefixed to the summary-mode
	 * titles.
	 */
	String groupPrefix = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.detail_stock_statement);

		activityContext = this;

		// Both TypedArrays read the same attribute from the same style. One is converted to pixels
		// and the other is parsed as a plain number.
		int[] attributes = new int[] { android.R.attr.textSize };

		TypedArray textTypedArray = obtainStyledAttributes(R.style.TableHeader,
				attributes);

		TypedArray normalTextTypedArray = obtainStyledAttributes(
				R.style.TableHeader, attributes);

		enlargedTextSize = TxnDE.spToPixels(
				textTypedArray.getString(0),
				ItemWise_DetailList.defaultTextSize);

		// Requires the style value to be a number followed by "sp"; any other text makes
		// Float.parseFloat throw.
		normalTextSize = Float.parseFloat(normalTextTypedArray.getString(0)
				.replace("sp", ""));

		textTypedArray.recycle();
		normalTextTypedArray.recycle();

		// Java DecimalFormat uses only the last grouping interval of a pattern, so groups are
		// three digits wide: 1234567.5 formats as "1,234,567.50".
		amountFormat = new DecimalFormat("##,##,##,##0.00");

		amountFormat.setMinimumFractionDigits(2);
		// With these affixes negative values are bracketed, e.g. -12.5 formats as "(12.50)".
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");

		stockTable = new OrderDetailTable(activityContext);

	
		appState = ((M_Accounts) activityContext.getApplicationContext());

		// Company, year and related ids come from the application object rather than the intent,
		// so they follow whatever company is currently open.
		Bundle bundle = appState.toBundle();

		companyId = bundle.getInt("COMPANY");

		yearId = bundle.getInt("YEAR");

		primaryId = bundle.getInt("PRI MARY");

		companyName = bundle.getString("NAME");

		inventoryBased15 = bundle.getString("inventory_based");

		extras = getIntent().getExtras();

		// Without extras the dates and statementType stay "" and singleItemMode stays false, so
		// reload takes the summary branch with the "All Products Stock" title.
		if (extras != null) {
			reportFromDate = extras.getString("FROM_DATE");
			reportToDate = extras.getString("TO_DATE");
			statementType = extras.getString("stmt_type");
			itemId = extras.getLong("_id");

			itemName = extras.getString("it_desc");
			allFlag = extras.getString("all");

			itemGroupId = extras.getLong("item_groupid", 0);

			// allFlag comes straight from getString, so the caller must supply the "all" extra
			// whenever it passes extras.
			if (allFlag.equals("Y")) {
				singleItemMode = false;
			} else {
				singleItemMode = true;
			}

			if (extras.containsKey("itg_name")) {

				groupPrefix = extras.getString("itg_name");
			}

			// containsKey does not rule out a stored null, so this guard keeps the length check
			// and string concatenation below from failing.
			if (groupPrefix == null) {
				groupPrefix = "";

			}

			// A group named "Spices" becomes "Spices - ", giving titles such as "Spices - Sale All
			// Products"; an empty name adds nothing.
			if (groupPrefix.length() > 0) {
				groupPrefix += " - ";
			}
		}

		// References to UI elements
		allProductsDivider = findViewById(R.id.all_products_divider);
		summaryRow = (TableRow) findViewById(R.id.rts_all);
		purchaseSalesRowA = (TableRow) findViewById(R.id.rts_purchase_sales_a);
		purchaseSalesRowB = (TableRow) findViewById(R.id.rts_purchase_sales_b);
		allProductsRowA = (TableRow) findViewById(R.id.rts_all_products_a);
		allProductsRowB = (TableRow) findViewById(R.id.rts_all_products_b);
		listView = (ListView) findViewById(R.id.list);
		closeButton = (ImageButton) findViewById(R.id.close_stock_detail);
		printButton = (ImageButton) findViewById(R.id.print_stock_detail);
		exportButton = (ImageButton) findViewById(R.id.export_stock_detail);
		qtyCaptionView = (TextView) findViewById(R.id.caption_qty);
		totalCaptionView = (TextView) findViewById(R.id.caption_total);
		purchaseQtyCaptionView = (TextView) findViewById(R.id.caption_purchase_qty);
		salesQtyCaptionView = (TextView) findViewById(R.id.caption_sales_qty);
		allProductsQtyView = (TextView) findViewById(R.id.caption_qty_all_products);
		itemTitleView = (TextView) findViewById(R.id.item_title);
		purchaseOpeningValueView = (TextView) findViewById(R.id.caption_purchases);
		salesOpeningValueView = (TextView) findViewById(R.id.caption_sales);
		purchaseRateView = (TextView) findViewById(R.id.item_purchase_rate);
		purchaseAmountView = (TextView) findViewById(R.id.item_purchase_value);
		salesAmountView = (TextView) findViewById(R.id.item_sales_value);
		purchaseTotalView = (TextView) findViewById(R.id.item_purchase_total);
		purchaseRowTotalView = (TextView) findViewById(R.id.item_purchase_row_total);
		salesRateView = (TextView) findViewById(R.id.item_sales_rate);
		salesRowTotalView = (TextView) findViewById(R.id.item_sales_row_total);
		headerTitleView = (TextView) findViewById(R.id.header_title);
		openingStockView = (TextView) findViewById(R.id.total_op_stock);
		purchaseAvgRateView = (TextView) findViewById(R.id.item_purchase_avg_rate);
		purchaseQtyView = (TextView) findViewById(R.id.total_purchase_qty);
		salesQtyView = (TextView) findViewById(R.id.total_sales_qty);
		salesAvgRateView = (TextView) findViewById(R.id.item_sales_avg_rate);
		closingStockView = (TextView) findViewById(R.id.cl_stock);
		openingStockTextView = (TextView) findViewById(R.id.caption_op_stock);
		closingStockTextView = (TextView) findViewById(R.id.caption_cl_stock);
		purchaseQtyRowView = (TextView) findViewById(R.id.purchase_qty_row);
		salesQtyRowView = (TextView) findViewById(R.id.sales_qty_row);
		openingStockLabelView = (TextView) findViewById(R.id.op_stock_label);
		closingStockLabelView = (TextView) findViewById(R.id.cl_stock_label);
		amountTotalView = (TextView) findViewById(R.id.amount_total_label);

		// The list and all three buttons route to this activity's own onItemClick and onClick.
		listView.setOnItemClickListener(this);

		closeButton.setOnClickListener(this);
		printButton.setOnClickListener(this);
		exportButton.setOnClickListener(this);

	}

	@Override
	public void onResume() {

		super.onResume();
		// Loads only on the first resume, so coming back from other screens does not query again.
		// The invoice screen's return is handled by onActivityResult instead.
		if (firstResume) {
			reload();
			firstResume = false;
		}
	}

	boolean firstResume = true;

	public void reload() {

		// Detaches the old adapter so stale rows are not shown while the new load runs.
		listView.setAdapter(null);

		// In single-item mode the "both" case leaves docTypeFilter untouched here; updateLayout
		// sets it to null for that case.
		if (singleItemMode)
		{

			if (statementType.equals("stmt_purchase")) {
				setTitle(itemName + " Purchase");
				docTypeFilter = "PU";
			} else if (statementType.equals("stmt_sale")) {
				setTitle(itemName + " Sale");
				docTypeFilter = "SA";
			} else {
				setTitle(itemName + " All Stock (Volume)");

			}

		} else {

			if (statementType.equals("stmt_purchase")) {

				setTitle(groupPrefix + "Purchase All Products");

				docTypeFilter = "PU";

			}

			else if (statementType.equals("stmt_sale")) {
				setTitle(groupPrefix + "Sale All Products");

				docTypeFilter = "SA";
			} else {
				setTitle(groupPrefix + "All Products Stock (Volume)");

				docTypeFilter = null;
			}
			// Drops any item chosen earlier, so the summary queries run with an item id of 0 and
			// only itemGroupId narrows them.
			itemId = 0;
		}
		// The layout is switched before the load starts, so the visible columns already match the
		// mode when results arrive.
		updateLayout();

		// Cancels a load still in flight, so a slow earlier result cannot replace the newer one.
		if (loadTask != null) {
			loadTask.cancel(true);

			loadTask.isCancelled();
		}

		// A new task object is created for every load rather than reusing the old one.
		loadTask = new ItemWiseDetailTask(this);
		loadTask.execute();

	}

	/**
	 * exportType 0 asks FileServicesDialog for a PDF and any other value asks for a CSV; the
	 * subject, body and zip name are all built from reportName and companyName.
	 */
	public void emailReport(int exportType) {

		if (sdCardAvailable && !printing) {

			emailBody = "Hello Sir / Madam, \n\nPFA the " + reportName
					+ " of " + companyName + " exported from "
					+ SendEmail.appFooter;

			emailSubject = "mAccounts:" + reportName + " of " + companyName;

			zipName = "" + reportName + "_" + companyName;

			Bundle fileServiceBundle = new Bundle();

			fileServiceBundle.putString("FILENAME", exportFileName);

			fileServiceBundle.putString("SUBJECT", emailSubject);

			fileServiceBundle.putString("BODY", emailBody);

			fileServiceBundle.putString("ZIPNAME", zipName);

			fileServiceBundle.putString("COMPANYNAME", companyName);

			fileServiceBundle.putString("TO_CA", "");

			if (exportType == 0) {
				fileServiceBundle.putString("DOC_TYPE", "PDF");
			} else {
				fileServiceBundle.putString("DOC_TYPE", "CSV");
			}

			Intent fileServiceIntent = new Intent(this, FileServicesDialog.class);

			fileServiceIntent.putExtras(fileServiceBundle);

			startActivity(fileServiceIntent);

		} else {
			// When printing is true and the SD card is available, the method returns without any
			// message.
			if (!sdCardAvailable) {
				Toast.makeText(getApplicationContext(),
						"Please ensure SD card is not connected to USB!",
						Toast.LENGTH_SHORT).show();

			}
		}
	}

	/**
	 * Switches the summary and total views between the two sizes read in onCreate; updateLayout
	 * passes true only for the single-item "all stock" statement.
	 */
	public void setTextSizes(boolean large) {
		if (large) {
			openingStockLabelView.setTextSize(enlargedTextSize);
			openingStockTextView.setTextSize(enlargedTextSize);
			purchaseOpeningValueView.setTextSize(enlargedTextSize);
			salesOpeningValueView.setTextSize(enlargedTextSize);
			openingStockView.setTextSize(enlargedTextSize);
			purchaseAvgRateView.setTextSize(enlargedTextSize);
			salesAvgRateView.setTextSize(enlargedTextSize);
			closingStockView.setTextSize(enlargedTextSize);
			amountTotalView.setTextSize(enlargedTextSize);
			purchaseRateView.setTextSize(enlargedTextSize);
			purchaseTotalView.setTextSize(enlargedTextSize);
			purchaseRowTotalView.setTextSize(enlargedTextSize);
			purchaseAmountView.setTextSize(enlargedTextSize);
			salesAmountView.setTextSize(enlargedTextSize);
			salesRateView.setTextSize(enlargedTextSize);
			salesRowTotalView.setTextSize(enlargedTextSize);
			salesQtyView.setTextSize(enlargedTextSize);
			purchaseRowTotalView.setTextSize(enlargedTextSize);
			purchaseQtyView.setTextSize(enlargedTextSize);
			closingStockLabelView.setTextSize(enlargedTextSize);
			closingStockTextView.setTextSize(enlargedTextSize);
		} else {

			openingStockLabelView.setTextSize(normalTextSize);
			purchaseOpeningValueView.setTextSize(normalTextSize);
			salesOpeningValueView.setTextSize(normalTextSize);
			openingStockView.setTextSize(normalTextSize);
			purchaseAvgRateView.setTextSize(normalTextSize);
			salesAvgRateView.setTextSize(normalTextSize);
			closingStockView.setTextSize(normalTextSize);
			amountTotalView.setTextSize(normalTextSize);
			purchaseRateView.setTextSize(normalTextSize);
			purchaseTotalView.setTextSize(normalTextSize);
			purchaseRowTotalView.setTextSize(normalTextSize);
			purchaseAmountView.setTextSize(normalTextSize);
			salesAmountView.setTextSize(normalTextSize);
			salesRateView.setTextSize(normalTextSize);
			salesRowTotalView.setTextSize(normalTextSize);
			salesQtyView.setTextSize(normalTextSize);
			purchaseRowTotalView.setTextSize(normalTextSize);
			purchaseQtyView.setTextSize(normalTextSize);
			closingStockLabelView.setTextSize(normalTextSize);
			closingStockTextView.setTextSize(normalTextSize);
		}
	}

	/**
	 * Closes the previous cursor before replacing it, so only one stock cursor is ever open. It
	 * queries the item summary with the current filter and group and always returns true.
	 */
	public boolean loadStockCursor() {

		if (cursor != null) {
			cursor.close();
		}
		cursor = stockTable.queryItemStockSummary(reportFromDate, reportToDate, itemId,
				docTypeFilter, itemGroupId, false, "STOCK");

		return true;
	}

	public void updateLayout() {

		// Holds the header's own layout params, which get weight 0.8 in single-item mode and 1.1
		// in summary mode at the end of this method.
		TableRow.LayoutParams params = (TableRow.LayoutParams) headerTitleView
				.getLayoutParams();

		if (singleItemMode) {
			summaryRow.setVisibility(View.GONE);

			purchaseSalesRowA.setVisibility(View.VISIBLE);
			purchaseSalesRowB.setVisibility(View.VISIBLE);

			openingStockView.setVisibility(View.INVISIBLE);
			purchaseAvgRateView.setVisibility(View.VISIBLE);
			salesAvgRateView.setVisibility(View.VISIBLE);
			closingStockView.setVisibility(View.GONE);
			amountTotalView.setVisibility(View.GONE);

			// Purchase statements show only purchase rate, quantity and total columns; the sales
			// branch mirrors this with the sales views.
			if (statementType.equals("stmt_purchase")) {

				purchaseRateView.setVisibility(View.VISIBLE);
				purchaseTotalView.setVisibility(View.VISIBLE);
				purchaseRowTotalView.setVisibility(View.VISIBLE);
				purchaseAmountView.setVisibility(View.GONE);
				salesAmountView.setVisibility(View.GONE);
				salesRateView.setVisibility(View.GONE);
				salesRowTotalView.setVisibility(View.GONE);
				purchaseAvgRateView.setVisibility(View.VISIBLE);
				purchaseQtyView.setVisibility(View.VISIBLE);
				salesAvgRateView.setVisibility(View.GONE);
				salesQtyView.setVisibility(View.GONE);

				purchaseRowTotalView.setPadding(5, 0, 10, 0);
				purchaseQtyView.setPadding(10, 0, 10, 0);

				setTextSizes(false);

			}

			else if (statementType.equals("stmt_sale")) {
				purchaseAmountView.setVisibility(View.GONE);
				purchaseRateView.setVisibility(View.GONE);
				purchaseTotalView.setVisibility(View.GONE);
				purchaseRowTotalView.setVisibility(View.GONE);
				salesAmountView.setVisibility(View.VISIBLE);
				salesRateView.setVisibility(View.VISIBLE);
				salesRowTotalView.setVisibility(View.VISIBLE);
				purchaseAvgRateView.setVisibility(View.GONE);
				purchaseQtyView.setVisibility(View.GONE);
				salesAvgRateView.setVisibility(View.VISIBLE);
				salesQtyView.setVisibility(View.VISIBLE);

				salesRowTotalView.setPadding(5, 0, 10, 0);
				salesQtyView.setPadding(5, 0, 10, 0);

				setTextSizes(false);

			}

			else {

				// The single-item "all stock" statement shows both quantity columns and the
				// all-products rows instead of a rate column, and it clears the filter so that
				// both document types are queried.
				purchaseQtyView.setPadding(10, 0, 0, 0);
				salesQtyView.setPadding(5, 0, 10, 0);

				allProductsDivider.setVisibility(View.VISIBLE);
				allProductsRowA.setVisibility(View.VISIBLE);
				allProductsRowB.setVisibility(View.VISIBLE);

				docTypeFilter = null;

				setTextSizes(true);

			}

			params.weight = (float) 0.8;

			headerTitleView.setLayoutParams(params);

			purchaseAvgRateView.setPadding(5, 0, 0, 0);

		} else {
			// Summary mode resizes the total caption through these params. They are shared, so
			// changing the weight also affects every view they are applied to.
			rowLayoutParams = (TableRow.LayoutParams) totalCaptionView
					.getLayoutParams();

			allProductsRowA.setVisibility(View.GONE);
			allProductsRowB.setVisibility(View.GONE);

			summaryRow.setVisibility(View.VISIBLE);

			purchaseSalesRowA.setVisibility(View.GONE);
			purchaseSalesRowB.setVisibility(View.GONE);
			headerTitleView.setVisibility(View.VISIBLE);
			purchaseAvgRateView.setVisibility(View.GONE);
			salesAvgRateView.setVisibility(View.GONE);

			// Purchase and sale summaries show one quantity column with weight 2 plus an amount
			// total. The quantity written here comes from the previous load; showTotals writes
			// these views again once data is bound.
			if (!statementType.equals("stmt_both")) {

				rowLayoutParams.weight = 2;

				purchaseQtyRowView.setVisibility(View.VISIBLE);
				salesQtyRowView.setVisibility(View.VISIBLE);
				allProductsQtyView.setVisibility(View.GONE);

				// The header briefly takes the caption's params, but the setLayoutParams call at
				// the end of the method gives it back its own params at weight 1.1.
				headerTitleView.setLayoutParams(rowLayoutParams);

				qtyCaptionView.setVisibility(View.GONE);
				openingStockView.setVisibility(View.INVISIBLE);
				closingStockView.setVisibility(View.GONE);

				amountTotalView.setVisibility(View.VISIBLE);
				salesQtyView.setPadding(5, 0, 5, 0);
				closingStockView.setPadding(0, 0, 0, 0);

				if (statementType.equals("stmt_purchase")) {

					purchaseAvgRateView.setVisibility(View.VISIBLE);
					purchaseQtyView.setText(amountFormat.format(purchaseQty));
					salesQtyCaptionView.setVisibility(View.GONE);
					salesQtyView.setVisibility(View.GONE);
					purchaseQtyCaptionView.setText("Qty.");
				} else if (statementType.equals("stmt_sale")) {
					salesAvgRateView.setVisibility(View.VISIBLE);
					salesQtyView.setText(amountFormat.format(salesQty));
					purchaseQtyCaptionView.setVisibility(View.GONE);
					purchaseQtyView.setVisibility(View.GONE);
					salesQtyCaptionView.setText("Qty.");
				}

			} else {

				// The "both" summary shows opening and closing stock columns with the caption
				// weight reduced to 1.
				openingStockView.setVisibility(View.VISIBLE);
				closingStockView.setVisibility(View.VISIBLE);
				rowLayoutParams.weight = 1;
				openingStockView.setText(amountFormat.format(openingStockQty));
				salesQtyView.setPadding(5, 0, 5, 0);
				closingStockView.setPadding(5, 0, 10, 0);
				purchaseAvgRateView.setPadding(5, 0, 0, 0);
				purchaseQtyView.setPadding(10, 0, 0, 0);
			}

			params.weight = (float) 1.1;

			headerTitleView.setLayoutParams(params);
			totalCaptionView.setLayoutParams(rowLayoutParams);

		}
	}

	/**
	 * Replaces the shared cursor with the ledger transactions of itemId within the date range,
	 * limited by docTypeFilter, closing the old cursor first. It always returns 0.
	 */
	public int queryStock() {

		if (cursor != null) {
			cursor.close();
		}
		cursor = stockTable.queryLedgerTransactions(reportFromDate, reportToDate,
				itemId, docTypeFilter);

		return 0;

	}

	/**
	 * Reads the opening stock from the first summary row into openingStockTotal and its formatted
	 * text. It uses its own cursor, closed here, so the shared cursor is left alone.
	 */
	public int loadOpeningStock()

	{
		openingStockTotal = 0.0;
		closingStockTotal = 0.0;

		// Sets the filter to "" on the field itself, so any query made afterwards also runs with
		// this value.
		docTypeFilter = "";
		Cursor openingStockCursor = stockTable.queryItemStockSummary(
				reportFromDate, reportToDate, itemId, docTypeFilter, itemGroupId,
				false, "STOCK");

		// With no rows the total stays 0 and the text becomes "0.00".
		if (openingStockCursor.moveToFirst()) {
			openingStockTotal = openingStockCursor.getDouble(openingStockCursor
					.getColumnIndex("op_stock"));
		}

		openingStockText = amountFormat.format(openingStockTotal);

		openingStockCursor.close();

		return 0;

	}

	/**
	 * Builds weighted average rates from the shared cursor, which must already be open. Purchases
	 * of 10 at 5 and 30 at 7 give 260 / 40 = 6.5. With no quantity the division yields NaN, which
	 * showAverages displays as "0.00".
	 */
	public boolean computeAverages() {
		avgPurchaseRate = 0.0;
		avgSalesRate = 0.0;
		purchaseQty = 0.0;
		salesQty = 0.0;

		// Rewinds to the first row so the sums cover every row, however far an adapter or an
		// earlier pass has moved the cursor.
		cursor.moveToFirst();

		double totalSales = 0.0;
		double totalPurchases = 0.0;

		while (cursor.isAfterLast() == false) {
			purchaseQtyRow = 0.0;
			salesQtyRow = 0.0;

			purchaseRateRow = 0.0;
			salesRateRow = 0.0;

			purchaseRateRow = cursor.getDouble(cursor
					.getColumnIndex("purchase_rate"));
			salesRateRow = cursor.getDouble(cursor
					.getColumnIndex("sales_rate"));
			purchaseQtyRow = cursor.getDouble(cursor
					.getColumnIndex("purchase_qty"));
			salesQtyRow = cursor
					.getDouble(cursor.getColumnIndex("sales_qty"));

			totalSales += salesRateRow * salesQtyRow;
			totalPurchases += purchaseRateRow * purchaseQtyRow;
			purchaseQty += purchaseQtyRow;

			salesQty += salesQtyRow;

			cursor.moveToNext();
		}

		avgPurchaseRate = totalPurchases / purchaseQty;

		avgSalesRate = totalSales / salesQty;
		Log.v(logTag, "avg pu " + avgPurchaseText);
		Log.v(logTag, "avg sa " + avgSalesText);

		return true;
	}

	/**
	 * Totals the summary cursor: opening stock, purchase and sales quantities, and an amount from
	 * each row's average rate times its quantity for the chosen side. For "both" statements
	 * rowAmount stays 0, so totalAmount is 0.
	 */
	public boolean computeTotals() {
		openingStockQty = 0;
		openingStockRow = 0.0;
		purchaseQtyRow = 0.0;
		purchaseQty = 0.0;
		salesQty = 0.0;
		salesQtyRow = 0.0;
		closingQty = 0.0;
		totalAmount = 0.0;
		rowAmount = 0.0;
		avgRate = 0;

		cursor.moveToFirst();

		while (cursor.isAfterLast() == false) {

			openingStockRow = 0.0;
			closingStockRow = 0.0;
			purchaseQtyRow = 0.0;
			salesQtyRow = 0.0;
			rowAmount = 0.0;

			openingStockRow = cursor.getDouble(cursor
					.getColumnIndex("op_stock"));

			purchaseQtyRow = cursor.getDouble(cursor
					.getColumnIndex("purchase_qty"));
			salesQtyRow = cursor
					.getDouble(cursor.getColumnIndex("sales_qty"));

			if (statementType.equals("stmt_purchase")) {

				rateTemp = cursor.getDouble(cursor
						.getColumnIndex("avg_purchase"));
				rowAmount = rateTemp * purchaseQtyRow;

			} else if (statementType.equals("stmt_sale")) {

				rateTemp = cursor.getDouble(cursor
						.getColumnIndex("avg_sales"));
				rowAmount = rateTemp * salesQtyRow;
			}

			openingStockQty += openingStockRow;
			purchaseQty += purchaseQtyRow;

			salesQty += salesQtyRow;
			totalAmount += rowAmount;

			cursor.moveToNext();
		}

		// Closing stock is opening plus purchases minus sales, e.g. 100 + 40 - 25 = 115.
		closingQty = openingStockQty + purchaseQty - salesQty;

		return true;
	}

	/**
	 * The dialog's CSV and PDF choices arrive in onClick as cb_csv and cb_pdf, which dismiss this
	 * stored instance.
	 */
	public void showExportDialog() {
		exportDialog = new NoticeDialogFragment(activityContext);

		exportDialog.show(getFragmentManager(), "csvpdfexport");
	}

	/**
	 * The dialog cannot be cancelled by back or an outside touch, and nothing in this activity
	 * dismisses it.
	 */
	public void showProgressDialog() {

		progressDialog = new Dialog(ItemWise_DetailList.this,
				R.style.GenericProgressDialog);

		progressDialog.setContentView(R.layout.generic_progress_dialog);

		progressDialog.setCancelable(false);

		progressDialog.setCanceledOnTouchOutside(false);

		progressTitle = (TalmeroTextView) progressDialog
				.findViewById(R.id.progress_title);

		progressMessage = (TalmeroTextView) progressDialog
				.findViewById(R.id.progress_message);
		progressBar = (ProgressBar) progressDialog
				.findViewById(R.id.progress_bar);
		progressTitle.setText("File Progress");
		progressMessage.setText("File is processing...");
		progressDialog.show();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {

		// The adapters are built on this same cursor, so positioning it at the tapped row gives
		// that row's columns.
		cursor.moveToPosition(position);

		// A document row opens its invoice with request code 100; a summary row instead switches
		// this screen to the tapped item and reloads it.
		if (singleItemMode == true) {

			docNo = cursor.getInt(cursor.getColumnIndex("tr_docno"));
			docType = cursor.getString(cursor.getColumnIndex("tr_doctype"));

			Intent invoiceIntent = new Intent(activityContext, PUSA_INV.class);
			invoiceIntent.putExtra("tr_docno", docNo);

			invoiceIntent.putExtra("tr_doctype", docType);

			invoiceIntent.putExtra("VOUTYPE", docType);

			invoiceIntent.putExtra("FROM", "itemwise_detailslist");

			startActivityForResult(invoiceIntent, 100);

		} else {

			singleItemMode = true;
			itemId = cursor.getLong(cursor.getColumnIndex("_id"));

			itemName = cursor.getString(cursor.getColumnIndex("it_desc"));
			reload();

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {

		// Only the invoice screen started with code 100 triggers a reload. Clearing firstResume
		// makes sure that onResume does not load a second time.
		if (requestCode == 100) {
			firstResume = false;
			reload();
		}
	}

	/**
	 * Expects the shared cursor and its computed figures to be ready. Single-item mode lists
	 * documents and shows averages; summary mode lists items and shows totals.
	 */
	public void bindAdapter() {
		if (singleItemMode) {

			// Only the "both" statement shows the opening stock text taken from loadOpeningStock.
			if (statementType.equals("stmt_both")) {

				showOpeningStock();
			}

			DocumentDetailAdapter itemWiseDetailAdapter = new DocumentDetailAdapter(
					this, activityContext, R.layout.item_wise_detail_list_item_1,
					cursor, fromColumns, toViewIds);

			listView.setAdapter(itemWiseDetailAdapter);

			showAverages();

		} else {

			ItemSummaryAdapter itemWiseDetailAdapter = new ItemSummaryAdapter(
					this, activityContext, R.layout.item_wise_detail_list_item_2, cursor,
					columns, viewIds);

			listView.setAdapter(itemWiseDetailAdapter);

			showTotals();
		}
	}

	public void showOpeningStock() {
		openingStockTextView.setText(openingStockText);
	}

	/**
	 * NaN averages from a zero quantity are shown as "0.00". The closing stock is derived the same
	 * way as in computeTotals, here starting from openingStockTotal.
	 */
	public void showAverages() {
		avgPurchaseText = amountFormat.format(avgPurchaseRate);

		avgSalesText = amountFormat.format(avgSalesRate);

		if (avgPurchaseText.equals("NaN"))
			avgPurchaseText = "0.00";
		if (avgSalesText.equals("NaN"))
			avgSalesText = "0.00";

		purchaseAvgRateView.setText(avgPurchaseText);
		salesAvgRateView.setText(avgSalesText);
		purchaseQtyView.setText(amountFormat.format(purchaseQty));
		salesQtyView.setText(amountFormat.format(salesQty));

		closingStockTotal = openingStockTotal + purchaseQty - salesQty;

		closingStockText = amountFormat.format(closingStockTotal);

		openingStockTextView.setText(openingStockText);
		closingStockTextView.setText(closingStockText);

	}

	/**
	 * The average rate is the total amount divided by the quantity of the selected side, e.g. 260
	 * / 40 = 6.5. For "both" statements no average is written.
	 */
	public void showTotals() {
		if (statementType.equals("stmt_purchase")) {
			avgRate = totalAmount / purchaseQty;
			avgRateText = amountFormat.format(avgRate);
			if (avgRateText.equals("NaN"))
				avgRateText = "0.00";
			purchaseAvgRateView.setText(avgRateText);
		} else if (statementType.equals("stmt_sale")) {

			avgRate = totalAmount / salesQty;
			avgRateText = amountFormat.format(avgRate);
			if (avgRateText.equals("NaN"))
				avgRateText = "0.00";

			salesAvgRateView.setText(avgRateText);
		}

		openingStockView.setText(amountFormat.format(openingStockQty));

		purchaseQtyView.setText(amountFormat.format(purchaseQty));

		salesQtyView.setText(amountFormat.format(salesQty));

		closingStockView.setText(amountFormat.format(closingQty));

		amountTotalView.setText(amountFormat.format(totalAmount));
		Log.v(logTag, "OP tot stock " + openingStockQty);
		Log.v(logTag, "OP tot pu  qty " + purchaseQty);
		Log.v(logTag, "OP tot sa qty " + salesQty);
		Log.v(logTag, "tot amt " + totalAmount);
		Log.v(logTag, "tot avg rate  " + avgRateText);
		Log.v(logTag, "tot cl stock  " + closingQty);

	}

	@Override
	public void onClick(View view) {

		super.onClick(view);
		switch (view.getId()) {
		case R.id.export_stock_detail:
			// Clearing printing here lets emailReport proceed after an export.
			printing = false;
			showExportDialog();
			break;

		case R.id.print_stock_detail:
			// Print goes straight to the report task with argument 0, the same value cb_pdf
			// passes, without checking for an empty cursor first.
			printing = true;
			showProgressDialog();

			new ItemWiseReportTask(this).execute(0);

			break;

		case R.id.close_stock_detail:
			finish();
			break;

		case R.id.cb_csv:

			// CSV and PDF exports are refused when the current cursor has no rows; the toast is
			// shown and the choice dialog is closed.
			if (cursor.getCount() == 0) {
				ToastUtil.showToast(this, "No Data to Export", 0);
				exportDialog.dismiss();
				break;
			}

			showProgressDialog();

			// Argument 1 selects CSV here, while cb_pdf and the print button pass 0.
			new ItemWiseReportTask(this).execute(1);

			exportDialog.dismiss();

			break;

		case R.id.cb_pdf:

			if (cursor.getCount() == 0) {
				ToastUtil.showToast(this, "No Data to Print", 0);
				exportDialog.dismiss();
				break;
			}

			showProgressDialog();

			new ItemWiseReportTask(this).execute(0);

			exportDialog.dismiss();
			break;

		default:
			break;
		}

	}

	@Override
	public void onDestroy() {
		// Closes the shared cursor, which may still be attached to the list adapter, before the
		// activity goes away.
		if (cursor != null) {
			cursor.close();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back always closes this screen, including after drilling from the summary into a single
		// item, rather than returning to the summary.
		finish();
	}
}
