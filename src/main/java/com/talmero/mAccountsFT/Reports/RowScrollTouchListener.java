/*
 * Keeps every row's horizontal scroll, plus the header and footer, in step with the row the user
 * is dragging. A move sets the list's refreshPending flag, saves the offset in savedScrollX and
 * smooth-scrolls each registered row scroll view to it, while down and up clear the flag.
 * Returning false leaves the touch unconsumed, so the dragged scroll view still scrolls itself.
 */
package com.talmero.mAccountsFT.Reports;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

class RowScrollTouchListener implements View.OnTouchListener {

	/**
	 * The instance of the list adapter and the current view holder containing
	 * the cell views.
	 */
	private final ValueRowHolder holder;
	final ItemGroupValueWiseAdapter adapter;

	/**
	 * Constructor that assigns the host list adapter instance and the view
	 * holder.
	 */
	RowScrollTouchListener(ItemGroupValueWiseAdapter adapter,
			ValueRowHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	/**
	 * Handles the touch event on the horizontal scroll views.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		final int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			adapter.list.refreshPending = false;
			break;
		case MotionEvent.ACTION_UP:
			adapter.list.refreshPending = false;
			break;
		case MotionEvent.ACTION_MOVE:
			adapter.list.refreshPending = true;
			adapter.list.savedScrollX = holder.scrollView.getScrollX();
			Log.v(adapter.list.tag, "hsv scroll value "
					+ adapter.list.savedScrollX + " tag value "
					+ holder.scrollView.getTag() + " hsv list "
					+ adapter.list.scrollViews.size());
			for (int scrollCount = 0; scrollCount < adapter.list.scrollViews
					.size(); scrollCount++) {
				((HorizontalScrollView) adapter.list.scrollViews
						.get(scrollCount)).smoothScrollTo(
						adapter.list.savedScrollX, 0);
			}
			// Each right-end offset is the content width minus the viewport width; a 900-pixel
			// child in a 400-pixel view gives 500.
			int scrollRight = holder.scrollView.getChildAt(0)
					.getMeasuredWidth()
					- holder.scrollView.getMeasuredWidth();
			int headerRight = adapter.list.headerScroll.getChildAt(0)
					.getMeasuredWidth()
					- adapter.list.headerScroll.getMeasuredWidth();
			int footerRight = adapter.list.footerScroll.getChildAt(0)
					.getMeasuredWidth()
					- adapter.list.footerScroll.getMeasuredWidth();
			// At either end the header and footer go to their own ends, since their widths can
			// differ from the row's; between the ends they take the row's offset.
			if (holder.scrollView.getScrollX() == scrollRight) {
				adapter.list.headerScroll.smoothScrollTo(headerRight, 0);
				adapter.list.footerScroll.smoothScrollTo(footerRight, 0);
			} else if (holder.scrollView.getScrollX() == 0) {
				adapter.list.headerScroll.smoothScrollTo(0, 0);
				adapter.list.footerScroll.smoothScrollTo(0, 0);
			} else {
				adapter.list.headerScroll.smoothScrollTo(
						adapter.list.savedScrollX, 0);
				adapter.list.footerScroll.smoothScrollTo(
						adapter.list.savedScrollX, 0);
			}
			break;
		}

		return false;
	}
}
