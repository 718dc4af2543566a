/*
 * Shows the menu layout and looks up its four buttons into local variables in onCreate.
 */
package com.talmero.mAccountsFT;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.talmero.mAccountsFT.Services.TalmeroActivity;

public class Menu extends TalmeroActivity {
	
	/**
	 * Takes a View so a layout onClick attribute can name it; its body is empty, so such clicks do
	 * nothing.
	 */
	public void onClickHandler(View v)
	{
	}
		
		@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.menu);
	        Button yourrecos = (Button)findViewById(R.id.your_recos);
	        Button settings = (Button)findViewById(R.id.settings);
	        Button about = (Button)findViewById(R.id.about);
	        Button notification = (Button)findViewById(R.id.notification);
	}
	
}
