package com.talmero.mAccountsFT.Services;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class EditTextSwipeDetector extends Activity implements View.OnTouchListener  {

	int swipeMode = 0;
	EditText swipedEditText;
	private Activity activity;
	
	// For gesture detection	
	private float downX, downY, upX, upY;
		
	// Public Constructor
	public EditTextSwipeDetector(Activity callerActivity)	{
		
		activity = callerActivity;
	}
	
	   public void onRightToLeftSwipe() {
		      Log.v("SwipeActivity", "RightToLeftSwipe!");
		      clearText(swipedEditText);
	   }

	   public void clearText(EditText et) {
		et.setText("");
	}


	public void onLeftToRightSwipe() {
		   Log.v("SwipeActivity", "LeftToRightSwipe!");
		   clearText(swipedEditText);
	   }

	   public void onTopToBottomSwipe() {
		   
		   swipeMode = 3;
		   
		   Log.v("SwipeActivity", "onTopToBottomSwipe!");
		   clearText(swipedEditText);
	   }

	   public void onBottomToTopSwipe() {
		      Log.v("SwipeActivity", "onBottomToTopSwipe!");
	   }

	   @Override
	   public boolean onTouch(View v, MotionEvent event) {
		   
			if (v instanceof EditText)		{
				
				// Kept for the swipe handlers and requestFocus calls, which assume the touched
				// view was an EditText.
				swipedEditText = (EditText)v;
			    Log.v("SwipeActivity", " I am here");
			}
		   
	      switch(event.getAction()){
	      
	         case MotionEvent.ACTION_DOWN: {
	            downX = event.getX();
	            downY = event.getY();
	            // Returning true for ACTION_DOWN is what makes the later ACTION_UP reach this
	            // listener.
	            return true;
	         }
	         
	         case MotionEvent.ACTION_UP: {
	            
	        	upX = event.getX();
	            upY = event.getY();

	            // Down minus up, so a positive deltaX means the finger moved left. Down at x=300
	            // and up at x=150 gives 150, a right-to-left swipe that clears the field.
	            float deltaX = downX - upX;
	            float deltaY = downY - upY;

	            // horizontal swipe min distance, check length
	            if (Math.abs(deltaX) > 100.0f) {
	            	
		            // left or right
		            if (deltaX < 0) { this.onLeftToRightSwipe(); return true; }
		            if (deltaX > 0) { this.onRightToLeftSwipe(); return true; }
		        }
	            else if (Math.abs(deltaY) <= 100.0f) {
	               // Short moves in both directions count as a tap: the field gets focus and the event
	               // is passed on.
	               Log.v("SwipeActivity", "Swipe was only " + Math.abs(deltaX) + " long, need at least 100");
	               
	               swipedEditText.requestFocus();
	               return false; // We don't consume the event
	            }

	            // vertical min distance
	            if (Math.abs(deltaY) > 100.0f) {
	            	
		            // top or down
		            if (deltaY < 0) { this.onTopToBottomSwipe(); return true; }
		            if (deltaY > 0) { this.onBottomToTopSwipe(); return true; }
		        }
	            else {
	               Log.v("SwipeActivity", "Swipe was only vertical " + Math.abs(deltaX) + " long, need at least 100");
	               return false; // We don't consume the event
	            }
	         }// case MotionEvent.ACTION_UP:
	      
	      default: {
	    	  		// Moves and other actions are not consumed.
	    	  		swipedEditText.requestFocus();
	    	  		return false;
	         	}//default
	      }// End of switch

	   }// End of onTouch

	}
