package com.renrezo.bibf.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.module.repository.remote.UserDataSource;
import com.renrezo.bibf.tools.PublicUtils;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.renrezo.server.MockServer;
import com.google.gson.JsonParser;
import com.tencent.user.ProfileManager;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.IntPredicate;

/** Base of the tests here: signs in and out through the app's UserDataSource, as the login screens do; screen helpers. */
abstract class Session {
    static final String PASSWORD = "pass1234";

    @After
    public void signOut() {
        logout();
    }

    /** A seed account with a password. */
    static UserData login(String mobile) {
        return signedIn(login(mobile, PASSWORD));
    }

    static BaseResponse<UserData> login(String mobile, String password) {
        return UserDataSource.accountLogin(mobile, password, "", "true").blockingFirst();
    }

    /** An exhibitor account of the given member level put into the server's data (own IM id), signed in. */
    static UserData exhibitor(String mobile, String vip) {
        MockServer server = TestSupport.server();
        synchronized (server) {
            if (!server.data().toString().contains("\"" + mobile + "\"")) {
                server.data().getAsJsonArray("users").add(JsonParser.parseString("{\"userId\": \"td" + mobile + "\", \"zone\": \"86\", "
                        + "\"mobile\": \"" + mobile + "\", \"password\": \"" + PASSWORD + "\", \"type\": 2, \"userName\": \"Ma Li\", "
                        + "\"exhibitorId\": \"e4\", \"exhibitorVipIdentity\": \"" + vip + "\", \"haveFirstLogin\": 1, \"interests\": []}"));
            }
        }
        return login(mobile);
    }

    /** A new general visitor (type 5) registered and signed in by SMS, so tests may change it freely. */
    static UserData registerVisitor(String mobile) {
        TestSupport.server();
        TestSupport.register(mobile);
        UserData user = TestSupport.smsLogin(mobile, "5");
        TestSupport.waitFor("IM login", () -> ProfileManager.getInstance().isLogin());
        return user;
    }

    /** Signs out; again if a profile answer still in flight signed in once more. */
    static void logout() {
        long[] quiet = {0};
        TestSupport.waitFor("signed out", () -> {
            if (UserCache.getInstance().getUser() != null || ProfileManager.getInstance().isLogin()) {
                UserCache.getInstance().logout();
                UserDataSource.logoutIM();
                quiet[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quiet[0] > 300;
        });
    }

    static UserData signedIn(BaseResponse<UserData> r) {
        TestSupport.ok(r);
        TestSupport.waitFor("IM login", () -> ProfileManager.getInstance().isLogin());
        return r.getData();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** A user's tap: well apart from the last one (the app ignores taps closer than a second). */
    static void click(View v) {
        try {
            Field last = PublicUtils.class.getDeclaredField("sLastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue("clickable " + v, v.performClick());
        TestSupport.waitFor("click handled", () -> true);
    }

    /** Taps the button of the latest dialog that reads the given string (they have no ids). */
    static void confirm(Activity a, int text) {
        View v = TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(text));
        assertTrue("no button " + a.getString(text), v != null);
        click(v);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static boolean shown(Activity a, int id) {
        return shown(a.getWindow().getDecorView(), id);
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Lays the list out until it shows data rows (no state row) whose number passes the check. */
    static RecyclerView rows(RecyclerView rv, IntPredicate count) {
        TestSupport.waitFor("rows", () -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 8000);
            return rv.getAdapter() != null && rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.sl_data_empty) == null
                    && count.test(rv.getChildCount());
        });
        return rv;
    }

    static RecyclerView rows(RecyclerView rv, int count) {
        return rows(rv, n -> n == count);
    }

    /** The list of a shown page fragment of the given class, at any depth. */
    static RecyclerView page(FragmentActivity a, Class<? extends Fragment> type) {
        Fragment[] out = new Fragment[1];
        TestSupport.waitFor(type.getSimpleName(), () -> (out[0] = find(a.getSupportFragmentManager().getFragments(), type)) != null);
        return out[0].requireView().findViewById(R.id.recyclerView);
    }

    private static Fragment find(List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment f : fragments) {
            if (f.getView() == null) continue;
            if (type.isInstance(f)) return f;
            Fragment c = find(f.getChildFragmentManager().getFragments(), type);
            if (c != null) return c;
        }
        return null;
    }

    static void type(View v, String text) {
        ((TextView) v).setText(text);
    }

    static <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The latest activity start, which must open the given screen. */
    static Intent started(Class<?> screen) {
        Intent i = next();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The latest activity start not yet looked at, waiting for one. */
    static Intent next() {
        Intent[] out = new Intent[1];
        TestSupport.waitFor("an activity started", () -> (out[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return out[0];
    }
}
