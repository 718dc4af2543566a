/*
 * Shows source and target transfer buttons. Only the target button is given a click handler, a
 * DownloadClickListener created with this activity.
 */
package com.talmero.mAccountsFT.Transfers;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;

public class TransferActivity extends TalmeroActivity
{
	Context appContext;
	String logTag = "TRANSFER ACTIVITY";
	Button sourceButton,targetButton;
	ProgressDialog loadingDialog;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_transfer_main);
		appContext = this;
		sourceButton = (Button)findViewById(R.id.loading_transfer_source);
		targetButton = (Button)findViewById(R.id.loading_transfer_target);
		targetButton.setOnClickListener(new DownloadClickListener(this));

	}



}
