package com.talmero.mAccountsFT.Txn;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.ToastUtil;

class FormDateSetListener implements DatePickerDialog.OnDateSetListener {
	final OrderDetail_List parent;
	FormDateSetListener(OrderDetail_List orderdetail_list) {
		parent = orderdetail_list;
	
	}
	/**
	 * j is the picker's zero-based month. It is made one-based, and day and month are zero-padded
	 * into "dd/MM/yyyy", so day 5 with month index 2 gives "05/03/" plus the year.
	 */
	public void onDateSet(DatePicker datepicker, int i, int j, int k) {
	    
	    int l = j + 1;
	    String s = String.valueOf(k);
	    String s1 = String.valueOf(l);
	    
	    if (k < 10) s = (new StringBuilder(String.valueOf('0'))).append(String.valueOf(k)).toString();
	    
	    if (l < 10) s1 = (new StringBuilder(String.valueOf('0'))).append(String.valueOf(l)).toString();
	    
	    int i1 = AppUtils.checkDateRange((new StringBuilder(String.valueOf(s))).append("/").append(s1).append("/").append(i).toString());
	    
	    // A checkDateRange result below 1 rejects the date: a toast is shown and the field keeps
	    // its old text.
	    if (i1 < 1) {
			ToastUtil.showToast(parent.activity, "Please Enter Company Name ", 0);
	    } else {
	    	parent.dateInput.setText((new StringBuilder(String.valueOf(s))).append("/").append(s1).append("/").append(i).toString());
	    }
	}
}
