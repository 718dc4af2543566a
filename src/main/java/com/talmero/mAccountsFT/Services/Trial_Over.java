/*
 * Shows the screen for an ended trial: the root layout slides in when the screen opens and plays
 * the hide animation on close. If the purchase table holds an expired paid or total purchase, the
 * screen shows the confirmation section. Its pay button starts PaidService with task 4 behind a
 * progress dialog that cannot be dismissed, and registers closeReceiver; onDestroy unregisters it.
 * Otherwise the screen shows the buy section with buy, restore and close actions. One onClick
 * handler serves every button and link, including the share and rate texts, the logo and the icon.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Tables.PurchaseDetails;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.inAppBill.BuymAccounts;

public class Trial_Over extends Activity implements View.OnClickListener , NoticeDialogListener{
	
	
 Animation zoomAnimation;
 Animation fadeOutAnimation;
 Animation showAnimation;
 Animation hideAnimation;
 Animation rotateAnimation;
	
	TextView titleView;
	TextView messageView;
	
	Button buyButton;
	Button payButton;
	Button restoreButton;
	Button closeButton;
	Button refreshButton;
	Button exitButton;
	
		
	ImageView logoImage;
	ImageView iconImage;
	
	TextView shareView;
	TextView rateView;
	
	LinearLayout rootLayout;
	LinearLayout buyLayout;
	LinearLayout confirmLayout;
	LinearLayout footerLayout;
	
	boolean active = false;
	/**
	 * True between onPause and onResume.
	 */
	boolean paused = false;
	
	Context context;
	
	// To send email
	
	String subject;
	String body;
	String companyName;
	String zipPath;
    
	
	Typeface typeface;
	
	Txn_Details txnDetails;
	
	Dialog progressDialog;
	
	TalmeroActivity talmeroActivity;
	ConfirmDialog dialog; 
	
	/**
	 * Set once the pay button registers closeReceiver. onDestroy unregisters only when this is
	 * true, because unregistering a receiver that was never registered throws
	 * IllegalArgumentException.
	 */
	boolean receiverRegistered = false;

	
	@Override
	public void onCreate(final Bundle icicle) {
		super.onCreate(icicle);
		context = this;
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		PurchaseDetails pd = new PurchaseDetails(context);
		
		
		setContentView(R.layout.trial_over_new);
		
		buyLayout = (LinearLayout) findViewById(R.id.buy_layout);
		confirmLayout = (LinearLayout) findViewById(R.id.confirm_layout);
		footerLayout  = (LinearLayout) findViewById(R.id.footer);
		
		typeface = Typeface.createFromAsset(getAssets(),
                "fonts/TitilliumText25L003.otf");

		rootLayout = (LinearLayout) findViewById(R.id.root);
		
		fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fadeout);
		zoomAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom);
		showAnimation = AnimationUtils.loadAnimation(context, R.anim.bottom_up);
		hideAnimation = AnimationUtils.loadAnimation(context, R.anim.top_down);
		rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
				
		titleView = (TextView) findViewById(R.id.title_text);
		messageView = (TextView) findViewById(R.id.message_text);
		
		restoreButton = (Button) findViewById(R.id.restore_button);
		buyButton = (Button) findViewById(R.id.buy_button);
		closeButton = (Button) findViewById(R.id.close_button);
		
		payButton = (Button) findViewById(R.id.button_pay);
		refreshButton = (Button) findViewById(R.id.button_refresh);
		exitButton = (Button) findViewById(R.id.button_exit);
		
		payButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		
		shareView = (TextView) findViewById(R.id.share_text);
		rateView = (TextView) findViewById(R.id.rate_text);
		
		logoImage = (ImageView) findViewById(R.id.logo_image);
		iconImage = (ImageView) findViewById(R.id.icon_image);
		
					
		restoreButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		logoImage.setOnClickListener(this);
		iconImage.setOnClickListener(this);
		shareView.setOnClickListener(this);
		rateView.setOnClickListener(this);
		
		titleView.setTypeface(typeface);
		messageView.setTypeface(typeface);
		restoreButton.setTypeface(typeface);
		closeButton.setTypeface(typeface);
		buyButton.setTypeface(typeface);

		
		
		
			
	// An expired paid or total purchase leads to the confirmation section; every other case shows
	// the buy section.
	if (pd.hasExpiredPaidOrTotal()) {	
		
		
		
		
		titleView.setText("Purchase Confirmation\n");
		messageView.setText("Our records indicate you have purchased mAccounts & for security reasons we need you to confirm the same. Thank You for your co-operation.\n");
		
		
		buyLayout.setVisibility(View.GONE);
		confirmLayout.setVisibility(View.VISIBLE);
	
		
	} else {
		confirmLayout.setVisibility(View.GONE);
		buyLayout.setVisibility(View.VISIBLE);
	}
		
		talmeroActivity = new TalmeroActivity();
		hideAnimation.setAnimationListener(new FinishAnimationListener(this));
		showAnimation.setAnimationListener(new ShowAnimationListener(this));
		
		rootLayout.startAnimation(showAnimation);
		
		txnDetails = new Txn_Details(context);
		
				
				
	}

	
	/**
	 * Created along with the activity object, so the instance registered on pay is the same one
	 * onDestroy unregisters.
	 */
	final BroadcastReceiver closeReceiver =new PurchaseConfirmReceiver(this);
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (receiverRegistered) {
		unregisterReceiver(closeReceiver);
		}
	}
	
	@Override
	protected void onPause() {
		paused = true;
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		paused = false;
		super.onResume();
	}
	
	@Override
	public void onClick(View v) {
	
		// Clicks are routed by view id. The cb_no and cb_yes cases call dismiss on the dialog
		// field, so that field must hold a dialog when those ids are clicked.
		switch(v.getId()) {
		
		case R.id.cb_no :
				dialog.dismiss();
				finish();
			break;
			
		case R.id.cb_yes :
			
				body = "Hello Sir / Madam,\n\nPFA the complete data backup of mAccounts.";
				subject = "mAccounts: Data Backup";
				// The backup zip is expected in the data directory under the fixed name
				// mAcc_Zip.zip. Its path goes to SendEmail together with the subject, the body,
				// companyName as it stands and an empty TO_CA.
				zipPath = txnDetails.getDataDirectoryPath() + "mAcc_Zip.zip";
				Log.v("Trial_Over", "path is " + zipPath);
				
				Bundle bundle = new Bundle();
				
				bundle.putString("SUBJECT",subject);
				bundle.putString("BODY",body);
				bundle.putString("ZIPNAME",zipPath); 
				bundle.putString("COMPANYNAME",companyName);
				bundle.putString("TO_CA",""); 
				
				Intent intent = new Intent(context,SendEmail.class);
				intent.putExtras(bundle);
				startActivity(intent);
				dialog.dismiss();
			
			break;
		
		case R.id.close_button :
				rootLayout.startAnimation(hideAnimation);
			
			break;
			
		// Restore, and refresh further down, run the same ExportDatabaseDialogTask.
		case R.id.restore_button: new ExportDatabaseDialogTask(this,context).execute();break;
		
		case R.id.buy_button : 
			
				try
				{
					startActivity(new Intent(this, BuymAccounts.class));
					// The activity closes only after the buy screen has started; if no activity is
					// found, it stays open.
					finish();
				}
				catch	(ActivityNotFoundException exception)
				{
					Log.v("Trial_Over", "Activity Not Found in Buy");
				}
			break;
			
		case R.id.share_text:
		
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, TalmeroActivity.shareMessage);
			
				startActivity(Intent.createChooser(share, TalmeroActivity.shareChooserTitle));
		
			break;
			
		case R.id.rate_text:
		
				try
				{
						Intent rate = new Intent("android.intent.action.VIEW", Uri
								.parse("market://details?id=" + getPackageName()));
						startActivity(rate);
					}
					catch (ActivityNotFoundException exception)
					{
						Intent rate = new Intent("android.intent.action.VIEW", Uri
								.parse(TalmeroActivity.playStoreUrl));
						startActivity(rate);
					}
			
			break;
			
		case R.id.button_pay :
			
			// Without a network, a message box is shown and nothing else happens.
			if (TrialReceiver.getNetworkType(getApplicationContext()) == TrialReceiver.networkNone) {  
				
				//---show MessageBox that there is no internet connection
				
				startActivity(new Intent(this, MessageBoxForConnectivity.class));
				break;
			}
			
			progressDialog = new Dialog(context, R.style.AppTheme);
			
			progressDialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
						
			
			progressDialog.setContentView(R.layout.login_progress_dialog);
			
			// The user cannot dismiss the progress dialog. It waits for the
			// "com.talmero.close.progress.dialog" broadcast that closeReceiver handles.
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			
			Intent paymentService = new Intent(this, PaidService.class);
			paymentService.putExtra("TASK", 4);    // send task 4 to PaidService
			startService(paymentService);
			
			
			
			
			// This is the only path that registers the receiver, which is why receiverRegistered
			// is set here.
			IntentFilter intentFilter = new IntentFilter("com.talmero.close.progress.dialog");
			registerReceiver(closeReceiver, intentFilter);
			receiverRegistered = true;
			
			
			
			break;
			
		case R.id.button_refresh : 	new ExportDatabaseDialogTask(this,context).execute();break;
		
		case R.id.button_exit : finish();break;
			
			
		}
		
	}

}
