/*
 * After each edit of the search text, installs the list's query provider on the adapter and starts
 * an asynchronous filter; the cursor current at that moment goes to UomFilterListener, which
 * closes it when filtering completes.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Filter;

class UomSearchWatcher implements TextWatcher {
    final UOM_List list;

    UomSearchWatcher(UOM_List list) {
		this.list = list;
	}

	@Override
    public void afterTextChanged(Editable editable) {
        list.adapter.setFilterQueryProvider(list.filter);

        Cursor cur = list.adapter.getCursor();

        final Filter filter = list.adapter.getFilter();
        filter.filter(editable, new UomFilterListener(this,cur));

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    	Log.v("UOM_LIST","In TextChanged");


    }
}
