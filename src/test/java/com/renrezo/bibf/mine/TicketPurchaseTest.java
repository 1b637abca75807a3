/*
 * Robolectric tests walking a ticket purchase through TicketDetailActivity, TicketPaySureActivity,
 * TicketPayStaticActivity and TicketResultActivity, each screen built from the Intent the previous
 * one started. openTickets, addHolder and buy are the shared steps and are called in that order:
 * dates must be loaded and laid out before a row is clicked, and a verified holder must exist
 * before buying. setUp registers a new visitor before each test. Besides the screens, the tests
 * check the requests the server recorded for ticket/verify, ticket/purchase and goods/tickets/pay.
 */
package com.renrezo.bibf.mine;

import static com.renrezo.bibf.TestSupport.server;
import static com.renrezo.bibf.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.view.ticket.TicketDetailActivity;
import com.renrezo.bibf.view.ticket.TicketPayStaticActivity;
import com.renrezo.bibf.view.ticket.TicketPaySureActivity;
import com.renrezo.bibf.view.ticket.TicketResultActivity;
import com.renrezo.server.MockServer;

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
public class TicketPurchaseTest extends Session {
    /**
     * Holder ID that the tests expect verification to accept; it is also looked for in the order
     * body.
     */
    static final String ID_OK = "11010519491231002X";
    /**
     * Static counter, never reset, so every test in the run gets a different phone suffix.
     */
    private static int seq;

    static {
        TestSupport.server();
    }

    @Before
    public void setUp() {
        // Builds suffixes 0100, 0101 and so on; the width is padded to four digits, so seq 9900
        // would give 10000 and a longer number.
        registerVisitor("1390000" + String.format("%04d", 100 + seq++));
    }

    static TicketDetailActivity openTickets() {
        TicketDetailActivity a = launch(TicketDetailActivity.class);
        RecyclerView dates = a.findViewById(R.id.recyclerView);
        // The server is expected to offer exactly 4 ticket dates.
        waitFor("ticket dates", () -> dates.getAdapter().getItemCount() == 4);
        // The list has no real size in a test, so measuring and laying it out at 2000x400 creates
        // its rows; otherwise getChildAt(1) in later tests would return null.
        dates.measure(0, 0);
        dates.layout(0, 0, 2000, 400);
        return a;
    }

    /** Fills in and confirms the add-holder dialog; returns the dialog. */
    static Dialog addHolder(TicketDetailActivity a, String name, String idNo) {
        click(a, R.id.add_person);
        Dialog d = ShadowDialog.getLatestDialog();
        type(d.findViewById(R.id.name_edit_text), name);
        type(d.findViewById(R.id.id_edit_text), idNo);
        type(d.findViewById(R.id.phone_edit_text), "13912345678");
        // Counts verify requests first, so the wait below can see a new one no matter how many
        // earlier calls were made.
        int before = server().requests("ticket/verify").size();
        click(d.findViewById(R.id.tv_add));
        waitFor("verify answered", () -> server().requests("ticket/verify").size() > before);
        // A successful verify closes the dialog and a refusal leaves it open with a toast; either
        // outcome ends the wait.
        waitFor("verify shown", () -> !d.isShowing() || ShadowToast.getLatestToast() != null);
        return d;
    }

    /** Confirms the order, which must open the given screen. */
    static Intent buy(TicketDetailActivity a, Class<?> next) {
        click(a, R.id.tv_buy_now);
        Dialog info = ShadowDialog.getLatestDialog();
        // One holder gives a quantity of "x1" in the order dialog.
        assertEquals("x1", ((TextView) info.findViewById(R.id.tv_count)).getText().toString());
        click(info.findViewById(R.id.tv_buy));
        return started(next);
    }

    @Test
    public void paidTicketGoesToAlipayWhichAnswersUnpaidAndTheTicketIssuesOnlyOncePaid() {
        TicketDetailActivity a = openTickets();
        assertEquals("Book Fair 2024", text(a, R.id.name));
        assertEquals("任选一天入场", text(a, R.id.tv_tips));
        addHolder(a, "李雷", ID_OK);
        // One holder on the default date costs 80, shown as "￥80" and passed on as the 80.0 amount
        // extra.
        assertEquals("￥80", text(a, R.id.tv_all_price));

        Intent sure = buy(a, TicketPaySureActivity.class);
        assertEquals(80.0, sure.getDoubleExtra("amount", 0), 0.001);
        String batchNo = sure.getStringExtra("batchNo");
        // The order body must name product t1 and contain the holder's ID.
        MockServer.Req order = server().lastRequest("ticket/purchase");
        assertTrue(order.body, order.body.contains("\"productId\":\"t1\"") && order.body.contains(ID_OK));

        TicketPaySureActivity pay = launch(TicketPaySureActivity.class, sure);
        click(pay, R.id.tv_pay_sure);
        Intent result = started(TicketPayStaticActivity.class);
        MockServer.Req payReq = server().lastRequest("goods/tickets/pay");
        // The pay request must use the default "alipay" channel and the same batchNo the order
        // produced.
        assertEquals("alipay", payReq.query.get("channel"));
        assertEquals(batchNo, payReq.query.get("batchNo"));
        // The "static" extra carries the payment outcome: false here shows payment_fail, and true
        // in the free case shows payment_success.
        assertFalse(result.getBooleanExtra("static", true));
        assertTrue(pay.isFinishing());

        ActivityController<TicketPayStaticActivity> unpaid = Robolectric.buildActivity(TicketPayStaticActivity.class, result).setup();
        assertEquals(a.getString(R.string.payment_fail), text(unpaid.get(), R.id.tv_static));
        click(unpaid.get(), R.id.tv_pay_close);
        unpaid.pause().stop().destroy();
        // Closing the unpaid result starts no ticket screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Intent show = new Intent(a, TicketResultActivity.class).putExtra("batchNo", batchNo);
        // The server must report the batch as marked paid; only then does the result screen show
        // the issued ticket.
        assertTrue(server().markPaid(batchNo));
        TicketResultActivity issued = launch(TicketResultActivity.class, show);
        waitFor("issued ticket", () -> text(issued, R.id.tv_state).equals(a.getString(R.string.ticket_success)));
        // One holder gives one ticket page, "1/1".
        assertEquals("1/1", text(issued, R.id.tv_page));
        assertTrue(shown(issued, R.id.ll_qrcode));
    }

    @Test
    public void freeTicketNeedsNoPaymentAndOpensTheIssuedTicket() {
        TicketDetailActivity a = openTickets();
        RecyclerView dates = a.findViewById(R.id.recyclerView);
        // The second date has different entry tips and, as the next test shows, needs no payment.
        click(dates.getChildAt(1).findViewById(R.id.ll_ticket_date));
        assertEquals("凭学生证入场", text(a, R.id.tv_tips));
        addHolder(a, "韩梅梅", "110101199003071233");

        // Pay requests are counted before buying and compared afterwards; the count must stay the
        // same because a free ticket sends none.
        int pays = server().requests("goods/tickets/pay").size();
        Intent done = buy(a, TicketPayStaticActivity.class);
        assertTrue(done.getBooleanExtra("static", false));

        ActivityController<TicketPayStaticActivity> paid = Robolectric.buildActivity(TicketPayStaticActivity.class, done).setup();
        assertEquals(a.getString(R.string.payment_success), text(paid.get(), R.id.tv_static));
        paid.pause().stop().destroy();
        // The success screen has started the result screen by the time it has been torn down.
        Intent result = started(TicketResultActivity.class);
        TicketResultActivity issued = launch(TicketResultActivity.class, result);
        waitFor("issued ticket", () -> text(issued, R.id.tv_state).equals(a.getString(R.string.ticket_success)));
        assertEquals(pays, server().requests("goods/tickets/pay").size());
    }

    @Test
    public void issuedTicketShownAgainAfterTheScreenTurnsKeepsItsHolder() {
        TicketDetailActivity a = openTickets();
        RecyclerView dates = a.findViewById(R.id.recyclerView);
        click(dates.getChildAt(1).findViewById(R.id.ll_ticket_date));
        addHolder(a, "李雷", "44030119851212456X");
        Intent done = buy(a, TicketPayStaticActivity.class);
        // The full lifecycle runs in one chain so the success screen can start the result screen.
        Robolectric.buildActivity(TicketPayStaticActivity.class, done).setup().pause().stop().destroy();
        ActivityController<TicketResultActivity> issued = Robolectric.buildActivity(TicketResultActivity.class, started(TicketResultActivity.class)).setup();
        waitFor("issued ticket", () -> text(issued.get(), R.id.tv_state).equals(a.getString(R.string.ticket_success)));
        // Rebuilding the result screen must still show the holder's name in the pager.
        issued.recreate();
        waitFor("ticket shown again", () -> TestSupport.withText(issued.get().findViewById(R.id.viewpager), "李雷") != null);
    }

    @Test
    public void wrongIdNumberIsRefusedAndNothingCanBeBought() {
        TicketDetailActivity a = openTickets();
        // This ID is refused: the dialog stays open with the id_error toast.
        Dialog d = addHolder(a, "李雷", "110105194912310021");
        assertEquals(a.getString(R.string.id_error), ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        // Buying is tried anyway, and no purchase request may carry the refused ID.
        click(a, R.id.tv_buy_now);
        assertEquals(0, server().requests("ticket/purchase").stream()
                .filter(r -> r.body.contains("110105194912310021")).count());
    }

    @Test
    public void weChatPayWithoutTheWeChatAppFailsAndTheOrderStaysUnpaid() {
        TicketDetailActivity a = openTickets();
        addHolder(a, "李雷", "44030119851212456X");
        Intent sure = buy(a, TicketPaySureActivity.class);
        TicketPaySureActivity pay = launch(TicketPaySureActivity.class, sure);
        // Switches to the "wechat" channel; its mark must then be visible.
        click(pay, R.id.ll_wechat);
        assertTrue(shown(pay, R.id.iv_wechat));
        click(pay, R.id.tv_pay_sure);
        // Without the app installed this payment fails with a toast.
        waitFor("wechat answer", () -> a.getString(R.string.payment_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wechat", server().lastRequest("goods/tickets/pay").query.get("channel"));
        // The pay screen stays open, unlike the "alipay" path, which finishes it.
        assertFalse(pay.isFinishing());
        Intent show = new Intent(a, TicketResultActivity.class).putExtra("batchNo", sure.getStringExtra("batchNo"));
        TicketResultActivity result = launch(TicketResultActivity.class, show);
        // The order was never paid, so its result screen shows ticket_fail.
        waitFor("unpaid order shown", () -> text(result, R.id.tv_state).equals(a.getString(R.string.ticket_fail)));
    }
}
