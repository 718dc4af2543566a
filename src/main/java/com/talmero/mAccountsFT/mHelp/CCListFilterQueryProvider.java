/*
 * Supplies the cost-centre adapter's filter with a cursor from costCentreMaster for the typed
 * text, and also stores it in list.filteredCursor.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class CCListFilterQueryProvider implements FilterQueryProvider {
    final CC_List list;

    CCListFilterQueryProvider(CC_List list) {
        this.list = list;
    }

    @Override
    public Cursor runQuery(CharSequence searchText) {
        list.filteredCursor = list.costCentreMaster.searchCostCentres(searchText.toString());
        return list.filteredCursor;
    }

}
