package com.talmero.mAccountsFT.invoice;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

class SimplePageEvent extends PdfPageEventHelper {

    final SimpleTable owner;

    SimplePageEvent(SimpleTable owner) {
        this.owner = owner;
    }

    /**
     * This redraws the title and header from the owner's current titles and headers. A DocumentException
     * is printed and swallowed, never rethrown.
     */
    @Override
    public void onStartPage(PdfWriter writer, Document document) {
        try {
            document.add(owner.buildTitleTable());
            document.add(owner.buildHeaderRow());
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }
}
