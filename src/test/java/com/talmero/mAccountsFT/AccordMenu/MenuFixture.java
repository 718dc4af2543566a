package com.talmero.mAccountsFT.AccordMenu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talmero.mAccountsFT.AppFixture;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.AlarmReceiver;
import com.talmero.mAccountsFT.Services.EncryptedDbHelper;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.TrialService;
import com.talmero.mAccountsFT.Tables.Personal_Details;
import com.talmero.mAccountsFT.mHelp.Company_List;
import com.talmero.mAccountsFT.mHelp.Coyear_List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared steps of the menu and licence tests: the main menu is reached the way a user reaches it
 * (company list, company, year), and the trial is seeded and counted by TrialService and
 * AlarmReceiver themselves.
 */
public final class MenuFixture {

    private MenuFixture() {
    }

    /** Drops what the app keeps in static fields, so each test starts on a new install. */
    public static void reset() throws Exception {
        AppFixture.dropHelpers(MAccountsDbHelper.class, EncryptedDbHelper.class);
        Field context = TrialService.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, null);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), type);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The screens the activity has started so far (and not yet read). */
    public static List<Intent> started(Activity activity) {
        List<Intent> intents = new ArrayList<Intent>();
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null;
                next = shadowOf(activity).getNextStartedActivity()) {
            intents.add(next);
        }
        return intents;
    }

    public static Intent startedOf(Activity activity, Class<?> type) {
        return startedOf(activity, type.getName());
    }

    public static Intent startedOf(Activity activity, String className) {
        for (Intent intent : started(activity)) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(className)) {
                return intent;
            }
        }
        return null;
    }

    public static void tapRow(AdapterView<?> list, int position) {
        AppFixture.clickRow(list, position, 1600);
        idle();
    }

    /** Company list, first company, its first year: the main menu's intent. */
    public static Intent mainMenuIntent() {
        Company_List companies = start(Company_List.class, null);
        tapRow((AdapterView<?>) companies.findViewById(R.id.list), 0);
        Coyear_List years = start(Coyear_List.class, startedOf(companies, Coyear_List.class));
        tapRow((AdapterView<?>) years.findViewById(R.id.list), 0);
        return startedOf(years, mAccountsMenu.class);
    }

    /** Opens the main menu and runs the TrialService it starts, which seeds the trial. */
    public static mAccountsMenu openMenuAndRunTrial() {
        mAccountsMenu menu = start(mAccountsMenu.class, mainMenuIntent());
        Intent service = shadowOf(menu).getNextStartedService();
        Robolectric.buildService(TrialService.class, service).create().startCommand(0, 1);
        idle();
        return menu;
    }

    /** The hourly alarm of the last hour of the last trial day. */
    public static void lastHourOfTrialPasses() {
        Personal_Details details = new Personal_Details(RuntimeEnvironment.getApplication());
        details.setElapsedDays(details.getMaxDays() - 1);
        details.setElapsedHrs(23);
        new AlarmReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());
    }

    /** The labels of the rows the menu list shows. */
    public static List<String> rows(mAccountsMenu menu) {
        ListView list = menu.findViewById(R.id.menu_listview);
        List<String> labels = new ArrayList<String>();
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) {
            return labels;
        }
        for (int i = 0; i < list.getCount(); i++) {
            Cursor row = (Cursor) list.getItemAtPosition(i);
            labels.add(row.getString(row.getColumnIndex("name")));
        }
        return labels;
    }

    public static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
        idle();
    }
}
