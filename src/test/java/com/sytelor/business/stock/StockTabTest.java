/*
 * Checks the stock tab, the stock detail and flow screens, and the order details they open,
 * against stock created in setUp. setUp commits two stock-ins and one stock-out, keeping the first
 * stock-in and the stock-out for order numbers checked later. TestBackend helpers open the tab,
 * swipe the refresh layout and poll; StockTestData helpers log in, commit flows, pick filter
 * options and wait for list rows. Lists load asynchronously, so each check of their content waits
 * first. The tests cover totals and filters, paging at ten rows, navigation from a row to its
 * orders, and a failed page of flows that loads on the next pull.
 */
package com.sytelor.business.stock;

import static com.sytelor.business.TestBackend.call;
import static com.sytelor.business.TestBackend.openTab;
import static com.sytelor.business.TestBackend.row;
import static com.sytelor.business.TestBackend.shownIn;
import static com.sytelor.business.TestBackend.swipe;
import static com.sytelor.business.TestBackend.waitFor;
import static com.sytelor.business.stock.StockTestData.commit;
import static com.sytelor.business.stock.StockTestData.pick;
import static com.sytelor.business.stock.StockTestData.waitRows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytelor.business.R;
import com.sytelor.business.TestBackend;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.GoodsModelImpl;
import com.sytelor.business.ui.finance.weight.OutboundOrderDetailActivity;
import com.sytelor.business.ui.finance.weight.WarehouseReceiptDetailActivity;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.stock.bean.StockBean;
import com.sytelor.business.ui.stock.bean.StockFlowBean;
import com.sytelor.business.ui.stock.weight.StockDetailActivity;
import com.sytelor.business.ui.stock.weight.StockFlowActivity;
import com.sytelor.business.ui.stock.weight.StockFragment;
import com.sytelor.business.util.TokenUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The stock tab on the main screen over the stock made by a stock in and a stock out in the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTabTest {

    private StockFlowBean in;
    private StockFlowBean out;

    @Before
    public void setUp() {
        StockTestData.login();
        in = commit(1, "1", "1", 5);
        // A second stock-in of another goods; its flow isn't needed later so it isn't kept.
        commit(1, "1", "3", 2);
        // Two of the five just taken in go out again, leaving three of that goods.
        out = commit(2, "1", "1", 2);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void search(View root, String key) {
        ((EditText) root.findViewById(R.id.et_search)).setText(key);
        root.findViewById(R.id.tv_search).performClick();
    }

    @Test
    public void listFiguresFiltersAndEmptyState() {
        View root = openTab(R.id.tv_stock, StockFragment.class).getView();
        // All three goods of the store; 3 bottles at 1.20 and 2 bags at 4.00 are left.
        waitRows(root, R.id.list_stock, 3);
        // 5 = 3 left of the first goods + 2 of the other.
        assertEquals("总库存：5", text(root, R.id.tv_num));
        // 3 × 1.20 + 2 × 4.00 = 3.60 + 8.00 = 11.60.
        assertEquals("总价值：￥11.60", text(root, R.id.tv_price));

        pick(root, R.id.tv_sort, 1, "饮料");
        // The category filter leaves two rows and a total of 3.
        waitRows(root, R.id.list_stock, 2);
        assertEquals("总库存：3", text(root, R.id.tv_num));
        // Of the drinks only the water was ever in the main warehouse.
        pick(root, R.id.tv_stock, 1, "主仓库");
        waitRows(root, R.id.list_stock, 1);
        pick(root, R.id.tv_sort, 0, "全部分类");
        // Back to all categories, with the warehouse filter still set, gives two rows.
        waitRows(root, R.id.list_stock, 2);
        search(root, "薯");
        waitRows(root, R.id.list_stock, 1);

        // A search with no match switches the multi-state view to its empty text.
        search(root, "没有这个");
        waitFor(() -> shownIn(root.findViewById(R.id.msv_stock)).equals("暂无数据"));
    }

    @Test
    public void pages() {
        // Eight more goods on top of the three make eleven, one more than a ten-row page.
        for (int i = 0; i < 8; i++) {
            GoodsDetailBean bean = new GoodsDetailBean();
            bean.setName("商品" + i);
            bean.setMarketPrice("1");
            bean.setSupplyPrice("1");
            call((DataCallback<JSONObject> cb) -> new GoodsModelImpl().addGoods(bean, cb));
        }

        View root = openTab(R.id.tv_stock, StockFragment.class).getView();
        waitRows(root, R.id.list_stock, 10);
        SmartRefreshLayout refresh = root.findViewById(R.id.smart_refresh);
        // A swipe of -3000 loads the next page, as the eleventh row shows.
        swipe(refresh, -3000);
        waitRows(root, R.id.list_stock, 11);
        // The short page was the last one: this swipe loads nothing, else the pull's refresh would wait for it.
        swipe(refresh, -3000);
        // A swipe of 3000 refreshes, which reloads only the first page of ten.
        swipe(refresh, 3000);
        waitRows(root, R.id.list_stock, 10);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The started screen is built from the very intent, so its extras arrive.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void rowOpensDetailFlowsAndOrders() {
        StockFragment fragment = openTab(R.id.tv_stock, StockFragment.class);
        row(fragment.getView().findViewById(R.id.list_stock), 0).performClick();
        StockDetailActivity detail = next(fragment.requireActivity(), StockDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        assertEquals("矿泉水", text(root, R.id.tv_name));
        // 3 left: 5 taken in, 2 taken out.
        assertEquals("3", text(root, R.id.tv_stock_num));
        // The market value arrives later than name and count, hence the wait.
        waitFor(() -> text(root, R.id.tv_market_value).equals("￥2.00"));

        root.findViewById(R.id.tv_stock_flow).performClick();
        StockFlowActivity flow = next(detail, StockFlowActivity.class);
        View flowRoot = flow.getWindow().getDecorView();
        // The water's two flows, newest first.
        waitRows(flowRoot, R.id.list_flow, 2);

        // Row 0 is the newest flow, the stock-out, so it opens the outbound order with the number
        // kept from setUp.
        row(flowRoot.findViewById(R.id.list_flow), 0).performClick();
        View outRoot = next(flow, OutboundOrderDetailActivity.class).getWindow().getDecorView();
        waitFor(() -> text(outRoot, R.id.tv_outbound_order).equals("出库单号：" + out.getStockOrder()));
        waitRows(outRoot, R.id.list_goods, 1);

        // Row 1 is the earlier stock-in and opens the warehouse receipt.
        row(flowRoot.findViewById(R.id.list_flow), 1).performClick();
        View inRoot = next(flow, WarehouseReceiptDetailActivity.class).getWindow().getDecorView();
        waitFor(() -> text(inRoot, R.id.tv_warehouse_receipt).equals("入库单号：" + in.getStockOrder()));
        assertEquals("仓库：主仓库", text(inRoot, R.id.tv_warehouse));
        waitRows(inRoot, R.id.list_goods, 1);
    }

    @Test
    public void aFailedPageOfFlowsLoadsWithTheNextPull() {
        // The water's two flows and nine more: two pages.
        for (int i = 0; i < 9; i++) {
            commit(1, "1", "1", 1);
        }
        // Built from JSON with only goodsId set and passed as the STOCK_BEAN extra the flow screen
        // reads.
        StockBean water = new Gson().fromJson("{\"goodsId\":\"1\"}", StockBean.class);
        View root = Robolectric.buildActivity(StockFlowActivity.class, new Intent().putExtra("STOCK_BEAN", water))
                .setup().get().getWindow().getDecorView();
        // The first page holds ten of the eleven flows.
        waitRows(root, R.id.list_flow, 10);
        SmartRefreshLayout refresh = root.findViewById(R.id.smart_refresh);

        // Logged out, the second page fails; logged in again, the next pull loads it.
        TokenUtil.saveToken("");
        // Both tokens are cleared, so the next request can't be rescued by a refresh.
        TokenUtil.saveRefreshToken("");
        swipe(refresh, -3000);
        // The failed page switches the multi-state view to its load-failed text.
        waitFor(() -> shownIn(root.findViewById(R.id.msv_flow)).equals("加载失败"));
        TestBackend.login("13800000000", "123456");
        swipe(refresh, -3000);
        // The failed page is asked for again rather than skipped, so the eleventh row arrives.
        waitRows(root, R.id.list_flow, 11);
    }
}
