/*
 * Holds one row of an item summary: the group, the description, and the opening, purchase, sales
 * and closing values, all copied from a Bundle at construction.
 */
package com.talmero.mAccountsFT.Reports;

import android.os.Bundle;

public class ItemSummaryRow {
   double closingValue;
   String itemDescription;
   String itemGroupName;
   String logTag;
   double openingValue;
   double purchaseValue;
   double salesValue;

   public ItemSummaryRow(Bundle bundle) {
      this.logTag = this.getClass().getSimpleName();
      this.openingValue = 0.0D;
      this.purchaseValue = 0.0D;
      this.salesValue = 0.0D;
      this.closingValue = 0.0D;
      this.itemGroupName = "";
      // These defaults are overwritten at once. Bundle gives null for a missing string key and 0.0
      // for a missing double key.
      this.itemDescription = "";
      this.itemDescription = bundle.getString("it_desc");
      this.itemGroupName = bundle.getString("itg_name");
      this.openingValue = bundle.getDouble("op_value");
      this.purchaseValue = bundle.getDouble("purchase_value");
      this.salesValue = bundle.getDouble("sales_value");
      this.closingValue = bundle.getDouble("op_closing _value");
   }
}
