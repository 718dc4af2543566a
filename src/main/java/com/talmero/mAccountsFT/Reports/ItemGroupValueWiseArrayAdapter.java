/*
 * Binds each row of the item group value report from the shared cursor at the row's position,
 * showing group name, opening, purchase, sales and closing values. Newly inflated rows get a
 * ValueRowHolder, and their scroll view joins the list's shared registry so
 * HorizontalScrollTouchListener can keep them aligned. Click listeners open the item list for the
 * tagged position. A delayed ScrollOffsetRunnable moves each new row to its initial offset. Values
 * come from the list's cursor, not from the items passed to the constructor.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.AppConstants;

import java.util.ArrayList;

public class ItemGroupValueWiseArrayAdapter extends ArrayAdapter {

    /**
     * Report screen whose cursor, formatters, shared totals and scroll registry this adapter uses.
     */
    final ItemGroupValueWiseList list;
    String logTag;
    Context context;
    private int layoutId;
    ArrayList items;

    public ItemGroupValueWiseArrayAdapter(ItemGroupValueWiseList parmList, Activity context, int layoutResourceId,
                                      ArrayList data) {
        super(context, layoutResourceId, data);
        list = parmList;
        logTag = this.getClass().getSimpleName();
        this.context = context;
        this.layoutId = layoutResourceId;
        this.items = data;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row;
        if(convertView == null) {
		    /* Inflate the view */
            ValueRowHolder holder = new ValueRowHolder();
            row = list.getLayoutInflater().inflate(R.layout.itemrow, null);
            holder.rightCell = (LinearLayout) row.findViewById(R.id.item_info_cell);
            holder.leftCell = (LinearLayout) row.findViewById(R.id.itemgroup_liststatic_cell2);
            holder.scrollView = (HorizontalScrollView) row.findViewById(R.id.item_info_scroll);
            holder.itemName = (TextView) row.findViewById(R.id.in_text);
            holder.openingValue = (TextView) row.findViewById(R.id.opv_text);
            holder.purchaseValue = (TextView) row.findViewById(R.id.pv_text);
            holder.salesValue = (TextView) row.findViewById(R.id.sv_text);
            holder.closingValue = (TextView) row.findViewById(R.id.cv_text);

            // Only newly inflated rows are registered; a reused row's scroll view is already in
            // the list.
            list.scrollViews.add(holder.scrollView);

            // Click listeners read the position back from these tags.
            holder.rightCell.setTag(position);
            holder.leftCell.setTag(position);
            holder.scrollView.setTag(position);
            holder.itemName.setTag(position);
            holder.openingValue.setTag(position);
            holder.purchaseValue.setTag(position);
            holder.salesValue.setTag(position);
            holder.closingValue.setTag(position);

            row.setTag(holder);

            holder.scrollView.setOnTouchListener(new HorizontalScrollTouchListener(this, holder));
            holder.leftCell.setOnClickListener(new ValueRowClickListener(this, holder));
            holder.rightCell.setOnClickListener(new ItemRowClickListener(this, holder));

            // Runs once, loadingDelayMs after inflation, animating this row to the initial offset.
            holder.scrollView.postDelayed(new ScrollOffsetRunnable(this, holder), AppConstants.loadingDelayMs);

            row.setTag(holder);
        } else {
			/* Reuse the view */
            row = convertView;
            ValueRowHolder reuse_holder = (ValueRowHolder)row.getTag();
            // A recycled view now shows another position, so the tags the click listeners read are
            // rewritten.
            reuse_holder.leftCell.setTag(position);
            reuse_holder.rightCell.setTag(position);
            reuse_holder.itemName.setTag(position);
            reuse_holder.openingValue.setTag(position);
            reuse_holder.purchaseValue.setTag(position);
            reuse_holder.salesValue.setTag(position);
            reuse_holder.closingValue.setTag(position);
        }

        ValueRowHolder holder = (ValueRowHolder) row.getTag();
        // Moves the shared cursor; binding assumes the cursor has at least position + 1 rows.
        list.cursor.moveToPosition(position);

        list.extraTotalA = 0;
        list.extraTotalB = 0;
        list.extraTotalC = 0;
        list.extraTotalA = list.cursor.getDouble(list.cursor.getColumnIndex("op_value"));
        list.extraTotalB = list.cursor.getDouble(list.cursor.getColumnIndex("purchase_value"));
        list.extraTotalC = list.cursor.getDouble(list.cursor.getColumnIndex("sales_value"));
        // Closing = opening + purchase - sales, e.g. 100 + 50 - 30 = 120; it is recomputed here
        // rather than read from the cursor.
        list.extraTotalD = (list.extraTotalA + list.extraTotalB) - list.extraTotalC;
        holder.itemName.setText(list.cursor.getString(list.cursor.getColumnIndex("itg_name")));

        // Each amount is formatted by numberFormat and then passed through formatAmount.
        holder.openingValue.setText(list.utils.formatAmount(list.numberFormat.format(list.extraTotalA), false));
        holder.purchaseValue.setText(list.utils.formatAmount(list.numberFormat.format(list.extraTotalB), false));
        holder.salesValue.setText(list.utils.formatAmount(list.numberFormat.format(list.extraTotalC), false));
        holder.closingValue.setText(list.utils.formatAmount(list.numberFormat.format(list.extraTotalD), false));

        // Text size is reapplied on every bind, so recycled rows follow the list's static setting.
        holder.itemName.setTextSize(ItemGroupValueWiseList.textSize);
        holder.openingValue.setTextSize(ItemGroupValueWiseList.textSize);
        holder.purchaseValue.setTextSize(ItemGroupValueWiseList.textSize);
        holder.salesValue.setTextSize(ItemGroupValueWiseList.textSize);
        holder.closingValue.setTextSize(ItemGroupValueWiseList.textSize);

        return row;
    }
}
