package com.talmero.mAccountsFT.Reports;

import android.animation.ObjectAnimator;
import android.util.Log;

import com.talmero.mAccountsFT.Services.AmountFormatter;

/**
 * Posted from getView once for each inflated row.
 */
class RowScrollAnimationRunnable implements Runnable {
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
	RowScrollAnimationRunnable(ItemGroupValueWiseAdapter adapter,
			ValueRowHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	/** Animates the horizontal scroll position of the row. */
	public void run() {
		Log.v(adapter.list.tag, "row scroll");
		// With a single value, ofInt animates scrollX from its current value to that target over
		// the set duration.
		ObjectAnimator animator = ObjectAnimator.ofInt(holder.scrollView,
				"scrollX",
				AmountFormatter.loadingDelayMs);
		animator.setDuration(AmountFormatter.timeoutMs);
		animator.start();
	}
}
