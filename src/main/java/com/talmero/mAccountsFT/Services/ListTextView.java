package com.talmero.mAccountsFT.Services;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for list rows; like TalmeroTextView it applies the bundled font in every constructor,
 * so rows inflated from layouts and rows built in code look the same.
 */
public class ListTextView extends TextView {

	public ListTextView(Context context)
	{
		super(context);
		applyFont();
	}

	public ListTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont();
	}

	public ListTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont();
	}

	// Apply customized font from the assets folder
	private void applyFont()
	{
		this.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/TitilliumText25L003.otf"));
	}

}
