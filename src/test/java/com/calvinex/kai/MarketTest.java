/*
 * Exercises the fragment-market tab and the buy screen it opens, checking the rows the tab shows
 * and the coin and fragment balances StubServer keeps per user. openMarket() builds MainActivity,
 * switches to the market tab and returns its laid-out list. buyFirst() clicks the first row and
 * builds BuyFragmentActivity from the intent that click recorded. openMarket() sets the main field
 * and later steps read it, so it must run first in each test. Only the buying tests log in, each
 * as a different seeded user.
 */
package com.calvinex.kai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvinex.kai.mvp.model.FragmentTransactionModel;
import com.calvinex.kai.mvp.view.activity.BuyFragmentActivity;
import com.calvinex.kai.mvp.view.activity.MainActivity;
import com.calvinex.kai.mvp.view.fragment.FragmentTransactionFragment;
import com.calvinex.kai.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The fragment-market tab (seed: 201 星辰碎片 8 coins, stock 100, ... 4 fragments) and BuyFragmentActivity. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    /**
     * Set by openMarket(); the started-activity intents are read from it because the tab's
     * fragment starts activities through this activity.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** The market's list, as the tab shows it. */
    private RecyclerView openMarket() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        TestSupport.click(main.findViewById(R.id.tabMarket));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentTransactionFragment) {
                // Returned already laid out, so row holders exist for lookups by position.
                return TestSupport.laidOut(f.getView().findViewById(R.id.mRecyclerView));
            }
        }
        throw new AssertionError("no market tab");
    }

    /** Opens the buy screen from the market's first row (201 星辰碎片). */
    private BuyFragmentActivity buyFirst() {
        TestSupport.click(openMarket().findViewHolderForAdapterPosition(0).itemView);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Building from the recorded intent carries the row's item extra into the buy screen.
        BuyFragmentActivity buy = Robolectric.buildActivity(BuyFragmentActivity.class, intent).setup().get();
        TestSupport.settle();
        return buy;
    }

    @Test
    public void listShowsTheServersFragmentsAndARowOpensBuying() {
        RecyclerView rv = openMarket();
        // One row for each of the 4 seeded fragments; row 2 is the third, id 203, whose price
        // shows as the plain text "20".
        assertEquals(4, rv.getAdapter().getItemCount());
        View row = rv.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("彩虹碎片", ((TextView) row.findViewById(R.id.mTitle)).getText().toString());
        assertEquals("20", ((TextView) row.findViewById(R.id.mPrice)).getText().toString());
        TestSupport.click(row);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BuyFragmentActivity.class.getName(), intent.getComponent().getClassName());
        // The row's model travels whole as the Serializable extra item, so its id is read back
        // from the FragmentTransactionModel it holds.
        assertEquals("203", ((FragmentTransactionModel) intent.getSerializableExtra("item")).getId());
    }

    @Test
    public void buyingTwoTakesTwiceThePriceAndAddsTwoFragments() {
        TestSupport.login("13800000001");
        BuyFragmentActivity buy = buyFirst();
        // One tap on add brings the quantity to the two that the test buys.
        TestSupport.click(buy.findViewById(R.id.btnAdd));
        TestSupport.click(buy.findViewById(R.id.btnBuy));
        // 500 starting coins minus 2 × 8 leaves 484, and this user's holding of fragment 201 rises
        // from 12 to 14.
        assertEquals(500 - 2 * 8, StubServer.coins("13800000001"));
        assertEquals(12 + 2, StubServer.holding("13800000001", "fragment", "201"));
    }

    @Test
    public void tooFewCoinsIsRefusedAndNothingChanges() {
        // 13800000003 has no coins.
        TestSupport.login("13800000003");
        BuyFragmentActivity buy = buyFirst();
        // Bought at the starting quantity, with no tap on add, so even the single-item price is
        // more than the zero balance.
        TestSupport.click(buy.findViewById(R.id.btnBuy));
        assertEquals("芒币不足", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.coins("13800000003"));
        assertEquals(0, StubServer.holding("13800000003", "fragment", "201"));
        // After the refusal the screen stays open, and the coins and the holding are both still 0.
        assertFalse(buy.isFinishing());
    }
}
