/*
 * Drives the live, on-demand and panorama player activities against the mock server. It checks the
 * requests they send, using server().requests(path) counts and lastRequest query parameters, along
 * with what their PlayerView shows. Counts are read before an action and compared afterwards,
 * because the shared server also holds requests from earlier tests. Player intents carry eventId,
 * eventTitle and eventVideoPath, and the plain-video tests pass an empty eventId. PlayerView's
 * controls are private fields, read by reflection through control().
 */
package com.renrezo.bibf.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.exoplayer.activity.MediaLiveActivity;
import com.renrezo.bibf.exoplayer.activity.MediaNormalActivity;
import com.renrezo.bibf.exoplayer.activity.MediaSphericalActivity;
import com.renrezo.bibf.exoplayer.ui.PlayerView;
import com.renrezo.bibf.exoplayer.ui.spherical.SphericalGLSurfaceView;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.server.MockServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The live, on-demand and panorama players: what they fetch, play, show and report. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerTest {
    static {
        TestSupport.server();
    }

    private static MockServer server() {
        return TestSupport.server();
    }

    /**
     * Reads a private PlayerView field by name, so renaming the field makes this fail at runtime.
     */
    private static View control(PlayerView view, String name) {
        return ReflectionHelpers.getField(view, name);
    }

    /**
     * The title is derived from the id; for example, "ev4" gives "Title ev4".
     */
    private static Intent player(Class<?> screen, String eventId, String path) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("eventId", eventId)
                .putExtra("eventTitle", "Title " + eventId).putExtra("eventVideoPath", path);
    }

    @Test
    public void theHomeLiveSectionOpensTheLivePlayerWhichCountsTheClickAndPlaysTheEventStream() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The live section is awaited until it is visible and clickable, since it only appears
        // once its data has loaded.
        TestSupport.waitFor("live section", () -> {
            View v = main.findViewById(R.id.layoutHomeLiveSection);
            return v != null && v.getVisibility() == View.VISIBLE && v.hasOnClickListeners();
        });
        main.findViewById(R.id.layoutHomeLiveSection).performClick();
        // Skips any other started activities until the live player's intent appears.
        Intent open = Infra.next(MediaLiveActivity.class);
        assertEquals("ev1", open.getStringExtra("eventId"));

        // The count is taken before the screen opens, so the assertion below shows that exactly
        // one click was recorded by opening it.
        int clicks = server().requests("event/do/click").size();
        MediaLiveActivity live = Robolectric.buildActivity(MediaLiveActivity.class, open).setup().get();
        // The seed's stream is a path on the server, which the player asks for under the server's address.
        TestSupport.waitFor("stream requested", () -> !server().requests("live/ev1.m3u8").isEmpty());
        assertEquals(clicks + 1, server().requests("event/do/click").size());
        // The event detail is requested with the same id that the section passed.
        assertEquals("ev1", server().lastRequest("event/getInfo").query.get("eventId"));
        PlayerView portrait = live.findViewById(R.id.player_view);
        // The title comes from the intent extra, and the share control is shown for an event.
        assertEquals(open.getStringExtra("eventTitle"), ((TextView) control(portrait, "mTitle")).getText().toString());
        assertEquals(View.VISIBLE, control(portrait, "mShare").getVisibility());
    }

    @Test
    public void offlineAFailedStreamLeavesTheErrorViewAndReloadAsksAgainOnceOnline() {
        // The active network is saved, then cleared so the player sees no connection; it is put
        // back before the second reload.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        String stream = "live/ta-missing.m3u8";
        MediaLiveActivity live = Robolectric.buildActivity(MediaLiveActivity.class,
                player(MediaLiveActivity.class, "", server().baseUrl() + stream)).setup().get();
        View error = live.findViewById(R.id.player_error_view);
        // waitWithClock advances the main looper's clock, so the player's delayed retries can run
        // out and the error view appears.
        Infra.waitWithClock("error view", () -> error.getVisibility() == View.VISIBLE);
        // This count lets the online reload prove that it asked the server again.
        int asked = server().requests(stream).size();

        // While offline, reload does not request the stream; it only shows the network-error
        // toast.
        live.findViewById(R.id.player_view_error_reload).performClick();
        assertEquals(live.getString(com.renrezo.bibf.exoplayer.R.string.network_error), ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(online);
        live.findViewById(R.id.player_view_error_reload).performClick();
        TestSupport.waitFor("asked again", () -> server().requests(stream).size() > asked);
    }

    @Test
    public void anEventWhoseDetailFailsAndNoPreviewPathShowsTheErrorView() {
        // There is no eventVideoPath extra, so only the event detail could supply a stream.
        MediaLiveActivity live = Robolectric.buildActivity(MediaLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MediaLiveActivity.class)
                        .putExtra("eventId", "ta-no-event").putExtra("eventTitle", "Title")).setup().get();
        View error = live.findViewById(R.id.player_error_view);
        TestSupport.waitFor("error view", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("ta-no-event", server().lastRequest("event/getInfo").query.get("eventId"));
    }

    @Test
    public void aPlainVideoWithoutEventPlaysTheGivenFileWithoutSettingsOrEventRequests() {
        // Baseline for showing that a plain video adds no event-detail request.
        int details = server().requests("event/getInfo").size();
        MediaNormalActivity normal = Robolectric.buildActivity(MediaNormalActivity.class,
                player(MediaNormalActivity.class, "", server().baseUrl() + "video/ta-plain.mp4")).setup().get();
        TestSupport.waitFor("file requested", () -> !server().requests("video/ta-plain.mp4").isEmpty());
        PlayerView portrait = normal.findViewById(R.id.player_view);
        // Without an event, the settings and share controls are hidden.
        assertEquals(View.GONE, control(portrait, "mSetting").getVisibility());
        assertEquals(View.GONE, control(portrait, "mShare").getVisibility());
        assertEquals(details, server().requests("event/getInfo").size());
    }

    @Test
    public void aPlainVideoPausedAndResumedWithoutAStopLoadsItsFileAgain() {
        String file = "video/ta-resumed.mp4";
        ActivityController<MediaNormalActivity> normal = Robolectric.buildActivity(MediaNormalActivity.class,
                player(MediaNormalActivity.class, "", server().baseUrl() + file)).setup();
        TestSupport.waitFor("file requested", () -> !server().requests(file).isEmpty());
        int asked = server().requests(file).size();
        // Pause and then resume, with no stop in between; the player must request the file again.
        normal.pause().resume();
        TestSupport.waitFor("asked again", () -> server().requests(file).size() > asked);
    }

    /** Ticks the first and third reasons in the portrait complaint dialog and confirms. */
    private static void complain(PlayerView portrait) {
        // The settings control opens the complaint dialog, which is taken as the latest dialog
        // shown.
        control(portrait, "mSetting").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.checkBox1)).setChecked(true);
        ((CheckBox) dialog.findViewById(R.id.checkBox3)).setChecked(true);
        dialog.findViewById(R.id.tv_confirm_okay).performClick();
    }

    @Test
    public void aComplaintAboutAnEventVideoGoesToTheVideoAndOneAboutAPanoramaCarriesItsType() {
        // eventViewId is sent as the assertId of a video complaint.
        Intent video = player(MediaNormalActivity.class, "ev4", "video/ev4.mp4").putExtra("eventViewId", "pa3");
        MediaNormalActivity normal = Robolectric.buildActivity(MediaNormalActivity.class, video).setup().get();
        int before = server().requests("complain/first").size();
        complain(normal.findViewById(R.id.player_view));
        TestSupport.waitFor("video complaint", () -> server().requests("complain/first").size() > before);
        MockServer.Req sent = server().lastRequest("complain/first");
        assertEquals("ev4", sent.query.get("sourceId"));
        assertEquals("pa3", sent.query.get("assertId"));
        // Ticking reasons one and three produces the comma-separated list "1,3".
        assertEquals("1,3", sent.query.get("complainType"));

        MediaSphericalActivity vr = Robolectric.buildActivity(MediaSphericalActivity.class,
                player(MediaSphericalActivity.class, "ev4", "video/ev4.mp4")).setup().get();
        PlayerView portrait = vr.findViewById(R.id.player_view);
        // The panorama player shows a reset control and renders through a spherical GL surface.
        assertEquals(View.VISIBLE, control(portrait, "mReset").getVisibility());
        assertTrue(portrait.getVideoSurfaceView() instanceof SphericalGLSurfaceView);
        int events = server().requests("event/complain").size();
        complain(portrait);
        TestSupport.waitFor("event complaint", () -> server().requests("event/complain").size() > events);
        // The panorama complaint goes to event/complain instead, with eventType 100 and the same
        // reasons under types.
        assertEquals("100", server().lastRequest("event/complain").query.get("eventType"));
        assertEquals("1,3", server().lastRequest("event/complain").query.get("types"));
    }
}
