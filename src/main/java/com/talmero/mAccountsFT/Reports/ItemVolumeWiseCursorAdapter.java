package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Cursor adapter for the item volume report. Which cells are filled depends on statementType
 * ("stmt_both", "stmt_purchase" or "stmt_sale") and on hasItemFilter.
 */
class ItemVolumeWiseCursorAdapter extends SimpleCursorAdapter {

    final ItemVolumeWiseList owner;

    ItemVolumeWiseCursorAdapter(ItemVolumeWiseList owner, Context context, int resource, Cursor cursor, String[] from, int[] to) {
        super(context, resource, cursor, from, to);
        this.owner=owner;

    }

    /**
     * Every value is read from owner.cursor, not from the cursor passed to the constructor. The
     * shared owner fields serve as per-row scratch values.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // When the cursor cannot move to this position, no row is built and null is returned.
        if (owner.cursor.moveToPosition(position)) {

            if (convertView == null)
            {
                ItemVolumeWiseRowHolder itemRowHolder = new ItemVolumeWiseRowHolder();

                convertView = owner.getLayoutInflater().inflate(2130903178, null);

                itemRowHolder.description = (TextView) convertView.findViewById(2131493038);
                itemRowHolder.openingText = (TextView) convertView.findViewById(2131493334);
                itemRowHolder.purchaseText = (TextView) convertView.findViewById(2131493335);
                itemRowHolder.salesText = (TextView) convertView.findViewById(2131493337);
                itemRowHolder.bothText = (TextView) convertView.findViewById(2131493040);
                itemRowHolder.avgPurchaseText = (TextView) convertView.findViewById(2131493039);
                itemRowHolder.avgSalesText = (TextView) convertView.findViewById(2131493336);
                itemRowHolder.amountText = (TextView) convertView.findViewById(2131493330);

                itemRowHolder.description.setTag(position);
                itemRowHolder.openingText.setTag(position);
                itemRowHolder.purchaseText.setTag(position);
                itemRowHolder.salesText.setTag(position);
                itemRowHolder.bothText.setTag(position);

                itemRowHolder.avgPurchaseText.setTag(position);
                itemRowHolder.avgSalesText.setTag(position);
                itemRowHolder.amountText.setTag(position);

                // The holder goes in the view tag so a recycled row reuses its looked-up child
                // views.
                convertView.setTag(itemRowHolder);

            }
            else
            {
                ((ItemVolumeWiseRowHolder) convertView.getTag()).description.setTag(position);
                ((ItemVolumeWiseRowHolder) convertView.getTag()).openingText.setTag(position);
                ((ItemVolumeWiseRowHolder) convertView.getTag()).purchaseText.setTag(position);
                ((ItemVolumeWiseRowHolder) convertView.getTag()).salesText.setTag(position);
                ((ItemVolumeWiseRowHolder) convertView.getTag()).bothText.setTag(position);

                ((ItemVolumeWiseRowHolder) convertView.getTag()).avgPurchaseText.setTag(position);
                ((ItemVolumeWiseRowHolder) convertView.getTag()).avgSalesText.setTag(position);
                ((ItemVolumeWiseRowHolder) convertView.getTag()).amountText.setTag(position);

            }

            ItemVolumeWiseRowHolder itemCurrentRowHolder = (ItemVolumeWiseRowHolder) convertView.getTag();

            itemCurrentRowHolder.description.setText(owner.cursor.getString(owner.cursor.getColumnIndex("it_desc")));

            // Without an item filter, every statement type except "stmt_both" gives the
            // description owner.itemLayoutParams.
            if (!owner.hasItemFilter && !owner.statementType.equals("stmt_both")) {
                itemCurrentRowHolder.description.setLayoutParams(owner.itemLayoutParams);
            }

            // zero quantities are shown as blank cells
            if (!owner.hasItemFilter && owner.statementType.equals("stmt_both"))
            {
                owner.openingStockRow=0;
                owner.openingStockRow = owner.cursor.getDouble(owner.cursor.getColumnIndex("op_stock"));
                String openingStockText=owner.decimalFormat.format(owner.openingStockRow);

                // Blanking a zero depends on decimalFormat producing exactly "0.00" for zero. A
                // different pattern or locale would leave zeros visible.
                if(openingStockText.equals("0.00")) {
                    openingStockText="";
                }
                // Cells are only ever made visible in this method, never hidden. Their starting
                // visibility comes from the inflated layout.
                itemCurrentRowHolder.openingText.setVisibility(View.VISIBLE);
                itemCurrentRowHolder.openingText.setText(openingStockText);
            }

            // The purchase quantity is shown for every type except "stmt_sale", whether or not an
            // item filter is set.
            if (!owner.statementType.equals("stmt_sale"))
            {
                owner.purchaseQtyRow=0;
                owner.purchaseQtyRow = owner.cursor.getDouble(owner.cursor.getColumnIndex("purchase_qty"));
                String purchaseQtyText = owner.decimalFormat.format(owner.purchaseQtyRow);

                if(purchaseQtyText.equals("0.00"))
                    purchaseQtyText="";

                itemCurrentRowHolder.purchaseText.setVisibility(View.VISIBLE);
                itemCurrentRowHolder.purchaseText.setText(purchaseQtyText);
            }

            // The sales quantity is shown for every type except "stmt_purchase", whether or not an
            // item filter is set.
            if (!owner.statementType.equals("stmt_purchase"))
            {
                owner.salesQtyRow=0;
                owner.salesQtyRow = owner.cursor.getDouble(owner.cursor.getColumnIndex("sales_qty"));
                String salesQtyText=owner.decimalFormat.format(owner.salesQtyRow);
                if(salesQtyText.equals("0.00"))
                    salesQtyText="";
                itemCurrentRowHolder.salesText.setText(salesQtyText);
                itemCurrentRowHolder.salesText.setVisibility(View.VISIBLE);
            }

            if (!owner.hasItemFilter && owner.statementType.equals("stmt_purchase"))
            {
                owner.salesAmountTotal=0;
                // The avg_purchase value is held in salesAmountTotal while it is formatted.
                owner.salesAmountTotal = owner.cursor.getDouble(owner.cursor.getColumnIndex("avg_purchase"));

                String averagePurchaseText=owner.decimalFormat.format(owner.salesAmountTotal);
                if(averagePurchaseText.equals("0.00"))
                    averagePurchaseText="";
                itemCurrentRowHolder.avgPurchaseText.setVisibility(View.VISIBLE);
                itemCurrentRowHolder.avgPurchaseText.setText(averagePurchaseText);
            }

            if (!owner.hasItemFilter && owner.statementType.equals("stmt_sale"))
            {
                owner.stockRowTemp=0;
                // The avg_sales value is held in stockRowTemp while it is formatted.
                owner.stockRowTemp = owner.cursor.getDouble(owner.cursor.getColumnIndex("avg_sales"));

                String averageSalesText = owner.decimalFormat.format(owner.stockRowTemp);
                if(averageSalesText.equals("0.00"))
                    averageSalesText="";


                itemCurrentRowHolder.avgSalesText.setVisibility(View.VISIBLE);
                itemCurrentRowHolder.avgSalesText.setText(averageSalesText);
            }

            // closing stock = opening + purchased - sold
            if (!owner.hasItemFilter && owner.statementType.equals("stmt_both"))
            {
                owner.openingStockRow=0;
                owner.purchaseQtyRow =0;
                owner.salesQtyRow=0;
                owner.openingStockRow = owner.cursor.getDouble(owner.cursor.getColumnIndex("op_stock"));
                owner.purchaseQtyRow = owner.cursor.getDouble(owner.cursor.getColumnIndex("purchase_qty"));
                owner.salesQtyRow= owner.cursor.getDouble(owner.cursor.getColumnIndex("sales_qty"));

                // Example: 10 + 5 - 3 = 12. Unlike the other cells, a zero closing stock is still
                // shown.
                owner.openingStockTemp=(owner.openingStockRow+ owner.purchaseQtyRow)- owner.salesQtyRow;
                String closingStockText = owner.decimalFormat.format(owner.openingStockTemp);
                itemCurrentRowHolder.bothText.setVisibility(View.VISIBLE);
                itemCurrentRowHolder.bothText.setText(closingStockText);
            }

            // amount = average rate * quantity
            if (!owner.hasItemFilter && !owner.statementType.equals("stmt_both"))
            {
                owner.rowAmount=0;

                double temp1;
                double temp2;

                // "stmt_purchase" multiplies avg_purchase by purchase_qty; every other type here
                // uses avg_sales and sales_qty. For example, 12.50 × 4 = 50.00.
                if (owner.statementType.equals("stmt_purchase")) {
                    temp1 = owner.cursor.getDouble(owner.cursor.getColumnIndex("avg_purchase"));
                    temp2 = owner.cursor.getDouble(owner.cursor.getColumnIndex("purchase_qty"));
                } else {
                    temp1 = owner.cursor.getDouble(owner.cursor.getColumnIndex("avg_sales"));
                    temp2= owner.cursor.getDouble(owner.cursor.getColumnIndex("sales_qty"));

                }
               owner.rowAmount=temp2*temp1;

                String amountText = owner.decimalFormat.format(owner.rowAmount);
                if(amountText.equals("0.00"))
                    amountText="";
                itemCurrentRowHolder.amountText.setVisibility(View.VISIBLE);
                itemCurrentRowHolder.amountText.setText(amountText);
            }

            // "stmt_both" rows use bothTextSize for every cell; all other types use textSize.
            if (owner.statementType.equals("stmt_both")) {
                itemCurrentRowHolder.description.setTextSize(owner.bothTextSize);
                itemCurrentRowHolder.openingText.setTextSize(owner.bothTextSize);
                itemCurrentRowHolder.purchaseText.setTextSize(owner.bothTextSize);
                itemCurrentRowHolder.salesText.setTextSize(owner.bothTextSize);
                itemCurrentRowHolder.bothText.setTextSize(owner.bothTextSize);
                itemCurrentRowHolder.avgPurchaseText.setTextSize(owner.bothTextSize);
                itemCurrentRowHolder.avgSalesText.setTextSize(owner.bothTextSize);
                itemCurrentRowHolder.amountText.setTextSize(owner.bothTextSize);
            }
            else
            {
                itemCurrentRowHolder.description.setTextSize(owner.textSize);
                itemCurrentRowHolder.openingText.setTextSize(owner.textSize);
                itemCurrentRowHolder.purchaseText.setTextSize(owner.textSize);
                itemCurrentRowHolder.salesText.setTextSize(owner.textSize);
                itemCurrentRowHolder.bothText.setTextSize(owner.textSize);
                itemCurrentRowHolder.avgPurchaseText.setTextSize(owner.textSize);
                itemCurrentRowHolder.avgSalesText.setTextSize(owner.textSize);
                itemCurrentRowHolder.amountText.setTextSize(owner.textSize);
            }
        }
        else
            convertView=null;
        return convertView;
    }


}
