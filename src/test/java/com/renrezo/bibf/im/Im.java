package com.renrezo.bibf.im;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.renrezo.bibf.TestSupport;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.user.ProfileManager;
import com.tencent.user.UserModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/** Users of these tests (fresh accounts, so their IM ids are theirs alone), the peer's side of IM, and screen helpers. */
final class Im {
    private Im() {
    }

    /** The user id of the account of this mobile number, registered by SMS first if new. */
    static String user(String mobile) {
        String id = idOf(mobile);
        if (id == null) {
            TestSupport.register(mobile);
            id = idOf(mobile);
        }
        return id;
    }

    private static String idOf(String mobile) {
        for (JsonElement e : TestSupport.server().data().getAsJsonArray("users")) {
            if (mobile.equals(e.getAsJsonObject().get("mobile").getAsString())) return e.getAsJsonObject().get("userId").getAsString();
        }
        return null;
    }

    /** Signs in by SMS as the login screen does; the app then logs in to IM and the call SDK. */
    static String login(String mobile) {
        if (ProfileManager.getInstance().isLogin()) TestSupport.logout();
        String id = user(mobile);
        TestSupport.smsLogin(mobile, "5");
        TestSupport.waitFor("IM login", () -> {
            UserModel m = ProfileManager.getInstance().getUserModel();
            return id.equals(TIMManager.getInstance().getLoginUser()) && m != null && id.equals(m.getUserId());
        });
        return id;
    }

    /** The peer sends a stored C2C message to the login user (the peer's device, in this process). */
    static TIMMessage send(String from, TIMElem elem) {
        return send(from, elem, false);
    }

    /** As send; an online message is not stored and reaches only a logged-in receiver. */
    static TIMMessage send(String from, TIMElem elem, boolean online) {
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        msg.setSender(from);
        int[] result = {1};
        TIMValueCallBack<TIMMessage> cb = new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                result[0] = code;
            }

            @Override
            public void onSuccess(TIMMessage m) {
                result[0] = 0;
            }
        };
        TIMConversation c = TIMManager.getInstance().getConversation(TIMConversationType.C2C, from);
        if (online) c.sendOnlineMessage(msg, cb);
        else c.sendMessage(msg, cb);
        TestSupport.waitFor("message sent", () -> result[0] != 1);
        return result[0] == 0 ? msg : null;
    }

    static TIMCustomElem custom(String json) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(json.getBytes(StandardCharsets.UTF_8));
        return elem;
    }

    static String data(TIMMessage msg) {
        return new String(((TIMCustomElem) msg.getElement(0)).getData(), StandardCharsets.UTF_8);
    }

    /** The next activity the app started, waiting for it. */
    static Intent next() {
        Intent[] out = new Intent[1];
        TestSupport.waitFor("an activity started", () -> (out[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return out[0];
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T a = Robolectric.buildActivity(type, intent).setup().get();
            TestSupport.waitFor("screen shown", () -> true);
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view showing this text, or its nearest ancestor that handles clicks. */
    static void click(View root, CharSequence text) {
        View v = TestSupport.withText(root, text);
        assertNotNull("shown: " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        assertTrue(v.performClick());
        TestSupport.waitFor("click handled", () -> true);
    }

    static void click(Activity a, int id) {
        assertTrue(a.findViewById(id).performClick());
        TestSupport.waitFor("click handled", () -> true);
    }

    /** Clicks the row or button with this text in the dialog shown last. */
    static void clickInDialog(CharSequence text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is shown", d != null && d.isShowing());
        click(d.getWindow().getDecorView(), text);
    }
}
