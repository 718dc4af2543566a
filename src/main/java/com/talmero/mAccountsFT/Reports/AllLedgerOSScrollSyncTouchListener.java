/*
 * Keeps every row's horizontal scroll in step with the row being dragged. Each instance is tied to
 * one row's holder and shares state through adapter.ledger: savedScrollX, the scrollViews list,
 * and the header and footer scroll views.
 */
package com.talmero.mAccountsFT.Reports;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Synchronises horizontal scroll across all tracked rows during a touch drag.
 * On ACTION_MOVE applies the dragged row's scrollX to every tracked scrollView
 * and moves the header and footer along with it.
 */
class AllLedgerOSScrollSyncTouchListener implements View.OnTouchListener {
    final ReportAdapter adapter;
    private final RowViewHolder holder;

    AllLedgerOSScrollSyncTouchListener(ReportAdapter reportAdapter, RowViewHolder rowVH) {
        adapter = reportAdapter;
        holder = rowVH;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The dragged row's offset is stored first, so every tracked row, this one
                // included, scrolls to the same x.
                adapter.ledger.savedScrollX = holder.scrollView.getScrollX();
                for (int i = 0; i < adapter.ledger.scrollViews.size(); i++)
                    ((HorizontalScrollView) adapter.ledger.scrollViews.get(i)).smoothScrollTo(adapter.ledger.savedScrollX, 0);

                // Each range is content width minus visible width; e.g. a 1200-pixel child in a
                // 400-pixel view gives 800. Each of the three scroll views needs a child at index
                // 0 here.
                int scrollRangeX = holder.scrollView.getChildAt(0).getMeasuredWidth() - holder.scrollView.getMeasuredWidth();
                int headerScrollRange = adapter.ledger.headerScroll.getChildAt(0).getMeasuredWidth() - adapter.ledger.headerScroll.getMeasuredWidth();
                int footerScrollRange = adapter.ledger.footerScroll.getChildAt(0).getMeasuredWidth() - adapter.ledger.footerScroll.getMeasuredWidth();
                // At either end the header and footer go to their own end, not the row's offset;
                // e.g. a header range of 850 still reaches 850 when the row stops at 800.
                if (holder.scrollView.getScrollX() == scrollRangeX) {
                    adapter.ledger.headerScroll.smoothScrollTo(headerScrollRange, 0);
                    adapter.ledger.footerScroll.smoothScrollTo(footerScrollRange, 0);
                } else if (holder.scrollView.getScrollX() == 0) {
                    adapter.ledger.headerScroll.smoothScrollTo(0, 0);
                    adapter.ledger.footerScroll.smoothScrollTo(0, 0);
                } else {
                    adapter.ledger.headerScroll.smoothScrollTo(adapter.ledger.savedScrollX, 0);
                    adapter.ledger.footerScroll.smoothScrollTo(adapter.ledger.savedScrollX, 0);
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the HorizontalScrollView still performs
        // the drag itself.
        return false;
    }
}
