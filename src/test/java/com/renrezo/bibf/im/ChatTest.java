/*
 * Robolectric tests of the one-to-one chat screen, run against the shared test server and the IM
 * SDK in this process. Each test signs in as ME through Im.login and plays the peer's side with
 * Im.send. It opens ChatActivity through the intent the app starts, then waits on views, toasts,
 * dialogs and conversation state. The helpers locate a message by its text, read a conversation's
 * last message and drive a message's long-press menu. tearDown signs out after each test, so every
 * test begins with its own login.
 */
package com.renrezo.bibf.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorDetailActivity;
import com.renrezo.bibf.view.dialog.UserBuyerDialog;
import com.renrezo.bibf.view.meeting.info.MeetingInfoActivity;
import com.renrezo.bibf.view.message.chat.ChatActivity;
import com.renrezo.bibf.view.message.chat.forward.MsgForwardActivity;
import com.renrezo.bibf.view.message.chat.report.ChatReportActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.tim.component.photoview.TUIPhotoViewActivity;
import com.tencent.tim.utils.TUIConst;
import com.tencent.tim.view.chat.layout.message.MessageLayout;
import com.tencent.tim.view.chat.message.MessageInfo;
import com.tencent.tim.view.chat.message.MessageInfoUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** 1.1 one-to-one chat: messages both ways, book cards, revoke, forward, report and the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    static {
        // Runs once when the class loads, before any test, through the same TestSupport.server()
        // call that tests later use to read recorded requests.
        TestSupport.server();
    }

    /**
     * These are mobile numbers, not IM ids. Im.user maps each one to the account's userId and
     * registers the number by SMS first if the server has no account for it. The forward tests
     * need three numbers so that OTHER's conversation stays separate from PEER's.
     */
    private static final String ME = "13977700001", PEER = "13977700002", OTHER = "13977700003";

    @After
    public void tearDown() {
        // Signs out after every test so that no IM session or profile carries over into the next
        // test.
        TestSupport.logout();
    }

    private static TIMTextElem text(String s) {
        // Wraps a string as a text element, the form that Im.send and the conversation API take.
        TIMTextElem e = new TIMTextElem();
        e.setText(s);
        return e;
    }

    private static ChatActivity openChat(String peer) {
        Application app = RuntimeEnvironment.getApplication();
        // The name and company are fixed. The company is shown as the institute line until the app
        // replaces it, and the first test checks for "Their company".
        ChatActivity.startChatActivity(app, peer, "Peer", "Their company");
        // Im.next waits for the intent the starter fired, and Im.open builds that activity through
        // Robolectric setup, so the screen has been created, started and resumed.
        return Im.open(Im.next());
    }

    private static View shown(ChatActivity chat, String text) {
        TextView[] v = new TextView[1];
        // The one-element array lets the lambda hand back the view it found, because a local
        // captured by a lambda must be effectively final. Polling ends once a TextView under
        // chat_layout shows this text.
        TestSupport.waitFor("shown: " + text, () -> (v[0] = TestSupport.withText(chat.findViewById(R.id.chat_layout), text)) != null);
        return v[0];
    }

    private static TIMConversation with(String peer) {
        // Fetches the C2C conversation with this id from the SDK singleton. Tests read its last
        // message, delivery status and unread count through it.
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
    }

    private static String lastText(String peer) {
        TIMMessage m = with(peer).getLastMsg();
        // Returns null when the conversation has no last message or its first element is not text,
        // as after an image or custom card.
        return m == null || !(m.getElement(0) instanceof TIMTextElem) ? null : ((TIMTextElem) m.getElement(0)).getText();
    }

    /** Long-presses the message and picks an entry of its menu. */
    private static void menu(ChatActivity chat, String text, int action) {
        // Waits until the message is rendered before pressing it.
        View v = shown(chat, text);
        while (!v.hasOnLongClickListeners()) v = (View) v.getParent();
        // The loop climbs from the TextView to the nearest ancestor with a long-click listener,
        // because the bubble rather than the text may own it.
        assertTrue(v.performLongClick());
        // The popup that this long-press opened is the latest one Robolectric recorded.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Checks that the entry exists first, so an absent action fails here with a clear
        // assertion instead of inside the listener.
        assertNotNull(popup.getMenu().findItem(action));
        // Calls the popup's item listener directly, standing in for a tap on the entry.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(action));
        // Passes through waitFor with a condition already met, the same step Im.click takes after
        // a click, before the caller checks the result.
        TestSupport.waitFor("menu handled", () -> true);
    }

    @Test
    public void chatShowsThePeersMessagesAndNameAndSendsText() {
        Im.login(ME);
        String peer = Im.user(PEER);
        // Sent before the chat opens, so this message must come from stored history rather than a
        // live update.
        Im.send(peer, text("Hello from the fair"));
        ChatActivity chat = openChat(peer);

        assertEquals("Their company", ((TextView) chat.findViewById(R.id.tv_chat_institute)).getText().toString());
        shown(chat, "Hello from the fair");
        // the name comes from user/detail: registered users are named after their number
        TestSupport.waitFor("peer name", () -> ((TextView) chat.findViewById(R.id.tv_chat_name)).getText().toString().endsWith("0002"));
        // The profile lookup must be made for the peer's userId, not its mobile number.
        assertEquals(peer, TestSupport.server().lastRequest("user/detail").query.get("userId"));
        // Opening the chat marks the peer's earlier message as read.
        assertEquals(0, with(peer).getUnreadMessageNum());

        ((EditText) chat.findViewById(R.id.tim_chat_input)).setText("Nice to meet you");
        Im.click(chat, R.id.tim_chat_send);
        shown(chat, "Nice to meet you");
        // Waits for the SDK to report SendSucc on the last message, not just for the text to
        // appear on screen.
        TestSupport.waitFor("delivered", () -> with(peer).getLastMsg().status() == TIMMessageStatus.SendSucc);
        assertEquals("Nice to meet you", lastText(peer));
        // Sending also clears the input field.
        assertEquals("", ((EditText) chat.findViewById(R.id.tim_chat_input)).getText().toString());

        // a reply arriving while the chat is open is shown at once
        Im.send(peer, text("See you at the stand"));
        shown(chat, "See you at the stand");
    }

    @Test
    public void instituteOpensTheExhibitorOfAnExhibitorUserAndTheBuyerCardOfOthers() {
        Im.login(ME);
        // "u1005" is an exhibitor user in the server's data.
        ChatActivity chat = openChat("u1005");
        // Either the English or the Chinese exhibitor name is accepted, because the server may
        // supply either.
        TestSupport.waitFor("exhibitor name", () -> ((TextView) chat.findViewById(R.id.tv_chat_institute)).getText().toString().contains("Lighthouse")
                || ((TextView) chat.findViewById(R.id.tv_chat_institute)).getText().toString().equals("灯塔图书"));
        Im.click(chat, R.id.tv_chat_institute);
        Intent next = Im.next();
        assertEquals(ExhibitorDetailActivity.class.getName(), next.getComponent().getClassName());
        // The exhibitor screen receives the exhibitor's id, "e3", under the sourceUrl extra.
        assertEquals("e3", next.getStringExtra("sourceUrl"));

        ChatActivity buyer = openChat(Im.user(PEER));
        TestSupport.waitFor("peer name", () -> ((TextView) buyer.findViewById(R.id.tv_chat_name)).getText().toString().endsWith("0002"));
        Im.click(buyer, R.id.tv_chat_institute);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserBuyerDialog && ShadowDialog.getLatestDialog().isShowing());
        // A plain user's institute opens the buyer dialog instead of starting any activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void bookCardShowsTheBookAndOpensIt() {
        Im.login(ME);
        String peer = Im.user(PEER);
        // The arguments are the book id, title, cover path, publisher and category line. Only the
        // first element is sent, which carries the card.
        TIMMessage card = MessageInfoUtil.buildBookMessage("b3", "星空下的科学", "img/cover/b3.png", "星光文化", "科技 | 天文");
        Im.send(peer, card.getElement(0));
        ChatActivity chat = openChat(peer);

        shown(chat, "星光文化");
        shown(chat, "科技 | 天文");
        // The title is clicked and the book detail receives id "b3".
        Im.click(chat.findViewById(R.id.chat_layout), "星空下的科学");
        Intent next = Im.next();
        assertEquals(CopyRightBookDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b3", next.getStringExtra("id"));
    }

    @Test
    public void meetingCardsOpenTheMeetingOrTheBookByTheirState() {
        Im.login(ME);
        String peer = Im.user(PEER);
        // Three cards are sent: a type 2 card with status 2, a type 2 card with status 4, and a
        // type 3 card with status 2. The assertions below fix where each one leads.
        Im.send(peer, Im.custom("{\"type\":2,\"meetingId\":\"9001\",\"contentId\":\"b1\",\"contentTitle\":\"Meeting going on\",\"status\":2}"));
        Im.send(peer, Im.custom("{\"type\":2,\"meetingId\":\"9002\",\"contentId\":\"b2\",\"contentTitle\":\"Meeting cancelled\",\"status\":4}"));
        Im.send(peer, Im.custom("{\"type\":3,\"meetingId\":\"9004\",\"contentId\":\"b5\",\"contentTitle\":\"Request refused\",\"status\":2}"));
        ChatActivity chat = openChat(peer);
        View list = chat.findViewById(R.id.chat_layout);
        // The type 2, status 2 card shows the in-progress label, and the type 3, status 2 card
        // shows the refused label.
        shown(chat, chat.getString(R.string.trtc_meeting_status_process));
        shown(chat, chat.getString(R.string.trtc_meeting_status_refused));

        Im.click(list, "Meeting going on");
        Intent next = Im.next();
        assertEquals(MeetingInfoActivity.class.getName(), next.getComponent().getClassName());
        // The live meeting opens MeetingInfoActivity with meetingId "9001". The cancelled meeting
        // and the refused request both open their book, by contentId.
        assertEquals("9001", next.getStringExtra("meetingId"));
        Im.click(list, "Meeting cancelled");
        assertEquals("b2", Im.next().getStringExtra("id"));
        Im.click(list, "Request refused");
        next = Im.next();
        assertEquals(CopyRightBookDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b5", next.getStringExtra("id"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void receivedImageIsShownAndOpensTheViewer() throws Exception {
        Im.login(ME);
        String peer = Im.user(PEER);
        File png = File.createTempFile("photo", ".png");
        // Writes a 40×30 ARGB image to a temporary file, which is then sent as the peer's picture.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        TIMImageElem image = new TIMImageElem();
        image.setPath(png.getPath());
        Im.send(peer, image);
        ChatActivity chat = openChat(peer);

        ImageView[] view = new ImageView[1];
        // The thumbnail counts as downloaded once the image view's tag is a MessageInfo whose data
        // path is set.
        TestSupport.waitFor("thumbnail downloaded", () -> (view[0] = chat.findViewById(R.id.ivMessageImage)) != null
                && view[0].getTag() instanceof MessageInfo && ((MessageInfo) view[0].getTag()).getDataPath() != null);
        String thumb = ((MessageInfo) view[0].getTag()).getDataPath();
        assertTrue(new File(thumb).isFile());
        assertTrue(view[0].performClick());
        Intent next = Im.next();
        assertEquals(TUIPhotoViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(thumb, next.getStringExtra("image_data"));
        // The extra defaults to true here, so reading false proves the chat passed it explicitly
        // for a received image.
        assertFalse(next.getBooleanExtra("self_message", true));

        // the viewer offers the original of a received image and shows it once downloaded
        TUIPhotoViewActivity viewer = Im.open(next);
        // The viewer keeps the received image's original in a static field, and its uuid names the
        // download target.
        assertNotNull(TUIPhotoViewActivity.mCurrentOriginalImage);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.view_original_btn).getVisibility());
        Im.click(viewer, R.id.view_original_btn);
        // The original's local path is the download directory followed by the uuid.
        String original = TUIConst.IMAGE_DOWNLOAD_DIR + TUIPhotoViewActivity.mCurrentOriginalImage.getUuid();
        // The download is complete when that file exists and the button has dropped its click
        // listener.
        TestSupport.waitFor("original shown", () -> new File(original).isFile()
                && !viewer.findViewById(R.id.view_original_btn).hasOnClickListeners());
        assertNotNull(((ImageView) viewer.findViewById(R.id.photo_view)).getDrawable());
    }

    @Test
    public void ownMessageIsRevokedForBothSides() {
        Im.login(ME);
        String peer = Im.user(PEER);
        ChatActivity chat = openChat(peer);
        ((EditText) chat.findViewById(R.id.tim_chat_input)).setText("Sent by mistake");
        Im.click(chat, R.id.tim_chat_send);
        // Waits for delivery before revoking, so the revoke acts on a message the server holds.
        TestSupport.waitFor("delivered", () -> with(peer).getLastMsg().status() == TIMMessageStatus.SendSucc);

        menu(chat, "Sent by mistake", MessageLayout.ACTION_REVOKE);
        shown(chat, chat.getString(R.string.revoked_msg_self));
        // The SDK marks the last message as revoked, and the bubble is replaced by the
        // self-revoked notice.
        assertEquals(TIMMessageStatus.HasRevoked, with(peer).getLastMsg().status());
        assertNull(TestSupport.withText(chat.findViewById(R.id.chat_layout), "Sent by mistake"));
    }

    /** Signs in as ME, receives this message from PEER beside an earlier chat with OTHER, and asks to forward it: the forward screen's intent. */
    private static Intent forwardFromChat(String message) {
        Im.login(ME);
        String peer = Im.user(PEER);
        // OTHER messages first so that a conversation with OTHER already exists and appears on the
        // forward screen.
        Im.send(Im.user(OTHER), text("Earlier chat"));
        Im.send(peer, text(message));
        menu(openChat(peer), message, MessageLayout.ACTION_FORWARD);
        // Returns the forward intent without opening it, so each test can build the screen its own
        // way.
        return Im.next();
    }

    /** Picks the conversation with OTHER on the forward screen and confirms the send. */
    private static void sendForwardToOther(MsgForwardActivity forward) {
        String other = Im.user(OTHER);
        RecyclerView list = forward.findViewById(R.id.recyclerView);
        // Conversation rows are labelled with the user id, so the wait looks for OTHER's id.
        TestSupport.waitFor("recent conversations", () -> TestSupport.withText(list, other) != null);
        Im.click(list, other);
        // Picking a row asks for confirmation, and the dialog's send button confirms it.
        Im.clickInDialog(forward.getString(R.string.message_send));
    }

    @Test
    public void receivedMessageIsForwardedToAnotherConversation() {
        MsgForwardActivity forward = Im.open(forwardFromChat("Please pass this on"));
        sendForwardToOther(forward);

        String other = Im.user(OTHER);
        TestSupport.waitFor("forwarded", () -> "Please pass this on".equals(lastText(other)));
        // The forwarded copy is sent by ME, so the last message in OTHER's conversation is the
        // user's own.
        assertTrue(with(other).getLastMsg().isSelf());
        assertEquals(forward.getString(R.string.message_forward_success), ShadowToast.getTextOfLatestToast());
        assertTrue(forward.isFinishing());
    }

    @Test
    public void forwardScreenTurnedBeforeSendingStillForwardsTheMessage() {
        // A controller, rather than Im.open, keeps a handle for recreate.
        ActivityController<MsgForwardActivity> controller = Robolectric.buildActivity(MsgForwardActivity.class, forwardFromChat("Turn and pass on")).setup();
        // Destroys and rebuilds the activity as a configuration change does. controller.get() then
        // returns the new instance, which must still hold the message to forward.
        controller.recreate();
        sendForwardToOther(controller.get());
        TestSupport.waitFor("forwarded", () -> "Turn and pass on".equals(lastText(Im.user(OTHER))));
    }

    @Test
    public void blacklistedPeerCanNoLongerWriteUntilRemoved() {
        Im.login(ME);
        String peer = Im.user(PEER);
        ChatActivity chat = openChat(peer);

        Im.click(chat, R.id.tv_chat_menu_more);
        Im.clickInDialog(chat.getString(R.string.message_add_blacklist_title));
        Im.clickInDialog(chat.getString(R.string.common_confirm));
        TestSupport.waitFor("added", () -> chat.getString(R.string.message_add_blacklist_success).equals(ShadowToast.getTextOfLatestToast()));
        // Im.send returns null when the send reports an error, so a blocked peer gets null back.
        assertNull("the peer's message is refused", Im.send(peer, text("Are you there?")));

        // a chat opened later knows the peer is blacklisted
        ChatActivity again = openChat(peer);
        Im.click(again, R.id.tv_chat_menu_more);
        Im.clickInDialog(again.getString(R.string.message_remove_blacklist_title));
        Im.clickInDialog(again.getString(R.string.common_confirm));
        TestSupport.waitFor("removed", () -> again.getString(R.string.message_remove_blacklist_success).equals(ShadowToast.getTextOfLatestToast()));
        // After removal the peer's send succeeds again and the message appears in the open chat.
        assertNotNull(Im.send(peer, text("Hello again")));
        shown(again, "Hello again");
    }

    @Test
    public void reportNeedsAReasonBeforeItIsSubmitted() {
        Im.login(ME);
        ChatActivity chat = openChat(Im.user(PEER));
        Im.click(chat, R.id.tv_chat_menu_more);
        Im.clickInDialog(chat.getString(R.string.message_question_report));
        ChatReportActivity report = Im.open(Im.next());

        View submit = report.findViewById(R.id.btn_report_submit);
        // Submit starts disabled until a reason is ticked.
        assertFalse(submit.isEnabled());
        String reason = report.getResources().getStringArray(R.array.chat_report_list)[0];
        RecyclerView options = report.findViewById(R.id.rv_report_options);
        // Clicking a reason toggles it, so the first click enables submit and a second click on
        // the same reason disables it again.
        Im.click(options, reason);
        assertTrue(submit.isEnabled());
        Im.click(options, reason);
        assertFalse("unticking the only reason disables submit", submit.isEnabled());

        // The reason is ticked once more so the submit below is allowed.
        Im.click(options, reason);
        Im.click(report, R.id.btn_report_submit);
        assertEquals(report.getString(R.string.message_report_success_tips), ShadowToast.getTextOfLatestToast());
        // A successful report shows the success toast and closes the screen.
        assertTrue(report.isFinishing());
    }
}
