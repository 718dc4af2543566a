/*
 * Page listener that adds the plain report's title block and header row at the start of each PDF
 * page, so continuation pages repeat them. It reads the report's loaded title lines and headers. A
 * DocumentException is printed, and the page goes on without them.
 */
package com.talmero.mAccountsFT.invoice;

import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;

class PlainTableCallback extends PdfPageEventHelper {
    final PlainTableReport report;

    PlainTableCallback(PlainTableReport report) {
        super();
        this.report = report;
    }

    @Override
    public void onStartPage(PdfWriter writer, Document document) {
        try {
            document.add(this.report.buildTitleBlock());
            document.add(this.report.buildHeaderRow());
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }
}
