package com.talmero.mAccountsFT.mHelp;

import android.util.Log;
import android.view.animation.Animation;

/**
 * position is only logged. When the slide ends, the list shows its confirm dialog; start and
 * repeat need no work.
 */
public class DiscountAnimationListener implements Animation.AnimationListener {
		final DiscountMaster_List discountList;
		
		public DiscountAnimationListener(DiscountMaster_List discountList, int position) {
			this.discountList = discountList;
			Log.v("Discount _Master_List", "Animation position is "+position);
		}
		
		@Override
		public void onAnimationEnd(Animation arg0) {
			discountList.showConfirmDialog();
		}

		@Override
		public void onAnimationRepeat(Animation arg0) {
		}

		@Override
		public void onAnimationStart(Animation arg0) {
		}
	}
