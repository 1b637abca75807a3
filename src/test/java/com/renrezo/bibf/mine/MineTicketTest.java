/*
 * Covers the list of paid tickets, the list of unpaid orders and the ticket detail with its QR
 * codes. Before each test, setUp registers a fresh visitor and places two orders straight through
 * HttpDataSource, keeping their batch numbers in paid and unpaid. Each test launches one screen
 * and waits with rows until the expected number of rows is laid out. It then compares row text
 * with those batch numbers and checks, from the mock server's recorded requests, which status
 * filter the screen asked for.
 */
package com.renrezo.bibf.mine;

import static com.renrezo.bibf.TestSupport.ok;
import static com.renrezo.bibf.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.TestSupport;
import com.renrezo.bibf.module.bean.VerifyResultBean;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.bibf.view.mine.ticket.FailOrderActivity;
import com.renrezo.bibf.view.mine.ticket.MineTicketActivity;
import com.renrezo.bibf.view.mine.ticket.detail.MineTicketDetailActivity;
import com.renrezo.bibf.view.ticket.bean.BindBean;
import com.renrezo.bibf.view.ticket.bean.ExtBean;
import com.renrezo.bibf.view.ticket.bean.PersonBean;
import com.renrezo.bibf.view.ticket.bean.TicketPurchaseBean;
import com.renrezo.core.base.BaseResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 1.11 my tickets, 1.12 failed (unpaid) orders, 1.13 ticket detail with QR codes. */
@RunWith(RobolectricTestRunner.class)
public class MineTicketTest extends Session {
    /**
     * Shared by every test of the class, so each setUp gets a new mobile: 100 plus seq padded to
     * four digits gives 13900010100, then 13900010101, and no two tests register the same number.
     */
    private static int seq;
    /**
     * Batch numbers returned by the two purchases in setUp, read by the tests to match rows and
     * intent extras.
     */
    private String paid, unpaid;

    static {
        TestSupport.server();
    }

    /** A new visitor with a free (so paid) order for Han Meimei and an unpaid one for Li Lei and Lucy. */
    @Before
    public void setUp() {
        registerVisitor("1390001" + String.format("%04d", 100 + seq++));
        paid = order("t2", "x2", "韩梅梅");
        unpaid = order("t1", "x1", "李雷", "Lucy");
    }

    /**
     * Verifies each holder first, then buys one ticket order for all of them. For name i it sends
     * ticketVerify with the i-th identity number and builds the bind from the id in the first
     * result, with mobile "1390000000" plus i. Only two identity numbers exist, so at most two
     * names can be passed. Returns the order's batch number.
     */
    private static String order(String product, String ext, String... names) {
        String[] ids = {"110101199003071233", "11010519491231002X"};
        BindBean[] bind = new BindBean[names.length];
        for (int i = 0; i < names.length; i++) {
            // blockingFirst waits for the verification answer, so each bind carries the id the
            // server gave before the purchase is sent.
            VerifyResultBean v = HttpDataSource.ticketVerify(new PersonBean[]{new PersonBean(1, ids[i], names[i])}).blockingFirst();
            bind[i] = new BindBean(names[i], "1390000000" + i, 1, ids[i], v.getData().get(0).getId());
        }
        BaseResponse<com.renrezo.bibf.module.bean.OrderBean> r =
                HttpDataSource.ticketPurchase(new TicketPurchaseBean(product, new Object[]{new ExtBean(ext)}, bind)).blockingFirst();
        // Fails the test on a refused purchase before getData is read.
        ok(r);
        return r.getData().getBatchNo();
    }

    @Test
    public void myTicketsListPaidOrdersAndOpenTheirDetail() {
        MineTicketActivity a = launch(MineTicketActivity.class);
        RecyclerView rv = rows(a.findViewById(R.id.recyclerView), 1);
        // The list must ask for status 1, and only the paid order comes back as a single row.
        assertEquals("1", server().lastRequest("ticket/pages").query.get("status"));
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("韩梅梅", text(row, R.id.tvUserNames));
        // The free order reads as a count of 1 with the price formatted as "￥0.0".
        assertEquals(a.getString(R.string.mine_ticket_count, "1", "￥0.0"), text(row, R.id.tvCountMoney));

        click(row);
        // Tapping the row passes the paid order's batch number as the batchNo extra.
        assertEquals(paid, started(MineTicketDetailActivity.class).getStringExtra("batchNo"));

        click(a, R.id.tvSearchFailOrder);
        started(FailOrderActivity.class);
    }

    @Test
    public void failedOrdersListUnpaidOrdersWithTheAccountMobile() {
        FailOrderActivity a = launch(FailOrderActivity.class);
        RecyclerView rv = rows(a.findViewById(R.id.recyclerView), 1);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        // The row shows the order_no label directly followed by the unpaid batch number, and the
        // holder names joined by a space.
        assertEquals(a.getString(R.string.order_no) + unpaid, text(row, R.id.tvOrderNo));
        assertEquals("李雷 Lucy", text(row, R.id.tvTicketUserContent));
        // The contact phone is the account's mobile, which setUp always builds starting with 139.
        assertTrue(text(row, R.id.tvConnectPhoneContent).startsWith("139"));
    }

    @Test
    public void usableTicketsShowQrCodesWhichOpenLarger() {
        // The detail screen reads the order from the batchNo extra, so it is launched directly
        // with the paid one.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MineTicketDetailActivity.class).putExtra("batchNo", paid);
        MineTicketDetailActivity a = launch(MineTicketDetailActivity.class, i);
        // Two rows are expected: the first holds the ticket holder with a QR image, the second the
        // order number.
        RecyclerView rv = rows(a.findViewById(R.id.recyclerView), 2);
        assertEquals("1", server().lastRequest("ticket/detail/" + paid).query.get("status"));
        View row = rv.getChildAt(0);
        assertEquals("韩梅梅", text(row, R.id.tvJoinPeopleNameContent));
        ImageView qr = row.findViewById(R.id.iv_QR);
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(paid, text(rv.getChildAt(1), R.id.tvOrderNoContent));

        // Tapping the QR opens a dialog with the holder's name and a larger QR image, read from
        // the latest dialog Robolectric recorded.
        click(qr);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("韩梅梅", ((TextView) d.findViewById(R.id.tvTicketUserName)).getText().toString());
        assertNotNull(((ImageView) d.findViewById(R.id.ivDialogQR)).getDrawable());
    }
}
