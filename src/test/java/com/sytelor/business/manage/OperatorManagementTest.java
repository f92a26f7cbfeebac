package com.sytelor.business.manage;

import static com.sytelor.business.TestBackend.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytelor.business.R;
import com.sytelor.business.TestBackend;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.HomeModelImpl;
import com.sytelor.business.model.impl.UserModelImpl;
import com.sytelor.business.ui.manage.bean.OperatorManagementBean;
import com.sytelor.business.ui.manage.weight.AddOperatorActivity;
import com.sytelor.business.ui.manage.weight.AddOperatorManagementActivity;
import com.sytelor.business.ui.manage.weight.OperatorManagementActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class OperatorManagementTest {

    private ActivityController<OperatorManagementActivity> list;

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.login("13800000000", "123456");
    }

    /** Runs a model call and returns its data, failing on an error. */
    private static <T> T call(Consumer<DataCallback<T>> request) {
        AtomicReference<Object> result = new AtomicReference<>();
        request.accept(new DataCallback<T>() {
            @Override
            public void onSuccess(T data, String message) {
                result.set(data == null ? "" : data);
            }

            @Override
            public void onError(int code, String message) {
                result.set(new AssertionError(message));
            }
        });
        waitFor(() -> result.get() != null);
        if (result.get() instanceof AssertionError) throw (AssertionError) result.get();
        @SuppressWarnings("unchecked") T data = (T) result.get();
        return data;
    }

    /** Adds a role (remark "前台", permission ids "1,4,": goods and stock in) and, when phone is given, an operator to it. */
    private static void addRole(String name, String phone) {
        HomeModelImpl model = new HomeModelImpl();
        OperatorManagementTest.<JSONObject>call(cb -> model.addOperatorManager(name, "前台", "1,4,", cb));
        List<OperatorManagementBean> roles = call(model::getOperatorManagerList);
        String id = roles.get(roles.size() - 1).getId();
        if (phone != null) OperatorManagementTest.<JSONObject>call(cb -> model.addOperator(id, phone, "", "654321", cb));
    }

    private OperatorManagementActivity openList() {
        list = Robolectric.buildActivity(OperatorManagementActivity.class).setup();
        reloaded();
        return list.get();
    }

    /** Waits for the list's refresh to end. */
    private void reloaded() {
        SmartRefreshLayout refresh = list.get().findViewById(R.id.smart_refresh);
        waitFor(() -> !refresh.isRefreshing());
    }

    private void returnToList() {
        list.pause().resume();
        reloaded();
    }

    private static RecyclerView rows(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static View row(RecyclerView recycler, int position, int id) {
        waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private int status() {
        return ((MultipleStatusView) list.get().findViewById(R.id.msv_operator)).getViewStatus();
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The role row's own delete, the menu that a left swipe reveals (its operators' rows have one too). */
    private static View roleDelete(RecyclerView roles) {
        return ((ViewGroup) roles.getChildAt(0)).getChildAt(1);
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        float to = 300 * view.getResources().getDisplayMetrics().density;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, to, 0));
    }

    @Test
    public void listIsEmptyThenShowsRolesWithTheirOperatorsOnPull() {
        OperatorManagementActivity activity = openList();
        assertEquals(MultipleStatusView.STATUS_EMPTY, status());

        addRole("店员", "13900000001");
        pull(activity.findViewById(R.id.smart_refresh));
        reloaded();

        assertEquals(MultipleStatusView.STATUS_CONTENT, status());
        RecyclerView roles = rows(activity, R.id.list_operator_management);
        assertEquals("店员", ((TextView) row(roles, 0, R.id.tv_name)).getText().toString());
        RecyclerView operators = (RecyclerView) row(roles, 0, R.id.list_operator);
        assertEquals("13900000001", ((TextView) row(operators, 0, R.id.tv_phone)).getText().toString());
    }

    @Test
    public void addRoleWithRemarkAndPermissionsUnlessTheNameIsEmpty() {
        OperatorManagementActivity activity = openList();
        TitleBar titleBar = activity.findViewById(R.id.tool_bar);
        titleBar.getChildAt(2).performClick();
        AddOperatorManagementActivity add = started(activity, AddOperatorManagementActivity.class);
        RecyclerView permissions = rows(add, R.id.list_permission);
        waitFor(() -> permissions.getAdapter().getItemCount() == 5);

        add.findViewById(R.id.tv_save).performClick();
        toast("请输入角色名称");
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.et_name)).setText("收银");
        ((EditText) add.findViewById(R.id.et_remark)).getText().append("收银台");
        assertEquals("3/300", ((TextView) add.findViewById(R.id.tv_count)).getText().toString());
        row(permissions, 2, R.id.switch_button).performClick();
        row(permissions, 4, R.id.switch_button).performClick();
        add.findViewById(R.id.tv_save).performClick();
        waitFor(add::isFinishing);
        toast("保存成功");

        returnToList();
        RecyclerView roles = rows(activity, R.id.list_operator_management);
        assertEquals("收银", ((TextView) row(roles, 0, R.id.tv_name)).getText().toString());
        assertEquals("收银台", ((TextView) row(roles, 0, R.id.tv_remark)).getText().toString());
        List<OperatorManagementBean> saved = call(new HomeModelImpl()::getOperatorManagerList);
        assertEquals("FUNDS,STOCK-OUT", saved.get(0).getRoleCode());
    }

    @Test
    public void editRoleShowsItsPermissionsOnAndUpdatesIt() {
        addRole("店员", null);
        OperatorManagementActivity activity = openList();
        row(rows(activity, R.id.list_operator_management), 0, R.id.tv_edit).performClick();
        AddOperatorManagementActivity edit = started(activity, AddOperatorManagementActivity.class);
        RecyclerView permissions = rows(edit, R.id.list_permission);
        waitFor(() -> permissions.getAdapter().getItemCount() == 5);

        assertEquals("店员", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        assertEquals("2/300", ((TextView) edit.findViewById(R.id.tv_count)).getText().toString());
        boolean[] on = {true, false, false, true, false};
        for (int i = 0; i < on.length; i++) {
            assertEquals(on[i], ((Switch) row(permissions, i, R.id.switch_button)).isChecked());
        }
        ((EditText) edit.findViewById(R.id.et_name)).setText("店长");
        row(permissions, 1, R.id.switch_button).performClick();
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(edit::isFinishing);

        returnToList();
        assertEquals("店长", ((TextView) row(rows(activity, R.id.list_operator_management), 0, R.id.tv_name)).getText().toString());
        List<OperatorManagementBean> saved = call(new HomeModelImpl()::getOperatorManagerList);
        assertEquals(1, saved.size());
        assertEquals("GOODS,INVENTORY,STOCK-IN", saved.get(0).getRoleCode());
    }

    @Test
    public void addedOperatorLogsInWithTheRolesPermissionsUnlessThePhoneIsEmpty() {
        addRole("店员", null);
        OperatorManagementActivity activity = openList();
        row(rows(activity, R.id.list_operator_management), 0, R.id.tv_add_operator).performClick();
        AddOperatorActivity add = started(activity, AddOperatorActivity.class);

        add.findViewById(R.id.tv_save).performClick();
        toast("请输入操作员手机号码");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000001");
        ((EditText) add.findViewById(R.id.et_password)).setText("654321");
        add.findViewById(R.id.tv_save).performClick();
        waitFor(add::isFinishing);
        toast("添加成功");

        returnToList();
        RecyclerView operators = (RecyclerView) row(rows(activity, R.id.list_operator_management), 0, R.id.list_operator);
        assertEquals("13900000001", ((TextView) row(operators, 0, R.id.tv_phone)).getText().toString());

        TestBackend.login("13900000001", "654321");
        assertArrayEquals(new String[]{"GOODS", "STOCK-IN"}, call(new UserModelImpl()::getAccountPermissions));
    }

    @Test
    public void deleteOperatorThenItsRoleAfterConfirming() {
        addRole("店员", "13900000001");
        OperatorManagementActivity activity = openList();
        RecyclerView roles = rows(activity, R.id.list_operator_management);

        roleDelete(roles).performClick();
        confirm();
        toast("该角色下还有操作员，不能删除");
        assertEquals(1, roles.getAdapter().getItemCount());

        RecyclerView operators = (RecyclerView) row(roles, 0, R.id.list_operator);
        row(operators, 0, R.id.iv_delete).performClick();
        confirm();
        toast("删除成功");
        waitFor(() -> ((RecyclerView) row(roles, 0, R.id.list_operator)).getAdapter().getItemCount() == 0);

        ShadowToast.reset();
        roleDelete(roles).performClick();
        confirm();
        toast("删除成功");
        assertEquals(MultipleStatusView.STATUS_EMPTY, status());
        assertTrue(call(new HomeModelImpl()::getOperatorManagerList).isEmpty());
    }
}
