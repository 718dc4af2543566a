/*
 * Holds references to eight text cells of one report row and has no behaviour.
 */
package com.talmero.mAccountsFT.Reports;

import android.widget.TextView;

public class ReportRowViews {
    TextView cell1;
    TextView cell2;
    TextView cell3;
    TextView cell4;
    TextView cell5;
    TextView cell6;
    TextView cell7;
    TextView cell8;
}
