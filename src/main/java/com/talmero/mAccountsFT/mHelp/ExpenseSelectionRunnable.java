/*
 * Runs posted work for the expense list. With action 1 it reloads the list, then scrolls back to
 * the position stored by the last row tap; any other action does nothing.
 */
package com.talmero.mAccountsFT.mHelp;

class ExpenseSelectionRunnable implements Runnable {
	final ExpenseMaster_List expenseList;
	private final int action;
	
	ExpenseSelectionRunnable(ExpenseMaster_List expenseList, int action) {
		this.expenseList = expenseList;
		this.action = action;
    }

	@Override
	public void run() {
		if(action == 1) {
			expenseList.refreshList();
			expenseList.listView.setSelection(expenseList.selectedPosition);
		}
	}
}
