package com.talmero.mAccountsFT.Reports;

import android.database.Cursor;
import android.util.Log;
import android.widget.FilterQueryProvider;

/**
 * Supplies filtered rows for the trial balance list whenever the typed filter text changes.
 */
class TFormTBFilterQueryProvider implements FilterQueryProvider {

    TFormTBFilterQueryProvider(TFormTB form){
        this.form = form;
    }

    final TFormTB form;

    /**
     * Runs on the filter's worker thread. The returned cursor becomes the adapter's new data.
     */
    @Override
    public Cursor runQuery(CharSequence constraint) {
        Log.v("TFormTB", "In TextChanged");
        // The list's taps read the screen's cursor, so it follows the filtered rows.
        form.debitCursor = form.txnDetails.searchCurrentBalance(constraint);
        return form.debitCursor;
    }
}
