/*
 * Runs a deferred list action: action 1 reloads the UOM list and then reselects selectedPosition,
 * in that order so the selection applies to the reloaded rows; action 0 and any other value do
 * nothing.
 */
package com.talmero.mAccountsFT.mHelp;

class UomSelectRunnable implements Runnable {
    private final int action;
	final UOM_List list;

    UomSelectRunnable(UOM_List list, int action) {
		this.list = list;
		this.action = action;
	}

    @Override
    public void run() {
        switch(action) {
            case 0: {
                break;
            }
            case 1: {
            	
                list.reloadList();
                
                list.listView.setSelection(list.selectedPosition);
                break;
            }
        }
    }
}
