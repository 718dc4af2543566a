/*
 * Shows a String array one entry per row in an any_text view of the given layout, keeping a
 * TextRowHolder as the view's tag. Every bind retags the view with its entry, applies
 * TxnDE.textSize and sets the text, so size changes reach recycled rows too.
 */
package com.talmero.mAccountsFT.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Txn.TxnDE;

public class TextRowAdapter extends ArrayAdapter {
	public Activity activity;
	public int layoutRes;
	String[] items;

	private String className = getClass().getSimpleName();
	/**
	 * Overwritten on every bind, so it holds only the latest entry.
	 */
	String currentItem = "";
	public static int greyColor = Color.parseColor("#A0A0A0");

	public TextRowAdapter(Activity activity, int layoutRes, String[] items) {
		super(activity, layoutRes, items);
		this.activity = activity;
		this.layoutRes = layoutRes;
		this.items = items;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Check if an existing view is being reused, otherwise inflate the view
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(layoutRes, null);
			TextRowHolder viewHolder = new TextRowHolder();
			viewHolder.labelView = (TextView) convertView
					.findViewById(R.id.any_text);
			viewHolder.labelView.setTag(items[position]);

			convertView.setTag(viewHolder);

			TextRowHolder holder = (TextRowHolder) convertView.getTag();
			currentItem = items[position];
			holder.labelView.setText(currentItem);
		} else {
			((TextRowHolder) convertView.getTag()).labelView
					.setTag(items[position]);
		}

		TextRowHolder holder = (TextRowHolder) convertView.getTag();
		currentItem = items[position];
		// The one-argument setTextSize takes scaled pixel units.
		holder.labelView.setTextSize(TxnDE.textSize);
		holder.labelView.setText(currentItem);

		return convertView;
	}

}
