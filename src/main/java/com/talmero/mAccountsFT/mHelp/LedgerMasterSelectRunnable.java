package com.talmero.mAccountsFT.mHelp;

/**
 * Runnable to refresh the list and restore the selected item
 *
 */
class LedgerMasterSelectRunnable implements Runnable {

    private final int mode;
    private final Ledger_Master_List list;

    LedgerMasterSelectRunnable(Ledger_Master_List list, int mode) {
        this.list = list;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Only mode 1 refreshes; other modes do nothing. The stored position is reapplied after
        // the reload.
        if (mode == 1) {
            list.refreshList();
            list.listView.setSelection(list.selectedPosition);
        }
    }
}
