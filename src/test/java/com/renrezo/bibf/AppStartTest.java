/*
 * Robolectric test of app start: the launcher intent opens the splash screen, which starts the
 * main activity; the home tab then fills from the mock server, and each tab button switches the
 * shown fragment. The static block starts the shared mock server before any activity is built, so
 * the app's requests reach it. Asynchronous steps are awaited with TestSupport.waitFor, which
 * idles the main looper until a condition holds.
 */
package com.renrezo.bibf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.renrezo.bibf.view.copyright.CopyrightFragment;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.bibf.view.main.MainFragment;
import com.renrezo.bibf.view.message.MessageFragment;
import com.renrezo.bibf.view.mine.MineFragment;
import com.renrezo.bibf.view.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static {
        TestSupport.server();
    }

    @Test
    public void launcherIntentReachesMainActivityWithItsFourTabs() {
        BIBFCloudApp app = (BIBFCloudApp) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda store the intent it finds; polling is needed because
        // the splash starts MainActivity after setup has returned.
        TestSupport.waitFor("MainActivity started", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Robolectric only records the started intent and does not launch it, so MainActivity is
        // built from that intent by hand.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        // The home tab shows the seed's live event, served by app/index.
        TestSupport.waitFor("home tab filled", () -> shows(main.getWindow().getDecorView(), "版权贸易直播"));
        assertEquals(MainFragment.class, shownTab(main).getClass());

        // Buttons and expected fragments are paired by index; home comes last, so the loop also
        // checks returning to the first tab.
        int[] tabs = {R.id.tv_main_tab_copyright, R.id.tv_main_tab_message, R.id.tv_main_tab_mine, R.id.tv_main_tab_home};
        Class<?>[] shown = {CopyrightFragment.class, MessageFragment.class, MineFragment.class, MainFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Idling lets the pending main-thread work from the click, such as the fragment
            // switch, run before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(shown[i], shownTab(main).getClass());
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
        // The start must not have left an update dialog on screen.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("AppUpdateDialog"));
    }

    /**
     * Returns the single unhidden fragment among the tags mainTab0 to mainTab3, or null if none is
     * shown; the test fails if two are shown.
     */
    private static Fragment shownTab(MainActivity main) {
        Fragment shown = null;
        for (int i = 0; i < 4; i++) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("mainTab" + i);
            if (f != null && !f.isHidden()) {
                assertNull("one tab shown", shown);
                shown = f;
            }
        }
        return shown;
    }

    private static boolean shows(View view, String text) {
        // isShown is false when the view or any ancestor is not visible, so text on a hidden tab
        // does not count.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
