/*
 * Covers paying for orders, filtering MyOrderListActivity by tab, and opening a shipped order's
 * logistics, all as the first seeded user. Order lists are opened from intents that carry either a
 * status extra or an index extra. statuses() reads the order-status strings from the list adapter
 * and sorts them, so the assertions do not depend on row order. Whether a payment succeeds is
 * decided by StubServer.billing, a predicate on the order id; seed order 9004 starts at status "1"
 * and a successful payment moves it to "3".
 */
package com.calvinex.kai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvinex.kai.adapter.MyOrderListAdapter;
import com.calvinex.kai.mvp.model.OrderListModel;
import com.calvinex.kai.mvp.view.activity.MyOrderListActivity;
import com.calvinex.kai.mvp.view.activity.PayActivity;
import com.calvinex.kai.mvp.view.activity.PaySuccessActivity;
import com.calvinex.kai.mvp.view.activity.ViewLogisticsActivity;
import com.calvinex.kai.stub.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Paying, the order list's tabs and a shipped order's logistics (seed: 9004 unpaid, 9003 awaiting shipment, 9002 shipped, 9001 done). */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.login("13800000001");
    }

    @After
    public void tearDown() {
        // billing is a static field on StubServer, so without this reset the always-true predicate
        // from paidOrderOpensPaySuccess would still apply in later tests.
        StubServer.billing = id -> false;
    }

    private static MyOrderListActivity orders(Intent intent) {
        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class, intent).setup().get();
        // Settling lets the list's reply fill the adapter before statuses() or row lookups read
        // it.
        TestSupport.settle();
        return activity;
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    private static List<String> statuses(MyOrderListActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.mRecyclerView);
        List<String> list = new ArrayList<>();
        for (OrderListModel m : ((MyOrderListAdapter) rv.getAdapter()).getData()) list.add(m.getOrderStatus());
        // Sorting makes the result independent of the order rows arrive in; with all four seeded
        // orders it is [1, 3, 4, 5].
        Collections.sort(list);
        return list;
    }

    @Test
    public void payingWhileUnpaidLeavesTheOrderUnpaid() {
        // From the list (only orderId travels), as a user retries an unpaid order.
        MyOrderListActivity list = orders(intent(MyOrderListActivity.class).putExtra("status", 0));
        // Status 0 opens the unpaid tab, whose row 0 is order 9004, and that row's button leads to
        // payment.
        TestSupport.click(TestSupport.row(list.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.btnLook));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("9004", next.getStringExtra("orderId"));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, next).setup().get();
        TestSupport.click(pay.findViewById(R.id.btnPay));
        // This test sets no accepting billing predicate, so the payment is refused: 9004 keeps
        // status "1" and no next screen starts.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals("1", StubServer.orderStatus("9004"));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void paidOrderOpensPaySuccess() {
        // The list is kept as a controller so that later it can be paused and resumed, which makes
        // it load again.
        ActivityController<MyOrderListActivity> list = Robolectric.buildActivity(MyOrderListActivity.class, intent(MyOrderListActivity.class)).setup();
        TestSupport.settle();
        StubServer.billing = id -> true;
        // Unlike the path from the list, this intent also carries orderType and orderPrice; the
        // price is shown as "¥ 39.9".
        Intent intent = intent(PayActivity.class).putExtra("orderId", "9004")
                .putExtra("orderType", "2").putExtra("orderPrice", "39.9");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        assertEquals("¥ 39.9", ((TextView) pay.findViewById(R.id.mPrice)).getText().toString());
        TestSupport.click(pay.findViewById(R.id.btnPay));
        assertEquals("3", StubServer.orderStatus("9004"));
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pay.isFinishing());
        // Back on the list, the paid order's row no longer offers payment.
        list.pause().resume();
        TestSupport.settle();
        assertEquals("查看订单", ((TextView) TestSupport.row(list.get().findViewById(R.id.mRecyclerView), 0).findViewById(R.id.btnLook)).getText().toString());
    }

    @Test
    public void eachTabListsOnlyItsOrders() {
        // With no extra the list shows all four seeded orders; each tab click then narrows it to
        // that tab's status.
        MyOrderListActivity list = orders(intent(MyOrderListActivity.class));
        assertEquals(Arrays.asList("1", "3", "4", "5"), statuses(list));
        TestSupport.click(list.findViewById(R.id.mTabWaitDeliver));
        assertEquals(Arrays.asList("3"), statuses(list));
        TestSupport.click(list.findViewById(R.id.mTabShipped));
        assertEquals(Arrays.asList("4"), statuses(list));
    }

    @Test
    public void statusAndIndexOpenTheSameTab() {
        // status 2 and index 2 must both pick the shipped tab, whose only order has status "4".
        assertEquals(Arrays.asList("4"), statuses(orders(intent(MyOrderListActivity.class).putExtra("status", 2))));
        assertEquals(Arrays.asList("4"), statuses(orders(intent(MyOrderListActivity.class).putExtra("index", 2))));
    }

    @Test
    public void shippedOrderShowsItsLogistics() {
        // Index 2 is the shipped tab, whose row 0 is the shipped order 9002, so its button opens
        // logistics instead of payment.
        MyOrderListActivity list = orders(intent(MyOrderListActivity.class).putExtra("index", 2));
        TestSupport.click(TestSupport.row(list.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.btnLook));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ViewLogisticsActivity.class.getName(), next.getComponent().getClassName());
        ViewLogisticsActivity logistics = Robolectric.buildActivity(ViewLogisticsActivity.class, next).setup().get();
        TestSupport.settle();
        // The number line joins the carrier code and the waybill number; three trace entries are
        // expected, and row 0 holds the first one.
        assertEquals("SF：SF1234567890", ((TextView) logistics.findViewById(R.id.mNumber)).getText().toString());
        RecyclerView rv = logistics.findViewById(R.id.mRecyclerView);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("【深圳市】顺丰速运 已收取快件", ((TextView) TestSupport.row(rv, 0).findViewById(R.id.mContent)).getText().toString());
    }
}
