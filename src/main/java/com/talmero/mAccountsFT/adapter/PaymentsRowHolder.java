/*
 * Caches the six text views of a payment or receipt row; pendingViews gets the name view added
 * once, at inflation.
 */
package com.talmero.mAccountsFT.adapter;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class PaymentsRowHolder {
    protected TextView reference;
    protected TextView name;
    protected TextView amount;
    protected TextView glCode;
    protected TextView slCode;
    protected TextView balance;
   
    List pendingViews  = new ArrayList();
}
