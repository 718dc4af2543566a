/*
 * Takes the date picked on the order screen, builds a "dd/MM/yyyy" text from it, and writes it to
 * the parent's date input only when the app's date range check accepts it; otherwise a short toast
 * is shown and the field keeps its old value.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.ToastUtil;

class FormDateSetListener implements DatePickerDialog.OnDateSetListener {
	final OrderDetail_List parent;
	FormDateSetListener(OrderDetail_List parent) {
		this.parent = parent;
	
	}
	/**
	 * monthOfYear is the picker's zero-based month. It is made one-based, and day and month are zero-padded
	 * into "dd/MM/yyyy", so day 5 with month index 2 gives "05/03/" plus the year.
	 */
	public void onDateSet(DatePicker datepicker, int year, int monthOfYear, int dayOfMonth) {
	    
	    int month = monthOfYear + 1;
	    String dayText = String.valueOf(dayOfMonth);
	    String monthText = String.valueOf(month);
	    
	    if (dayOfMonth < 10) dayText = (new StringBuilder(String.valueOf('0'))).append(String.valueOf(dayOfMonth)).toString();
	    
	    if (month < 10) monthText = (new StringBuilder(String.valueOf('0'))).append(String.valueOf(month)).toString();
	    
	    // The same text is built again below for the field, so the range check sees exactly what
	    // would be shown.
	    int rangeResult = AppUtils.checkDateRange((new StringBuilder(String.valueOf(dayText))).append("/").append(monthText).append("/").append(year).toString());
	    
	    // Below 1 the date is rejected: the field is left unchanged and only the toast appears.
	    if (rangeResult < 1) {
			ToastUtil.showToast(parent.activity, "Please Enter Company Name ", Toast.LENGTH_SHORT);
	    } else {
	    	parent.dateInput.setText((new StringBuilder(String.valueOf(dayText))).append("/").append(monthText).append("/").append(year).toString());
	    }
	}
}
