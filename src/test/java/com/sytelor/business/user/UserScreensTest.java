/*
 * Exercises the account screens (splash, login, store choice, registration, password reset,
 * settings and password change) against the ShopServer backend started fresh for each test. Each
 * test types into fields, clicks, and then waits on a toast text or on the next started activity,
 * because the backend calls complete asynchronously. Effects are checked in the stored profile
 * (SharedUtil), the tokens (TokenUtil), and by logging in again through UserModelImpl. The server
 * handle from setUp lets tests read the SMS code it last issued and give an account a second
 * store.
 */
package com.sytelor.business.user;

import static com.sytelor.business.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.business.R;
import com.sytelor.business.TestBackend;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.UserModelImpl;
import com.sytelor.business.ui.main.weight.MainActivity;
import com.sytelor.business.ui.main.weight.SplashActivity;
import com.sytelor.business.ui.user.beans.UserBean;
import com.sytelor.business.ui.user.weight.ChangePasswordActivity;
import com.sytelor.business.ui.user.weight.ChooseStoreActivity;
import com.sytelor.business.ui.user.weight.ForgetPasswordActivity;
import com.sytelor.business.ui.user.weight.LoginActivity;
import com.sytelor.business.ui.user.weight.RegisterActivity;
import com.sytelor.business.ui.user.weight.SettingActivity;
import com.sytelor.business.util.SharedUtil;
import com.sytelor.business.util.TokenUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    /**
     * Set in setUp, so it refers to the backend of the running test only.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view and waits for the toast with the given text. */
    private static void clickFor(Activity activity, int id, String toast) {
        // Clearing first keeps a toast with the same text from an earlier click from ending the
        // wait at once.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks the view and waits for the screen it starts. */
    private static Intent clickToStart(Activity activity, View view) {
        // The lambda needs an effectively final holder; compareAndSet keeps the first intent seen,
        // since later polls would only find null after it is consumed.
        AtomicReference<Intent> started = new AtomicReference<>();
        view.performClick();
        waitFor(() -> {
            started.compareAndSet(null, shadowOf(activity).getNextStartedActivity());
            return started.get() != null;
        });
        return started.get();
    }

    private static void assertStarts(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** "ok" when the stand-in takes the password, else "code message". */
    private static String login(String phone, String pwd) {
        return TestBackend.refusal((DataCallback<UserBean> cb) -> new UserModelImpl().login(phone, pwd, cb));
    }

    private static Activity loginScreen(String phone, String pwd) {
        // A fresh login screen per call, so each refused attempt starts with empty state.
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_phone, phone);
        type(activity, R.id.et_password, pwd);
        return activity;
    }

    /** Sends an SMS code from the screen and waits for its countdown. */
    private String sendCode(Activity activity, String phone) {
        type(activity, R.id.et_phone, phone);
        // The countdown text appears only after the send has succeeded, so waiting for it ensures
        // the server has recorded the code returned below.
        clickFor(activity, R.id.tv_send, "短信验证码发送成功");
        TextView send = activity.findViewById(R.id.tv_send);
        waitFor(() -> send.getText().toString().endsWith("秒后重新获取"));
        return server.lastSmsCode(phone);
    }

    @Test
    public void splashOpensLoginWhenLoggedOutAndMainWhenLoggedIn() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A fresh backend holds no token, so the splash screen goes to login and closes itself.
        assertStarts(LoginActivity.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());

        // Logging in stores a token, which the second splash screen finds and uses to open the
        // main screen.
        TestBackend.login("13800000000", "123456");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertStarts(MainActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() {
        clickFor(loginScreen("", "123456"), R.id.tv_login, "请输入手机号");
        // A single space counts as no password.
        clickFor(loginScreen("13800000000", " "), R.id.tv_login, "请输入密码");
        clickFor(loginScreen("13800000000", "654321"), R.id.tv_login, "账号或密码错误");
        // A refused login leaves the access token empty.
        assertEquals("", TokenUtil.getAccessToken());
    }

    @Test
    public void loginKeepsTheProfileAndOpensMain() {
        // What the HTTP client logs meanwhile holds neither the password nor the token.
        StringBuilder logged = new StringBuilder();
        // A handler on the root java.util.logging logger sees every record logged while the login
        // runs; it is removed right after so later tests don't collect into it.
        Handler log = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.append(record.getMessage()).append('\n');
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger("").addHandler(log);
        Activity activity = loginScreen("13800000000", "123456");
        assertStarts(MainActivity.class, clickToStart(activity, activity.findViewById(R.id.tv_login)));
        Logger.getLogger("").removeHandler(log);
        // The captured log is the failure message, so a leak shows what was written.
        assertFalse(logged.toString(), logged.indexOf("123456") >= 0 || logged.indexOf(TokenUtil.getAccessToken()) >= 0);
        assertEquals("13800000000", SharedUtil.getString("phone"));
        assertEquals("示例小店", SharedUtil.getString("store_name"));
        assertEquals("1", SharedUtil.getString("user_id"));
        // A single-store owner ends with account type 1; after choosing a second, worked-in store
        // below it is 0.
        assertEquals(1, SharedUtil.getInt("account_type"));
        assertFalse(TokenUtil.getAccessToken().isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountWithSeveralStoresChoosesOneThenOpensMain() {
        // With a second store on the account, login starts the store choice screen instead of
        // main.
        server.addStoreWorkedIn("13800000000", "第二家店");
        Activity login = loginScreen("13800000000", "123456");
        Intent choose = clickToStart(login, login.findViewById(R.id.tv_login));
        assertStarts(ChooseStoreActivity.class, choose);

        Activity activity = Robolectric.buildActivity(ChooseStoreActivity.class, choose).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_store);
        // Two rows: the account's own store and the one just added.
        assertEquals(2, list.getAdapter().getItemCount());
        View second = TestBackend.row(list, 1);
        assertEquals("第二家店", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());

        assertStarts(MainActivity.class, clickToStart(activity, second));
        assertEquals("第二家店", SharedUtil.getString("store_name"));
        assertEquals(0, SharedUtil.getInt("account_type"));
        // The login screen finished when it started the store choice.
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerWithTheSmsCodeLogsInAndOpensMain() {
        Activity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String code = sendCode(activity, "13900000000");
        type(activity, R.id.et_password, "abc123");
        type(activity, R.id.et_password_again, "abc124");
        type(activity, R.id.et_shop_name, "新店");
        type(activity, R.id.et_code, "");
        // The checks run in a fixed order: missing code first, then the password mismatch, and
        // only then the code itself.
        clickFor(activity, R.id.tv_register, "请输入验证码");
        // Picks a code certain to differ from the real one: 000000, or 111111 when the real code
        // happens to be 000000.
        type(activity, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        clickFor(activity, R.id.tv_register, "密码不一致");
        type(activity, R.id.et_password_again, "abc123");
        clickFor(activity, R.id.tv_register, "验证码错误");

        type(activity, R.id.et_code, code);
        assertStarts(MainActivity.class, clickToStart(activity, activity.findViewById(R.id.tv_register)));
        assertEquals("13900000000", SharedUtil.getString("phone"));
        assertEquals("新店", SharedUtil.getString("store_name"));
        assertFalse(TokenUtil.getAccessToken().isEmpty());
        // The registered password now logs in.
        assertEquals("ok", login("13900000000", "abc123"));
    }

    @Test
    public void forgottenPasswordIsReplacedWithTheSmsCode() {
        Activity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        String code = sendCode(activity, "13800000000");
        type(activity, R.id.et_password, "654321");
        type(activity, R.id.et_password_again, "654321");
        type(activity, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        clickFor(activity, R.id.tv_confirm, "验证码错误");

        type(activity, R.id.et_code, code);
        clickFor(activity, R.id.tv_confirm, "修改成功");
        assertTrue(activity.isFinishing());
        assertEquals("ok", login("13800000000", "654321"));
        // The replaced password is refused with status 400.
        assertEquals("400 账号或密码错误", login("13800000000", "123456"));
    }

    @Test
    public void settingsLogOutToLoginAndOpenChangePassword() {
        TestBackend.login("13800000000", "123456");
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // clickToStart consumed the change-password intent, so the next call sees only the login
        // screen that logout starts.
        assertStarts(ChangePasswordActivity.class, clickToStart(activity, activity.findViewById(R.id.tv_change_password)));

        assertStarts(LoginActivity.class, clickToStart(activity, activity.findViewById(R.id.tv_logout)));
        // Logout clears both the access and the refresh token.
        assertEquals("", TokenUtil.getAccessToken());
        assertEquals("", TokenUtil.getRefreshToken());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() {
        // As LoginActivity keeps it.
        SharedUtil.writeString("user_id", TestBackend.login("13800000000", "123456").getId());
        Activity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(activity, R.id.et_old_password, "123456");
        type(activity, R.id.et_new_password, "654321");
        type(activity, R.id.et_password_again, "654320");
        // The mismatch is reported before the old password is checked.
        clickFor(activity, R.id.tv_confirm, "密码不一致");
        type(activity, R.id.et_password_again, "654321");
        type(activity, R.id.et_old_password, "000000");
        clickFor(activity, R.id.tv_confirm, "原密码错误");

        type(activity, R.id.et_old_password, "123456");
        clickFor(activity, R.id.tv_confirm, "修改成功");
        assertTrue(activity.isFinishing());
        assertEquals("ok", login("13800000000", "654321"));
        // As with the reset, the old password is refused once changed.
        assertEquals("400 账号或密码错误", login("13800000000", "123456"));
    }
}
