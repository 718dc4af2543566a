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

class LedgerItemClickListener3 implements AdapterView.OnItemClickListener {
	final TxnJV txn;

	LedgerItemClickListener3(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cursor behind the suggestion list is moved to the picked position before anything is
		// read from it.
		Cursor cursor = (Cursor) parent.getItemAtPosition(position);

		Toast.makeText(TxnJV.activityContext,
				"led cur cnt " + cursor.getCount() + " pos " + position, 0)
				.show();

		if (cursor.moveToPosition(position)) {

			txn.ledgerName = cursor.getString(cursor
					.getColumnIndex("bl_name"));
			double amount = cursor.getDouble(cursor
					.getColumnIndex("outstanding"));
			// Outstanding is shown unsigned, so -500.0 becomes 500.0.
			if(amount<0d)
				amount = -1d * amount;
			Log.v("TxnJV", "et_refName id " + txn.nameId
					+ " cal id " + (txn.osBase + (txn.nameId - txn.nameBase)));
			txn.ledgerAutoComplete = (TalmeroAutoCompleteTextView) txn.rowContainer
					.findViewById(txn.nameId);
			txn.clearInput = (EditText) txn.rowContainer
					.findViewById(txn.clearId);
			txn.osAmountView = (TalmeroTextView) txn.rowContainer
					.findViewById(txn.osId);
			// Each name may be picked only once per entry. A repeat resets the suggestions,
			// empties the field and keeps focus there for another choice.
			if (txn.ledgerName != null
					&& txn.selectedNames.contains(txn.ledgerName)) {
				ToastUtil.showToast(
						txn,
						new StringBuilder(txn.ledgerName).append(
								" already selected").toString(), 0);
				txn.ledgerAutoComplete.setAdapter(txn.ledgerAdapter);
				txn.ledgerAutoComplete.setText("");
				txn.ledgerAutoComplete.requestFocus();
			} else {
				// The name is recorded. The full outstanding becomes the default clearing amount,
				// and the cursor is placed at its end.
				txn.selectedNames.add(txn.ledgerName);
				txn.osAmountView.setText(String.valueOf(txn.numberFormat.format(amount)));
				txn.clearInput.requestFocus();
				txn.clearInput.setText(txn.numberFormat.format(amount));
				txn.clearInput.setSelection(txn.clearInput.getText().toString()
						.length());
				txn.setRowMode(0);
				Log.v("TxnJV", "on item click add bill name "
						+ txn.ledgerName);
			}
		}

	}
}
