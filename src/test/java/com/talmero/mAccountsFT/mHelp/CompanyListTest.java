/*
 * Drives the company list, company entry and year list screens under Robolectric, against a
 * database that ListFixture resets to a new install before each test. Tests move between screens
 * by taking the next started Intent from the shadow activity and building the target activity with
 * it. Results are checked both in the list adapters and with count queries on m_company and
 * m_ledger. Deletion goes through ListFixture.swipe and the confirmation dialog's yes button. The
 * last test follows a company pick and a year pick through to the main menu and the session values
 * they leave.
 */
package com.talmero.mAccountsFT.mHelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.M_CompanyDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.AccordMenu.mAccountsMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The company list and the year list: pick, create, swipe-and-confirm delete, into the main menu. */
@RunWith(RobolectricTestRunner.class)
public class CompanyListTest {

    @Before
    public void setUp() throws Exception {
        // A new install holds only the demo company, which the first test and the count of three
        // in the delete test rely on.
        ListFixture.newInstall();
    }

    @Test
    public void newInstallListsOnlyTheDemoCompanyThenTheCompanyCreatedFromIt() {
        ActivityController<Company_List> controller = Robolectric.buildActivity(Company_List.class).setup();
        Company_List list = controller.get();
        ListView companies = list.findViewById(R.id.list);
        assertEquals(1, companies.getAdapter().getCount());
        assertEquals(0, ListFixture.positionOf(companies, "company_name", "Inventory Demo Company"));

        list.findViewById(R.id.company_create).performClick();
        Intent create = shadowOf(list).getNextStartedActivity();
        // The list is paused and stopped as if the entry screen covered it; the later restart is
        // what brings the new company into the list.
        controller.pause().stop();
        assertEquals(M_CompanyDE.class.getName(), create.getComponent().getClassName());
        M_CompanyDE entry = Robolectric.buildActivity(M_CompanyDE.class, create).setup().get();
        ((EditText) entry.findViewById(R.id.cmpName)).setText("Acme Traders");
        // Clicking imageButton2 on the entry screen must save the company, since the list shows it
        // after the restart.
        entry.findViewById(R.id.imageButton2).performClick();

        // Brings the list back through restart, start and resume; idle then runs the work posted
        // to the main looper before the adapter is counted.
        controller.restart().start().resume();
        ListFixture.idle();
        assertEquals(2, companies.getAdapter().getCount());
        int row = ListFixture.positionOf(companies, "company_name", "Acme Traders");
        // getChildAt takes the adapter position directly, which holds only while the first visible
        // row is row 0.
        assertEquals("Acme Traders", ((TextView) companies.getChildAt(row).findViewById(R.id.list_text)).getText().toString());
    }

    @Test
    public void aCompanyCreatedWhileAnotherIsOpenGetsItsOwnRoundOffLedger() {
        // With another company already open, the new company must still get a ROUNDED OFF ledger
        // of its own.
        ListFixture.company("Old Co"); // the session's company, with its round-off ledger
        Company_List list = Robolectric.buildActivity(Company_List.class).setup().get();
        list.findViewById(R.id.company_create).performClick();
        M_CompanyDE entry = Robolectric.buildActivity(M_CompanyDE.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) entry.findViewById(R.id.cmpName)).setText("Acme Traders");
        entry.findViewById(R.id.imageButton2).performClick();
        // Joins ledgers to companies by name, so the count is exactly the ROUNDED OFF ledgers
        // belonging to Acme Traders.
        assertEquals(1, ListFixture.count("SELECT count(*) FROM m_ledger, m_company WHERE led_company = m_company._id"
                + " AND company_name = 'Acme Traders' AND led_name = 'ROUNDED OFF'"));
    }

    @Test
    public void swipeAndConfirmDeletesTheCompany() {
        int old = ListFixture.company("Old Co");
        int keep = ListFixture.company("Kept Co");
        Company_List list = Robolectric.buildActivity(Company_List.class).setup().get();
        ListView companies = list.findViewById(R.id.list);
        // The demo company plus the two made here.
        assertEquals(3, companies.getAdapter().getCount()); // with the demo company of a new install

        ListFixture.swipe(companies, ListFixture.positionOf(companies, "company_name", "Old Co"));
        // The swipe opens a confirmation dialog; answering yes is what carries out the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.cb_yes).performClick();
        ListFixture.idle();

        assertEquals(0, ListFixture.count("SELECT count(*) FROM m_company WHERE company_name = 'Old Co'"));
        // The company's ledgers, its round-off ledger among them, are deleted with it, while the
        // other company stays.
        assertEquals(0, ListFixture.count("SELECT count(*) FROM m_ledger WHERE led_company = " + old));
        assertEquals(1, ListFixture.count("SELECT count(*) FROM m_company WHERE _id = " + keep));
        assertEquals(2, companies.getAdapter().getCount());
        assertEquals(-1, ListFixture.positionOf(companies, "company_name", "Old Co"));
    }

    @Test
    public void pickingCompanyThenYearOpensTheMainMenuOnThatYear() {
        int cocode = ListFixture.company("Acme Traders");
        int coyear = ListFixture.year(cocode, "01/04/2023", "31/03/2024");
        // An empty Bundle clears the session that company() set, so company and year must come
        // from the two picks alone.
        ListFixture.app().loadFromBundle(new android.os.Bundle());
        Company_List companies = Robolectric.buildActivity(Company_List.class).setup().get();
        ListView companyRows = companies.findViewById(R.id.list);
        ListFixture.idle();
        int row = ListFixture.positionOf(companyRows, "company_name", "Acme Traders");
        // Passes cocode as the id of the clicked row.
        companyRows.performItemClick(companyRows.getChildAt(row), row, cocode);
        Intent yearList = shadowOf(companies).getNextStartedActivity();
        assertEquals(Coyear_List.class.getName(), yearList.getComponent().getClassName());

        Coyear_List years = Robolectric.buildActivity(Coyear_List.class, yearList).setup().get();
        ListView yearRows = years.findViewById(R.id.list);
        assertEquals(1, yearRows.getAdapter().getCount());
        ListFixture.idle();
        // The year list holds a single year, so position 0 is the year just made.
        yearRows.performItemClick(yearRows.getChildAt(0), 0, coyear);

        Intent menu = shadowOf(years).getNextStartedActivity();
        assertEquals(mAccountsMenu.class.getName(), menu.getComponent().getClassName());
        assertEquals("Y", menu.getStringExtra("FROMYEAR"));
        android.os.Bundle session = ListFixture.app().toBundle();
        // The picks leave company, year, start date and name in the session, and the year id in
        // the MAccounts_Login preferences under COMPANYYEAR.
        assertEquals(cocode, session.getInt("COMPANY"));
        assertEquals(coyear, session.getInt("YEAR"));
        assertEquals("01/04/2023", session.getString("FROM_DATE"));
        assertEquals("Acme Traders", session.getString("NAME"));
        assertEquals(coyear, years.getSharedPreferences("MAccounts_Login", 0).getInt("COMPANYYEAR", 0));
        // The menu must start from that Intent without throwing.
        assertNotNull(Robolectric.buildActivity(mAccountsMenu.class, menu).setup().get());
    }
}
