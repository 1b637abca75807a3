/*
 * Checks that the forward screen's recent-conversation list summarises a conversation whose last
 * message was recalled with the revoked_msg_self text. The test sends a text message to a peer and
 * waits for the send callback, then recalls the message and waits again. Only then does it put the
 * message in MsgForwardActivity's static sTimMessage field and build the activity.
 */
package com.renrezo.bibf.im;

import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.message.chat.forward.MsgForwardActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Mended slips of the chat screens. */
@RunWith(RobolectricTestRunner.class)
public class SlipsTest {
    static {
        TestSupport.server();
    }

    private static final String ME = "13977790001", PEER = "13977790002";

    @After
    public void tearDown() {
        TestSupport.logout();
    }

    /** The forward list shows "You recalled a message" for a conversation whose last message was recalled. */
    @Test
    public void forwardListSummarisesARecalledLastMessage() {
        Im.login(ME);
        String peer = Im.user(PEER);
        TIMConversation c = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText("Sent by mistake");
        msg.addElement(elem);
        // step goes from 0 to 1 on send and from 1 to 2 on recall; either error sets -1, which
        // neither wait accepts, so a failed stage can never satisfy a wait.
        int[] step = {0};
        c.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                step[0] = -1;
            }

            @Override
            public void onSuccess(TIMMessage m) {
                step[0] = 1;
            }
        });
        TestSupport.waitFor("sent", () -> step[0] == 1);
        // The recall is issued only after step reaches 1, so the message being recalled has
        // already been sent.
        c.revokeMessage(msg, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                step[0] = -1;
            }

            @Override
            public void onSuccess() {
                step[0] = 2;
            }
        });
        TestSupport.waitFor("recalled", () -> step[0] == 2);

        // Set before the activity is built, so the screen has a message to forward when it starts.
        MsgForwardActivity.sTimMessage = msg;
        MsgForwardActivity forward = Robolectric.buildActivity(MsgForwardActivity.class).setup().get();
        RecyclerView list = forward.findViewById(R.id.recyclerView);
        // Waits for an adapter with items and at least one laid-out child, because withText
        // searches the views, not the adapter's data.
        TestSupport.waitFor("recent conversations", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertNotNull(TestSupport.withText(list, forward.getString(R.string.revoked_msg_self)));
    }
}
