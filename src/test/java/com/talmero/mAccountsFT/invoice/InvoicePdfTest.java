/*
 * Checks under Robolectric that InvoiceGenerator turns a sale voucher stored in the app database
 * into a PDF holding the expected text. Each test first runs company(), which opens a fresh
 * company and year and loads them into the application session. It then writes ledgers, a unit,
 * items, the voucher's txn_details rows and its m_order_detail lines through the insert helper.
 * The PDF path comes back in the returned Bundle under FILEPATH, and OpenPDF's text extractor
 * reads page 1 so the assertions can search it as one string. cocode and coyear are shared between
 * company() and the data helpers, so company() must run before any of them.
 */
package com.talmero.mAccountsFT.invoice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.M_Group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sale invoice PDF that the transaction register prints for a ticked invoice. */
@RunWith(RobolectricTestRunner.class)
public class InvoicePdfTest {

    private final M_Accounts app = (M_Accounts) RuntimeEnvironment.getApplication();
    /**
     * The helper's writable database; every fixture row goes straight into it rather than through
     * an entry screen.
     */
    private final SQLiteDatabase db = MAccountsDbHelper.getInstance(app).getWritableDatabase();
    /**
     * Set by company(); every ledger, item and voucher row is keyed to them, so they stay zero
     * until company() has run.
     */
    private int cocode, coyear;

    /**
     * Builds a row from alternating column-name and value arguments, storing each value as its
     * String.valueOf text, and returns the new row id, which is -1 if SQLite refuses the row. For
     * example, ("m_uom", "um_company", 7, "um_name", "Nos") stores "7" and "Nos". An odd number of
     * arguments throws ArrayIndexOutOfBoundsException on the last name.
     */
    private long insert(String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return db.insert(table, null, values);
    }

    /**
     * Saves a non-subledger ledger for the current company under the group id M_Group finds by
     * name, so the groups imported in company() must already exist.
     */
    private long ledger(String name, String group) {
        return insert("m_ledger", "led_company", cocode, "led_primary", cocode, "led_name", name,
                "led_group", new M_Group(app).findGroupIdByName(group), "led_subledger", "N",
                "led_address", "12 Market Road");
    }

    @Test
    public void saleInvoiceListsPartyItemsTaxAndNetTotal() throws Exception {
        company();
        long party = ledger("Asha Stores", "Sundry Debtors");
        long sales = ledger("Sales", "Sales Accounts");
        long tax = ledger("Output VAT 5%", "Duties & Taxes");
        long uom = insert("m_uom", "um_company", cocode, "um_name", "Nos");
        long cup = insert("m_item_master", "it_company", cocode, "it_desc", "Steel Cup", "it_uom", uom);
        // Columns shared by all three voucher rows: sale document 1 of the open year, dated inside
        // it, with slcode 0.
        Object[] head = {"tr_cocode", cocode, "tr_coyear", coyear, "tr_doctype", "SA", "tr_docno", 1, "tr_docdate", "15/05/2024", "tr_slcode", 0};
        // The voucher balances: the party debit of 315 equals the sales credit of 300 plus the tax
        // credit of 15, and only the sales row has tr_isinv set to Y.
        insert("txn_details", concat(head, "tr_srno", 0, "tr_glcode", party, "tr_debit", 315, "tr_credit", 0, "tr_isinv", "N"));
        insert("txn_details", concat(head, "tr_srno", 1, "tr_glcode", sales, "tr_debit", 0, "tr_credit", 300, "tr_isinv", "Y"));
        insert("txn_details", concat(head, "tr_srno", 2, "tr_glcode", tax, "tr_debit", 0, "tr_credit", 15, "tr_isinv", "N"));
        // One item line of 3 at 100, giving 300, with 5% tax giving 15, so the expected net total
        // is 300 + 15 = 315.00.
        insert("m_order_detail", "od_cocode", cocode, "od_coyear", coyear, "od_doctype", "SA", "od_docno", 1, "od_srno", 1,
                "od_itcode", cup, "od_itgl", sales, "od_qty", 3, "od_itrate", 100, "od_discperc", 0, "od_value", 300,
                "od_taxperc", 5, "od_taxgl", tax, "od_taxamt", 15);

        Bundle file = new InvoiceGenerator(app).generateInvoice(cocode, "SA", coyear, 1);

        // Only page 1 is extracted; the Page 1 of 1 check confirms the whole invoice fits there.
        PdfReader reader = new PdfReader(file.getString("FILEPATH"));
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        reader.close();
        for (String expected : new String[] {"Invoice Co", "Asha Stores", "Invoice No:", "Steel Cup", "Nos",
                "Output VAT 5%", "Net Total", "315.00", "For Invoice Co", "Page 1 of 1"}) {
            // The message carries the full extracted text, so a failure shows what the PDF
            // actually held.
            assertTrue(expected + " in\n" + text, text.contains(expected));
        }
    }

    /** The company "Invoice Co" with its groups and the year 2024-25, opened. */
    private void company() {
        cocode = (int) insert("m_company", "company_name", "Invoice Co", "inventory_based", "Y", "amt_division", 1);
        Bundle session = new Bundle();
        session.putInt("COCODE", cocode);
        // COCODE goes into the session before the groups are imported, and the full session, with
        // year and dates, is loaded again once the year row exists.
        app.loadFromBundle(session);
        new M_Group(app).importTopLevelInternalGroups();
        new M_Group(app).importSubInternalGroups();
        // The year runs 01/04/2024 to 31/03/2025 and so covers the voucher date 15/05/2024.
        coyear = (int) insert("m_coyear", "co_code", cocode, "co_start", "01/04/2024", "co_end", "31/03/2025", "co_fin", "2425");
        session.putInt("COYEAR", coyear);
        session.putInt("PRIMARY", cocode);
        session.putString("NAME", "Invoice Co");
        session.putString("FROM_DATE", "01/04/2024");
        session.putString("TO_DATE", "31/03/2025");
        // Reloads the same Bundle, now holding year, primary company, name and date range as well.
        app.loadFromBundle(session);
    }

    /** The company of saleInvoiceListsPartyItemsTaxAndNetTotal, its party carrying vatNo, and sale 1 of a cup. */
    private long[] companyWithSale(String vatNo) {
        // Same data as the first test but without the tax ledger, so the sale here totals 300
        // rather than 315.
        company();
        long party = ledger("Asha Stores", "Sundry Debtors");
        // led_vatno is set afterwards with a bound UPDATE because ledger() takes no VAT argument.
        db.execSQL("UPDATE m_ledger SET led_vatno = ? WHERE _id = ?", new Object[] {vatNo, party});
        long sales = ledger("Sales", "Sales Accounts");
        long uom = insert("m_uom", "um_company", cocode, "um_name", "Nos");
        long cup = insert("m_item_master", "it_company", cocode, "it_desc", "Steel Cup", "it_uom", uom);
        sale(coyear, party, sales, cup);
        // Returns the party, sales and unit ids in that order, so a test can record another sale
        // with the same ledgers and unit.
        return new long[] {party, sales, uom};
    }

    /**
     * Writes a two-row sale voucher into the given year: document 1, with the party debited 300
     * against sales credited 300, plus one item line of 3 at 100. Calling it for two years gives
     * two vouchers with the same type and number.
     */
    private void sale(int year, long party, long sales, long item) {
        Object[] head = {"tr_cocode", cocode, "tr_coyear", year, "tr_doctype", "SA", "tr_docno", 1, "tr_docdate", "15/05/2024", "tr_slcode", 0};
        insert("txn_details", concat(head, "tr_srno", 0, "tr_glcode", party, "tr_debit", 300, "tr_credit", 0, "tr_isinv", "N"));
        insert("txn_details", concat(head, "tr_srno", 1, "tr_glcode", sales, "tr_debit", 0, "tr_credit", 300, "tr_isinv", "Y"));
        insert("m_order_detail", "od_cocode", cocode, "od_coyear", year, "od_doctype", "SA", "od_docno", 1, "od_srno", 1,
                "od_itcode", item, "od_itgl", sales, "od_qty", 3, "od_itrate", 100, "od_discperc", 0, "od_value", 300);
    }

    /**
     * Reads page 1 of the PDF at FILEPATH; the finally block closes the reader even when
     * extraction throws.
     */
    private static String firstPage(Bundle file) throws Exception {
        PdfReader reader = new PdfReader(file.getString("FILEPATH"));
        try {
            return new PdfTextExtractor(reader).getTextFromPage(1);
        } finally {
            reader.close();
        }
    }

    @Test
    public void invoiceLeavesOutTheSameDocumentOfAnotherYear() throws Exception {
        long[] ids = companyWithSale("");
        // An earlier year of the same company, which gets its own sale number 1.
        int lastYear = (int) insert("m_coyear", "co_code", cocode, "co_start", "01/04/2023", "co_end", "31/03/2024", "co_fin", "2324");
        // The older sale carries Brass Plate, so finding it in the text would mean the other
        // year's lines had been merged in.
        sale(lastYear, ids[0], ids[1], insert("m_item_master", "it_company", cocode, "it_desc", "Brass Plate", "it_uom", ids[2]));

        // As InvoicePrintTask calls it: the third argument is the register row's srno, not a year.
        String text = firstPage(new InvoiceGenerator(app).generateInvoice(cocode, "SA", 0, 1));
        assertTrue(text, text.contains("Steel Cup"));
        assertFalse(text, text.contains("Brass Plate"));
    }

    @Test
    public void invoiceShowsThePartysVatNumber() throws Exception {
        companyWithSale("27AAACA1234");

        String text = firstPage(new InvoiceGenerator(app).generateInvoice(cocode, "SA", coyear, 1));
        assertTrue(text, text.contains("VAT No.27AAACA1234"));
    }

    /**
     * Joins the shared voucher columns with one row's own pairs into a single array for insert's
     * varargs; head and tail are copied, not altered.
     */
    private static Object[] concat(Object[] head, Object... tail) {
        Object[] all = new Object[head.length + tail.length];
        System.arraycopy(head, 0, all, 0, head.length);
        System.arraycopy(tail, 0, all, head.length, tail.length);
        return all;
    }
}
