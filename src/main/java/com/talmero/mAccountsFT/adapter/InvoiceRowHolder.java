/*
 * Caches an invoice row's five text views; value holds the quantity view.
 */
package com.talmero.mAccountsFT.adapter;

import android.widget.TextView;

class InvoiceRowHolder {
    protected TextView description;
	protected TextView rate;
	protected TextView value;
    protected TextView discount;
	protected TextView total;
    
}
