/*
 * Seeds one company year, a 5% tax master and tax lines for sales documents 7 and 8. It then opens
 * the tax register for document 7 and checks that only that document's line is listed, with its
 * stored amounts.
 */
package com.talmero.mAccountsFT.mHelp;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tax register of one document (TaxRegister_List) shows that document's tax lines. */
@RunWith(RobolectricTestRunner.class)
public class TaxRegisterTest {

    @Test
    public void listsTheTaxLinesOfTheDocument() throws Exception {
        ListFixture.newInstall();
        int cocode = ListFixture.company("Acme Traders");
        int coyear = ListFixture.year(cocode, "01/04/2023", "31/03/2024");
        ListFixture.select(cocode, coyear, "01/04/2023", "31/03/2024");
        ContentValues tax = new ContentValues();
        tax.put("tax_company", cocode);
        tax.put("tax_desc", "VAT 5%");
        tax.put("tax_perc", 5);
        long taxId = ListFixture.db().insert("m_taxmaster", null, tax);
        // Two documents get lines so that the register's filter on om_docno can be seen. Each line
        // stores 50.5 and 1010.5 times its document number, so document 7 holds 353.5 and 7073.5
        // and document 8 holds 404.0 and 8084.0.
        for (int docNo = 7; docNo <= 8; docNo++) {
            ContentValues line = new ContentValues();
            line.put("ot_cocode", cocode);
            line.put("ot_coyear", coyear);
            line.put("ot_doctype", "SA");
            line.put("ot_docno", docNo);
            line.put("ot_taxid", taxId);
            line.put("ot_taxperc", 5);
            line.put("ot_taxamt", 50.5 * docNo);
            line.put("ot_calcamt", 1010.5 * docNo);
            ListFixture.db().insert("m_ot_tax", null, line);
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaxRegister_List.class)
                .putExtra("VOUTYPE", "SA").putExtra("om_docno", 7);
        TaxRegister_List screen = Robolectric.buildActivity(TaxRegister_List.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.activity_m_tax_register_list);
        // The list is measured and laid out by hand so that it creates its child row views and
        // getChildAt(0) has a row to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);

        // Exactly one row: document 8's line is left out even though it shares the company, year,
        // document type and tax.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("7", ((TextView) row.findViewById(R.id.col_invoice_no)).getText().toString());
        assertEquals("VAT 5%", ((TextView) row.findViewById(R.id.col_tax_desc)).getText().toString());
        assertEquals("353.5", ((TextView) row.findViewById(R.id.col_tax_amount)).getText().toString());
        assertEquals("7073.5", ((TextView) row.findViewById(R.id.col_calc_desc)).getText().toString());
    }
}
