/*
 * Tests the path from product details through the sku dialog to ConfirmOrderActivity, and on to
 * payment or the order list, mostly as USER with 500 coins. scaleDialog() checks that details of
 * good 101 loaded, taps buy and returns the newest dialog. confirm() skips the details page and
 * builds ConfirmOrderActivity from an intent with a type, a count and a hand-built sku item. In
 * these tests type 3 leads to cash payment through PayActivity, and type 4 to a coin order that
 * StubServer charges against the user's balance.
 */
package com.calvinex.kai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;


import com.calvinex.kai.mvp.model.ProductModel_Attr;
import com.calvinex.kai.mvp.view.activity.ConfirmOrderActivity;
import com.calvinex.kai.mvp.view.activity.MyOrderListActivity;
import com.calvinex.kai.mvp.view.activity.PayActivity;
import com.calvinex.kai.mvp.view.activity.ProductDetailsActivity;
import com.calvinex.kai.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Product details, choosing a sku, and confirming the order (seed: good 101, skus 10101 59.9/300 and 10102 79.9/400; 500 coins). */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {
    private static final String USER = "13800000001";

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** Details of good 101 with the sku dialog open and its first price in. */
    private static Dialog scaleDialog(ProductDetailsActivity details) {
        // Settling first lets the details reply set the title before it is checked.
        TestSupport.settle();
        assertEquals("太空熊手办", ((TextView) details.findViewById(R.id.mTitle)).getText().toString());
        TestSupport.click(details.findViewById(R.id.btnBuy));
        // The dialog is taken as soon as buy is tapped, and the settle after it lets the dialog's
        // first price reply arrive before the caller reads it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestSupport.settle();
        return dialog;
    }

    private static ProductDetailsActivity details() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("goodsId", "101");
        return Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
    }

    /**
     * The item copies sku 10101's seeded prices (59.9 cash, 300 coins), so a coin order costs 300
     * at count 1 and 600 at count 2, which is more than USER's 500.
     */
    private static ConfirmOrderActivity confirm(int type, int count, String skuId) {
        ProductModel_Attr item = new ProductModel_Attr();
        item.setId(skuId);
        item.setName("太空熊手办");
        item.setPriceCash("59.9");
        item.setPriceFb("300");
        item.setCount("20");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("type", type).putExtra("count", count).putExtra("item", item);
        ConfirmOrderActivity activity = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        TestSupport.settle();
        return activity;
    }

    @Test
    public void choosingAnotherValueShowsItsPrice() {
        TestSupport.login(USER);
        ProductDetailsActivity details = details();
        Dialog dialog = scaleDialog(details);
        TextView money = dialog.findViewById(R.id.mMoney);
        assertEquals("¥ 59.9", money.getText().toString());

        ViewGroup values = TestSupport.row(dialog.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.mLayoutValue);
        TestSupport.click(values.getChildAt(1)); // 限定款

        // Choosing the second value sends its attribute id 10112, and the reply switches the
        // dialog to the other sku's 79.9 cash and 400 coins.
        assertTrue(StubServer.requests().contains("app/mall/get/goods/attr/price {attr=10112}"));
        assertEquals("¥ 79.9", money.getText().toString());
        assertEquals("400", ((TextView) dialog.findViewById(R.id.mPrice)).getText().toString());

        // Closed and opened again, only the first value is chosen.
        TestSupport.click(dialog.findViewById(R.id.mLayoutClose));
        // scaleDialog taps buy again and returns the newest dialog; a value's selection is read
        // from its text colour, white when chosen and #333333 when not.
        values = TestSupport.row(scaleDialog(details).findViewById(R.id.mRecyclerView), 0).findViewById(R.id.mLayoutValue);
        assertEquals(Color.WHITE, ((TextView) values.getChildAt(0)).getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), ((TextView) values.getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void cashPayButtonOpensConfirmOrderWithTypeCountAndItem() {
        TestSupport.login(USER);
        ProductDetailsActivity details = details();
        Dialog dialog = scaleDialog(details);
        // One tap on add raises the count to 2, which the count extra then carries.
        TestSupport.click(dialog.findViewById(R.id.btnAdd));
        TestSupport.click(dialog.findViewById(R.id.btnCashPay));

        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // The cash-pay button sends type 3, the same type that cashOrderOpensPay uses to reach
        // PayActivity.
        assertEquals(3, next.getIntExtra("type", 0));
        assertEquals(2, next.getIntExtra("count", 0));
        assertEquals("10101", ((ProductModel_Attr) next.getSerializableExtra("item")).getId());
    }

    @Test
    public void coinOrderTakesTheCoinsAndOpensTheOrderList() {
        TestSupport.login(USER);
        ConfirmOrderActivity confirm = confirm(4, 1, "10101");
        TestSupport.click(confirm.findViewById(R.id.btnConfirm));

        // 500 − 300 × 1 = 200 coins left.
        assertEquals(200, StubServer.coins(USER));
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(MyOrderListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void coinOrderWithTooFewCoinsIsRefused() {
        TestSupport.login(USER);
        // Count 2 costs 2 × 300 = 600 coins, more than the 500 held, so the balance stays 500 and
        // no screen starts.
        ConfirmOrderActivity confirm = confirm(4, 2, "10101");
        TestSupport.click(confirm.findViewById(R.id.btnConfirm));

        assertEquals("芒币不足", ShadowToast.getTextOfLatestToast());
        assertEquals(500, StubServer.coins(USER));
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    @Test
    public void withoutAddressConfirmRefuses() {
        TestSupport.login("13800000002");
        ConfirmOrderActivity confirm = confirm(4, 1, "10101");
        // This user has no address, so the confirm button is dimmed to 0.3 alpha and its tap is
        // refused before any order request.
        assertEquals(0.3f, confirm.findViewById(R.id.btnConfirm).getAlpha(), 0.01f);
        TestSupport.click(confirm.findViewById(R.id.btnConfirm));

        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // Every recorded request is checked so that no save-order call was sent; a failure names
        // the offending request.
        for (String r : StubServer.requests()) assertFalse(r, r.startsWith("app/mall/save/goods/order"));
    }

    @Test
    public void cashOrderOpensPay() {
        TestSupport.login(USER);
        ConfirmOrderActivity confirm = confirm(3, 1, "10101");
        TestSupport.click(confirm.findViewById(R.id.btnConfirm));

        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        // The price passed on is the item's cash price at count 1.
        assertEquals("59.9", next.getStringExtra("orderPrice"));
    }
}
