/*
 * When the animation ends, asks UOM_List to show its confirm dialog; the position passed in is
 * only logged, and start and repeat events do nothing.
 */
package com.talmero.mAccountsFT.mHelp;

import android.util.Log;
import android.view.animation.Animation;

public class UomAnimationListener implements Animation.AnimationListener{

	final UOM_List list;
	

    public UomAnimationListener(UOM_List list,int pos) {
		this.list = list;
		Log.v("UOM_LIST","Animation position is "+pos);

    }
    @Override
    public void onAnimationEnd(Animation animation) {
		list.showConfirmDialog();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
