/*
 * Receives item clicks on the keypad grid and does nothing with them; key input reaches Calci
 * through each button's own click listener.
 */
package com.talmero.mAccountsFT.Calculator;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener
{
	final Calci calci;

	ItemClickListener(Calci calci)
	{
		this.calci = calci;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
				int position, long id)
	{
	}
}
