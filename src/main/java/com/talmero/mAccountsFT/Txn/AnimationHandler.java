/*
 * Main-thread handler that animates a row for message code 2 and ignores every other code; the
 * View arrives in obj and the duration in arg1.
 */
package com.talmero.mAccountsFT.Txn;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;

class AnimationHandler extends Handler
{
    final DayBookDE owner;

    AnimationHandler(DayBookDE owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            return;

        case 2:
            View deletePart = (View)message.obj;
            // arg2 selects the slide direction, arg1 the duration
            float toX = message.arg2 != 0 ? deletePart.getWidth() * 2 : -deletePart.getWidth();
            // Example: a 300-pixel-wide view slides from 0 to 600 when arg2 is nonzero, or from 0
            // to -300 when arg2 is zero.
            Animation slide = owner.createSlideAnimation(0.0F, toX, message.arg1);
            deletePart.startAnimation(slide);
            return;
        }
    }
}
