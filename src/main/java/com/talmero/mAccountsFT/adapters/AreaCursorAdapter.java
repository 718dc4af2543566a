/*
 * Supplies area names from a database Cursor to a filterable list widget, such as an auto-complete
 * field. When the widget filters, runQueryOnBackgroundThread gets a fresh cursor from
 * M_Area_Master, and CursorAdapter shows it. newView and bindView write the "am_name" column into
 * a TextView row, and convertToString turns a chosen row into that same name.
 */
package com.talmero.mAccountsFT.adapters;

import android.content.Context;
import android.database.Cursor;
import android.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Tables.M_Area_Master;

public class AreaCursorAdapter extends CursorAdapter {

    private Cursor currentCursor;
    private Context context;
    M_Area_Master areas;

    public AreaCursorAdapter(Context context, Cursor c) {
        super(context, c);
        this.context = context;
        areas = new M_Area_Master(context);
    }

    /**
     * The adapter's filter calls this off the UI thread and swaps the returned cursor in as the
     * adapter's cursor; currentCursor keeps a second reference to it.
     */
    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        if(constraint == null){
            //No filter: match every row
            currentCursor = areas.searchAreas("%");
            return currentCursor;
        }
        //The constraint has changed so we need to re-query the database to reflect the new filter
        currentCursor = areas.searchAreas(constraint.toString());
        return currentCursor;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final TextView view = (TextView) inflater.inflate(
                R.layout.my_custom_auto_complete,
                parent, false);

        // getColumnIndexOrThrow throws IllegalArgumentException if "am_name" is missing, so every
        // query feeding this adapter must select that column.
        final int nameCol = cursor.getColumnIndexOrThrow("am_name");

        view.setText(cursor.getString(nameCol));
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        int areaColumnIndex = cursor.getColumnIndexOrThrow("am_name");
        ((TextView)view).setText(cursor.getString(areaColumnIndex));
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        return areaNameOf(cursor);
    }

    public String areaNameOf(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow("am_name"));
    }
}
