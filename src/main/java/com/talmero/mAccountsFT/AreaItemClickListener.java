/*
 * Loads a tapped area row into the M_Area_MasterDE form. The row id becomes recordId and is
 * displayed, and the am_name column fills the name field.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.AreaCursorAdapter;

class AreaItemClickListener implements AdapterView.OnItemClickListener {
    final M_Area_MasterDE area;
    private final AreaCursorAdapter adapter;

    AreaItemClickListener(M_Area_MasterDE area, AreaCursorAdapter adapter) {
        this.area = area;
        this.adapter = adapter;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.area.recordId = id;
        this.area.idView.setText(String.valueOf(this.area.recordId));
        // The adapter item is cast to a Cursor, and the name is read from that cursor's current
        // row.
        Cursor cursor = (Cursor) this.adapter.getItem(position);
        String string = cursor.getString(cursor.getColumnIndex("am_name"));
        this.area.nameField.setText(string);
        // Setting the selection to the text length leaves the caret after the name, ready for
        // further typing.
        this.area.nameField.setSelection(this.area.nameField.length());
    }
}
