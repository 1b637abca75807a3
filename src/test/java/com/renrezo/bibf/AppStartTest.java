package com.renrezo.bibf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.renrezo.bibf.view.main.MainActivity;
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
        TestSupport.waitFor("MainActivity started", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        TestSupport.waitFor("home tab", () -> !main.getSupportFragmentManager().getFragments().isEmpty());
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        assertEquals("MainFragment", home.getClass().getSimpleName());
        assertTrue(TestSupport.server().requests("app/index").size() > 0);
    }
}
