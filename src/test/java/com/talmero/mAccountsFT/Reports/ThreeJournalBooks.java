package com.talmero.mAccountsFT.Reports;

import org.junit.Before;

/**
 * The books the trial balance and final accounts tests share: cash, capital, sales and rent
 * ledgers and three journal vouchers among them, saved by the journal screen.
 */
abstract class ThreeJournalBooks {
    long cash, capital, sales, rent;

    @Before
    public void setUpThreeJournals() throws Exception {
        ReportsFixture.freshCompany(1, "N");
        cash = ReportsFixture.ledger("Cash Box", "Cash-in-hand");
        capital = ReportsFixture.ledger("Owner Capital", "Capital Account");
        sales = ReportsFixture.ledger("Sales Income", "Sales Accounts");
        rent = ReportsFixture.ledger("Rent", "Indirect Expenses");
        ReportsFixture.journal("10/04/2023", cash, capital, 10000);
        ReportsFixture.journal("15/05/2023", cash, sales, 3000);
        ReportsFixture.journal("20/06/2023", rent, cash, 500);
    }
}
