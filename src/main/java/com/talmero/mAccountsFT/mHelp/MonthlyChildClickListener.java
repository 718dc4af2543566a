/*
 * Handles a tap on a month's transaction row in one of two ways. While the screen's touch listener
 * reports a swipe, it posts a message to the screen's handler so the row slides away. Otherwise it
 * packs the row's id, document type and number, a voucher type derived from the document type and
 * the selected month into a result intent, then closes the screen.
 */
package com.talmero.mAccountsFT.mHelp;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.talmero.mAccountsFT.Services.SwipeDirection;

class MonthlyChildClickListener implements ExpandableListView.OnChildClickListener {
	final Txn_ListMonthly monthly;

	MonthlyChildClickListener(Txn_ListMonthly txn_ListMonthly) {
		this.monthly = txn_ListMonthly;

	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {

		int selectedDoc = (int) id;
		Intent txnView = null;
		// The adapter returns the clicked group's children cursor, positioned at childPosition.
		Cursor childCursor = (Cursor) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
		int docNo = childCursor.getInt(childCursor.getColumnIndex("tr_docno"));
		String docType=childCursor.getString(childCursor.getColumnIndex("tr_doctype"));
		// Create Intent on Clicking any item of ListView for displaying data of
		// that column
		if (monthly.touchListener.isSwiping()) {
			// what 2 is the slide case in SwipeAnimationHandler, arg2 is 1 for left-to-right and 0
			// for right-to-left, and obj is the row view to animate; a swipe in any other
			// direction posts nothing.
			Message msg = new Message();
			msg.arg1 = childPosition;
			if (monthly.touchListener.getDirection() == SwipeDirection.LR
					|| monthly.touchListener.getDirection() == SwipeDirection.RL) {
				msg.what = 2;
				msg.arg2 = monthly.touchListener.getDirection() == SwipeDirection.LR ? 1
						: 0;
				msg.obj = v;
				monthly.handler.sendMessage(msg);
				Log.v("Transactions Summary", "IN swipe Detection");
			}
		} else {

			txnView = new Intent();
			txnView.putExtra("_id", selectedDoc);
			txnView.putExtra("tr_doctype", docType);
			txnView.putExtra("tr_docno",docNo);	
			// BP and CP map to PY and BR and CR to RP, JV and CN pass through unchanged, and any
			// other type gets no VOUTYPE extra.
			if (docType.equals("BP") || docType.equals("CP")
					) {
				txnView.putExtra("VOUTYPE", "PY");
			} else if (docType.equals("BR")
					|| docType.equals("CR")) {
				txnView.putExtra("VOUTYPE", "RP");
			} else if (docType.equals("JV")) {
				txnView.putExtra("VOUTYPE", "JV");
			} else if (docType.equals("CN")) {
				txnView.putExtra("VOUTYPE", "CN");
			}
			txnView.putExtra("SELECTEDMONTH", monthly.selectedMonth);
			monthly.setResult(Activity.RESULT_OK, txnView);
			monthly.finish();
		}
		// The click is reported as handled in both branches.
		return true;

	}
}
