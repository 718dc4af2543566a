package com.talmero.mAccountsFT.Printing;

// The class we use to bridge to our page; it is registered
// as a javascript interface of the web view.
final class PrintDialogBridge {
	/**
	 * Kept so bridge methods can reach the activity that registered this object as
	 * AndroidPrintDialog.
	 */
	final PrintDialogActivity activity;

	PrintDialogBridge(PrintDialogActivity activity) {
		this.activity = activity;
	}

}
