/*
 * Shows the installed app version and, when a newer version is known, an upgrade button that opens
 * a web page through an ACTION_VIEW intent. The version name comes from PackageManager for this
 * app's own package and is parsed as a number for the comparison.
 */
package com.talmero.mAccountsFT;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talmero.mAccountsFT.Services.TalmeroActivity;

public class Version_Details extends TalmeroActivity implements View.OnClickListener {
	
	
	
	 TextView titleView,infoView;
	 TextView versionView;
	 TextView subtitleView;
	 Typeface typeface;
	 PackageInfo packageInfo;
	 String versionName;
	 String versionCopy;
	 Double currentVersion,latestVersion;
	 Button upgradeButton;
	 Context context;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.version_details);
		context = this;
		this.setTitle("Version details");
		typeface = Typeface.createFromAsset(this.getAssets(), "fonts/TitilliumText25L003.otf");
		titleView = (TextView) findViewById(R.id.titleText);
		versionView = (TextView) findViewById(R.id.VersionId);
		subtitleView = (TextView) findViewById(R.id.Tab1Text1);
		infoView = (TextView) findViewById(R.id.Tab1Text2);
		upgradeButton = (Button) findViewById(R.id.versionButton);
		upgradeButton.setOnClickListener(this);
		upgradeButton.setVisibility(View.GONE);
		titleView.setTypeface(typeface);
		subtitleView.setTypeface(typeface);
		upgradeButton.setTypeface(typeface);
		try {
			packageInfo = getPackageManager().getPackageInfo(getPackageName(),0);
		} catch (PackageManager.NameNotFoundException e) {
			
			e.printStackTrace();
		}
		versionName = packageInfo.versionName;
		versionView.setText(versionName);
		versionCopy = versionName;
		// versionName must parse as a double, such as "2.0"; a name like "2.0.1" makes parseDouble
		// throw.
		latestVersion = Double.parseDouble(versionCopy);
		currentVersion = Double.parseDouble(versionName);
		// The parsed value above is replaced by a fixed 2.1, so the button shows only when the
		// installed version is below 2.1. For example, 2.0 shows it and 2.1 hides it.
		latestVersion = 2.1;
		if(latestVersion>currentVersion)
		{
			upgradeButton.setVisibility(View.VISIBLE);
		}
		else
			upgradeButton.setVisibility(View.GONE);
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch(view.getId())
		{
		case R.id.versionButton:
			Intent intentUpgrade;
			try
			{
				intentUpgrade = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.ledgerapp.example"));
				startActivity(intentUpgrade);
				
			}
			catch(ActivityNotFoundException nte)
			{
				
			}
			
			break;
		}
	}

}
