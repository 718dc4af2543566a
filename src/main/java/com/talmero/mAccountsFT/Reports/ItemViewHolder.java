/*
 * Caches the five text views of one item row so they are looked up only once.
 */
package com.talmero.mAccountsFT.Reports;

import android.widget.TextView;

public class ItemViewHolder {
protected TextView dateText, docTypeText, descriptionText, 
		amountText, quantityText;	
}
