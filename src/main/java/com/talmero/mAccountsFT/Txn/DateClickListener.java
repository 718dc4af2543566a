/*
 * Opens a date picker seeded from the clicked text view's "dd/MM/yyyy" text, filling in today's
 * date first when the view is empty; the chosen date goes to a FormDateSetListener.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

class DateClickListener implements View.OnClickListener {
	final OrderDetail_List parent;


	DateClickListener(OrderDetail_List orderDetailList) {
		parent = orderDetailList;
	
	}
	public void onClick(View view) {
		String dateText= ((TextView) view).getText().toString();
	    
	    // An empty view gets today's date so there is a date to split below.
	    if (dateText.length() <= 0) {

	        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	        ((TextView) view).setText(dateFormat.format(new Date()));

	        dateText= ((TextView) view).getText().toString();
	    }
	    
	    // Index 0 is the day, 1 the month and 2 the year, matching the dd/MM/yyyy layout.
	    String dateParts[] = dateText.split("/");

	    int year = Integer.valueOf(dateParts[2]).intValue();
	    int month = Integer.valueOf(dateParts[1]).intValue();
	    // The month is passed one lower to the picker because it counts months from 0, so month 3
	    // opens at index 2.
	    int day = Integer.valueOf(dateParts[0]).intValue();
	    (new DatePickerDialog(parent.context, 0, new FormDateSetListener(parent), year, month - 1, day)).show();
	}
}
