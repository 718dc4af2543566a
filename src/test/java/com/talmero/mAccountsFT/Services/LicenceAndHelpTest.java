package com.talmero.mAccountsFT.Services;

import static com.talmero.mAccountsFT.AccordMenu.MenuFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.AccordMenu.mAccountsMenu;
import com.talmero.mAccountsFT.Tables.Personal_Details;
import com.talmero.mAccountsFT.Tables.PurchaseDetails;
import com.talmero.mAccountsFT.inAppBill.BuymAccounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LicenceAndHelpTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    @Test
    public void aPurchaseThroughPlayStaysUnpaidAndTheMenuStaysLocked() {
        openMenuAndRunTrial();
        lastHourOfTrialPasses();
        mAccountsMenu menu = start(mAccountsMenu.class, mainMenuIntent());
        touch(menu.findViewById(R.id.macroot_main_layout));
        Trial_Over over = start(Trial_Over.class, startedOf(menu, Trial_Over.class));

        over.findViewById(R.id.buy_button).performClick();
        BuymAccounts buy = start(BuymAccounts.class, startedOf(over, BuymAccounts.class));
        ListView products = buy.findViewById(R.id.buy_product_list);
        assertEquals(3, products.getCount());
        tapRow(products, 0);

        String status = ((TextView) buy.findViewById(R.id.buy_status_text)).getText().toString();
        assertTrue(status, status.startsWith("Purchase not completed"));
        for (Intent service = shadowOf(buy).getNextStartedService(); service != null;
                service = shadowOf(buy).getNextStartedService()) {
            assertNotEquals("nothing is submitted as paid", PaidService.class.getName(),
                    String.valueOf(service.getComponent() == null ? null : service.getComponent().getClassName()));
        }
        Personal_Details details = new Personal_Details(buy);
        assertEquals("F", details.getInstallType());
        assertEquals("Y", details.getTrialPeriodOver());
        assertEquals(0, new PurchaseDetails(buy).getAllPurchases().size());

        menu = start(mAccountsMenu.class, mainMenuIntent());
        started(menu);
        touch(menu.findViewById(R.id.macroot_main_layout));
        assertNotNull(startedOf(menu, Trial_Over.class));
    }

    @Test
    public void aHelpItemOfTheSideMenuOpensItsPage() {
        mAccountsMenu menu = start(mAccountsMenu.class, mainMenuIntent());
        started(menu);
        menu.findViewById(R.id.menuImageView).performClick();
        idle();
        ExpandableListView help = menu.findViewById(R.id.helplist);
        assertEquals(View.VISIBLE, ((View) help.getParent().getParent()).getVisibility());

        int group = 0;
        while (!"HELP".equals(((android.database.Cursor) help.getExpandableListAdapter().getGroup(group))
                .getString(0))) {
            group++;
        }
        help.expandGroup(group);
        idle();
        tapRow(help, group + 1);

        Intent page = startedOf(menu, TalmeroHelpPage.class);
        assertEquals("MASTERS", page.getStringExtra("NAME"));
        TalmeroHelpPage helpPage = start(TalmeroHelpPage.class, page);
        ExpandableListView topics = helpPage.findViewById(R.id.helplistellv);
        assertTrue(topics.getExpandableListAdapter().getGroupCount() > 0);
    }
}
