package com.renrezo.bibf.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.module.repository.remote.UserDataSource;
import com.renrezo.core.user.UserCache;
import com.renrezo.server.MockServer;
import com.tencent.user.ProfileManager;

import org.robolectric.RuntimeEnvironment;

/** Helpers of the tests in this package: views by text, fragments by type, sign-in as the app does it. */
final class Ui {
    private Ui() {
    }

    static MockServer server() {
        return TestSupport.server();
    }

    /** Signs in through the app's SMS login path (UserDataSource, which caches the user and logs into IM). */
    static void login(String mobile, String userType) {
        login("86", mobile, userType);
    }

    static void login(String zone, String mobile, String userType) {
        UserDataSource.sendSms(zone, mobile, userType).blockingFirst();
        UserDataSource.phoneLoginV2(zone, mobile, server().smsCode(mobile), userType).blockingFirst();
        TestSupport.waitFor("IM login", () -> ProfileManager.getInstance().isLogin());
    }

    static void logout() {
        UserCache.getInstance().logout();
        ProfileManager.getInstance().logout(null);
        TestSupport.waitFor("IM logout", () -> !ProfileManager.getInstance().isLogin());
    }

    /** The first shown view whose text contains text, or null. */
    static View text(View root, String text) {
        return find(root, text, false);
    }

    static View find(View root, String text, boolean exact) {
        if (root instanceof TextView && root.isShown()) {
            String t = String.valueOf(((TextView) root).getText());
            if (exact ? t.equals(text) : t.contains(text)) return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text, exact);
                if (v != null) return v;
            }
        }
        return null;
    }

    static View text(Activity a, String text) {
        return text(a.getWindow().getDecorView(), text);
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Lets the main looper's clock run on (delayed posts are due only then). */
    static void idleFor(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    static void type(View edit, String s) {
        ((TextView) edit).setText(s);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A fragment of the type anywhere under the manager (child managers too), or null. */
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) {
                T c = fragment(f.getChildFragmentManager(), type);
                if (c != null) return c;
            }
        }
        return null;
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        TestSupport.waitFor(type.getSimpleName(), () -> fragment(a.getSupportFragmentManager(), type) != null);
        return fragment(a.getSupportFragmentManager(), type);
    }

    /** Waits for the next activity the app starts and checks its class. */
    static Intent started(Class<?> cls) {
        Intent[] next = new Intent[1];
        TestSupport.waitFor("start of " + cls.getSimpleName(),
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!next[0].getComponent().getClassName().equals(cls.getName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName() + ", not " + cls.getName());
        }
        return next[0];
    }

    /** Clicks the view with the id (or the row itself for 0) in the first shown row of the list holding the text. */
    static void clickRow(View list, String text, int id) {
        TestSupport.waitFor("row " + text, () -> text(list, text) != null);
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            View row = g.getChildAt(i);
            if (text(row, text) != null) {
                (id == 0 ? row : row.findViewById(id)).performClick();
                return;
            }
        }
    }

    /** Clicks the view showing the text in the latest dialog. */
    static void clickInDialog(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TestSupport.waitFor("dialog text " + text, () -> d.isShowing() && find(d.getWindow().getDecorView(), text, true) != null);
        find(d.getWindow().getDecorView(), text, true).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
