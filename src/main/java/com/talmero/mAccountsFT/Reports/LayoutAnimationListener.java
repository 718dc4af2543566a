package com.talmero.mAccountsFT.Reports;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the popup while the layout animation runs; when it ends, saves the
 * edited date, shows the popup again and makes the row non-interactive.
 */
class LayoutAnimationListener implements Animation.AnimationListener {
    final BRS activity;

    LayoutAnimationListener(BRS brs) {
        activity = brs;
    }

    /**
     * The date is read when the animation ends, so it reflects the field at that moment. It is
     * saved before the row is disabled.
     */
    public void onAnimationEnd(Animation animation) {
        activity.editedDate = activity.dateEdit.getText().toString();
        activity.popupView.setVisibility(View.VISIBLE);
        activity.saveDate(activity.editingPosition, activity.editedDate);
        // All three flags are cleared, so the row takes no taps or focus until they are set again.
        activity.rowLayout.setFocusable(false);
        activity.rowLayout.setFocusableInTouchMode(false);
        activity.rowLayout.setClickable(false);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        // The popup stays hidden for the whole animation.
        activity.popupView.setVisibility(View.GONE);
        Log.v("AccLedger", "In layout animtion");
    }
}
