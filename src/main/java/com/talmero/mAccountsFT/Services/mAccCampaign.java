/*
 * Receives broadcasts, hands each intent to a new Google Analytics CampaignTrackingReceiver and
 * then logs that it arrived.
 */
package com.talmero.mAccountsFT.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.analytics.tracking.android.CampaignTrackingReceiver;

public class mAccCampaign extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		new CampaignTrackingReceiver().onReceive(context, intent);
		
		Log.v("Campaign","Received Information");
	}
}
