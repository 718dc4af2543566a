package com.talmero.mAccountsFT.Services;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.talmero.mAccountsFT.R;

/**
 * Tells the user there is no data connection (ConfirmDialog's "Data Connectivity" texts): Connect
 * opens the wireless settings, Cancel closes. ConfirmDialog finishes this screen when it closes.
 */
public class MessageBoxForConnectivity extends Activity implements NoticeDialogListener, View.OnClickListener
{
	ConfirmDialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		dialog = new ConfirmDialog(this);
		dialog.show(getFragmentManager(), "CONNECTIVITY");
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.cb_yes:
			startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
			dialog.dismiss();
			break;
		case R.id.cb_no:
			dialog.dismiss();
			break;
		}
	}
}
