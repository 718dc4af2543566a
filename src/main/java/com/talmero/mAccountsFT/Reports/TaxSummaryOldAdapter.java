/*
 * Keeps the month grouping of TaxSummaryOldTreeAdapter but passes every bound text through the
 * TaxSummaryOld screen's formatCell before it is shown.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.TextView;

class TaxSummaryOldAdapter extends TaxSummaryOldTreeAdapter {
	final TaxSummaryOld taxSummaryOld;
	TaxSummaryOldAdapter(TaxSummaryOld taxSummary, Cursor c,
	Context context, int groupID, int groupRes, String[] groupCurColumns, 
	int[] groupViewIDs, String[] childFrom, int[] childViewIDs) {
		// This constructor's groupID and groupRes arguments land in the parent's groupRes and
		// childID parameters, in that order.
		super(taxSummary, c, context, groupID, groupRes, groupCurColumns, 
				groupViewIDs, childFrom, childViewIDs);
		this.taxSummaryOld = taxSummary;
   }

   @Override
   public void setViewText(TextView v, String textToShow) {
    super.setViewText(v, this.taxSummaryOld.formatCell(v, textToShow));
    
   }

}
