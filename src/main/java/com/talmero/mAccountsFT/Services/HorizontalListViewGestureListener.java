/*
 * Gesture callbacks for the horizontal list. Down and fling events are passed to the list, and a
 * scroll adds its horizontal distance to scrollX and asks for a new layout. Taps and long presses
 * are hit-tested against the list's children on screen to fire the item click, selected and
 * long-click listeners.
 */
package com.talmero.mAccountsFT.Services;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalListViewGestureListener extends GestureDetector.SimpleOnGestureListener {

	final HorizontalListView listView;

	HorizontalListViewGestureListener(HorizontalListView listView) {
		this.listView = listView;
	}

	/**
	 * Compares the event's raw screen coordinates with the view's bounds on screen. For a view at
	 * (10, 50) that is 100 by 40, a raw touch at (60, 70) falls inside.
	 */
	private boolean isInsideView(MotionEvent event, View view) {
		Rect viewRect = new Rect();
		int[] listViewCoordinates = new int[2];
		view.getLocationOnScreen(listViewCoordinates);
		int x = listViewCoordinates[0];
		int y = listViewCoordinates[1];
		viewRect.set(x, y, x + view.getWidth(), y + view.getHeight());
		return viewRect.contains((int) event.getRawX(), (int) event.getRawY());
	}

	@Override
	public boolean onDown(MotionEvent event) {
		return listView.handleDown(event);
	}
	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
		return listView.handleFling(event1, event2, distanceX, distanceY);
	}
	@Override
	public void onLongPress(MotionEvent event) {
		int childCount = listView.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View childView = listView.getChildAt(i);
			if (isInsideView(event, childView)) {
				if (listView.onItemLongClickListener != null) {
					// The adapter position is firstPosition + 1 + i: with firstPosition 4, the
					// third child (i = 2) reports position 7 and that position's item id.
					listView.onItemLongClickListener.onItemLongClick(listView, childView,
							listView.firstPosition + 1 + i, listView.adapter.getItemId(listView.firstPosition + 1 + i));
				}
				break;
			}
		}
	}
	@Override
	public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
		synchronized(listView){
			listView.scrollX += (int)distanceX;
		}
		listView.requestLayout();
		return true;
	}
	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		for (int i = 0; i < listView.getChildCount(); i++) {
			View childView = listView.getChildAt(i);
			if (isInsideView(event, childView)) {
				if (listView.onItemClickListener != null) {
					listView.onItemClickListener.onItemClick(listView, childView,
							listView.firstPosition + 1 + i, listView.adapter.getItemId(listView.firstPosition + 1 + i));
				}
				if (listView.onItemSelectedListener != null) {
					listView.onItemSelectedListener.onItemSelected(listView,  childView,
							listView.firstPosition + 1 + i, listView.adapter.getItemId(listView.firstPosition + 1 + i));
				}
				break;
			}
		}
		return true;
	}
}
