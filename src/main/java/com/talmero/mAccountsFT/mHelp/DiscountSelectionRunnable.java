/*
 * Runs posted work for the discount list. With action 1 it reloads the list, then scrolls back to
 * the position stored by the last row tap; any other action does nothing.
 */
package com.talmero.mAccountsFT.mHelp;

class DiscountSelectionRunnable implements Runnable {
	final DiscountMaster_List discountList;
	private final int action;
	
	DiscountSelectionRunnable(DiscountMaster_List discountList, int action) {
		this.discountList = discountList;
		this.action = action;
    }
	
	@Override
	public void run() {
		if(action == 1) {
			discountList.refreshList();
			discountList.discountList.setSelection(discountList.selectedPosition);
		}
	}
}
