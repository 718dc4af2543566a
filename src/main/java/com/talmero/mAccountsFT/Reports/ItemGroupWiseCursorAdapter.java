/*
 * Binds rows of the item group stock report from the list's cursor, choosing cells by
 * statementType and detailMode. In summary mode "stmt_both" fills opening, purchase, sales and
 * closing stock; "stmt_purchase" fills purchase quantity, average purchase and value; "stmt_sale"
 * fills the sales counterparts. Detail mode keeps only the name and the quantities. Amounts go
 * through amountFormat, and a result of "0.00" is shown blank, except for closing stock.
 * Intermediate values are written into fields of the list, so the last row bound leaves its values
 * there.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;

class ItemGroupWiseCursorAdapter extends SimpleCursorAdapter {

    /**
     * Report screen owning the cursor, formats, mode flags and the scratch fields this adapter
     * writes.
     */
    final ItemGroupWise_DetailList list;

    ItemGroupWiseCursorAdapter(ItemGroupWise_DetailList parmList, Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        list = parmList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Result view; it is returned as null if the cursor cannot reach the position.
        View rowView = null;
        // All binding happens inside this check; a position past the cursor's end skips inflation
        // entirely.
        if (list.cursor.moveToPosition(position)) {

            // Recycled views keep the text and visibility of their last binding; the branches
            // below only ever make cells visible, so any hidden cells come from the layout.
            if(convertView == null) {

                // ReportRowViews caches the eight cells so findViewById runs only on inflation.
                ReportRowViews reportRowViews = new ReportRowViews();
                rowView = list.getLayoutInflater().inflate(R.layout.itemgroupwise_row, null);

                reportRowViews.cell1 = (TextView) rowView.findViewById(R.id.in_text);
                reportRowViews.cell2 = (TextView) rowView.findViewById(R.id.itemgroup_opst_text);
                reportRowViews.cell3 = (TextView) rowView.findViewById(R.id.itemgroup_qtyin_text);
                reportRowViews.cell4 = (TextView) rowView.findViewById(R.id.itemgroup_qtyout_text);
                reportRowViews.cell5 = (TextView) rowView.findViewById(R.id.itemgroup_clst_text);
                reportRowViews.cell6 = (TextView) rowView.findViewById(R.id.pa_text);
                reportRowViews.cell7 = (TextView) rowView.findViewById(R.id.sa_text);
                reportRowViews.cell8 = (TextView) rowView.findViewById(R.id.itemgroup_val_text);

                // Every cell is tagged with its position; recycled rows are retagged below.
                reportRowViews.cell1.setTag(position);
                reportRowViews.cell2.setTag(position);
                reportRowViews.cell3.setTag(position);
                reportRowViews.cell4.setTag(position);
                reportRowViews.cell5.setTag(position);
                reportRowViews.cell6.setTag(position);
                reportRowViews.cell7.setTag(position);
                reportRowViews.cell8.setTag(position);
                rowView.setTag(reportRowViews);
            } else {

			    /* Reuse the view */
                rowView = convertView;
                ((ReportRowViews)rowView.getTag()).cell1.setTag(position);
                ((ReportRowViews)rowView.getTag()).cell2.setTag(position);
                ((ReportRowViews)rowView.getTag()).cell3.setTag(position);
                ((ReportRowViews)rowView.getTag()).cell4.setTag(position);
                ((ReportRowViews)rowView.getTag()).cell5.setTag(position);
                ((ReportRowViews)rowView.getTag()).cell6.setTag(position);
                ((ReportRowViews)rowView.getTag()).cell7.setTag(position);
                ((ReportRowViews)rowView.getTag()).cell8.setTag(position);
            }

            ReportRowViews reportRowViews = (ReportRowViews)rowView.getTag();
            // The group name is filled for every statement type and mode.
            reportRowViews.cell1.setText(list.cursor.getString(list.cursor.getColumnIndex("itg_name")));

            // Opening stock appears only in the combined summary.
            if(!list.detailMode && list.statementType.equals("stmt_both")) {

                list.rowOpeningStock = 0;

                list.rowOpeningStock = list.cursor.getDouble(list.cursor.getColumnIndex("op_stock"));
                String tempNum = list.amountFormat.format(list.rowOpeningStock);

                // Zero values are blanked only when amountFormat renders them exactly as "0.00".
                if (tempNum.equals("0.00"))
                    tempNum = "";


                reportRowViews.cell2.setVisibility(View.VISIBLE);
                reportRowViews.cell2.setText(tempNum);
            }

            // Purchase quantity shows for every type except sales, in both summary and detail
            // mode.
            if(!list.statementType.equals("stmt_sale")) {

                list.rowPurchaseQty = 0;

                list.rowPurchaseQty = list.cursor.getDouble(list.cursor.getColumnIndex("purchase_qty"));
                String tempNum = list.amountFormat.format(list.rowPurchaseQty);

                if (tempNum.equals("0.00"))
                    tempNum = "";


                reportRowViews.cell3.setVisibility(View.VISIBLE);
                reportRowViews.cell3.setText(tempNum);
            }

            // Sales quantity is the mirror case: every type except purchase.
            if(!list.statementType.equals("stmt_purchase")) {

                list.rowSalesQty = 0;

                list.rowSalesQty = list.cursor.getDouble(list.cursor.getColumnIndex("sales_qty"));
                String tempNum = list.amountFormat.format(list.rowSalesQty);

                if (tempNum.equals("0.00"))
                    tempNum = "";


                reportRowViews.cell4.setText(tempNum);
                reportRowViews.cell4.setVisibility(View.VISIBLE);
            }

            // Average purchase price fills cell6 only in a purchase summary; average sales price
            // below fills cell7 only in a sales summary.
            if(!list.detailMode && list.statementType.equals("stmt_purchase")) {

                list.spareAmountN = 0;

                list.spareAmountN = list.cursor.getDouble(list.cursor.getColumnIndex("avg_purchase"));

                String tempNum = list.amountFormat.format(list.spareAmountN);

                if (tempNum.equals("0.00"))
                    tempNum = "";

                reportRowViews.cell6.setVisibility(View.VISIBLE);
                reportRowViews.cell6.setText(tempNum);
            }

            if(!list.detailMode && list.statementType.equals("stmt_sale")) {

                list.spareAmountO = 0;

                list.spareAmountO = list.cursor.getDouble(list.cursor.getColumnIndex("avg_sales"));

                String tempNum = list.amountFormat.format(list.spareAmountO);

                if (tempNum.equals("0.00"))
                    tempNum = "";

                reportRowViews.cell7.setVisibility(View.VISIBLE);
                reportRowViews.cell7.setText(tempNum);
            }

            // Closing stock for the combined summary, e.g. opening 10 + purchased 5 - sold 3 = 12.
            if(!list.detailMode) {
                if (list.statementType.equals("stmt_both")) {

                    list.rowOpeningStock = 0;
                    list.rowPurchaseQty = 0;
                    list.rowSalesQty = 0;

                    // All three columns are reread here, so this branch does not depend on the
                    // earlier branches having run.
                    list.rowOpeningStock = list.cursor.getDouble(list.cursor.getColumnIndex("op_stock"));
                    list.rowPurchaseQty = list.cursor.getDouble(list.cursor.getColumnIndex("purchase_qty"));
                    list.rowSalesQty = list.cursor.getDouble(list.cursor.getColumnIndex("sales_qty"));

                    list.spareAmountJ = list.rowOpeningStock + list.rowPurchaseQty - list.rowSalesQty;



                    // Unlike the other cells, a zero closing stock is still shown as formatted.
                    String tempNum = list.amountFormat.format(list.spareAmountJ);


                    reportRowViews.cell5.setVisibility(View.VISIBLE);
                    reportRowViews.cell5.setText(tempNum);


                }
            }

            // Value column for non-combined summaries: quantity times average price of the chosen
            // side; detail mode shows no value.
            if(!list.detailMode && !list.statementType.equals("stmt_both")) {

                list.rowValue = 0;

                double rowAverage;
                double rowTotalQuantity;
                // Any type other than "stmt_purchase" reads the sales columns, e.g. 4 sold at an
                // average of 2.5 gives 10.
                if (list.statementType.equals("stmt_purchase")) {

                    rowAverage = list.cursor.getDouble(list.cursor.getColumnIndex("avg_purchase"));
                    rowTotalQuantity  = list.cursor.getDouble(list.cursor.getColumnIndex("purchase_qty"));

                } else {

                    rowAverage = list.cursor.getDouble(list.cursor.getColumnIndex("avg_sales"));
                    rowTotalQuantity  = list.cursor.getDouble(list.cursor.getColumnIndex("sales_qty"));

                }

                // The value is computed here from two cursor columns rather than read as a stored
                // total.
                list.rowValue = rowTotalQuantity * rowAverage;

                String tempNum = list.amountFormat.format(list.rowValue);

                if (tempNum.equals("0.00"))
                    tempNum = "";

                reportRowViews.cell8.setVisibility(View.VISIBLE);
                reportRowViews.cell8.setText(tempNum);
            }

            // The combined view uses its own text size, applied to all eight cells whatever their
            // visibility.
            if(list.statementType.equals("stmt_both")) {
                reportRowViews.cell1.setTextSize(ItemGroupWise_DetailList.bothTextSize);
                reportRowViews.cell2.setTextSize(ItemGroupWise_DetailList.bothTextSize);
                reportRowViews.cell3.setTextSize(ItemGroupWise_DetailList.bothTextSize);
                reportRowViews.cell4.setTextSize(ItemGroupWise_DetailList.bothTextSize);
                reportRowViews.cell5.setTextSize(ItemGroupWise_DetailList.bothTextSize);
                reportRowViews.cell6.setTextSize(ItemGroupWise_DetailList.bothTextSize);
                reportRowViews.cell7.setTextSize(ItemGroupWise_DetailList.bothTextSize);
                reportRowViews.cell8.setTextSize(ItemGroupWise_DetailList.bothTextSize);
            } else {
                reportRowViews.cell1.setTextSize(ItemGroupWise_DetailList.normalTextSize);
                reportRowViews.cell2.setTextSize(ItemGroupWise_DetailList.normalTextSize);
                reportRowViews.cell3.setTextSize(ItemGroupWise_DetailList.normalTextSize);
                reportRowViews.cell4.setTextSize(ItemGroupWise_DetailList.normalTextSize);
                reportRowViews.cell5.setTextSize(ItemGroupWise_DetailList.normalTextSize);
                reportRowViews.cell6.setTextSize(ItemGroupWise_DetailList.normalTextSize);
                reportRowViews.cell7.setTextSize(ItemGroupWise_DetailList.normalTextSize);
                reportRowViews.cell8.setTextSize(ItemGroupWise_DetailList.normalTextSize);
            }
        }

        return rowView;
    }
}
