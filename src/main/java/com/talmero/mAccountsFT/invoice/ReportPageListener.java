package com.talmero.mAccountsFT.invoice;

import com.b.a.b.do_;
import com.b.a.b.ey;

/**
 * Rebuilds the owner's title and header tables whenever this callback runs. Failures are only
 * printed.
 */
class ReportPageListener extends do_{
    final ReportPdfBuilder owner;
    ReportPageListener(ReportPdfBuilder owner){
        this.owner = owner;
    }

    @Override
    public void a(ey writer, com.b.a.j document) {
        try {
            document.a(owner.buildTitleTable());
            document.a(owner.buildHeaderTable());
        } catch (com.b.a.k e) {
            e.printStackTrace();
        }
    }
}
