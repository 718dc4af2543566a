/*
 * Caches one row's views for ReportAdapter.getView, which stores it as the row's tag; the row
 * listeners hold it and read position tags and scroll state through it.
 */
package com.talmero.mAccountsFT.Reports;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.talmero.mAccountsFT.Services.ListTextView;

public class RowViewHolder {
    // views used by each row in the outstanding report
    LinearLayout rowLayout;
    HorizontalScrollView scrollView;
    LinearLayout bottomLayout;
    ListTextView ledgerNameView;
    ListTextView os0To30View;
    ListTextView os31To60View;
    ListTextView os61To90View;
    ListTextView os91AndAboveView;
    ListTextView osNoRefView;
    ListTextView blAdvanceView;
    ListTextView totalOsView;
}
