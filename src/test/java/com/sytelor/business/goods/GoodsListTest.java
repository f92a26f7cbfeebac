package com.sytelor.business.goods;

import static com.sytelor.business.TestBackend.waitFor;
import static com.sytelor.business.goods.GoodsScreens.add;
import static com.sytelor.business.goods.GoodsScreens.goods;
import static com.sytelor.business.goods.GoodsScreens.goodsTab;
import static com.sytelor.business.goods.GoodsScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytelor.business.R;
import com.sytelor.business.TestBackend;
import com.sytelor.business.ui.goods.adapter.GoodsAdapter;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.goods.weight.AddGoodsActivity;
import com.sytelor.business.ui.goods.weight.BarCodeActivity;
import com.sytelor.business.ui.goods.weight.GoodsDetailActivity;
import com.sytelor.business.ui.goods.weight.GoodsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {

    private GoodsFragment tab;
    private RecyclerView list;
    private SmartRefreshLayout refresh;

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.login("13800000000", "123456");
    }

    private void open() {
        tab = goodsTab();
        list = tab.getView().findViewById(R.id.list_goods);
        refresh = tab.getView().findViewById(R.id.smart_refresh);
        loaded();
    }

    private void loaded() {
        waitFor(() -> !refresh.isRefreshing() && !refresh.isLoading());
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((GoodsAdapter) list.getAdapter()).getData().get(i).getName());
        }
        return names;
    }

    private void search(String key) {
        EditText search = tab.getView().findViewById(R.id.et_search);
        search.setText(key);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        loaded();
    }

    private void filter(String category) {
        RecyclerView sorts = tab.getView().findViewById(R.id.list_sort);
        waitFor(() -> sorts.getAdapter().getItemCount() > 0);
        tab.getView().findViewById(R.id.tv_sort).performClick();
        assertEquals(View.VISIBLE, sorts.getVisibility());
        for (int i = 0; ; i++) {
            TextView row = (TextView) row(sorts, i);
            if (row.getText().toString().equals(category)) {
                row.performClick();
                break;
            }
        }
        loaded();
    }

    @Test
    public void searchAndCategoryFilterEachNarrowByTheirOwnKey() {
        open();
        assertEquals(List.of("薯片", "橙汁", "矿泉水"), names());

        search("橙");
        assertEquals(List.of("橙汁"), names());

        search("");
        filter("零食");
        assertEquals(List.of("薯片"), names());

        filter("饮料");
        search("水");
        assertEquals(List.of("矿泉水"), names());

        filter("零食");
        MultipleStatusView status = tab.getView().findViewById(R.id.msv_goods);
        assertEquals(MultipleStatusView.STATUS_EMPTY, status.getViewStatus());

        filter("全部分类");
        assertEquals(List.of("矿泉水"), names());
        assertEquals(MultipleStatusView.STATUS_CONTENT, status.getViewStatus());
    }

    @Test
    public void rowsOpenTheirScreensAndDeleteAsksFirst() {
        open();
        View first = row(list, 0);
        first.findViewById(R.id.rl_item).performClick();
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("ID"));
        first.findViewById(R.id.tv_edit).performClick();
        intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(AddGoodsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("GOODS_ID"));
        first.findViewById(R.id.tv_view_barcode).performClick();
        intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(BarCodeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("ID"));
        tab.getTitleBar().getChildAt(2).performClick();
        intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(AddGoodsActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(intent.getStringExtra("GOODS_ID"));

        row(list, 1).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("薯片", "矿泉水"), names());
        assertEquals("商品不存在", goods("2"));
    }

    @Test
    public void pagesOfTenLoadOneAfterAnother() {
        // Eleven goods: the seed's three and eight more, the newest first.
        for (int i = 1; i <= 8; i++) {
            GoodsDetailBean bean = new GoodsDetailBean();
            bean.setName("商品" + i);
            bean.setMarketPrice("1");
            bean.setSupplyPrice("1");
            add(bean);
        }
        open();
        assertEquals(10, names().size());
        assertEquals("商品8", names().get(0));

        refresh.autoLoadMore();
        loaded();
        assertEquals(11, names().size());
        assertEquals("矿泉水", names().get(10));
    }
}
