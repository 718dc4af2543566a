/*
 * Renders one row of the item-wise detail list from the activity's shared cursor, showing document
 * date, ledger name and purchase and sales rate and quantity cells. getView inflates a row once,
 * keeps its TextViews in a holder stored as the view's tag, then moves activity.cursor to the
 * requested row and fills the cells. Which cells are filled or hidden depends on the activity's
 * singleItemMode and statementType (stmt_purchase, stmt_sale or stmt_both). Each figure is first
 * written to a per-row field on the activity and then formatted with its amountFormat.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.talmero.mAccountsFT.R;

class DocumentDetailAdapter extends SimpleCursorAdapter
{
	
	/**
	 * Owning list screen; it supplies the cursor, inflater, number format, mode flags and the
	 * per-row fields that each bind overwrites.
	 */
	final ItemWise_DetailList activity;
	
	/**
	 * The cursor and column mapping go to SimpleCursorAdapter, but getView reads every value from
	 * activity.cursor, so that cursor has to hold the same rows in the same order.
	 */
	DocumentDetailAdapter(ItemWise_DetailList activity, Context context, int layout, Cursor c, String[] from, int[] to)	
	{
		super(context, layout, c, from, to);
		this.activity = activity;
	}
	
	@Override
	public View getView(int position, View convertView,ViewGroup parent)
	{		
			ItemVolumeWiseRowHolder holder;
			// A null convertView means no recycled row is on offer, so a new row is inflated and
			// its holder built; otherwise the holder already stored in the recycled row's tag is
			// reused and only its position tags are rewritten.
			if (convertView == null) 
		    {		    	
				holder=new ItemVolumeWiseRowHolder();
		    	convertView = activity.getLayoutInflater().inflate(R.layout.itemwise_details_row,null);
		    	holder.docDate = (TextView) convertView.findViewById(R.id.tv_docDate);
		    	holder.ledgerName = (TextView) convertView.findViewById(R.id.tv_ledger);
                holder.purchaseRate = (TextView) convertView.findViewById(R.id.tv_purchaseRate);

                holder.purchaseQty = (TextView) convertView.findViewById(R.id.tv_purchaseQty);
                
                holder.salesRate = (TextView) convertView.findViewById(R.id.tv_salesRate);
                holder.salesQty = (TextView) convertView.findViewById(R.id.tv_salesQty);
                
		    	// Each TextView is tagged with the position it currently shows, and recycled rows
		    	// get fresh tags in the else branch.
		    	holder.docDate.setTag(Integer.valueOf(position));
		    	holder.ledgerName.setTag(Integer.valueOf(position));		    	
		    	holder.purchaseRate.setTag(Integer.valueOf(position));
                holder.purchaseQty.setTag(Integer.valueOf(position));		    	
		    	holder.salesRate.setTag(Integer.valueOf(position));
                holder.salesQty.setTag(Integer.valueOf(position));
		    	
		    	convertView.setTag(holder);
		    	
		    } 
		    else 
		    {
		    	((ItemVolumeWiseRowHolder) convertView.getTag()).docDate.setTag(Integer.valueOf(position));
		    	((ItemVolumeWiseRowHolder) convertView.getTag()).ledgerName.setTag(Integer.valueOf(position));
		    	((ItemVolumeWiseRowHolder) convertView.getTag()).purchaseRate.setTag(Integer.valueOf(position));
                ((ItemVolumeWiseRowHolder) convertView.getTag()).purchaseQty.setTag(Integer.valueOf(position));
                ((ItemVolumeWiseRowHolder) convertView.getTag()).salesRate.setTag(Integer.valueOf(position));
                ((ItemVolumeWiseRowHolder) convertView.getTag()).salesQty.setTag(Integer.valueOf(position));
		    }
		    
		    holder = (ItemVolumeWiseRowHolder) convertView.getTag();
		
		    // Positions the shared activity.cursor, not the adapter's own cursor, on this row;
		    // every column read below takes its value from that row.
		    activity.cursor.moveToPosition(position);
		    
		    // The column is looked up by the literal SQL expression text, which joins characters
		    // 1–2 and 4–5 of tr_docdate with a slash, so the query has to return that expression
		    // without an alias for the lookup to find it.
		    holder.docDate.setText(activity.cursor.getString(activity.cursor.getColumnIndex("substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2)")));
		    holder.ledgerName.setText(activity.cursor.getString(activity.cursor.getColumnIndex("led_name")));
		    
		    // Purchase rate is filled only in single-item mode for purchase or combined
		    // statements; a purchase-only statement also hides the sales rate cell.
		    if((activity.singleItemMode==true)&&((activity.statementType.equals("stmt_purchase"))||(activity.statementType.equals("stmt_both"))))
			{
				if((activity.singleItemMode==true)&&activity.statementType.equals("stmt_purchase"))
				{
				 holder.salesRate.setVisibility(View.GONE);
				}
		    
			activity.purchaseRateRow = 0.0;			
	    	
	    	activity.purchaseRateRow = activity.cursor.getDouble(activity.cursor.getColumnIndex("purchase_rate"));
	    	
	    	
	    	String purRateRow = activity.amountFormat.format(activity.purchaseRateRow);
	    	
	    	// A figure whose formatted text is exactly 0.00 is shown as an empty cell; any other
	    	// value keeps amountFormat's text.
	    	if (purRateRow.equals("0.00")) 
	    	{
	    		purRateRow = "";
	    	} 
	    	
	    	holder.purchaseRate.setVisibility(View.VISIBLE);
	    	holder.purchaseRate.setText(purRateRow);
			}
		    
		    // Purchase quantity is filled for every type except stmt_sale; single-item purchase
		    // mode also removes the sales quantity cell and pads the purchase quantity cell.
		    if(!(activity.statementType.equals("stmt_sale")))
		    {
		    	if((activity.singleItemMode==true)&&activity.statementType.equals("stmt_purchase"))
				{
		    		holder.purchaseQty.setPadding(5, 0, 10, 0);
		    		 holder.salesQty.setVisibility(View.GONE);
				}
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
		    
		    
		    // Sales rate follows the purchase rate rule: single-item mode with a sale or combined
		    // statement.
		    if((activity.singleItemMode==true)&&((activity.statementType.equals("stmt_sale"))||(activity.statementType.equals("stmt_both"))))
			{
		    activity.salesRateRow = 0.0;
	    	
	    	activity.salesRateRow = activity.cursor.getDouble(activity.cursor.getColumnIndex("sales_rate"));
	    	
	    	String salesRateRow = activity.amountFormat.format(activity.salesRateRow);
			
			if (salesRateRow.equals("0.00")) 
	    	{
	    		salesRateRow= "";
	    	} 
	    	
	    	holder.salesRate.setVisibility(View.VISIBLE);
	    	holder.salesRate.setText(salesRateRow);
	    	
			}
			
		    // Sales quantity is filled for every type except stmt_purchase, so stmt_both fills
		    // both quantity cells.
		    if(!(activity.statementType.equals("stmt_purchase")))
			{

				activity.salesQtyRow = 0.0;
				activity.salesQtyRow = activity.cursor.getDouble(activity.cursor.getColumnIndex("sales_qty"));

				String salesQty = activity.amountFormat.format(activity.salesQtyRow);

				if (salesQty.equals("0.00")) 
		    	{
					salesQty = "";
		        }
		    	holder.salesQty.setVisibility(View.VISIBLE);
				holder.salesQty.setText(salesQty);
		    	
				
			}
			
				
			
		    // Combined statements use enlargedTextSize for all six cells and every other type uses
		    // normalTextSize; the size is set on each bind because a recycled row may carry either
		    // one.
		    if(activity.statementType.equals("stmt_both"))
		    	
		    {
		    	
		    	holder.docDate.setTextSize(ItemWise_DetailList.enlargedTextSize);
		    	holder.ledgerName.setTextSize(ItemWise_DetailList.enlargedTextSize);
		    	holder.purchaseRate.setTextSize(ItemWise_DetailList.enlargedTextSize);
		    	holder.purchaseQty.setTextSize(ItemWise_DetailList.enlargedTextSize);
                holder.salesRate.setTextSize(ItemWise_DetailList.enlargedTextSize);
                holder.salesQty.setTextSize(ItemWise_DetailList.enlargedTextSize);
		    }
		    else
		    {
		    	
		    	
		    	holder.docDate.setTextSize(ItemWise_DetailList.normalTextSize);
		    	holder.ledgerName.setTextSize(ItemWise_DetailList.normalTextSize);
		    	holder.purchaseRate.setTextSize(ItemWise_DetailList.normalTextSize);
		    	holder.purchaseQty.setTextSize(ItemWise_DetailList.normalTextSize);
                holder.salesRate.setTextSize(ItemWise_DetailList.normalTextSize);
                holder.salesQty.setTextSize(ItemWise_DetailList.normalTextSize);
		    }
		
		
		return convertView;
		    
		 }
}
