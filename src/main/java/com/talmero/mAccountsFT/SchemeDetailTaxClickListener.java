/*
 * Copies a picked tax row into the scheme-detail form. The row id becomes taxId, and the row's
 * description and percentage fill the tax fields.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.TaxDescCursorAdapter;

class SchemeDetailTaxClickListener implements AdapterView.OnItemClickListener {
    final M_SchemeDetailDE activity;
    private final TaxDescCursorAdapter cursorAdapter;

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        activity.taxId = (int)id;
        Cursor cursor = cursorAdapter.getCursor();
        // The adapter's cursor is moved to the clicked position before the tax_desc and tax_perc
        // columns are read.
        cursor.moveToPosition(position);
        activity.taxDescText = cursor.getString(cursor.getColumnIndex("tax_desc"));
        double taxperc = cursor.getDouble(cursor.getColumnIndex("tax_perc"));
        activity.taxAutoComplete.setText(activity.taxDescText);
        activity.taxPercField.setText(String.valueOf(taxperc));
        activity.taxIdView.setText(String.valueOf(activity.taxId)); 
        // Selecting all of the description text lets the next keystroke replace it.
        activity.taxAutoComplete.setSelection(0, activity.taxAutoComplete.length());
    }

    SchemeDetailTaxClickListener(M_SchemeDetailDE activity, TaxDescCursorAdapter cursorAdapter)
    {
    	super();
        this.activity = activity;
        this.cursorAdapter = cursorAdapter;
    }
}
