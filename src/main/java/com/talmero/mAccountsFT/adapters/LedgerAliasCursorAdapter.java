/*
 * Offers ledger names from a Cursor to a filterable widget such as an auto-complete field.
 * Filtering calls runQueryOnBackgroundThread, which gets a new cursor from M_Ledger.searchLedgers
 * for CursorAdapter to show. newView and bindView set each TextView row from the "led_name"
 * column, and convertToString yields that name when a row is chosen.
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
import com.talmero.mAccountsFT.Tables.M_Ledger;

public class LedgerAliasCursorAdapter extends CursorAdapter {
    private Cursor currentCursor;
    private Context context;
    private M_Ledger ledger;

    public LedgerAliasCursorAdapter(Context context, Cursor c) {
        super(context, c);
        this.context = context;
        ledger = new M_Ledger(context);
    }

    /**
     * Runs on the filter's background thread; the returned cursor is installed as the adapter's
     * cursor and also kept in currentCursor.
     */
    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        if(constraint == null){
            //No filter: match every row
            currentCursor = ledger.searchLedgers("%");
            return currentCursor;
        }
        //The constraint has changed so we need to re-query the database to reflect the new filter
        currentCursor = ledger.searchLedgers(constraint.toString());
        return currentCursor;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final TextView view = (TextView) inflater.inflate(
                R.layout.my_custom_auto_complete,
                parent, false);

        // getColumnIndexOrThrow throws IllegalArgumentException if "led_name" is absent from the
        // search result.
        final int nameCol = cursor.getColumnIndexOrThrow("led_name");

        view.setText(cursor.getString(nameCol));
        return view;
    }

    /**
     * bindView runs after newView and whenever CursorAdapter reuses a row view, so this sets the
     * text a recycled row ends up with.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        int aliasColumnIndex = cursor.getColumnIndexOrThrow("led_name");

        ((TextView) view).setText(cursor.getString(aliasColumnIndex));
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        return aliasOf(cursor);
    }

    public String aliasOf(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow("led_name"));
    }
}
