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

/**
 * Row adapter for the item value report; it reads from list.cursor and writes the per-row amounts
 * into shared fields on the list.
 */
class ItemValueAdapter extends SimpleCursorAdapter {
    final ItemValueWiseList list;

    ItemValueAdapter(ItemValueWiseList itemvaluewiselist, Context context, int layout, Cursor cursor, String from[], int to[]) {
        super(context, layout, cursor, from, to);
        list = itemvaluewiselist;
    }

    public View getView(int position, View view, ViewGroup viewgroup) {
        ItemValueWiseRowHolder itemvaluewiserowholder;
        // New rows are inflated once and get a holder and listeners; recycled rows only refresh
        // the position tags, which the click listeners read at click time.
        if (view == null) {
            itemvaluewiserowholder = new ItemValueWiseRowHolder();
            view = list.getLayoutInflater().inflate(R.layout.itemvaluewise_row, null);
            itemvaluewiserowholder.rightCell = (LinearLayout) view.findViewById(R.id.ll_hsv);
            itemvaluewiserowholder.leftCell = (LinearLayout) view.findViewById(R.id.ll_row);
            itemvaluewiserowholder.scroller = (HorizontalScrollView) view.findViewById(R.id.hsvRow);
            itemvaluewiserowholder.description = (TextView) view.findViewById(R.id.tv_itemDesc);
            itemvaluewiserowholder.opValue = (TextView) view.findViewById(R.id.tv_opValue);
            itemvaluewiserowholder.purchaseValue = (TextView) view.findViewById(R.id.tv_purchaseValue);
            itemvaluewiserowholder.salesValue = (TextView) view.findViewById(R.id.tv_salesValue);
            itemvaluewiserowholder.balanceValue = (TextView) view.findViewById(R.id.tv_clValue);
            // Each inflated row's scroller joins list.scrollViews so one drag can scroll every
            // row; recycled rows keep their entry, so the list grows only with inflated rows.
            list.scrollViews.add(itemvaluewiserowholder.scroller);
            itemvaluewiserowholder.rightCell.setTag(Integer.valueOf(position));
            itemvaluewiserowholder.leftCell.setTag(Integer.valueOf(position));
            itemvaluewiserowholder.scroller.setTag(Integer.valueOf(position));
            itemvaluewiserowholder.description.setTag(Integer.valueOf(position));
            itemvaluewiserowholder.opValue.setTag(Integer.valueOf(position));
            itemvaluewiserowholder.purchaseValue.setTag(Integer.valueOf(position));
            itemvaluewiserowholder.salesValue.setTag(Integer.valueOf(position));
            itemvaluewiserowholder.balanceValue.setTag(Integer.valueOf(position));
            view.setTag(itemvaluewiserowholder);
            itemvaluewiserowholder.scroller.setOnTouchListener(new ColumnTouchListener(this, itemvaluewiserowholder));
            itemvaluewiserowholder.leftCell.setOnClickListener(new FirstColumnClickListener(this, itemvaluewiserowholder));
            itemvaluewiserowholder.rightCell.setOnClickListener(new SecondColumnClickListener(this, itemvaluewiserowholder));
            // After AmountFormatter.animationDurationMs the new row's scroller is animated
            // horizontally.
            itemvaluewiserowholder.scroller.postDelayed(new RowScrollRunnable(this, itemvaluewiserowholder), AmountFormatter.animationDurationMs);
            view.setTag(itemvaluewiserowholder);
        } else {
            ((ItemValueWiseRowHolder) view.getTag()).leftCell.setTag(Integer.valueOf(position));
            ((ItemValueWiseRowHolder) view.getTag()).rightCell.setTag(Integer.valueOf(position));
            ((ItemValueWiseRowHolder) view.getTag()).description.setTag(Integer.valueOf(position));
            ((ItemValueWiseRowHolder) view.getTag()).opValue.setTag(Integer.valueOf(position));
            ((ItemValueWiseRowHolder) view.getTag()).purchaseValue.setTag(Integer.valueOf(position));
            ((ItemValueWiseRowHolder) view.getTag()).salesValue.setTag(Integer.valueOf(position));
            ((ItemValueWiseRowHolder) view.getTag()).balanceValue.setTag(Integer.valueOf(position));
        }
        itemvaluewiserowholder = (ItemValueWiseRowHolder) view.getTag();
        // Values come from list.cursor moved to this row's position.
        list.cursor.moveToPosition(position);
        // These list fields are scratch values overwritten for every bound row; afterwards they
        // hold the last bound row's opening, purchase, sales and closing.
        list.openingValue = 0.0D;
        list.purchaseValue = 0.0D;
        list.salesValue = 0.0D;
        list.openingValue = list.cursor.getDouble(list.cursor.getColumnIndex("op_value"));
        list.purchaseValue = list.cursor.getDouble(list.cursor.getColumnIndex("purchase_value"));
        list.salesValue = list.cursor.getDouble(list.cursor.getColumnIndex("sales_value"));
        // closing = opening (sign reversed) + purchases - sales
        list.openingValue = -1D * list.openingValue;
        // With op_value 100, purchase 50 and sales 30, opening shows -100 and closing is -100 + 50
        // - 30 = -80.
        list.closingValue = (list.openingValue + list.purchaseValue) - list.salesValue;
        itemvaluewiserowholder.description.setText(list.cursor.getString(list.cursor.getColumnIndex("it_desc")));
        itemvaluewiserowholder.opValue.setText(list.textFormatter.formatAmount(list.amountFormat.format(list.openingValue), false));
        itemvaluewiserowholder.purchaseValue.setText(list.textFormatter.formatAmount(list.amountFormat.format(list.purchaseValue), false));
        itemvaluewiserowholder.salesValue.setText(list.textFormatter.formatAmount(list.amountFormat.format(list.salesValue), false));
        itemvaluewiserowholder.balanceValue.setText(list.textFormatter.formatAmount(list.amountFormat.format(list.closingValue), false));
        // Text size is set on every bind, so recycled rows also follow ItemValueWiseList.textSize.
        itemvaluewiserowholder.description.setTextSize(ItemValueWiseList.textSize);
        itemvaluewiserowholder.opValue.setTextSize(ItemValueWiseList.textSize);
        itemvaluewiserowholder.purchaseValue.setTextSize(ItemValueWiseList.textSize);
        itemvaluewiserowholder.salesValue.setTextSize(ItemValueWiseList.textSize);
        itemvaluewiserowholder.balanceValue.setTextSize(ItemValueWiseList.textSize);
        return view;
    }
}
