/*
 * Handles a pick from a ledger-name list. It reads the chosen row from the adapter's cursor and
 * copies its glcode, slcode and name columns into periodStart, periodEnd and description on the
 * owning IntCalculationNew screen.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;

class IntCalculationNewLedgerClickListener implements AdapterView.OnItemClickListener {
  	 final IntCalculationNew owner;
   	private final LedgerNameCursorAdapter ledgerNameSelector ;

  	IntCalculationNewLedgerClickListener(IntCalculationNew owner,
  			LedgerNameCursorAdapter ledgerNameSelector) {
  		this.owner = owner;
      	this.ledgerNameSelector = ledgerNameSelector;
  	}

  	@Override
  	public void onItemClick(AdapterView<?> parent, View view, int position,
  			long id) {
  		 
  		// The shared cursor is moved to the clicked position before reading, so all three column
  		// reads come from that row. Each column name must exist in the cursor, because
  		// getColumnIndex returns -1 for an unknown column.
  		Cursor myCursor = ledgerNameSelector.getCursor();
  		myCursor.moveToPosition(position);
  		owner.periodStart = myCursor.getLong(myCursor
  				.getColumnIndex("glcode"));
  		owner.periodEnd = myCursor.getLong(myCursor
  				.getColumnIndex("slcode"));
  		owner.description = myCursor.getString(myCursor
  				.getColumnIndex("name"));
  	}
  }
