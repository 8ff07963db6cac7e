/*
 * Drives the warehouse screen under Robolectric against the stub server and checks two things
 * after each step: what the screens show and what the server now holds. Each test starts from
 * freshly reset seed data with ME logged in. warehouse() opens the screen on a chosen tab and
 * waits for its requests, list() finds the visible tab's recycler view, and names() and text()
 * read its rows. Robolectric only records the screens a row starts, so tests build each one from
 * that recorded intent. Server state is read through StubServer.holding and coins once every click
 * has settled.
 */
package com.calvinex.kai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvinex.kai.dialog.OpenTideBoxDialog;
import com.calvinex.kai.mvp.model.TideboxListModel_HomePage;
import com.calvinex.kai.mvp.view.activity.FragmentGiveActivity;
import com.calvinex.kai.mvp.view.activity.MyWarehouseActivity;
import com.calvinex.kai.mvp.view.activity.PaySuccessActivity;
import com.calvinex.kai.mvp.view.activity.ProductDetailsActivity;
import com.calvinex.kai.mvp.view.activity.SellFragmentActivity;
import com.calvinex.kai.stub.StubServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The warehouse's three tabs and what its rows lead to (seed user 1: goods 101×2 102×1 106×1, fragments 201×12 202×3, boxes 1×2 2×1, 500 coins). */
@RunWith(RobolectricTestRunner.class)
public class WarehouseTest {
    private static final String ME = "13800000001";

    @Before
    public void setUp() {
        // The reset must come before login, so the token is issued by the server state this test
        // will use.
        TestSupport.server();
        TestSupport.login(ME);
    }

    private static ActivityController<MyWarehouseActivity> warehouse(int index) {
        // The "index" extra picks the first tab: 0 shows goods, 1 fragments and 2 boxes, as the
        // tests below rely on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWarehouseActivity.class).putExtra("index", index);
        ActivityController<MyWarehouseActivity> controller = Robolectric.buildActivity(MyWarehouseActivity.class, intent).setup();
        // setup() runs the activity to resumed, but its list requests are still in flight until
        // settle() drains them.
        TestSupport.settle();
        return controller;
    }

    /** The list of the tab on show. */
    private static RecyclerView list(MyWarehouseActivity activity) {
        // Each tab is a fragment, and hidden ones stay in the manager, so the first fragment that
        // is not hidden and has a view is the tab on show.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null) return f.getView().findViewById(R.id.mRecyclerView);
        }
        throw new AssertionError("no tab on show");
    }

    /** A tab chosen, and the switch it causes. */
    private static void select(TabLayout tabs, int index) {
        tabs.getTabAt(index).select();
        // Selecting a tab switches fragments, which may load their list; settle() waits for that
        // load before a test reads the rows.
        TestSupport.settle();
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        // Every tab's adapter holds TideboxListModel_HomePage items, which makes the unchecked
        // cast hold for all three lists.
        for (TideboxListModel_HomePage m : ((BaseQuickAdapter<TideboxListModel_HomePage, ?>) rv.getAdapter()).getData()) names.add(m.getName());
        return names;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabListsOnlyItsKind() {
        MyWarehouseActivity activity = warehouse(0).get();
        // Seed goods 101, 102 and 106 give three rows in that order.
        assertEquals(Arrays.asList("太空熊手办", "机甲战士手办", "口红礼盒"), names(list(activity)));
        // The same view id, btnExtract, is labelled per tab; the assertion on the fragments tab
        // below expects a different label on it.
        assertEquals("提取", text(TestSupport.row(list(activity), 0), R.id.btnExtract));
        TabLayout tabs = activity.findViewById(R.id.mTabLayout);
        select(tabs, 1);
        assertEquals(Arrays.asList("星辰碎片", "月光碎片"), names(list(activity)));
        assertEquals("赠送", text(TestSupport.row(list(activity), 0), R.id.btnExtract));
        select(tabs, 2);
        assertEquals(Arrays.asList("潮玩盲盒", "数码盲盒"), names(list(activity)));
    }

    @Test
    public void sellingTwoOfThreeFragmentsLeavesOneAndAddsCoins() {
        ActivityController<MyWarehouseActivity> controller = warehouse(1);
        MyWarehouseActivity activity = controller.get();
        // Row 1 on the fragments tab is fragment 202, of which the seed user holds 3.
        TestSupport.click(TestSupport.row(list(activity), 1).findViewById(R.id.btnSell));
        // Robolectric only records the started intent, so the sell screen is built from it by
        // hand.
        SellFragmentActivity sell = Robolectric.buildActivity(SellFragmentActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        TestSupport.click(sell.findViewById(R.id.btnAdd));
        // One tap on add brings the amount to 2, and a total of 16 means 8 coins per fragment.
        assertEquals("总价：16芒币", text(sell.getWindow().getDecorView(), R.id.mMoney));
        TestSupport.click(sell.findViewById(R.id.btnBuy));
        assertEquals(1, StubServer.holding(ME, "fragment", "202"));
        // Holding 3 − 2 = 1 is checked above; coins rise from 500 by 2 × 8 = 16.
        assertEquals(500 + 2 * 8, StubServer.coins(ME));
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class,
                shadowOf(sell).getNextStartedActivity()).setup().get();
        assertEquals("出售成功", text(done.getWindow().getDecorView(), R.id.mTitle));
        // Back on the warehouse, the list shows what is left.
        controller.pause().resume();
        TestSupport.settle();
        assertEquals("数量：1", text(TestSupport.row(list(activity), 1), R.id.mNum));
    }

    @Test
    public void givingFragmentsMovesThemToTheOtherUser() {
        MyWarehouseActivity activity = warehouse(1).get();
        // Row 0 is fragment 201 (12 held), and on this tab btnExtract leads to the give screen.
        TestSupport.click(TestSupport.row(list(activity), 0).findViewById(R.id.btnExtract));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("201", next.getStringExtra("fragmentId"));
        FragmentGiveActivity give = Robolectric.buildActivity(FragmentGiveActivity.class, next).setup().get();
        ((EditText) give.findViewById(R.id.etPhone)).setText("13800000002");
        ((EditText) give.findViewById(R.id.etCount)).setText("5");
        TestSupport.click(give.findViewById(R.id.btnGive));
        // 12 − 5 = 7 stay with ME, and the receiver's seed 2 grows to 2 + 5 = 7.
        assertEquals(7, StubServer.holding(ME, "fragment", "201"));
        assertEquals(2 + 5, StubServer.holding("13800000002", "fragment", "201"));
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(give.isFinishing());
    }

    @Test
    public void givingToAnUnknownPhoneIsRefused() {
        // The give screen is opened directly with only the fragment id, without going through the
        // warehouse.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentGiveActivity.class).putExtra("fragmentId", "201");
        FragmentGiveActivity give = Robolectric.buildActivity(FragmentGiveActivity.class, intent).setup().get();
        ((EditText) give.findViewById(R.id.etCount)).setText("1");
        TestSupport.click(give.findViewById(R.id.btnGive));
        assertEquals("请输入对方手机号", ShadowToast.getTextOfLatestToast());
        // An empty phone number is stopped on the device: the request log shows that no give
        // request was sent.
        assertFalse(StubServer.requests().toString().contains("app/trans/give/fragment"));
        ((EditText) give.findViewById(R.id.etPhone)).setText("13900000000");
        TestSupport.click(give.findViewById(R.id.btnGive));
        // A number the server does not know is sent and refused by the server; ME keeps all 12
        // fragments, and the screen stays open.
        assertEquals("该用户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(12, StubServer.holding(ME, "fragment", "201"));
        assertFalse(give.isFinishing());
    }

    @Test
    public void openingABoxRemovesItAndAddsTheWonGood() {
        MyWarehouseActivity activity = warehouse(0).get();
        TabLayout tabs = activity.findViewById(R.id.mTabLayout);
        select(tabs, 2);
        // Row 0 on the boxes tab is box 1, of which the seed holds 2.
        TestSupport.click(TestSupport.row(list(activity), 0).findViewById(R.id.btnOpen));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OpenTideBoxDialog);
        TestSupport.click(dialog.findViewById(R.id.btnOpen));
        assertEquals("恭喜获得", ((TextView) dialog.findViewById(R.id.mTip)).getText().toString());
        assertEquals(1, StubServer.holding(ME, "box", "1"));
        int goods = 0;
        // Which good is won is not fixed, so the count sums every goods id from 101 to 114; the
        // seed total is 2 + 1 + 1 = 4.
        for (int id = 101; id <= 114; id++) goods += StubServer.holding(ME, "goods", "" + id);
        assertEquals(4 + 1, goods);
        // Closing reloads the list.
        TestSupport.click(dialog.findViewById(R.id.btnClose));
        assertFalse(dialog.isShowing());
        // After closing, row 0 shows box 1's remaining count, 2 − 1 = 1.
        assertEquals("数量：1", text(TestSupport.row(list(activity), 0), R.id.mNum));
        // The goods tab, shown again, holds the won good.
        select(tabs, 0);
        int listed = 0;
        // The won good may add to an existing row or appear as a new one, so the listed counts are
        // summed rather than rows counted.
        for (TideboxListModel_HomePage m : ((BaseQuickAdapter<TideboxListModel_HomePage, ?>) list(activity).getAdapter()).getData()) listed += Integer.parseInt(m.getCount());
        assertEquals(4 + 1, listed);
    }

    @Test
    public void extractOpensProductDetails() {
        MyWarehouseActivity activity = warehouse(0).get();
        // Row 0 on the goods tab is good 101; its extract button opens product details with the
        // extractGoods flag set.
        TestSupport.click(TestSupport.row(list(activity), 0).findViewById(R.id.btnExtract));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("goodsId"));
        assertTrue(next.getBooleanExtra("extractGoods", false));
    }
}
