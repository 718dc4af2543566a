/*
 * Handles a tap on a discount row in one of two ways, depending on the list's gesture listener.
 * First, the row's id, description, percentage and account are stored on the discount list along
 * with the tapped position. If a horizontal swipe is under way, a what 2 message carrying the
 * position, direction and row view is sent to the list's handler to animate the row. With no
 * swipe, the stored values are passed as extras to start Discount_MasterDE, marked with FROM_LIST
 * "Y".
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Intent;
import android.database.Cursor;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.Discount_MasterDE;
import com.talmero.mAccountsFT.Services.SwipeDirection;

class DiscountListItemClickListener implements AdapterView.OnItemClickListener {
	final DiscountMaster_List discountList;
	
	DiscountListItemClickListener(DiscountMaster_List discountList) {
		this.discountList = discountList;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		Cursor currentCursor = (Cursor) parent.getItemAtPosition(position);
		discountList.selectedPosition = position;
		discountList.discountId = currentCursor.getLong(currentCursor.getColumnIndex("_id"));
		discountList.discountName = currentCursor.getString(currentCursor.getColumnIndex("disc_desc"));
		discountList.discountPercent = currentCursor.getDouble(currentCursor.getColumnIndex("disc_perc"));
		discountList.selectedId = currentCursor.getLong(currentCursor.getColumnIndex("disc_account"));
		if(discountList.gestureListener.isSwiping()){
			final Message aMessage = new Message();
			aMessage.arg1 = position;
			// A swipe in any other direction sends no message and opens no screen.
			if(discountList.gestureListener.getDirection() == SwipeDirection.LR || discountList.gestureListener.getDirection() == SwipeDirection.RL) {
				aMessage.what = 2;
				// LR becomes arg2 1 and RL becomes 0, which the handler turns into a right or a
				// left slide.
				aMessage.arg2 = (discountList.gestureListener.getDirection() == SwipeDirection.LR)?1:0;
				aMessage.obj = v;
				discountList.handler.sendMessage(aMessage);
			}
		}
		else {
			Intent itemIntent = new Intent(discountList.context, Discount_MasterDE.class);
			itemIntent.putExtra("_id", discountList.discountId);
			itemIntent.putExtra("disc_desc", discountList.discountName);
			itemIntent.putExtra("disc_perc", discountList.discountPercent);
			itemIntent.putExtra("disc_account", discountList.selectedId);
			itemIntent.putExtra("FROM_LIST", "Y");
			discountList.startActivity(itemIntent);
		}
	}
}
