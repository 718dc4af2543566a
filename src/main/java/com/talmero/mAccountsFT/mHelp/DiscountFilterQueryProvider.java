/*
 * Filters the discount list by passing the constraint text to the discount table's search and
 * returning that cursor as the filtered rows.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class DiscountFilterQueryProvider implements FilterQueryProvider {
	final DiscountMaster_List discountList;
	
	DiscountFilterQueryProvider(DiscountMaster_List discountList) {
		this.discountList = discountList;
	}

	@Override
	public Cursor runQuery(CharSequence nameFilter) {
		return discountList.discountTable.searchDiscounts(nameFilter.toString());
	}
}
