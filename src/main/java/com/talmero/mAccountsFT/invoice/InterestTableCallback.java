package com.talmero.mAccountsFT.invoice;

import com.b.a.b.do_;
import com.b.a.b.ey;
import com.b.a.j;
import com.b.a.k;

/**
 * Holds the report and rebuilds its five-line title block and header row from the report's current
 * fields.
 */
class InterestTableCallback extends do_ {
    final InterestTableReport report;

    InterestTableCallback(InterestTableReport report) {
        super();
        this.report = report;
    }

    @Override
    public void a(ey writer, j document) {
        try {
            document.a(this.report.buildTitleBlock());
            document.a(this.report.buildHeaderRow());
        } catch(k e) {
            e.printStackTrace();
        }
    }
}
