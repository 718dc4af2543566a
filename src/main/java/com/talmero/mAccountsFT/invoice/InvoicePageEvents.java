/*
 * Re-adds the invoice heading at the start of each PDF page. onStartPage asks its owning
 * InvoiceGenerator for the company header, then the customer and invoice block, then the item
 * column header, with 10 points of space after the first two.
 */
package com.talmero.mAccountsFT.invoice;

import android.util.Log;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.io.IOException;
import java.net.MalformedURLException;

class InvoicePageEvents extends PdfPageEventHelper {
        final InvoiceGenerator owner;

        InvoicePageEvents(InvoiceGenerator owner) {
            this.owner = owner;
        }

        @Override
        public void onStartPage(PdfWriter writer, Document document) {
            super.onStartPage(writer, document);
            Log.v(InvoiceGenerator.TAG, "creating New Page");
            PdfPTable headerTable;
            try {
                headerTable = owner.buildCompanyHeader();
            	headerTable.setSpacingAfter(10f);
            	document.add(headerTable);
            	PdfPTable infoTable = owner.buildInvoiceInfo();
                infoTable.setSpacingAfter(10f);
 				document.add(infoTable);
				document.add(owner.buildItemsHeader());
            } catch (DocumentException e) {
				// Checked exceptions cannot leave onStartPage, so each is wrapped in
				// ExceptionConverter, which createPdf catches.
				throw new ExceptionConverter(e);
			} catch (MalformedURLException e) {
				throw new ExceptionConverter(e);
			} catch (IOException e) {
				throw new ExceptionConverter(e);
			}

        }
    }
