/*
 * Checks rules that all reports depend on, using the trial balance and ageing screens. Each test
 * resets the database, builds a company through ReportsFixture with AsyncTasks running inline,
 * opens a screen and reads its text. The tests cover date pickers bounded by the company year,
 * amounts scaled by the company's amount division, and negative outstanding shown in brackets.
 */
package com.talmero.mAccountsFT.Reports;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.talmero.mAccountsFT.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;

/** The rules the reports rest on: the company period, the amount denomination, brackets for negatives. */
@RunWith(RobolectricTestRunner.class)
public class ReportRulesTest {

    @Before
    public void setUp() throws Exception {
        // AsyncTasks run on the calling thread, so the report data is loaded by the time setup()
        // and idle() return.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ReportsFixture.reset();
    }

    @Test
    public void datePickersAreLimitedToTheCompanyPeriod() throws Exception {
        // The company year runs from ReportsFixture.FROM to TO, 01/04/2023 to 31/03/2024.
        ReportsFixture.company(1, "N");
        TFormTB screen = Robolectric.buildActivity(TFormTB.class).setup().get();
        ReportsFixture.idle();
        screen.findViewById(R.id.TBFrom_Changeable).performClick();
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // The picker bounds are compared in milliseconds, both parsed as dd/MM/yyyy in the default
        // time zone.
        assertEquals(format.parse(ReportsFixture.FROM).getTime(), picker.getMinDate());
        assertEquals(format.parse(ReportsFixture.TO).getTime(), picker.getMaxDate());
    }

    @Test
    public void amountsAreShownInTheChosenDenomination() {
        // Amount division 2 shows figures in thousands: the 12,500 journal below is expected as
        // 12.50.
        ReportsFixture.company(2, "N");
        long cash = ReportsFixture.ledger("Cash Box", "Cash-in-hand");
        long capital = ReportsFixture.ledger("Owner Capital", "Capital Account");
        ReportsFixture.journal("10/04/2023", cash, capital, 12500);
        TFormTB thousands = Robolectric.buildActivity(TFormTB.class).setup().get();
        ReportsFixture.idle();
        assertEquals("12.50", FinalAccountsTest.text(thousands, R.id.TClosingDebitTotal));
        assertEquals("12.50", FinalAccountsTest.text(thousands, R.id.TClosingCreditTotal));
    }

    @Test
    public void aNegativeOutstandingIsShownInBrackets() {
        // Billwise on, and the journal below credits the debtor 1,500 with no bill reference.
        ReportsFixture.company(1, "Y");
        long cash = ReportsFixture.ledger("Cash Box", "Cash-in-hand");
        long debtor = ReportsFixture.ledger("Alpha Traders", "Sundry Debtors");
        ReportsFixture.journal("10/04/2023", cash, debtor, 1500);
        AllLedgerOS ageing = Robolectric.buildActivity(AllLedgerOS.class,
                OutstandingTest.mis(AllLedgerOS.class)).setup().get();
        ReportsFixture.idle();
        // The debtor's balance is a credit, a negative receivable, so the no-ref bucket shows it
        // in brackets once the zero padding is removed.
        assertEquals("(1,500.00)", OutstandingTest.amount(ageing, R.id.tv_os_no_ref));
    }
}
