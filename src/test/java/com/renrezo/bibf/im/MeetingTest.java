/*
 * Drives the meeting screens against the mock server's meetings and appointments data. meeting()
 * adds a meeting with an accepted appointment for guest, and enter() opens MeetingInfoActivity and
 * follows its enter button to the anchor or audience activity. command() sends a MeetingCmd as
 * text into the group conversation named by the meeting id, and requested() searches the server's
 * request log by meeting id and one query key. The tests act on either screen, then check its
 * views, the commands a second IM login receives, and the requests and status changes the server
 * records. setUp grants camera and audio permissions and resolves both users' ids; tearDown logs
 * out.
 */
package com.renrezo.bibf.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.meeting.info.MeetingInfoActivity;
import com.renrezo.server.MockServer;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.liteav.TRTCKit;
import com.tencent.liteav.meeting.RTCAnchorActivity;
import com.tencent.liteav.meeting.RTCAudienceActivity;
import com.tencent.liteav.meeting.componet.remote.RemoteUserFragment;
import com.tencent.liteav.meeting.module.MeetingCmd;
import com.utils.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 1.4 meeting rooms: the host's and a participant's screen, commands over the meeting's IM group. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {
    static {
        // Runs once at class load, so the mock server exists before any test adds meetings to its
        // data.
        TestSupport.server();
    }

    /**
     * HOST and GUEST are the keys passed to Im; host and guest hold the IM ids Im.user returns,
     * which the server data, commands and assertions use.
     */
    private static final String HOST = "13977730001", GUEST = "13977730002";
    private String host, guest;

    @Before
    public void setUp() {
        // Both permissions are granted before any meeting screen opens, so the anchor and audience
        // activities start with camera and microphone access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        host = Im.user(HOST);
        guest = Im.user(GUEST);
    }

    @After
    public void tearDown() {
        TestSupport.logout();
    }

    /** A meeting on book b3 hosted by HOST with GUEST's reservation accepted (the server's data). */
    private void meeting(int id, int status) {
        MockServer server = TestSupport.server();
        // Holds the server's monitor while reading and appending. Returning early when the id
        // exists means a second call with the same id adds neither the meeting nor a second
        // appointment, even if the status passed differs.
        synchronized (server) {
            for (JsonElement m : server.data().getAsJsonArray("meetings")) {
                if (m.getAsJsonObject().get("meetingId").getAsInt() == id) return;
            }
            // The status is whatever the caller passes: tests that start the meeting pass 1 and
            // later see 2 stored, and tests that enter a running meeting pass 2 directly.
            server.data().getAsJsonArray("meetings").add(JsonParser.parseString("{\"meetingId\": " + id
                    + ", \"contentId\": \"b3\", \"createUser\": \"" + host + "\", \"begin\": -5, \"end\": 600, \"status\": " + status + "}"));
            server.data().getAsJsonArray("appointments").add(JsonParser.parseString("{\"meetingId\": " + id
                    + ", \"userId\": \"" + guest + "\", \"auditStatus\": 1}"));
        }
    }

    /**
     * Returns the JsonObject held in the server's data, so a later read sees the status as the
     * server last set it; returns null when no meeting has that id.
     */
    private static JsonObject serverMeeting(int id) {
        for (JsonElement m : TestSupport.server().data().getAsJsonArray("meetings")) {
            if (m.getAsJsonObject().get("meetingId").getAsInt() == id) return m.getAsJsonObject();
        }
        return null;
    }

    /** Opens the meeting's info screen and taps its enter button, as from a meeting notice. */
    private static <T extends Activity> T enter(int id, boolean start) {
        // The meeting id travels as a String extra under meetingId, not as an int.
        Intent info = new Intent(RuntimeEnvironment.getApplication(), MeetingInfoActivity.class).putExtra("meetingId", String.valueOf(id));
        MeetingInfoActivity screen = Im.open(info);
        // The tap is made only once the enter button is both shown and enabled, so it is not made
        // while the screen is still loading the meeting.
        TestSupport.waitFor("enter button", () -> screen.findViewById(R.id.btnNext).isShown() && screen.findViewById(R.id.btnNext).isEnabled());
        Im.click(screen, R.id.btnNext);
        // start is true only for a meeting created with status 1; entering it raises a
        // confirmation dialog, whose meeting_start_confirm button is tapped.
        if (start) Im.clickInDialog(screen.getString(R.string.meeting_start_confirm));
        // The next started intent is opened and returned as the caller's T; the cast happens at
        // the caller's assignment, so opening the wrong screen fails there with
        // ClassCastException.
        return Im.open(Im.next());
    }

    /** A command of a meeting member through the meeting's IM group (online only). */
    private static void command(String from, int meetingId, int action, String userId, int available) {
        MeetingCmd cmd = new MeetingCmd();
        cmd.setActionType(action);
        cmd.setUserId(userId);
        // The name is derived as "Name of " plus the id, the text the hands-up test expects in the
        // barrage line; a null userId, as used for commands aimed at everyone, gives a null name.
        cmd.setUserName(userId == null ? null : "Name of " + userId);
        cmd.setAvailable(available);
        TIMTextElem text = new TIMTextElem();
        // The command travels as its toString text in a single text element; the host test's
        // listener parses that text back into a MeetingCmd with Gson.
        text.setText(cmd.toString());
        TIMMessage msg = new TIMMessage();
        msg.addElement(text);
        msg.setSender(from);
        // sendOnlineMessage gets a null callback and so reports no result; the always-true wait
        // that follows serves only as a pause before the test continues.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, String.valueOf(meetingId)).sendOnlineMessage(msg, null);
        TestSupport.waitFor("command delivered", () -> true);
    }

    private static String text(Activity a, int id) {
        // Assumes the view with this id is a TextView; any other view type throws
        // ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether the app sent this request about the meeting. */
    private static boolean requested(String path, int meetingId, String key, String value) {
        for (MockServer.Req r : TestSupport.server().requests(path)) {
            // Matches only when both meetingId and the given key equal the strings passed. Because
            // equals is called on value, a missing key never matches, while "" matches a recorded
            // empty value, as in the online request that ends a connection.
            if (String.valueOf(meetingId).equals(r.query.get("meetingId")) && value.equals(r.query.get(key))) return true;
        }
        return false;
    }

    @Test
    public void meetingScreenWithoutItsExtrasOrWhoseRoomEntryFailsCloses() {
        // Launched with no extras, the anchor screen finishes at once and toasts the
        // invalid-parameters message; the audience screen must finish the same way.
        RTCAnchorActivity bare = Robolectric.buildActivity(RTCAnchorActivity.class).setup().get();
        assertTrue(bare.isFinishing());
        assertEquals(bare.getString(R.string.trtc_meeting_parameters_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(Robolectric.buildActivity(RTCAudienceActivity.class).setup().get().isFinishing());

        meeting(9104, 1);
        Im.login(HOST);
        RTCAnchorActivity anchor = enter(9104, true);
        // onEnterRoom is called directly with -100, the failed room entry the test name refers to,
        // and that alone must close the anchor screen.
        anchor.onEnterRoom(-100);
        assertTrue(anchor.isFinishing());
    }

    @Test
    public void hostStartsTheMeetingSeesParticipantsAndHandsAndManagesThem() {
        meeting(9101, 1);
        Im.login(HOST);
        RTCAnchorActivity anchor = enter(9101, true);
        // Starting moved the stored status from the 1 that meeting() wrote to 2.
        assertEquals(2, serverMeeting(9101).get("status").getAsInt());
        assertEquals("星空下的科学", text(anchor, R.id.trtc_tv_content_title));
        // The count reads (1/2) while only the host is in the room, and it becomes (2/2) once the
        // guest enters; the in action request shows the entry was reported to the server.
        TestSupport.waitFor("entered", () -> requested("meeting/action", 9101, "type", "in") && "(1/2)".equals(text(anchor, R.id.trtc_tv_meeting_count)));
        assertTrue("the bars open as the room is entered", anchor.findViewById(R.id.trtc_cl_tool_bar).isShown() && anchor.findViewById(R.id.trtc_cl_bottom_bar).isShown());

        // The guest's arrival is simulated by calling the room callback directly on the anchor
        // screen.
        anchor.onRemoteUserEnterRoom(guest);
        TestSupport.waitFor("guest in the room", () -> "(2/2)".equals(text(anchor, R.id.trtc_tv_meeting_count)));
        assertEquals("2", text(anchor, R.id.trtc_tv_remote_user_count));

        // the guest raises a hand: a barrage line tells the host (the view animation skips the clock ahead, so lines are caught as added)
        List<String> barrage = new ArrayList<>();
        ((ViewGroup) anchor.findViewById(R.id.trtc_ll_barrage_container)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Each line's tvContent text is recorded when the line is added, so lines the
                // animation later removes still count.
                barrage.add(((TextView) child.findViewById(R.id.tvContent)).getText().toString());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        command(guest, 9101, 1, guest, 1);
        // Advancing the main looper by 1100 ms lets the posted barrage line be added before the
        // list is compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Exactly one line is expected: the hands template filled with the name that command()
        // built.
        assertEquals(Collections.singletonList(String.format(anchor.getString(R.string.trtc_meeting_hands_content), "Name of " + guest)), barrage);

        Im.click(anchor, R.id.trtc_btn_remote_user);
        // The button tap adds the participant sheet under the tag RemoteUser, and the sheet is
        // looked up by that tag.
        RemoteUserFragment sheet = (RemoteUserFragment) anchor.getSupportFragmentManager().findFragmentByTag("RemoteUser");
        View list = sheet.requireView().findViewById(R.id.recyclerView);
        // The guest's display name is read from the second entry of the static TRTCKit.mUserModel
        // list, so the sheet's row is matched by the name the kit holds.
        String guestName = TRTCKit.mUserModel.get(1).getUsername();
        // handUp also requires the row's hand icon to be visible, showing that the earlier
        // raise-hand command reached the sheet.
        TestSupport.waitFor("participants", () -> TestSupport.withText(list, guestName) != null && handUp(list, guestName));

        // the guest, invited earlier, is connected: the host shows the guest's video
        command(guest, 9101, 6, guest, 1);
        // The sheet's audience user becomes the guest after this command; that is the connection
        // the dialog below ends.
        TestSupport.waitFor("guest shown", () -> sheet.getAudienceUser() != null && guest.equals(sheet.getAudienceUser().getUserId()));

        // the guest's device now logs in and receives the host's commands
        List<MeetingCmd> received = new ArrayList<>();
        // Parses the first element of the first message in each delivered batch as a MeetingCmd,
        // so each batch adds one entry to received.
        TIMMessageListener listener = msgs -> {
            received.add(GsonUtils.fromJson(((TIMTextElem) msgs.get(0).getElement(0)).getText(), MeetingCmd.class));
            return false;
        };
        TIMManager.getInstance().addMessageListener(listener);
        // IM logs in as guest with the same "sig-" plus id signature the mock server issues; the
        // wait below confirms the switch before the host acts.
        TIMManager.getInstance().login(guest, "sig-" + guest, null);
        try {
            TestSupport.waitFor("guest logged in", () -> guest.equals(TIMManager.getInstance().getLoginUser()));
            Im.click(list, guestName);
            Im.clickInDialog(anchor.getString(R.string.trtc_meeting_end_connect_anchor));
            // Ending the connection has to do two things: the guest receives a command, and the
            // server gets an online request with an empty userId.
            TestSupport.waitFor("connection ended", () -> !received.isEmpty() && requested("meeting/online", 9101, "userId", ""));
            // The first command received names the guest, with available set to 0.
            assertEquals(5, received.get(0).getActionType());
            assertEquals(guest, received.get(0).getUserId());
            assertEquals(0, received.get(0).isAvailable());

            // performClick returns true only when a click listener is set, so this also proves
            // that mute-all is wired; its command is the second one received.
            assertTrue(sheet.requireView().findViewById(R.id.tvMuteAll).performClick());
            TestSupport.waitFor("mute all", () -> received.size() == 2);
            assertEquals(4, received.get(1).getActionType());
        } finally {
            // Removed in finally, so a failed assertion does not leave the listener attached to
            // the process-wide TIMManager for later tests.
            TIMManager.getInstance().removeMessageListener(listener);
        }
    }

    /**
     * Climbs from the view showing the name through its parents until one contains iv_hands_up,
     * which is the row; returns false if the name is absent or no ancestor holds the icon.
     */
    private static boolean handUp(View list, String name) {
        View row = TestSupport.withText(list, name);
        while (row != null && row.findViewById(R.id.iv_hands_up) == null) row = (View) row.getParent();
        return row != null && row.findViewById(R.id.iv_hands_up).getVisibility() == View.VISIBLE;
    }

    @Test
    public void hostEndsTheMeeting() {
        // Created with status 2, the value the start test reaches, so enter is called without the
        // start confirmation.
        meeting(9103, 2);
        Im.login(HOST);
        RTCAnchorActivity anchor = enter(9103, false);
        TestSupport.waitFor("entered", () -> requested("meeting/action", 9103, "type", "in"));

        // Back opens a choice of how to leave; picking the end-meeting option raises a second
        // confirmation whose button reads End.
        anchor.onBackPressed();
        Im.clickInDialog(anchor.getString(R.string.trtc_end_meeting));
        Im.clickInDialog("End");
        TestSupport.waitFor("ended", anchor::isFinishing);
        // The end request carries the meeting id and the host's id as createdby, and afterwards
        // the server holds status 3 for the meeting.
        MockServer.Req end = TestSupport.server().lastRequest("meeting/end");
        assertEquals("9103", end.query.get("meetingId"));
        assertEquals(host, end.query.get("createdby"));
        assertEquals(3, serverMeeting(9103).get("status").getAsInt());
        TestSupport.waitFor("left", () -> requested("meeting/action", 9103, "type", "out"));
        // Leaving clears the static TRTCKit.mUserModel.
        assertTrue(TRTCKit.mUserModel == null);
    }

    @Test
    public void participantRaisesAHandIsMutedAndConnectedByTheHostAndLeaves() {
        // The guest enters a meeting already at status 2, so no start confirmation appears.
        meeting(9102, 2);
        Im.login(GUEST);
        RTCAudienceActivity audience = enter(9102, false);
        TestSupport.waitFor("entered", () -> requested("meeting/action", 9102, "type", "in"));
        assertTrue(audience.findViewById(R.id.trtc_cl_bottom_bar).isShown());
        assertEquals("no screen sharing before connecting", View.GONE, audience.findViewById(R.id.trtc_tc_screen_capture).getVisibility());

        // A long click on the connect button raises the hand: the server sees an action of type
        // ip, and the button switches to the cancel label.
        assertTrue(audience.findViewById(R.id.trtc_btn_connect_anchor).performLongClick());
        TestSupport.waitFor("hand raised", () -> requested("meeting/action", 9102, "type", "ip"));
        assertEquals(audience.getString(R.string.trtc_meeting_request_cancel), text(audience, R.id.trtc_btn_connect_anchor));

        // the host opens all microphones: the participant confirms and is heard, then is muted with everyone
        command(host, 9102, 3, null, 0);
        // The participant accepts the host's request to open the microphone through the
        // cancel_mute_audio dialog button.
        Im.clickInDialog(audience.getString(R.string.trtc_meeting_cancel_mute_audio));
        command(host, 9102, 4, null, 0);
        // The mute-everyone command must toast its message and disable the participant's own mute
        // button.
        assertEquals(audience.getString(R.string.trtc_meeting_anchor_mute_audio_all), ShadowToast.getTextOfLatestToast());
        assertTrue(!audience.findViewById(R.id.trtc_btn_mute_audio).isEnabled());

        // the host invites the participant to connect
        command(host, 9102, 5, guest, 1);
        // Accepting the invitation must report the guest online to the server and swap the connect
        // button for screen capture.
        Im.clickInDialog(audience.getString(R.string.common_confirm));
        TestSupport.waitFor("connected", () -> requested("meeting/online", 9102, "userId", guest));
        assertEquals(View.GONE, audience.findViewById(R.id.trtc_btn_connect_anchor).getVisibility());
        assertEquals(View.VISIBLE, audience.findViewById(R.id.trtc_tc_screen_capture).getVisibility());

        audience.onBackPressed();
        Im.clickInDialog(audience.getString(R.string.trtc_leave));
        assertTrue(audience.isFinishing());
        TestSupport.waitFor("left", () -> requested("meeting/action", 9102, "type", "out"));
        // Leaving does not end the meeting: after the out action, the stored status is still 2.
        assertEquals(2, serverMeeting(9102).get("status").getAsInt());
    }
}
