/*
 * Confirms the day book entry dialog: in OLD mode it cancels and removes the current transaction,
 * then it always refreshes totals and the list and closes the dialog.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class DayBookOkClick implements View.OnClickListener {
	final DayBookDE dayBook;
	private final String mode;

	DayBookOkClick(DayBookDE instance, String mode) {
		dayBook = instance;
		this.mode = mode;
	}

	@Override
	public void onClick(View v) {
		mode.equals("NEW");
		if (mode.equals("OLD")) {
			// The document number is read before the row is removed, since removal shifts the next
			// item into currentPosition.
			int cancelledTranId = ((Transaction) dayBook.currentList
					.get(dayBook.currentPosition)).getDocNo();
			dayBook.cancelEntry(dayBook.docType, cancelledTranId);
			dayBook.currentList.remove(dayBook.currentPosition);
		}
		dayBook.updateTotals();
		dayBook.refreshListAdapter();
		dayBook.entryDialog.dismiss();
	}
}
