/*
 * Turns messages into row slide animations on the transaction list. For what 2, obj carries the
 * row view, arg1 the position passed to slideAnimation, and arg2 the direction. What 0 only logs.
 */
package com.talmero.mAccountsFT.mHelp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

class AnimationHandler extends Handler
{
    final Txn_ListAll list;
    AnimationHandler(Txn_ListAll txn_listAll)
    {
        list = txn_listAll;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:
                Log.v("Txn_ListALL", "In handler");
                break;
            case 2:
                View rowView = (View) msg.obj;
                int set = 0;
                // arg2 0 slides the row left by its own width. Any other value slides it right by
                // twice its width, so a 300 px row ends at -300 or 600.
                if (msg.arg2 == 0)
                {
                    set = -rowView.getWidth();
                } else
                    set = rowView.getWidth() * 2;
                Animation animation = list.slideAnimation(0, set, msg.arg1);
                rowView.startAnimation(animation);
                break;
            default:
                break;
        }
    }
}
