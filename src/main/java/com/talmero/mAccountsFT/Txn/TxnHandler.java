/*
 * Runs UI work for TxnDE on the thread whose looper it was created on: message 0 refreshes the
 * list adapter, and message 2 animates the View in obj with TxnDE.inAnimation, animation number
 * arg1 and direction arg2; other codes do nothing.
 */
package com.talmero.mAccountsFT.Txn;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;

class TxnHandler extends Handler {

		final TxnDE txnDE;
	
		
		
		TxnHandler(TxnDE txnDE) {
			super();
			this.txnDE=txnDE;
			
		}
		
		 @Override
		 public void handleMessage(Message msg) {
	            switch (msg.what) {
	               
	                case 0:
	                	
	                	txnDE.listAdapter.notifyDataSetChanged();	                	
	                	
	                    break;
	                case 2:
	                	final View anView = (View) msg.obj;
	                	int animNo = msg.arg1;
	                	int directionNo = msg.arg2;
	                	Animation animation;
	                	
	                	// Slide out to the left for direction 0, otherwise to the right
	                	if (directionNo == 0) {
	                		// The second argument is minus the view's width here, or twice its
	                		// width otherwise; a 300-pixel view gives -300 or 600.
	                		animation = txnDE.inAnimation(0,(-anView.getWidth()),animNo);
	                	} else {
	                		animation = txnDE.inAnimation(0,((anView.getWidth()*2)),animNo);
	                	}
	                	anView.startAnimation(animation);
	                	
	                    break;
	                
	                default:
	                  
	            }
	        }
	
}
