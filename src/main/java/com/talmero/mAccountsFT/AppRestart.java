/*
 * Activity that runs the base activity's onCreate and then ends the whole process with
 * System.exit(0).
 */
package com.talmero.mAccountsFT;

import android.os.Bundle;

import com.talmero.mAccountsFT.Services.TalmeroActivity;

public class AppRestart extends TalmeroActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		System.exit(0);
		
	}
	
	
}
