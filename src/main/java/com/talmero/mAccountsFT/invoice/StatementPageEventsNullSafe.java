/*
 * Repeats the statement's title block and column header row at the top of each page by asking the
 * StatementPdfBuilderNullSafe it holds for freshly built tables whenever a page starts.
 */
package com.talmero.mAccountsFT.invoice;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

/**Page events that add the company and header tables again
 *
 */
class StatementPageEventsNullSafe extends PdfPageEventHelper {

    final StatementPdfBuilderNullSafe builder;

    StatementPageEventsNullSafe(StatementPdfBuilderNullSafe builder){
        this.builder = builder;
    }

    @Override
    public void onStartPage(PdfWriter writer, Document document) {

        // Both tables are rebuilt from the builder's current companyInfo and headerTexts, so those
        // fields must be filled before generate adds any content.
        try {
            document.add(builder.companyTable());
            document.add(builder.headerTable());
        }
        catch (DocumentException e) {
            // A failed add is only printed, and the page then starts without the repeated tables.
            e.printStackTrace();
        }
    }
}
