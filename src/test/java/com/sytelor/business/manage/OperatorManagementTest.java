/*
 * Robolectric tests of the role list with its nested operator lists, the add and edit role screen,
 * and the add operator screen. `addRole` creates a role through the model, and optionally an
 * operator under it, before any screen opens. The list controller is kept so `returnToList` can
 * pause and resume it to reload. The permission screen shows five switches. By the assertions
 * below, positions 0 to 4 map to GOODS, INVENTORY, FUNDS, STOCK-IN and STOCK-OUT, and the saved
 * role codes on the server are checked in that order. The tests also cover logging in as an added
 * operator and the rule that a role is deleted only once it has no operators.
 */
package com.sytelor.business.manage;

import static com.sytelor.business.TestBackend.call;
import static com.sytelor.business.TestBackend.row;
import static com.sytelor.business.TestBackend.shownIn;
import static com.sytelor.business.TestBackend.swipe;
import static com.sytelor.business.TestBackend.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.sytelor.business.R;
import com.sytelor.business.TestBackend;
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

@RunWith(RobolectricTestRunner.class)
public class OperatorManagementTest {

    /**
     * Set by `openList`, and read by `returnToList` and by the row and status helpers.
     */
    private ActivityController<OperatorManagementActivity> controller;

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.login("13800000000", "123456");
    }

    /** Adds a role (remark "前台", permission ids "1,4,": goods and stock in) and, when phone is given, an operator to it. */
    private static void addRole(String name, String phone) {
        HomeModelImpl model = new HomeModelImpl();
        TestBackend.<JSONObject>call(cb -> model.addOperatorManager(name, "前台", "1,4,", cb));
        List<OperatorManagementBean> roles = call(model::getOperatorManagerList);
        // The last role listed is taken as the one just added.
        String id = roles.get(roles.size() - 1).getId();
        if (phone != null) TestBackend.<JSONObject>call(cb -> model.addOperator(id, phone, "", "654321", cb));
    }

    /** Opens the list, which loads on resume. */
    private OperatorManagementActivity openList() {
        controller = Robolectric.buildActivity(OperatorManagementActivity.class).setup();
        return controller.get();
    }

    /** Back on the list, which reloads on resume. */
    private void returnToList() {
        controller.pause().resume();
    }

    private static RecyclerView recycler(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private RecyclerView roles() {
        return recycler(controller.get(), R.id.list_operator_management);
    }

    /** The text of view id in the row at position of the recycler. */
    private static String text(RecyclerView recycler, int position, int id) {
        return ((TextView) row(recycler, position).findViewById(id)).getText().toString();
    }

    /** The operators' list of the first role row. */
    private RecyclerView operators() {
        return row(roles(), 0).findViewById(R.id.list_operator);
    }

    /**
     * Returns "list" when rows are shown, or the empty state's text.
     */
    private String status() {
        return shownIn(controller.get().findViewById(R.id.msv_operator));
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the started screen from the very intent the list sent, so its extras, such as the
        // role being edited, carry over.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void toast(String text) {
        // Only the latest toast is compared, so waiting again for the same text passes at once
        // unless the toasts are reset.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The role row's own delete, the menu that a left swipe reveals (its operators' rows have one too). */
    private View roleDelete() {
        return ((ViewGroup) row(roles(), 0)).getChildAt(1);
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void listIsEmptyThenShowsRolesWithTheirOperatorsOnPull() {
        OperatorManagementActivity activity = openList();
        // No role exists yet, so the list opens in its empty state.
        waitFor(() -> status().equals("暂无数据"));

        addRole("店员", "13900000001");
        // A short pull down refreshes the list and picks up the role added through the model.
        swipe(activity.findViewById(R.id.smart_refresh), 300);
        waitFor(() -> status().equals("list"));

        assertEquals("店员", text(roles(), 0, R.id.tv_name));
        assertEquals("13900000001", text(operators(), 0, R.id.tv_phone));
    }

    @Test
    public void addRoleWithRemarkAndPermissionsUnlessTheNameIsEmpty() {
        OperatorManagementActivity activity = openList();
        TitleBar titleBar = activity.findViewById(R.id.tool_bar);
        titleBar.getChildAt(2).performClick();
        AddOperatorManagementActivity add = started(activity, AddOperatorManagementActivity.class);
        RecyclerView permissions = recycler(add, R.id.list_permission);
        // Waits for all five permission switches.
        waitFor(() -> permissions.getAdapter().getItemCount() == 5);

        add.findViewById(R.id.tv_save).performClick();
        toast("请输入角色名称");
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.et_name)).setText("收银");
        ((EditText) add.findViewById(R.id.et_remark)).getText().append("收银台");
        // The counter shows the remark's length: "收银台" is 3 characters out of 300.
        assertEquals("3/300", ((TextView) add.findViewById(R.id.tv_count)).getText().toString());
        row(permissions, 2).findViewById(R.id.switch_button).performClick();
        row(permissions, 4).findViewById(R.id.switch_button).performClick();
        add.findViewById(R.id.tv_save).performClick();
        waitFor(add::isFinishing);
        // The success toast shows as the screen finishes.
        toast("保存成功");

        // The list was empty: its first row is the reloaded role.
        returnToList();
        assertEquals("收银", text(roles(), 0, R.id.tv_name));
        assertEquals("收银台", text(roles(), 0, R.id.tv_remark));
        List<OperatorManagementBean> saved = call(new HomeModelImpl()::getOperatorManagerList);
        assertEquals("FUNDS,STOCK-OUT", saved.get(0).getRoleCode());
    }

    @Test
    public void editRoleShowsItsPermissionsOnAndUpdatesIt() {
        addRole("店员", null);
        OperatorManagementActivity activity = openList();
        row(roles(), 0).findViewById(R.id.tv_edit).performClick();
        AddOperatorManagementActivity edit = started(activity, AddOperatorManagementActivity.class);
        RecyclerView permissions = recycler(edit, R.id.list_permission);
        waitFor(() -> permissions.getAdapter().getItemCount() == 5);

        assertEquals("店员", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        // The remark "前台" set by `addRole` is 2 characters.
        assertEquals("2/300", ((TextView) edit.findViewById(R.id.tv_count)).getText().toString());
        // Permission ids "1,4," switch on positions 0 and 3, GOODS and STOCK-IN.
        boolean[] on = {true, false, false, true, false};
        for (int i = 0; i < on.length; i++) {
            assertEquals(on[i], ((Switch) row(permissions, i).findViewById(R.id.switch_button)).isChecked());
        }
        ((EditText) edit.findViewById(R.id.et_name)).setText("店长");
        row(permissions, 1).findViewById(R.id.switch_button).performClick();
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(edit::isFinishing);

        returnToList();
        waitFor(() -> text(roles(), 0, R.id.tv_name).equals("店长"));
        List<OperatorManagementBean> saved = call(new HomeModelImpl()::getOperatorManagerList);
        // Still one role, so saving the edit updated it rather than adding another.
        assertEquals(1, saved.size());
        assertEquals("GOODS,INVENTORY,STOCK-IN", saved.get(0).getRoleCode());
    }

    @Test
    public void addedOperatorLogsInWithTheRolesPermissionsUnlessThePhoneIsEmpty() {
        addRole("店员", null);
        OperatorManagementActivity activity = openList();
        row(roles(), 0).findViewById(R.id.tv_add_operator).performClick();
        AddOperatorActivity add = started(activity, AddOperatorActivity.class);

        add.findViewById(R.id.tv_save).performClick();
        // With an empty phone, the screen refuses to save.
        toast("请输入操作员手机号码");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000001");
        ((EditText) add.findViewById(R.id.et_password)).setText("654321");
        add.findViewById(R.id.tv_save).performClick();
        waitFor(add::isFinishing);
        toast("添加成功");

        returnToList();
        waitFor(() -> operators().getAdapter().getItemCount() == 1);
        assertEquals("13900000001", text(operators(), 0, R.id.tv_phone));

        TestBackend.login("13900000001", "654321");
        // The operator's account permissions are exactly its role's two codes.
        assertArrayEquals(new String[]{"GOODS", "STOCK-IN"}, call(new UserModelImpl()::getAccountPermissions));
    }

    @Test
    public void deleteOperatorThenItsRoleAfterConfirming() {
        addRole("店员", "13900000001");
        openList();

        // A role that still has an operator is refused after confirmation and stays listed.
        roleDelete().performClick();
        confirm();
        toast("该角色下还有操作员，不能删除");
        assertEquals(1, roles().getAdapter().getItemCount());

        row(operators(), 0).findViewById(R.id.iv_delete).performClick();
        confirm();
        toast("删除成功");
        waitFor(() -> operators().getAdapter().getItemCount() == 0);

        // Clears the earlier "删除成功" so the next wait sees only the role delete's own toast.
        ShadowToast.reset();
        roleDelete().performClick();
        confirm();
        toast("删除成功");
        assertEquals("暂无数据", status());
        // The server holds no roles afterwards, matching the empty list.
        assertTrue(call(new HomeModelImpl()::getOperatorManagerList).isEmpty());
    }
}
