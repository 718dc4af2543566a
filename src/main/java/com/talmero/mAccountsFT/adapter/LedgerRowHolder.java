/*
 * Caches the widgets of one ledger_row view so AccountLedgerAdapter and CheckChangeListener reach
 * them without repeated lookups.
 */
package com.talmero.mAccountsFT.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class LedgerRowHolder {
	protected TextView dateView;
	protected TextView crossLegView;
	protected TextView typeView;
	protected TextView amountView;
	protected TextView docNoView;
	protected CheckBox checkBox;
	protected TextView nameView;
}
