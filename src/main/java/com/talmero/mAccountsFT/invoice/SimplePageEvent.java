package com.talmero.mAccountsFT.invoice;

import com.b.a.b.do_;
import com.b.a.b.ey;

class SimplePageEvent extends do_ {

    final SimpleTable owner;

    SimplePageEvent(SimpleTable owner) {
        this.owner = owner;
    }

    /**
     * This redraws the title and header from the owner's current titles and headers. A com.b.a.k
     * is printed and swallowed, never rethrown.
     */
    @Override
    public void a(ey writer, com.b.a.j document) {
        try {
            document.a(owner.buildTitleTable());
            document.a(owner.buildHeaderRow());
        } catch (com.b.a.k e) {
            e.printStackTrace();
        }
    }
}
