/*
 * Runs the start-up path the way a launcher does and saves a PNG of each screen it reaches to
 * target/screens. It first signs in through ApiService against the shared server and stores that
 * user in UserCache, so the splash and MainActivity start with a signed-in session. MainActivity
 * is built from the Intent the splash starts, then each bottom tab is clicked in turn, with a
 * fixed settle time before each capture. Native graphics mode and the fixed qualifiers make
 * Robolectric draw real pixels on a 360x800 dp xhdpi screen, which is 720x1600 pixels at the 2x
 * density.
 */
package com.renrezo.bibf.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.service.ApiService;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.bibf.view.splash.SplashActivity;
import com.renrezo.core.http.ApiManager;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Starts the program as a launcher does, with a user signed in on an earlier run, and saves a PNG of
 * each screen reached under target/screens/. Run: mvn -B test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class ProgramStart {
    static {
        TestSupport.server();
    }

    /**
     * A relative path, resolved against the working directory the tests run from.
     */
    private static final File SCREENS = new File("target/screens");

    @Test
    public void start() throws IOException {
        BIBFCloudApp app = (BIBFCloudApp) RuntimeEnvironment.getApplication();
        // The session an earlier run left: seed user u1001 signed in with account and password.
        UserData user = ApiManager.getInstance().create(ApiService.class)
                .accountLogin("13800000001", "pass1234", "1", "true").blockingFirst().getData();
        // The user is cached before the splash is built, so start-up finds a signed-in session.
        UserCache.getInstance().setUser(user);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The ad from the version check, with its countdown running.
        TextView skip = splash.findViewById(R.id.tv_splash_skip);
        // Captures only once the skip label is visible and has text, so the image shows the
        // countdown.
        TestSupport.waitFor("splash countdown", () -> skip.isShown() && skip.getText().length() > 0);
        save(splash, "1-splash");

        Intent[] next = new Intent[1];
        // Polls until the splash starts its next activity; the one-element array hands that Intent
        // out of the lambda.
        TestSupport.waitFor("MainActivity started", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        // The IM SDK's login user must equal the cached user's id before the home screen counts as
        // ready.
        TestSupport.waitFor("IM sign-in", () -> user.getUserId().equals(TIMManager.getInstance().getLoginUser()));
        TestSupport.waitFor("home data", () -> TestSupport.server().requests("app/index").size() > 0);
        settle();
        save(main, "2-home");
        // Two parallel arrays of equal length: index i pairs a tab with the file name used for its
        // capture.
        int[] tabs = {R.id.tv_main_tab_copyright, R.id.tv_main_tab_message, R.id.tv_main_tab_mine};
        String[] names = {"3-copyright", "4-message", "5-mine"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle();
            save(main, names[i]);
        }
    }

    /** Lets the requests and image loads of a screen arrive. */
    private static void settle() {
        // A 1.5 s wall-clock pause written as a waitFor condition, so the pause goes through
        // waitFor's polling rather than a bare sleep.
        long end = System.currentTimeMillis() + 1500;
        TestSupport.waitFor("screen", () -> System.currentTimeMillis() > end);
    }

    private static void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view; createBitmap throws if either size is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        SCREENS.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + name + " -> " + new File(SCREENS, name + ".png"));
    }
}
