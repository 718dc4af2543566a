package com.talmero.mAccountsFT.mHelp;

/**
 * Runnable to refresh the list and restore the selected item
 *
 */
class ItemMasterSelectRunnable implements Runnable {

    private final int mode;
    private final Item_Master_List list;

    ItemMasterSelectRunnable(Item_Master_List list, int mode) {
        this.list = list;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Any mode other than 1 does nothing. The selection is reapplied after the refresh so it
        // applies to the reloaded rows.
        if (mode == 1) {
            list.refreshList();
            list.listView.setSelection(list.selectedPosition);
        }
    }
}
