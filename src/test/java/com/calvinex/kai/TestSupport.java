package com.calvinex.kai;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calvinex.kai.database.AppConfigManager;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.stub.StubServer;
import com.calvinex.kai.utils.Common;

import java.net.URI;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;

/** Shared test steps: the server's stand-in, waiting for replies, logging in, clicking. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Starts the server's stand-in once, on the app's own base URL, and puts its data back to the
     * seed. Screen frames follow the looper's clock, so that the home page's endless icon
     * animation runs only as far as a test lets time go on.
     */
    public static void server() {
        ShadowChoreographer.setPaused(true);
        StubServer.start(URI.create(HttpsPresenter.BASE_URL).getPort());
        StubServer.reset();
        StubServer.billing = id -> false;
        Common.isFastClick(); // the last tap of an earlier test, on another clock, is not this test's
    }

    /** Runs the main looper, its clock going on with real time, until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets posted work (a frame's worth and more) run, then waits until every request sent has reached its view. */
    public static void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        idleUntil(() -> HttpsPresenter.pendingRequests() == 0);
        shadowOf(getMainLooper()).idle();
    }

    /** A tap as a user makes it: a second later than the last one, then the replies it causes. */
    public static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        settle();
    }

    /** Lays the list out at a phone's width, tall enough that every row is bound. */
    public static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 8000);
        return rv;
    }

    /** The row's view at this position, after a layout pass. */
    public static View row(RecyclerView rv, int position) {
        return laidOut(rv).findViewHolderForAdapterPosition(position).itemView;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The screen the activity started last, which must be cls. */
    public static Intent next(Activity activity, Class<?> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Logs in through the server (password 12345678) and stores the login as the app does. */
    public static void login(String loginName) {
        Map<String, String> params = new HashMap<>();
        params.put("loginName", loginName);
        params.put("password", "12345678");
        new HttpsPresenter((code, data, path) -> {
            if (!"0".equals(code)) throw new AssertionError(data);
            AppConfigManager.getInitedAppConfig().setToken(JSON.parseObject(data).getString("token"));
            AppConfigManager.getInitedAppConfig().setLoginName(loginName);
        }, null).request(params, "app/login/login", false);
        settle();
    }
}
