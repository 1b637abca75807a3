package com.renrezo.bibf.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.notice.NoticeActivity;
import com.renrezo.bibf.view.notice.detail.NoticeDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 1.14 notices: list newest first with unread marks, detail page. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    static {
        TestSupport.server();
    }

    @After
    public void tearDown() {
        Session.logout();
    }

    private static RecyclerView list(NoticeActivity a) {
        RecyclerView rv = a.findViewById(R.id.rv_cloud_focus);
        TestSupport.waitFor("notices", () -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 6000);
            return rv.getChildCount() == 3 && rv.getChildAt(0).findViewById(R.id.title) != null;
        });
        return rv;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static NoticeDetailActivity detail(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NoticeDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(NoticeDetailActivity.class, i).setup().get();
    }

    @Test
    public void noticesListNewestFirstUnreadAndATapOpensTheNotice() {
        NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView rv = list(a);
        View first = rv.getChildAt(0);
        assertEquals("展会公告：线上会议", text(first, R.id.title));
        assertEquals("Online meetings can be reserved from book pages.", text(first, R.id.content));
        assertEquals(View.VISIBLE, first.findViewById(R.id.view_static).getVisibility());

        Session.click(first.findViewById(R.id.ll_notice));
        Intent open = Session.next();
        assertEquals(NoticeDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("r3", open.getStringExtra("id"));
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 6000);
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.view_static).getVisibility());
    }

    @Test
    public void detailShowsTitleAndBodyAndTheNoticeIsReadAfterwards() {
        Session.registerVisitor("13900020001");
        NoticeDetailActivity d = detail("r1");
        TestSupport.waitFor("notice shown", () -> text(d.getWindow().getDecorView(), R.id.tv_title).equals("展会公告：开放时间"));
        WebView web = d.findViewById(R.id.wv_event_content);
        assertEquals("Open daily 9:00-17:00.", shadowOf(web).getLastLoadDataWithBaseURL().data);

        RecyclerView rv = list(Robolectric.buildActivity(NoticeActivity.class).setup().get());
        assertEquals("展会公告：开放时间", text(rv.getChildAt(2), R.id.title));
        assertEquals(View.GONE, rv.getChildAt(2).findViewById(R.id.view_static).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.view_static).getVisibility());
    }

    @Test
    public void unknownNoticeTellsTheServerMessage() {
        detail("r404");
        TestSupport.waitFor("toast", () -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Not found"));
    }
}
