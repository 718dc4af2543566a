/*
 * Asks whether this device is the source or the target of a transfer, using two checkboxes that
 * onCheckedChanged keeps mutually exclusive. Continue calls a(), which counts pending purchases
 * through PurchaseDetails and opens TransferSource or TransferTarget, or shows a toast instead.
 */
package com.talmero.mAccountsFT.Transfers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Tables.PurchaseDetails;

public class TransferChoice extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
	private Context appContext;
	private CheckBox sourceCheckBox, targetCheckBox;
	private Button continueButton;
	private static final String LOG_TAG = TransferChoice.class.getSimpleName();
	
	public void a()
	{
		PurchaseDetails purchases = new PurchaseDetails(appContext);
		Log.v(LOG_TAG, "Check status: Source: " + sourceCheckBox.isChecked() + ", Target: " + targetCheckBox.isChecked());
		// Source needs at least one pending purchase. Any other state, including neither box
		// ticked, is treated as target and needs zero pending purchases.
		if(sourceCheckBox.isChecked())
		{
			if(purchases.countPendingPurchases()>0)
			{
				startActivity(new Intent(this, TransferSource.class));
			}else
			{
				Toast.makeText(appContext,  "Purchase record not found!", Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			// A count of zero or less opens TransferTarget. Any positive count blocks the target
			// path with a toast.
			if(purchases.countPendingPurchases()<=0)
			{
				startActivity(new Intent(this, TransferTarget.class));
			}else
			{
				Toast.makeText(appContext,  "mAccounts already purchased!", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton v, boolean isChecked) 
	{
		// The setChecked calls below re-enter this listener for the other box when its state
		// changes. Ticking source therefore unticks target, and that nested call only redraws the
		// drawables and sets states that already hold.
		if(v.getId()==sourceCheckBox.getId())
		{
			if(sourceCheckBox.isChecked())
			{
				sourceCheckBox.setButtonDrawable(R.drawable.talmero_tick_high);
				targetCheckBox.setButtonDrawable(R.drawable.talmero_untick_low);
				targetCheckBox.setChecked(false);
				sourceCheckBox.setChecked(true);
				
			}else
			{
				// Unticking source ticks target, so once either box has been ticked, one of the
				// two always stays ticked.
				targetCheckBox.setButtonDrawable(R.drawable.talmero_tick_high);
				sourceCheckBox.setButtonDrawable(R.drawable.talmero_untick_low);
				sourceCheckBox.setChecked(false);
				targetCheckBox.setChecked(true);
			}
		}else
		{
			if(targetCheckBox.isChecked())
			{
				targetCheckBox.setButtonDrawable(R.drawable.talmero_tick_high);
				sourceCheckBox.setButtonDrawable(R.drawable.talmero_untick_low);
				sourceCheckBox.setChecked(false);
				targetCheckBox.setChecked(true);				
			}else
			{
				// Unticking target moves the tick back to source, mirroring the source branch.
				targetCheckBox.setButtonDrawable(R.drawable.talmero_untick_low);
				sourceCheckBox.setButtonDrawable(R.drawable.talmero_tick_high);
				targetCheckBox.setChecked(false);
				sourceCheckBox.setChecked(true);
			}
			
		}
		
	}

	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
			case R.id.continue_trans_choice:
				a();
				break;
			
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// No listener is attached before both boxes are found and styled. Their start states come
		// from the layout, and if neither is ticked, a() takes the target path.
		setContentView(R.layout.loading_transfer_choice);
		appContext = this;
		Typeface tf = Typeface.createFromAsset(appContext.getAssets(), "fonts/TitilliumText25L003.otf");
		sourceCheckBox = (CheckBox) findViewById(R.id.trans_choice_source);
		targetCheckBox = (CheckBox) findViewById(R.id.trans_choice_target);
		sourceCheckBox.setTypeface(tf);
		targetCheckBox.setTypeface(tf);
		sourceCheckBox.setOnCheckedChangeListener(this);
		targetCheckBox.setOnCheckedChangeListener(this);
		continueButton = (Button) findViewById(R.id.continue_trans_choice);
		continueButton.setOnClickListener(this);
		continueButton.setTypeface(tf);
			
	}
}
