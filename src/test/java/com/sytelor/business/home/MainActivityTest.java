/*
 * Robolectric tests of the main screen. `startMain` logs in, stores the account type, builds
 * `MainActivity`, and waits until both the figures and the function list have loaded. The tests
 * cover tab and function visibility for the owner and for a sub-account's role, masking and
 * reloading of the figures, the screens each function opens, and a return to login once the
 * session has expired. The server handle is kept for the expiry test. That test alone registers
 * this class on the default EventBus to count events. `tearDown` unregisters the class and, when a
 * screen was built, ends its lifecycle.
 */
package com.sytelor.business.home;

import static com.sytelor.business.TestBackend.call;
import static com.sytelor.business.TestBackend.row;
import static com.sytelor.business.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.business.R;
import com.sytelor.business.TestBackend;
import com.sytelor.business.beans.EventBean;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.HomeModelImpl;
import com.sytelor.business.ui.home.adapter.HomeFunctionAdapter;
import com.sytelor.business.ui.home.bean.HomeFunctionBean;
import com.sytelor.business.ui.home.weight.WarehousesActivity;
import com.sytelor.business.ui.main.weight.CustomCaptureActivity;
import com.sytelor.business.ui.main.weight.MainActivity;
import com.sytelor.business.ui.manage.bean.OperatorManagementBean;
import com.sytelor.business.ui.manage.weight.OperatorManagementActivity;
import com.sytelor.business.ui.stock.bean.StockFlowBean;
import com.sytelor.business.ui.user.beans.UserBean;
import com.sytelor.business.ui.user.weight.LoginActivity;
import com.sytelor.business.ui.user.weight.SettingActivity;
import com.sytelor.business.util.SharedUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ShopServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Counts events seen by `onEvent`. An atomic counter lets it be incremented from whichever
     * thread posts the event.
     */
    private final AtomicInteger expired = new AtomicInteger();

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        if (controller != null) {
            // Ends the activity's lifecycle so nothing from this screen outlives its test.
            controller.pause().stop().destroy();
        }
    }

    /** Counts the 1001 events of expired answers. */
    @Subscribe
    public void onEvent(EventBean bean) {
        expired.incrementAndGet();
    }

    /** Logs in and stores the account type as LoginActivity does, then opens the main screen. */
    private void startMain(String phone, String pwd) {
        UserBean user = TestBackend.login(phone, pwd);
        // Written before the activity is built, so the value is in place when the screen sets up.
        SharedUtil.writeInt("account_type", user.getAccountType());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Both conditions are needed because the figures and the functions load separately.
        waitFor(() -> !text(R.id.tv_out_count).isEmpty() && !functions().isEmpty());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String shown(int id) {
        // Applies the view's transformation method, so this returns the masked text the user sees
        // rather than the stored text.
        TextView view = activity.findViewById(id);
        return view.getTransformationMethod().getTransformation(view.getText(), view).toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Waits on a condition that is already true, which gives work queued by the click a chance
        // to run before the test reads the screen.
        waitFor(() -> true);
    }

    private boolean visible(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the type of each function entry, in list order.
     */
    private List<Integer> functions() {
        RecyclerView list = activity.findViewById(R.id.list_function);
        return ((HomeFunctionAdapter) list.getAdapter()).getData().stream().map(HomeFunctionBean::getType)
                .collect(Collectors.toList());
    }

    private Intent openFunction(int position) {
        row(activity.findViewById(R.id.list_function), position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void ownerSeesEveryTabAndAllFourFunctions() {
        startMain("13800000000", "123456");

        assertTrue(visible(R.id.tv_home) && visible(R.id.tv_goods) && visible(R.id.tv_stock) && visible(R.id.tv_finance));
        // The owner gets function types 1 to 4, in that order.
        assertEquals(List.of(1, 2, 3, 4), functions());
        assertTrue(visible(R.id.ll_function));
        assertEquals("0.00", text(R.id.tv_out_of_stock_money));

        click(R.id.tv_goods);
        assertTrue(activity.findViewById(R.id.tv_goods).isSelected());
        // After switching to the goods tab, the first fragment (home) is hidden, not removed.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).isHidden());
    }

    @Test
    public void subAccountSeesOnlyWhatItsRoleAllows() {
        // The role and operator are created as the owner before the sub-account logs in.
        TestBackend.login("13800000000", "123456");
        HomeModelImpl model = new HomeModelImpl();
        // permissions 1 GOODS and 4 STOCK-IN
        call((DataCallback<JSONObject> cb) -> model.addOperatorManager("收货员", "", "1,4", cb));
        // Only one role exists at this point, so entry 0 is the one just added.
        List<OperatorManagementBean> roles = call(model::getOperatorManagerList);
        call((DataCallback<JSONObject> cb) -> model.addOperator(roles.get(0).getId(), "13900000001", "", "654321", cb));

        startMain("13900000001", "654321");

        assertTrue(visible(R.id.tv_home) && visible(R.id.tv_goods));
        assertTrue(!visible(R.id.tv_stock) && !visible(R.id.tv_finance));
        // Of the role's permissions, only function type 1 appears.
        assertEquals(List.of(1), functions());
    }

    @Test
    public void figuresHideShowAndReloadOnRefresh() {
        startMain("13800000000", "123456");

        click(R.id.tv_show);
        // Masking replaces each character with a star: "0.00" becomes "****" and the count's
        // single digit becomes "*".
        assertEquals("****", shown(R.id.tv_warehousing_money));
        assertEquals("*", shown(R.id.tv_out_count));
        click(R.id.tv_show);
        // A second click on the same toggle unmasks the figures.
        assertEquals("0.00", shown(R.id.tv_warehousing_money));

        // two bottles of water (supply price 1.20) come in
        call((DataCallback<StockFlowBean> cb) -> new HomeModelImpl().commitInOutStock("", null, "", 1, null,
                "[{\"id\":\"1\",\"stockNum\":2}]", "", 1, cb));
        // Refresh reloads the figures from the server: 2 × 1.20 gives 2.40.
        click(R.id.iv_refresh);
        waitFor(() -> text(R.id.tv_warehousing_money).equals("2.40"));
    }

    @Test
    public void functionsAndTheLeftButtonOpenTheirScreens() {
        startMain("13800000000", "123456");

        Intent stockIn = openFunction(0);
        assertEquals(CustomCaptureActivity.class.getName(), stockIn.getComponent().getClassName());
        // Function 0 opens the capture screen with open type 1, and function 1 opens it with open
        // type 2.
        assertEquals(1, stockIn.getIntExtra("OPEN_TYPE", 0));
        assertEquals(2, openFunction(1).getIntExtra("OPEN_TYPE", 0));
        assertEquals(OperatorManagementActivity.class.getName(), openFunction(2).getComponent().getClassName());
        assertEquals(WarehousesActivity.class.getName(), openFunction(3).getComponent().getClassName());

        ((ViewGroup) activity.findViewById(R.id.tool_bar)).getChildAt(0).performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredSessionReturnsToLogin() {
        startMain("13800000000", "123456");
        // Both tokens are expired so the next request cannot renew the session.
        server.expireAccessTokens();
        server.expireRefreshTokens();
        // Registering only now means only the events caused by the refresh below are counted.
        EventBus.getDefault().register(this);

        // refreshes both the figures and the permissions: two expired answers, one login screen
        click(R.id.iv_refresh);
        waitFor(() -> expired.get() == 2);
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A null second intent proves the two expired answers started the login screen only once.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
