package com.talmero.mAccountsFT.mHelp;

/**
 * A Runnable that tells the list to reload its transactions.
 */

class AllTxnRefreshRunnable implements Runnable {
	final AllTxn_List activity;

	AllTxnRefreshRunnable(AllTxn_List activity) {
		this.activity = activity;
	}

	/**
	 * Only reloads. The thread it runs on depends on where it is posted.
	 */
	@Override
	public void run() {
		activity.reloadTransactions();
	}
}
