/*
 * Checks launch through WelcomeActivity, and the main screen's tab switching and home ad, with
 * SPUtil preferences deciding which launch path runs. launch() resolves the package's launcher
 * intent, checks that it targets WelcomeActivity and builds that activity. assertGoesToMain()
 * waits until WelcomeActivity has started an activity and checks that it is MainActivity. Tests
 * that skip the agreement dialog first store the two preference values that the first launch's
 * agreement leaves. The splash-ad test runs ADIntentService by hand from the intent the first
 * launch recorded, then expects the next launch to start no download.
 */
package com.calvinex.kai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calvinex.kai.dialog.HomepageAdvertiseDialog;
import com.calvinex.kai.dialog.ServicePrivacyDialog;
import com.calvinex.kai.mvp.view.activity.MainActivity;
import com.calvinex.kai.mvp.view.activity.WelcomeActivity;
import com.calvinex.kai.mvp.view.fragment.FragmentTransactionFragment;
import com.calvinex.kai.mvp.view.fragment.HomepageFragment;
import com.calvinex.kai.mvp.view.fragment.MineFragment;
import com.calvinex.kai.mvp.view.fragment.ShoppingMallFragment;
import com.calvinex.kai.utils.ADIntentService;
import com.calvinex.kai.utils.SPManager;
import com.calvinex.kai.utils.SPUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Launch (WelcomeActivity through the launcher intent) and the main screen's tabs and home ad. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** Starts the app as the launcher does. */
    private WelcomeActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolving the launcher intent through the package manager also checks that the manifest
        // declares WelcomeActivity as the launch entry.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        TestSupport.settle();
        return welcome;
    }

    private void assertGoesToMain(WelcomeActivity welcome) {
        // The move to main may come after the first settle, so the condition is polled; peek
        // leaves the intent queued so the next line can take it.
        TestSupport.idleUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstLaunchAsksForAgreementAndAgreeLeadsToMain() {
        WelcomeActivity welcome = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ServicePrivacyDialog && dialog.isShowing());
        TestSupport.click(dialog.findViewById(R.id.btnAgree));
        // Agreeing stores isAgree as the string "true", the same value the later-launch tests set
        // in advance.
        assertEquals("true", SPUtil.getString("isAgree", ""));
        assertGoesToMain(welcome);
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        // What the first launch's "agree" stored.
        SPUtil.putString("isFirstLauncher", "false");
        SPUtil.putString("isAgree", "true");
        WelcomeActivity welcome = launch();
        // Null means no dialog was shown at all during this launch.
        assertNull(ShadowDialog.getLatestDialog());
        assertGoesToMain(welcome);
    }

    @Test
    public void splashAdIsDownloadedThenShownOnTheNextLaunch() {
        SPUtil.putString("isFirstLauncher", "false");
        SPUtil.putString("isAgree", "true");
        WelcomeActivity first = launch();
        Intent download = shadowOf(first).getNextStartedService();
        assertEquals(ADIntentService.class.getName(), download.getComponent().getClassName());
        // Robolectric records started services but does not run them, so the service is built and
        // given a single start command here.
        Robolectric.buildService(ADIntentService.class, download).create().startCommand(0, 1);
        // The stored ad path stays empty until the download finishes, so a non-empty path marks
        // completion.
        TestSupport.idleUntil(() -> !SPManager.getADFilePath(first).isEmpty());
        assertTrue(new File(SPManager.getADFilePath(first)).length() > 0);

        WelcomeActivity second = launch();
        // With the ad already stored, the second launch starts no download service.
        assertNull(shadowOf(second).getNextStartedService());
        assertGoesToMain(second);
    }

    @Test
    public void eachTabShowsItsFragmentAndHidesTheOthers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        int[] tabs = {R.id.tabHome, R.id.tabMall, R.id.tabMarket, R.id.tabMine};
        List<Class<?>> pages = Arrays.asList(HomepageFragment.class, ShoppingMallFragment.class,
                FragmentTransactionFragment.class, MineFragment.class);
        // Home is shown at start; the others are added on their first pick, home is shown again last.
        int[] order = {0, 1, 2, 3, 0};
        for (int k = 0; k < order.length; k++) {
            int i = order[k];
            if (k > 0) TestSupport.click(main.findViewById(tabs[i]));
            int found = 0;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (!pages.contains(f.getClass())) continue;
                found++;
                // A known page must be visible exactly when it belongs to the selected tab; the
                // class name serves as the failure message.
                assertEquals(f.getClass().getSimpleName(), f.getClass() == pages.get(i), f.isVisible());
            }
            assertEquals(Math.min(k + 1, 4), found);
            // The selected tab's label must have the highlight colour 0xFFFF4A57.
            assertEquals(0xFFFF4A57, ((TextView) main.findViewById(tabs[i])).getCurrentTextColor());
        }
    }

    @Test
    public void homeAdShowsAndATapClosesIt() {
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle();
        // The home ad appears when MainActivity starts, with no tab click; tapping its image must
        // dismiss it.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof HomepageAdvertiseDialog && ad.isShowing());
        TestSupport.click(ad.findViewById(R.id.mImage));
        assertFalse(ad.isShowing());
    }
}
