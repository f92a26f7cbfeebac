/*
 * Robolectric tests of the warehouse list and its add and edit screen. `setUp` stores the store id
 * as the home screen does, and the model calls and the list both read it. `openList` waits for a
 * given number of rows. `follow` builds the screen the list started from its intent. `backToList`
 * pauses and resumes the list so it reloads. Each test starts with the single warehouse "主仓库" (id
 * "1"). The tests cover paging by ten with refresh and load more, name validation and the default
 * switch, swipe-to-delete, and the empty state.
 */
package com.sytelor.business.home;

import static com.sytelor.business.TestBackend.waitFor;
import static com.sytelor.business.TestBackend.call;
import static com.sytelor.business.TestBackend.drag;
import static com.sytelor.business.TestBackend.row;
import static com.sytelor.business.TestBackend.shownIn;
import static com.sytelor.business.TestBackend.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytelor.business.R;
import com.sytelor.business.TestBackend;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.HomeModelImpl;
import com.sytelor.business.model.impl.UserModelImpl;
import com.sytelor.business.ui.home.adapter.WarehouseAdapter;
import com.sytelor.business.ui.home.bean.HomeBean;
import com.sytelor.business.ui.home.bean.WarehouseBean;
import com.sytelor.business.ui.home.bean.WarehouseListBean;
import com.sytelor.business.ui.home.weight.AddWarehouseActivity;
import com.sytelor.business.ui.home.weight.WarehousesActivity;
import com.sytelor.business.util.SharedUtil;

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
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class WarehousesActivityTest {

    private HomeModelImpl model;
    private ActivityController<WarehousesActivity> controller;
    private WarehousesActivity activity;

    /** Logs in and keeps the store id as HomeFragment does when home loads. */
    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.login("13800000000", "123456");
        model = new HomeModelImpl();
        // The home data's id is the store id.
        HomeBean home = call(new UserModelImpl()::getHomeData);
        SharedUtil.writeString("store_id", home.getId());
    }

    private void addWarehouse(String name) {
        // Only the name is filled in; the other text fields are empty.
        call((DataCallback<JSONObject> cb) -> model.addWarehouse(SharedUtil.getString("store_id"), "", name,
                "", "", "", "", "", 1, cb));
    }

    private List<String> serverNames() {
        // A page size of 100 fetches every warehouse in one call, to check what the server holds.
        WarehouseListBean page = call(cb -> model.getWarehouseList(SharedUtil.getString("store_id"), 1, 100, cb));
        return page.getDatas().stream().map(WarehouseBean::getName).collect(Collectors.toList());
    }

    /** Opens the list and waits for its first page of count rows. */
    private void openList(int count) {
        controller = Robolectric.buildActivity(WarehousesActivity.class).setup();
        activity = controller.get();
        waitFor(() -> rows().size() == count);
    }

    private SmartRefreshLayout refresh() {
        return activity.findViewById(R.id.smart_refresh);
    }

    private List<WarehouseBean> rows() {
        RecyclerView list = activity.findViewById(R.id.list_warehouse);
        // Reads the adapter's data, so rows count whether or not they are laid out.
        return ((WarehouseAdapter) list.getAdapter()).getData();
    }

    private List<String> names() {
        return rows().stream().map(WarehouseBean::getName).collect(Collectors.toList());
    }

    private View inRow(int position, int id) {
        return row(activity.findViewById(R.id.list_warehouse), position).findViewById(id);
    }

    /** Opens the add / edit screen the list started, waits until it has loaded. */
    private AddWarehouseActivity follow(Intent intent) {
        assertEquals(AddWarehouseActivity.class.getName(), intent.getComponent().getClassName());
        AddWarehouseActivity add = Robolectric.buildActivity(AddWarehouseActivity.class, intent).setup().get();
        // A new warehouse (no "ID") has nothing to load. An edit waits until the name field has
        // been filled from the server.
        waitFor(() -> intent.getStringExtra("ID") == null || add.<EditText>findViewById(R.id.et_name).length() > 0);
        return add;
    }

    private void save(Activity add) {
        add.findViewById(R.id.tv_save).performClick();
        waitFor(() -> true);
    }

    /** Back on the list: it refreshes on resume, up to the given names. */
    private void backToList(List<String> names) {
        // Pausing then resuming triggers the list's reload, the same as coming back from another
        // screen.
        controller.pause().resume();
        waitFor(() -> names().equals(names));
    }

    @Test
    public void listsInPagesOfTenWithRefreshAndLoadMore() {
        // 11 added plus the seeded one makes 12: a page of 10, then a page of 2.
        for (int i = 1; i <= 11; i++) {
            addWarehouse("分仓" + i);
        }
        openList(10);

        swipe(refresh(), -3000);
        // The added warehouses follow the seeded one, so index 11 is the last one added.
        waitFor(() -> rows().size() == 12);
        assertEquals("分仓11", rows().get(11).getName());
        // The short page was the last: this swipe loads nothing, else the pull's refresh would wait for it.
        swipe(refresh(), -3000);
        // Pulling down resets to the first page of 10, and loading more afterwards fetches the
        // second page again.
        swipe(refresh(), 3000);
        waitFor(() -> rows().size() == 10);
        swipe(refresh(), -3000);
        waitFor(() -> rows().size() == 12);
    }

    @Test
    public void addsAndEditsAWarehouseButRefusesAnEmptyName() {
        openList(1);
        ((ViewGroup) activity.findViewById(R.id.tool_bar)).getChildAt(2).performClick();
        AddWarehouseActivity add = follow(shadowOf(activity).getNextStartedActivity());

        // With an empty name, saving shows a toast and the screen stays open.
        save(add);
        assertEquals("请输入仓库名称", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        add.<EditText>findViewById(R.id.et_name).setText("二号仓");
        add.<EditText>findViewById(R.id.et_address).setText("示例路2号");
        add.<EditText>findViewById(R.id.et_remark).setText("第3个分仓");
        save(add);
        waitFor(add::isFinishing);
        // The new warehouse is listed after the seeded one.
        backToList(List.of("主仓库", "二号仓"));
        // the switch was on: the new one is the default now
        assertEquals(View.GONE, inRow(0, R.id.tv_default).getVisibility());
        assertEquals(View.VISIBLE, inRow(1, R.id.tv_default).getVisibility());

        inRow(1, R.id.ll_item).performClick();
        AddWarehouseActivity edit = follow(shadowOf(activity).getNextStartedActivity());
        assertEquals("示例路2号", edit.<EditText>findViewById(R.id.et_address).getText().toString());
        assertTrue(edit.<Switch>findViewById(R.id.switch_button).isChecked());
        // The counter shows the remark's length: "第3个分仓" is 5 characters out of 300.
        assertEquals("5/300", edit.<TextView>findViewById(R.id.tv_count).getText().toString());
        edit.<EditText>findViewById(R.id.et_name).setText("三号仓");
        save(edit);
        waitFor(edit::isFinishing);
        backToList(List.of("主仓库", "三号仓"));
    }

    @Test
    public void deleteAsksThenRemovesFromListAndServer() {
        // Twelve warehouses in all: the seeded one, then "二号仓", then ten more.
        addWarehouse("二号仓");
        for (int i = 1; i <= 10; i++) {
            addWarehouse("分仓" + i);
        }
        openList(10);

        // a full swipe to the left opens the row by its menu's 80dp
        View first = row(activity.findViewById(R.id.list_warehouse), 0);
        // Drags from 10 pixels inside the row's right edge, at its vertical centre, 200 pixels to
        // the left.
        drag(activity.findViewById(R.id.list_warehouse), first.getWidth() - 10,
                first.getTop() + first.getHeight() / 2f, -200, 0);
        // The row stops open at exactly the menu's width, 80dp converted to pixels, however far
        // the drag went.
        assertEquals(Math.round(80 * first.getResources().getDisplayMetrics().density), first.getScrollX());
        // Row 0 is the seeded "主仓库", which is also removed on the server.
        inRow(0, R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> rows().size() == 9);
        assertEquals("二号仓", names().get(0));
        assertFalse(serverNames().contains("主仓库"));

        // the first touch closes the swiped menu; then the next page, the last of the eleven left,
        // is added once
        swipe(refresh(), -3000);
        swipe(refresh(), -3000);
        waitFor(() -> rows().size() > 9);
        // With 11 left, page 2 holds only the last one, "分仓10", and it appears exactly once.
        assertEquals(List.of("分仓10"), names().subList(9, rows().size()));
    }

    @Test
    public void noWarehouseShowsTheEmptyState() {
        // Deleting id "1" removes the only warehouse there is.
        call((DataCallback<JSONObject> cb) -> model.deleteWarehouse("1", cb));
        openList(0);
        waitFor(() -> shownIn(activity.findViewById(R.id.msv_warehouse)).equals("暂无数据"));
    }
}
