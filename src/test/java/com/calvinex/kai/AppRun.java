/*
 * Runs the app from its launcher intent in Robolectric and prints the visible text of each screen
 * as an indented view tree. After printing the launcher screen, it prints and agrees to the terms
 * dialog when one is showing. It then waits until an activity is started, builds that one from its
 * intent, and prints it a second after it settles.
 */
package com.calvinex.kai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test (surefire skips the name): the run that Launch starts. Opens the launcher screen
 * through the manifest's launcher intent, agrees to the terms, follows on to the main screen, and
 * prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        ShadowChoreographer.setPaused(true); // frames follow the clock: the home page animates without end
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher activity's class comes from the intent's component name, so the run follows
        // whatever the manifest declares as launcher.
        Class<? extends Activity> first = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity welcome = Robolectric.buildActivity(first, launch).setup().get();
        TestSupport.settle();
        print(welcome);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is optional, and btnAgree is clicked only when one is showing.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("--- dialog ---");
            print(dialog.getWindow().getDecorView(), 1);
            TestSupport.click(dialog.findViewById(R.id.btnAgree));
        }
        // Waits until the launcher screen has started its next activity, which may come only after
        // a delay.
        TestSupport.idleUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        TestSupport.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screen a second later, laid out
        print(main);
    }

    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ") ===");
        print(activity.getWindow().getDecorView(), 1);
    }

    private static void print(View v, int depth) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Views without an id print no "#name" part.
            String id = v.getId() == View.NO_ID ? "" : "#" + v.getResources().getResourceEntryName(v.getId());
            System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + id + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Depth sets the indent at two spaces per level.
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
        }
    }
}
