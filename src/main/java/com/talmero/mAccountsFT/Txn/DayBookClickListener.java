/*
 * Saves the day-book entry under the given name; on a non-negative id it clears the fields, starts
 * a new entry and focuses the ledger field.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class DayBookClickListener implements View.OnClickListener
{
	private final String name;
    final DayBookDE dayBookDE;

    DayBookClickListener(DayBookDE dayBookDE, String name)
    {
        this.dayBookDE = dayBookDE;
        this.name = name;
    }

	@Override
	public void onClick(View view)
	{
		long id = dayBookDE.updateEntry(name);
		if (id >= 0)
		{
            dayBookDE.clearEntryFields();
            dayBookDE.addNewEntry();
            dayBookDE.ledgerField.requestFocus();
		}
	}
}
