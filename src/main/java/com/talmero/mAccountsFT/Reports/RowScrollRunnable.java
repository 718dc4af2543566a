/*
 * Animates one row's horizontal scroller after ItemValueAdapter posts it for a newly inflated row.
 */
package com.talmero.mAccountsFT.Reports;

import android.animation.ObjectAnimator;
import android.util.Log;

import com.talmero.mAccountsFT.Services.AmountFormatter;

class RowScrollRunnable implements Runnable {
    final ItemValueAdapter adapter;
    private final ItemValueWiseRowHolder holder;

    RowScrollRunnable(ItemValueAdapter itemvalueadapter, ItemValueWiseRowHolder itemvaluewiserowholder) {
        adapter = itemvalueadapter;
        holder = itemvaluewiserowholder;
    }

    public void run() {
        Log.v(adapter.list.tag, "row scroll");
        // Given a single value, ObjectAnimator animates scrollX from its current value to
        // AmountFormatter.loadingDelayMs over AmountFormatter.timeoutMs milliseconds.
        ObjectAnimator objectanimator = ObjectAnimator.ofInt(holder.scroller, "scrollX", new int[]{
                AmountFormatter.loadingDelayMs
        });
        objectanimator.setDuration(AmountFormatter.timeoutMs);
        objectanimator.start();
    }
}
