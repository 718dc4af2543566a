/*
 * Applies a tax picked from a dropdown to the owning order-detail screen. The tax id comes from
 * the row id, the description and rate from the clicked cursor row; all three are written to their
 * fields before recalculateTotals runs, so the totals use the new rate.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.TaxDescCursorAdapter;

class TaxItemClickListener implements
		AdapterView.OnItemClickListener {
	final M_OrderDetailDE owner;
	private final TaxDescCursorAdapter taxAdapter;

	TaxItemClickListener(M_OrderDetailDE owner, TaxDescCursorAdapter taxAdapter) {
		this.owner = owner;
		this.taxAdapter = taxAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos,
			long nId) {
		this.owner.taxId = (int) nId;
		Cursor cT = this.taxAdapter.getCursor();
		cT.moveToPosition(pos);
		this.owner.taxDesc = cT.getString(cT.getColumnIndex("tax_desc"));
		double taxRate = cT.getDouble(cT.getColumnIndex("tax_perc"));
		this.owner.taxDescField.setText(this.owner.taxDesc);
		this.owner.taxPercField.setText(String.valueOf(taxRate));
		
		this.owner.taxIdField.setText(String.valueOf(this.owner.taxId));
		
		// Selecting the description lets the user retype it at once.
		this.owner.taxDescField.setSelection(0, this.owner.taxDescField.length());
		this.owner.recalculateTotals();
	}

}
