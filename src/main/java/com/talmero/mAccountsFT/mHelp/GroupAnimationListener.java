/*
 * Waits for a group row's slide animation to end, then asks the group list to show its
 * confirmation dialog. The start and repeat callbacks do nothing, and the position is only logged
 * at construction.
 */
package com.talmero.mAccountsFT.mHelp;

import android.util.Log;
import android.view.animation.Animation;

public class GroupAnimationListener implements Animation.AnimationListener {
		final GroupMaster_List groupList;
		
		public GroupAnimationListener(GroupMaster_List groupList, int position) {
			this.groupList = groupList;
			Log.v("GroupMaster_List", "Animation position is "+position);
		}
		
		@Override
		public void onAnimationEnd(Animation animation) {
			groupList.showConfirmDialog();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	}
