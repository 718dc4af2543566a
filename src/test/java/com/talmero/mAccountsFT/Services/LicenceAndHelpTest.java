/*
 * Opens the main screen's side menu, expands its HELP group and taps the first entry under it.
 * That entry must start TalmeroHelpPage for MASTERS, and the page must list at least one topic
 * group.
 */
package com.talmero.mAccountsFT.Services;

import static com.talmero.mAccountsFT.AccordMenu.MenuFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.AccordMenu.mAccountsMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicenceAndHelpTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    @Test
    public void aHelpItemOfTheSideMenuOpensItsPage() {
        mAccountsMenu menu = start(mAccountsMenu.class, mainMenuIntent());
        started(menu);
        menu.findViewById(R.id.menuImageView).performClick();
        idle();
        ExpandableListView help = menu.findViewById(R.id.helplist);
        // The help list sits two levels inside the side panel, so visibility is read from its
        // grandparent.
        assertEquals(View.VISIBLE, ((View) help.getParent().getParent()).getVisibility());

        int group = 0;
        // Groups are cursors whose column 0 holds the header text; the loop walks them until it
        // reaches HELP.
        while (!"HELP".equals(((android.database.Cursor) help.getExpandableListAdapter().getGroup(group))
                .getString(0))) {
            group++;
        }
        help.expandGroup(group);
        idle();
        // Once the group is expanded, position group + 1 is the first child row under its header.
        tapRow(help, group + 1);

        Intent page = startedOf(menu, TalmeroHelpPage.class);
        assertEquals("MASTERS", page.getStringExtra("NAME"));
        TalmeroHelpPage helpPage = start(TalmeroHelpPage.class, page);
        ExpandableListView topics = helpPage.findViewById(R.id.helplistellv);
        assertTrue(topics.getExpandableListAdapter().getGroupCount() > 0);
    }
}
