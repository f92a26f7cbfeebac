/*
 * Checks how the network layer handles tokens against the ShopServer that TestBackend.start()
 * returns. An expired access token is replaced and the request still succeeds. An expired refresh
 * token clears the session and posts an EventBean of type 1001. A refused login reaches the
 * DataCallback with the server's code and message. The class registers itself on the default
 * EventBus so onEvent can store the posted event in a field the assertions read.
 */
package com.sytelor.business.network;

import static com.sytelor.business.TestBackend.call;
import static com.sytelor.business.TestBackend.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.sytelor.business.TestBackend;
import com.sytelor.business.beans.EventBean;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.UserModelImpl;
import com.sytelor.business.ui.home.bean.HomeBean;
import com.sytelor.business.ui.user.beans.UserBean;
import com.sytelor.business.util.TokenUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class TokenInterceptorTest {

    private ShopServer server;
    /**
     * Last EventBean posted on the default EventBus, set by onEvent; it stays null until something
     * is posted.
     */
    private EventBean event;

    @Before
    public void setUp() {
        server = TestBackend.start();
        // Registration lets the @Subscribe method receive the session-end event; tearDown undoes
        // it so the default bus doesn't keep earlier test instances.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventBean bean) {
        event = bean;
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheRequestGoesThrough() {
        TestBackend.login("13800000000", "123456");
        String expired = TokenUtil.getAccessToken();
        // Only the access token is expired here, so the refresh token stays valid and can be used
        // to get a new one before the call is repeated.
        server.expireAccessTokens();

        HomeBean home = call(new UserModelImpl()::getHomeData);
        assertNotNull(home.getId());
        // Compared with the token captured before expiry, so this proves a new token was stored
        // rather than the old one kept.
        assertNotEquals(expired, TokenUtil.getAccessToken());
        assertFalse(TokenUtil.getAccessToken().isEmpty());
    }

    @Test
    public void refreshTokenNoLongerGoodEndsTheSession() {
        TestBackend.login("13800000000", "123456");
        server.expireAccessTokens();
        // With both tokens expired the refresh attempt itself fails, which is the case that ends
        // the session.
        server.expireRefreshTokens();

        // The expected text starts with code 1001, the same value checked as the posted event's
        // type below.
        assertEquals("1001 登录超时，请重新登录", refusal(new UserModelImpl()::getHomeData));
        // The stored access token is cleared to the empty string, not left at the expired value.
        assertEquals("", TokenUtil.getAccessToken());
        assertEquals(1001, event.getType());
    }

    @Test
    public void refusedCallReachesTheCallbackWithTheServersMessage() {
        // No login is needed: the wrong password makes the server refuse with code 400, which
        // reaches the callback as the text compared here.
        assertEquals("400 账号或密码错误", refusal((DataCallback<UserBean> cb) -> new UserModelImpl().login("13800000000", "wrong", cb)));
    }
}
