/*
 * Animates one row's horizontal scroller once the adapter's delayed post fires: an ObjectAnimator
 * drives the scroller's scrollX property to AmountFormatter.loadingDelayMs over
 * AmountFormatter.timeoutMs.
 */
package com.talmero.mAccountsFT.Reports;

import android.animation.ObjectAnimator;
import android.util.Log;

import com.talmero.mAccountsFT.Services.AmountFormatter;

class ItemValueWiseListRowScrollRunnable implements Runnable {
    final ItemValueWiseListAdapter adapter;
    private final ItemValueWiseRowHolder holder;

    ItemValueWiseListRowScrollRunnable(ItemValueWiseListAdapter adapter, ItemValueWiseRowHolder holder) {
        this.adapter=adapter;
        this.holder=holder;
    }
    @Override
    public void run() {

        Log.v(adapter.logTag,"row scroll");

        ObjectAnimator anim = ObjectAnimator.ofInt(holder.scroller, "scrollX", new int[]{AmountFormatter.loadingDelayMs});
        anim.setDuration(AmountFormatter.timeoutMs);
        anim.start();
    }
}
