/*
 * Shows AccountSelection items in contra_row rows: an editable ledger-name field plus glcode and
 * slcode labels read from the item's bundle. Inflated rows keep a RowHolder as their tag, and each
 * new row gets an AccountSelectionNameWatcher bound to that holder. The input and glcode views are
 * retagged with the current item on every call.
 */
package com.talmero.mAccountsFT.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Txn.AccountSelection;

import java.util.List;

public class BundleRowAdapter extends ArrayAdapter {
	private final Activity context;
	private final List items;
	/**
	 * Holds the position passed to the latest getView call and is overwritten on every call.
	 */
	int position;

	public BundleRowAdapter(Activity context, List items) {
		super(context, R.layout.contra_row, items);

		this.context = context;
		this.items = items;
	}

	@Override
	public View getView(int p, View convertView, ViewGroup parent) {
		position = p;
		View rowView = convertView;

		if (rowView == null) {
			LayoutInflater inflater = context.getLayoutInflater();

			rowView = inflater.inflate(R.layout.contra_row, null);

			RowHolder viewHolder = new RowHolder();

			viewHolder.amountInput = (EditText) rowView
					.findViewById(R.id.ledger_name);
			viewHolder.glcodeView = (TextView) rowView.findViewById(R.id.for_glcode);
			viewHolder.slcodeView = (TextView) rowView.findViewById(R.id.for_slcode);


			// The watcher is registered only when the row is inflated, so a recycled row keeps its
			// single watcher tied to the same holder.
			viewHolder.amountInput.addTextChangedListener(new AccountSelectionNameWatcher(this,viewHolder));

			viewHolder.amountInput.setTag(items.get(position));
			viewHolder.glcodeView.setTag(items.get(position));
			
			viewHolder.editors.add(viewHolder.amountInput);

			rowView.setTag(viewHolder);
		} else {

			((RowHolder) rowView.getTag()).amountInput.setTag(items
					.get(position));
			((RowHolder) rowView.getTag()).glcodeView.setTag(items
					.get(position));
			
		}
		RowHolder holder = (RowHolder) rowView.getTag();

		// setText also notifies the watcher registered on this field. By this point the input's
		// tag already points at this item.
		holder.amountInput.setText(((AccountSelection) items.get(position))
				.getLedgerName());
		
		Bundle bundleTemp = new Bundle();
		bundleTemp = ((AccountSelection) items.get(position)).toBundle();
		
		// getInt returns 0 when the key is missing or holds another type, so a missing code shows
		// as 0.
		holder.glcodeView.setText(String.valueOf(bundleTemp.getInt("tr_glcode")));
		
		holder.slcodeView.setText(String.valueOf(bundleTemp.getInt("tr_slcode")));

		return rowView;
	}

}
