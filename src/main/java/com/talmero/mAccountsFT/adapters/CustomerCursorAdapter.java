/*
 * Shows customer names from a Cursor in a filterable list widget such as an auto-complete field.
 * As the user types, runQueryOnBackgroundThread asks M_Customer_Master.searchCustomers for a fresh
 * cursor, which CursorAdapter then displays. newView and bindView place the "cm_name" column in a
 * TextView row, and convertToString returns the same name for the row the user picks.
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
import com.talmero.mAccountsFT.Tables.M_Customer_Master;

public class CustomerCursorAdapter extends CursorAdapter {

    private Cursor currentCursor;
    private Context context;
    private MAccountsDbHelper services;
    M_Customer_Master customers;

    public CustomerCursorAdapter(Context context, Cursor c) {
        super(context, c);
        this.context = context;
        services = MAccountsDbHelper.getInstance(context);
        customers = new M_Customer_Master(context);
    }

    /**
     * Called from the adapter's filter on a worker thread. The cursor returned here becomes the
     * adapter's cursor, and currentCursor stores it as well.
     */
    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        if(constraint == null){
            //No filter: match every row
            currentCursor = customers.searchCustomers("%");
            return currentCursor;
        }
        //The constraint has changed so we need to re-query the database to reflect the new filter
        currentCursor = customers.searchCustomers(constraint.toString());
        return currentCursor;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final TextView view = (TextView) inflater.inflate(
                R.layout.my_custom_auto_complete,
                parent, false);

        // getColumnIndexOrThrow throws IllegalArgumentException when "cm_name" is not in the
        // result, so every customer query used here must select that column.
        final int nameCol = cursor.getColumnIndexOrThrow("cm_name");

        view.setText(cursor.getString(nameCol));
        return view;
    }

    /**
     * CursorAdapter invokes bindView after newView and each time it recycles a row view, so reused
     * rows are refreshed with their customer's name here.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        int customerNameColumnIndex = cursor.getColumnIndexOrThrow("cm_name");

        ((TextView)view).setText(cursor.getString(customerNameColumnIndex));
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        return customerNameOf(cursor);
    }

    public String customerNameOf(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow("cm_name"));
    }
}
