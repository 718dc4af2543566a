/*
 * Supplies the filter's query by passing the typed constraint to unitTable.searchUoms with ALL as
 * the second argument.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class UomQueryProvider implements FilterQueryProvider {
    final UOM_List list;

    UomQueryProvider(UOM_List list) {
		this.list = list;
	}

	@Override
    public Cursor runQuery(CharSequence constraint) {
        Cursor cursor = list.unitTable.searchUoms(constraint.toString(), "ALL");
        return cursor;
    }

}
