/*
 * Supplies rows for the value-wise item list, binding each row from the owner's cursor rather than
 * from the entries list passed to the superclass. A new row view is inflated with a holder of its
 * cells. Its horizontal scroller is registered in owner.scrollViews so ScrollSyncTouchListener can
 * move every row together. Click listeners on both cells open the item detail for the position
 * stored in that cell's tag. Each bind writes the row's opening, purchase, sales and closing
 * values into owner fields before formatting them, so those fields hold the figures of the last
 * row bound.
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
import com.talmero.mAccountsFT.Services.AmountFormatter;

import java.util.ArrayList;

/**
 * Extends the raw ArrayAdapter; entries is handed to super, so its size sets how many rows the
 * list asks for.
 */
public class ItemValueWiseListAdapter extends ArrayAdapter
{
    String logTag=getClass().getSimpleName();
    Context context;
    private int resourceId;
    ArrayList entries;

    final ItemValueWiseList owner;

    public ItemValueWiseListAdapter(ItemValueWiseList owner, Activity activity, int resourceId, ArrayList entries)
    {
        super(activity,resourceId,entries);
        this.owner=owner;
        this.context=activity;
        this.resourceId=resourceId;
        this.entries=entries;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Only a freshly inflated row gets a holder, listeners, a delayed scroll and a registered
        // scroller; a recycled row already carries its holder in its tag.
        if(convertView==null)
        {
            ItemValueWiseRowHolder itemRowHolder=new ItemValueWiseRowHolder();

            convertView=owner.getLayoutInflater().inflate(R.layout.itemvaluewise_row,null);

            itemRowHolder.rightCell=(LinearLayout) convertView.findViewById(R.id.ll_hsv);
            itemRowHolder.leftCell=(LinearLayout) convertView.findViewById(R.id.ll_row);
            itemRowHolder.scroller=(HorizontalScrollView) convertView.findViewById(R.id.hsvRow);

            itemRowHolder.description=(TextView) convertView.findViewById(R.id.tv_itemDesc);
            itemRowHolder.opValue=(TextView) convertView.findViewById(R.id.tv_opValue);
            itemRowHolder.purchaseValue=(TextView) convertView.findViewById(R.id.tv_purchaseValue);
            itemRowHolder.salesValue=(TextView) convertView.findViewById(R.id.tv_salesValue);
            itemRowHolder.balanceValue=(TextView) convertView.findViewById(R.id.tv_clValue);

            // every row scroller is tracked so all rows can scroll together
            owner.scrollViews.add(itemRowHolder.scroller);
            // Tags carry the adapter position as an Integer; the cell click listeners turn it back
            // into an index with Integer.parseInt on its string form.
            itemRowHolder.rightCell.setTag(position);
            itemRowHolder.leftCell.setTag(position);
            itemRowHolder.scroller.setTag(position);

            itemRowHolder.description.setTag(position);
            itemRowHolder.opValue.setTag(position);
            itemRowHolder.purchaseValue.setTag(position);
            itemRowHolder.salesValue.setTag(position);
            itemRowHolder.balanceValue.setTag(position);

            convertView.setTag(itemRowHolder);
            itemRowHolder.scroller.setOnTouchListener(new ScrollSyncTouchListener(this,itemRowHolder));
            itemRowHolder.leftCell.setOnClickListener(new LeftCellClickListener(this,itemRowHolder));
            itemRowHolder.rightCell.setOnClickListener(new RightCellClickListener(this,itemRowHolder));
            // After AmountFormatter.animationDurationMs the row's scroller is animated by
            // ItemValueWiseListRowScrollRunnable.
            itemRowHolder.scroller.postDelayed(new ItemValueWiseListRowScrollRunnable(this,itemRowHolder), AmountFormatter.animationDurationMs);

            convertView.setTag(itemRowHolder);
        }
        else
        {
            ((ItemValueWiseRowHolder) convertView.getTag()).leftCell.setTag(position);
            ((ItemValueWiseRowHolder) convertView.getTag()).rightCell.setTag(position);
            ((ItemValueWiseRowHolder) convertView.getTag()).description.setTag(position);
            ((ItemValueWiseRowHolder) convertView.getTag()).opValue.setTag(position);
            ((ItemValueWiseRowHolder) convertView.getTag()).purchaseValue.setTag(position);
            ((ItemValueWiseRowHolder) convertView.getTag()).salesValue.setTag(position);
            ((ItemValueWiseRowHolder) convertView.getTag()).balanceValue.setTag(position);
        }

        // A recycled row's cell tags were updated to the new position just above, so its clicks
        // open the right item; both paths leave the holder in the view's tag.
        ItemValueWiseRowHolder itemCurrentRowHolder=(ItemValueWiseRowHolder) convertView.getTag();

        // The shared cursor is positioned at this row, so the cursor's row order must match the
        // list positions; the zeroed fields are then overwritten from the cursor.
        owner.cursor.moveToPosition(position);
        owner.openingValue=0;
        owner.purchaseValue=0;
        owner.salesValue=0;

        owner.openingValue=owner.cursor.getDouble(owner.cursor.getColumnIndex("op_value"));
        owner.purchaseValue=owner.cursor.getDouble(owner.cursor.getColumnIndex("purchase_value"));
        owner.salesValue=owner.cursor.getDouble(owner.cursor.getColumnIndex("sales_value"));

        // Closing value from the values as read from the cursor, e.g. opening 100, purchase 50 and
        // sales 30 give 100 + 50 - 30 = 120.
        owner.closingValue=owner.openingValue+ owner.purchaseValue- owner.salesValue;

        itemCurrentRowHolder.description.setText(owner.cursor.getString(owner.cursor.getColumnIndex("it_desc")));
        // Each amount goes through owner.amountFormat first and then
        // owner.textFormatter.formatAmount with false as its second argument.
        itemCurrentRowHolder.opValue.setText(owner.textFormatter.formatAmount(owner.amountFormat.format(owner.openingValue),false));
        itemCurrentRowHolder.purchaseValue.setText(owner.textFormatter.formatAmount(owner.amountFormat.format(owner.purchaseValue),false));
        itemCurrentRowHolder.salesValue.setText(owner.textFormatter.formatAmount(owner.amountFormat.format(owner.salesValue),false));
        itemCurrentRowHolder.balanceValue.setText(owner.textFormatter.formatAmount(owner.amountFormat.format(owner.closingValue),false));

        // Text size is set again on every bind, so recycled rows also take the owner's current
        // textSize.
        itemCurrentRowHolder.description.setTextSize(owner.textSize);
        itemCurrentRowHolder.opValue.setTextSize(owner.textSize);
        itemCurrentRowHolder.purchaseValue.setTextSize(owner.textSize);
        itemCurrentRowHolder.salesValue.setTextSize(owner.textSize);
        itemCurrentRowHolder.balanceValue.setTextSize(owner.textSize);

        return convertView;
    }


}
