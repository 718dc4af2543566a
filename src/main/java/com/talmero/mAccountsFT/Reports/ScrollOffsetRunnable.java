/*
 * Runs once for each newly inflated row, after the adapter's posting delay, animating that row's
 * horizontal scroll view to the app-wide initial offset.
 */
package com.talmero.mAccountsFT.Reports;

import android.animation.ObjectAnimator;
import android.util.Log;

import com.talmero.mAccountsFT.Services.AppConstants;

/* Animates the row's horizontal scroll view to the initial scroll offset. */
class ScrollOffsetRunnable implements Runnable {

    private final ValueRowHolder holder;
    final ItemGroupValueWiseArrayAdapter adapter;

    ScrollOffsetRunnable(ItemGroupValueWiseArrayAdapter parmAdapter, ValueRowHolder holder) {
        adapter = parmAdapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        Log.v(adapter.logTag, "row scroll " + adapter.list.scrollViews.size() + " pos " +
                holder.scrollView.getTag());
        // ObjectAnimator drives the view's scrollX property through its setter, moving from the
        // current offset to initialScrollX over timeoutMs.
        ObjectAnimator positionAnimation = ObjectAnimator.ofInt(holder.scrollView, "scrollX",
                AppConstants.initialScrollX);
        positionAnimation.setDuration(AppConstants.timeoutMs);
        positionAnimation.start();
    }
}
