package com.talmero.mAccountsFT.invoice;

import android.util.Log;

import com.b.a.b.dk;
import com.b.a.b.do_;
import com.b.a.b.ey;

import java.io.IOException;
import java.net.MalformedURLException;

class InvoicePageEvents extends do_ {
        final InvoiceGenerator owner;

        InvoicePageEvents(InvoiceGenerator owner) {
            this.owner = owner;
        }

        /**
         * Runs for each new page and adds the company header, invoice info and item column
         * headers, in that order, above the page's rows.
         */
        @Override
        public void a(ey writer, com.b.a.j document) {
            super.a(writer, document);
            Log.v(InvoiceGenerator.TAG, "creating New Page");
            dk headerTable;
            try {
                headerTable = owner.buildCompanyHeader();
            	headerTable.d(10f);
            	document.a(headerTable);
            	dk infoTable = owner.buildInvoiceInfo();
                infoTable.d(10f);
 				document.a(infoTable);
				document.a(owner.buildItemsHeader());
            } catch (com.b.a.k e) {
				e.printStackTrace();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

        }
    }
