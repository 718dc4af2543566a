package com.talmero.mAccountsFT.Reports;

import android.animation.ObjectAnimator;

import com.talmero.mAccountsFT.Services.AmountFormatter;

/**
 * Runs on each row inflation to animate a horizontal scroll,
 * signalling to the user that the table content extends beyond the screen edge.
 */
class ScrollAnimationRunnable implements Runnable {
    final ReportAdapter adapter;
    private final RowViewHolder holder;

    ScrollAnimationRunnable(ReportAdapter reportAdapter, RowViewHolder rowVH) {
        adapter = reportAdapter;
        holder = rowVH;
    }

    public void run() {
        // With a single value, the animation starts from the view's current scrollX and ends at
        // loadingDelayMs over timeoutMs.
        ObjectAnimator anim = ObjectAnimator.ofInt(this.holder.scrollView, "scrollX", new int[]{AmountFormatter.loadingDelayMs});
        anim.setDuration(AmountFormatter.timeoutMs);
        anim.start();
    }
}
