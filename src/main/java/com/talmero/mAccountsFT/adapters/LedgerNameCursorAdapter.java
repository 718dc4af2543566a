/*
 * Shows ledger names from M_Ledger.searchLedgerHelpAll in a filterable list widget such as an
 * auto-complete field. Each filter pass calls runQueryOnBackgroundThread for a new cursor, which
 * CursorAdapter then displays. newView and bindView write the "name" column into a TextView row,
 * and convertToString gives back that name once a row is selected.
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

public class LedgerNameCursorAdapter extends CursorAdapter {

    private Cursor currentCursor;
    private Context context;
    private M_Ledger ledger;

    public LedgerNameCursorAdapter(Context context, Cursor c) {
        super(context, c);
        this.context = context;
        ledger = new M_Ledger(context);
    }

    /**
     * Called on the filter's background thread. The cursor returned here replaces the adapter's
     * cursor, and currentCursor keeps a reference to it.
     */
    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        if(constraint == null){
            //No filter: match every row
            currentCursor = ledger.searchLedgerHelpAll("%");
            return currentCursor;
        }
        //The constraint has changed so we need to re-query the database to reflect the new filter
        currentCursor = ledger.searchLedgerHelpAll(constraint.toString());
        return currentCursor;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final TextView view = (TextView) inflater.inflate(
                R.layout.my_custom_auto_complete,
                parent, false);

        // getColumnIndexOrThrow throws IllegalArgumentException when the query result has no
        // "name" column.
        final int nameCol = cursor.getColumnIndexOrThrow("name");

        view.setText(cursor.getString(nameCol));
        return view;
    }

    /**
     * bindView follows every newView and runs again whenever CursorAdapter recycles a row, so a
     * reused row gets its text here.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        int nameColumnIndex = cursor.getColumnIndexOrThrow("name");

        ((TextView)view).setText(cursor.getString(nameColumnIndex));
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        return nameOf(cursor);
    }

    public String nameOf(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow("name"));
    }
}
