/*
 * Finishes the page it was given and hides that page's bottom layout once an animation ends. Start
 * and repeat events are ignored.
 */
package com.talmero.mAccountsFT.Services;

import android.view.View;
import android.view.animation.Animation;

class CloseAnimationListener implements Animation.AnimationListener
{
	final TalmeroHelpPage page;
	
	CloseAnimationListener(TalmeroHelpPage page)
	{
		this.page=page;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		page.finish();
		
		page.bottomLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
	}
}
