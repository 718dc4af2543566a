/*
 * Takes the date picked in the contra entry's dialog, builds dd/MM/yyyy text and writes it to
 * TxnContra's static date field only when AppUtils.checkDateRange returns 1 or more; otherwise a
 * toast appears and the field is unchanged.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.ToastUtil;

public class ContraDateSetListener implements DatePickerDialog.OnDateSetListener {

	final TxnContra contra;

	public ContraDateSetListener(TxnContra contra) {
		this.contra = contra;

	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// The picker's month is zero-based; day 5 with month index 8 becomes 05 and 09 after the
		// padding below.
		int m = month + 1;

		String day_str = String.valueOf(day);
		String month_str = String.valueOf(m);

		if (day < 10) {
			day_str = '0' + String.valueOf(day);
		}
		if (m < 10) {
			month_str = '0' + String.valueOf(m);
		}
		String selDate = day_str + "/" + month_str + "/" + year;

		int checkRst = AppUtils.checkDateRange(selDate);

		if (checkRst < 1) {

			ToastUtil.showToast(contra.activity, "Date is not within the Financial Period ",
					Toast.LENGTH_SHORT);

		} else {

		TxnContra.dateField.setText(day_str + "/" + month_str + "/" + year);

		}
	}

}
