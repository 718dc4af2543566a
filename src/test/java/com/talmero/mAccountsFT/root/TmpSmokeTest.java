package com.talmero.mAccountsFT.root;

import static com.talmero.mAccountsFT.root.RootFixture.*;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TmpSmokeTest {
    @Test
    public void smoke() throws Exception {
        reset();
        companyWithYear("Smoke Co");
        String[] names = {"M_SchemeDetailDE","Personal_DetailsDe","Login","Main_Menu","Menu","M_CompanyDE","ContactList","M_CustomerMasterDE","OrderAdapter"};
        for (String n : names) {
            try {
                Class<?> c = Class.forName("com.talmero.mAccountsFT." + n);
                if (!Activity.class.isAssignableFrom(c)) continue;
                Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
                if (n.equals("ContactList")) i.putExtra("tr_glcode", 1);
                if (n.equals("M_CompanyDE")) { i.putExtra("_id", 1); i.putExtra("MAINMENU", true); }
                start((Class<? extends Activity>) c, i);
                System.out.println("SMOKE OK " + n);
            } catch (Throwable t) {
                System.out.println("SMOKE FAIL " + n + " " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
