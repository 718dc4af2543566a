/*
 * Exercises the licence transfer screens in both roles, with AsyncTasks run inline and fixture
 * state reset before each test. On the source side, a paid purchase is saved first. The choice
 * screen then leads to TransferSource, where the form is filled and the dialog confirmed. On the
 * target side, TransferTarget is filled and submitted. With no answer from the licence server, the
 * purchase table and the install type must end as they began.
 */
package com.talmero.mAccountsFT.Transfers;

import static com.talmero.mAccountsFT.Transfers.TransfersFixture.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Tables.Personal_Details;
import com.talmero.mAccountsFT.Tables.PurchaseDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Moving a purchase between devices from the side menu's TRANSFER item. The licence server is not
 * rebuilt; it gives no answer, and the purchase must stay as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenceTransferTest {

    /**
     * A new accessor is made after reset in each setUp, so it reads the current test's database.
     */
    private PurchaseDetails purchases;

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        reset();
        purchases = new PurchaseDetails(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    /**
     * Sets the field's text directly, as typing would, without key events.
     */
    private static void type(TransferSource screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void sourceTransferWithNoServerAnswerKeepsThePurchase() {
        ContentValues paid = new ContentValues();
        paid.put("product_id", "maccounts_paid");
        paid.put("order_id", "12999763169054705758.1341234567890123");
        paid.put("purchase_state", "0");
        paid.put("dev_payload", "payload-1");
        // One paid purchase exists before the transfer, so the pending count of 1 afterwards shows
        // it was neither removed nor duplicated.
        purchases.savePurchase(paid);
        Personal_Details personal = new Personal_Details(RuntimeEnvironment.getApplication());
        // The install type is recorded before the transfer so that it can be compared unchanged
        // afterwards.
        String installType = personal.getInstallType();

        TransferChoice choice = start(TransferChoice.class);
        click(choice.findViewById(R.id.trans_choice_source));
        // The continue button reads which role radio is picked, and with source it must start
        // TransferSource.
        click(choice.findViewById(R.id.continue_trans_choice));
        Intent next = shadowOf(choice).getNextStartedActivity();
        assertEquals(TransferSource.class.getName(), next.getComponent().getClassName());

        TransferSource source = Robolectric.buildActivity(TransferSource.class, next).setup().get();
        type(source, R.id.field_DocNo_IFT, "12999763169054705758.1341234567890123");
        type(source, R.id.field_EmailAddress_IFT, "owner@example.com");
        type(source, R.id.field_MobileNumber_IFT, "9876543210");
        click(source.findViewById(R.id.submitButton));
        // cb_yes confirms the transfer in the dialog the submit button opens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cb_yes));

        assertEquals(1, purchases.countPendingPurchases());
        assertEquals(installType, personal.getInstallType());
    }

    @Test
    public void targetTransferWithNoServerAnswerAddsNoPurchase() {
        TransferChoice choice = start(TransferChoice.class);
        click(choice.findViewById(R.id.trans_choice_target));
        click(choice.findViewById(R.id.continue_trans_choice));
        Intent next = shadowOf(choice).getNextStartedActivity();
        assertEquals(TransferTarget.class.getName(), next.getComponent().getClassName());

        TransferTarget target = Robolectric.buildActivity(TransferTarget.class, next).setup().get();
        ((TextView) target.findViewById(R.id.field_DocNo_IFT)).setText("12999763169054705758.1341234567890123");
        ((TextView) target.findViewById(R.id.field_Amount_IFT)).setText("123456");
        click(target.findViewById(R.id.submitButton));

        // With no answer on the target side, the purchase list stays empty.
        assertEquals(0, purchases.getAllPurchases().size());
    }
}
