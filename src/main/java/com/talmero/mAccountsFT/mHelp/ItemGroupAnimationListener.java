/*
 * Waits for an item group row's slide animation to end, then asks the item group list to show its
 * confirmation dialog. The start and repeat callbacks do nothing, and the position is only logged.
 */
package com.talmero.mAccountsFT.mHelp;

import android.util.Log;
import android.view.animation.Animation;

public class ItemGroupAnimationListener implements Animation.AnimationListener {

		final ItemGroup_List itemGroupList;
		
		public ItemGroupAnimationListener(ItemGroup_List itemGroupList, int position) {
			this.itemGroupList = itemGroupList;
			Log.v("ItemGroup_List", "Animation position is "+position);
		}
		
		@Override
		public void onAnimationEnd(Animation animation) {
			itemGroupList.showConfirmDialog();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	}
