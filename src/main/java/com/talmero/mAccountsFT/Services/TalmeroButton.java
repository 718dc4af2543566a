package com.talmero.mAccountsFT.Services;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class TalmeroButton extends Button {

	/**
	 * Every constructor applies the font, so XML-inflated and code-built buttons look alike.
	 */
	public TalmeroButton(Context context) {
		super(context);
		applyFont();
	}

	public TalmeroButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont();
	}

	public TalmeroButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont();
	}
	
	private void applyFont() 
	{
		// Loaded from assets on each construction; this is a different font file from the one
		// TalmeroActivity uses.
		Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/TitilliumText25L.otf");
		setTypeface(font);
	}
}
