/*
 * Shows tax totals per document type and tax percentage in a list, with net purchase-minus-sale
 * totals, a date filter, and CSV or PDF export. onCreate reads the company name and date range
 * from the M_Accounts profile, wires the views and sizes the text; the first onResume calls
 * loadData, which hands the work to TaxSummaryQueryTask. formatCell, computeTotals, bindList and
 * onItemClick all read the shared cursor field, so it must hold the query result before they run.
 * Tapping a row opens TaxReportByPerc with request code 100, and returning from it reloads the
 * data. The export buttons start TaxSummaryExportTask with 1 or 0, matching sendReport's choice of
 * PDF for 0 and CSV otherwise.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.ActivitySwipeDetector;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.FileServicesDialog;
import com.talmero.mAccountsFT.Services.NoticeDialogFragment;
import com.talmero.mAccountsFT.Services.NoticeDialogHost;
import com.talmero.mAccountsFT.Services.SendEmail;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.OrderDetailTable;
import com.talmero.mAccountsFT.Txn.TxnDE;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class TaxSummary extends TalmeroActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		NoticeDialogHost {

	Activity activity;
	Context context;
	
	M_Accounts account;

	ListView listView;
	Cursor cursor;
	DecimalFormat formatter;

	OrderDetailTable dbTable;
	/**
	 * Each column name pairs by index with the view id below it, so both arrays must keep the same
	 * order and length for the adapter.
	 */
	String[] columnNames = { "od_doctype", "name", "od_taxperc", "sum_value", "sum_amt" };
	int[] columnIds = { R.id.taxSumHead, R.id.taxDesc, R.id.taxPercent, R.id.taxSumValue, R.id.taxSumTax };
	/**
	 * Static, so the sizes loadTextSizes computes are shared by every instance; defaultTextSize is
	 * the fallback handed to TxnDE.spToPixels.
	 */
	public static int defaultTextSize = 80;
	public static float textSize = 0, attrTextSize = 0;
	TextView labelHeader, labelName, labelTaxPerc, labelSumValue, labelSumAmt, labelTotal;
	ImageButton closeButton, printButton, emailButton, exportButton, filterButton;
	/**
	 * minDate and maxDate hold the profile's date range and bound both date pickers; the email
	 * fields are filled in by sendReport.
	 */
	String emailBody = "", fileName = "", emailSubject = "", zipName = "", minDate = "", maxDate = "", companyName = "";
	/**
	 * sumValue and sumAmt are per-row scratch values in computeTotals; netValue and netTax keep
	 * its results for showTotals.
	 */
	double sumValue = 0, netValue = 0, sumAmt = 0, netTax = 0;
	Dialog progressDialog;
	TalmeroTextView progressTitle, progressMessage;
	ProgressBar progressBar;
	TextView netValueView, netTaxView;
	/**
	 * needsReload starts true so the first onResume loads data; sendReport acts only while
	 * storageReady is true.
	 */
	boolean needsReload = true, storageReady;
	String title = "Tax Summary";
	TableRow headerRow;
	EditText fromDateField, toDateField;
	String fromDate = "", toDate = "";
	NoticeDialogFragment exportDialog;
	/**
	 * Reset to false by the export button; sendReport does nothing while it is true.
	 */
	boolean exported = false;

	/**
	 * Sets the cell's text size, maps "SA" and "PU" to words for the head column and reformats the
	 * three numeric columns; any other column keeps its text.
	 */
	public String formatCell(TextView tView, String text) {

		tView.setTextSize(textSize);

		switch (tView.getId()) {
		case R.id.taxSumHead:
			if (text.equals("SA"))
				text = "Sale";
			else if (text.equals("PU"))
				text = "Purchase";
			break;
		case R.id.taxPercent:
			// The value comes from the cursor's current row rather than from text, so the cursor
			// must sit on the row being bound.
			double percent = cursor.getDouble(cursor.getColumnIndex("od_taxperc"));
			if (percent > 0) {
				BigDecimal bdPerc = new BigDecimal(percent);
				text = formatter.format(bdPerc.doubleValue());
			} else if (percent < 0) {
				BigDecimal bdPerc = BigDecimal.valueOf(-1 * percent);
				text = formatter.format(bdPerc.doubleValue());
			}
			break;
		case R.id.taxSumValue:
			double sumVal = cursor.getDouble(cursor.getColumnIndex("sum_value"));
			if (sumVal > 0) {
				BigDecimal bdPerc = new BigDecimal(sumVal);
				text = formatter.format(bdPerc.doubleValue());
			} else if (sumVal < 0) {
				BigDecimal bdPerc = BigDecimal.valueOf(-1 * sumVal);
				text = formatter.format(bdPerc.doubleValue());
			}
			break;
		case R.id.taxSumTax:
			double tax = cursor.getDouble(cursor.getColumnIndex("sum_amt"));
			if (tax > 0) {
				BigDecimal bdPerc = new BigDecimal(tax);
				text = formatter.format(bdPerc.doubleValue());
			} else if (tax < 0) {
				BigDecimal bdPerc = BigDecimal.valueOf(-1 * tax);
				text = formatter.format(bdPerc.doubleValue());
			}
			break;
		}
		return text;
	}

	/**
	 * Needs the views found in onCreate and the textSize from loadTextSizes, which is why onCreate
	 * calls it last.
	 */
	public void applyTextSize() {
		labelHeader.setTextSize(textSize);
		labelName.setTextSize(textSize);
		labelTaxPerc.setTextSize(textSize);
		labelSumValue.setTextSize(textSize);
		labelSumAmt.setTextSize(textSize);
		labelTotal.setTextSize(textSize);
		netTaxView.setTextSize(textSize);
		netValueView.setTextSize(textSize);
	}

	/**
	 * Packs the email text, file name and document type into a bundle and opens FileServicesDialog
	 * with it; fileKind 0 requests PDF and any other value CSV. When storage is ready but exported
	 * is true, nothing happens.
	 */
	public void sendReport(int fileKind) {
		
		if(storageReady && (!exported)){
			
			emailBody = "Hello Sir / Madam,\n\nPFA the Tax Summary of " + companyName + " exported from " + SendEmail.appFooter;
			emailSubject = "mAccounts: Tax Summary of " + companyName;
			zipName = "TaxSummary_" + companyName;
			
			Bundle files = new Bundle();
			files.putString("FILENAME", fileName);
			files.putString("SUBJECT", emailSubject);
			files.putString("BODY", emailBody);
			files.putString("ZIPNAME", zipName);
			files.putString("COMPANYNAME", companyName);
			files.putString("TO_CA", "");
			
			if(fileKind == 0)
				files.putString("DOC_TYPE", "PDF");
			else
				files.putString("DOC_TYPE", "CSV");
			
			Intent emailProcess = new Intent(TaxSummary.this, FileServicesDialog.class);
			emailProcess.putExtras(files);
			startActivity(emailProcess);
			
		}else if(!storageReady){
			Toast.makeText(getApplicationContext(),"Please ensure SD card is not connected to USB!", Toast.LENGTH_SHORT).show();				
		}
	}

	/**
	 * Opens a date picker seeded from the field's dd/MM/yyyy text, or today when it is empty,
	 * bounded by the profile range; the chosen date goes to TaxSummaryFromDateListener.
	 */
	public void showFromPicker(View v) {
		// Show Date picker
		TextView tView = (TextView) v;
		String tDate = tView.getText().toString();
		SimpleDateFormat formatter;
		formatter = new SimpleDateFormat("dd/MM/yyyy");
		if (tDate.length() <= 0)
			tDate = formatter.format(new Date(System.currentTimeMillis()));

		Log.v("TalmeroActivity", "Date is " + tDate);
		String[] tempDate = tDate.split("/");
		// The text must split on "/" into three numeric parts, otherwise indexing or parsing
		// throws before the dialog opens.
		int pYear = Integer.valueOf(tempDate[2]);
		int pMonth = Integer.valueOf(tempDate[1]);
		int pDay = Integer.valueOf(tempDate[0]);

		// DatePickerDialog takes a zero-based month, so a month of "03" is passed as 2.
		DatePickerDialog da = new DatePickerDialog(context, 0, new TaxSummaryFromDateListener(this), pYear,
				pMonth - 1, pDay);
		String minDate = this.minDate;
		String maxDate = this.maxDate;

		Log.v("TalmeroActivity", "Tomas min date  " + minDate);

		// If parsing fails, minBound keeps the current time, so the lower bound becomes now. maxBound
		// behaves the same way.
		Date minBound = new Date();
		try {
			minBound = formatter.parse(minDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}

		Date maxBound = new Date();
		try {
			maxBound = formatter.parse(maxDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();

		}

		// Any exception from setting the bounds is swallowed, and the dialog still shows.
		try {
			da.getDatePicker().setMinDate(minBound.getTime());
			da.getDatePicker().setMaxDate(maxBound.getTime());
		} catch (Exception e) {
			// Do nothing
		}
		da.show();

	}

	/**
	 * Each call starts a new TaxSummaryQueryTask on this activity; onResume, onActivityResult and
	 * the filter button are its callers.
	 */
	public void loadData() {
		new TaxSummaryQueryTask(TaxSummary.this).execute();
	}

	/**
	 * The split below assumes a day/month/year string separated by "/", including today's date
	 * formatted as dd/MM/yyyy when the field is empty.
	 */
	public void showToPicker(View v) {
		// Show Date picker
		TextView tView = (TextView) v;
		String tDate = tView.getText().toString();
		SimpleDateFormat formatter;
		formatter = new SimpleDateFormat("dd/MM/yyyy");
		if (tDate.length() <= 0)
			tDate = formatter.format(new Date(System.currentTimeMillis()));

		String[] tempDate = tDate.split("/");
		int pYear = Integer.valueOf(tempDate[2]);
		int pMonth = Integer.valueOf(tempDate[1]);
		int pDay = Integer.valueOf(tempDate[0]);

		// Mirrors showFromPicker, except that the chosen date is handled by
		// TaxSummaryDateListener.
		DatePickerDialog da = new DatePickerDialog(context, 0, new TaxSummaryDateListener(this), pYear, pMonth - 1,
				pDay);
		String minDate = this.minDate;
		String maxDate = this.maxDate;

		Log.v("TalmeroActivity", "Tomas max date  " + maxDate);

		// Unparsable bounds fall back to the current time, as in showFromPicker.
		Date minBound = new Date();
		try {
			minBound = formatter.parse(minDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}

		Date maxBound = new Date();
		try {
			maxBound = formatter.parse(maxDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();

		}

		try {
			da.getDatePicker().setMinDate(minBound.getTime());
			da.getDatePicker().setMaxDate(maxBound.getTime());
		} catch (Exception e) {
			// Do nothing
		}
		da.show();

	}

	/**
	 * Walks every row from the first, adding purchase (PU) rows and subtracting sale (SA) rows
	 * into netValue and netTax; other document types are skipped. For PU value 1000 with tax 180
	 * and SA value 400 with tax 72, netValue is 600 and netTax is 108.
	 */
	public void computeTotals() {

		netValue = 0;
		netTax = 0;
		double sumAmtSales = 0, sumValSales = 0;
		double sumAmtPurch = 0, sumValPurch = 0;
		// On an empty cursor the loop body never runs and both totals stay 0; afterwards the
		// cursor is left past its last row.
		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			sumValue = 0;
			sumAmt = 0;
			String docType = cursor.getString(cursor.getColumnIndex("od_doctype"));

			sumValue = cursor.getDouble(cursor.getColumnIndex("sum_value"));

			sumAmt = cursor.getDouble(cursor.getColumnIndex("sum_amt"));

			if (docType.equals("PU")) {
				sumAmtPurch += sumAmt;
				sumValPurch += sumValue;
			} else if (docType.equals("SA")) {
				sumAmtSales += sumAmt;
				sumValSales += sumValue;
			}

			// These are recomputed on every row, so the values after the final row are the totals.
			netValue = (sumValPurch - sumValSales);
			netTax = (sumAmtPurch - sumAmtSales);

			cursor.moveToNext();
		}

	}

	/**
	 * Uses the shared formatter, so a net of -250 appears as (250.00).
	 */
	public void showTotals() {
		netValueView.setText(formatter.format(netValue));
		netTaxView.setText(formatter.format(netTax));
	}
	
	/**
	 * The cb_csv and cb_pdf cases in onClick dismiss this field, so the dialog must have been
	 * shown before they fire.
	 */
	public void showExportDialog() {

		exportDialog = new NoticeDialogFragment(context);
		exportDialog.show(getFragmentManager(), "csvpdfexport");
	}
	
	/**
	 * Builds a fresh dialog that cannot be cancelled on each call and keeps it in progressDialog;
	 * nothing here dismisses it.
	 */
	public void showProgress() {
		progressDialog = new Dialog(TaxSummary.this,
				R.style.ProgressDialogTheme);
		progressDialog.setContentView(R.layout.activity_background);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressTitle = (TalmeroTextView) progressDialog
				.findViewById(R.id.tvBLabel);
		progressMessage = (TalmeroTextView) progressDialog
				.findViewById(R.id.tvBData);
		progressBar = (ProgressBar) progressDialog
				.findViewById(R.id.brsProgBar);
		progressTitle.setText("File Progress");
		progressMessage.setText("File is processing...");
		progressDialog.show();

	}

	/**
	 * Binds the current cursor to the list and prints the totals, so computeTotals must already
	 * have run on that cursor for the figures to match.
	 */
	public void bindList() {
		TaxSummaryCursorAdapter adapter = new TaxSummaryCursorAdapter(TaxSummary.this, TaxSummary.this,
				R.layout.tax_sum_row_item, cursor, columnNames, columnIds);
		listView.setAdapter(adapter);
		showTotals();
	}

	/**
	 * Reads the textSize attribute of the TalmeroTextView style twice: once converted by
	 * TxnDE.spToPixels into textSize, and once with "sp" stripped and parsed into attrTextSize, so
	 * "16sp" gives 16.0.
	 */
	public void loadTextSizes() {

		int[] attrs = { android.R.attr.textSize };
		TypedArray styleArray = obtainStyledAttributes(R.style.TalmeroTextView, attrs);
		TypedArray spStyleArray = obtainStyledAttributes(R.style.TalmeroTextView, attrs);
		String textSizeData = styleArray.getString(0);
		textSize = TxnDE.spToPixels(textSizeData, defaultTextSize);
		Log.v("TalmeroActivity", "Final Text Size " + textSize);
		// The attribute must be stored as text; a null string, or one that is not a number after
		// "sp" is removed, throws.
		String spSizeText = spStyleArray.getString(0).replace("sp", "");
		attrTextSize = Float.parseFloat(spSizeText);
		styleArray.recycle();
		spStyleArray.recycle();
	}

	/**
	 * Code 100 comes from onItemClick; any result code triggers a reload, and clearing needsReload
	 * keeps onResume from loading a second time.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(requestCode == 100) {
			needsReload = false;
			loadData();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// fromGameraButton and toUseButton are the from and to date fields, so tapping them opens
		// the pickers.
		switch (v.getId()) {
		case R.id.closeButton:
			finish();
			break;
		case R.id.fromGameraButton:
			showFromPicker(v);
			break;
		case R.id.toUseButton:
			showToPicker(v);
			break;
		case R.id.applyFilterButton:
			// Both dates must be dd/MM/yyyy: characters 0-2 give the day, 3-5 the month and 6-10
			// the year, and a shorter string throws.
			fromDate = fromDateField.getText().toString().trim();
			toDate = toDateField.getText().toString().trim();

			GregorianCalendar fromCl = new GregorianCalendar(
					Integer.parseInt(fromDate.substring(6, 10)),
					Integer.parseInt(fromDate.substring(3, 5)) - 1,
					Integer.parseInt(fromDate.substring(0, 2)));
			GregorianCalendar toCl = new GregorianCalendar(
					Integer.parseInt(toDate.substring(6, 10)),
					Integer.parseInt(toDate.substring(3, 5)) - 1,
					Integer.parseInt(toDate.substring(0, 2)));

            // Equal dates pass; a from date after the to date only shows a toast, though fromDate
            // and toDate already hold the new text.
            if (fromCl.after(toCl)) {
				Toast.makeText(context,
						"From date cannot be after To date", Toast.LENGTH_SHORT)
						.show();
			} else {
				needsReload = false;
				loadData();
			}
			break;
		case R.id.expBtn:
			// Clearing exported lets sendReport act for this export.
			exported = false;
			showExportDialog();
			break;
		case R.id.cb_csv:
			// Empty results only show a toast; otherwise a progress dialog opens and
			// TaxSummaryExportTask runs with 1, which sendReport maps to CSV.
			if (cursor.getCount() <= 0) {
				ToastUtil.showToast(this, "No Data to export ", Toast.LENGTH_SHORT);
			exportDialog.dismiss();
			} else {
				
				showProgress();
				new TaxSummaryExportTask(TaxSummary.this).execute(1);
				exportDialog.dismiss();
			}
			break;
		case R.id.cb_pdf:
			if (cursor.getCount() <= 0) {
				ToastUtil.showToast(this, "No Data to Export", Toast.LENGTH_SHORT);
			exportDialog.dismiss();
			} else {

				showProgress();
				// Argument 0 stands for PDF under sendReport's mapping.
				new TaxSummaryExportTask(TaxSummary.this).execute(0);
				exportDialog.dismiss();
			}
			break;
		}
	}

	/**
	 * The layout is set first so the findViewById calls succeed, and loadTextSizes runs before
	 * applyTextSize; no data is loaded here, because onResume does that.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ac_sale_purchase_report);
		context = this;
		this.setTitle(title);
		dbTable = new OrderDetailTable(this.context);
		account = M_Accounts.getInstance();
		activity = this;

		// The profile bundle supplies the company name for the email text and the date range used
		// to bound the pickers and as the initial filter.
		Bundle userProfile = account.toBundle();
		companyName = userProfile.getString("NAME");

		minDate = userProfile.getString("FROM_DATE");
		maxDate = userProfile.getString("TO_DATE");

		listView = (ListView) findViewById(R.id.taxSumList);

		headerRow = (TableRow) findViewById(R.id.accListHead);
		fromDateField = (EditText) findViewById(R.id.fromGameraButton);
		toDateField = (EditText) findViewById(R.id.toUseButton);
		filterButton = (ImageButton) findViewById(R.id.applyFilterButton);
		closeButton = (ImageButton) findViewById(R.id.closeButton);
		printButton = (ImageButton) findViewById(R.id.printBalReport);
		emailButton = (ImageButton) findViewById(R.id.emailBalReport);
		exportButton = (ImageButton) findViewById(R.id.expBtn);

		netValueView = (TextView) findViewById(R.id.netValue);
		netTaxView = (TextView) findViewById(R.id.netTax);
		// Two fixed decimals, with negatives wrapped in parentheses instead of a minus sign.
		formatter = new DecimalFormat("##,##,##,##0.00");
		formatter.setMinimumFractionDigits(2);
		formatter.setMaximumFractionDigits(2);
		formatter.setNegativePrefix("(");
		formatter.setNegativeSuffix(")");

		listView.setOnItemClickListener(this);
		fromDateField.setOnClickListener(this);
		toDateField.setOnClickListener(this);
		filterButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		printButton.setOnClickListener(this);
		emailButton.setOnClickListener(this);
		exportButton.setOnClickListener(this);

		// The filter starts at the full profile range, and the date fields show it.
		fromDate = minDate;
		toDate = maxDate;

		labelHeader = (TextView) findViewById(R.id.taxHeadType);
		labelTaxPerc = (TextView) findViewById(R.id.taxHeadPerc);
		labelName = (TextView) findViewById(R.id.taxHeadName);
		labelSumValue = (TextView) findViewById(R.id.taxHeadValue);
		labelSumAmt = (TextView) findViewById(R.id.taxHeadTax);
		labelTotal = (TextView) findViewById(R.id.netTaxes);

		fromDateField.setText(fromDate);
		toDateField.setText(toDate);

		// Each date field gets its own ActivitySwipeDetector as its touch listener.
		ActivitySwipeDetector fromDateTouchListener = new ActivitySwipeDetector(activity, fromDateField);
		fromDateField.setOnTouchListener(fromDateTouchListener);

		ActivitySwipeDetector toDateTouchListener = new ActivitySwipeDetector(activity, toDateField);
		toDateField.setOnTouchListener(toDateTouchListener);

		loadTextSizes();
		applyTextSize();

	}

	/**
	 * Assumes the list position equals the cursor row; the row's document type and tax percent go
	 * to TaxReportByPerc, started with request code 100 so that onActivityResult reloads.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		cursor.moveToPosition(position);
		String docType = cursor.getString(cursor.getColumnIndex("od_doctype"));
		double taxPerc = cursor.getDouble(cursor.getColumnIndex("od_taxperc"));

		Bundle data = new Bundle();
		data.putString("od_doctype", docType);
		data.putDouble("od_taxperc", taxPerc);

		Intent docPurch = new Intent(context, TaxReportByPerc.class);
		docPurch.putExtras(data);
		startActivityForResult(docPurch, 100);

		Log.v("TalmeroActivity", "Doc Type is " + docType);
	}

	/**
	 * Only the first resume loads here, since needsReload is then cleared and no method of this
	 * class sets it back to true.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (needsReload) {
			loadData();
			needsReload = false;
		}
	}

}
