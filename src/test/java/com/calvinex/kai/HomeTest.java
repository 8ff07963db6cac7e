/*
 * Tests the home tab of MainActivity, logged in as 13800000001, against the stub server's seed
 * boxes. setUp builds the activity, settles it and keeps the HomepageFragment, and view() looks
 * ids up in that fragment's view. Tests cover box selection, the counts, buying, the icon
 * animation, an empty list reply, preview and the rule page.
 */
package com.calvinex.kai;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvinex.kai.adapter.BoxPreviewAdapter;
import com.calvinex.kai.dialog.BuyTideBoxDialog;
import com.calvinex.kai.mvp.view.activity.BoxPreviewActivity;
import com.calvinex.kai.mvp.view.activity.MainActivity;
import com.calvinex.kai.mvp.view.activity.PayActivity;
import com.calvinex.kai.mvp.view.activity.WebViewActivity;
import com.calvinex.kai.mvp.view.fragment.HomepageFragment;
import com.calvinex.kai.stub.StubServer;
import com.calvinex.kai.widget.TipView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home tab of MainActivity (seed boxes: 1 潮玩盲盒 19.9 with 9 goods, 2 数码盲盒 49.9, 3 美妆盲盒 29.9). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity main;
    private HomepageFragment home;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.login("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        // If no fragment is a HomepageFragment, home stays null and every test fails on it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomepageFragment) home = (HomepageFragment) f;
        }
    }

    private View view(int id) {
        return home.getView().findViewById(id);
    }

    private String price() {
        return ((TextView) view(R.id.mPrice)).getText().toString();
    }

    @Test
    public void listLoadsAndSelectingABoxShowsItsPriceAndIcon() {
        RecyclerView rv = (RecyclerView) view(R.id.mRecyclerView);
        assertEquals(3, rv.getAdapter().getItemCount());
        // The first box is selected after loading.
        assertEquals("19.9", price());
        TestSupport.click(TestSupport.row(rv, 1));
        assertEquals("49.9", price());
        // The buy button's Fresco controller, as text, must name the selected box's image path.
        assertTrue(String.valueOf(((SimpleDraweeView) view(R.id.btnBuyTidebox)).getController()).contains("img/box_2.png"));
    }

    @Test
    public void countsShowWhenLoggedIn() {
        // Counts for the seed user on the stub server: 3 boxes, 500 coins and 15 fragments.
        assertEquals(3, ((TipView) view(R.id.mNumTideBox)).getText());
        assertEquals(500, ((TipView) view(R.id.mNumTideCoin)).getText());
        assertEquals(15, ((TipView) view(R.id.mNumFragment)).getText());
    }

    @Test
    public void buyingABoxSendsTheOrderAndOpensPay() {
        TestSupport.click(view(R.id.btnOpenTideBox));
        BuyTideBoxDialog dialog = (BuyTideBoxDialog) ShadowDialog.getLatestDialog();
        // One tap on add makes 2 boxes at 19.9 each, so the order price is 39.8.
        TestSupport.click(dialog.findViewById(R.id.btnAdd));
        TestSupport.click(dialog.findViewById(R.id.btnPrice));
        Intent pay = TestSupport.next(main, PayActivity.class);
        assertEquals("1", pay.getStringExtra("boxId"));
        assertEquals("1", pay.getStringExtra("orderType"));
        assertEquals("39.8", pay.getStringExtra("orderPrice"));
        // The order is stored on the stub server with status "1".
        assertEquals("1", StubServer.orderStatus(pay.getStringExtra("orderId")));
    }

    @Test
    public void nineIconsKeepCyclingFromTheFirstPage() {
        // The selected box has exactly 9 goods icons; one pass of the sets lasts 6.5 s. Each check
        // falls early in a new pass: the icons are shown again, opaque and still growing.
        View first = view(R.id.mImage1);
        for (int pass = 1; pass <= 3; pass++) {
            // Each pass advances 438 frames of 16 ms, or 7008 ms, so the checks land at 7008,
            // 14016 and 21024 ms. That is about 0.5, 1.0 and 1.5 s into a 6.5 s pass.
            for (int ms = 0; ms < 7000; ms += 16) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            assertEquals(View.VISIBLE, first.getVisibility());
            assertEquals(View.VISIBLE, view(R.id.mImage9).getVisibility());
            assertEquals(1f, first.getAlpha(), 0.01f);
            assertTrue(first.getScaleX() < 0.95f);
        }
    }

    @Test
    public void emptyBoxListReplyEmptiesTheRowAndLeavesNoBoxToPreviewOrBuy() {
        // Calls the fragment's result handler directly with code "0" and an empty array for the
        // box list path, as if the server replied with no boxes.
        home.showResult("0", "[]", "app/index/get/box/list");
        assertEquals(0, ((RecyclerView) view(R.id.mRecyclerView)).getAdapter().getItemCount());
        TestSupport.click(view(R.id.btnPreview));
        TestSupport.click(view(R.id.btnOpenTideBox));
        // With no box, preview starts no activity and buy shows no buy dialog.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog() instanceof BuyTideBoxDialog);
    }

    @Test
    public void previewOpensTheSelectedBox() {
        TestSupport.click(view(R.id.btnPreview));
        Intent intent = TestSupport.next(main, BoxPreviewActivity.class);
        assertEquals("1", intent.getStringExtra("boxId"));
        BoxPreviewActivity preview = Robolectric.buildActivity(BoxPreviewActivity.class, intent).setup().get();
        TestSupport.settle();
        // Seed box 1 has 3 prize groups in the head list and 9 goods in the main list.
        assertEquals(3, ((RecyclerView) preview.findViewById(R.id.mRecyclerViewHead)).getAdapter().getItemCount());
        assertEquals(9, ((BoxPreviewAdapter) ((RecyclerView) preview.findViewById(R.id.mRecyclerView)).getAdapter()).getData().size());
        // A box without prize groups.
        preview.showResult("0", "[]", "app/index/get/box/detail");
        assertEquals(0, ((RecyclerView) preview.findViewById(R.id.mRecyclerViewHead)).getAdapter().getItemCount());
    }

    @Test
    public void ruleOpensTheRulePage() {
        TestSupport.click(view(R.id.btnLookRule));
        Intent intent = TestSupport.next(main, WebViewActivity.class);
        // The "type" extra tells the web view which page to show.
        assertEquals("lookRule", intent.getStringExtra("type"));
    }
}
