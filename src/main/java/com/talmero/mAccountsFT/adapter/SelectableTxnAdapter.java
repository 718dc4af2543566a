/*
 * Lists LedgerArgs entries as label-and-checkbox rows, showing entries marked old as checked. Each
 * bind stores the row position in the checkbox tag before setting its state, and the
 * checked-change listener turns that position back into the entry.
 */
package com.talmero.mAccountsFT.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Filterable;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Txn.LedgerArgs;

import java.util.List;

/**
 * List adapter with one checkbox row per LedgerArgs. Each checkbox writes its state back to its
 * holder through CheckedChangeListener.
 */
public class SelectableTxnAdapter extends ArrayAdapter implements Filterable {

    private final Activity activity;
    final List txns;
    boolean showCheckboxes = false;
    boolean checkedAny = false;

    public SelectableTxnAdapter(Activity activity, List txns) {
        // The layout given to super is not what rows use; getView inflates its own row layout.
        super(activity, R.layout.t_checklistviewrow_item,txns);

        this.activity = activity;
        this.txns = txns;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        CheckRowHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflator = activity.getLayoutInflater();
            view = inflator.inflate(R.layout.t_checklistviewrow, null);

            viewHolder = new CheckRowHolder();

            viewHolder.label = (TextView) view.findViewById(R.id.label);
            viewHolder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);

            // One listener per inflated row; it reads the position tag at event time, so recycling
            // needs no new listener.
            viewHolder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));

            view.setTag(viewHolder);
            view.setTag(R.id.label, viewHolder.label);
            view.setTag(R.id.checkbox, viewHolder.checkBox);
        } else {
            view = convertView;
            viewHolder = (CheckRowHolder) view.getTag();
        }

        // The position tag must be set before setChecked, because setChecked fires the listener
        // when the state changes and the listener writes to the tagged entry; an old entry shown
        // this way can get its selected flag set to true.
        viewHolder.checkBox.setTag(position);
        viewHolder.label.setText(((LedgerArgs) txns.get(position)).getLedgerName());
        // Old entries are always shown as checked
        if (((LedgerArgs) txns.get(position)).isOld()) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(((LedgerArgs) txns.get(position)).getSelected());
        }
        return view;
    }
}
