/*
 * Holds one ledger's outstanding ageing figures read from a Bundle, and can write them back into a
 * new Bundle under the same keys.
 */
package com.talmero.mAccountsFT.Reports;

import android.os.Bundle;

public class OutstandingRow {
   double adjustmentAmount;
   double advanceAmount;
   double balanceForward;
   double creditAmount;
   /**
    * Outstanding amount aged 0 to 30 days, from key os_0_to_30days. The next three fields cover 31
    * to 60, 61 to 90, and 91 days and above.
    */
   double days0To30;
   double days31To60;
   double days61To90;
   double days91AndAbove;
   double debitAmount;
   long glCode;
   String ledgerName;
   double netAmount;
   double noReferenceAmount;
   double paymentAmount;
   double receiptAmount;
   String logTag;
   double totalOutstanding;


   /**
    * Only the ledger code, name, four age buckets, no-reference amount, total and advance are
    * read; the other amount fields keep 0.0. Missing keys give 0 or null from Bundle.
    */
   public OutstandingRow(Bundle bundle) {
      this.logTag = this.getClass().getSimpleName();
      this.days0To30 = 0.0D;
      this.days31To60 = 0.0D;
      this.days61To90 = 0.0D;
      this.days91AndAbove = 0.0D;
      this.noReferenceAmount = 0.0D;
      this.balanceForward = 0.0D;
      this.creditAmount = 0.0D;
      this.debitAmount = 0.0D;
      this.receiptAmount = 0.0D;
      this.paymentAmount = 0.0D;
      this.adjustmentAmount = 0.0D;
      this.netAmount = 0.0D;
      this.advanceAmount = 0.0D;
      this.ledgerName = "";
      this.glCode = 0L;
      this.glCode = bundle.getLong("bl_glcode");
      this.ledgerName = bundle.getString("led_name");
      this.days0To30 = bundle.getDouble("os_0_to_30days");
      this.days31To60 = bundle.getDouble("os_31_to_60days");
      this.days61To90 = bundle.getDouble("os_61_to_90days");
      this.days91AndAbove = bundle.getDouble("os_91_and_above");
      this.noReferenceAmount = bundle.getDouble("os_noref");
      this.totalOutstanding = bundle.getDouble("total_os");
      this.advanceAmount = bundle.getDouble("bl_advance");
   }

   /**
    * Writes the same nine values the constructor reads, so new OutstandingRow(row.toBundle())
    * gives a row with equal read fields. The fields that are never read, such as netAmount, are
    * not written.
    */
   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      bundle.putLong("bl_glcode", this.glCode);
      bundle.putString("led_name", this.ledgerName);
      bundle.putDouble("os_0_to_30days", this.days0To30);
      bundle.putDouble("os_31_to_60days", this.days31To60);
      bundle.putDouble("os_61_to_90days", this.days61To90);
      bundle.putDouble("os_91_and_above", this.days91AndAbove);
      bundle.putDouble("os_noref", this.noReferenceAmount);
      bundle.putDouble("bl_advance", this.advanceAmount);
      bundle.putDouble("total_os", this.totalOutstanding);
      return bundle;
   }
}
