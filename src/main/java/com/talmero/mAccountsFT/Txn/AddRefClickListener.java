package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.ToastUtil;

class AddRefClickListener implements View.OnClickListener {
	final TxnJV txn;

	AddRefClickListener(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void onClick(View v) {
		// A blank ledger name blocks adding a row and sends focus back to the ledger field.
		if (txn.ledgerInput.getText().toString().trim().length() == 0) {
			ToastUtil.showToast(txn.screen, "Invalid ledger", Toast.LENGTH_SHORT);
			txn.ledgerInput.requestFocus();
		} else {
			Log.v("TxnJV", "ll addref click " + txn.addRef + " ref count "
					+ txn.refCount + " add cost " + txn.addCost);
				// setAddRef runs only when no reference is counted yet.
				if (txn.addRef && txn.refCount == 0) {
					txn.setAddRef(true);
				}
				if (txn.addCost) {
					txn.costInput.setText("");
					txn.costInput.setVisibility(View.GONE);
					txn.costTotal.setText(txn.numberFormat.format(0D));
					txn.setEditable(false);
				}
				txn.clearRowFields();
				if (txn.rowPanel.getVisibility() == View.GONE) {
					txn.rowPanel.setVisibility(View.VISIBLE);
				}

				txn.rowAdded = true;
				// Cleared so spinner changes on the new row are ignored until the row is touched.
				txn.rowTouched = false;
				txn.selectRow(-1);

		}
	}
}
