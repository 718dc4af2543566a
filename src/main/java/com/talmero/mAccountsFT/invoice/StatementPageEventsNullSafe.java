package com.talmero.mAccountsFT.invoice;

import com.b.a.j;
import com.b.a.k;
import com.b.a.b.do_;
import com.b.a.b.ey;

/**Page events that add the company and header tables again
 *
 */
class StatementPageEventsNullSafe extends do_ {

    final StatementPdfBuilderNullSafe builder;

    StatementPageEventsNullSafe(StatementPdfBuilderNullSafe builder){
        this.builder = builder;
    }

    @Override
    public void a(ey writer, j document) {

        try {
            document.a(builder.companyTable());
            document.a(builder.headerTable());
        }
        catch (k e) {
            e.printStackTrace();
        }
    }
}
