/*
 * Holds one list entry as an index, label and icon, with -1 and nulls from the no-argument
 * constructor.
 */
package com.talmero.mAccountsFT.Services;

import android.graphics.drawable.Drawable;

public class ListItem {
    
    public ListItem() {
        this(-1, null, null);
    }

    private int index = -1;
    
    public ListItem( int mIdx, String lbl, Drawable mIcon ) {
       label = lbl;
       icon = mIcon;
       index = mIdx;
    }
    
    private String label;

	private Drawable icon;
}
