/*
 * Filters the company list after each edit of the search text. It points the adapter at the list's
 * query provider, and it captures the adapter's current cursor. It then starts an asynchronous
 * filter whose completion listener trims unmatched input and closes that cursor.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class CompanyListTextWatcher implements TextWatcher {
    final Company_List list;

    CompanyListTextWatcher(Company_List companyList) {
        list = companyList;
    }

    @Override
    public void afterTextChanged(Editable textEntered) {

        // The query provider is set again on every edit, before filter() runs, so the filter
        // queries through list.filterProvider.
        list.listAdapter.setFilterQueryProvider(list.filterProvider);
        // The cursor is taken before filtering starts, so it is the one shown before this edit's
        // results arrive.
        Cursor filterCursor = list.listAdapter.getCursor();
        Log.v("Company List", "In after text change " + textEntered);
        list.listAdapter.getFilter().filter(textEntered,
                new CompanyListFilterCompleteListener(this, filterCursor));
        list.listAdapter.notifyDataSetChanged();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
