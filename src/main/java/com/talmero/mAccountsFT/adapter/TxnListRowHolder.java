package com.talmero.mAccountsFT.adapter;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches the six text views of a transaction row. pendingViews gets the description view added
 * once, when the row is inflated.
 */
class TxnListRowHolder {
    protected TextView description;
    protected TextView debit;
    protected TextView credit;
    protected TextView glCode;
    protected TextView slCode;
    protected TextView balance;
    List pendingViews  = new ArrayList();
}
