/*
 * Formats the picked date as dd/MM/yyyy and checks it against the financial period; the shared
 * date input changes only when the check passes, otherwise a toast appears.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.ToastUtil;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final TxnJV txn;

	public DateSetListener(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// Picker months are zero-based, so March arrives as 2 and becomes 3.
		int actualMonth = monthOfYear + 1;
		String dt = String.valueOf(dayOfMonth);
		String mn = String.valueOf(actualMonth);
		// Zero padding keeps the fixed width: day 5 becomes "05", while day 12 stays "12".
		if (dayOfMonth < 10) {
			dt = '0' + String.valueOf(dayOfMonth);
		}
		if (actualMonth < 10) {
			mn = '0' + String.valueOf(actualMonth);
		}
		int rangeCheck = AppUtils.checkDateRange(new StringBuilder(dt).append("/")
				.append(mn).append("/").append(year).toString());
		if (rangeCheck < 1) {
			ToastUtil.showToast(txn.activity,
					"Date is not within the Financial Period ",
					Toast.LENGTH_SHORT);
		} else
			TxnJV.dateInput.setText(new StringBuilder(dt).append("/").append(mn)
					.append("/").append(year).toString());
	}
}
