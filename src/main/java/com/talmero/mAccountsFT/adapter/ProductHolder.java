/*
 * Caches a product row's text views and parent layout, stored as the row view's tag by
 * ProductAdapter.
 */
package com.talmero.mAccountsFT.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class ProductHolder {
	protected TextView nameView;
	protected TextView priceView;
	protected TextView currencyView;
	protected LinearLayout rowLayout;
}
