/*
 * Robolectric tests for the launch path: the splash shows the server's ad with a skip countdown
 * and hands off to MainActivity, and MainActivity shows an update dialog that depends on the
 * Version it receives. splashWithAd starts the splash from the real launcher Intent and waits for
 * the ad group, and the two ad tests build on it. mainWith builds MainActivity directly with a
 * Version parsed by Gson and skips the splash. One test empties the server's ad list and restores
 * it in a finally block, because every test reads the same server data.
 */
package com.renrezo.bibf.mine;

import static com.renrezo.bibf.TestSupport.server;
import static com.renrezo.bibf.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.module.bean.Version;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorDetailActivity;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.bibf.view.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/** 1.21 splash with the server's ad, 1.22 the update dialog MainActivity shows for a newer version. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest extends Session {
    static {
        TestSupport.server();
    }

    private static Intent launcher() {
        // The launcher Intent from the package manager, so the splash starts with the action and
        // category a home screen would use.
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.renrezo.bibf");
    }

    private static SplashActivity splashWithAd() {
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        waitFor("ad shown", () -> shown(s, R.id.group_splash_ad));
        return s;
    }

    @Test
    public void adTapOpensMainAndThenTheAdvertisedExhibitor() {
        SplashActivity s = splashWithAd();
        assertNotNull(((ImageView) s.findViewById(R.id.iv_splash_ads)).getDrawable());
        click(s, R.id.iv_splash_ads);
        assertEquals("e3", started(ExhibitorDetailActivity.class).getStringExtra("sourceUrl")); // the latest start, above main
        Intent main = started(MainActivity.class);
        // MainActivity receives the Version the splash fetched, which is the object the update
        // dialog tests below pass in directly.
        assertTrue(main.getSerializableExtra("appVersion") instanceof Version);
        assertTrue(s.isFinishing());
    }

    @Test
    public void skipGoesStraightToMain() {
        SplashActivity s = splashWithAd();
        // Waits until the skip text ends in a digit, so the countdown is running before skip is
        // tapped.
        waitFor("countdown", () -> ((TextView) s.findViewById(R.id.tv_splash_skip)).getText().toString().matches(".*\\d"));
        click(s, R.id.tv_splash_skip);
        started(MainActivity.class);
        assertTrue(s.isFinishing());
        // No second activity may follow the main one, for example from the countdown running out
        // after the skip.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void leavingTheSplashWithoutAnAdOpensNothingLater() throws Exception {
        JsonArray advs = server().data().getAsJsonArray("advs");
        // A deep copy is taken because the loop below empties this same array object, which the
        // finally block then refills.
        JsonArray saved = advs.deepCopy();
        synchronized (server()) {
            while (advs.size() > 0) advs.remove(0);
        }
        try {
            ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
            // Reads the private field by reflection; once it is non-null the version request has
            // been answered, so the back press comes after that answer.
            Field version = SplashActivity.class.getDeclaredField("mAppVersion");
            version.setAccessible(true);
            waitFor("version answered", () -> {
                try {
                    return version.get(c.get()) != null;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
            c.get().onBackPressed();
            c.pause().stop().destroy();
            // Advances the main looper by two seconds after the splash is destroyed, so any
            // delayed start that was still pending would have fired by now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            synchronized (server()) {
                advs.addAll(saved);
            }
        }
    }

    @Test
    public void aSecondLauncherStartOnTopOfTheAppFinishesAtOnce() {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, launcher());
        // Not being task root has to be set before create, which mirrors a launcher start over a
        // running task; create alone must already finish it.
        shadowOf(c.get()).setIsTaskRoot(false);
        c.create();
        assertTrue(c.get().isFinishing());
    }

    private static MainActivity mainWith(String versionJson) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("appVersion", new Gson().fromJson(versionJson, Version.class));
        return launch(MainActivity.class, i);
    }

    @Test
    public void newerForcedVersionOffersOnlyTheDownload() {
        // updateType 2 is the forced case: the dialog must hide its cancel button, leaving only
        // the download.
        MainActivity main = mainWith("{\"versionNew\":\"1.2.0\",\"updateType\":2,\"updateMsg\":\"Faster search\",\"downloadUrl\":\"https://dl.bookfair.example/app\"}");
        DialogFragment d = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AppUpdateDialog");
        assertNotNull(d);
        View root = d.requireView();
        assertEquals("V 1.2.0", ((TextView) root.findViewById(R.id.tv_version_code)).getText().toString());
        assertEquals("Faster search", ((TextView) root.findViewById(R.id.tv_version_info)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.tv_version_cancel).getVisibility());
        click(root.findViewById(R.id.tv_version_confirm));
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Confirm opens the download address as an ACTION_VIEW Intent with phone name and language
        // appended after a "#/?" fragment.
        assertEquals("https://dl.bookfair.example/app#/?phoneName=official&language=en", view.getDataString());
    }

    @Test
    public void sameVersionOffersNothingAndOptionalUpdateCanBeDismissed() {
        // versionNew "1.0.0" must show no dialog, while "1.0.10" with updateType 1 shows one that
        // can be dismissed.
        assertNull(mainWith("{\"versionNew\":\"1.0.0\",\"updateType\":1}").getSupportFragmentManager().findFragmentByTag("AppUpdateDialog"));
        MainActivity main = mainWith("{\"versionNew\":\"1.0.10\",\"updateType\":1}");
        DialogFragment d = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AppUpdateDialog");
        click(d.requireView().findViewById(R.id.tv_version_cancel));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("AppUpdateDialog"));
    }
}
