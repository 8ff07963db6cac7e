/*
 * Calls HttpsPresenter directly against StubServer and records each reply the view callback gets
 * as "code path data" in replies, in call order. request() builds the parameter map from
 * alternating name and value arguments and settles after each call, so replies.get(n) is the
 * answer to the n-th request. The tests check three things: a login token stored in
 * AppConfigManager authorizes later requests, user info refreshes the stored address, and refused
 * requests reach the view with their code and a toast.
 */
package com.calvinex.kai;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.calvinex.kai.database.AppConfigManager;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The presenter against the server's stand-in: the envelope, the token, state kept between requests. */
@RunWith(RobolectricTestRunner.class)
public class PresenterTest {
    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty list.
     */
    private final List<String> replies = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private void request(String path, String... fields) {
        Map<String, String> params = new HashMap<>();
        // Arguments are read in name, value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < fields.length; i += 2) params.put(fields[i], fields[i + 1]);
        new HttpsPresenter((code, data, p) -> replies.add(code + " " + p + " " + data), null).request(params, path, false);
        TestSupport.settle();
    }

    @Test
    public void aRegisteredUserLogsInAndTheUserInfoShowsThemAndStoresTheirAddress() {
        request("app/login/register", "loginName", "13900000009", "password", "abcdefgh");
        request("app/login/login", "loginName", "13900000009", "password", "abcdefgh");
        // Splitting at most three ways keeps the JSON body whole even if it contains spaces; the
        // token from the login reply (index 1) is stored by hand so that the next request carries
        // it.
        AppConfigManager.getInitedAppConfig().setToken(JSON.parseObject(replies.get(1).split(" ", 3)[2]).getString("token"));
        request("app/login/get/user/info");
        assertEquals("13900000009", JSON.parseObject(replies.get(2).split(" ", 3)[2]).getString("loginName"));
        assertEquals("", AppConfigManager.getInitedAppConfig().getUserAddressVo()); // none yet

        // Switching to a seeded user who has an address shows that the user-info reply stores it,
        // here with id 801.
        TestSupport.login("13800000001");
        request("app/login/get/user/info");
        assertEquals("801", JSON.parseObject(AppConfigManager.getInitedAppConfig().getUserAddressVo()).getString("id"));
    }

    @Test
    public void aRefusedRequestReachesTheViewWithItsCodeAndIsToasted() {
        request("app/login/login", "loginName", "13800000001", "password", "wrong-password");
        assertEquals("1 app/login/login 密码错误", replies.get(0));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        request("app/index/get/count"); // logged out
        // Only the code is compared, read as the first space-separated field of the second reply.
        assertEquals("401", replies.get(1).split(" ")[0]);
    }
}
