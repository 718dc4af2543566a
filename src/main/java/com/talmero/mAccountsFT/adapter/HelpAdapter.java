/*
 * Binds a list of HelpItem objects to rows of the layout passed in, each showing the item's help
 * text and a drawable looked up by the name the item gives. Rows are recycled through a
 * HelpRowHolder kept as the row view's tag, and both child views are re-tagged with the current
 * item on every bind.
 */
package com.talmero.mAccountsFT.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.HelpItem;

import java.util.List;

public class HelpAdapter extends ArrayAdapter {
	private static String TAG = "HelpAdapter";
	
    private Activity activity;
    private List items;
    private int layoutId;
    
    /**
     * resource serves both as ArrayAdapter's layout and as the layout inflated in getView.
     */
    public HelpAdapter(Activity activity, int resource, List objects) {
        super(activity, resource, objects);
        this.activity = activity;
        this.layoutId = resource;
        this.items = objects;
       
      
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        HelpRowHolder viewHolder;
 
        if (convertView == null) {
            LayoutInflater inflator = activity.getLayoutInflater();
            // Inflating with a null parent means layout parameters on the layout's root are not
            // applied.
            view = inflator.inflate(layoutId, null);
            viewHolder = new HelpRowHolder();
            viewHolder.text = (TextView) view.findViewById(R.id.textview);
            viewHolder.icon = (ImageView) view.findViewById(R.id.imageview);                
           
            viewHolder.text.setTag(items.get(position));
            viewHolder.icon.setTag(items.get(position));

            HelpItem item = (HelpItem) items.get(position);
            String iconName = item.getHelpImage();
            
            view.setTag(viewHolder);
        } else {
            view = convertView;
            ((HelpRowHolder) view.getTag()).text.setTag(items.get(position));
            ((HelpRowHolder) view.getTag()).icon.setTag(items.get(position));
        }
 
        // Now updated views with new item values from list
        HelpRowHolder holder = (HelpRowHolder) view.getTag();
       
        Bundle itemBundle = ((HelpItem)items.get(position)).toBundle();
        
        // The text comes from the item's bundle under the key help_text.
        holder.text.setText(itemBundle.getString("help_text"));
        
        //get Icon      
        HelpItem item = (HelpItem) items.get(position);
        String iconName = item.getHelpImage();
        // getIdentifier returns 0 when no drawable has that name in this package.
        int logoId = activity.getResources().getIdentifier(iconName, "drawable", activity.getPackageName());
        
        holder.icon.setImageResource(logoId);
        
        
        return view;
    }

    }
