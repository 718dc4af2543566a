/*
 * Builds one company with a single item bought and then sold on 5% invoices, then checks the
 * product statement and tax summary screens against those two bills. Each test drives a selection
 * or summary screen, takes the intent it started, and builds the next activity from it by hand. It
 * calls ReportsFixture.idle before reading any list so the loaded rows are in place. The expected
 * figures follow from the setup: 10 bought less 3 sold leaves 7 in stock, and the sale of 3 at 150
 * gives 450.00 with 22.50 of tax.
 */
package com.talmero.mAccountsFT.Reports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Product statement (MIS -> Product Statement) and tax summary (MIS -> Tax Summary) on item invoices. */
@RunWith(RobolectricTestRunner.class)
public class StockAndTaxTest {

    @Before
    public void setUp() throws Exception {
        // Runs AsyncTask work inline on the calling thread, so the report loads started by the
        // screens below complete within the test instead of waiting on a background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ReportsFixture.reset();
        ReportsFixture.company(1, "N", "Y");
        long vendor = ReportsFixture.ledger("Bharat Supplies", "Sundry Creditors");
        long party = ReportsFixture.ledger("Asha Stores", "Sundry Debtors");
        long purchases = ReportsFixture.ledger("Purchase @ 5.0%", "Purchase Accounts");
        long sales = ReportsFixture.ledger("Sales @ 5.0%", "Sales Accounts");
        long cup = ReportsFixture.item("Steel Cup");
        // The April purchase of 10 and the May sale of 3 fall on either side of the 01/05/2023
        // start date used in the second test.
        ReportsFixture.invoice("PU", "05/04/2023", vendor, "Bharat Supplies", purchases, "Purchase @ 5.0%", cup, "Steel Cup", 10, 100, 5);
        ReportsFixture.invoice("SA", "06/05/2023", party, "Asha Stores", sales, "Sales @ 5.0%", cup, "Steel Cup", 3, 150, 5);
    }

    @Test
    public void stockStatementOfAllItemsShowsTheClosingQuantity() {
        ItemSelection selection = Robolectric.buildActivity(ItemSelection.class).setup().get();
        ((CheckBox) selection.findViewById(R.id.statement_all_items)).setChecked(true);
        selection.findViewById(R.id.stmt_both_tab).performClick();
        selection.findViewById(R.id.statement_go).performClick();
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the selection screen and used to build the stock list itself.
        Intent opened = shadowOf(selection).getNextStartedActivity();
        ItemVolumeWiseList stock = Robolectric.buildActivity(ItemVolumeWiseList.class, opened).setup().get();
        ReportsFixture.idle();
        ListView rows = stock.findViewById(R.id.tableListView);
        // Builds the first row view straight from the adapter, so the test needs no layout pass of
        // the ListView.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("Steel Cup", ((TextView) row.findViewById(R.id.tv_itemDesc)).getText().toString());
        // 10 purchased minus 3 sold gives the closing stock of 7.00.
        assertEquals("7.00", ((TextView) row.findViewById(R.id.tv_clStock)).getText().toString());
    }

    @Test
    public void stockStatementFromMayCountsTheAprilPurchaseAsOpening() {
        ItemSelection selection = Robolectric.buildActivity(ItemSelection.class).setup().get();
        ((CheckBox) selection.findViewById(R.id.statement_all_items)).setChecked(true);
        ((TextView) selection.findViewById(R.id.start_date)).setText("01/05/2023");
        selection.findViewById(R.id.stmt_both_tab).performClick();
        selection.findViewById(R.id.statement_go).performClick();
        ItemVolumeWiseList stock = Robolectric.buildActivity(ItemVolumeWiseList.class,
                shadowOf(selection).getNextStartedActivity()).setup().get();
        ReportsFixture.idle();
        ListView rows = stock.findViewById(R.id.tableListView);
        // The closing stock is 7.00 here as well, so the 10 units bought in April must be carried
        // in as opening stock when the period starts in May.
        assertEquals("7.00", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_clStock)).getText().toString());
    }

    @Test
    public void taxSummaryDrillsToTheTaxedBills() {
        TaxSummary summary = Robolectric.buildActivity(TaxSummary.class).setup().get();
        ReportsFixture.idle();
        // 27.50 equals the 50.00 of tax on the purchase of 10 at 100, less the 22.50 on the sale
        // of 3 at 150, both at 5%.
        assertEquals("27.50", FinalAccountsTest.text(summary, R.id.netTax));
        ListView rows = summary.findViewById(R.id.taxSumList);
        // Row 1 of the summary is the one whose bills are the sale: 3 at 150 is 450.00, and 5% of
        // that is 22.50.
        ReportsFixture.tap(rows, 1);
        TaxReportByPerc bills = Robolectric.buildActivity(TaxReportByPerc.class,
                shadowOf(summary).getNextStartedActivity()).setup().get();
        ReportsFixture.idle();
        assertEquals("450.00", FinalAccountsTest.text(bills, R.id.listrow_totalamt));
        assertEquals("22.50", FinalAccountsTest.text(bills, R.id.listrow_totaltax));
    }
}
