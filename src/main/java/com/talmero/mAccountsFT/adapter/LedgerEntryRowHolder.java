package com.talmero.mAccountsFT.adapter;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * View cache for one journal row. pendingViews gets the account view added once, at inflation.
 */
class LedgerEntryRowHolder {
    protected AutoCompleteTextView account;
    protected EditText debit;
    protected EditText credit;
    protected TextView glCode;
    protected TextView slCode;
    List pendingViews  = new ArrayList();
}
