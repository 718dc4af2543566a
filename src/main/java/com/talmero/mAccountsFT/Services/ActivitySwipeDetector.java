/*
 * Turns touch gestures on a date EditText into date steps. onTouch records the press point on
 * ACTION_DOWN. On ACTION_UP it sorts the movement into one of four swipe callbacks, and each
 * callback stores a direction code and calls shiftDate. shiftDate parses the field's dd/MM/yyyy
 * text, moves it by a day or a month, and writes it back only if AppUtils.checkDateRange accepts
 * the result. A movement below both thresholds is passed on as a click on the field.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ActivitySwipeDetector extends Activity implements View.OnTouchListener  {
	  private Activity activity;
	  /**
	   * The down values persist between events, so ACTION_UP compares against the most recent
	   * ACTION_DOWN.
	   */
	  private float downX, downY, upX, upY;
	  EditText dateField;
	  SimpleDateFormat dateFormat;
	  long downTime;
	  int swipeDirection = 0;
	  int touchCount = 0;
	    
	    /**
	     * The second argument is cast to EditText, so any other object throws ClassCastException
	     * at construction.
	     */
	    public ActivitySwipeDetector(Activity activity, Object strDate)
	    {
	        this.activity = activity;
	        this.dateField = (EditText) strDate;
	        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	    }
		    
	  /**
	   * A right-to-left swipe moves the date forward by one day.
	   */
	  public void onRightToLeftSwipe(){
		  swipeDirection = 1;
	    Log.v("ActivitySwipeDetector", "RightToLeftSwipe!");
	    touchCount = 0;
	    shiftDate(swipeDirection);
	    
	  }

	  /**
	   * Action codes: 1 adds a day, 2 subtracts one, 3 adds a month, and 4 and 5 subtract one. Any
	   * other code leaves the text unchanged but still sends it through the range check. Month
	   * steps follow Calendar.add, which clamps the day, so the 31st moved into a 30-day month
	   * becomes the 30th.
	   */
	  public void shiftDate(int action)
	  {
  		    Date aDate;
	    	touchCount = 0;
	    	String dateInFormat = dateField.getText().toString();
	    	
		    final Calendar calendar;
		    
			try
			{
				aDate = dateFormat.parse(dateInFormat);
				calendar = Calendar.getInstance();
				calendar.setTime(aDate);
			}
			catch(ParseException pe)
			{
				// Unparseable text, including an empty field, ends the shift here and leaves the
				// field untouched.
				Log.v("ActivitySwipeDetector",pe.toString());
				pe.printStackTrace();
				return;
			}
	     
			Date newDate;
			if(action == 1) // increase date
			{
				calendar.add(Calendar.DATE, 1);
				newDate= calendar.getTime(); 
				dateInFormat = dateFormat.format(newDate);
			}
			else if(action == 2) // decrease date
			{
				calendar.add(Calendar.DATE, -1);
				
				newDate= calendar.getTime(); 
				dateInFormat = dateFormat.format(newDate);
			}
			else if(action == 3) // Up swipe -> Increase month
			{
				calendar.add(Calendar.MONTH, 1); 
				newDate= calendar.getTime(); 
				dateInFormat = dateFormat.format(newDate);
			}
			else if(action == 4)		// down Swipe
			{
				calendar.add(Calendar.MONTH, -1);
				newDate= calendar.getTime(); 
				dateInFormat = dateFormat.format(newDate);
			}
			else if(action == 5)
			{
				calendar.add(Calendar.MONTH, -1);
				newDate= calendar.getTime(); 
				dateInFormat = dateFormat.format(newDate);
			}
			 
			// The new text is written only when checkDateRange returns a positive value; otherwise
			// the field keeps its old date.
			int checkDiff = AppUtils.checkDateRange(dateInFormat);
		    if( checkDiff > 0)
		    {
		   	  	dateField.setText(dateInFormat);					
		    }
	    
	  }
	    
	    /**
	     * A left-to-right swipe moves the date back one day.
	     */
	    public void onLeftToRightSwipe(){
	    	Log.v("ActivitySwipeDetector", "LeftToRightSwipe!");
	    	swipeDirection = 2;
	    	touchCount = 0;
	    	shiftDate(swipeDirection);
	    	
	  }

	    /**
	     * A finger moving down steps the date back one month.
	     */
	    public void onTopToBottomSwipe(){
	    	swipeDirection = 4;
	    	touchCount = 0;
	    	Log.v("ActivitySwipeDetector", "onTopToBottomSwipe!");
	    	shiftDate(swipeDirection);
	  }

	      /**
	       * A finger moving up steps the date forward one month.
	       */
	      public void onBottomToTopSwipe(){
	    	Log.v("ActivitySwipeDetector", "onBottomToTopSwipe!");
	    	touchCount = 0;
	    	swipeDirection = 3;
	    	shiftDate(swipeDirection);
	  }

	public boolean onTouch(View v, MotionEvent event) {
		boolean activeSwipe = true;
		final int min_distance = 100;  // minimum distance to cover for swipe to be tracked
		
		// The vertical threshold is far smaller than the horizontal 100, so almost any vertical
		// drift counts as a vertical swipe, but horizontal still wins when both are exceeded.
		final float v_min_distance = 3;
		
	    switch(event.getAction()){
	      case MotionEvent.ACTION_DOWN: {
	        downTime = System.currentTimeMillis();
	        downX = event.getX();
	    	downY = event.getY();
	    	touchCount++;
	        activeSwipe = true;
	        break;
	      }
	      case MotionEvent.ACTION_UP: {
	        upX = event.getX();
	        upY = event.getY();
	        activeSwipe=true;
	       // for scroll
	        float deltaX = downX - upX;
	        // Deltas are press minus release, so a negative deltaX means the finger moved right
	        // and a negative deltaY means it moved down. Example: down at x=300 and up at x=150
	        // gives deltaX 150, which is over 100, so it counts as a right-to-left swipe.
	        float deltaY = downY - upY; 
	        
	        Log.v("ActivitySwipeDetector", "Distance of down is " + deltaY);
	        
	        if(Math.abs(deltaX) > min_distance || Math.abs(deltaY) > v_min_distance)
	        {
	        	// a horizontal swipe takes precedence over a vertical one
	        	if(Math.abs(deltaX) > min_distance && deltaX < 0) { this.onLeftToRightSwipe(); }
	        	else if (Math.abs(deltaX) > min_distance && deltaX > 0) { this.onRightToLeftSwipe(); }
	        	else if(Math.abs(deltaY) > v_min_distance)
	      	    { 
	      	    	if(deltaY < 0) 
	      	    	{
	      	    		onTopToBottomSwipe();
	      	    	}
	      	    	else if(deltaY > 0) 
	      	    	{ 
	      	    		onBottomToTopSwipe();
	      	    	} 
	      	    	else { activeSwipe=false; }
	      	    }
	      	    else
	      	    {
	      	    	Log.v("ActivitySwipeDetector","Swipe was VERTICAL only " + Math.abs(deltaY) + " long, need at least 3");
	      	    	activeSwipe=false;
	      	    }
	        }
	        else
	        {
	        	  // When neither threshold is passed, the touch is treated as a tap and forwarded
	        	  // to the field's click handling.
	        	  dateField.performClick();
	        	  activeSwipe=false;
	        }
	      
	      break;
	      }
	      default:
	    	  // Moves and other actions return false; only ACTION_DOWN and a recognised swipe on
	    	  // ACTION_UP report the event as consumed.
	    	  activeSwipe=false;
	    	  break;
	 } // end of switch(event.getAction())
	    
	    return activeSwipe;
	  }
	}
