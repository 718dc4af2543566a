/*
 * Opens the calculator activity on click, started for a result with request code 200 so the parent
 * can tell its reply apart from other results.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Intent;
import android.view.View;

import com.talmero.mAccountsFT.Calculator.Calci;

class CalculatorLaunchListener implements View.OnClickListener {
	final PUSA parent;


	CalculatorLaunchListener(PUSA parent) {
		this.parent = parent;
	}
	public void onClick(View view) {
	    
	    Intent intent = new Intent(PUSA.context, Calci.class);
	    parent.startActivityForResult(intent, 200);
	}
}
