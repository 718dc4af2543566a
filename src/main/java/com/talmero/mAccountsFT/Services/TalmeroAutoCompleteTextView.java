/*
 * Auto-complete field that offers suggestions with no typed characters: it allows filtering at any
 * text length and starts filtering whenever it gains focus.
 */
package com.talmero.mAccountsFT.Services;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class TalmeroAutoCompleteTextView extends AutoCompleteTextView {

	public TalmeroAutoCompleteTextView(Context context) {
		super(context);
	}

	public TalmeroAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TalmeroAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean enoughToFilter() {
		return true;
	}
	
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // Filters the current text, so the dropdown opens on focus.
            performFiltering(getText(), 0);
        }
    }
    
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // getFilter is null until an adapter is set; filtering is then skipped.
        if (((text.toString()) != null) && (getFilter() != null) ) {
            super.performFiltering(text, keyCode);
        }
    }
	
}
