/*
 * Renders a list of Model_OrderDetail entries into order_view rows showing name, price, quantity
 * and total, reusing recycled row views.
 */
package com.talmero.mAccountsFT;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class OrderAdapter extends ArrayAdapter<Model_OrderDetail> {


	private ArrayList<Model_OrderDetail> items;

	/**
	 * A view is inflated only when no recycled one is supplied; the model comes from the items
	 * list kept by the constructor, and a null entry leaves the recycled row's previous texts in
	 * place.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View v = convertView;
		
        if (v == null) {
            LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.order_view, null);

        }
		
        Model_OrderDetail model = items.get(position);
		if (model != null) {
        	TextView name = (TextView)v.findViewById(R.id.itemname);
        	TextView price = (TextView)v.findViewById(R.id.price);
        	TextView qty = (TextView)v.findViewById(R.id.quantity);
        	TextView total = (TextView)v.findViewById(R.id.total);
            
            name.setText(model.getName());                    
            price.setText(String.valueOf(model.getPrice()));
            qty.setText(String.valueOf(model.getQuantity()));
            // getTotal returns a double, so a total of 120 shows as "120.0" while price and
            // quantity show as plain integers.
            total.setText(String.valueOf(model.getTotal()));
		}
	
		return v ;
	}

	protected OrderAdapter(Context context, int textViewResourceId, ArrayList<Model_OrderDetail> items) {
		super(context, textViewResourceId, items);
		// items refers to the same list object passed to the superclass, so getView reads the list
		// the adapter was built on.
		this.items = items;
	}

}
