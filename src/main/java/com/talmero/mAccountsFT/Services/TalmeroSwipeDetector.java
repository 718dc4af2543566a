/*
 * Turns touches on a date field into taps or swipes, and for an upward swipe moves the field's
 * date one month back. onTouch records the down point. On release it compares the travel with 100
 * pixels horizontally and 3 vertically and calls one of four swipe handlers. Only
 * onSwipeBottomToTop goes on to shiftDate, which writes the new date only when
 * AppUtils.checkDateRange returns a positive code.
 */
package com.talmero.mAccountsFT.Services;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TalmeroSwipeDetector extends TalmeroActivity implements View.OnTouchListener {

    private float downX, downY, upX, upY;
    int swipeDirection;
    long downTime;
    int downCount;
    EditText dateField;
    SimpleDateFormat dateFormat;
   
    /**
     * Offsets are taken from Calendar.getInstance, the current time, not from the text in
     * dateField. Direction 1 keeps the field's own text, 2 goes back a day, 3 goes forward a
     * month, and 4 and 5 go back a month. dateField and dateFormat must be set before this runs.
     */
    public void shiftDate(int direction)
    {

    	final Calendar c = Calendar.getInstance();
    	
    	String shiftcurDate;
				
		downCount =0;
    	String workDate = dateField.getText().toString();		
    	if (direction == 1){
    	}
    	else if (direction == 2){
    		c.add(Calendar.DATE, -1);    		    				
    		Date shifted = c.getTime();
    		shiftcurDate = dateFormat.format(shifted);
    		workDate = shiftcurDate;
    	}
    	else if (direction == 3){
    		c.add(Calendar.MONTH, +1);
    		Date shifted = c.getTime();
    		shiftcurDate = dateFormat.format(shifted);
    		workDate = shiftcurDate;
    	}
    	else if (direction == 4){
    		c.add(Calendar.MONTH, -1);
    		Date shifted = c.getTime();
    		shiftcurDate = dateFormat.format(shifted);
    		workDate = shiftcurDate;
    	}
    	else if (direction == 5){
    		c.add(Calendar.MONTH, -1);
    		Date shifted = c.getTime();
    		shiftcurDate = dateFormat.format(shifted);
    		workDate = shiftcurDate;
    	}
    	
    	// Only a positive check code writes the date back; otherwise the field keeps its old text.
    	int checkCode = AppUtils.checkDateRange(workDate);
		if (checkCode > 0){
			dateField.setText(workDate);		
		}
		
    }
    
    public void onSwipeRightToLeft(View v) {
        swipeDirection = 1;
        Log.v("ActivitySwipeDetector", "RightToLeftSwipe!");        
        downCount =0;
    }
 
    public void onSwipeLeftToRight(View v) {
            	    	        
    	Log.v("ActivitySwipeDetector", "LeftToRightSwipe!");        
        swipeDirection = 2;
        downCount = 0;
    }
        
    public void onSwipeTopToBottom(View v) {
    	
    	swipeDirection = 3;
    	downCount = 0;
        Log.v("ActivitySwipeDetector", "onTopToBottomSwipe!");
    }
 
    public void onSwipeBottomToTop(View v) {
    	
    	Log.v("ActivitySwipeDetector", "onBottomToTopSwipe!");
    	downCount = 0;
    	swipeDirection = 4;
    	// The only swipe handler that changes the date; direction 4 moves it one month back.
    	shiftDate(swipeDirection);
    }

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Stays true for DOWN and for any detected swipe; taps and all other actions return false.
		boolean test = true;
		switch (event.getAction()) 
		{
		    case MotionEvent.ACTION_DOWN: 
		    {
		    	downTime = System.currentTimeMillis();
	            downX = event.getX();
	            downY = event.getY();
	            // Counts presses since the last swipe or date shift; a tap does not reset it.
	            downCount ++;
	            break;
		    }
	 
		    case MotionEvent.ACTION_UP: 
		    {
			    	upX = event.getX();
			        upY = event.getY();
			 
			        // Deltas are down minus up. Down at (200,500) and up at (60,497) gives deltaX
			        // 140 and deltaY 3, a right-to-left swipe. Down at (100,300) and up at
			        // (120,290) gives deltaX -20 and deltaY 10, a bottom-to-top swipe that shifts
			        // the date.
			        float deltaX = downX - upX;
			        float deltaY = downY - upY;
			        
			        Log.v("ActivitySwipeDetector", "Distance of down is " + deltaY);
			        float diff = Math.abs(deltaX);
			        // too short for a swipe: treat as a tap on the date field
			        if (!(Math.abs(deltaX) > 100) && !(Math.abs(deltaY) > 3))
			        {
			        	dateField.performClick();
			        	test =false;
			        	break;
			        }
			        // left or right
			        if (Math.abs(deltaX) > 100) 
			        {
			            if (deltaX < 0) 
			            {
			                this.onSwipeLeftToRight(v);
			                break;
			            }
			            if (deltaX > 0) 
			            {
			                this.onSwipeRightToLeft(v);
			                break;
			            }
			        }
			        // top or down
			        if (Math.abs(deltaY) > 3) 
			        {
			            if (deltaY < 0) 
			            {
			                this.onSwipeTopToBottom(v);
			                break;
			            }
			            if (deltaY > 0) 
			            {
			            	this.onSwipeBottomToTop(v);
			            	break;
			            }
			            test =false;
			            break;
			        }
			        Log.v("ActivitySwipeDetector", "Swipe was VERTICAL only " + Math.abs(deltaY) + " long, need at least 3");
			        test =false;
			        break;
		    }
		    default:
		    	test =false;
		    	break;
		}
		return test;
	}

    
}
