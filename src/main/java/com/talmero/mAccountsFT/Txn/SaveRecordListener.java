/*
 * On click in OLD mode, moves the selected entry from the shared entry list into the
 * removed-entries list and redraws the list; in any mode, then clears the GL code, closes the
 * dialog and updates the total.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class SaveRecordListener implements View.OnClickListener {
	final PUSA parent;
	private final String mode;

	SaveRecordListener(PUSA parent, String mode) {
		
		
		this.parent = parent;
		this.mode = mode;
		
	}
    public void onClick(View view) {
        
        if (mode.equals("NEW"));
        
        if (mode.equals("OLD")) {

                // The entry is read before removal so it can be recorded in removedEntries;
                // selectedPosition must be a valid index into entries.
                Transaction txnline = (Transaction)PUSA.entries.get(parent.selectedPosition);

                PUSA.removedEntries.add(txnline);

                PUSA.entries.remove(parent.selectedPosition);
                PUSA.entryList.invalidateViews();
        }

        parent.glCode = 0L;
        parent.dialog.dismiss();
        parent.updateTotal();
    }
}
