package com.sytelor.business.network;

import static com.sytelor.business.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.sytelor.business.TestBackend;
import com.sytelor.business.beans.EventBean;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.UserModelImpl;
import com.sytelor.business.ui.home.bean.HomeBean;
import com.sytelor.business.util.TokenUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class TokenInterceptorTest {

    private ShopServer server;
    private final AtomicReference<Object> result = new AtomicReference<>();
    private EventBean event;

    @Before
    public void setUp() {
        server = TestBackend.start();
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

    private <T> DataCallback<T> callback() {
        return new DataCallback<T>() {
            @Override
            public void onSuccess(T data, String message) {
                result.set(data);
            }

            @Override
            public void onError(int code, String message) {
                result.set(code + " " + message);
            }
        };
    }

    private Object homeData() {
        result.set(null);
        new UserModelImpl().getHomeData(callback());
        waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheRequestGoesThrough() {
        TestBackend.login("13800000000", "123456");
        String expired = TokenUtil.getAccessToken();
        server.expireAccessTokens();

        assertNotNull(((HomeBean) homeData()).getId());
        assertNotEquals(expired, TokenUtil.getAccessToken());
        assertFalse(TokenUtil.getAccessToken().isEmpty());
    }

    @Test
    public void refreshTokenNoLongerGoodEndsTheSession() {
        TestBackend.login("13800000000", "123456");
        server.expireAccessTokens();
        server.expireRefreshTokens();

        assertEquals("1001 登录超时，请重新登录", homeData());
        assertEquals("", TokenUtil.getAccessToken());
        assertEquals(1001, event.getType());
    }

    @Test
    public void refusedCallReachesTheCallbackWithTheServersMessage() {
        new UserModelImpl().login("13800000000", "wrong", callback());
        waitFor(() -> result.get() != null);
        assertEquals("400 账号或密码错误", result.get());
    }
}
