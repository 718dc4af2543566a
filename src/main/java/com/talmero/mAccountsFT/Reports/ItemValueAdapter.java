/*
 * Builds each row of the item value list from the list's cursor, showing a product description and
 * its opening, purchase, sales and closing values in a horizontally scrollable area. A newly
 * inflated row gets a view holder, registers its scroller in list.scrollViews for
 * ColumnTouchListener, attaches click listeners that open the item detail, and schedules a delayed
 * scroll animation. Each call stores the current position in the views' tags so the listeners find
 * the right row after reuse. The amounts are computed into fields on ItemValueWiseList that
 * ItemValueWiseExportTask also writes.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.AmountFormatter;

class ItemValueAdapter extends SimpleCursorAdapter {
    final ItemValueWiseList list;

    ItemValueAdapter(ItemValueWiseList itemvaluewiselist, Context context, int layout, Cursor cursor, String from[], int to[]) {
        super(context, layout, cursor, from, to);
        list = itemvaluewiselist;
    }

    public View getView(int position, View view, ViewGroup viewgroup) {
        ItemValueWiseRowHolder holder;
        // A null view means a new row: its views are looked up once and kept in the holder, which
        // is stored as the view's tag.
        if (view == null) {
            holder = new ItemValueWiseRowHolder();
            view = list.getLayoutInflater().inflate(R.layout.itemvaluewise_row, null);
            holder.rightCell = (LinearLayout) view.findViewById(R.id.ll_hsv);
            holder.leftCell = (LinearLayout) view.findViewById(R.id.ll_row);
            holder.scroller = (HorizontalScrollView) view.findViewById(R.id.hsvRow);
            holder.description = (TextView) view.findViewById(R.id.tv_itemDesc);
            holder.opValue = (TextView) view.findViewById(R.id.tv_opValue);
            holder.purchaseValue = (TextView) view.findViewById(R.id.tv_purchaseValue);
            holder.salesValue = (TextView) view.findViewById(R.id.tv_salesValue);
            holder.balanceValue = (TextView) view.findViewById(R.id.tv_clValue);
            // Only newly inflated scrollers are added, so the list holds one entry per row view
            // created, not per position shown.
            list.scrollViews.add(holder.scroller);
            holder.rightCell.setTag(Integer.valueOf(position));
            holder.leftCell.setTag(Integer.valueOf(position));
            holder.scroller.setTag(Integer.valueOf(position));
            holder.description.setTag(Integer.valueOf(position));
            holder.opValue.setTag(Integer.valueOf(position));
            holder.purchaseValue.setTag(Integer.valueOf(position));
            holder.salesValue.setTag(Integer.valueOf(position));
            holder.balanceValue.setTag(Integer.valueOf(position));
            view.setTag(holder);
            holder.scroller.setOnTouchListener(new ColumnTouchListener(this, holder));
            holder.leftCell.setOnClickListener(new FirstColumnClickListener(this, holder));
            holder.rightCell.setOnClickListener(new SecondColumnClickListener(this, holder));
            // RowScrollRunnable runs after AmountFormatter.animationDurationMs milliseconds and
            // animates this row's scroller.
            holder.scroller.postDelayed(new RowScrollRunnable(this, holder), AmountFormatter.animationDurationMs);
            view.setTag(holder);
        } else {
            ((ItemValueWiseRowHolder) view.getTag()).leftCell.setTag(Integer.valueOf(position));
            ((ItemValueWiseRowHolder) view.getTag()).rightCell.setTag(Integer.valueOf(position));
            ((ItemValueWiseRowHolder) view.getTag()).description.setTag(Integer.valueOf(position));
            ((ItemValueWiseRowHolder) view.getTag()).opValue.setTag(Integer.valueOf(position));
            ((ItemValueWiseRowHolder) view.getTag()).purchaseValue.setTag(Integer.valueOf(position));
            ((ItemValueWiseRowHolder) view.getTag()).salesValue.setTag(Integer.valueOf(position));
            ((ItemValueWiseRowHolder) view.getTag()).balanceValue.setTag(Integer.valueOf(position));
        }
        // Both branches leave the holder in the view's tag; the reuse branch only rewrote the
        // position tags, so the click listeners resolve the row now shown.
        holder = (ItemValueWiseRowHolder) view.getTag();
        // Values are read from list.cursor rather than the adapter's own cursor, moved to the
        // position being drawn.
        list.cursor.moveToPosition(position);
        list.openingValue = 0.0D;
        list.purchaseValue = 0.0D;
        list.salesValue = 0.0D;
        list.openingValue = list.cursor.getDouble(list.cursor.getColumnIndex("op_value"));
        list.purchaseValue = list.cursor.getDouble(list.cursor.getColumnIndex("purchase_value"));
        list.salesValue = list.cursor.getDouble(list.cursor.getColumnIndex("sales_value"));
        // closing = opening (sign reversed) + purchases - sales
        list.openingValue = -1D * list.openingValue;
        // Example: op_value -200, purchase_value 50 and sales_value 30 give an opening of 200 and
        // a closing of 220.
        list.closingValue = (list.openingValue + list.purchaseValue) - list.salesValue;
        holder.description.setText(list.cursor.getString(list.cursor.getColumnIndex("it_desc")));
        holder.opValue.setText(list.textFormatter.formatAmount(list.amountFormat.format(list.openingValue), false));
        holder.purchaseValue.setText(list.textFormatter.formatAmount(list.amountFormat.format(list.purchaseValue), false));
        holder.salesValue.setText(list.textFormatter.formatAmount(list.amountFormat.format(list.salesValue), false));
        holder.balanceValue.setText(list.textFormatter.formatAmount(list.amountFormat.format(list.closingValue), false));
        // The text size comes from the static ItemValueWiseList.textSize and is applied on every
        // bind, not only when a row is created.
        holder.description.setTextSize(ItemValueWiseList.textSize);
        holder.opValue.setTextSize(ItemValueWiseList.textSize);
        holder.purchaseValue.setTextSize(ItemValueWiseList.textSize);
        holder.salesValue.setTextSize(ItemValueWiseList.textSize);
        holder.balanceValue.setTextSize(ItemValueWiseList.textSize);
        return view;
    }
}
