/*
 * Adds a title table and a header table from its ReportPdfBuilder to the top of each new PDF page.
 * Both tables come from that builder's current headerTexts and titleTexts, and a DocumentException
 * only prints a stack trace.
 */
package com.talmero.mAccountsFT.invoice;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

class ReportPageListener extends PdfPageEventHelper{
    final ReportPdfBuilder owner;
    ReportPageListener(ReportPdfBuilder owner){
        this.owner = owner;
    }

    @Override
    public void onStartPage(PdfWriter writer, Document document) {
        try {
            document.add(owner.buildTitleTable());
            document.add(owner.buildHeaderTable());
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }
}
