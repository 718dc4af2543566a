/*
 * Loads a picked scheme into the scheme form. The adapter's cursor is moved to the clicked
 * position, its columns fill the schemeDE fields, and the text inputs show those values.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.SchemeCursorAdapter;

class SchemeClickListener implements android.widget.AdapterView.OnItemClickListener {

    final M_SchemeDE schemeDE;
    private final SchemeCursorAdapter adapter;

    SchemeClickListener(M_SchemeDE schemeDE, SchemeCursorAdapter adapter)
    {
        this.schemeDE = schemeDE;
        this.adapter = adapter;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        Cursor selCursor = adapter.getCursor();
        selCursor.moveToPosition(position);
        schemeDE.schemeId = id;

        schemeDE.schemeNameText = selCursor.getString(selCursor.getColumnIndex("scheme_name"));
        schemeDE.validFromText = selCursor.getString(selCursor.getColumnIndex("scheme_validity_from"));
        schemeDE.validToText = selCursor.getString(selCursor.getColumnIndex("scheme_validity_to"));
        // The item column is read as an int, matching the int value that SchemeItemClickListener
        // also stores in selectedItemId.
        schemeDE.selectedItemId = selCursor.getInt(selCursor.getColumnIndex("scheme_item"));
        schemeDE.schemeAmount = selCursor.getDouble(selCursor.getColumnIndex("scheme_qty"));
        schemeDE.totalAmount = selCursor.getDouble(selCursor.getColumnIndex("scheme_value"));

        schemeDE.schemeNameInput.setText(schemeDE.schemeNameText);
        schemeDE.validFromInput.setText(schemeDE.validFromText);
        schemeDE.validToInput.setText(schemeDE.validToText);
        // Quantity and value are shown with String.valueOf, so 10 appears as 10.0.
        schemeDE.schemeQtyInput.setText(String.valueOf(schemeDE.schemeAmount));
        schemeDE.schemeValueInput.setText(String.valueOf(schemeDE.totalAmount));
        // refreshItemName and refreshList run last, after selectedItemId and the other fields have
        // already been updated.
        schemeDE.refreshItemName();
        schemeDE.refreshList();

    }

}
