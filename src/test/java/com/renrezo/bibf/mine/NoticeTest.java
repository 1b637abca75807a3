/*
 * Checks the notice list and the notice detail screen. list lays the recycler out by hand until
 * three titled rows exist, and detail launches the detail screen with an id extra. The first test
 * opens the newest notice from the list and sees its unread mark go. The second reads one notice
 * as a new visitor, then checks that only that notice lost its mark. The third asks for an unknown
 * id and expects the server's message in a toast.
 */
package com.renrezo.bibf.mine;

import static com.renrezo.bibf.TestSupport.server;
import static com.renrezo.bibf.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.notice.NoticeActivity;
import com.renrezo.bibf.view.notice.detail.NoticeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 1.14 notices: list newest first with unread marks, detail page. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends Session {
    static {
        TestSupport.server();
    }

    /**
     * Measures and lays the recycler out in a 1080 by 6000 box on each poll, so rows get created.
     * The title check rules out a state row standing in for the data.
     */
    private static RecyclerView list(NoticeActivity a) {
        RecyclerView rv = a.findViewById(R.id.rv_cloud_focus);
        waitFor("notices", () -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 6000);
            return rv.getChildCount() == 3 && rv.getChildAt(0).findViewById(R.id.title) != null;
        });
        return rv;
    }

    private static NoticeDetailActivity detail(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NoticeDetailActivity.class).putExtra("id", id);
        return launch(NoticeDetailActivity.class, i);
    }

    @Test
    public void noticesListNewestFirstUnreadAndATapOpensTheNotice() {
        NoticeActivity a = launch(NoticeActivity.class);
        RecyclerView rv = list(a);
        View first = rv.getChildAt(0);
        assertEquals("展会公告：线上会议", text(first, R.id.title));
        assertEquals("Online meetings can be reserved from book pages.", text(first, R.id.content));
        // view_static is the unread mark, shown on the first notice before it is opened.
        assertTrue(shown(first, R.id.view_static));

        click(first.findViewById(R.id.ll_notice));
        // The top row is notice r3, the newest one.
        assertEquals("r3", started(NoticeDetailActivity.class).getStringExtra("id"));
        // Lays the list out again so the row is bound anew after the tap, and its mark must now be
        // gone.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 6000);
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.view_static).getVisibility());
    }

    @Test
    public void detailShowsTitleAndBodyAndTheNoticeIsReadAfterwards() {
        // A newly registered visitor starts with every notice unread, so afterwards only the
        // notice opened here should lose its mark.
        registerVisitor("13900020001");
        NoticeDetailActivity d = detail("r1");
        // The detail loads asynchronously, so the test waits for the title. The body is handed to
        // the WebView through loadDataWithBaseURL and read back from its shadow.
        waitFor("notice shown", () -> text(d.getWindow().getDecorView(), R.id.tv_title).equals("展会公告：开放时间"));
        WebView web = d.findViewById(R.id.wv_event_content);
        assertEquals("Open daily 9:00-17:00.", shadowOf(web).getLastLoadDataWithBaseURL().data);

        // A new list launch shows the opened notice as the third row without its mark, while the
        // second row keeps its mark.
        RecyclerView rv = list(launch(NoticeActivity.class));
        assertEquals("展会公告：开放时间", text(rv.getChildAt(2), R.id.title));
        assertEquals(View.GONE, rv.getChildAt(2).findViewById(R.id.view_static).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.view_static).getVisibility());
    }

    @Test
    public void unknownNoticeTellsTheServerMessage() {
        // The server answers r404 with an error, and the screen shows that error's message as a
        // toast.
        detail("r404");
        waitFor("toast", () -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Not found"));
    }
}
