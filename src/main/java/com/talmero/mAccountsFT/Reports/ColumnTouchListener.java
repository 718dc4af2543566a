/*
 * Keeps the horizontally scrolling rows of the item value list in step. When one row's scroller is
 * dragged, its offset is stored on the list and pushed to every scroller in list.scrollViews, and
 * the header and footer scrollers follow. The list's dragging flag is true during a move and
 * cleared on press and release.
 */
package com.talmero.mAccountsFT.Reports;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

class ColumnTouchListener implements View.OnTouchListener {
    final ItemValueAdapter adapter;
    private final ItemValueWiseRowHolder holder;

    ColumnTouchListener(ItemValueAdapter itemvalueadapter, ItemValueWiseRowHolder itemvaluewiserowholder) {
        adapter = itemvalueadapter;
        holder = itemvaluewiserowholder;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Dragging is cleared on both press and release, so it is true only while a move
                // sequence is in progress.
                adapter.list.dragging = false;
                break;

            case MotionEvent.ACTION_UP:
                adapter.list.dragging = false;
                break;

            case MotionEvent.ACTION_MOVE:
                adapter.list.dragging = true;
                // The offset is read from this row's scroller and stored on the shared list, so
                // every row scrolls to one value.
                adapter.list.scrollOffset = holder.scroller.getScrollX();
                Log.v(adapter.list.tag, (new StringBuilder("hsv scroll value ")).append(adapter.list.scrollOffset).append(" tag value ").append(holder.scroller.getTag()).append(" hsv list ").append(adapter.list.scrollViews.size()).toString());
                int i = 0;
                // Every registered scroller, including this one, is smoothly scrolled to that
                // offset; scrollers are added to scrollViews when ItemValueAdapter inflates a row.
                while (i < adapter.list.scrollViews.size()) {
                    ((HorizontalScrollView) adapter.list.scrollViews.get(i)).smoothScrollTo(adapter.list.scrollOffset, 0);
                    i++;
                }
                // rowMaxScroll, headerMaxScroll and footerMaxScroll are the maximum scroll extents (content
                // width minus visible width).
                // At either end, the header and footer snap to their own end because their widths
                // can differ from the row's.
                int rowMaxScroll = holder.scroller.getChildAt(0).getMeasuredWidth() - holder.scroller.getMeasuredWidth();
                int headerMaxScroll = adapter.list.headerScroll.getChildAt(0).getMeasuredWidth() - adapter.list.headerScroll.getMeasuredWidth();
                int footerMaxScroll = adapter.list.footerScroll.getChildAt(0).getMeasuredWidth() - adapter.list.footerScroll.getMeasuredWidth();
                if (holder.scroller.getScrollX() == rowMaxScroll) {
                    adapter.list.headerScroll.smoothScrollTo(headerMaxScroll, 0);
                    adapter.list.footerScroll.smoothScrollTo(footerMaxScroll, 0);
                } else if (holder.scroller.getScrollX() == 0) {
                    adapter.list.headerScroll.smoothScrollTo(0, 0);
                    adapter.list.footerScroll.smoothScrollTo(0, 0);
                } else {
                    adapter.list.headerScroll.smoothScrollTo(adapter.list.scrollOffset, 0);
                    adapter.list.footerScroll.smoothScrollTo(adapter.list.scrollOffset, 0);
                }
                break;

            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the scroll view still does its own
        // scrolling.
        return false;
    }
}
