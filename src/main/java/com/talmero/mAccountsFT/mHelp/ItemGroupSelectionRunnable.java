/*
 * Runs posted work for the item group list. With action 1 it reloads the list, then scrolls back
 * to the position stored by the last row tap; any other action does nothing.
 */
package com.talmero.mAccountsFT.mHelp;

class ItemGroupSelectionRunnable implements Runnable {
	final ItemGroup_List itemGroupList;
	private final int action;
	
	ItemGroupSelectionRunnable(ItemGroup_List itemGroupList, int action) {
		this.itemGroupList = itemGroupList;
		this.action = action;
    }

	@Override
	public void run() {
		if(action == 1) {
			itemGroupList.refreshList();
			itemGroupList.listView.setSelection(itemGroupList.selectedPosition);
		}
	}
}
