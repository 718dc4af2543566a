/*
 * Waits for an expense row's slide animation to end, then asks the expense list to show its
 * confirmation dialog. The start and repeat callbacks do nothing, and the position is only logged
 * when the listener is created.
 */
package com.talmero.mAccountsFT.mHelp;

import android.util.Log;
import android.view.animation.Animation;

public class ExpenseAnimationListener implements Animation.AnimationListener {
		final ExpenseMaster_List expenseList;
		
		public ExpenseAnimationListener(ExpenseMaster_List expenseList, int position) {
			this.expenseList = expenseList;
			Log.v("Expense _Master_List", "Animation position is "+position);
		}
		
		@Override
		public void onAnimationEnd(Animation animation) {
			expenseList.showConfirmDialog();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	}
