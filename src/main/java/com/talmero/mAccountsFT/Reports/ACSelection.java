/*
 * Lets the user pick a ledger account, a date range and a report mode, then opens the matching
 * report screen with those choices as intent extras. onCreate reads the period and feature flags
 * from the M_Accounts session bundle, finds the views and registers this activity as the click
 * listener for the buttons, date fields and statement labels. The three labels and the toggle
 * button drive a small state machine over statementType, interestSelected, productSubTypeSelected,
 * billSubTypeOutstanding and outstandingSelected; its setters flip those flags and swap row
 * visibility and drawables. The OK branch of onClick checks the fields in order, then opens BRS,
 * IntCalculation, OutstandingAgeing or AccLedger.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogHost;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Txn.IntCalculation;
import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ACSelection extends TalmeroActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, NoticeDialogHost{
	
	/**
	 * Set to this activity in onCreate and used as the Context for dialogs, toasts and resources.
	 */
	public Context context;
	
	
	TalmeroAutoCompleteTextView accountInput;
	ImageButton okButton;
	ImageButton backButton;
	ImageButton toggleButton;
	ImageButton outstandingButton;
	
	EditText fromDateInput;
	EditText toDateInput;
	EditText daysInYearInput;
	EditText interestInput;
	
	
	TableRow percentRow;
	TableRow daysRow;
	TableRow ledgerRow;
	TableRow periodRow;
	TableRow subTypeRow;
	TableRow interestRow;
	TableRow inventoryRow;
	TableRow calcRow;
	
	/**
	 * Parsed from the percent field on OK. It is 0 when the text is empty or not a number, and it
	 * is sent as PERCENTAGE to every target.
	 */
	double interestPercentage; 
	/**
	 * Starts true, but onCreate's setStatementType call passes it to setInterestVisible, which
	 * flips it. The screen therefore opens with interest mode off and its rows hidden.
	 */
	boolean interestSelected=true;
	/**
	 * Holds the value that setProductSubType flips on its next call. While false, the next call
	 * selects the item sub-type and sets this to true.
	 */
	boolean productSubTypeSelected = false;
	/**
	 * Holds the value that setBillSubType flips on its next call. While false, the next call
	 * selects outstanding bills and shows the sub-type row.
	 */
	boolean billSubTypeOutstanding = false;
	/**
	 * Makes OK open OutstandingAgeing instead of AccLedger. The outstanding button flips it, and
	 * every resetSubTypeRow call clears it.
	 */
	boolean outstandingSelected = false;
	/**
	 * Holds the letter (D, C, A or M) of the last checkbox handled by onCheckedChanged and is sent
	 * only to IntCalculation. It stays A until a box is touched.
	 */
	String selectionType= "A";
	
	CheckBox debitBox;
    CheckBox creditBox;
    CheckBox allBox;
    CheckBox monthBox;
	
	ScrollView scrollView;
	
	/**
	 * Raw list of the four option boxes, which onCheckedChanged walks to uncheck every box except
	 * the one that changed.
	 */
	ArrayList checkBoxes;
	
	Cursor cursor;
	M_Ledger ledgerTable;
	
	/**
	 * Both formats use dd/MM/yyyy. dateParser reads the session dates and bounds the to-date
	 * picker, while displayDateFormat only fills an empty from-date field.
	 */
	SimpleDateFormat displayDateFormat;
	SimpleDateFormat dateParser;
	
	TalmeroTextView statementAccountLabel;
	TalmeroTextView statementBillLabel;
	TalmeroTextView statementProductLabel;
	TextView typeTitle;
	LinearLayout typeLayout;
	
	Drawable billDrawable;
	Drawable accountDrawable;
	Drawable productDrawable;

	/**
	 * Holds stmt_account, stmt_bill or stmt_product, set by the label clicks. The toggle button
	 * re-applies the mode for this value.
	 */
	String statementType = "stmt_account";
	/**
	 * Cleared on each setInterestVisible call. setProductSubType and setBillSubType set it to the
	 * item, itemgroup, allbill or osbill value, and every report intent carries it.
	 */
	String statementSubType = "";
	
	
	@Override
	public void onClick(View v) {
		// Stays 0 unless the interest branch parses a positive day count, so the other reports
		// receive DAYS 0.
		int days = 0;
		super.onClick(v);
		switch(v.getId()){
			// Clicking a label, even the one already chosen, re-runs setStatementType. That call
			// ends in applyStatementMode, so it also advances that type's toggle state.
			case R.id.statermentACLabel:
				statementType = "stmt_account";
				setStatementType(statementType);
				break;
			case R.id.statermentBillLabel:
				statementType = "stmt_bill";
				setStatementType(statementType);
				break;
			case R.id.statermentProductLabel:
				statementType = "stmt_product";
				setStatementType(statementType);
				break;
			case R.id.okButton:
				// OK re-reads both fields because pickers and typing may have changed them since
				// onCreate. Each failed check below shows a toast, focuses the field and breaks
				// out of the switch without starting anything.
				fromDateValue = fromDateInput.getText().toString();
				toDateValue = toDateInput.getText().toString();
				
				if(fromDateValue!=null && toDateValue!=null && !fromDateValue.isEmpty() && !toDateValue.isEmpty()){
					
					
					// A glCode of 0 counts as no account chosen.
					if(glCode == 0 ){
					
						ToastUtil.showToast(this, "Please select valid A/c.", Toast.LENGTH_SHORT);
						accountInput.requestFocus();
						
						break;
					}
								
					// Empty or non-numeric text makes Double.valueOf throw, so the percentage
					// falls back to 0. The text 12.5 gives 12.5.
					try{
						String strinPer = interestInput.getText().toString();
						interestPercentage = Double.valueOf(strinPer);
					}catch(Exception e){
						interestPercentage = 0.00;
					}
					Intent intent = null;
					// Bank reconciliation takes precedence over every other mode, so its interest
					// and outstanding settings go unchecked.
					if(fromScreen.equals("Bank Reconcilation")){
						intent = new Intent(ACSelection.this, BRS.class);
					}
					else if(interestSelected){
						
						Log.v("ACSelection", "Selection is: " + selectionType);
						
						// Zero or negative percentages are refused only in interest mode; the
						// other targets accept 0.
						if(interestPercentage <= 0.00){
							ToastUtil.showToast(this, "Please input Interest %", Toast.LENGTH_SHORT);
							interestInput.requestFocus();
							break;
						}
						
						String strinDays ="";
						if(daysInYearInput.getText().toString()== null || daysInYearInput.getText().toString().isEmpty()){
							ToastUtil.showToast(this, "Please input Days in a Year", Toast.LENGTH_SHORT);
							daysInYearInput.requestFocus();
							break;
						}
						
						strinDays = daysInYearInput.getText().toString();
						// Text such as 365 parses to 365. A non-integer becomes 0 and is rejected
						// below along with negative values.
						try{
							days = Integer.valueOf(strinDays);
						}catch(NumberFormatException e){
							days = 0;
						}
						if(days <= 0 ){
							ToastUtil.showToast(this, "Please input Days in a Year", Toast.LENGTH_SHORT);
							daysInYearInput.requestFocus();
							break;
						}
						
						intent = new Intent(ACSelection.this, IntCalculation.class);
						intent.putExtra("SELECTION_TYPE", selectionType);
					}
					else{
						// Outside interest mode the outstanding flag selects the ageing report.
						// The flag can be true only if the outstanding button was pressed after
						// the last resetSubTypeRow call.
						if(outstandingSelected )
							intent= new Intent(ACSelection.this, OutstandingAgeing.class);
						else
							intent = new Intent(ACSelection.this, AccLedger.class);
					}
					// Every target gets the same extras, including DAYS and PERCENTAGE even when
					// they were not checked.
					intent.putExtra("tr_glcode",glCode);
			    	intent.putExtra("tr_slcode",subledgerCode);
			    	intent.putExtra("led_name",ledgerName);
			    	intent.putExtra("group_internal",groupInternal);
			    	intent.putExtra("FROM_DATE",fromDateValue);
			    	intent.putExtra("TO_DATE",toDateValue);
			    	intent.putExtra("FROM_TXN","Y");
			    	intent.putExtra("DAYS",days);
			    	intent.putExtra("PERCENTAGE",interestPercentage);
			    	intent.putExtra("statement_type",statementType);
			    	intent.putExtra("statement_sub_type", statementSubType);
			    	startActivity(intent);
		    	  
			      
			      Log.v("ACSelection", "IN oK");
				
				}
				else{
					ToastUtil.showToast(this, "Please enter dates ", Toast.LENGTH_SHORT);
					fromDateInput.requestFocus();
				}
		    	        break;
				
			case R.id.cancelButton:
					finish();
					break;
			
			// Re-applies the current statement type. For accounts this flips interest mode, for
			// products it switches between item and group, and for bills between all and
			// outstanding.
			case R.id.toggleButton:
				applyStatementMode(statementType);
				break;
			// Only flips the flag and its drawable; OK reads the value later.
			case R.id.outstandingButton:
					if(outstandingSelected)
						outstandingSelected = false;
					else
						outstandingSelected = true;
					
					setOutstandingButtonState(outstandingSelected);
				break;
			
			// Tapping a date field opens a picker bounded by the session period.
			case R.id.fromDate:
				showFromDatePicker(v);
				break;
			case R.id.toDate:
				showToDatePicker(v);
				break;
		
		}
	}
	
	/**
	 * Takes the current interestSelected value and flips it. True hides the five interest rows and
	 * turns interest off; false shows them and turns it on. Callers pass interestSelected, so each
	 * call toggles the mode.
	 */
	public void setInterestVisible(boolean selected){
		if(selected){
			toggleButton.setBackgroundResource(R.drawable.product_off);
			// Focus moves to OK so that no hidden date or interest field keeps it.
			fromDateInput.clearFocus();
			toDateInput.clearFocus();
			okButton.requestFocus();
			okButton.requestFocusFromTouch();
			interestRow.setVisibility(View.GONE);
			percentRow.setVisibility(View.GONE);
			daysRow.setVisibility(View.GONE);
			ledgerRow.setVisibility(View.GONE);
			periodRow.setVisibility(View.GONE);
			interestSelected = false;
			
		}else{	
			toggleButton.setBackgroundResource(R.drawable.product_on);
			interestRow.setVisibility(View.VISIBLE);
			percentRow.setVisibility(View.VISIBLE);
			daysRow.setVisibility(View.VISIBLE);
			ledgerRow.setVisibility(View.VISIBLE);
			periodRow.setVisibility(View.VISIBLE);
			interestSelected = true;
				
			// Moves focus off the account field onto the period row just shown.
			accountInput.clearFocus();
			periodRow.requestFocus();
			
			
		}
		// Because applyStatementMode always ends the account case here, the sub-type is always
		// empty in account mode.
		statementSubType = "";
		
	}
	
	/**
	 * Sets the title, background and rows for the chosen type, then hands over to
	 * applyStatementMode, so choosing a type also advances its toggle. Example on a fresh screen:
	 * choosing product hides calcRow, then setProductSubType(false) selects the item sub-type.
	 */
	public void setStatementType(String statementType){
		
		if(statementType.equalsIgnoreCase("stmt_account")){
			typeTitle.setText("Interest Calculation");
			
			typeLayout.setBackgroundDrawable(accountDrawable);
			
			setCalcRowVisible(true);
			resetSubTypeRow(false);
			
		}else if(statementType.equalsIgnoreCase("stmt_bill")){
			
			typeTitle.setText("Statement Type");
			
			typeLayout.setBackgroundDrawable(billDrawable);
			
			// The row's final visibility is decided later in this call. setCalcRowVisible(false)
			// hides it through resetSubTypeRow, and setBillSubType shows it again only for
			// outstanding bills.
			subTypeRow.setVisibility(View.VISIBLE);
			
			setCalcRowVisible(false);
			
		}else if(statementType.equalsIgnoreCase("stmt_product")){
			
			typeTitle.setText("Statement Type");
			
			typeLayout.setBackgroundDrawable(productDrawable);
			
			setCalcRowVisible(false);
			resetSubTypeRow(false);
		}
		
		applyStatementMode(statementType);
	}
	
	/**
	 * For products and bills, an active interest mode is first turned off. The other type's flag
	 * is also cleared, so switching types starts that type's toggle from its first state.
	 */
	public void applyStatementMode(String statementType){
		
		if(statementType.equalsIgnoreCase("stmt_account")){
			
			// Arriving with a product or bill flag set forces interest on here, so the call below
			// turns it off. For example, after choosing product once (productSubTypeSelected
			// true), choosing account leaves interest off. With both flags false, the call simply
			// toggles interest.
			if(productSubTypeSelected || billSubTypeOutstanding){
				productSubTypeSelected = false;
				billSubTypeOutstanding = false;
				interestSelected = true;
			}
			
			setInterestVisible(interestSelected);
			
		}else if(statementType.equalsIgnoreCase("stmt_product")){
			
			if(interestSelected){
				setInterestVisible(interestSelected);
			}
			
			billSubTypeOutstanding = false;
			
			setProductSubType(productSubTypeSelected);
			
		}else if(statementType.equalsIgnoreCase("stmt_bill")){
			
			if(interestSelected){
				setInterestVisible(interestSelected);
			}
			
			productSubTypeSelected = false;
			
			setBillSubType(billSubTypeOutstanding);
		}
		
	}
	
	/**
	 * The parameter is the current flag, which this method flips. True selects item groups and
	 * clears the flag; false selects single items and sets it, so successive presses alternate the
	 * two.
	 */
	public void setProductSubType(boolean statementSubType){
		
		if(statementSubType){
			
			toggleButton.setBackgroundResource(R.drawable.group_on);
			this.productSubTypeSelected = false;
			
			this.statementSubType = "statement_sub_type_itemgroup";
			
		}else{
			
			toggleButton.setBackgroundResource(R.drawable.group_off);
			this.productSubTypeSelected = true;
			
			this.statementSubType = "statement_sub_type_item";
			
		}
	}
	
	/**
	 * Flips billSubTypeOutstanding the same way. True selects all bills and hides the sub-type
	 * row; false selects outstanding bills and shows the row with the outstanding button.
	 */
	public void setBillSubType(boolean statementSubType){
		
		if(statementSubType){
			toggleButton.setBackgroundResource(R.drawable.day_on);
			this.billSubTypeOutstanding = false;
			
			this.statementSubType = "statement_sub_type_allbill";
			
			resetSubTypeRow(false);
			
			outstandingSelected = false;
			
		}else{
			
			// Showing the row also clears outstandingSelected, so the outstanding button starts
			// off for each new outstanding-bill selection.
			resetSubTypeRow(true);
			
			toggleButton.setBackgroundResource(R.drawable.m_selection_item_off);
			
			this.billSubTypeOutstanding = true;
			
			this.statementSubType = "statement_sub_type_osbill";
			
		}
	}
	
	/**
	 * This always clears the outstanding flag, so OK opens AccLedger until outstanding is turned
	 * on again, and shows the sub-type row only when ishow.
	 */
	public void resetSubTypeRow(boolean ishow){
		outstandingSelected = false;
		setOutstandingButtonState(outstandingSelected);
		subTypeRow.setVisibility(ishow ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * Only sets the drawable; callers keep outstandingSelected in step with it.
	 */
	public void setOutstandingButtonState(boolean outstanding){
		if(outstanding)
			outstandingButton.setBackgroundResource(R.drawable.product_on);
		else{
			outstandingButton.setBackgroundResource(R.drawable.product_off);
		}
	}
	
	/**
	 * Hiding the calculation row also hides the sub-type row and clears the outstanding flag.
	 */
	public void setCalcRowVisible(boolean ishow){
		if(ishow){
			calcRow.setVisibility(View.VISIBLE);
		}else{
			calcRow.setVisibility(View.GONE);
			resetSubTypeRow(false);
		}
	}
	
	/**
	 * Opens a picker at the tapped field's date, whose text must be three slash-separated numbers
	 * in day/month/year order; other text throws from the index or the parse. The range is the
	 * session period, and ACSelectionDateListener receives the choice.
	 */
	public void showToDatePicker(View v){
				
		String dateStr = ((TextView)v).getText().toString();
		
		if(dateStr.length()<=0){
			// An empty field starts from today, formatted as day/month/year.
			dateStr = dateParser.format(new Date());
		}
		
		String dateParts[] = dateStr.split("/");
		
		
		int year = Integer.valueOf(dateParts[2].toString());
		
		int day = Integer.valueOf(dateParts[0].toString());
		// DatePickerDialog counts months from 0, hence month-1: a middle part of 04 gives index 3.
		int month = Integer.valueOf(dateParts[1].toString());
		
		DatePickerDialog datePicker = new DatePickerDialog(context, 0, new ACSelectionDateListener(ACSelection.this),year,month-1,day);
		// If a session date does not parse, that bound falls back to the current time and a toast
		// reports the error.
		Date frmDate = new Date();
		try {
			frmDate = dateParser.parse(initialToDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ",Toast.LENGTH_SHORT ).show();
		}
		
		Date frmDateFrom = new Date();
		try {
			frmDateFrom = dateParser.parse(initialFromDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ",Toast.LENGTH_SHORT ).show();
		}
		try{
			// The max date adds 1000*60*60*23 = 82,800,000 ms, or 23 hours, past midnight of the
			// last day so that day stays selectable. Any exception from setting the bounds is only
			// logged, and the dialog still opens.
			datePicker.getDatePicker().setMaxDate(frmDate.getTime()+(1000 * 60 * 60 * 23));
			datePicker.getDatePicker().setMinDate(frmDateFrom.getTime());
		}catch(Exception e){
			Log.v("ACSelection", "Exception in Fin From Ac Selection " + e.toString());
		}
		datePicker.show();
	}
	
	/**
	 * Set to this activity in onCreate and handed to the swipe detectors.
	 */
	Activity activity;
	/**
	 * Follows the same steps as showToDatePicker but starts from the from-date field. It parses
	 * the same session bounds with a local dd/MM/yyyy format.
	 */
	public void showFromDatePicker(View v){
		
		String dateStr = ((TextView)v).getText().toString();
		
		if(dateStr.length()<=0){
			dateStr = displayDateFormat.format(new Date(System.currentTimeMillis()));
		}
		
		String dateParts[] = dateStr.split("/");
		
		
		int year = Integer.valueOf(dateParts[2].toString());
		
		int day = Integer.valueOf(dateParts[0].toString());
		int month = Integer.valueOf(dateParts[1].toString());
		
        // The from-date uses ACSelectionFromDateListener; the to-date picker uses
        // ACSelectionDateListener.
        DatePickerDialog datePicker = new DatePickerDialog(context, 0, new ACSelectionFromDateListener(ACSelection.this), year, month-1, day);
        SimpleDateFormat fm = new SimpleDateFormat("dd/MM/yyyy");
        Date endDate = new Date();
        try {
			endDate = fm.parse(initialToDate);
			
		} catch (ParseException e) {
			
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ",Toast.LENGTH_SHORT ).show();
		}
		
		Date frmDateFrom = new Date();
		try {
			frmDateFrom = fm.parse(initialFromDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ",Toast.LENGTH_SHORT ).show();
		}
		try{
			// Uses the same 23-hour allowance, so both pickers offer one identical range.
			datePicker.getDatePicker().setMaxDate(endDate.getTime()+(1000 * 60 * 60 * 23));
			datePicker.getDatePicker().setMinDate(frmDateFrom.getTime());
		}catch(Exception e){
			Log.v("ACSelection", "Date Exception in Ac Selection" + e.toString());
		}
		datePicker.show();
	}
	
	/**
	 * Account details that OK sends to the report; onClick refuses to continue while glCode is 0.
	 */
	String groupInternal;
	String ledgerName;
	long glCode,subledgerCode;
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	M_Accounts accounts;
	
	/**
	 * The session period as read in onCreate. It stays unchanged as the bounds for both pickers,
	 * while the field values may change.
	 */
	String initialFromDate; 
	String initialToDate;
	String fromScreen;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ArrayList<String> retMatches;
		switch (requestCode) {
		    case 100:
		        if (resultCode == RESULT_OK && null != data) {
		 
		            retMatches = data
		                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
		            accountInput.setText(retMatches.get(0));
		            
		        }
		        break;
	    }
	}
	
	TextWatcher textWatcher; 
	M_Ledger ledgerHelper;
	
	String inventoryBased;
	String billwise;
	
	/**
	 * Filled from the session in onCreate and re-read from the fields on OK.
	 */
	String fromDateValue;
	String toDateValue;
	
	/**
	 * Builds the screen in a fixed order: session values, then views, then listeners, then
	 * setStatementType, which needs every row and button already found.
	 */
	@SuppressWarnings("static-access")
	@Override
	public void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acselection);
		
		/** For session passing */
		accounts = accounts.getInstance();
		
		// getInstance is static but called through instance fields, hence the static-access
		// suppression.
		dbHelper = dbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		
		context = this;
		
		activity = this;
		
		accountDrawable = context.getResources().getDrawable(R.drawable.m_selection_small);
		billDrawable = context.getResources().getDrawable(R.drawable.bill);
		productDrawable = context.getResources().getDrawable(R.drawable.product);
		
		ledgerTable = new M_Ledger(context);
		
		// The launching intent must carry FROM, since equals is called on it. Only the exact text
		// Bank Reconcilation selects that title and, later, the BRS target.
		fromScreen = getIntent().getStringExtra("FROM");
		if(fromScreen.equals("Bank Reconcilation")){
			setTitle("Bank Reconcilation");
		}
		else{
			setTitle("Ledger Statement");
		}
		
		dateParser = new SimpleDateFormat("dd/MM/yyyy");
		displayDateFormat = new SimpleDateFormat("dd/MM/yyyy");
		
		Bundle session = accounts.toBundle();
		fromDateValue = session.getString("FROM_DATE");
		toDateValue = session.getString("TO_DATE");
		inventoryBased = session.getString("inventory_based");
		billwise = session.getString("billwise");
		
		initialFromDate = fromDateValue ;
		initialToDate = toDateValue;
		
		inventoryRow = (TableRow)findViewById(R.id.inventoryRow);
		calcRow = (TableRow)findViewById(R.id.calcRow);
	    
	    // The session must hold inventory_based; the value N hides the inventory row.
	    if(inventoryBased.equals("N")){
			inventoryRow.setVisibility(View.GONE);
		}
	    
	    
	    subTypeRow = (TableRow)findViewById(R.id.subTypeRow);
	    typeTitle = (TextView)findViewById(R.id.typeTitle);
	    
		fromDateInput =(EditText)findViewById(R.id.fromDate);
	    toDateInput = (EditText)findViewById(R.id.toDate);
	    interestInput = (EditText)findViewById(R.id.percent);
	    scrollView = (ScrollView) findViewById(R.id.scrollView1);
	    fromDateInput.setText(fromDateValue);
	    toDateInput.setText(toDateValue);
	    
	    Date startDate = new Date();
	  	
	    // The to-date is parsed and re-formatted so the field shows dd/MM/yyyy; the added second
	    // does not change the day. If parsing fails, startDate stays at now and the field shows
	    // today.
	    if(toDateValue!=null){
		  	try {
		  		startDate = dateParser.parse(toDateValue);
		  			  			
	  		} catch (ParseException e) {
	  			e.printStackTrace();
	  		}
	  		
	  		long end = startDate.getTime() + 1000;
	  		
	  		toDateValue = dateParser.format(end);
	  		toDateInput.setText(toDateValue);
	    }
	  	
	  	Date endDate = new Date();
	  	
	  	// Applies the same normalising to the from-date; a failed parse leaves today's date in the
	  	// field.
	  	if(fromDateValue!=null){
	  		try {
		  		endDate = dateParser.parse(fromDateValue);
	  			
	  		} catch (ParseException e) {
	  			e.printStackTrace();
	  		}
	  		
	  		long end = endDate.getTime() + 1000;
	  		
	  		fromDateValue = dateParser.format(end);
	  		fromDateInput.setText(fromDateValue);
	  	}
	  	
	    accountInput = (TalmeroAutoCompleteTextView) findViewById(R.id.acInput);
	    /* Find the Button*/
	    backButton =(ImageButton) findViewById(R.id.cancelButton);
		okButton =(ImageButton) findViewById(R.id.okButton);
	    toggleButton =(ImageButton) findViewById(R.id.toggleButton);
	    outstandingButton =(ImageButton) findViewById(R.id.outstandingButton);
	    
	    typeLayout = (LinearLayout) findViewById(R.id.typeLayout);
	    
	    statementAccountLabel = (TalmeroTextView) findViewById(R.id.statermentACLabel);
	    statementBillLabel = (TalmeroTextView) findViewById(R.id.statermentBillLabel);
	    statementProductLabel = (TalmeroTextView) findViewById(R.id.statermentProductLabel);
	    
	    
	    
	    backButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		toggleButton.setOnClickListener(this);
		outstandingButton.setOnClickListener(this);
		
		fromDateInput.setOnClickListener(this);
		toDateInput.setOnClickListener(this);
		
		statementAccountLabel.setOnClickListener(this);
		statementBillLabel.setOnClickListener(this);
		statementProductLabel.setOnClickListener(this);
		
		daysInYearInput = (EditText) findViewById(R.id.daysInYrInput);
		percentRow = (TableRow)findViewById(R.id.percentRow);
		daysRow = (TableRow)findViewById(R.id.daysRow);
		ledgerRow = (TableRow)findViewById(R.id.ledgerRow);
		periodRow = (TableRow)findViewById(R.id.periodRow);
		interestRow = (TableRow)findViewById(R.id.interestRow);
		checkBoxes = new ArrayList();		
		debitBox = (CheckBox)findViewById(R.id.Debit_checkbox);
		debitBox.setOnCheckedChangeListener(this);
	    checkBoxes.add(debitBox);
	    creditBox =(CheckBox)findViewById(R.id.Credit_checkbox);
	    creditBox.setOnCheckedChangeListener(this);
	    checkBoxes.add(creditBox);
	    allBox =(CheckBox)findViewById(R.id.All_checkbox);
	    allBox.setOnCheckedChangeListener(this);
	    checkBoxes.add(allBox);
	    monthBox =(CheckBox)findViewById(R.id.Month_checkbox);
	    monthBox.setOnCheckedChangeListener(this);
	    checkBoxes.add(monthBox);
	    
	    // Must run after every row, button and label above is found, because the setters touch
	    // them. On a fresh screen it leaves the account type selected with interest mode off.
	    setStatementType(statementType);
	    
	    // The two date fields use different focus listener classes.
	    fromDateInput.setOnFocusChangeListener(new SelectionFocusListener(ACSelection.this));
	    toDateInput.setOnFocusChangeListener(new ACSelectionFocusListener(ACSelection.this));
	    
	    ledgerHelper = new M_Ledger(this);
	    
	    LedgerNameCursorAdapter ledgerNameAdapter = new LedgerNameCursorAdapter(this, cursor);
		
		// The suggestion list opens anchored at the OK button and spans half the screen width.
		accountInput.setDropDownAnchor(R.id.okButton);
		accountInput.setDropDownBackgroundDrawable(context.getResources().getDrawable(R.drawable.alert_border));
		
		Bundle screenWH = AppUtils.getScreenSize(this);
		
		int width = screenWH.getInt("WIDTH");
		int Height = screenWH.getInt("HEIGHT");
		accountInput.setDropDownWidth(width/2);
		accountInput.setAdapter(ledgerNameAdapter);
		
		accountInput.setThreshold(0);
		accountInput.requestFocus();
		
		
		// AccountSelectionClickListener handles a picked suggestion with the same adapter, and
		// ACSelectionTextWatcher handles typing.
		accountInput.setOnItemClickListener(new AccountSelectionClickListener(ACSelection.this, ledgerNameAdapter));
		
		textWatcher = new ACSelectionTextWatcher(ACSelection.this);
		accountInput.addTextChangedListener(textWatcher);
		
		// Each date field gets its own swipe detector bound to that field.
		ActivitySwipeDetector fromDateSwipe = new ActivitySwipeDetector(activity,fromDateInput);
	    fromDateInput.setOnTouchListener(fromDateSwipe);
	    
	    ActivitySwipeDetector toDateSwipe = new ActivitySwipeDetector(activity,toDateInput);
	    toDateInput.setOnTouchListener(toDateSwipe);
	    
	    
	    // When the inherited checkDateGesture returns true for this screen, the DateOverlay
	    // activity opens over it.
	    if (checkDateGesture("ACSelection")) {
	    	 Intent in = new Intent(this, DateOverlay.class);
	         startActivity(in);
	    }
	    accountInput.requestFocus();
	}
	
	/**
	 * Makes the four boxes act like a radio group. Every other box is unchecked and shown with the
	 * empty drawable; the changed box then gets the drawable for its state, and its letter goes
	 * into selectionType. The letter is set even when the box was just unchecked, so unchecking
	 * Debit leaves D.
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
		CheckBox btn = (CheckBox) buttonView;
		for(int i=0;i<checkBoxes.size();i++)
		{
			if(checkBoxes.get(i)!= btn )
			{
				((CheckBox) checkBoxes.get(i)).setChecked(false);
				((CheckBox) checkBoxes.get(i)).setButtonDrawable(R.drawable.un_check_box);
			}
		}
    	// isChecked is re-applied because unchecking the other boxes fires this listener for them
    	// too, and that nested call may have unchecked this box.
    	btn.setChecked(isChecked);
    	if(btn.isChecked())
		{	
			btn.setButtonDrawable(R.drawable.checked);
		    
		}
    	else
		{
    		btn.setButtonDrawable(R.drawable.un_check_box);
    		btn.setChecked(false);
		}
    	
    	switch (buttonView.getId())
		{
	   		case R.id.Debit_checkbox :
	    				selectionType = "D";
	    				break;
    		case R.id.Credit_checkbox:
        				selectionType = "C";
        				break;
    		case R.id.All_checkbox :
        				selectionType = "A";
    					break;
    		case R.id.Month_checkbox :
        				selectionType = "M";
    					break;
		}
    }
	
}
