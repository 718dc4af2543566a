package com.talmero.mAccountsFT.invoice;

import com.b.a.b.do_;
import com.b.a.b.ey;
import com.b.a.j;
import com.b.a.k;

/**
 * Holds the report and rebuilds its title block and header row from the report's current
 * titleLines and headers.
 */
class ConfigurableTableCallback extends do_ {
    final ConfigurableTableReport report;

    ConfigurableTableCallback(ConfigurableTableReport report) {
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
