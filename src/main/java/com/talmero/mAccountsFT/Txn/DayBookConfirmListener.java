/*
 * Confirms the day book entry dialog through DayBookDE.updateEntry; a non-negative result hides
 * the keyboard, closes the dialog and refreshes totals, while a negative one leaves the dialog
 * open.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

import com.talmero.mAccountsFT.Services.AppUtils;

class DayBookConfirmListener implements View.OnClickListener {
	final DayBookDE dayBook;
	private final String key;

	DayBookConfirmListener(DayBookDE dayBook, String key) {
		this.dayBook = dayBook;
		this.key = key;
	}

	@Override
	public void onClick(View arg0) {

		int result = dayBook.updateEntry(key);

		if (result >= 0) {

			AppUtils.hideKeyboard(dayBook.entryDialog);

			dayBook.entryDialog.dismiss();
			dayBook.updateTotals();

		}
	}

}
