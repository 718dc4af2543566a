/*
 * Binds OutstandingRow items to the rows of the outstanding report list. getView builds a
 * RowViewHolder only when it gets no view to reuse, wiring the click, touch and hint-scroll
 * handlers and registering the row's scroll view in ledger.scrollViews. On every call it re-tags
 * the views with the current position and fills the cells from the row's bundle. Amounts are
 * formatted with ledger.amountFormat and ledger.reportStyler, and text is sized from
 * AllLedgerOS.textSize.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.AmountFormatter;
import com.talmero.mAccountsFT.Services.ListTextView;

import java.util.ArrayList;

/**
 * List adapter for the rows of the ledger outstanding report.
 */
public class ReportAdapter extends ArrayAdapter {

    /**
     * rows is the list passed to the superclass; getView indexes it by position and casts each
     * item to OutstandingRow.
     */
    ArrayList rows;
    final AllLedgerOS ledger;
    private int layoutResId;
    /**
     * This holds the Activity passed in, which getView casts back to reach the layout inflater.
     */
    Context context;
    String logTag = getClass().getSimpleName();

    public ReportAdapter(AllLedgerOS allLedgerOS, Activity activity, int layoutResourceId, ArrayList ledgerItemsArgs) {
        super(activity, layoutResourceId, ledgerItemsArgs);
        ledger = allLedgerOS;
        this.context = activity;
        this.layoutResId = layoutResourceId;
        this.rows = ledgerItemsArgs;
    }

    /**
     * Only new rows add a scroll view to ledger.scrollViews, so that list holds one entry per
     * inflated row, not per data position; a recycled row keeps its entry.
     */
    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            RowViewHolder holder = new RowViewHolder();
            row = ((Activity) context).getLayoutInflater().inflate(R.layout.listlayout_outstanding, null);
            holder.rowLayout = (LinearLayout) row.findViewById(R.id.list_outstanding1);
            holder.scrollView = (HorizontalScrollView) row.findViewById(R.id.list_outstanding_scrollview);
            holder.bottomLayout = (LinearLayout) row.findViewById(R.id.scroll_panel);

            holder.ledgerNameView = (ListTextView) row.findViewById(R.id.LedgerName);
            holder.os0To30View = (ListTextView) row.findViewById(R.id.Outstanding_0To30days);
            holder.os31To60View = (ListTextView) row.findViewById(R.id.Outstanding_31to60_days);
            holder.os61To90View = (ListTextView) row.findViewById(R.id.Outstanding_61to90_days);
            holder.os91AndAboveView = (ListTextView) row.findViewById(R.id.Outstanding_91_and_above_days);
            holder.osNoRefView = (ListTextView) row.findViewById(R.id.Outstanding_noref);
            holder.blAdvanceView = (ListTextView) row.findViewById(R.id.Outstanding_advance);
            holder.totalOsView = (ListTextView) row.findViewById(R.id.TotalOutstanding);
            ledger.scrollViews.add(holder.scrollView);
            // Every view carries its position as a tag; the click listeners hold the holder rather
            // than a position and parse the rowLayout or bottomLayout tag when tapped.
            holder.rowLayout.setTag(position);
            holder.scrollView.setTag(position);
            holder.bottomLayout.setTag(position);
            holder.ledgerNameView.setTag(position);
            holder.os0To30View.setTag(position);
            holder.os31To60View.setTag(position);
            holder.os61To90View.setTag(position);
            holder.os91AndAboveView.setTag(position);
            holder.osNoRefView.setTag(position);
            holder.blAdvanceView.setTag(position);
            holder.totalOsView.setTag(position);
            // These listeners are created once per inflated row and keep this holder, so they act
            // on whatever position the row is bound to when the event arrives.
            holder.rowLayout.setOnClickListener(new RowClickListener(this, holder));
            holder.bottomLayout.setOnClickListener(new ScrollPanelClickListener(this, holder));
            // The touch listener syncs all registered scroll views with this row's drag; the
            // delayed ScrollAnimationRunnable moves this row's scroll position once after
            // AmountFormatter.animationDurationMs.
            holder.scrollView.setOnTouchListener(new AllLedgerOSScrollSyncTouchListener(this, holder));
       /* Animate to prompt users to scroll further*/
            holder.scrollView.postDelayed(new ScrollAnimationRunnable(this, holder), AmountFormatter.animationDurationMs);
            // The holder is stored on the row so a recycled row reaches its views without
            // findViewById; the else branch then rewrites the position tags on that holder's
            // views.
            row.setTag(holder);
        } else {
            ((RowViewHolder) row.getTag()).rowLayout.setTag(position);
            ((RowViewHolder) row.getTag()).scrollView.setTag(position);
            ((RowViewHolder) row.getTag()).bottomLayout.setTag(position);
            ((RowViewHolder) row.getTag()).ledgerNameView.setTag(position);
            ((RowViewHolder) row.getTag()).os0To30View.setTag(position);
            ((RowViewHolder) row.getTag()).os31To60View.setTag(position);
            ((RowViewHolder) row.getTag()).os61To90View.setTag(position);
            ((RowViewHolder) row.getTag()).os91AndAboveView.setTag(position);
            ((RowViewHolder) row.getTag()).osNoRefView.setTag(position);
            ((RowViewHolder) row.getTag()).blAdvanceView.setTag(position);
            ((RowViewHolder) row.getTag()).totalOsView.setTag(position);
        }
        RowViewHolder holder = (RowViewHolder) row.getTag();
        // Values are read by key from the row's bundle; a missing double key yields 0.0 from
        // Bundle.getDouble.
        Bundle item = ((OutstandingRow) this.rows.get(position)).toBundle();

        Log.v(logTag, "position " + position);

        holder.ledgerNameView.setText(item.getString("led_name"));
        double o30 = item.getDouble("os_0_to_30days");
        double o60 = item.getDouble("os_31_to_60days");
        double o90 = item.getDouble("os_61_to_90days");
        double o91 = item.getDouble("os_91_and_above");
        double oNoRef = item.getDouble("os_noref");
        double advance = item.getDouble("bl_advance");
        double total = item.getDouble("total_os");

        // Every amount except the total goes through reportStyler.formatAmount. The total cell
        // uses amountFormat only.
        holder.os0To30View.setText(ledger.reportStyler.formatAmount(ledger.amountFormat.format(o30), false));
        holder.os31To60View.setText(ledger.reportStyler.formatAmount(ledger.amountFormat.format(o60), false));
        holder.os61To90View.setText(ledger.reportStyler.formatAmount(ledger.amountFormat.format(o90), false));
        holder.os91AndAboveView.setText(ledger.reportStyler.formatAmount(ledger.amountFormat.format(o91), false));
        holder.osNoRefView.setText(ledger.reportStyler.formatAmount(ledger.amountFormat.format(oNoRef), false));
        holder.blAdvanceView.setText(ledger.reportStyler.formatAmount(ledger.amountFormat.format(advance), false));
        holder.totalOsView.setText(ledger.amountFormat.format(total));

        // apply the current text size to every cell
        holder.ledgerNameView.setTextSize(AllLedgerOS.textSize);
        // Because this runs on every bind, a new value of the static AllLedgerOS.textSize reaches
        // each row the next time it is bound.
        holder.os0To30View.setTextSize(AllLedgerOS.textSize);
        holder.os31To60View.setTextSize(AllLedgerOS.textSize);
        holder.os61To90View.setTextSize(AllLedgerOS.textSize);
        holder.os91AndAboveView.setTextSize(AllLedgerOS.textSize);
        holder.totalOsView.setTextSize(AllLedgerOS.textSize);
        holder.osNoRefView.setTextSize(AllLedgerOS.textSize);
        holder.blAdvanceView.setTextSize(AllLedgerOS.textSize);

        return row;
    }
}
