/*
 * Feeds cost-centre names into a filterable list widget such as an auto-complete field. Filtering
 * goes through runQueryOnBackgroundThread, which fetches a new cursor from M_CostCentre for
 * CursorAdapter to display. newView and bindView put the "cc_name" column into a TextView row, and
 * convertToString gives the same name for a picked row, which is the text the field shows after a
 * choice.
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
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.M_CostCentre;

public class CostCentreCursorAdapter extends CursorAdapter {
    private Cursor currentCursor;
    M_CostCentre costCentres;
    private Context context;
    private MAccountsDbHelper services;

    public CostCentreCursorAdapter(Context context, Cursor c) {
        super(context, c);
        this.context = context;
        services = MAccountsDbHelper.getInstance(context);
        costCentres = new M_CostCentre(context);
    }

    /**
     * This runs on the filter's worker thread. CursorAdapter's filter then installs the returned
     * cursor as the adapter's cursor, and currentCursor holds it too.
     */
    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        if(constraint == null){
            // No filter: match every row
            currentCursor = costCentres.searchCostCentres("%");
            return currentCursor;
        }
        // The constraint has changed so we need to re-query the database to reflect the new filter
        currentCursor = costCentres.searchCostCentres(constraint.toString());
        return currentCursor;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final TextView view = (TextView) inflater.inflate(R.layout.my_custom_auto_complete, parent, false);
        // getColumnIndexOrThrow raises IllegalArgumentException when "cc_name" is absent, so any
        // cursor handed to this adapter must include that column.
        final int nameCol = cursor.getColumnIndexOrThrow("cc_name");
        view.setText(cursor.getString(nameCol));
        return view;
    }

    /**
     * CursorAdapter runs bindView after every newView and on each recycled row, so this is where a
     * reused view picks up its row's name.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final int costCentreColumnIndex = cursor.getColumnIndexOrThrow("cc_name");
        ((TextView)view).setText(cursor.getString(costCentreColumnIndex));
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        return costCentreNameOf(cursor);
    }

    public String costCentreNameOf(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow("cc_name"));
    }
}
