/*
 * Animates the item value list's footer scroller horizontally from its current position to
 * AmountFormatter.loadingDelayMs over AmountFormatter.timeoutMs milliseconds, by driving its
 * scrollX property.
 */
package com.talmero.mAccountsFT.Reports;

import android.animation.ObjectAnimator;

import com.talmero.mAccountsFT.Services.AmountFormatter;

class ScrollYRunnable implements Runnable {
    final ItemValueWiseList list;

    ScrollYRunnable(ItemValueWiseList itemvaluewiselist) {
        list = itemvaluewiselist;
    }

    public void run() {
        ObjectAnimator objectanimator = ObjectAnimator.ofInt(list.footerScroll, "scrollX", new int[]{
                AmountFormatter.loadingDelayMs
        });
        objectanimator.setDuration(AmountFormatter.timeoutMs);
        objectanimator.start();
    }
}
