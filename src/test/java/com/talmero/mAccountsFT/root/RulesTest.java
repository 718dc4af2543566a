/*
 * Checks three master-data rules through the screens a user touches: a group that a ledger uses
 * cannot be deleted, a compound unit is stored with links to its two simple units, and a ledger's
 * opening balance keeps exactly one opening bill in step with it. Each test starts from a fresh
 * database holding one company and year, drives screens through RootFixture, and reads the rows
 * back with SQL.
 */
package com.talmero.mAccountsFT.root;

import static com.talmero.mAccountsFT.root.RootFixture.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.talmero.mAccountsFT.M_GroupDE;
import com.talmero.mAccountsFT.M_LedgerDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.UOM_MasterDe;
import com.talmero.mAccountsFT.mHelp.GroupMaster_List;
import com.talmero.mAccountsFT.mHelp.Ledger_Master_List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the master jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Before
    public void setUp() throws Exception {
        // Order matters here: the company and year are written only after the cached helpers are
        // dropped, so they go into this test's own database.
        reset();
        companyWithYear("Rules Co");
    }

    @Test
    public void groupWithALedgerIsNotDeleted() {
        // The group comes from typing a prefix and taking suggestion row 0, and the asserts below
        // rely on that row being Sundry Debtors.
        ledger("Ramesh Traders", "Sundry Deb");
        // The id is read before the delete attempt so the row can be checked afterwards by key.
        String id = text("SELECT _id FROM m_group WHERE group_name='Sundry Debtors'");
        M_GroupDE screen = start(M_GroupDE.class,
                openFromList(GroupMaster_List.class, R.id.lview, "group_name", "Sundry Debtors"));
        click(screen, R.id.deleteButton);

        // The group row must survive the delete button, and the app's own toast must give the
        // reason.
        assertEquals(1, count("SELECT count(*) FROM m_group WHERE _id=?", id));
        assertEquals("Dependency Exists - Cannot Delete", toastText());
    }

    @Test
    public void compoundUnitIsBuiltFromTwoSimpleUnits() {
        MastersTest.unit("Box", "Box");
        MastersTest.unit("Pcs", "Pieces");
        UOM_MasterDe screen = start(UOM_MasterDe.class, null);
        click(screen, R.id.uom_modetoggle);
        pick(screen, R.id.uom_compoundUId, "Box", 0);
        type(screen, R.id.uom_noOfCompoundQty, "12");
        pick(screen, R.id.uom_compoundId2, "Pcs", 0);
        click(screen, R.id.m_saveButton);

        // The self-join checks the stored row, not just its name: 'Box of 12 Pcs' must be
        // non-simple with conversion 12, its base unit the Box row and its additional unit the Pcs
        // row.
        assertEquals(1, count("SELECT count(*) FROM m_uom a, m_uom b, m_uom c WHERE a.um_name='Box of 12 Pcs'"
                + " AND a.um_issimple='N' AND a.um_conversion='12' AND a.um_baseunit=b._id AND b.um_name='Box'"
                + " AND a.um_addtnlUnit=c._id AND c.um_name='Pcs'"));
    }

    @Test
    public void openingBillFollowsTheLedgersOpeningBalance() {
        M_LedgerDE screen = start(M_LedgerDE.class, null);
        type(screen, R.id.et_ledname, "Gupta & Sons");
        pick(screen, R.id.ledgerGroup, "Sundry Cred", 0);
        click(screen, R.id.dr_cr_button);
        type(screen, R.id.ledgerOpening, "2500");
        click(screen, R.id.save_button);
        String id = text("SELECT _id FROM m_ledger WHERE led_name='Gupta & Sons'");

        // The bill is tied to the ledger: its name is 'OP/' plus the ledger id, so ledger 7 gets
        // 'OP/7', and it is dated 31/03/2024, the day before the 01/04/2024 year start.
        assertEquals(1, count("SELECT count(*) FROM m_bills WHERE bl_glcode=? AND bl_doctype='OP' AND bl_name=?"
                + " AND bl_amount=2500 AND bl_date='31/03/2024' AND bl_isOpening='Y'", id, "OP/" + id));

        // reopened from the ledger list and saved with a new balance: the bill is replaced
        screen = start(M_LedgerDE.class, openFromList(Ledger_Master_List.class, R.id.lview, "led_name", "Gupta & Sons"));
        type(screen, R.id.ledgerOpening, "900");
        click(screen, R.id.save_button);
        assertEquals(1, count("SELECT count(*) FROM m_bills WHERE bl_glcode=? AND bl_doctype='OP'", id));
        // The amount is read through count, which rests on the single matching row that the line
        // above has just asserted.
        assertEquals(900, count("SELECT bl_amount FROM m_bills WHERE bl_glcode=? AND bl_doctype='OP'", id));
    }
}
