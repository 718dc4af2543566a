/*
 * Collects the inputs for a product group report: a group typed into an autocomplete box or the
 * all-groups checkbox, a from/to date range in dd/MM/yyyy form, and a purchase, sale or both
 * statement type. onCreate seeds both date fields from the application session bundle and routes
 * every control to this activity's onClick or onCheckedChanged handler. Tapping a date field opens
 * a picker limited by the inherited fromDate and toDate strings. The show button checks the
 * inputs, looks the group id up by name, and starts one of several list activities with the
 * choices packed into a bundle.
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
import com.talmero.mAccountsFT.Tables.ItemGroupTable;
import com.talmero.mAccountsFT.adapters.ItemGroupCursorAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ItemGroupSelection extends TalmeroActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	CheckBox allCheckBox;
	TableRow  itemRow;
	Context context;
	Activity activity;
	Cursor cursor;

	/**
	 * Holds stmt_purchase, stmt_sale or stmt_both; the three type buttons set it, and it is sent
	 * onward as stmt_type.
	 */
	public String statementType = "stmt_purchase";
	String selectedFromDate = "", selectedToDate = "", initialFromDate = "",
			initialToDate = "";

	TalmeroAutoCompleteTextView groupInput;
	ItemGroupCursorAdapter groupAdapter;
	EditText fromDateInput, toDateInput;
	ImageButton showButton, backButton,groupPickerButton;
	M_Accounts app;
	String tag = getClass().getSimpleName();
	/**
	 * Set from the typed group name when the show button is pressed; zero sends the report to the
	 * group-level list screens.
	 */
	long selectedItemId = 0;
	ItemGroupTable itemGroupTable;
	/**
	 * allFlag is "Y" for all groups and "N" for one group; the routing below may force it to "Y"
	 * before it is sent as "all".
	 */
	String groupName = "", allFlag = "N";
	/**
	 * Together with statementType, picks the branch that chooses the next screen; it starts as the
	 * stock report.
	 */
	String reportType = "allitemgroup_stock";

	TalmeroTextView saleButton, purchaseButton, bothButton;
	Drawable saleBackground, purchaseBackground, bothBackground;
	LinearLayout statementTypeLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_item_group_select);
		context = this;
		activity = this;

		itemGroupTable=new ItemGroupTable(context);
		setTitle("Product Group Statement");

		app = (M_Accounts) context.getApplicationContext();
		Bundle sessionBundle = app.toBundle();
		// The session dates become both the initial values and the current selection, so the date
		// fields open already filled.
		initialFromDate = sessionBundle.getString("FROM_DATE");
		initialToDate = sessionBundle.getString("TO_DATE");

		selectedFromDate=initialFromDate;
		selectedToDate=initialToDate;
		
		allCheckBox = (CheckBox) findViewById(R.id.ckb_all_product_group);

		purchaseBackground = context.getResources().getDrawable(
				R.drawable.crs_drawable_purchase_button);
		saleBackground = context.getResources().getDrawable(
				R.drawable.crs_drawable_sale_button);
		bothBackground = context.getResources().getDrawable(
				R.drawable.crs_drawable_both_button);

		groupInput = (TalmeroAutoCompleteTextView) findViewById(R.id.product_group_auto_complete_text);
		fromDateInput = (EditText) findViewById(R.id.reportFromDateEditText);
		toDateInput = (EditText) findViewById(R.id.reportToDateEditText);
		backButton = (ImageButton) findViewById(R.id.bck_btn);
		showButton = (ImageButton) findViewById(R.id.show_report_btn);
		statementTypeLayout = (LinearLayout) findViewById(R.id.statement_type_layout);
		purchaseButton = (TalmeroTextView) findViewById(R.id.purchase_button);
		saleButton = (TalmeroTextView) findViewById(R.id.sale_button);
		bothButton = (TalmeroTextView) findViewById(R.id.both_button);

		itemRow = (TableRow) findViewById(R.id.tr_item_group);
		groupPickerButton = (ImageButton) findViewById(R.id.item_group_input_picker_button);
		groupAdapter = new ItemGroupCursorAdapter(context, cursor);

		groupInput.setDropDownAnchor(R.id.show_report_btn);
		groupInput.setDropDownBackgroundDrawable(context.getResources()
				.getDrawable(R.drawable.crs_drawable_dropdown_item));

		Bundle dim = AppUtils.getScreenSize(this);
		int screen_width = dim.getInt("WIDTH");
		int screen_height = dim.getInt("HEIGHT");

		// The suggestion drop-down takes half the screen width and hangs under the show button.
		int width = screen_width / 2;
		groupInput.setDropDownWidth(width);
		groupInput.setAdapter(groupAdapter);
		groupInput.setThreshold(0);
		groupInput.requestFocus();

		// /LISTENERS ////////////////////////////////////////////////////////

		allCheckBox.setOnCheckedChangeListener(this);
		fromDateInput.setOnClickListener(this);
		toDateInput.setOnClickListener(this);

		purchaseButton.setOnClickListener(this);
		saleButton.setOnClickListener(this);
		bothButton.setOnClickListener(this);

		backButton.setOnClickListener(this);
		showButton.setOnClickListener(this);
		groupPickerButton.setOnClickListener(this);

		// A separate listener class receives this activity so that it can act on a picked
		// suggestion.
		groupInput.setOnItemClickListener(new ItemGroupSelectionItemClickListener(this) );


		fromDateInput.setText(selectedFromDate);
		toDateInput.setText(selectedToDate);

		AppUtils.hideKeyboard(activity);

		// Paints the type strip for the default purchase type before the user touches any button.
		selectStatementType(statementType);

		ActivitySwipeDetector swipe = new ActivitySwipeDetector(activity,
				fromDateInput);
		fromDateInput.setOnTouchListener(swipe);

		swipe = new ActivitySwipeDetector(activity, toDateInput);
		toDateInput.setOnTouchListener(swipe);

		// checkDateGesture takes this class's simple name; when it returns true, the DateOverlay
		// screen is started on top of this one.
		if (checkDateGesture(tag) == true) {
			final Intent anIntent = new Intent(this, DateOverlay.class);
			this.startActivity(anIntent);

		}


	}

	/**
	 * Opens a picker on the date in the tapped field, or on today when that field is empty,
	 * limited to the range between the inherited fromDate and toDate strings.
	 */
	public void showFromDatePicker(View view) {

		String dates = ((TextView) view).getText().toString();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

		if (dates.length() <= 0) {
			dates = sdf.format(new Date(System.currentTimeMillis()));
		}

		Log.v(tag, "Date is " + dates);
		// The text splits into day, month and year; DatePickerDialog counts months from zero, so a
		// month of 03 is passed as 2.
		String[] from_date = dates.split("/");

		int year = Integer.valueOf(from_date[2]);
		int month = Integer.valueOf(from_date[1]);
		int day = Integer.valueOf(from_date[0]);

		DatePickerDialog fromPicker = new DatePickerDialog(context,
				0,
				new ItemGroupSelectionFromDateListener(this),year, month - 1,day);
		String min_date = fromDate;
		String max_date = toDate;


		Log.v(tag, "Sam min date  " + min_date);
		// If a limit cannot be parsed, a toast is shown and that limit stays at the current time
		// given by new Date().
		Date frmdate = new Date();
		try {
			frmdate = sdf.parse(min_date);

		} catch (ParseException e) {

			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ",
					Toast.LENGTH_SHORT).show();

		}

		Date todate = new Date();
		try {
			todate = sdf.parse(max_date);

		} catch (ParseException e) {

			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ",
					Toast.LENGTH_SHORT).show();

		}

		// Any exception from setting the limits is swallowed, so the dialog still opens, just
		// without the limits.
		try {
			fromPicker.getDatePicker().setMinDate(frmdate.getTime());
			fromPicker.getDatePicker().setMaxDate(todate.getTime());
		} catch (Exception e) {
		}
		fromPicker.show();
	}
	/**
	 * Only changes the strip background, matching the type name without regard to case; an unknown
	 * type leaves the background unchanged.
	 */
	public void selectStatementType(String type) {

		if (type.equalsIgnoreCase("stmt_purchase")) {
			statementTypeLayout.setBackgroundDrawable(purchaseBackground);
			setAllEnabled(false);

		} else if (type.equalsIgnoreCase("stmt_sale")) {
			statementTypeLayout.setBackgroundDrawable(saleBackground);
			setAllEnabled(false);
		} else if (type.equalsIgnoreCase("stmt_both")) {
			statementTypeLayout.setBackgroundDrawable(bothBackground);
		}

	}

	public void setAllEnabled(boolean enableAll) {
	}

	/**
	 * Follows the same steps and limits as showFromDatePicker, but here the limit calls sit
	 * outside a try block.
	 */
	public void showToDatePicker(View view) {

		String dates = ((TextView) view).getText().toString();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

		if (dates.length() <= 0) {
			dates = sdf.format(new Date());
		}

		String[] to_date = dates.split("/");

		int year = Integer.valueOf(to_date[2]);
		int month = Integer.valueOf(to_date[1]);
		int day = Integer.valueOf(to_date[0]);

		DatePickerDialog toPicker = new DatePickerDialog(context,
				0,
				new ItemGroupSelectionToDateListener(this),
				year, month - 1,
				day);

		String min_date = fromDate;
		String max_date = toDate;

		Log.v(tag, "Sam max date  " + max_date);
		Date frmdate = new Date();
		try {
			frmdate = sdf.parse(min_date);

		} catch (ParseException e) {

			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ",
					Toast.LENGTH_SHORT).show();

		}

		Date todate = new Date();
		try {
			todate = sdf.parse(max_date);

		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT)
					.show();

		}

		toPicker.getDatePicker().setMinDate(frmdate.getTime());
		toPicker.getDatePicker().setMaxDate(todate.getTime());
		toPicker.show();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking the box removes the adapter and clears the text, so no single group can be
		// picked while all groups are selected; unchecking restores the adapter.
		if (isChecked == true) {
			allFlag = "Y";
			groupInput.setAdapter(null);
			groupInput.setText("");

		} else {
			allFlag = "N";
			groupInput.setAdapter(groupAdapter);

			if (!statementType.equals("stmt_both")) {
				setAllEnabled(false);
			}
		}

	}

	@Override
	public void onClick(View view) {

		// Runs the inherited click handling first, then handles the controls this screen
		// registered.
		super.onClick(view);


		switch (view.getId()) {

		case R.id.purchase_button:
			statementType = "stmt_purchase";
			selectStatementType(statementType);

			break;

		case R.id.sale_button:
			statementType = "stmt_sale";
			selectStatementType(statementType);

			break;

		case R.id.both_button:
			statementType = "stmt_both";
			selectStatementType(statementType);
			break;

		case R.id.reportFromDateEditText:
			showFromDatePicker(view);

			break;

		case R.id.reportToDateEditText:
			showToDatePicker(view);

			break;

		case R.id.bck_btn:
			finish();

			break;
		case R.id.show_report_btn:
			Class<?> nextActivity;

			// The trimmed name is looked up on every press, so an edited name never sends a stale
			// id.
			groupName = groupInput.getText().toString().trim();

			selectedItemId=itemGroupTable.getIdByName(groupName);

			// The flag is re-read from the checkbox rather than trusted from onCheckedChanged.
			if (allCheckBox.isChecked() == true) {
				allFlag = "Y";
			} else {

				allFlag = "N";
			}


			// A single-group request needs a non-empty name that resolves to a non-zero id;
			// otherwise focus goes back to the group box and nothing starts.
			if(allFlag.equals("N") && (groupName.length() == 0 || selectedItemId==0)){

				ToastUtil.showToast(this, "Please select valid Product Group",
						Toast.LENGTH_SHORT);

				groupInput.requestFocus();
				break;

			}

			// An empty date shows a toast and reopens that field's picker instead of starting the
			// report.
			selectedFromDate = fromDateInput.getText().toString().trim();
			selectedToDate = toDateInput.getText().toString().trim();

			if (selectedFromDate.length() == 0) {
				ToastUtil.showToast(this, "Please enter from date",
						Toast.LENGTH_SHORT);

				showFromDatePicker(fromDateInput);
				break;
			} else if (selectedToDate.length() == 0) {
				ToastUtil.showToast(this, "Please enter to date",
						Toast.LENGTH_SHORT);

				showToDatePicker(toDateInput);
				break;
			}

			Bundle bundle = new Bundle();
			// Routing trace: for the value report with stmt_both, id 0 opens
			// ItemGroupValueWiseList, and a found id opens ItemValueWiseList with allFlag forced
			// to "Y".
			if ((reportType.equals("allitemgroup_value")&& ((statementType.equals("stmt_both"))) )){

				
				if(selectedItemId==0){

				nextActivity = ItemGroupValueWiseList.class;
				}else{

					allFlag = "Y";
					
					nextActivity = ItemValueWiseList.class;
				}

				Log.v(tag, "all item group value item id  " +selectedItemId+ "  all "+allFlag+" both " );


			} else if ((reportType.equals("allitemgroup_stock") && (statementType
							.equals("stmt_both"))) ) {
				if(selectedItemId==0){

					nextActivity = ItemGroupWise_DetailList.class;
				}else{

					allFlag = "Y";
					
					nextActivity = ItemVolumeWiseList.class;
				}

				Log.v(tag, "all item group stock item id  " +selectedItemId+ "  all "+allFlag+" both " );

			} else {
				// Purchase or sale statements always send allFlag "Y" and choose between the same
				// two stock screens by whether the id is zero.
				allFlag = "Y";
				if(selectedItemId==0){

					nextActivity = ItemGroupWise_DetailList.class;
				}else{

					nextActivity = ItemVolumeWiseList.class;
				}
				Log.v(tag, "all item group stock item id  " +selectedItemId+ "  all "+allFlag+" PUSA " );
				
			}


			Log.v(tag,"ls_all  "+allFlag);

			Log.v(tag,"ls_stock or value  "+reportType);

			// The next screen receives the dates, group id, statement type, group name and all
			// flag under the keys FROM_DATE, TO_DATE, item_groupid, stmt_type, itg_name and all.
			Intent intent = new Intent(this.context, nextActivity);
			bundle.putString("FROM_DATE", selectedFromDate);
			bundle.putString("TO_DATE", selectedToDate);
			if(allFlag.equals("Y")){
			}
			bundle.putLong("item_groupid",selectedItemId);

			bundle.putString("stmt_type", statementType);
			bundle.putString("itg_name", groupName);
			bundle.putString("all", allFlag);

			intent.putExtras(bundle);
			startActivity(intent);

			break;


		default:
			break;
		}

	}



}
