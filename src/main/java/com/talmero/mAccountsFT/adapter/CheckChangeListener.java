/*
 * Keeps a ledger row's Transaction selection flag and its checkbox drawable in step with the
 * checkbox. The Transaction is found through the checkbox tag when the event fires.
 * AccountLedgerAdapter resets that tag on each bind, so a recycled row updates the item it
 * currently shows.
 */
package com.talmero.mAccountsFT.adapter;

import android.util.Log;
import android.widget.CompoundButton;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Txn.Transaction;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
  	 final AccountLedgerAdapter adapter;
  	private final LedgerRowHolder holder;

  	 CheckChangeListener(AccountLedgerAdapter adapter, LedgerRowHolder holder) {
  		this.adapter = adapter;
  		this.holder = holder;
  	}

  	@Override
  	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

  		((Transaction) holder.checkBox.getTag()).setSelected(buttonView
  				.isChecked());
  		Log.v("accLedgerAdapter", "cb status "+isChecked);

  		// Calling setChecked with the value the box already has fires no further change event, so
  		// these calls do not recurse. The drawable swap gives the checked and unchecked states
  		// their own images.
  		if (buttonView.isChecked() == true) {
  			holder.checkBox.setChecked(true);
  			holder.checkBox.setButtonDrawable(
  					R.drawable.checkbox);
  		} else {
  			holder.checkBox.setChecked(false);
  			holder.checkBox.setButtonDrawable(
  					R.drawable.checkbox_unchecked);
  		}

  	}

  }
