package com.talmero.mAccountsFT.Txn;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.talmero.mAccountsFT.Services.AppUtils;

public class TxnDateSetListener implements DatePickerDialog.OnDateSetListener {
	final PUSA parent;


	public TxnDateSetListener(PUSA pusa) {
		
		parent = pusa;
		
	}
	/**
	 * Builds "dd/MM/yyyy" from the picker's zero-based month, so day 9 with month index 11 gives
	 * "09/12/" plus the year. A date failing checkDateRange is dropped silently and the field is
	 * left unchanged.
	 */
	public void onDateSet(DatePicker datepicker, int i, int j, int k) {
	    
	    int l = j + 1;
	    String s = String.valueOf(k);
	    String s1 = String.valueOf(l);

	    if (k < 10)
	        s = (new StringBuilder(String.valueOf('0'))).append(String.valueOf(k)).toString();
	    
	    if (l < 10)
	        s1 = (new StringBuilder(String.valueOf('0'))).append(String.valueOf(l)).toString();

	    
	    int i1 = AppUtils.checkDateRange((new StringBuilder(String.valueOf(s))).append("/").append(s1).append("/").append(i).toString());
	    
	    if (i1 >= 1) {
	    	
	    	PUSA.dateField.setText((new StringBuilder(String.valueOf(s))).append("/").append(s1).append("/").append(i).toString());
	    	
	    	}

	}
}
