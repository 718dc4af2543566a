/*
 * Caches the views of one value-wise row, so rebinding needs no repeated lookups; the adapter
 * keeps it in the row view's tag.
 */
package com.talmero.mAccountsFT.Reports;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemValueWiseRowHolder {

    TextView description;
    TextView opValue;
    TextView purchaseValue;
    TextView salesValue;
    TextView balanceValue;

    HorizontalScrollView scroller;
    LinearLayout leftCell;
    LinearLayout rightCell;
}
