package com.renrezo.bibf.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.ticket.TicketDetailActivity;
import com.renrezo.bibf.view.ticket.TicketPayStaticActivity;
import com.renrezo.bibf.view.ticket.TicketPaySureActivity;
import com.renrezo.bibf.view.ticket.TicketResultActivity;
import com.renrezo.server.MockServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 1.23-1.26 buying a ticket: holders verified, order placed, payment (stand-ins answer unpaid), result. */
@RunWith(RobolectricTestRunner.class)
public class TicketPurchaseTest {
    static final String ID_OK = "11010519491231002X";
    private static int seq;

    static {
        TestSupport.server();
    }

    @Before
    public void setUp() {
        Session.registerVisitor("1390000" + String.format("%04d", 100 + seq++));
    }

    @After
    public void tearDown() {
        Session.logout();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static TicketDetailActivity openTickets() {
        TicketDetailActivity a = Robolectric.buildActivity(TicketDetailActivity.class).setup().get();
        RecyclerView dates = a.findViewById(R.id.recyclerView);
        TestSupport.waitFor("ticket dates", () -> dates.getAdapter().getItemCount() == 4);
        dates.measure(0, 0);
        dates.layout(0, 0, 2000, 400);
        return a;
    }

    /** Fills in and confirms the add-holder dialog; returns the dialog. */
    static Dialog addHolder(TicketDetailActivity a, String name, String idNo) {
        Session.click(a, R.id.add_person);
        Dialog d = ShadowDialog.getLatestDialog();
        Session.type(d.findViewById(R.id.name_edit_text), name);
        Session.type(d.findViewById(R.id.id_edit_text), idNo);
        Session.type(d.findViewById(R.id.phone_edit_text), "13912345678");
        int before = TestSupport.server().requests("ticket/verify").size();
        Session.click(d.findViewById(R.id.tv_add));
        TestSupport.waitFor("verify answered", () -> TestSupport.server().requests("ticket/verify").size() > before);
        TestSupport.waitFor("verify shown", () -> !d.isShowing() || ShadowToast.getLatestToast() != null);
        return d;
    }

    /** Confirms the order; returns the next screen the app opens. */
    static Intent buy(TicketDetailActivity a) {
        Session.click(a, R.id.tv_buy_now);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("x1", ((TextView) info.findViewById(R.id.tv_count)).getText().toString());
        Session.click(info.findViewById(R.id.tv_buy));
        return Session.next();
    }

    @Test
    public void paidTicketGoesToAlipayWhichAnswersUnpaidAndTheTicketIssuesOnlyOncePaid() {
        TicketDetailActivity a = openTickets();
        assertEquals("Book Fair 2024", text(a, R.id.name));
        assertEquals("任选一天入场", text(a, R.id.tv_tips));
        addHolder(a, "李雷", ID_OK);
        assertEquals("￥80", text(a, R.id.tv_all_price));

        Intent sure = buy(a);
        assertEquals(TicketPaySureActivity.class.getName(), sure.getComponent().getClassName());
        assertEquals(80.0, sure.getDoubleExtra("amount", 0), 0.001);
        String batchNo = sure.getStringExtra("batchNo");
        MockServer.Req order = TestSupport.server().lastRequest("ticket/purchase");
        assertTrue(order.body, order.body.contains("\"productId\":\"t1\"") && order.body.contains(ID_OK));

        TicketPaySureActivity pay = Robolectric.buildActivity(TicketPaySureActivity.class, sure).setup().get();
        Session.click(pay, R.id.tv_pay_sure);
        Intent result = Session.next();
        MockServer.Req payReq = TestSupport.server().lastRequest("goods/tickets/pay");
        assertEquals("alipay", payReq.query.get("channel"));
        assertEquals(batchNo, payReq.query.get("batchNo"));
        assertEquals(TicketPayStaticActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(result.getBooleanExtra("static", true));
        assertTrue(pay.isFinishing());

        ActivityController<TicketPayStaticActivity> unpaid = Robolectric.buildActivity(TicketPayStaticActivity.class, result).setup();
        assertEquals(a.getString(R.string.payment_fail), text(unpaid.get(), R.id.tv_static));
        Session.click(unpaid.get(), R.id.tv_pay_close);
        unpaid.pause().stop().destroy();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Intent show = new Intent(a, TicketResultActivity.class).putExtra("batchNo", batchNo);
        assertTrue(TestSupport.server().markPaid(batchNo));
        TicketResultActivity issued = Robolectric.buildActivity(TicketResultActivity.class, show).setup().get();
        TestSupport.waitFor("issued ticket", () -> text(issued, R.id.tv_state).equals(a.getString(R.string.ticket_success)));
        assertEquals("1/1", text(issued, R.id.tv_page));
        assertEquals(View.VISIBLE, issued.findViewById(R.id.ll_qrcode).getVisibility());
    }

    @Test
    public void freeTicketNeedsNoPaymentAndOpensTheIssuedTicket() {
        TicketDetailActivity a = openTickets();
        RecyclerView dates = a.findViewById(R.id.recyclerView);
        Session.click(dates.getChildAt(1).findViewById(R.id.ll_ticket_date));
        assertEquals("凭学生证入场", text(a, R.id.tv_tips));
        addHolder(a, "韩梅梅", "110101199003071233");

        int pays = TestSupport.server().requests("goods/tickets/pay").size();
        Intent done = buy(a);
        assertEquals(TicketPayStaticActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(done.getBooleanExtra("static", false));

        ActivityController<TicketPayStaticActivity> paid = Robolectric.buildActivity(TicketPayStaticActivity.class, done).setup();
        assertEquals(a.getString(R.string.payment_success), text(paid.get(), R.id.tv_static));
        paid.pause().stop().destroy();
        Intent result = Session.next();
        assertEquals(TicketResultActivity.class.getName(), result.getComponent().getClassName());
        TicketResultActivity issued = Robolectric.buildActivity(TicketResultActivity.class, result).setup().get();
        TestSupport.waitFor("issued ticket", () -> text(issued, R.id.tv_state).equals(a.getString(R.string.ticket_success)));
        assertEquals(pays, TestSupport.server().requests("goods/tickets/pay").size());
    }

    @Test
    public void wrongIdNumberIsRefusedAndNothingCanBeBought() {
        TicketDetailActivity a = openTickets();
        Dialog d = addHolder(a, "李雷", "110105194912310021");
        assertEquals(a.getString(R.string.id_error), ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        Session.click(a, R.id.tv_buy_now);
        assertEquals(0, TestSupport.server().requests("ticket/purchase").stream()
                .filter(r -> r.body.contains("110105194912310021")).count());
    }

    @Test
    public void weChatPayWithoutTheWeChatAppFailsAndTheOrderStaysUnpaid() {
        TicketDetailActivity a = openTickets();
        addHolder(a, "李雷", "44030119851212456X");
        Intent sure = buy(a);
        TicketPaySureActivity pay = Robolectric.buildActivity(TicketPaySureActivity.class, sure).setup().get();
        Session.click(pay, R.id.ll_wechat);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.iv_wechat).getVisibility());
        Session.click(pay, R.id.tv_pay_sure);
        TestSupport.waitFor("wechat answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("wechat", TestSupport.server().lastRequest("goods/tickets/pay").query.get("channel"));
        assertEquals(a.getString(R.string.payment_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        Intent show = new Intent(a, TicketResultActivity.class).putExtra("batchNo", sure.getStringExtra("batchNo"));
        TicketResultActivity result = Robolectric.buildActivity(TicketResultActivity.class, show).setup().get();
        TestSupport.waitFor("unpaid order shown", () -> text(result, R.id.tv_state).equals(a.getString(R.string.ticket_fail)));
    }
}
