/*
 * Keeps every report row, and the header and footer strips, at the same horizontal offset while
 * the user drags one row's scroll view. On a move event each row's listener reads its own row's
 * offset, stores it on the shared report list and pushes it to every scroll view the adapter
 * registered there. refreshPending is raised during the drag and lowered on press and release.
 */
package com.talmero.mAccountsFT.Reports;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/* Listens to all the horizontal scroll views so that they share the same scroll position. */
class HorizontalScrollTouchListener implements View.OnTouchListener {

    /**
     * Adapter whose list holds the shared scroll state and the registry of row scroll views.
     */
    final ItemGroupValueWiseArrayAdapter adapter;
    private final ValueRowHolder holder;

    HorizontalScrollTouchListener(ItemGroupValueWiseArrayAdapter parmAdapter, ValueRowHolder holder) {
        adapter = parmAdapter;
        this.holder = holder;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                adapter.list.refreshPending = false;
                break;

            case MotionEvent.ACTION_DOWN:
                adapter.list.refreshPending = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // get notification of scroll as onTouch
                adapter.list.refreshPending = true;
                // Stored on the list so the offset outlives this event.
                adapter.list.savedScrollX = holder.scrollView.getScrollX();

                Log.v(adapter.logTag, "hsv scroll value " + adapter.list.savedScrollX + " tag value " + holder.scrollView.getTag()
                        + " hsv list " + adapter.list.scrollViews.size());

                for (int iScan = 0; iScan < adapter.list.scrollViews.size(); iScan++) {

                    HorizontalScrollView hsv = (HorizontalScrollView) adapter.list.scrollViews.get(iScan);
                    hsv.smoothScrollTo(adapter.list.savedScrollX, 0);
                }

                // Largest offset this row can reach: content width minus viewport width, e.g. 900
                // - 600 = 300.
                int maxChildWidth = holder.scrollView.getChildAt(0).getMeasuredWidth() -
                        holder.scrollView.getMeasuredWidth();

                int maxHeaderChildWidth = adapter.list.headerScroll.getChildAt(0).getMeasuredWidth() -
                        adapter.list.headerScroll.getMeasuredWidth();

                int maxFooterChildWidth = adapter.list.footerScroll.getChildAt(0).getMeasuredWidth() -
                        adapter.list.footerScroll.getMeasuredWidth();

                // The header and footer may have other widths, so at either edge of the row they
                // go to their own edge instead of copying the row's offset.
                if (holder.scrollView.getScrollX() == maxChildWidth) {
                    adapter.list.headerScroll.smoothScrollTo(maxHeaderChildWidth, 0);
                    adapter.list.footerScroll.smoothScrollTo(maxFooterChildWidth, 0);
                } else if (holder.scrollView.getScrollX() == 0) {
                    adapter.list.headerScroll.smoothScrollTo(0, 0);
                    adapter.list.footerScroll.smoothScrollTo(0, 0);
                } else {
                    adapter.list.headerScroll.smoothScrollTo(adapter.list.savedScrollX, 0);
                    adapter.list.footerScroll.smoothScrollTo(adapter.list.savedScrollX, 0);

                }

                break;
        }
        // Returning false leaves the event unconsumed, so the scroll view still scrolls itself.
        return false;
    }
}
