/*
 * Fills an item line on the owning order-detail screen when an item is picked from a dropdown. It
 * reads the stock from the picked cursor row, looks up the item's tax record and then its item
 * record, and copies tax, rate, discount and code into the owner's fields and text views. The tax
 * lookup comes first because the tax description it stores is written to the tax field inside the
 * item block.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.ItemMasterCursorAdapter;

class DetailItemClickListener implements
		AdapterView.OnItemClickListener {
	
	final M_OrderDetailDE owner;
	private final ItemMasterCursorAdapter itemAdapter;

	DetailItemClickListener(M_OrderDetailDE owner, ItemMasterCursorAdapter itemAdapter) {
		this.owner = owner;
		this.itemAdapter = itemAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos,
			long nId) {
		Cursor cItemSelected = this.itemAdapter.getCursor();
		// The adapter's cursor must be on the clicked row before the stock column is read.
		cItemSelected.moveToPosition(pos);
		// The row id is narrowed to int for the owner's item id.
		this.owner.itemId = (int) nId;
		Double stock = cItemSelected.getDouble(cItemSelected
				.getColumnIndex("stock"));
		Cursor cBrand = this.owner.itemMaster.getTaxDetails(this.owner.itemId);
		if (cBrand.moveToFirst()) {
			
			double itTaxPerc = cBrand.getDouble(cBrand
					.getColumnIndex("tax_perc"));
			
			this.owner.taxDesc = cBrand.getString(cBrand
					.getColumnIndex("tax_desc"));
			this.owner.taxId = cBrand.getInt(cBrand.getColumnIndex("ID"));
			
			
			this.owner.taxPercField.setText(String.valueOf(itTaxPerc));
			
			this.owner.taxIdField.setText(String.valueOf(this.owner.taxId));
		}
		cBrand.close();
		Cursor c = this.owner.itemMaster.getItemById(this.owner.itemId);
		if (c.moveToFirst()) {
			this.owner.rate = c.getDouble(c.getColumnIndex("it_purrate"));
			this.owner.discPerc = c.getDouble(c.getColumnIndex("it_discperc"));
			this.owner.rateField.setText(String.valueOf(this.owner.rate));
			this.owner.discPercField.setText(String.valueOf(this.owner.discPerc));
			
			this.owner.taxDescField.setText(this.owner.taxDesc);
			this.owner.itemCodeField.setText(String.valueOf(this.owner.itemId));
			// Selecting the whole text lets the next keystroke replace it.
			this.owner.rateField.setSelection(0, this.owner.rateField.length());
			this.owner.qtyField.setSelection(0, this.owner.qtyField.length());
			
			this.owner.discPercField.setSelection(0, this.owner.discPercField.length());
		}
		// Runs whether or not the item row was found, so focus still moves to the rate field and
		// the stock is still shown.
		this.owner.rateField.requestFocus();
		this.owner.stockField.setText(String.valueOf(stock));
	}

}
