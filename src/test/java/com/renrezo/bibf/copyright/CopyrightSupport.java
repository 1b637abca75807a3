package com.renrezo.bibf.copyright;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.module.repository.remote.UserDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.user.UserData;
import com.tencent.user.ProfileManager;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Sign-in as the app does it, and finders over every window (activities, dialogs, popups). */
final class CopyrightSupport {
    private CopyrightSupport() {
    }

    /** Signs in with the account form's call (seed users have password pass1234). */
    static UserData login(String mobile) {
        TestSupport.logout();
        BaseResponse<UserData> r = UserDataSource.accountLogin(mobile, "pass1234", "1", "true").blockingFirst();
        TestSupport.ok(r);
        TestSupport.waitFor("IM login", () -> ProfileManager.getInstance().isLogin());
        return r.getData();
    }

    /** The Robolectric host installs no manifest providers; Picasso.get() takes its context from its own. */
    static void picasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    static JsonObject body(String path) {
        return JsonParser.parseString(TestSupport.server().lastRequest(path).body).getAsJsonObject();
    }

    static int count(String path) {
        return TestSupport.server().requests(path).size();
    }

    /** Waits for one more request on the path than before. */
    static void waitRequest(String path, int before) {
        TestSupport.waitFor(path, () -> count(path) > before);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static List<View> windows() {
        return new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
    }

    /** The last shown view with this text in any window, or null. */
    static TextView text(String text) {
        TextView found = null;
        for (View root : windows()) {
            if (root.isShown()) {
                TextView t = text(root, text);
                if (t != null) found = t;
            }
        }
        return found;
    }

    static TextView text(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Every shown text under v, one per line. */
    static String allText(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.isShown() && v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(allText(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Waits until a view shows the text, then clicks it or, as a touch would, its nearest clickable parent. */
    static void click(String text) {
        click(null, text);
    }

    /** The same, among the views under root (any window for null). */
    static void click(View root, String text) {
        TestSupport.waitFor("text " + text, () -> (root == null ? text(text) : text(root, text)) != null);
        View v = root == null ? text(text) : text(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        TestSupport.waitFor("idle", () -> true);
    }

    /** The view of the first fragment of this class under the manager (searched depth first). */
    static View fragmentView(FragmentManager fm, Class<? extends Fragment> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) return f.getView();
            View v = f.isAdded() ? fragmentView(f.getChildFragmentManager(), cls) : null;
            if (v != null) return v;
        }
        return null;
    }

    /** A shown view with this id in any window (last window first), or null. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(int id) {
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            View v = w.get(i).isShown() ? byId(w.get(i), id) : null;
            if (v != null) return (T) v;
        }
        return null;
    }

    /** A shown view with this id under v; walks the tree itself (a popup's decor hides its content from findViewById). */
    static View byId(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byId(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }
}
