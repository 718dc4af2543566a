/*
 * Keeps every value-wise row, plus the owner's header and footer scrollers, at the same horizontal
 * offset as the row being dragged. On each move it records the touched scroller's scrollX in
 * owner.scrollOffset, smooth-scrolls each scroller in owner.scrollViews to it, and sets
 * owner.dragging so the cell click listeners ignore the gesture.
 */
package com.talmero.mAccountsFT.Reports;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

class ScrollSyncTouchListener implements View.OnTouchListener
{
    final ItemValueWiseListAdapter adapter;
    private final ItemValueWiseRowHolder holder;

    ScrollSyncTouchListener(ItemValueWiseListAdapter adapter, ItemValueWiseRowHolder holder)
    {
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // dragging is true only from a move until the next down or up. The cell click listeners
        // act only while it is false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                adapter.owner.dragging=false;
                break;

            case MotionEvent.ACTION_UP:
                adapter.owner.dragging=false;
                break;

            case MotionEvent.ACTION_MOVE:
                adapter.owner.dragging=true;
                Log.v(adapter.logTag,"move  "+adapter.owner.dragging);
                // The touched row's current scrollX becomes the shared offset that all rows and,
                // between the ends, the header and footer move to.
                adapter.owner.scrollOffset=holder.scroller.getScrollX();

                Log.v(adapter.logTag, "hsv scroll value " + adapter.owner.scrollOffset +" tag value "+ holder.scroller.getTag() + " hsv list " +adapter.owner.scrollViews.size());

                // scroll every row to the offset of the touched row
                for (int i = 0; i <adapter.owner.scrollViews.size(); i++)
                    ((HorizontalScrollView) adapter.owner.scrollViews.get(i)).smoothScrollTo(adapter.owner.scrollOffset, 0);

                // A scroller's furthest offset is its child's measured width minus its own; e.g. a
                // 1200-wide child in a 400-wide scroller can scroll to 800. Header and footer each
                // compute their own limit.
                int listWidth=holder.scroller.getChildAt(0).getMeasuredWidth()-holder.scroller.getMeasuredWidth();
                int headerListWidth=adapter.owner.headerScroll.getChildAt(0).getMeasuredWidth()-adapter.owner.headerScroll.getMeasuredWidth();
                int footerListWidth=adapter.owner.footerScroll.getChildAt(0).getMeasuredWidth()-adapter.owner.footerScroll.getMeasuredWidth();

                // header and footer follow the row, snapping to their own ends
                if(holder.scroller.getScrollX()==listWidth) {
                    adapter.owner.headerScroll.smoothScrollTo(headerListWidth, 0);
                    adapter.owner.footerScroll.smoothScrollTo(footerListWidth,0);
                }
                else if (holder.scroller.getScrollX() == 0)
                {
                    adapter.owner.headerScroll.smoothScrollTo(0, 0);
                    adapter.owner.footerScroll.smoothScrollTo(0,0);
                }
                else
                {
                    adapter.owner.headerScroll.smoothScrollTo(adapter.owner.scrollOffset, 0);
                    adapter.owner.footerScroll.smoothScrollTo(adapter.owner.scrollOffset,0);
                }
                break;
        }

        // Returning false leaves the event to the HorizontalScrollView, so it still performs its
        // own scrolling.
        return false;
    }
}
