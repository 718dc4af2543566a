/*
 * Binds rows of the volume-wise item report directly from owner.cursor and picks which cells to
 * fill from owner.statementType and owner.hasItemFilter. Opening and closing stock are filled only
 * for "stmt_both" without an item filter. Purchase quantity is filled unless the type is
 * "stmt_sale", and sales quantity unless it is "stmt_purchase". Average rate and amount are filled
 * only for other types without an item filter. Quantity, rate and amount cells show blank when
 * their formatted text is exactly "0.00". Intermediate values are written into owner fields, so
 * after a bind they hold the last row's figures.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.talmero.mAccountsFT.R;

class ItemVolumeWiseCursorAdapter extends SimpleCursorAdapter {

    final ItemVolumeWiseList owner;

    ItemVolumeWiseCursorAdapter(ItemVolumeWiseList owner, Context context, int resource, Cursor cursor, String[] from, int[] to) {
        super(context, resource, cursor, from, to);
        this.owner=owner;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // When the cursor cannot move to this position, the method returns null instead of a view.
        if (owner.cursor.moveToPosition(position)) {

            // A new row gets a holder cached in its tag; a recycled row reuses that holder and
            // only its position tags are updated.
            if (convertView == null)
            {
                ItemVolumeWiseRowHolder itemRowHolder = new ItemVolumeWiseRowHolder();

                convertView = owner.getLayoutInflater().inflate(R.layout.item_details_row, null);

                itemRowHolder.itemDesc = (TextView) convertView.findViewById(R.id.tv_itemDesc);
                itemRowHolder.openingStock = (TextView) convertView.findViewById(R.id.tv_opStock);
                itemRowHolder.purchaseQty = (TextView) convertView.findViewById(R.id.tv_purchaseQty);
                itemRowHolder.salesQty = (TextView) convertView.findViewById(R.id.tv_salesQty);
                itemRowHolder.closingStock = (TextView) convertView.findViewById(R.id.tv_clStock);
                itemRowHolder.avgPurchase = (TextView) convertView.findViewById(R.id.tv_avgPuRate);
                itemRowHolder.avgSales = (TextView) convertView.findViewById(R.id.tv_avgSaRate);
                itemRowHolder.amount = (TextView) convertView.findViewById(R.id.tv_amount);

                itemRowHolder.itemDesc.setTag(position);
                itemRowHolder.openingStock.setTag(position);
                itemRowHolder.purchaseQty.setTag(position);
                itemRowHolder.salesQty.setTag(position);
                itemRowHolder.closingStock.setTag(position);

                itemRowHolder.avgPurchase.setTag(position);
                itemRowHolder.avgSales.setTag(position);
                itemRowHolder.amount.setTag(position);

                convertView.setTag(itemRowHolder);

            }
            else
            {
                ((ItemVolumeWiseRowHolder) convertView.getTag()).itemDesc.setTag(position);
                ((ItemVolumeWiseRowHolder) convertView.getTag()).openingStock.setTag(position);
                ((ItemVolumeWiseRowHolder) convertView.getTag()).purchaseQty.setTag(position);
                ((ItemVolumeWiseRowHolder) convertView.getTag()).salesQty.setTag(position);
                ((ItemVolumeWiseRowHolder) convertView.getTag()).closingStock.setTag(position);

                ((ItemVolumeWiseRowHolder) convertView.getTag()).avgPurchase.setTag(position);
                ((ItemVolumeWiseRowHolder) convertView.getTag()).avgSales.setTag(position);
                ((ItemVolumeWiseRowHolder) convertView.getTag()).amount.setTag(position);

            }

            // Both branches leave the holder in the view's tag, so it is read back here for
            // binding.
            ItemVolumeWiseRowHolder itemCurrentRowHolder = (ItemVolumeWiseRowHolder) convertView.getTag();

            itemCurrentRowHolder.itemDesc.setText(owner.cursor.getString(owner.cursor.getColumnIndex("it_desc")));

            // For any type other than "stmt_both", without an item filter, the description cell
            // takes owner.itemLayoutParams.
            if (!owner.hasItemFilter && !owner.statementType.equals("stmt_both")) {
                itemCurrentRowHolder.itemDesc.setLayoutParams(owner.itemLayoutParams);
            }

            // zero quantities are shown as blank cells
            if (!owner.hasItemFilter && owner.statementType.equals("stmt_both"))
            {
                // The field is zeroed and then overwritten from op_stock; the text comes from
                // owner.decimalFormat.
                owner.openingStockRow=0;
                owner.openingStockRow = owner.cursor.getDouble(owner.cursor.getColumnIndex("op_stock"));
                String openingStockText=owner.decimalFormat.format(owner.openingStockRow);

                // Only an exact "0.00" string is blanked, so this relies on decimalFormat
                // rendering zero with two decimals.
                if(openingStockText.equals("0.00")) {
                    openingStockText="";
                }
                // This method only ever makes cells visible; it never hides one.
                itemCurrentRowHolder.openingStock.setVisibility(View.VISIBLE);
                itemCurrentRowHolder.openingStock.setText(openingStockText);
            }

            // Purchase quantity is filled for any statement type other than "stmt_sale", with or
            // without an item filter.
            if (!owner.statementType.equals("stmt_sale"))
            {
                owner.purchaseQtyRow=0;
                owner.purchaseQtyRow = owner.cursor.getDouble(owner.cursor.getColumnIndex("purchase_qty"));
                String purchaseQtyText = owner.decimalFormat.format(owner.purchaseQtyRow);

                if(purchaseQtyText.equals("0.00"))
                    purchaseQtyText="";

                itemCurrentRowHolder.purchaseQty.setVisibility(View.VISIBLE);
                itemCurrentRowHolder.purchaseQty.setText(purchaseQtyText);
            }

            // Sales quantity is filled for any statement type other than "stmt_purchase", with or
            // without an item filter.
            if (!owner.statementType.equals("stmt_purchase"))
            {
                owner.salesQtyRow=0;
                owner.salesQtyRow = owner.cursor.getDouble(owner.cursor.getColumnIndex("sales_qty"));
                String salesQtyText=owner.decimalFormat.format(owner.salesQtyRow);
                if(salesQtyText.equals("0.00"))
                    salesQtyText="";
                itemCurrentRowHolder.salesQty.setText(salesQtyText);
                itemCurrentRowHolder.salesQty.setVisibility(View.VISIBLE);
            }

            // The average purchase rate is read from avg_purchase into the owner field
            // salesAmountTotal before formatting.
            if (!owner.hasItemFilter && owner.statementType.equals("stmt_purchase"))
            {
                owner.salesAmountTotal=0;
                owner.salesAmountTotal = owner.cursor.getDouble(owner.cursor.getColumnIndex("avg_purchase"));

                String averagePurchaseText=owner.decimalFormat.format(owner.salesAmountTotal);
                if(averagePurchaseText.equals("0.00"))
                    averagePurchaseText="";
                itemCurrentRowHolder.avgPurchase.setVisibility(View.VISIBLE);
                itemCurrentRowHolder.avgPurchase.setText(averagePurchaseText);
            }

            // The average sales rate from avg_sales passes through owner.stockRowTemp before
            // formatting.
            if (!owner.hasItemFilter && owner.statementType.equals("stmt_sale"))
            {
                owner.stockRowTemp=0;
                owner.stockRowTemp = owner.cursor.getDouble(owner.cursor.getColumnIndex("avg_sales"));

                String averageSalesText = owner.decimalFormat.format(owner.stockRowTemp);
                if(averageSalesText.equals("0.00"))
                    averageSalesText="";


                itemCurrentRowHolder.avgSales.setVisibility(View.VISIBLE);
                itemCurrentRowHolder.avgSales.setText(averageSalesText);
            }

            // closing stock = opening + purchased - sold
            if (!owner.hasItemFilter && owner.statementType.equals("stmt_both"))
            {
                // All three quantities are read again from the cursor, so this result does not
                // depend on the blocks above; e.g. opening 10, purchased 5, sold 3 give 12. Unlike
                // the other cells, a zero closing stock is still shown.
                owner.openingStockRow=0;
                owner.purchaseQtyRow =0;
                owner.salesQtyRow=0;
                owner.openingStockRow = owner.cursor.getDouble(owner.cursor.getColumnIndex("op_stock"));
                owner.purchaseQtyRow = owner.cursor.getDouble(owner.cursor.getColumnIndex("purchase_qty"));
                owner.salesQtyRow= owner.cursor.getDouble(owner.cursor.getColumnIndex("sales_qty"));

                owner.openingStockTemp=(owner.openingStockRow+ owner.purchaseQtyRow)- owner.salesQtyRow;
                String closingStockText = owner.decimalFormat.format(owner.openingStockTemp);
                itemCurrentRowHolder.closingStock.setVisibility(View.VISIBLE);
                itemCurrentRowHolder.closingStock.setText(closingStockText);
            }

            // amount = average rate * quantity
            if (!owner.hasItemFilter && !owner.statementType.equals("stmt_both"))
            {
                owner.rowAmount=0;

                double avgRate;
                double qty;

                // "stmt_purchase" pairs avg_purchase with purchase_qty; any other type reaching
                // this block pairs avg_sales with sales_qty.
                if (owner.statementType.equals("stmt_purchase")) {
                    avgRate = owner.cursor.getDouble(owner.cursor.getColumnIndex("avg_purchase"));
                    qty = owner.cursor.getDouble(owner.cursor.getColumnIndex("purchase_qty"));
                } else {
                    avgRate = owner.cursor.getDouble(owner.cursor.getColumnIndex("avg_sales"));
                    qty= owner.cursor.getDouble(owner.cursor.getColumnIndex("sales_qty"));

                }
               // Example: 4 units at an average rate of 12.5 give an amount of 50.
               owner.rowAmount=qty*avgRate;

                String amountText = owner.decimalFormat.format(owner.rowAmount);
                if(amountText.equals("0.00"))
                    amountText="";
                itemCurrentRowHolder.amount.setVisibility(View.VISIBLE);
                itemCurrentRowHolder.amount.setText(amountText);
            }

            // "stmt_both" sets owner.bothTextSize on all eight cells; every other type sets
            // owner.textSize.
            if (owner.statementType.equals("stmt_both")) {
                itemCurrentRowHolder.itemDesc.setTextSize(owner.bothTextSize);
                itemCurrentRowHolder.openingStock.setTextSize(owner.bothTextSize);
                itemCurrentRowHolder.purchaseQty.setTextSize(owner.bothTextSize);
                itemCurrentRowHolder.salesQty.setTextSize(owner.bothTextSize);
                itemCurrentRowHolder.closingStock.setTextSize(owner.bothTextSize);
                itemCurrentRowHolder.avgPurchase.setTextSize(owner.bothTextSize);
                itemCurrentRowHolder.avgSales.setTextSize(owner.bothTextSize);
                itemCurrentRowHolder.amount.setTextSize(owner.bothTextSize);
            }
            else
            {
                itemCurrentRowHolder.itemDesc.setTextSize(owner.textSize);
                itemCurrentRowHolder.openingStock.setTextSize(owner.textSize);
                itemCurrentRowHolder.purchaseQty.setTextSize(owner.textSize);
                itemCurrentRowHolder.salesQty.setTextSize(owner.textSize);
                itemCurrentRowHolder.closingStock.setTextSize(owner.textSize);
                itemCurrentRowHolder.avgPurchase.setTextSize(owner.textSize);
                itemCurrentRowHolder.avgSales.setTextSize(owner.textSize);
                itemCurrentRowHolder.amount.setTextSize(owner.textSize);
            }
        }
        else
            convertView=null;
        return convertView;
    }


}
