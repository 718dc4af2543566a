/*
 * Handles a tap on an expense row. The position, id, description (kept in filterText) and account
 * (kept in savedId) are stored on the expense list first. If a horizontal swipe is under way, a
 * what 2 message with the position, direction and row view goes to the list's handler to animate
 * the row. With no swipe, those values are passed as extras to start Expenses_MasterDE with
 * FROM_LIST "Y".
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Intent;
import android.database.Cursor;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.Expenses_MasterDE;
import com.talmero.mAccountsFT.Services.SwipeDirection;

class ExpenseListItemClickListener implements AdapterView.OnItemClickListener {
	final ExpenseMaster_List expenseList;
	
	ExpenseListItemClickListener(ExpenseMaster_List expenseList) {
		this.expenseList = expenseList;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		expenseList.selectedPosition = position;
		Cursor currentCursor = (Cursor) parent.getItemAtPosition(position);
		expenseList.expenseId = currentCursor.getLong(currentCursor.getColumnIndex("_id"));
		expenseList.filterText = currentCursor.getString(currentCursor.getColumnIndex("exp_desc"));
		expenseList.savedId = currentCursor.getLong(currentCursor.getColumnIndex("exp_account"));
		if(expenseList.touchListener.isSwiping()){
			final Message aMessage = new Message();
			aMessage.arg1 = position;
			// A swipe in any other direction sends no message and opens no screen.
			if(expenseList.touchListener.getDirection() == SwipeDirection.LR || expenseList.touchListener.getDirection() == SwipeDirection.RL) {
				aMessage.what = 2;
				// LR becomes arg2 1 (slide right) and RL becomes 0 (slide left) in the handler.
				aMessage.arg2 = (expenseList.touchListener.getDirection() == SwipeDirection.LR)?1:0;
				aMessage.obj = v;
				expenseList.handler.sendMessage(aMessage);
			}
		}
		else {
			Intent itemIntent = new Intent(expenseList.context, Expenses_MasterDE.class);
			itemIntent.putExtra("_id", expenseList.expenseId);
			itemIntent.putExtra("exp_desc", expenseList.filterText);
			itemIntent.putExtra("exp_account", expenseList.savedId);
			itemIntent.putExtra("FROM_LIST", "Y");
			expenseList.startActivity(itemIntent);
		}
	}
}
