/*
 * Follows the app's start: the launcher entry, a password set from the help-menu form, and a first
 * company and year that lead to the main menu. Each test starts from fresh database helpers, and
 * only the last one creates a company. Screens are chained by taking the intent each one starts
 * and starting the named activity with it, since Robolectric records started intents instead of
 * launching them.
 */
package com.talmero.mAccountsFT.root;

import static com.talmero.mAccountsFT.root.RootFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import com.talmero.mAccountsFT.AccordMenu.mAccountsMenu;
import com.talmero.mAccountsFT.LandingPage;
import com.talmero.mAccountsFT.Personal_DetailsTrial;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.mHelp.Company_List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    @Test
    public void launcherLeadsToCompanyListOnNewInstall() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry is the Personal_DetailsTrial screen, not the landing page.
        assertEquals(Personal_DetailsTrial.class.getName(), launch.getComponent().getClassName());

        Personal_DetailsTrial splash = start(Personal_DetailsTrial.class, launch);
        // start idles the main looper for five seconds, which here is long enough for the splash
        // to start the landing page.
        Intent landing = next(splash);
        assertNotNull("the splash opens the landing page once its animation ends", landing);
        assertEquals(LandingPage.class.getName(), landing.getComponent().getClassName());

        LandingPage page = start(LandingPage.class, landing);
        assertEquals(Company_List.class.getName(), next(page).getComponent().getClassName());
    }

    @Test
    public void passwordSetInTheHelpMenuGuardsTheStart() {
        Application app = RuntimeEnvironment.getApplication();
        Intent settings = new Intent(app, Personal_DetailsTrial.class);
        // These two extras open the same activity as the settings form where the email and
        // password are entered.
        settings.putExtra("USERNAME", "PASSWORD");
        settings.putExtra("DEFAULT", "NOTDEFAULT");
        Personal_DetailsTrial form = start(Personal_DetailsTrial.class, settings);
        type(form, R.id.edt_email, "owner@example.com");
        type(form, R.id.edt_password, "s3cret");
        click(form, R.id.btn_toggle);
        click(form, R.id.btn_save);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Started with the launcher intent, the same screen now acts as a gate: a wrong password
        // starts nothing, and only the saved one moves on to the landing page.
        Personal_DetailsTrial gate = start(Personal_DetailsTrial.class, launch);
        type(gate, R.id.edt_password, "wrong");
        click(gate, R.id.btn_save);
        assertNull(next(gate));
        type(gate, R.id.edt_password, "s3cret");
        click(gate, R.id.btn_save);
        assertEquals(LandingPage.class.getName(), next(gate).getComponent().getClassName());
    }

    @Test
    public void companyAndFirstYearTypedInReachTheMainMenu() {
        Intent menu = companyWithYear("Sharma Traders");

        // primary_company=_id checks that the new company points to itself as its primary company.
        assertEquals(1, count("SELECT count(*) FROM m_company WHERE company_name='Sharma Traders' AND primary_company=_id"));
        // The expected co_fin is the last two digits of the start year followed by those of the
        // end year: 2024 and 2025 give '2425'.
        assertEquals(1, count("SELECT count(*) FROM m_coyear y, m_company c WHERE y.co_code=c._id AND c.company_name='Sharma Traders'"
                + " AND co_start='01/04/2024' AND co_end='31/03/2025' AND co_fin='2425'"));
        assertEquals(mAccountsMenu.class.getName(), menu.getComponent().getClassName());
        // Starting the menu with that intent checks that the session loaded by picking the year
        // lets it open without failing.
        start(mAccountsMenu.class, menu);
    }
}
