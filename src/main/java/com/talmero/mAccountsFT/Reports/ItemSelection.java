/*
 * Lets the user choose what a product statement report covers: one product or all items, a
 * purchase, sale or combined statement type, a date range and, for the combined type, a stock or
 * value mode. onCreate loads the saved date range from the application object, registers this
 * activity as listener on every control and applies the default purchase type. Tab clicks and the
 * all-items checkbox go through applyStatementType and refreshReportMode, which reset reportMode
 * and decide whether the filter row shows. The Go button checks the product and both dates, then
 * picks one of three list activities and passes the choices to it in a Bundle.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.OverLay.DateOverlay;
import com.talmero.mAccountsFT.Services.ActivitySwipeDetector;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.adapters.ItemMasterCursorAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ItemSelection extends TalmeroActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	String logTag = this.getClass().getSimpleName();
	TalmeroAutoCompleteTextView productSearch;
	TalmeroTextView purchaseTab;
	TalmeroTextView saleTab;
	TalmeroTextView bothTab;
	TableRow filterRow;
	CheckBox productCheckBox;
	EditText fromDateField;
	EditText toDateField;
	ItemMasterCursorAdapter productAdapter;
	ImageButton goButton;
	ImageButton backButton;
	ImageButton valueToggleButton;
	Cursor cursor;
	LinearLayout statementLayout;
	Drawable purchaseBackground;
	Drawable saleBackground;
	Drawable bothBackground;
	M_Accounts app;
	Context activityContext;
	Activity activity;
	/**
	 * Zero means no product has been picked; Go rejects zero while productFilterFlag is "N".
	 */
	long selectedProductId = 0;
	/**
	 * Holds one of stmt_purchase, stmt_sale or stmt_both; sent to the report as "stmt_type" and
	 * compared exactly in refreshReportMode and onClick.
	 */
	public String statementType = "stmt_purchase";
	String selectedFromDate = "";
	String selectedToDate = "";
	String savedFromDate = "";
	String savedToDate = "";
	String itemDescription = "";
	/**
	 * "Y" while the all-items checkbox is checked, so no single product is needed; "N" requires a
	 * chosen product.
	 */
	String productFilterFlag = "N";
	/**
	 * Switches between allitem_stock and allitem_value; only allitem_value combined with all items
	 * and stmt_both opens ItemValueWiseList.
	 */
	String reportMode = "allitem_stock";

	public void pickFromDate(View view) {

		String dateText = ((TextView) view).getText().toString();
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		// An empty field opens the picker on today's date, so the split below always has three
		// parts.
		if (dateText.length() <= 0) {

			dateText = dateFormat.format(new Date(System.currentTimeMillis()));

		}

		Log.v(logTag, "Date is " + dateText);
		// Expects dd/MM/yyyy, so parts 0, 1 and 2 are day, month and year; month 3 is passed to
		// the dialog as 2 because its months count from zero.
		String base_date[] = dateText.split("/");
		int year = Integer.valueOf(base_date[2]);
		int month = Integer.valueOf(base_date[1]);
		int day = Integer.valueOf(base_date[0]);

		DatePickerDialog dialog = new DatePickerDialog(activityContext, 0,
				new StartDateSetListener(this), year, month - 1, day);

		// Both pickers take their bounds from the class-level static fromDate and toDate strings,
		// so the from and to pickers share one allowed range.
		String minDate = ItemSelection.fromDate;
		String maxDate = ItemSelection.toDate;

		Log.v(logTag, "Sam min date  " + minDate);

		// If parsing fails the bound stays at the current time and a toast reports the error.
		Date mindate = new Date();
		try {
			mindate = dateFormat.parse(minDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(activityContext, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}

		Date maxdate = new Date();
		try {
			maxdate = dateFormat.parse(maxDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(activityContext, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}
		// Limit the picker to the allowed date range
		try {
			// A failure while setting either bound is swallowed so the dialog still opens.
			dialog.getDatePicker().setMinDate(mindate.getTime());
			dialog.getDatePicker().setMaxDate(maxdate.getTime());
		} catch (Exception x) {
			// ignore
		}

		dialog.show();

	}

	/**
	 * The match ignores case, and a value outside the three types changes neither the background
	 * nor the report mode; only stmt_both passes true.
	 */
	public void applyStatementType(String statementType) {
		if (statementType.equalsIgnoreCase("stmt_purchase")) {

			statementLayout.setBackgroundDrawable(purchaseBackground);
			refreshReportMode(false);
		} else if (statementType.equalsIgnoreCase("stmt_sale")) {

			statementLayout.setBackgroundDrawable(saleBackground);
			refreshReportMode(false);
		} else if (statementType.equalsIgnoreCase("stmt_both")) {

			statementLayout.setBackgroundDrawable(bothBackground);
			refreshReportMode(true);
		}
	}

	public void refreshReportMode(boolean isBothTabSelected) {
		// Every tab or checkbox change resets the mode to stock, so a value choice never carries
		// over. The filter row shows only when the type is stmt_both, the caller passed true and
		// all items is checked.
		reportMode = "allitem_stock";
		if ((statementType.equals("stmt_both")) && (isBothTabSelected) && (productFilterFlag.equals("Y"))) {
			filterRow.setVisibility(View.VISIBLE);
		} else {
			filterRow.setVisibility(View.GONE);
		}
		updateValueToggle(reportMode);
	}

	public void pickToDate(View view) {

		String dateText = ((TextView) view).getText().toString();
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		if (dateText.length() <= 0) {

			// Same default as pickFromDate: an empty field starts at today.
			dateText = dateFormat.format(new Date());
		}

		// Same dd/MM/yyyy parsing as pickFromDate, but the chosen date goes to EndDateSetListener.
		String base_date[] = dateText.split("/");
		int year = Integer.valueOf(base_date[2]);
		int month = Integer.valueOf(base_date[1]);
		int day = Integer.valueOf(base_date[0]);

		DatePickerDialog dialog = new DatePickerDialog(activityContext, 0,
				new EndDateSetListener(this), year, month - 1, day);

		String minDate = ItemSelection.fromDate;
		String maxDate = ItemSelection.toDate;

		Log.v(logTag, "Sam max date  " + maxDate);

		Date mindate = new Date();
		try {
			mindate = dateFormat.parse(minDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(activityContext, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}

		Date maxdate = new Date();
		try {
			maxdate = dateFormat.parse(maxDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(activityContext, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}
		// Limit the picker to the allowed date range
		try {
			dialog.getDatePicker().setMinDate(mindate.getTime());
			dialog.getDatePicker().setMaxDate(maxdate.getTime());
		} catch (Exception x) {
		}

		dialog.show();
	}

	public void updateValueToggle(String reportMode) {
		// The comparison ignores case; any mode other than allitem_stock shows the unselected
		// drawable.
		if (reportMode.equalsIgnoreCase("allitem_stock")) {
			valueToggleButton.setBackgroundResource(R.drawable.value_toggle_selected);
		} else {
			valueToggleButton.setBackgroundResource(R.drawable.value_toggle_unselected);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking all items removes the adapter and clears the text so no product suggestions
		// appear; unchecking puts the adapter back.
		if (isChecked) {
			productFilterFlag = "Y";
			productSearch.setAdapter(null);
			productSearch.setText("");
			// Passing true still shows the filter row only if the current type is stmt_both.
			refreshReportMode(true);
		} else {
			productFilterFlag = "N";
			productSearch.setAdapter(productAdapter);
			refreshReportMode(false);
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		Intent nextIntent;
		Bundle bundle;
		switch (view.getId()) {
		case R.id.statement_back:
			finish();
			break;
		case R.id.statement_go:
			if (productFilterFlag.equals("N")) {

				// This check runs only when a single product is required; break leaves the switch
				// without starting a report.
				if ((productSearch.getText().length() == 0) || (selectedProductId == 0)) {
					ToastUtil.showToast(ItemSelection.this, "Please select valid Product", Toast.LENGTH_SHORT);
					productSearch.requestFocus();
					break;
				}
			}
			selectedFromDate = fromDateField.getText().toString().trim();
			selectedToDate = toDateField.getText().toString().trim();
			// An empty date shows a toast and opens its picker, then stops; the user must press Go
			// again after choosing.
			if (selectedFromDate.length() == 0) {
				ToastUtil.showToast(ItemSelection.this, "Please enter from date", Toast.LENGTH_SHORT);

				pickFromDate(fromDateField);
				break;
			}

			if (selectedToDate.length() == 0) {
				ToastUtil.showToast(ItemSelection.this, "Please enter to date", Toast.LENGTH_SHORT);

				pickToDate(toDateField);
				break;
			}

			bundle = new Bundle();
			Class<?> actClass;

			// Destination: the value list only for value mode, all items and the combined type;
			// the volume list for any other all-items case; otherwise the per-product detail list.
			if ((reportMode.equals("allitem_value")) && (productFilterFlag.equals("Y"))
					&& (statementType.equals("stmt_both"))) {
				actClass = ItemValueWiseList.class;

			} else if (productFilterFlag.equals("Y")) {
				actClass = ItemVolumeWiseList.class;

			} else {
				actClass = ItemWise_DetailList.class;
			}

			nextIntent = new Intent(activityContext, actClass);

			bundle.putString("FROM_DATE", selectedFromDate);
			bundle.putString("TO_DATE", selectedToDate);

			// In all-items mode the id and description are reset to 0 and empty before bundling,
			// which also clears the product picked on this screen.
			if (productFilterFlag.equals("Y")) {
				selectedProductId = 0;
				itemDescription = "";
			}

			bundle.putLong("_id", selectedProductId);
			bundle.putString("stmt_type", statementType);
			bundle.putString("it_desc", itemDescription);
			bundle.putString("all", productFilterFlag);
			nextIntent.putExtras(bundle);
			startActivity(nextIntent);

			break;
		case R.id.stmt_purchase_tab:
			statementType = "stmt_purchase";
			applyStatementType(statementType);
			break;
		case R.id.stmt_sale_tab:
			statementType = "stmt_sale";
			applyStatementType(statementType);
			break;
		case R.id.stmt_both_tab:
			statementType = "stmt_both";
			applyStatementType(statementType);
			refreshReportMode(true);
			break;
		case R.id.stmt_value_toggle_btn:
			// Flips between the two modes and updates only the button drawable; the filter row is
			// left as it is.
			if (reportMode.equals("allitem_stock")) {
				reportMode = "allitem_value";
			} else {
				reportMode = "allitem_stock";
			}
			updateValueToggle(reportMode);
			break;
		case R.id.start_date:
			pickFromDate(view);
			break;
		case R.id.end_date:
			pickToDate(view);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.statement_product_selection);
		activityContext = this;
		activity = this;
		setTitle("Product Statement");
		app = (M_Accounts) activityContext.getApplicationContext();
		// The application object supplies the saved FROM_DATE and TO_DATE, which prefill both date
		// fields below.
		Bundle bundle = app.toBundle();
		savedFromDate = bundle.getString("FROM_DATE");
		savedToDate = bundle.getString("TO_DATE");
		selectedFromDate = savedFromDate;
		selectedToDate = savedToDate;
		productCheckBox = (CheckBox) findViewById(R.id.statement_all_items);
		purchaseBackground = activityContext.getResources().getDrawable(R.drawable.item_statement_bg_1);
		saleBackground = activityContext.getResources().getDrawable(R.drawable.item_statement_bg_2);
		bothBackground = activityContext.getResources().getDrawable(R.drawable.item_statement_bg_3);
		productSearch = (TalmeroAutoCompleteTextView) findViewById(R.id.product_select);
		fromDateField = (EditText) findViewById(R.id.start_date);
		toDateField = (EditText) findViewById(R.id.end_date);
		backButton = (ImageButton) findViewById(R.id.statement_back);
		goButton = (ImageButton) findViewById(R.id.statement_go);
		statementLayout = (LinearLayout) findViewById(R.id.statement_body);
		purchaseTab = (TalmeroTextView) findViewById(R.id.stmt_purchase_tab);
		saleTab = (TalmeroTextView) findViewById(R.id.stmt_sale_tab);
		bothTab = (TalmeroTextView) findViewById(R.id.stmt_both_tab);
		filterRow = (TableRow) findViewById(R.id.stmt_filter_row);
		valueToggleButton = (ImageButton) findViewById(R.id.stmt_value_toggle_btn);

		productAdapter = new ItemMasterCursorAdapter(activityContext, cursor);
		productSearch.setDropDownAnchor(R.id.statement_go);
		productSearch.setDropDownBackgroundDrawable(activityContext.getResources().getDrawable(R.drawable.list_bg));
		Bundle bun = AppUtils.getScreenSize(this);
		int width = bun.getInt("WIDTH");
		int height = bun.getInt("HEIGHT");

		// The suggestion list is half the screen width and hangs below the Go button.
		productSearch.setDropDownWidth(width / 2);
		productSearch.setAdapter(productAdapter);
		// AutoCompleteTextView treats a threshold below 1 as 1, so suggestions start after one
		// typed character.
		productSearch.setThreshold(0);

		productSearch.requestFocus();

		productCheckBox.setOnCheckedChangeListener(this);
		fromDateField.setOnClickListener(this);
		toDateField.setOnClickListener(this);
		purchaseTab.setOnClickListener(this);
		saleTab.setOnClickListener(this);
		bothTab.setOnClickListener(this);
		backButton.setOnClickListener(this);
		goButton.setOnClickListener(this);
		valueToggleButton.setOnClickListener(this);

		// Picking a suggestion is handled by ItemSelectionClickListener, which is given this
		// activity.
		productSearch.setOnItemClickListener(new ItemSelectionClickListener(this));

		fromDateField.setText(selectedFromDate);
		toDateField.setText(selectedToDate);

		AppUtils.hideKeyboard(activity);

		// Applies the default purchase type: sets the purchase background, hides the filter row
		// and sets stock mode.
		applyStatementType(statementType);
		
		// Each date field gets its own ActivitySwipeDetector as touch listener, in addition to the
		// click listener set above.
		ActivitySwipeDetector fromDateSwipe = new ActivitySwipeDetector(activity,fromDateField);
		fromDateField.setOnTouchListener(fromDateSwipe);
		ActivitySwipeDetector toDateSwipe = new ActivitySwipeDetector(activity,toDateField);
		toDateField.setOnTouchListener(toDateSwipe);
		
		// When checkDateGesture returns true, DateOverlay is started on top of this screen.
		if(checkDateGesture(logTag))
			startActivity(new Intent(this,DateOverlay.class));

	}
}
