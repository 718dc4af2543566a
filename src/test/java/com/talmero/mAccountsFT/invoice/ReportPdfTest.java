/*
 * Builds report JSON in the shape the report tasks pass in, then checks what LedgerTable and
 * StatementPdfBuilderNullSafe write by extracting page text with OpenPDF. report() makes the title
 * fields, a seven-column header, numbered rows and an optional footer, and page() reads one page
 * back. The tests cover multi-page output with a repeated title and header and page numbering.
 * They also cover a LedgerTable that is still used after another one is built, and a single-page
 * statement.
 */
package com.talmero.mAccountsFT.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The report builders turn the JSON their callers build into a PDF, read back with OpenPDF. */
@RunWith(RobolectricTestRunner.class)
public class ReportPdfTest {

    /**
     * The Robolectric application; its cache directory receives the generated PDFs.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A report as the Reports tasks build it: seven columns, the odd ones empty spacers. */
    private static JSONObject report(int rows, boolean footer) throws Exception {
        JSONObject json = new JSONObject();
        json.put("company_name", "Pdf Traders");
        json.put("from_to", "01/04/2024 to 31/03/2025");
        JSONObject header = new JSONObject();
        String[] names = {"Date", "", "Particulars", "", "Debit", "", "Credit"};
        for (int i = 0; i < names.length; i++) {
            header.put("header" + i, names[i]);
        }
        json.put("table_header", header);
        JSONArray body = new JSONArray();
        for (int r = 1; r <= rows; r++) {
            JSONObject row = new JSONObject();
            // Row r gets a day cycling from 01 to 09, a zero-padded party name and a debit of
            // r.00. For r = 12 that is 04/05/2024, Party 12 and 12.00. The padding keeps a search
            // for Party 01 from matching Party 10 to 19.
            String[] cols = {"0" + (r % 9 + 1) + "/05/2024", "", String.format("Party %02d", r), "", r + ".00", "", ""};
            for (int i = 0; i < cols.length; i++) {
                row.put("col" + i, cols[i]);
            }
            body.put(row);
        }
        json.put("table_rows", body);
        // When footer is false, table_footer is left out of the JSON entirely.
        if (footer) {
            JSONObject foot = new JSONObject();
            // 1830.00 is the sum of debits 1 through 60, 60 × 61 / 2 = 1830, which fits the 60-row
            // test; the footer is fixed whatever the row count.
            String[] total = {"", "", "Total", "", "1830.00", "", "0.00"};
            for (int i = 0; i < total.length; i++) {
                foot.put("footer" + i, total[i]);
            }
            json.put("table_footer", foot);
        }
        return json;
    }

    /**
     * Opens the file afresh for each page requested and closes the reader even if extraction
     * fails.
     */
    private static String page(File pdf, int page) throws Exception {
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        try {
            return new PdfTextExtractor(reader).getTextFromPage(page);
        } finally {
            reader.close();
        }
    }

    @Test
    public void ledgerReportRepeatsTitleAndHeaderOnEveryPageAndNumbersPages() throws Exception {
        File pdf = new File(context.getCacheDir(), "ledger.pdf");
        new LedgerTable(context, 2).generatePdf(report(60, true), pdf.getAbsolutePath());

        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        int pages = reader.getNumberOfPages();
        reader.close();
        // The row count is meant to overflow one page; if it fit, the checks for a title and
        // header on every page would prove nothing.
        assertTrue("60 rows need more than one page", pages > 1);

        String first = page(pdf, 1);
        assertTrue(first, first.contains("Pdf Traders"));
        assertTrue(first, first.contains("01/04/2024 to 31/03/2025"));
        assertTrue(first, first.contains("Particulars"));
        assertTrue(first, first.contains("Party 01"));
        assertTrue(first, first.contains("Page 1 of " + pages));
        // The title is written once per page, not twice on the first.
        assertEquals(first.indexOf("Pdf Traders"), first.lastIndexOf("Pdf Traders"));

        String last = page(pdf, pages);
        assertTrue(last, last.contains("Pdf Traders"));
        assertTrue(last, last.contains("Particulars"));
        // The last row and the footer total land on the last page, and Party 01 does not, so rows
        // are not repeated across pages.
        assertTrue(last, last.contains("Party 60"));
        assertTrue(last, last.contains("1830.00"));
        assertTrue(last, last.contains("Page " + pages + " of " + pages));
        assertFalse(last, last.contains("Party 01"));
    }

    @Test
    public void ledgerReportKeepsItsLayoutWhenAWiderReportIsMadeMeanwhile() throws Exception {
        File pdf = new File(context.getCacheDir(), "ledger7.pdf");
        LedgerTable ledger = new LedgerTable(context, 2);
        // A second LedgerTable is built between the first one's construction and its use; the
        // first must still lay out its rows and footer afterwards.
        new LedgerTable(context, 1);
        ledger.generatePdf(report(3, true), pdf.getAbsolutePath());

        String text = page(pdf, 1);
        assertTrue(text, text.contains("Party 03"));
        assertTrue(text, text.contains("1830.00"));
    }

    @Test
    public void statementBuilderWritesTitleHeaderRowsAndFooter() throws Exception {
        File pdf = new File(context.getCacheDir(), "statement.pdf");
        new StatementPdfBuilderNullSafe(context).generate(report(3, true), pdf.getAbsolutePath());

        String text = page(pdf, 1);
        assertTrue(text, text.contains("Pdf Traders"));
        assertTrue(text, text.contains("Debit"));
        assertTrue(text, text.contains("Party 03"));
        assertTrue(text, text.contains("Total"));
        // Three rows and a footer fit on one page, hence Page 1 of 1.
        assertTrue(text, text.contains("Page 1 of 1"));
    }
}
