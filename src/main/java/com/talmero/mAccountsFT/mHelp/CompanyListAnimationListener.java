/*
 * Relays the end of a row's slide animation to the company list, which then shows its confirmation
 * dialog; start and repeat events are ignored.
 */
package com.talmero.mAccountsFT.mHelp;

import android.util.Log;
import android.view.animation.Animation;

public class CompanyListAnimationListener implements Animation.AnimationListener {
    final Company_List list;

    /**
     * selectedRow only goes to the log; the listener keeps no position.
     */
    public CompanyListAnimationListener(Company_List companyList, int selectedRow) {
        list = companyList;
        Log.v("Company List", "Animation position is " + selectedRow);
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
