/*
 * Robolectric tests of the goods tab on the main screen. `open` fetches the fragment and keeps its
 * list and refresh views in fields, so every other helper needs it to run first. `shows` and
 * `showsNothing` wait until the multi-state view shows the list with exactly the given names, or
 * the empty state. `search` and `filter` drive the two narrowing keys, which stay independent of
 * each other. The tests cover narrowing, the row actions and confirmed delete, loading in pages of
 * ten, and a row image that must disappear once its goods loses its photo.
 */
package com.sytelor.business.goods;

import static com.sytelor.business.TestBackend.row;
import static com.sytelor.business.TestBackend.shownIn;
import static com.sytelor.business.TestBackend.swipe;
import static com.sytelor.business.TestBackend.waitFor;
import static com.sytelor.business.goods.GoodsScreens.add;
import static com.sytelor.business.goods.GoodsScreens.goods;
import static com.sytelor.business.goods.GoodsScreens.goodsTab;
import static com.sytelor.business.goods.GoodsScreens.missing;
import static com.sytelor.business.goods.GoodsScreens.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytelor.business.R;
import com.sytelor.business.TestBackend;
import com.sytelor.business.base.BaseApplication;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.GoodsModelImpl;
import com.sytelor.business.model.impl.UserModelImpl;
import com.sytelor.business.ui.goods.adapter.GoodsAdapter;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.goods.weight.AddGoodsActivity;
import com.sytelor.business.ui.goods.weight.BarCodeActivity;
import com.sytelor.business.ui.goods.weight.GoodsDetailActivity;
import com.sytelor.business.ui.goods.weight.GoodsFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {

    /**
     * These three fields are only set by `open`, and the helpers below read them.
     */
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
        // Returns only once the first page has reached the adapter.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    /** Waits until the list is shown with these goods. */
    private void shows(String... goods) {
        // `shownIn` names the multi-state view's current state, "list" or its empty text. The
        // match is on the whole ordered list, so an extra or misplaced row keeps the wait going.
        waitFor(() -> shownIn(tab.getView().findViewById(R.id.msv_goods)).equals("list") && names().equals(List.of(goods)));
    }

    private void showsNothing() {
        waitFor(() -> shownIn(tab.getView().findViewById(R.id.msv_goods)).equals("暂无数据"));
    }

    /**
     * Reads the names from the adapter's data rather than from views, so rows that are not laid
     * out still count.
     */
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
        // Fires the keyboard's search action the way pressing search does. With an empty key this
        // clears the search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Waits for the categories to load, opens them through the sort label, then clicks the first
     * row whose text matches.
     */
    private void filter(String category) {
        RecyclerView sorts = tab.getView().findViewById(R.id.list_sort);
        waitFor(() -> sorts.getAdapter().getItemCount() > 0);
        tab.getView().findViewById(R.id.tv_sort).performClick();
        assertEquals(View.VISIBLE, sorts.getVisibility());
        // The loop has no bound of its own and ends only at a matching row, so the category must
        // be listed.
        for (int i = 0; ; i++) {
            TextView row = (TextView) row(sorts, i);
            if (row.getText().toString().equals(category)) {
                row.performClick();
                break;
            }
        }
    }

    @Test
    public void searchAndCategoryFilterEachNarrowByTheirOwnKey() {
        open();
        // Newest first: goods 3, 2 and 1 of the seed.
        shows("薯片", "橙汁", "矿泉水");

        search("橙");
        shows("橙汁");

        // Clearing the search restores every goods, and the category filter then narrows on its
        // own.
        search("");
        shows("薯片", "橙汁", "矿泉水");
        filter("零食");
        shows("薯片");

        filter("饮料");
        shows("橙汁", "矿泉水");
        // Search and category combine: the drinks category plus the key "水" leaves one goods.
        search("水");
        shows("矿泉水");

        filter("零食");
        // Switching category keeps the search key. No snack matches "水", so the empty state shows.
        showsNothing();

        filter("全部分类");
        // Removing the category leaves the search in place, so only the match for "水" remains.
        shows("矿泉水");
    }

    @Test
    public void rowsOpenTheirScreensAndDeleteAsksFirst() {
        open();
        // Row 0 holds goods "3", the newest.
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
        // The title bar's third child adds goods. Its intent carries no "GOODS_ID", which marks
        // the add screen as new.
        tab.getTitleBar().getChildAt(2).performClick();
        intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(AddGoodsActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(intent.getStringExtra("GOODS_ID"));

        // Row 1 is goods "2". Its delete shows a confirmation dialog, and only the confirm button
        // goes on.
        row(list, 1).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("薯片", "矿泉水"), names());
        assertEquals("400 商品不存在", missing("2"));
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
        // Pages hold ten, so the first page shows 10 of the 11, with the last added, "商品8", on
        // top.
        assertEquals(10, names().size());
        assertEquals("商品8", names().get(0));

        // A negative distance pulls up to load more, and a positive one pulls down to refresh. The
        // second page holds just the eleventh, oldest goods, the seed's "矿泉水", at index 10.
        swipe(refresh, -3000);
        waitFor(() -> names().size() == 11);
        assertEquals("矿泉水", names().get(10));
    }

    /** Whether the row's picture is the red one the stand-in serves. */
    private boolean showsRed(int position) {
        // Anything that is not a bitmap, such as no image or a non-bitmap placeholder, counts as
        // not red. Otherwise the centre pixel is compared.
        Drawable shown = ((ImageView) row(list, position).findViewById(R.id.iv_image)).getDrawable();
        if (!(shown instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == Color.RED;
    }

    private static void setPhotos(String photos) {
        // Starts from the server's current copy of goods "3", so the edit changes only the photos.
        GoodsDetailBean chips = goods("3");
        chips.setPhotos(photos);
        TestBackend.call((DataCallback<JSONObject> cb) -> new GoodsModelImpl().editGoods(chips, cb));
    }

    @Test
    public void aRowWhoseGoodsLostItsPhotoNoLongerShowsIt() throws IOException {
        // As large as the row's 80dp image, so it is shown as it is.
        int size = Math.round(80 * BaseApplication.mApplication.getResources().getDisplayMetrics().density);
        // Writes a single-colour PNG of `size` pixels square into the device's pictures folder.
        File red = new File(png("red.png", size, Color.RED));
        // The upload's result string becomes the goods' photo value.
        setPhotos(TestBackend.call(cb -> new UserModelImpl().uploadImage(red, cb)));
        open();
        // Goods "3" is row 0, and its image loads asynchronously.
        waitFor(() -> showsRed(0));

        // Clears the photo on the server, then pulls down to reload.
        setPhotos("");
        swipe(refresh, 3000);
        // Waits for the refreshed data before checking the view. The row must drop the picture it
        // showed before, not keep it.
        waitFor(() -> ((GoodsAdapter) list.getAdapter()).getData().get(0).getPhotos().isEmpty());
        assertFalse(showsRed(0));
    }
}
