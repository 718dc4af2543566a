/*
 * Binds a list of Bundle rows to a list row layout, showing each row's day period, outstanding
 * amount and debit/credit marker in three ListTextView cells. The constructor sets up the amount
 * format once. getView then inflates or reuses a row view and caches its three cells in an
 * OutstandingViewHolder stored as the view's tag. It then tags each cell with the current Bundle
 * and fills in their text. Every item must be a Bundle, since getView casts it.
 */
package com.talmero.mAccountsFT.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.ListTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OutstandingAmountAdapter extends ArrayAdapter {

	private String className = getClass().getSimpleName();

	public Activity activity;
	public int layoutResId;
	ArrayList items;
	DecimalFormat amountFormat;
	public static int mutedTextColor = Color.parseColor("#A0A0A0");

	public OutstandingAmountAdapter(Activity context, int resource, ArrayList locList) {
		super(context, resource, locList);
		activity = context;
		layoutResId = resource;
		items = locList;
		// Uses the default-locale number format with at least two decimals and wraps negatives in
		// parentheses, so in an en-US locale -1234.5 formats as (1,234.50).
		amountFormat =  (DecimalFormat) DecimalFormat.getInstance();
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OutstandingViewHolder holder;

		// A new view gets its holder built once. A recycled view already carries its holder in the
		// tag, so only the cell tags need moving to the item at this position.
		if (convertView == null) {
			LayoutInflater vi = activity.getLayoutInflater();
			convertView = vi.inflate(layoutResId, null);
			
            holder = new OutstandingViewHolder();
            // The cell lookups cast to ListTextView, so the layout's os_days, os_amount and
            // os_drcr views must be of that type.
            holder.daysView = (ListTextView) convertView.findViewById(R.id.os_days);
            holder.amountView = (ListTextView) convertView.findViewById(R.id.os_amount);
            holder.drcrView = (ListTextView) convertView.findViewById(R.id.os_drcr);
            holder.daysView.setTag(items.get(position));
            holder.amountView.setTag(items.get(position));
            holder.drcrView.setTag(items.get(position));
            convertView.setTag(holder);

		} else {
			((OutstandingViewHolder)convertView.getTag()).daysView.setTag(items.get(position));
			((OutstandingViewHolder)convertView.getTag()).amountView.setTag(items.get(position));
			((OutstandingViewHolder)convertView.getTag()).drcrView.setTag(items.get(position));
		}

		holder = (OutstandingViewHolder)convertView.getTag();
			
		holder.daysView.setText(((Bundle)items.get(position)).getString("days_period"));
		// A zero amount shows as a blank cell rather than 0.00. A missing os_amount key also reads
		// as 0 from the Bundle, so it is blank too.
		if (((Bundle)items.get(position)).getDouble("os_amount") == 0)
			holder.amountView.setText("");
		else
			holder.amountView.setText(amountFormat.format(((Bundle)items.get(position)).getDouble("os_amount")));
		holder.drcrView.setText(((Bundle)items.get(position)).getString("os_drcr"));
		

		return convertView;
	}
}
