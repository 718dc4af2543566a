/*
 * Handles a tap on a discount list row by storing the adapter-supplied row id on the owning
 * M_OT_DiscountDE screen and moving focus to its amount field.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;
import android.widget.AdapterView;

class DiscountItemClickListener implements AdapterView.OnItemClickListener {
  	
  	final M_OT_DiscountDE owner;

  	DiscountItemClickListener(M_OT_DiscountDE discountDetail) {
  		owner = discountDetail;
  		
  	}

  	@Override
  	public void onItemClick(AdapterView<?> parent, View view, int position,
  			long id) {
  		
  		  	owner.discountId = id;
  		  	owner.amountEdit.requestFocus();	
  	}
  }
