package com.talmero.mAccountsFT.Reports;

import android.widget.TextView;

/**
 * Child views of one inflated quantity-wise row (item summary or document detail), stored in that
 * row view's tag.
 */
public class ItemVolumeWiseRowHolder {

    TextView itemDesc;
    TextView openingStock;
    TextView purchaseQty;
    TextView purchaseRate;
    TextView avgPurchase;
    TextView salesQty;
    TextView salesRate;
    TextView avgSales;
    TextView closingStock;
    TextView docDate;
    TextView ledgerName;
    TextView amount;
}
