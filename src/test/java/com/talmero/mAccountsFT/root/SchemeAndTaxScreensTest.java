/*
 * Fills the scheme and tax screens as a user does and checks what they show or store. The scheme
 * test makes a unit and an item, adds the item to a scheme through the detail screen, then reopens
 * the scheme screen and renders its first list row to check that each value sits in its own
 * column. The tax test picks an account from the suggestions, then overwrites the box text, and
 * expects no tax row to be saved.
 */
package com.talmero.mAccountsFT.root;

import static com.talmero.mAccountsFT.root.RootFixture.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.M_ItemMasterDE;
import com.talmero.mAccountsFT.M_SchemeDE;
import com.talmero.mAccountsFT.M_SchemeDetailDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Tax_MasterDE;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scheme screen's detail list and the tax screen's account, as a user fills them. */
@RunWith(RobolectricTestRunner.class)
public class SchemeAndTaxScreensTest {

    @Before
    public void setUp() throws Exception {
        reset();
        companyWithYear("Scheme Co");
    }

    /**
     * Reads a child view of a rendered row; the cast fails if the id is not a TextView.
     */
    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void schemeDetailRowShowsItemRateAndQuantityInTheirColumns() {
        MastersTest.unit("Nos", "Numbers");
        Intent newEntry = new Intent(RuntimeEnvironment.getApplication(), M_ItemMasterDE.class);
        // Unlike the other screens here, the item screen is started with NEWENTRY set to true
        // rather than with the fixture's default intent.
        newEntry.putExtra("NEWENTRY", true);
        M_ItemMasterDE product = start(M_ItemMasterDE.class, newEntry);
        type(product, R.id.txt_item_name, "Sugar");
        pick(product, R.id.txt_group, "Primary", 0);
        pick(product, R.id.txt_uom, "Nos", 0);
        type(product, R.id.txt_purrate, "40");
        click(product, R.id.btn_save);
        M_SchemeDE screen = start(M_SchemeDE.class, null);
        click(screen, R.id.sku_details);
        M_SchemeDetailDE detail = start(M_SchemeDetailDE.class, next(screen));
        // Typing 'Sug' and taking row 0 relies on Sugar being the first matching item.
        pick(detail, R.id.scheme_item_desc, "Sug", 0);
        type(detail, R.id.scheme_quantity, "3");
        click(detail, R.id.scheme_save_close_button);

        // A fresh scheme screen is started, so the row reflects what the detail screen saved; a
        // null convertView makes the adapter build the row from scratch.
        ListView list = (ListView) start(M_SchemeDE.class, null).findViewById(R.id.schemeListView);
        View row = list.getAdapter().getView(0, null, list);
        // The item column holds the item's _id as text, read from the table so no id value is
        // assumed.
        assertEquals(text("SELECT _id FROM m_item_master WHERE it_desc='Sugar'"), shown(row, R.id.it_no));
        // The rate 40 is the purchase rate typed on the item screen; values are parsed with a
        // tolerance so '40' and '40.0' both pass.
        assertEquals(40.0, Double.parseDouble(shown(row, R.id.sc_rate)), 0.001);
        assertEquals(3.0, Double.parseDouble(shown(row, R.id.sc_qty)), 0.001);
        assertEquals("Sugar", shown(row, R.id.sc_item_desc));
    }

    @Test
    public void taxAccountRetypedWithoutAPickIsNotSavedUnderTheOldPick() {
        ledger("Output VAT 5%", "Duties");
        ledger("Other Duty", "Duties");
        Tax_MasterDE tax = start(Tax_MasterDE.class, null);
        type(tax, R.id.taxname, "VAT 5%");
        type(tax, R.id.taxpercentage, "5");
        pick(tax, R.id.taxAccount, "Output", 0);
        // Typing after the pick changes the text without a new suggestion pick, so the item
        // listener last saw row 0, and the save must not store the tax under that account.
        type(tax, R.id.taxAccount, "Other Duty");
        click(tax, R.id.m_saveButton);

        assertEquals(0, count("SELECT count(*) FROM m_taxmaster WHERE tax_desc='VAT 5%'"));
    }
}
