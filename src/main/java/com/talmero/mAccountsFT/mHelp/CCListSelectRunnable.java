/*
 * Posted after a delete attempt. When deleteResult is 1, it reloads the cost-centre list and
 * scrolls back to the saved selectedPosition. Any other value does nothing.
 */
package com.talmero.mAccountsFT.mHelp;

class CCListSelectRunnable implements Runnable {
    final CC_List list;
    private final int deleteResult;

    CCListSelectRunnable(CC_List list, int deleteResult) {
        this.list = list;
        this.deleteResult = deleteResult;
    }

    @Override
    public void run() {
        if (deleteResult == 1) {
            list.reloadList();
            list.listView.setSelection(list.selectedPosition);

        }
    }
}
