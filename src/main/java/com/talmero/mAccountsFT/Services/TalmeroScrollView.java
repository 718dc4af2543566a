/*
 * A ScrollView that never takes touch events away from its children. It still passes each
 * gesture's DOWN and CANCEL events to ScrollView's own touch handling, and it consumes every event
 * delivered to it directly.
 */
package com.talmero.mAccountsFT.Services;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class TalmeroScrollView extends ScrollView {

	public TalmeroScrollView(Context context) {
		super(context);
	}

	public TalmeroScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TalmeroScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			Log.i("TalmeroScrollView", "onInterceptTouchEvent: DOWN super false");
			// Passing DOWN to the base handler lets ScrollView's own handling see the start of the
			// gesture while the child keeps the event.
			super.onTouchEvent(ev);
			break;

		case MotionEvent.ACTION_MOVE:
			break;

		case MotionEvent.ACTION_CANCEL:
			Log.i("TalmeroScrollView", "onInterceptTouchEvent: CANCEL super false");
			super.onTouchEvent(ev);
			break;

		case MotionEvent.ACTION_UP:
			Log.i("TalmeroScrollView", "onInterceptTouchEvent: UP super false");
			break;

		default:
			Log.i("TalmeroScrollView", "onInterceptTouchEvent: " + action);
		}

		// Do not intercept touch event, let the child handle it
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		super.onTouchEvent(ev);

		Log.i("TalmeroScrollView", "onTouchEvent. action: " + ev.getAction());

		// Returning true keeps this view receiving the rest of any gesture delivered to it.
		return true;
	}

}
