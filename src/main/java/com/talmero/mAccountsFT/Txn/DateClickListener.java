package com.talmero.mAccountsFT.Txn;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Opens a date picker seeded from the clicked text view, whose text must be empty or in
 * "dd/MM/yyyy" form.
 */
class DateClickListener implements View.OnClickListener {
	final OrderDetail_List parent;


	DateClickListener(OrderDetail_List orderDetailList) {
		parent = orderDetailList;
	
	}
	public void onClick(View view) {
		String s= ((TextView) view).getText().toString();
	    
	    // An empty field is first filled with today's date, so the split below always yields three
	    // parts.
	    if (s.length() <= 0) {

	        SimpleDateFormat simpledateformat = new SimpleDateFormat("dd/MM/yyyy");
	        ((TextView) view).setText(simpledateformat.format(new Date()));

	        s= ((TextView) view).getText().toString();
	    }
	    
	    String dateParts[] = s.split("/");

	    int i = Integer.valueOf(dateParts[2]).intValue();
	    int j = Integer.valueOf(dateParts[1]).intValue();
	    // DatePickerDialog months are zero-based, so month 3 in the text becomes index 2.
	    int k = Integer.valueOf(dateParts[0]).intValue();
	    (new DatePickerDialog(parent.context, 0, new FormDateSetListener(parent), i, j - 1, k)).show();
	}
}
