/*
 * Finishes the Calci activity when its keypad dialog is cancelled, for example by the back key.
 */
package com.talmero.mAccountsFT.Calculator;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener
{
	final Calci calci;

	CancelListener(Calci calci)
	{
		this.calci = calci;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		calci.finish();

	}
}
