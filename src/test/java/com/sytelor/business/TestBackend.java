package com.sytelor.business;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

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
        UserBean user = call(cb -> new UserModelImpl().login(phone, pwd, cb));
        TokenUtil.saveToken(user.getAccessToken());
        TokenUtil.saveRefreshToken(user.getRefreshToken());
        return user;
    }

    /** Runs a model request and waits for its answer: {data, null}, or {null, "code message"} when refused. */
    private static <T> Object[] answer(Consumer<DataCallback<T>> request) {
        AtomicReference<Object[]> answer = new AtomicReference<>();
        request.accept(new DataCallback<T>() {
            @Override
            public void onSuccess(T data, String message) {
                answer.set(new Object[]{data, null});
            }

            @Override
            public void onError(int code, String message) {
                answer.set(new Object[]{null, code + " " + message});
            }
        });
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    /** The data of a model request, which must succeed. */
    public static <T> T call(Consumer<DataCallback<T>> request) {
        Object[] answer = answer(request);
        if (answer[1] != null) {
            throw new AssertionError(answer[1]);
        }
        @SuppressWarnings("unchecked") T data = (T) answer[0];
        return data;
    }

    /** "code message" of a refused model request, or "ok" when it succeeds. */
    public static <T> String refusal(Consumer<DataCallback<T>> request) {
        Object refusal = answer(request)[1];
        return refusal == null ? "ok" : (String) refusal;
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

    /** Lays the list out and returns the row at position, waiting for it to be there. */
    public static View row(RecyclerView list, int position) {
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A finger's swipe over view, dp down (or up, when negative), in small moves: a list inside
     * scrolls first, then a pull at its top refreshes and a pull at its end loads more.
     */
    public static void swipe(View view, int dp) {
        drag(view, 10, 10, 0, dp);
    }

    /** A finger's drag over view from (x, y) by dx, dy dp, in small moves. */
    public static void drag(View view, float x, float y, int dx, int dy) {
        long t = SystemClock.uptimeMillis();
        float density = view.getResources().getDisplayMetrics().density;
        float stepX = dx * density / 20;
        float stepY = dy * density / 20;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    x + stepX * i, y + stepY * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x + stepX * 20, y + stepY * 20, 0));
    }

    /** What a status view shows: "list" for its content, else the text in its place (empty or error). */
    public static String shownIn(ViewGroup status) {
        for (int i = 0; i < status.getChildCount(); i++) {
            View child = status.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                return child instanceof TextView ? ((TextView) child).getText().toString() : "list";
            }
        }
        return "";
    }

    /**
     * Runs the main looper until the condition holds, failing after 30 seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out after 30 s", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
