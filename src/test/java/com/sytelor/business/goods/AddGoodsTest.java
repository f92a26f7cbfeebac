/*
 * Tests the add and edit goods screen as a seeded account. Each sub-screen is built from the
 * intent the goods screen started for a result, driven, and its result is fed back through
 * receiveResult. One test adds goods with a picture, a new category, a unit, specs and a scanned
 * barcode, then finds them first in the goods tab and in their detail screen. Another edits goods
 * 3, checking the member price and that photos are saved in list order, also after a removal. The
 * last checks the toast each missing required field gives.
 */
package com.sytelor.business.goods;

import static android.app.Activity.RESULT_OK;
import static com.sytelor.business.TestBackend.row;
import static com.sytelor.business.TestBackend.waitFor;
import static com.sytelor.business.goods.GoodsDetailTest.text;
import static com.sytelor.business.goods.GoodsScreens.goods;
import static com.sytelor.business.goods.GoodsScreens.goodsTab;
import static com.sytelor.business.goods.GoodsScreens.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.client.android.Intents;
import com.sytelor.business.R;
import com.sytelor.business.TestBackend;
import com.sytelor.business.base.BaseApplication;
import com.sytelor.business.ui.goods.adapter.GoodsAdapter;
import com.sytelor.business.ui.goods.bean.GoodsBean;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.goods.weight.AddGoodsActivity;
import com.sytelor.business.ui.goods.weight.GoodsDetailActivity;
import com.sytelor.business.ui.goods.weight.GoodsFragment;
import com.sytelor.business.ui.goods.weight.OptionRcyActivity;
import com.sytelor.business.ui.goods.weight.SpecsAttributeActivity;
import com.sytelor.business.ui.main.weight.CustomCaptureActivity;
import com.xwc.imageselector.ui.ImageListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AddGoodsTest {

    /**
     * Camera and storage permissions are granted up front, so screens that check them go ahead
     * instead of asking.
     */
    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.login("13800000000", "123456");
        shadowOf(BaseApplication.mApplication).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Lets the click debounce of ButterKnife's last click end within this test. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A null goodsId opens an empty add screen. Any id opens that goods for editing, and the wait
     * lasts until the loaded name fills et_name.
     */
    private AddGoodsActivity open(String goodsId) {
        AddGoodsActivity screen = Robolectric.buildActivity(AddGoodsActivity.class,
                new Intent().putExtra("GOODS_ID", goodsId)).setup().get();
        waitFor(() -> goodsId == null || !text(screen, R.id.et_name).isEmpty());
        return screen;
    }

    /**
     * setText writes straight to the view, with no focus change or key events.
     */
    private static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    /** Clicks a view (after the click debounce of the last one) and returns what it starts for a result. */
    private static Intent click(Activity screen, int id) {
        // Pending posts run first, including the one that re-enables ButterKnife clicks after the
        // previous click; without it this click could be dropped.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        // This also removes the request from the queue; callers pass the returned intent to
        // receiveResult as the request being answered.
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /** Saves, and checks that the loading dialog stays up through the uploads until the save answers. */
    private static void save(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_save).performClick();
        // Each poll fails at once if the loading dialog closes while the screen is still open, so
        // a gap between the uploads and the save's answer is caught.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> {
            assertTrue(screen.isFinishing() || loading.isShowing());
            return screen.isFinishing();
        });
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** Picks name in the option screen that request opens, adding it there first if asked. */
    private static void pickOption(Activity from, Intent request, String name, boolean addIt) {
        // The option screen is built from the very intent the caller started, so it gets the same
        // extras.
        OptionRcyActivity options = Robolectric.buildActivity(OptionRcyActivity.class, request).setup().get();
        RecyclerView list = options.findViewById(R.id.list_option);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        if (addIt) {
            int count = list.getAdapter().getItemCount();
            type(options, R.id.et_value, name);
            options.findViewById(R.id.tv_add).performClick();
            // The new option must raise the count by exactly one before the rows are searched for
            // it.
            waitFor(() -> list.getAdapter().getItemCount() == count + 1);
        }
        // Walks the rows until name is found. row() waits up to 30 seconds for each position, so a
        // name that is not listed ends in a timeout.
        for (int i = 0; ; i++) {
            View option = row(list, i);
            if (((TextView) option.findViewById(R.id.tv_value)).getText().toString().equals(name)) {
                option.performClick();
                break;
            }
        }
        // Clicks the title bar's third child, then hands the option screen's result code and
        // intent back to from as the answer to request.
        options.getTitleBar().getChildAt(2).performClick();
        shadowOf(from).receiveResult(request, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
    }

    @Test
    public void addWithPictureOptionsSpecsAndScannedCodeShowsInListAndDetail() throws IOException {
        AddGoodsActivity add = open(null);
        type(add, R.id.et_name, "牛奶");
        type(add, R.id.et_market_value, "8.00");
        type(add, R.id.et_supply_price, "6.00");

        png("milk.png", 2, Color.TRANSPARENT);
        RecyclerView pictures = add.findViewById(R.id.list_picture);
        row(pictures, 0).findViewById(R.id.iv_image).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        ImageListActivity picker = Robolectric.buildActivity(ImageListActivity.class, pick).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 1, 1);
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        shadowOf(add).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(2, pictures.getAdapter().getItemCount());

        // The category is added on the option screen first (addIt true), while the unit is picked
        // from the existing options.
        pickOption(add, click(add, R.id.ll_sort), "乳品", true);
        assertEquals("乳品", text(add, R.id.tv_sort));
        pickOption(add, click(add, R.id.ll_unit), "瓶", false);
        assertEquals("瓶", text(add, R.id.tv_unit));

        // The specs screen makes its own nested option pick for the brand before its result
        // returns to the add screen.
        Intent specsRequest = click(add, R.id.ll_specs);
        SpecsAttributeActivity specs = Robolectric.buildActivity(SpecsAttributeActivity.class, specsRequest).setup().get();
        type(specs, R.id.et_sku_name, "SP100");
        pickOption(specs, click(specs, R.id.ll_brand), "自有品牌", false);
        specs.getTitleBar().getChildAt(2).performClick();
        shadowOf(add).receiveResult(specsRequest, shadowOf(specs).getResultCode(), shadowOf(specs).getResultIntent());
        // Only the SKU name and the brand were filled, so the other four of the six fields stay
        // empty between the commas.
        assertEquals("SP100,,自有品牌,,,", text(add, R.id.tv_attribute));

        add.findViewById(R.id.tv_auto).performClick();
        // The generated code must be 13 digits: 20 followed by 11 more. The scan answer below then
        // replaces it.
        waitFor(() -> text(add, R.id.et_bar_code).matches("20\\d{11}"));
        Intent scan = click(add, R.id.iv_scan);
        assertEquals(CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner itself is not run; its RESULT_OK answer carrying a barcode is fed in
        // directly.
        shadowOf(add).receiveResult(scan, RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "6901234567892"));
        assertEquals("6901234567892", text(add, R.id.et_bar_code));
        save(add);

        GoodsFragment tab = goodsTab();
        RecyclerView list = tab.getView().findViewById(R.id.list_goods);
        // The new goods bring the list to 4 rows and sit at index 0.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        GoodsBean row = ((GoodsAdapter) list.getAdapter()).getData().get(0);
        assertEquals("牛奶", row.getName());
        // The uploaded picture is stored as a path beginning with /picture/.
        assertTrue(row.getPhotos().startsWith("/picture/"));

        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("ID", row.getId())).setup().get();
        waitFor(() -> !text(detail, R.id.tv_name).isEmpty());
        assertEquals("乳品", text(detail, R.id.tv_sort));
        assertEquals("单位：瓶", text(detail, R.id.tv_unit));
        assertEquals("6901234567892", text(detail, R.id.tv_barcode));
        assertEquals("SP100,,自有品牌,,,", text(detail, R.id.tv_attribute));
        ViewGroup banner = detail.findViewById(R.id.banner_goods);
        // One banner page for the single photo.
        assertEquals(1, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void editSendsTheMemberPriceAndSavesThePhotosAsListed() throws IOException {
        AddGoodsActivity edit = open("3");
        RecyclerView pictures = edit.findViewById(R.id.list_picture);
        row(pictures, 0).findViewById(R.id.iv_image).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The picker is not opened; its result is given directly as a list of two image paths
        // under "result".
        shadowOf(edit).receiveResult(pick, RESULT_OK, new Intent().putStringArrayListExtra("result",
                new ArrayList<>(Arrays.asList(png("a.png", 2, Color.TRANSPARENT), png("b.png", 2, Color.TRANSPARENT)))));
        type(edit, R.id.et_member_price, "5.80");
        save(edit);
        GoodsDetailBean saved = goods("3");
        assertEquals("5.80", saved.getMemberPrice());
        // Photos are saved as one comma-separated string, here with two entries.
        String[] photos = saved.getPhotos().split(",");
        assertEquals(2, photos.length);

        // Opened again with the photos in their order; the second removed, the first stays.
        AddGoodsActivity again = open("3");
        // Removing the row at index 1 leaves only photos[0], so the saved string must equal that
        // single path.
        row(again.findViewById(R.id.list_picture), 1).findViewById(R.id.iv_delete).performClick();
        save(again);
        assertEquals(photos[0], goods("3").getPhotos());
    }

    @Test
    public void saveRefusesAMissingNameCategoryUnitOrPrice() {
        // Each step fills the field the previous toast asked for and saves again, so every save
        // stops at the next missing field. For example, step 1 types the name, and the save then
        // asks for the category. Step 0 types nothing, so fields[0] is never read.
        AddGoodsActivity add = open(null);
        String[][] steps = {{"请输入商品名称", null}, {"请选择商品分类", "牛奶"}, {"请选择商品单位", "饮料"},
                {"请输入市场价", "瓶"}, {"请输入供应价", "8.00"}};
        int[] fields = {0, R.id.et_name, R.id.tv_sort, R.id.tv_unit, R.id.et_market_value};
        for (int i = 0; i < steps.length; i++) {
            if (i > 0) {
                type(add, fields[i], steps[i][1]);
            }
            // Idles before each save so the previous click's debounce has ended and this click is
            // not ignored.
            shadowOf(Looper.getMainLooper()).idle();
            add.findViewById(R.id.tv_save).performClick();
            assertEquals(steps[i][0], ShadowToast.getTextOfLatestToast());
        }
        // None of the five saves closed the screen.
        assertFalse(add.isFinishing());
    }
}
