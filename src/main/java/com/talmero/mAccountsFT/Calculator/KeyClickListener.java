/*
 * Forwards a keypad button click to Calci.handleKey, using the CalcKey that KeypadAdapter stored
 * as the button's tag.
 */
package com.talmero.mAccountsFT.Calculator;

import android.view.View;
import android.widget.Button;

class KeyClickListener implements View.OnClickListener
{
	final Calci calci;

	KeyClickListener(Calci calci)
	{
		this.calci = calci;
	}

	@Override
	public void onClick(View view)
	{
		CalcKey key = (CalcKey) ((Button) view).getTag();
		calci.handleKey(key);
	}

}
