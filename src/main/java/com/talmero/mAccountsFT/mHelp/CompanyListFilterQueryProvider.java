package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class CompanyListFilterQueryProvider implements FilterQueryProvider {
    final Company_List list;

    CompanyListFilterQueryProvider(Company_List list) {
        this.list = list;
    }

    @Override
    public Cursor runQuery(CharSequence searchText) {
        // The adapter's filter calls this off the UI thread. The result is also stored in
        // filterCursor.
        list.filterCursor = list.companyTable.searchCompaniesByName(searchText.toString());
        return list.filterCursor;
    }
}
