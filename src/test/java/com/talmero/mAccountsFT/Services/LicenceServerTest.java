/*
 * Runs each paid route with no server answer and checks that none of them changes the licence. The
 * first test ends a trial and tries a Play purchase from Trial_Over. It then stores a pending
 * purchase by hand and runs the paid and trial services over it. The second test walks the direct
 * purchase form through its validation messages, and the third submits offline order ids and
 * vendor details. Each test ends by reading Personal_Details and PurchaseDetails from the
 * database: no new purchase row, and an install type other than P.
 */
package com.talmero.mAccountsFT.Services;

import static com.talmero.mAccountsFT.AccordMenu.MenuFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.AppFixture;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.AccordMenu.MenuFixture;
import com.talmero.mAccountsFT.AccordMenu.mAccountsMenu;
import com.talmero.mAccountsFT.Tables.Personal_Details;
import com.talmero.mAccountsFT.Tables.PurchaseDetails;
import com.talmero.mAccountsFT.inAppBill.BuymAccounts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The licence server (the *.example URLs) gives no answer here, and Play refuses every purchase: a Play
 * purchase, paid verification, direct purchase and offline activation must then leave the licence as it
 * was and mark nothing paid.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenceServerTest {

    /**
     * The AppFixture rule is given MenuFixture::reset as its action, so the fresh install comes
     * from the rule rather than from a setUp method.
     */
    @Rule
    public final TestRule freshInstall = AppFixture.inlineAsyncTasksAfter(MenuFixture::reset);

    /**
     * Fills a field by id; EditText is a TextView, so the cast covers the input boxes below.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aPlayPurchaseAndPaidVerificationWithNoServerAnswerLeaveTheLicenceAsItWas() {
        openMenuAndRunTrial();
        // With the trial's last hour gone, touching the main menu sends the user to Trial_Over.
        lastHourOfTrialPasses();
        mAccountsMenu menu = start(mAccountsMenu.class, mainMenuIntent());
        touch(menu.findViewById(R.id.macroot_main_layout));
        Trial_Over over = start(Trial_Over.class, startedOf(menu, Trial_Over.class));
        over.findViewById(R.id.buy_button).performClick();
        BuymAccounts buy = start(BuymAccounts.class, startedOf(over, BuymAccounts.class));
        ListView products = buy.findViewById(R.id.buy_product_list);
        // Three products are listed; tapping the first is refused, leaving a status that begins
        // with Purchase not completed.
        assertEquals(3, products.getCount());
        tapRow(products, 0);
        String status = ((TextView) buy.findViewById(R.id.buy_status_text)).getText().toString();
        assertTrue(status, status.startsWith("Purchase not completed"));
        // Drains every service the buy screen started. A service intent without a component is
        // compared as the string null, so implicit intents pass the check.
        for (Intent service = shadowOf(buy).getNextStartedService(); service != null;
                service = shadowOf(buy).getNextStartedService()) {
            assertNotEquals("nothing is submitted as paid", PaidService.class.getName(),
                    String.valueOf(service.getComponent() == null ? null : service.getComponent().getClassName()));
        }
        // The refused purchase leaves the purchase table empty.
        assertEquals(0, new PurchaseDetails(buy).getAllPurchases().size());

        // A purchase left pending is verified with the server, which gives no answer.
        Personal_Details details = new Personal_Details(RuntimeEnvironment.getApplication());
        PurchaseDetails purchases = new PurchaseDetails(RuntimeEnvironment.getApplication());
        ContentValues pending = new ContentValues();
        pending.put("product_id", "maccounts_paid");
        pending.put("order_id", "GPA.1234");
        pending.put("purchase_state", "1");
        // A pending row with purchase_state 1 is stored directly, so the services below have
        // something to verify.
        purchases.savePurchase(pending);

        // Each TASK value gets its own start command, and idle lets its work and any posted result
        // finish before the next one starts.
        for (int task : new int[] {0, 2, 4}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaidService.class).putExtra("TASK", task);
            Robolectric.buildService(PaidService.class, intent).create().startCommand(0, 1);
            idle();
        }
        // The trial sync also runs, on an instance built from a created TrialService.
        new TrialSyncTask(Robolectric.buildService(TrialService.class).create().get()).execute();
        idle();

        // With no answer, the install type stays F, the trial stays over and the stored row keeps
        // purchase_state 1, so a fresh main menu still routes to Trial_Over.
        assertEquals("F", details.getInstallType());
        assertEquals("Y", details.getTrialPeriodOver());
        Bundle row = purchases.getAllPurchases().get(0);
        assertEquals(1, purchases.getAllPurchases().size());
        assertEquals("1", row.getString("purchase_state"));
        menu = start(mAccountsMenu.class, mainMenuIntent());
        started(menu);
        touch(menu.findViewById(R.id.macroot_main_layout));
        assertNotNull(startedOf(menu, Trial_Over.class));
    }

    @Test
    public void directPurchaseFormValidatesAndWithNoServerAnswerNothingIsPaid() {
        DirectLanding landing = start(DirectLanding.class, null);
        // No product list comes back, so it is empty, and submitting without a choice shows the
        // product toast.
        assertEquals("no product list comes back", 0, landing.productList.getCount());
        type(landing, R.id.email_box, "owner@example.com");
        type(landing, R.id.mobile_box, "9876543210");
        landing.findViewById(R.id.submit_button).performClick();
        assertEquals("Please select a product to purchase!", ShadowToast.getTextOfLatestToast());

        // The details screen is started directly with a cheque payment type and the product, price
        // and currency extras, skipping the landing screen's empty list.
        Intent form = new Intent(landing, DirectDetails.class).putExtra("payment_type", "chq")
                .putExtra("email", "owner@example.com").putExtra("mobile", "9876543210")
                .putExtra("product_id", "maccounts_paid").putExtra("prodPrice", 1499d).putExtra("prodCCY", "INR");
        DirectDetails details = start(DirectDetails.class, form);
        details.findViewById(R.id.btn_submit_details).performClick();
        // Submitting before any field is filled is refused.
        assertEquals("Please fill in accurate details!", ShadowToast.getTextOfLatestToast());
        type(details, R.id.et_instrumentNo, "123456");
        type(details, R.id.et_instrumentDate, "10-03-2024");
        type(details, R.id.et_bank, "State Bank");
        type(details, R.id.et_branch, "Fort");
        type(details, R.id.et_account, "001122");
        type(details, R.id.et_depositDate, "09-03-2024");
        details.findViewById(R.id.btn_submit_details).performClick();
        // A deposit date of 09-03-2024, before the instrument date of 10-03-2024, is refused;
        // moving it to 12-03-2024 below passes the date check.
        assertEquals("Deposit date cannot be less than instrument date!", ShadowToast.getTextOfLatestToast());

        type(details, R.id.et_depositDate, "12-03-2024");
        details.findViewById(R.id.btn_submit_details).performClick();
        idle();
        // Passing validation sends the form; with no answer, the screen keeps a confirm dialog for
        // re-submitting.
        assertNotNull("no answer: the re-submit prompt shows", details.confirmDialog);

        Personal_Details personal = new Personal_Details(details);
        assertEquals(0, new PurchaseDetails(details).getAllPurchases().size());
        assertTrue(!"P".equals(personal.getInstallType()));
    }

    @Test
    public void offlineActivationWithNoServerAnswerActivatesNothing() {
        Intent fromMenu = new Intent(RuntimeEnvironment.getApplication(), OfflinePurchase.class)
                .putExtra("email", "owner@example.com").putExtra("mobile", "9876543210");
        OfflinePurchase offline = start(OfflinePurchase.class, fromMenu);
        type(offline, R.id.order_id_field, "12345");
        offline.findViewById(R.id.order_id_submit_button).performClick();
        // A bare five-digit id is rejected with the Invalid Order Id toast.
        assertEquals("Invalid Order Id", ShadowToast.getTextOfLatestToast());
        // Clears the recorded toast, so the next assertion can pass only on a toast raised by the
        // second submit.
        ShadowToast.reset();
        // This dotted id gets past the first check, so the lookup runs, and its lack of an answer
        // ends in the same toast.
        type(offline, R.id.order_id_field, "1234567.1234567890");
        offline.findViewById(R.id.order_id_submit_button).performClick();
        idle();
        assertEquals("the fetch gets no answer", "Invalid Order Id", ShadowToast.getTextOfLatestToast());

        type(offline, R.id.vendor_code_field, "V01");
        type(offline, R.id.vendor_name_field, "vendor");
        type(offline, R.id.vendor_key_field, "key");
        offline.findViewById(R.id.vendor_submit_button).performClick();
        idle();
        // OfflineService tasks 1 and 3 are each started as their own command, with idle between
        // them.
        for (int task : new int[] {1, 3}) {
            Intent intent = new Intent(offline, OfflineService.class).putExtra("task_to_start", task);
            Robolectric.buildService(OfflineService.class, intent).create().startCommand(0, 1);
            idle();
        }

        assertEquals(0, new PurchaseDetails(offline).getAllPurchases().size());
        assertTrue(!"P".equals(new Personal_Details(offline).getInstallType()));
        // The title must not begin with Purchase, which the test takes as the mark of a confirmed
        // activation.
        assertTrue("nothing confirmed", !((TextView) offline.findViewById(R.id.title_placeholder)).getText().toString()
                .startsWith("Purchase"));
    }
}
