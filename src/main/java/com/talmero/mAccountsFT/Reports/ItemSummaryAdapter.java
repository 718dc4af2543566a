/*
 * Renders one row of the item summary list from the activity's shared cursor: the item description
 * plus, depending on statementType and singleItemMode, opening stock, purchase and sales quantity,
 * average rates, closing stock or amount. getView first moves activity.cursor to the requested
 * position and returns null when that move fails. Otherwise it inflates or recycles a row, keeps
 * its TextViews in a holder stored as the view's tag, and fills the cells. Closing stock and
 * amount are computed from cursor columns rather than read directly, and each figure passes
 * through a per-row field on the activity before formatting.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.talmero.mAccountsFT.R;

class ItemSummaryAdapter extends SimpleCursorAdapter
{
	
	/**
	 * Owning screen; it supplies the cursor, inflater, row layout params, number format, mode
	 * flags and the per-row fields that each bind overwrites.
	 */
	final ItemWise_DetailList activity;
	
	/**
	 * The arguments go to SimpleCursorAdapter, but getView reads from activity.cursor, so that
	 * cursor has to match the rows the adapter counts.
	 */
	ItemSummaryAdapter(ItemWise_DetailList activity, Context context, int layout, Cursor c, String[] from, int[] to)	
	{
		super(context, layout, c, from, to);
		this.activity = activity;
	}
	
	@Override
	public View getView(int position, View convertView,ViewGroup parent)
	{		
		// Cursor.moveToPosition returns false for a position outside the cursor's rows, and
		// getView then returns null instead of a view.
		if (activity.cursor.moveToPosition(position) == true) 
		{
			ItemVolumeWiseRowHolder holder;
			// Inflate and build the holder only when no recycled view is offered; a recycled view
			// already carries its holder in its tag, so only the position tags are refreshed.
			if (convertView == null) 
		    {		    	
				holder=new ItemVolumeWiseRowHolder();
		    	convertView = activity.getLayoutInflater().inflate(R.layout.item_details_row,null);
		    	holder.itemDesc = (TextView) convertView.findViewById(R.id.tv_itemDesc);
		    	holder.openingStock = (TextView) convertView.findViewById(R.id.tv_opStock);
                holder.purchaseQty = (TextView) convertView.findViewById(R.id.tv_purchaseQty);
                holder.salesQty = (TextView) convertView.findViewById(R.id.tv_salesQty);
                holder.closingStock = (TextView) convertView.findViewById(R.id.tv_clStock);
                holder.avgPurchase = (TextView) convertView.findViewById(R.id.tv_avgPuRate);
                holder.avgSales = (TextView) convertView.findViewById(R.id.tv_avgSaRate);
                holder.amount = (TextView) convertView.findViewById(R.id.tv_amount);			    	
		    	holder.itemDesc.setTag(Integer.valueOf(position));
		    	holder.openingStock.setTag(Integer.valueOf(position));
                holder.purchaseQty.setTag(Integer.valueOf(position));		    	
		    	holder.salesQty.setTag(Integer.valueOf(position));
                holder.closingStock.setTag(Integer.valueOf(position));
                holder.avgPurchase.setTag(Integer.valueOf(position));
                holder.avgSales.setTag(Integer.valueOf(position));
                holder.amount.setTag(Integer.valueOf(position));
		    	convertView.setTag(holder);
		    	
		    } 
		    else 
		    {
		    	((ItemVolumeWiseRowHolder) convertView.getTag()).itemDesc.setTag(Integer.valueOf(position));
		    	((ItemVolumeWiseRowHolder) convertView.getTag()).openingStock.setTag(Integer.valueOf(position));
		    	((ItemVolumeWiseRowHolder) convertView.getTag()).purchaseQty.setTag(Integer.valueOf(position));
                ((ItemVolumeWiseRowHolder) convertView.getTag()).salesQty.setTag(Integer.valueOf(position));
                ((ItemVolumeWiseRowHolder) convertView.getTag()).closingStock.setTag(Integer.valueOf(position));
                ((ItemVolumeWiseRowHolder) convertView.getTag()).avgPurchase.setTag(Integer.valueOf(position));
                ((ItemVolumeWiseRowHolder) convertView.getTag()).avgSales.setTag(Integer.valueOf(position));
                ((ItemVolumeWiseRowHolder) convertView.getTag()).amount.setTag(Integer.valueOf(position));
		    }
		    
		    holder = (ItemVolumeWiseRowHolder) convertView.getTag();
		
		    holder.itemDesc.setText(activity.cursor.getString(activity.cursor.getColumnIndex("it_desc")));
		    
		    // In the multi-item purchase or sale summary the description cell takes the activity's
		    // rowLayoutParams; the other modes keep the params from the layout.
		    if((activity.singleItemMode==false)&&(!(activity.statementType.equals("stmt_both"))))
		    {
		    	holder.itemDesc.setLayoutParams(activity.rowLayoutParams);
		    	
		    }
		    
		    // Opening stock is filled only for the multi-item stmt_both summary, and a value that
		    // formats to exactly 0.00 is shown blank.
		    if((activity.singleItemMode==false)&&(activity.statementType.equals("stmt_both")))
		    {
		    activity.openingStockRow = 0.0;
	    	activity.openingStockRow = activity.cursor.getDouble(activity.cursor.getColumnIndex("op_stock"));
	    	
	    	String opStock = activity.amountFormat.format(activity.openingStockRow);
			
	    	if (opStock.equals("0.00")) 
	    	{
	    		opStock = "";
	    	}
	    	
	    	holder.openingStock.setVisibility(View.VISIBLE);
	    	holder.openingStock.setText(opStock);
		    	
			}
		    
		    
		    // Purchase quantity is filled for every type except stmt_sale and sales quantity for
		    // every type except stmt_purchase, so stmt_both fills both.
		    if(!(activity.statementType.equals("stmt_sale")))
			{
				activity.purchaseQtyRow = 0.0;
				activity.purchaseQtyRow = activity.cursor.getDouble(activity.cursor.getColumnIndex("purchase_qty"));

				String purQty = activity.amountFormat.format(activity.purchaseQtyRow);

				if (purQty.equals("0.00")) 
		    	{
					purQty = "";
		        }
		    	holder.purchaseQty.setVisibility(View.VISIBLE);
				holder.purchaseQty.setText(purQty);
		    	
			}
		    if(!(activity.statementType.equals("stmt_purchase")))
			{
				activity.salesQtyRow = 0.0;
				activity.salesQtyRow = activity.cursor.getDouble(activity.cursor.getColumnIndex("sales_qty"));

				String salesQty = activity.amountFormat.format(activity.salesQtyRow);

				if (salesQty.equals("0.00")) 
		    	{
					salesQty = "";
		        }
				holder.salesQty.setText(salesQty);
		    	holder.salesQty.setVisibility(View.VISIBLE);
			}
			
		    // Average purchase rate appears only in the multi-item purchase summary, and average
		    // sales rate only in the multi-item sale summary.
		    if((activity.singleItemMode==false)&&(activity.statementType.equals("stmt_purchase")))
			 {
			activity.avgPurchaseRate = 0.0;
	    	
	    	activity.avgPurchaseRate = activity.cursor.getDouble(activity.cursor.getColumnIndex("avg_purchase"));
	    	
	    	String avgPurRate = activity.amountFormat.format(activity.avgPurchaseRate);
			
	    	if (avgPurRate.equals("0.00")) 
	    	{
	    		avgPurRate= "";
	    	} 
	    	
	    	holder.avgPurchase.setVisibility(View.VISIBLE);
	    	holder.avgPurchase.setText(avgPurRate);
			 }
			
		    if((activity.singleItemMode==false)&&(activity.statementType.equals("stmt_sale")))
			 {
			activity.avgSalesRate = 0.0;
	    	
	    	activity.avgSalesRate = activity.cursor.getDouble(activity.cursor.getColumnIndex("avg_sales"));
	    	
	    	String avgSalesRate = activity.amountFormat.format(activity.avgSalesRate);
			
	    	if (avgSalesRate.equals("0.00")) 
	    	{
	    		avgSalesRate= "";
	    	} 
	    	
	    	holder.avgSales.setVisibility(View.VISIBLE);
	    	holder.avgSales.setText(avgSalesRate);
			 }
			
		    // Closing stock is derived as opening plus purchased minus sold, e.g. 10 + 5 − 3 = 12;
		    // unlike the other cells a result that formats to 0.00 is not blanked.
		    if((activity.singleItemMode==false)&&(activity.statementType.equals("stmt_both")))
			 {					
		    	
		    activity.openingStockRow=0.0;
		    activity.purchaseQtyRow=0.0;
		    activity.salesQtyRow =0.0;
		    
			activity.openingStockRow = activity.cursor.getDouble(activity.cursor.getColumnIndex("op_stock"));
			activity.purchaseQtyRow = activity.cursor.getDouble(activity.cursor.getColumnIndex("purchase_qty"));
			activity.salesQtyRow = activity.cursor.getDouble(activity.cursor.getColumnIndex("sales_qty"));
			
		    activity.closingStockRow = activity.openingStockRow + activity.purchaseQtyRow - activity.salesQtyRow;
		    
			String closingStockRowText = activity.amountFormat.format(activity.closingStockRow);
			
			holder.closingStock.setVisibility(View.VISIBLE);
			holder.closingStock.setText(closingStockRowText);
			
			 }
		    
		    // Row amount for purchase or sale summaries is quantity times average rate, e.g. 4 ×
		    // 12.5 = 50; every type other than stmt_purchase takes the sales columns.
		    if((activity.singleItemMode==false)&&(!(activity.statementType.equals("stmt_both"))))
			 {
			    activity.rowAmount=0.0;
		    	
				double qtyTemp=0.0;
				double rateTemp=0.0;
				
				if(activity.statementType.equals("stmt_purchase"))
				{
					rateTemp = activity.cursor.getDouble(activity.cursor.getColumnIndex("avg_purchase"));
					qtyTemp = activity.cursor.getDouble(activity.cursor.getColumnIndex("purchase_qty"));
				}
				else
				{
					rateTemp = activity.cursor.getDouble(activity.cursor.getColumnIndex("avg_sales"));
					qtyTemp = activity.cursor.getDouble(activity.cursor.getColumnIndex("sales_qty"));
				}
				
				activity.rowAmount = qtyTemp*rateTemp;
				
				
				String amountRow = activity.amountFormat.format(activity.rowAmount);
				
				// An amount whose formatted text is 0.00 is shown blank, like the other figure
				// cells.
				if (amountRow.equals("0.00")) 
		    	{
		    		amountRow= "";
		    		
		    	}
				
		    	holder.amount.setVisibility(View.VISIBLE);
		    	holder.amount.setText(amountRow);
			    
			 }
			
		    
	
		}
		else
		{
			//Invalid cursor
			return null;
		}
		return convertView;
		    
		 }
}
