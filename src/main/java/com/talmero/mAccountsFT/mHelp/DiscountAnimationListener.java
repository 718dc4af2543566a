/*
 * Waits for a discount row's slide animation to end, then asks the discount list to show its
 * confirmation dialog. The start and repeat callbacks do nothing, and the row position is only
 * logged when the listener is created.
 */
package com.talmero.mAccountsFT.mHelp;

import android.util.Log;
import android.view.animation.Animation;

public class DiscountAnimationListener implements Animation.AnimationListener {
		final DiscountMaster_List discountList;
		
		public DiscountAnimationListener(DiscountMaster_List discountList, int position) {
			this.discountList = discountList;
			Log.v("Discount _Master_List", "Animation position is "+position);
		}
		
		@Override
		public void onAnimationEnd(Animation animation) {
			discountList.showConfirmDialog();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	}
