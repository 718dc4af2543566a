/*
 * Renders Transaction objects as interest-calculation rows. Each row shows shortened from and to
 * dates, the day count, the balance, and the interest formatted with the owning IntCalculation
 * screen's amountFormat. A row is inflated from txn_row only when no recycled view is offered.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;

import java.util.ArrayList;

class TxnListAdapter extends ArrayAdapter {
	final IntCalculation calculation;
	private ArrayList items;

	public TxnListAdapter(IntCalculation calculation, Context context,
			int textViewResourceId, ArrayList items) {
		super(context, textViewResourceId,items);
		this.items = items;
		this.calculation = calculation;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		if (v == null) {
			LayoutInflater vi = (LayoutInflater) calculation
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.txn_row, null);

		}

		// Each list entry is cast to Transaction, so the list may hold only Transaction or null
		// entries. A null entry skips binding and returns the view with whatever text it already
		// holds.
		Transaction txn = (Transaction) items.get(position);
		if (txn != null) {
			TextView fromDate = (TextView) v.findViewById(R.id.info_from_date);
			TextView toDate = (TextView) v.findViewById(R.id.info_to_date);
			TextView noOfDays = (TextView) v.findViewById(R.id.noOfDays);
			TextView balance = (TextView) v.findViewById(R.id.info_balance);
			TextView interest = (TextView) v.findViewById(R.id.info_interest);

			String fromDateText = txn.getFromDate();
			String toDateText = txn.getToDate();

			// Only the first five characters of each date string are shown. Both strings must hold
			// at least five characters, or substring throws.
			CharSequence shortFromDate = fromDateText.substring(0, 5);
			CharSequence shortToDate = toDateText.substring(0, 5);
			fromDate.setText(shortFromDate);
			toDate.setText(shortToDate);
			noOfDays.setText(txn.getDays());
			balance.setText(txn.getBalance());
			interest.setText(calculation.amountFormat.format(txn.getInterest()));
		}

		return v;
	}
}
