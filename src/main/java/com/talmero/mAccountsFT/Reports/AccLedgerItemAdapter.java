/*
 * Builds each row of the ledger's item list by hand from the AccLedger's productCursor, not from
 * the cursor handed to the superclass. A row view is inflated once, and its five text views are
 * cached in an ItemViewHolder stored as the view's tag, so recycled rows reuse that holder. Each
 * text view is tagged with its row position. The row is then filled from the cursor's current row,
 * and its layout changes with the ledger's sub-type: item or item group.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;

class AccLedgerItemAdapter extends SimpleCursorAdapter {
	final AccLedger accLedger;
	
	AccLedgerItemAdapter(AccLedger ledger, Context context, 
			int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.accLedger = ledger;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView=convertView;

		// If the cursor cannot reach this position, no row is built and null is returned.
		if (accLedger.productCursor.moveToPosition(position))  {
		//---New Item View creation
		if(rowView == null) {
			// Inflated with no parent, so no parent layout params are applied to the new row.
			rowView = this.accLedger.getLayoutInflater().inflate(R.layout.item_cell_row2, null);
			// Do some initialization
			ItemViewHolder rowViews = new ItemViewHolder();
		    rowViews.dateText = (TextView)rowView.findViewById(R.id.item_date);
		    rowViews.docTypeText = (TextView)rowView.findViewById(R.id.item_docType);
		    rowViews.descriptionText = (TextView)rowView.findViewById(R.id.item_desc);
		    rowViews.amountText = (TextView)rowView.findViewById(R.id.value);
		    rowViews.quantityText = (TextView)rowView.findViewById(R.id.qtyView);
		    //---Tag each view with its row position
		    rowViews.dateText.setTag(position);
		    rowViews.docTypeText.setTag(position);
		    rowViews.descriptionText.setTag(position);
		    rowViews.amountText.setTag(position);
		    rowViews.quantityText.setTag(position);
		    // The holder is stored as the row's tag so the else branch and the read below can get
		    // it back without findViewById.
		    rowView.setTag(rowViews);
		} else {
			//---Recycled view: update the row position tags
			ItemViewHolder rowViews = (ItemViewHolder) rowView.getTag();
		    rowViews.dateText.setTag(position);
		    rowViews.docTypeText.setTag(position);
		    rowViews.descriptionText.setTag(position);
		    rowViews.amountText.setTag(position);
		    rowViews.quantityText.setTag(position);
		}
		ItemViewHolder holder = (ItemViewHolder) rowView.getTag();
		//---END Item View creation
		//--Populate Item Cell Values
		accLedger.productCursor.moveToPosition(position);
		holder.dateText.setText(accLedger.productCursor.getString(
				accLedger.productCursor.getColumnIndex("docdate")));
		holder.docTypeText.setText(accLedger.productCursor.getString(
				accLedger.productCursor.getColumnIndex("od_doctype")));
		if (accLedger.statementSubType.equals("statement_sub_type_item")) {
				holder.descriptionText.setText(accLedger.productCursor.getString(
					accLedger.productCursor.getColumnIndex("it_desc")));				
		} else {
				holder.descriptionText.setText(accLedger.productCursor.getString(
						accLedger.productCursor.getColumnIndex("itg_name")));								
		}
		// A rate above zero is shown as the amount; a rate of zero or below falls back to the
		// stored value, so rate 0 with value 250 shows 250, formatted.
		if (accLedger.productCursor.getDouble(accLedger.productCursor.getColumnIndex("od_itrate"))<=0) {
			holder.amountText.setText(accLedger.amountFormat.format(accLedger.productCursor.getDouble(
					accLedger.productCursor.getColumnIndex("od_value"))));
		}else {
			holder.amountText.setText(accLedger.amountFormat.format(accLedger.productCursor.getDouble(
					accLedger.productCursor.getColumnIndex("od_itrate"))));
		}
		holder.quantityText.setText(String.valueOf(accLedger.productCursor.getLong(
				accLedger.productCursor.getColumnIndex("od_qty"))));
		//---Assign VISIBILITY for item cell views
		if (accLedger.statementSubType.equals("statement_sub_type_item")) {
			holder.dateText.setVisibility(View.VISIBLE);
			holder.docTypeText.setPadding(0,0,0,0);
		}
		if (accLedger.statementSubType.equals("statement_sub_type_itemgroup")) {
			holder.dateText.setVisibility(View.GONE);
			holder.docTypeText.setPadding(10,0,0,0);
		}		
		} else { rowView = null; }
		

		return rowView;
	}
}
