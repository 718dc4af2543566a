/*
 * Holds one value report row's views, cached on the row so recycled rows skip findViewById.
 */
package com.talmero.mAccountsFT.Reports;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ValueRowHolder {
    LinearLayout leftCell;
    LinearLayout rightCell;
    HorizontalScrollView scrollView;
    TextView itemName, openingValue, purchaseValue, salesValue, closingValue;
}
