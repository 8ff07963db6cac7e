/*
 * Drives the mall tab, the category grid, search and the product list through Robolectric
 * activities against StubServer, as the same logged-in user in every test. Each test builds an
 * activity and lets the replies settle. It then reads adapter data, or StubServer.requests() to
 * see which pages were asked for. Navigation is checked without real transitions: open() takes the
 * intent the previous activity recorded, asserts its target class and builds that activity from
 * the same intent. The paging checks rest on hot goods coming ten at a time, so the 14 seeded
 * goods arrive as a full first page and a second page of four.
 */
package com.calvinex.kai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvinex.kai.adapter.ProductListAdapter;
import com.calvinex.kai.mvp.model.ProductModel;
import com.calvinex.kai.mvp.view.activity.MainActivity;
import com.calvinex.kai.mvp.view.activity.ProductDetailsActivity;
import com.calvinex.kai.mvp.view.activity.ProductKindListActivity;
import com.calvinex.kai.mvp.view.activity.ProductListActivity;
import com.calvinex.kai.mvp.view.fragment.ShoppingMallFragment;
import com.calvinex.kai.stub.StubServer;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mall tab, the category list and the product list (seed: 8 categories, 14 goods). */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.login("13800000001");
    }

    /** MainActivity switched to its mall tab, with the first replies in. */
    private static View mall(MainActivity main) {
        // Settling before the tab click means start-up requests have been answered, so the caller
        // sees the mall with its first data in.
        TestSupport.settle();
        TestSupport.click(main.findViewById(R.id.tabMall));
        // The tab fragments share one manager, so the mall is picked out by type; if none matches,
        // the helper throws instead of returning null, so a missing tab fails right here.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingMallFragment) return f.getView();
        }
        throw new AssertionError("no mall fragment");
    }

    /** Lays the list out tall enough for all its rows. */
    private static List<String> names(RecyclerView rv) {
        // Names are read from the adapter's data list, not from bound rows, so every loaded item
        // counts whether or not its row has been laid out.
        List<String> list = new ArrayList<>();
        for (ProductModel m : ((ProductListAdapter) rv.getAdapter()).getData()) list.add(m.getName());
        return list;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes one start; with
     * nothing new started it returns null and the getComponent call fails. Building from that same
     * intent passes the caller's extras on to the new activity.
     */
    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        TestSupport.settle();
        return activity;
    }

    @Test
    public void mallTabLoadsBannerCategoriesAndPagesHotGoods() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mall = mall(main);
        RecyclerView goods = mall.findViewById(R.id.mRecyclerView);
        // Each recorded request is the path followed by its parameter map; page 1 returns 10 of
        // the 14 seeded goods.
        assertTrue(StubServer.requests().contains("app/mall/get/hot/goods/list {pageNo=1, pageSize=10}"));
        assertEquals(10, names(goods).size());

        // The last row bound asks for page 2.
        TestSupport.laidOut(goods);
        // The wait is on the page-2 request itself, not on a fixed time; the settle after it lets
        // the reply reach the adapter, giving 10 + 4 = 14.
        TestSupport.idleUntil(() -> StubServer.requests().contains("app/mall/get/hot/goods/list {pageNo=2, pageSize=10}"));
        TestSupport.settle();
        assertEquals(14, names(goods).size());

        XBanner banner = mall.findViewById(R.id.banner);
        // The banner's first child is its ViewPager, whose adapter count is expected to be the 3
        // banner entries.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // The grid must be laid out before findViewHolderForAdapterPosition returns holders;
        // position 7 is the last of the 8 categories.
        RecyclerView kinds = TestSupport.laidOut(mall.findViewById(R.id.mRecyclerView_Kind));
        assertEquals(8, kinds.getAdapter().getItemCount());
        // The last cell (全部) opens every category.
        TestSupport.click(kinds.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.mRootView));
        open(main, ProductKindListActivity.class);
    }

    @Test
    public void aFailedHotGoodsPageIsAskedForAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView goods = mall(main).findViewById(R.id.mRecyclerView);
        String page2 = "app/mall/get/hot/goods/list {pageNo=2, pageSize=10}";
        // From here every hot-goods request fails, matched on the path alone, so the page-2
        // request made by laying out the list is recorded but adds nothing and the list stays at
        // 10.
        StubServer.failing = path -> path.equals("app/mall/get/hot/goods/list");
        TestSupport.laidOut(goods);
        TestSupport.idleUntil(() -> StubServer.requests().contains(page2));
        TestSupport.settle();
        assertEquals(10, names(goods).size());

        // A pull to refresh brings page 1 back, and its last row asks for page 2 once more.
        StubServer.failing = path -> false;
        // onRefresh is called directly on the fragment rather than through a swipe gesture.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingMallFragment) ((ShoppingMallFragment) f).onRefresh();
        }
        TestSupport.settle();
        TestSupport.laidOut(goods);
        // Page 2 is counted rather than just found: one request came from the failed attempt and
        // one after the refresh, so a count of 2 shows the page was asked for again.
        TestSupport.idleUntil(() -> StubServer.requests().stream().filter(page2::equals).count() == 2);
        TestSupport.settle();
        assertEquals(14, names(goods).size());
    }

    @Test
    public void searchListsTheMatchingGoods() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText search = mall(main).findViewById(R.id.etSearch);
        // Setting the text and then firing IME_ACTION_SEARCH on the field acts like pressing
        // search on the keyboard; the keyword becomes the product list's action-bar title.
        search.setText("手办");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        ProductListActivity list = open(main, ProductListActivity.class);
        assertEquals("手办", list.getSupportActionBar().getTitle().toString());
        // The comparison is ordered, so exactly these two goods must come back, in this order.
        assertEquals(Arrays.asList("太空熊手办", "机甲战士手办"), names(list.findViewById(R.id.mRecyclerView)));
    }

    @Test
    public void categoryListsItsGoodsAndARowOpensDetails() {
        ProductKindListActivity kinds = Robolectric.buildActivity(ProductKindListActivity.class).setup().get();
        TestSupport.settle();
        // Laid out so the grid's holders can be looked up by position.
        RecyclerView grid = TestSupport.laidOut(kinds.findViewById(R.id.mRecyclerView));
        // 303 数码
        TestSupport.click(grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mRootView));

        ProductListActivity list = open(kinds, ProductListActivity.class);
        RecyclerView rows = TestSupport.laidOut(list.findViewById(R.id.mRecyclerView));
        assertEquals(Arrays.asList("蓝牙耳机", "智能手环"), names(rows));
        // Row 1 is the second good of category 303, and its id must travel to the details screen
        // as the string extra goodsId.
        TestSupport.click(rows.findViewHolderForAdapterPosition(1).itemView);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("110", details.getStringExtra("goodsId"));
    }
}
