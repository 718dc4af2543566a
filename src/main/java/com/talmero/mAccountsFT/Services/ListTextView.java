package com.talmero.mAccountsFT.Services;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TextView for list rows: a TalmeroTextView (the bundled font in every constructor), so rows
 * inflated from layouts and rows built in code look the same.
 */
public class ListTextView extends TalmeroTextView {

	public ListTextView(Context context) {
		super(context);
	}

	public ListTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ListTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
