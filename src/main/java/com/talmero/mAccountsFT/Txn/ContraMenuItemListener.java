/*
 * Dispatches the contra screen's popup menu to TxnContra: new entry, ledger master, delete
 * transaction, delete selected line, or the ledger report for the selected line. Every click
 * returns true, and unknown ids do nothing.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_LedgerDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Reports.AccLedger;
import com.talmero.mAccountsFT.Services.ToastUtil;

class ContraMenuItemListener implements PopupMenu.OnMenuItemClickListener {
	final TxnContra contra;

	ContraMenuItemListener(TxnContra contra) {
		this.contra = contra;

	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		switch (menuItem.getItemId()) {

		case R.id.newentry:
			contra.resetForm();
			break;
		case R.id.accounts:
			Intent action = new Intent(TxnContra.context, M_LedgerDE.class);
			action.putExtra("FROM_TXN", "Y");
			// Request code 1 routes the ledger master's result back to TxnContra.
			contra.startActivityForResult(action, 1);
			break;
		case R.id.contra_delete:
			contra.deleteTransaction();
			break;
		case R.id.contra_del_line:
			contra.removeSelectedRow();
			break;
		case R.id.contra_account_ledger:
			// The selected row's summary bundle holds the codes as longs, which are cast to int
			// for the report extras.
			Bundle onBundle = ((Transaction) TxnContra.rows.get(contra.selectedRow))
					.toSummaryBundle();
			int lgCode = (int) onBundle.getLong("tr_glcode");
			int slCode = (int) onBundle.getLong("tr_slcode");

			// A GL code of zero or less means the line has no account, so a toast replaces the
			// report.
			if (lgCode > 0) {
				Intent ledgerReportIntent = new Intent(TxnContra.context, AccLedger.class);
				ledgerReportIntent.putExtra("tr_glcode", lgCode);
				ledgerReportIntent.putExtra("tr_slcode", slCode);
				ledgerReportIntent.putExtra("FROM_TXN", "Y");
				contra.startActivityForResult(ledgerReportIntent, 2);
			} else {
				ToastUtil.showToast(contra.activity, "Account not Selected",
						Toast.LENGTH_SHORT);

			}
			break;

		default:
		}
		return true;
	}

}
