/*
 * Collects a date range and a cost centre and opens TFormGroupCC with _id, cc_name, FROM_DATE and
 * TO_DATE. onCreate reads the company period from the application bundle, keeps it as the minimum
 * and maximum bound, and fills both date fields from it. Tapping a date field opens a picker
 * bounded by that period. The OK button rejects empty dates and a costCentreId still at its
 * default of 0.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogHost;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_CostCentre;
import com.talmero.mAccountsFT.adapters.CostCentreListCursorAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CCSelection extends TalmeroActivity implements View.OnClickListener,NoticeDialogHost
{
	EditText fromDateInput,toDateInput;
	TalmeroAutoCompleteTextView costCentreInput;
	public Context context;
	SimpleDateFormat dateFormat,displayDateFormat;
	M_Accounts app;
	ImageButton closeButton,okButton;
	String fromDateString,toDateString,minDate,maxDate,costCentreName;
	MAccountsDbHelper dbHelper;
	SQLiteDatabase database;
	ScrollView scrollView;
	String selectionMode="A";
	long costCentreId;
	M_CostCentre costCentreTable;
	TextWatcher costCentreWatcher;
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tf_cc_selection);
        app = M_Accounts.getInstance();
        dbHelper = MAccountsDbHelper.getInstance(this);
        // Opens the writable database once from the shared helper instance.
        database = dbHelper.getWritableDatabase();
        
        context = this;
        costCentreTable = new M_CostCentre(context);
        
        setTitle("Cost Centre Statement");
        // Every date string on this screen is parsed and formatted as dd/MM/yyyy.
        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        
		Bundle bundle = app.toBundle();
		fromDateString= bundle.getString("FROM_DATE");
        toDateString= bundle.getString("TO_DATE");
        
        // The bounds keep the bundle's period strings before the fields below are rewritten.
        minDate = fromDateString;
        maxDate = toDateString;
        
        fromDateInput = (EditText) findViewById(R.id.costcentre_from_date);
        toDateInput = (EditText) findViewById(R.id.costcentre_to_date);
        
        scrollView = (ScrollView) findViewById(R.id.costcentre_selection_scrollview);
        
        fromDateInput.setText(fromDateString);
        toDateInput.setText(toDateString);
        
        Date aDate = new Date();
		
		// Parses the period end, adds 1000 ms and writes it back in dd/MM/yyyy form. If parsing
		// fails, aDate keeps the current time, so the field then shows today.
		if(toDateString!=null)
		{
			try {
				aDate = dateFormat.parse(toDateString);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			long oneDayMilli = 1000; //1 sec
			long addition = aDate.getTime()+oneDayMilli;
			toDateString = dateFormat.format(addition);
			toDateInput.setText(toDateString);
		}

		Date bDate = new Date();
		
		// Applies the same parse, add-1000-ms and reformat steps to the period start.
		if(fromDateString!=null)
		{
			try {
				bDate = dateFormat.parse(fromDateString);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			long oneDayMilli = 1000; //1 sec
			long addition = bDate.getTime()+oneDayMilli;
			fromDateString = dateFormat.format(addition);
			fromDateInput.setText(fromDateString);
		}
		
        closeButton = (ImageButton) findViewById(R.id.costcentre_close);
        okButton = (ImageButton) findViewById(R.id.costcentre_ok);
        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        fromDateInput.setOnClickListener(this);
        toDateInput.setOnClickListener(this);
        
        // The date fields get focus listeners in addition to their click listeners.
        fromDateInput.setOnFocusChangeListener(new CCSelectionItemFocusListener(this));
        toDateInput.setOnFocusChangeListener(new CCSelectionDescFocusListener(this));
        
        // The adapter starts with a null cursor. Threshold 0 lets the drop-down list open without
        // typed characters, and its width is half the screen width.
        CostCentreListCursorAdapter costCentreAdapter = new CostCentreListCursorAdapter(this, null);
    	costCentreInput = (TalmeroAutoCompleteTextView) findViewById(R.id.costcentre_name_search_edittext);
		costCentreInput.setDropDownAnchor(R.id.costcentre_ok);
		costCentreInput.setDropDownBackgroundDrawable(context.getResources().getDrawable(R.drawable.popup));
		Bundle screenBundle = AppUtils.getScreenSize(this);
		int width = screenBundle.getInt("WIDTH");
		screenBundle.getInt("HEIGHT");
		costCentreInput.setDropDownWidth(width/2);
		costCentreInput.setAdapter(costCentreAdapter);
		costCentreInput.setThreshold(0);
		costCentreInput.requestFocus();
		costCentreInput.setOnItemClickListener(new CCSelectionItemClickListener(this));
		
		costCentreWatcher = new CCSelectionTextWatcher(this);
		costCentreInput.addTextChangedListener(costCentreWatcher);
    }
    
    /**
     * An empty field falls back to today. The text is split on "/" into day, month and year, so a
     * value without three numeric parts throws. The month is reduced by one because
     * DatePickerDialog counts months from zero.
     */
    public void pickFromDate(View v)
    {
    	int day,month,year;
        View dateView = v;
        
   	 	String somedate = ((TextView) dateView).getText().toString();
        
        if(somedate.length()<=0)
        {
       	 	somedate = dateFormat.format(new Date(System.currentTimeMillis()));
        }
        
        String[] dateString = somedate.split("/");
        year = Integer.valueOf(dateString[2]);
        month = Integer.valueOf(dateString[1]);
        day = Integer.valueOf(dateString[0]);
	
        // A bound that fails to parse falls back to the current time and shows a toast.
        DatePickerDialog mDateSetListener = new DatePickerDialog(context, 0, new CCSelectionFromDateListener(this), year, month-1, day);
        SimpleDateFormat d = new SimpleDateFormat("dd/MM/yyyy");
        Date maxaDate = new Date();
        
		try {
			maxaDate = d.parse(maxDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}
        
        
        Date minaDate = new Date();
		
		try {
			minaDate = d.parse(minDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}
        
        try
        {
        	// The picker's maximum is midnight of the last allowed day plus 82,800,000 ms (23
        	// hours), so that day itself can still be chosen.
        	mDateSetListener.getDatePicker().setMaxDate(maxaDate.getTime()+ (1000 * 60 * 60 * 23));	
        	mDateSetListener.getDatePicker().setMinDate(minaDate.getTime());	
        }
        catch(Exception e)
        {
        	
        }
        
        
        mDateSetListener.show();
    	 
    }
    
    /**
     * Works like pickFromDate but uses the shared dateFormat, and has no guard around setting the
     * bounds, so an exception there propagates.
     */
    public void pickToDate(View v)
    {
    	
    	int day,month,year;
        View dateView = v;
        
   	 	String somedate = ((TextView) dateView).getText().toString();
        
        if(somedate.length()<=0)
        {
       	 	somedate = dateFormat.format(new Date());
        }
        
        
        String[] dateString = somedate.split("/");
        
        year = Integer.valueOf(dateString[2]);
        month = Integer.valueOf(dateString[1]);
        day = Integer.valueOf(dateString[0]);
	
        final DatePickerDialog mDateSetListener = new DatePickerDialog(context, 0, new CCSelectionDateSetListener(this), year, month-1, day);
        Date maxaDate = new Date();
        
		try {
			maxaDate = dateFormat.parse(maxDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}
        
        
        Date minaDate = new Date();
		
		try {
			minaDate = dateFormat.parse(minDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}
        
        mDateSetListener.getDatePicker().setMaxDate(maxaDate.getTime()+ (1000 * 60 * 60 * 23));
        mDateSetListener.getDatePicker().setMinDate(minaDate.getTime());       
        mDateSetListener.show();
    	 
    }

	@Override
	public void onClick(View v)
	{
		super.onClick(v);	
		switch(v.getId())
		{
			case R.id.costcentre_close:
				finish();
				break;
			
			case R.id.costcentre_ok:
				 
				fromDateString = fromDateInput.getText().toString();
				   toDateString = toDateInput.getText().toString();
				   
				   // Both date fields must hold text before the cost-centre check runs.
				   if(fromDateString==null || toDateString==null || fromDateString.isEmpty() || toDateString.isEmpty())
				   {
					   ToastUtil.showToast(this, "Please enter dates ", Toast.LENGTH_SHORT);
					   fromDateInput.requestFocus();
					   return;
				   }
				   // costCentreId stays 0 until a cost centre is chosen, so OK refuses to continue
				   // until then.
				   if(costCentreId==0)
				   {
					   ToastUtil.showToast(this, "Please select valid Cost Centre ", Toast.LENGTH_SHORT);
					   costCentreInput.requestFocus();
					   return;
				   }
				   				
				   // The statement screen receives the chosen cost centre and the dates exactly as
				   // typed in the fields.
				   Intent i = new Intent(this,TFormGroupCC.class);
				   i.putExtra("_id",costCentreId);
				   i.putExtra("cc_name",costCentreName);
				   i.putExtra("FROM_DATE",fromDateString);
				   i.putExtra("TO_DATE",toDateString);
				   
				   startActivity(i);
					
				   Log.v("CCSelection", "IN OK");
				   break;
			
			case R.id.costcentre_from_date:
				pickFromDate(v);
				break;
				
			case R.id.costcentre_to_date:
				pickToDate(v);
				break;
		}
	}

}
