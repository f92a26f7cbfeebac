package com.sytelor.business;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.sytelor.business.base.BaseApplication;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.UserModelImpl;
import com.sytelor.business.ui.main.weight.MainActivity;
import com.sytelor.business.ui.user.beans.UserBean;
import com.sytelor.business.util.SharedUtil;
import com.sytelor.business.util.TokenUtil;

import butterknife.internal.DebouncingOnClickListener;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * Test support: the backend stand-in started once in-process, the app pointed at it, and a wait
 * that runs the main looper while requests finish on their io threads.
 */
public final class TestBackend {

    private static ShopServer server;

    private TestBackend() {
    }

    /**
     * Starts the stand-in (once), restores its seeded data and clears what the app has stored.
     */
    public static ShopServer start() {
        if (server == null) {
            try {
                server = ShopServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("business.base_url", "http://127.0.0.1:" + server.getPort() + "/api/v2/");
        }
        server.reset();
        // Robolectric installs no content provider of the manifest: this is what utilcode's does.
        Utils.init(BaseApplication.mApplication);
        // ButterKnife turns clicks back on by a post that a test may leave unrun.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        SharedUtil.initSharedPreferences(BaseApplication.mApplication).edit().clear().commit();
        return server;
    }

    /**
     * Logs in through the app's model and keeps the tokens as LoginActivity does.
     */
    public static UserBean login(String phone, String pwd) {
        AtomicReference<UserBean> user = new AtomicReference<>();
        new UserModelImpl().login(phone, pwd, new DataCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean data, String message) {
                user.set(data);
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(message);
            }
        });
        waitFor(() -> user.get() != null);
        TokenUtil.saveToken(user.get().getAccessToken());
        TokenUtil.saveRefreshToken(user.get().getRefreshToken());
        return user.get();
    }

    /**
     * Opens the sales main screen as the logged-in account, waits for Home to keep the store id,
     * and shows the tab behind tabViewId.
     */
    public static <F extends Fragment> F openTab(int tabViewId, Class<F> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> SharedUtil.getString("store_id") != null);
        main.findViewById(tabViewId).performClick();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /**
     * Runs the main looper until the condition holds, failing after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
