/*
 * Runs posted work for the group list. With action 1 it reloads the list, then scrolls back to the
 * position stored by the last row tap; other actions do nothing.
 */
package com.talmero.mAccountsFT.mHelp;

class GroupSelectionRunnable implements Runnable {
	final GroupMaster_List groupList;
	private final int action;
	
	GroupSelectionRunnable(GroupMaster_List groupList, int action) {
		this.groupList = groupList;
		this.action = action;
    }
	
	@Override
	public void run() {
		if(action == 1) {
			groupList.refreshList();
			groupList.listView.setSelection(groupList.selectedPosition);
		}
	}
}
