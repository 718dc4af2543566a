package com.talmero.mAccountsFT.Reports;

/**
 * Runnable that does nothing when run.
 */
class NoOpRunnable implements Runnable {
    final BRS activity;

    NoOpRunnable(BRS brs) {
        activity = brs;
    }

    /**
     * Running this changes no state.
     */
    public void run() {
    }
}
