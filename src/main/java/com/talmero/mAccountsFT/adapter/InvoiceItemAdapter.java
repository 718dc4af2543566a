/*
 * Shows OrderDetail entries as invoice rows with description, rate, quantity, discount and a net
 * total. Each bind reads the entry's bundle into instance fields, formats the amounts with one
 * shared DecimalFormat, and writes them into views cached in an InvoiceRowHolder stored as the
 * row's tag. The holder's child views are tagged with their entry only when the row is first
 * inflated.
 */
package com.talmero.mAccountsFT.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Txn.OrderDetail;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class InvoiceItemAdapter extends ArrayAdapter {
  /**
   * Last position passed to getView; getView overwrites it on each call.
   */
  int position;
    private final Activity activity;
    private final List items;
    
    M_Accounts accounts; 
    Typeface typeface;
    NumberFormat numberFormat;
    DecimalFormat decimalFormat;
    
    /**
     * Scratch fields for the row being bound, replaced on every getView call.
     */
    String description;
    Double rate;
    Double quantity;
    Double discount;
    Double tax;
    Double value;
    
       
    String zeroText = "0.00";    
   
    
    Boolean flagged = false;
    
    
    public InvoiceItemAdapter(Activity activity, List items) {
        super(activity, R.layout.invoiceitem_listviewrow, items);
 
        this.activity = activity;
        this.items = items;
        
        
        accounts = M_Accounts.getInstance();
        typeface = accounts.getTypeface();
        
        numberFormat = NumberFormat.getInstance();
        // DecimalFormat uses the interval after the last grouping separator, so grouping is in
        // threes: 1234567.5 becomes 1,234,567.50.
        decimalFormat = new DecimalFormat("##,##,##,##0.00");
        decimalFormat.setMinimumFractionDigits(2);
        // Negatives are wrapped in parentheses, so -12.5 formats as (12.50).
        decimalFormat.setNegativePrefix("(");
        decimalFormat.setNegativeSuffix(")");
        
        
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        InvoiceRowHolder viewHolder;
        
        this.position = position;
        
        if (convertView == null) {
            LayoutInflater inflator = activity.getLayoutInflater();
            view = inflator.inflate(R.layout.invoiceitem_listviewrow, null);
            viewHolder = new InvoiceRowHolder();
           
            viewHolder.description = (TextView) view.findViewById(R.id.description);
            viewHolder.rate = (TextView) view.findViewById(R.id.rate);
            // The qty view is held in the holder's value field.
            viewHolder.value = (TextView) view.findViewById(R.id.qty);
            viewHolder.discount = (TextView) view.findViewById(R.id.disc);
            viewHolder.total = (TextView) view.findViewById(R.id.total);
            
            //Add tags to holders so that selected items can be picked up
            viewHolder.description.setTag(items.get(position));
            
            viewHolder.rate.setTag(items.get(position));
            viewHolder.value.setTag(items.get(position));
            viewHolder.discount.setTag(items.get(position));
            
            viewHolder.total.setTag(items.get(position));
            
            view.setTag(viewHolder);
            
        } else {
            view = convertView;
            
                 
        }
 
        // Now updated views with new item values from list
        InvoiceRowHolder holder = (InvoiceRowHolder) view.getTag();
        
        Bundle rowData = new Bundle();
        rowData  = ((OrderDetail) items.get(position)).toBundle();
        
        description = rowData.getString("it_desc");
        // getDouble returns 0.0 for a missing key, so absent amounts format as 0.00.
        rate = rowData.getDouble("od_itrate");
        quantity = rowData.getDouble("od_qty");
        
        discount = rowData.getDouble("od_discamt");
        tax = rowData.getDouble("od_taxamt");
        value = rowData.getDouble("od_value");
        
        String rateText = decimalFormat.format(rate);    
        // valueText first holds the formatted quantity and is reused for the total at the end.
        String valueText = decimalFormat.format(quantity);
        String discountText = decimalFormat.format(discount);
        
        
        holder.description.setText(description);
        holder.rate.setText(rateText);
        holder.value.setText(valueText);
        
        // Discount appears only when above 0 and is then subtracted from the value: od_value 500
        // with discount 50 shows 450.00. With no discount the cell is blanked so a recycled row
        // shows no old figure.
        if (discount > 0) {
            holder.discount.setText(discountText);
            value = value - discount;
        } else {
            holder.discount.setText("");
        }
        
        valueText = decimalFormat.format(value);
        
        holder.total.setText(valueText);
        
        
        return view;
    }

    

    
}
