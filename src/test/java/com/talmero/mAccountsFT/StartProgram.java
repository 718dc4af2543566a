/*
 * Walks the app's screens one after another under Robolectric, starting from the launcher intent.
 * Each screen is built through setup, its main looper is idled, and the texts of its visible views
 * are printed. The intent that screen started is then taken as the next screen to open. The walk
 * ends when a screen starts nothing or ten screens have been shown.
 */
package com.talmero.mAccountsFT;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program as a phone does: the launcher intent from the manifest, then every screen that the
 * running screen starts, printing each screen's class and its visible texts. Run it with
 * {@code mvn -B -q test -Dtest=StartProgram -Dstart=true}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        // Unless the JVM was started with the system property start set to true, the assumption
        // fails and JUnit reports the test as skipped rather than failed.
        Assume.assumeTrue(Boolean.getBoolean("start"));
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The cap of ten keeps two screens that start each other from looping forever.
        for (int screen = 0; intent != null && screen < 10; screen++) {
            // asSubclass throws ClassCastException if the named component is not an Activity, so
            // only activities are walked.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Advancing the paused main looper by ten seconds of virtual time runs delayed posts,
            // such as a timed hand-off to the next screen, before the texts are read and the next
            // intent is taken.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            System.out.println("== " + type.getName());
            printTexts(activity.getWindow().getDecorView());
            // getNextStartedActivity removes and returns the oldest intent this screen started, or
            // null, and null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped together with all of its children, because
        // the recursion stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so blank labels and empty fields print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
