/*
 * Lists Product items with name, currency and a two-decimal price, greying rows that cannot be
 * chosen and highlighting selected ones. The first inflated row's default text colours and
 * background are captured once and reused, so recycled rows can be restored after showing a
 * product in another state. Each bind reads the product through its toBundle copy, then picks
 * colours and background from the SELECTABLE and SELECTED flags.
 */
package com.talmero.mAccountsFT.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;

import java.text.DecimalFormat;
import java.util.List;

public class ProductAdapter extends ArrayAdapter {
	private final Activity activity;
	private final List items;
	DecimalFormat priceFormat;
	int layoutRes;
	private ColorStateList defaultNameColors;
	private ColorStateList defaultCurrencyColors;
	private ColorStateList defaultPriceColors;
	private Drawable.ConstantState defaultRowBackground;
	/**
	 * Set after the first inflate. From then on the default fields hold the layout's own colours
	 * and background, and every later row reuses them.
	 */
	private boolean defaultsCaptured;

	public ProductAdapter(Activity activity, int layoutRes, List itemList) {
		
		super(activity, layoutRes, itemList);
		this.layoutRes = layoutRes;
		this.activity = activity;
		this.items = itemList;
		// Uses default-locale grouping with exactly two decimals, so 1234.5 shows as 1,234.50 in a
		// locale that groups with commas.
		priceFormat = new DecimalFormat();
		priceFormat.setMinimumFractionDigits(2);
		priceFormat.setMaximumFractionDigits(2);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;

		if (rowView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			rowView = inflater.inflate(layoutRes, null);
			ProductHolder viewHolder = new ProductHolder();
			viewHolder.rowLayout = (LinearLayout) rowView
					.findViewById(R.id.product_row_parent);
			viewHolder.nameView = (TextView) rowView
					.findViewById(R.id.product_name);

			viewHolder.priceView = (TextView) rowView
					.findViewById(R.id.product_price);
			viewHolder.currencyView = (TextView) rowView
					.findViewById(R.id.product_currency);
			if (!defaultsCaptured) {
				defaultNameColors = viewHolder.nameView.getTextColors();
				defaultCurrencyColors = viewHolder.currencyView.getTextColors();
				defaultPriceColors = viewHolder.priceView.getTextColors();
				Drawable background = viewHolder.rowLayout.getBackground();
				// A ConstantState is kept instead of the Drawable so that each row gets its own
				// drawable through newDrawable. A layout with no background stores null.
				defaultRowBackground = background == null ? null : background.getConstantState();
				defaultsCaptured = true;
			}

			rowView.setTag(viewHolder);
		}
		ProductHolder holder = (ProductHolder) rowView.getTag();
		
		Bundle bundleTemp = ((Product) items.get(position)).toBundle();
		String priceText = priceFormat.format(bundleTemp.getDouble("PROD_PRICE"));
		String currency = bundleTemp.getString("PROD_CCY");
		String nameText = bundleTemp.getString("PROD_NAME");
		
		holder.nameView.setText(nameText);
		holder.currencyView.setText(currency);
		holder.priceView.setText(priceText);

		// Rows that are not selectable get the rowText colour and the captured background.
		// Selectable rows get their original colours back and a background chosen by SELECTED.
		// Each branch thus sets every styled property a recycled row may still carry.
		if (!bundleTemp.getBoolean("SELECTABLE")) {
			holder.nameView.setTextColor(activity.getResources().getColor(
					R.color.rowText));
			holder.currencyView.setTextColor(activity.getResources().getColor(
					R.color.rowText));
			holder.priceView.setTextColor(activity.getResources().getColor(
					R.color.rowText));
			// A null captured state clears any selection colour left from a previous product.
			holder.rowLayout.setBackgroundDrawable(defaultRowBackground == null ? null
					: defaultRowBackground.newDrawable(activity.getResources()));
		} else {
			holder.nameView.setTextColor(defaultNameColors);
			holder.currencyView.setTextColor(defaultCurrencyColors);
			holder.priceView.setTextColor(defaultPriceColors);
			if (bundleTemp.getBoolean("SELECTED")) {
				holder.rowLayout
						.setBackgroundResource(R.color.product_row_selected);
			} else {
				holder.rowLayout
						.setBackgroundResource(R.color.product_row_selector);
			}
		}

		return rowView;
	}
}
