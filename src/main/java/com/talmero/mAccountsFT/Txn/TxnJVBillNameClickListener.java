/*
 * Handles a pick from a bill row's name suggestions. It reads the bill name and outstanding amount
 * from the suggestion cursor and finds the row's name, clear and outstanding views through the
 * remove…Id fields set by the focus listeners. A bill already in clearedBillNames is rejected.
 * Otherwise it is recorded and its absolute outstanding amount fills both the outstanding label
 * and the clear field.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.ToastUtil;

class TxnJVBillNameClickListener implements AdapterView.OnItemClickListener {
	final TxnJV txn;

	TxnJVBillNameClickListener(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Cursor cursor = (Cursor) parent.getItemAtPosition(position);

		Toast.makeText(TxnJV.context,
				"led cur cnt " + cursor.getCount() + " pos " + position, Toast.LENGTH_SHORT)
				.show();

		if (cursor.moveToPosition(position)) {

			txn.currentBillName = cursor.getString(cursor
					.getColumnIndex("bl_name"));
			double amount = cursor.getDouble(cursor
					.getColumnIndex("outstanding"));
			// Outstanding may be stored with a sign; -250 becomes 250 before it is shown.
			if(amount<0d)
				amount = -1d * amount;
			Log.v("TxnJV", "et_refName id " + txn.removeNameId
					+ " cal id " + (txn.baseAmountId + (txn.removeNameId - txn.baseNameId)));
			txn.billNameEdit = (TalmeroAutoCompleteTextView) txn.billContainer
					.findViewById(txn.removeNameId);
			txn.billClearInput = (EditText) txn.billContainer
					.findViewById(txn.removeClearId);
			txn.billOutstandingInput = (TalmeroTextView) txn.billContainer
					.findViewById(txn.removeAmountId);
			// clearedBillNames stops one bill from being cleared twice in an entry; on a repeat
			// the field is emptied and its adapter reset to ledgerAdapter.
			if (txn.currentBillName != null
					&& txn.clearedBillNames.contains(txn.currentBillName)) {
				ToastUtil.showToast(
						txn,
						new StringBuilder(txn.currentBillName).append(
								" already selected").toString(), Toast.LENGTH_SHORT);
				txn.billNameEdit.setAdapter(txn.ledgerAdapter);
				txn.billNameEdit.setText("");
				txn.billNameEdit.requestFocus();
			} else {
				txn.clearedBillNames.add(txn.currentBillName);
				txn.billOutstandingInput.setText(String.valueOf(txn.numberFormat.format(amount)));
				txn.billClearInput.requestFocus();
				txn.billClearInput.setText(txn.numberFormat.format(amount));
				// The cursor goes after the last character, so further typing appends to the
				// prefilled amount.
				txn.billClearInput.setSelection(txn.billClearInput.getText().toString()
						.length());
				txn.scrollToRow(0);
				Log.v("TxnJV", "on item click add bill name "
						+ txn.currentBillName);
			}
		}

	}
}
