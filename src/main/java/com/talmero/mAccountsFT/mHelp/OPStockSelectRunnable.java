package com.talmero.mAccountsFT.mHelp;

/**
 * Runnable to refresh the list and restore the selected item
 *
 */
class OPStockSelectRunnable implements Runnable {

    private final OPStock_List list;


    OPStockSelectRunnable(OPStock_List list) {
        this.list = list;
    }


    /**
     * This runnable takes no mode: it always refreshes, then restores selectedIndex.
     */
    @Override
    public void run() {
        list.refreshList();
        list.listView.setSelection(list.selectedIndex);
    }
}
