/*
 * Touch listener that classifies a drag as a horizontal or vertical swipe by its distance from the
 * down point, and keeps the result for callers to query. It consumes horizontal swipes and small
 * moves, and lets down events and vertical swipes pass through.
 */
package com.talmero.mAccountsFT.Services;

import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {

	private float downX, downY, moveX, moveY;

	private SwipeDirection direction = SwipeDirection.None;

	public boolean isSwiping() {
		return direction != SwipeDirection.None;
	}

	public void reset() {
		direction = SwipeDirection.None;
	}

	public SwipeDirection getDirection() {
		return direction;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN: {
			downX = event.getX();
			downY = event.getY();
			direction = SwipeDirection.None;
			return false;
		}
		case MotionEvent.ACTION_MOVE: {
			moveX = event.getX();
			moveY = event.getY();
			float xDiff = downX - moveX;
			float yDiff = downY - moveY;

			// Horizontal wins over vertical because the x test runs first: a move 120 px left and
			// 90 px up gives RL. Moving from x 200 to x 320 gives an xDiff of -120 and therefore
			// LR.
			if (Math.abs(xDiff) > 100) {

				if (xDiff < 0) {
					direction = SwipeDirection.LR;
					return true;
				}
				if (xDiff > 0) {
					direction = SwipeDirection.RL;
					return true;
				}

			} else if (Math.abs(yDiff) > 80) {

				// vertical swipes are not consumed
				if (yDiff < 0) {
					direction = SwipeDirection.TB;
					return false;
				}

				if (yDiff > 0) {
					direction = SwipeDirection.BT;
					return false;
				}
			}
			// Moves within both thresholds are consumed and keep the direction set by the last
			// swipe.
			return true;
		}
		}
		return false;
	}

}
