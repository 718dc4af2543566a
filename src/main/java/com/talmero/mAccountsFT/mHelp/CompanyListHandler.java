/*
 * Runs swipe messages from the company row click listener on the handler's thread. what 2 slides
 * the touched row out using list.slideAnimation, what 0 only logs, and other codes fall through.
 */
package com.talmero.mAccountsFT.mHelp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class CompanyListHandler extends Handler {
    final Company_List list;

    CompanyListHandler(Company_List companyList) {
        list = companyList;
    }

    @Override
    public void handleMessage(Message msg) {
        View touchedLayout;
        switch (msg.what) {
            case 0:
                Log.v("Company List", "In handler");
                break;

            case 2:
                touchedLayout = (View) msg.obj;
                // arg2 == 0 slides the row out to the left, otherwise to the right
                int deltaX = 0;
                // E.g. a 400-pixel row gets deltaX -400 when arg2 is 0 and 800 otherwise.
                if (msg.arg2 == 0) {
                    deltaX = -touchedLayout.getWidth();
                } else {
                    deltaX = touchedLayout.getWidth() * 2;
                }
                // msg.arg1 is the row position the click listener put in the message.
                touchedLayout.startAnimation(list.slideAnimation(0.0F, deltaX, msg.arg1));
                break;

        }
    }
}
