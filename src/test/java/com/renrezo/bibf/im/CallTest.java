/*
 * Exercises one-to-one audio and video calls through the chat and call screens, with the peer
 * simulated by call messages sent through the Im helper. Before each test, camera and microphone
 * permissions are granted, any media source is reported as playable, and the user is signed in
 * with Im.login; each test logs out afterwards. Outgoing calls start from ChatActivity, and what
 * the user sent is read back as the last call message in the C2C conversation. Incoming calls
 * start from a dialing message and are opened from the next started intent. Call durations and
 * time-outs are driven by advancing the main looper's clock.
 */
package com.renrezo.bibf.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.message.chat.ChatActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.liteav.videocall.TRTCAudioCallActivity;
import com.tencent.liteav.videocall.TRTCVideoCallActivity;
import com.tencent.liteav.videocall.componet.CallModel;
import com.tencent.user.UserModel;
import com.utils.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

/** 1.3 audio and video calls between the login user and a peer, over IM call messages. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    static {
        TestSupport.server();
    }

    /**
     * These are the account ids of the signed-in user, the peer, and a third user used only for
     * the busy case.
     */
    private static final String ME = "13977710001", PEER = "13977710002", THIRD = "13977710003";
    /**
     * The tests use the ids returned by Im.login and Im.user rather than the raw constants.
     */
    private String me, peer;

    @Before
    public void setUp() {
        // Both permissions are granted up front so the call screens can open the camera and
        // microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // a device with a ringtone that can be played
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        me = Im.login(ME);
        peer = Im.user(PEER);
    }

    @After
    public void tearDown() {
        TestSupport.logout();
    }

    private static CallModel call(String callId, int action, int type, String invited) {
        CallModel m = new CallModel();
        m.callId = callId;
        // Every test message uses room 4242 and a single invitee. duration keeps its default
        // unless the caller sets it.
        m.roomId = 4242;
        m.action = action;
        m.callType = type;
        m.invitedList = Collections.singletonList(invited);
        return m;
    }

    private static void peerSends(String from, CallModel m, boolean online) {
        // The model's string form is sent as a custom message. The online flag is passed straight
        // to Im.send.
        Im.send(from, Im.custom(m.toString()), online);
    }

    /** The last call message of the conversation with the peer (either direction). */
    private static CallModel last(String peer) {
        // Because this reads the last message in either direction, after a user action it returns
        // what the user's side just sent.
        return CallModel.convert2VideoCallData(TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getLastMsg());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether the button shows on the screen with its picture. */
    private static boolean shown(Activity a, int id) {
        ImageView button = a.findViewById(id);
        // A button counts only if it is shown in the hierarchy and has an image set.
        return button.isShown() && button.getDrawable() != null;
    }

    /** The ringing screen opened by an invitation of the peer. */
    private <T extends Activity> T invitedBy(String from, String callId, int type, Class<T> screen) {
        // The invitation is sent with online set to false.
        peerSends(from, call(callId, CallModel.VIDEO_CALL_ACTION_DIALING, type, me), false);
        Intent ring = Im.next();
        assertEquals(screen.getName(), ring.getComponent().getClassName());
        // The ring intent marks the callee role with "callRole" 1 and names the inviting user in
        // "beingcall_user_model".
        assertEquals(1, ring.getIntExtra("callRole", 0));
        assertEquals(from, ((UserModel) ring.getSerializableExtra("beingcall_user_model")).getUserId());
        T callScreen = Im.open(ring);
        assertTrue("accept and decline", shown(callScreen, R.id.ivDialingUp) && shown(callScreen, R.id.ivHangUp));
        return callScreen;
    }

    /** Opens the chat with the peer once a 65 s video call record from them shows in it. */
    private ChatActivity chatWithCallRecord(String callId) {
        CallModel record = call(callId, CallModel.VIDEO_CALL_ACTION_HANGUP, CallModel.CALL_TYPE_VIDEO, me);
        // The record lasts 65 seconds, so the chat row shows trtc_call_duration formatted with
        // TimeUtils.secToTime(65).
        record.duration = 65;
        peerSends(peer, record, false);
        ChatActivity.startChatActivity(RuntimeEnvironment.getApplication(), peer, "Peer", "");
        ChatActivity chat = Im.open(Im.next());
        // The wait matches the exact formatted record text inside the chat layout.
        TestSupport.waitFor("call record", () -> TestSupport.withText(chat.findViewById(R.id.chat_layout), callRecordText(chat)) != null);
        return chat;
    }

    private static String callRecordText(ChatActivity chat) {
        // The same string is rebuilt here so the tests can find and tap the record row.
        return String.format(chat.getString(R.string.trtc_call_duration), TimeUtils.secToTime(65));
    }

    @Test
    public void callRecordCallsThePeerBackWhoAnswersUntilHangUp() {
        ChatActivity chat = chatWithCallRecord("old");
        String shown = callRecordText(chat);

        // Tapping a video call record calls the peer back with a video call.
        Im.click(chat.findViewById(R.id.chat_layout), shown);
        Intent dial = Im.next();
        assertEquals(TRTCVideoCallActivity.class.getName(), dial.getComponent().getClassName());
        assertEquals(peer, ((UserModel) dial.getSerializableExtra("user_model")).getUserId());
        TRTCVideoCallActivity caller = Im.open(dial);
        assertEquals(caller.getString(R.string.trtc_call_called_msg), text(caller, R.id.tvCallingState));
        // The invitation goes only to the peer, as a video dialing message.
        CallModel invite = last(peer);
        assertEquals(CallModel.VIDEO_CALL_ACTION_DIALING, invite.action);
        assertEquals(CallModel.CALL_TYPE_VIDEO, invite.callType);
        assertEquals(Collections.singletonList(peer), invite.invitedList);

        // the peer answers: the call screen shows the running call
        peerSends(peer, call(invite.callId, CallModel.VIDEO_CALL_ACTION_LINE_ON, 2, peer), true);
        // The call counts as connected once the in-call action group is visible.
        TestSupport.waitFor("connected", () -> caller.findViewById(R.id.groupCallingAction).getVisibility() == View.VISIBLE);
        assertEquals("00:00", text(caller, R.id.tvDialingDuration));
        assertEquals(View.GONE, caller.findViewById(R.id.ivHangUp).getVisibility());
        assertTrue("hang-up", shown(caller, R.id.iv_call_hang_out));

        // Advancing the clock by 3 seconds before hanging up makes the call last 3 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Im.click(caller, R.id.iv_call_hang_out);
        assertTrue(caller.isFinishing());
        CallModel end = last(peer);
        assertEquals(CallModel.VIDEO_CALL_ACTION_HANGUP, end.action);
        assertEquals(invite.callId, end.callId);
        // The hang-up message reuses the invitation's callId and carries the 3-second duration.
        assertEquals(3, end.duration);
        // the chat shows the new record after the call
        String ended = String.format(chat.getString(R.string.trtc_call_duration), TimeUtils.secToTime(3));
        // A second record appears in the chat with secToTime(3), next to the older 65-second one.
        TestSupport.waitFor("new record", () -> TestSupport.withText(chat.findViewById(R.id.chat_layout), ended) != null);
    }

    @Test
    public void incomingAudioCallIsAnsweredAndEndsWhenThePeerHangsUp() {
        TRTCAudioCallActivity callee = invitedBy(peer, "in-1", CallModel.CALL_TYPE_AUDIO, TRTCAudioCallActivity.class);
        assertEquals(callee.getString(R.string.trtc_call_being_audio_called_msg), text(callee, R.id.tvCallingAudioState));
        assertEquals(peer, text(callee, R.id.tvSponsorName));

        // Accepting connects the call and hides the accept button.
        Im.click(callee, R.id.ivDialingUp);
        TestSupport.waitFor("connected", () -> callee.findViewById(R.id.groupCallingAction).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, callee.findViewById(R.id.ivDialingUp).getVisibility());

        CallModel hangUp = call("in-1", CallModel.VIDEO_CALL_ACTION_HANGUP, CallModel.CALL_TYPE_AUDIO, me);
        hangUp.duration = 12;
        // The peer's hang-up with the same callId "in-1" closes the callee's screen. The duration
        // of 12 is only carried in the message.
        peerSends(peer, hangUp, false);
        TestSupport.waitFor("call ended", callee::isFinishing);
    }

    @Test
    public void rejectingAnIncomingCallAnswersTheCaller() {
        TRTCVideoCallActivity callee = invitedBy(peer, "in-2", CallModel.CALL_TYPE_VIDEO, TRTCVideoCallActivity.class);
        assertEquals(callee.getString(R.string.trtc_call_being_video_called_msg), text(callee, R.id.tvCallingState));
        // Declining closes the screen and answers the caller with a reject message for "in-2".
        Im.click(callee, R.id.ivHangUp);
        assertTrue(callee.isFinishing());
        CallModel answer = last(peer);
        assertEquals(CallModel.VIDEO_CALL_ACTION_REJECT, answer.action);
        assertEquals("in-2", answer.callId);
    }

    @Test
    public void callerIsToldWhenThePeerDeclines() {
        TRTCAudioCallActivity caller = dial(CallModel.CALL_TYPE_AUDIO);
        // The reject names the callId of the user's own invitation, which is read back through
        // last(peer).
        peerSends(peer, call(last(peer).callId, CallModel.VIDEO_CALL_ACTION_REJECT, 1, peer), false);
        TestSupport.waitFor("call ended", caller::isFinishing);
        assertEquals(caller.getString(R.string.trtc_call_reject_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invitationDuringACallIsAnsweredBusy() {
        TRTCAudioCallActivity callee = invitedBy(peer, "in-3", CallModel.CALL_TYPE_AUDIO, TRTCAudioCallActivity.class);
        // The call is accepted first so the user is already in a call when the second invitation
        // arrives.
        Im.click(callee, R.id.ivDialingUp);
        String third = Im.user(THIRD);
        peerSends(third, call("in-4", CallModel.VIDEO_CALL_ACTION_DIALING, CallModel.CALL_TYPE_VIDEO, me), false);
        // The third user receives a busy reply for "in-4". No second call screen starts, and the
        // first call stays open.
        TestSupport.waitFor("busy answer", () -> last(third).action == CallModel.VIDEO_CALL_ACTION_LINE_BUSY);
        assertEquals("in-4", last(third).callId);
        assertNull("no second call screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!callee.isFinishing());
    }

    @Test
    public void unansweredCallTimesOut() {
        TRTCAudioCallActivity caller = dial(CallModel.CALL_TYPE_AUDIO);
        // After 29 seconds the call is still ringing; 2 more seconds, 31 in all, end it. So the
        // time-out falls after 29 and no later than 31 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertTrue(!caller.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.waitFor("timed out", caller::isFinishing);
        assertEquals(CallModel.VIDEO_CALL_ACTION_SPONSOR_TIMEOUT, last(peer).action);
    }

    @Test
    public void longPressOnACallRecordOpensTheMenuWithoutCalling() {
        ChatActivity chat = chatWithCallRecord("old-2");
        String shown = callRecordText(chat);

        View row = TestSupport.withText(chat.findViewById(R.id.chat_layout), shown);
        long down = SystemClock.uptimeMillis();
        // The press is held past the long-press timeout, plus 200 ms, by idling the looper between
        // the down and up events. The menu opens, and no call screen is started.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        TestSupport.waitFor("press released", () -> true);
        assertNotNull("the message menu", ShadowPopupMenu.getLatestPopupMenu());
        assertNull("no call started", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aCallWhileImIsOfflineClosesTheCallScreen() {
        // The IM SDK is logged out, and the test waits until it reports no login user before
        // dialling.
        TIMManager.getInstance().logout(null);
        TestSupport.waitFor("IM offline", () -> TextUtils.isEmpty(TIMManager.getInstance().getLoginUser()));
        ChatActivity.startChatActivity(RuntimeEnvironment.getApplication(), peer, "Peer", "");
        ChatActivity chat = Im.open(Im.next());
        chat.onCallSomeone(peer, CallModel.CALL_TYPE_AUDIO);
        // Without an IM login the call screen finishes as soon as it opens.
        TRTCAudioCallActivity caller = Im.open(Im.next());
        assertTrue(caller.isFinishing());
        // past the invitation's time-out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
    }

    /** An outgoing call as the chat's call-back starts it. */
    private TRTCAudioCallActivity dial(int type) {
        // The result is typed as the audio call screen, so callers pass CALL_TYPE_AUDIO.
        ChatActivity.startChatActivity(RuntimeEnvironment.getApplication(), peer, "Peer", "");
        ChatActivity chat = Im.open(Im.next());
        chat.onCallSomeone(peer, type);
        TRTCAudioCallActivity caller = Im.open(Im.next());
        // The call is confirmed by the dialing invitation now being the last message to the peer.
        assertEquals(CallModel.VIDEO_CALL_ACTION_DIALING, last(peer).action);
        return caller;
    }
}
