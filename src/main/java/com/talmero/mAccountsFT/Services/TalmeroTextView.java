/*
 * A TextView that applies the TitilliumText font from the app's assets in each of its three
 * constructors, so both inflated and code-built instances get it without further setup.
 */
package com.talmero.mAccountsFT.Services;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TalmeroTextView extends TextView {


	
	public TalmeroTextView(Context context) 
	{
		super(context);
		applyFont();
	}
	
	public TalmeroTextView(Context context, AttributeSet attrs, int defStyle) {   
		super(context, attrs, defStyle);
		applyFont(); 
	}  
	
	public TalmeroTextView(Context context, AttributeSet attrs) {   
		super(context, attrs);
		applyFont(); 
	}
	
	
	// Apply customized font from the assets folder   
	private void applyFont() 
	{	  	  
		// A new Typeface is created from the asset for every instance rather than shared between
		// views.
		this.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/TitilliumText25L003.otf"));  
	}
	
}
