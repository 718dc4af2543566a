package com.talmero.mAccountsFT.Txn;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener {
	final TxnJV txn;

	ShowPanelClickListener(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void onClick(View v) {
		// Once a row is added, the reference field is emptied and hidden and the cost total reset
		// to zero.
		if (txn.rowAdded) {
			txn.refInput.setText("");
			txn.refInput.setVisibility(View.GONE);
			txn.costTotal.setText(txn.numberFormat.format(0d));
			txn.setEditable(false);
		}
		// Both panels are shown before the row is prepared.
		if (txn.rowPanel.getVisibility() == View.GONE) {
			txn.rowPanel.setVisibility(View.VISIBLE);
		}
		if (txn.panelView.getVisibility() == View.GONE) {
			txn.panelView.setVisibility(View.VISIBLE);
		}

		txn.addCost = true;
		txn.prepareRow();

	}

}
