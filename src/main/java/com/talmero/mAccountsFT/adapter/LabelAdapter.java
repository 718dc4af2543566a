/*
 * Shows a String array one entry per row, using a view with id label in the layout given to the
 * constructor. A new view builds a LabelHolder kept as its tag. Both paths retag the label with
 * the entry and set its text, so a recycled view never keeps an older entry's text.
 */
package com.talmero.mAccountsFT.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;

public class LabelAdapter extends ArrayAdapter {
	public Activity activity;
	public int layoutRes;
	String [] items;
	
	private String className = getClass().getSimpleName();
	/**
	 * Holds only the entry bound by the latest getView call.
	 */
	String currentItem;
	/**
	 * Shared by all instances and parsed once, when the class loads.
	 */
	public static int greyColor = Color.parseColor("#A0A0A0");

    public LabelAdapter(Activity activity,int layoutRes,  String[] items) {
        super(activity, layoutRes, items);
        this.activity=activity;
        this.layoutRes=layoutRes;
        this.items=items;
        
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
        	// The layout must contain a view with id label, or findViewById returns null and the
        	// next lines throw.
        	convertView = activity.getLayoutInflater().inflate(layoutRes, null);
            LabelHolder viewHolder = new LabelHolder();
            viewHolder.labelView = (TextView)convertView.findViewById(R.id.label);
            viewHolder.labelView.setTag(items[position]);
            
            convertView.setTag(viewHolder);

            LabelHolder holder = (LabelHolder)convertView.getTag();
            currentItem = items[position];
            viewHolder.labelView.setText(currentItem) ;
        } else{
        	((LabelHolder)convertView.getTag()).labelView.setTag(items[position]);
        	currentItem = items[position];
        	((LabelHolder)convertView.getTag()).labelView.setText(currentItem);
        }

        return convertView;
        
    }

}
