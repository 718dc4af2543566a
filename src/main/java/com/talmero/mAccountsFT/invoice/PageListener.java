/*
 * Repeats the title and column-header tables at the top of each PDF page. iText calls onStartPage
 * as a page opens, and the listener asks its TransactionPdfBuilder for new tables built from that
 * builder's current texts and fonts. A DocumentException only prints a stack trace.
 */
package com.talmero.mAccountsFT.invoice;

import android.util.Log;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

class PageListener extends PdfPageEventHelper {
    final TransactionPdfBuilder owner;

    PageListener(TransactionPdfBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void onStartPage(PdfWriter writer, Document document) {
        Log.v("TxnAll_PDF","New page !");
        try {
            document.add(owner.buildTitleTable());
            document.add(owner.buildHeaderTable());
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }
}
