package com.talmero.mAccountsFT.invoice;

import android.util.Log;

import com.b.a.b.do_;
import com.b.a.b.ey;

/**
 * Re-adds the owner's title and header tables, built from its current arrays, each time this
 * callback runs.
 */
class PageListener extends do_ {
    final TransactionPdfBuilder owner;

    PageListener(TransactionPdfBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void a(ey writer, com.b.a.j document) {
        Log.v("TxnAll_PDF","New page !");
        try {
            document.a(owner.buildTitleTable());
            document.a(owner.buildHeaderTable());
        } catch (com.b.a.k e) {
            e.printStackTrace();
        }
    }
}
