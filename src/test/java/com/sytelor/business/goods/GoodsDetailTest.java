/*
 * Robolectric tests of the goods detail screen and the bar code screen, each run against a backend
 * that is started and logged into before the test. The detail test opens goods "3", waits for its
 * fields to load, then walks the title bar menu through `menu`. Edit and bar code each start their
 * screen with the goods id. Delete asks for confirmation, finishes the screen, and afterwards the
 * server refuses to find the goods. The bar code test checks that goods "1" gets a drawn bitmap
 * and shows only its member price row.
 */
package com.sytelor.business.goods;

import static com.sytelor.business.TestBackend.row;
import static com.sytelor.business.TestBackend.waitFor;
import static com.sytelor.business.goods.GoodsScreens.missing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytelor.business.R;
import com.sytelor.business.TestBackend;
import com.sytelor.business.ui.goods.weight.AddGoodsActivity;
import com.sytelor.business.ui.goods.weight.BarCodeActivity;
import com.sytelor.business.ui.goods.weight.GoodsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    @Before
    public void setUp() {
        // Every test gets a fresh backend, so goods deleted in one test are back in the next.
        TestBackend.start();
        TestBackend.login("13800000000", "123456");
    }

    /**
     * Casts whatever view has this id to TextView, so the id must name a text view on the given
     * screen.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Opens the menu from the title bar's third child and clicks the row at `position`. Positions
     * as used below: 0 edits, 1 deletes, 2 shows the bar code. The closing assertion checks that
     * choosing a row also dismisses the menu.
     */
    private void menu(GoodsDetailActivity detail, int position) {
        detail.getTitleBar().getChildAt(2).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        row(menu.findViewById(R.id.list_menu), position).performClick();
        assertFalse(menu.isShowing());
    }

    @Test
    public void detailShowsTheGoodsAndItsMenuEditsShowsTheBarCodeAndDeletes() {
        // The "ID" extra picks the goods to load. `setup()` runs the activity through create,
        // start and resume.
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("ID", "3")).setup().get();
        // The detail arrives asynchronously, and an empty name means nothing has loaded yet. The
        // remaining fields are read only after the name is filled.
        waitFor(() -> !text(detail, R.id.tv_name).isEmpty());
        assertEquals("薯片", text(detail, R.id.tv_name));
        assertEquals("单位：袋", text(detail, R.id.tv_unit));
        assertEquals("零食", text(detail, R.id.tv_sort));
        assertEquals("6900000000038", text(detail, R.id.tv_barcode));
        assertEquals("SP003,,,,,", text(detail, R.id.tv_attribute));
        assertEquals("￥6.00", text(detail, R.id.tv_member_price));
        // Only one other price is listed, so a single key and value pair is checked.
        assertEquals("批发价", text(detail, R.id.tv_other_price_key));
        assertEquals("￥5.50", text(detail, R.id.tv_other_price_value));
        assertEquals("原味", text(detail, R.id.tv_remark));

        menu(detail, 0);
        // `getNextStartedActivity` removes the intent it returns, so each check reads the intent
        // started by the menu click just before it.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddGoodsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("GOODS_ID"));
        menu(detail, 2);
        intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(BarCodeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("ID"));

        // Delete runs last because it finishes the screen.
        menu(detail, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(detail::isFinishing);
        // `missing` returns the code and message of the server's refusal. This proves the delete
        // reached the server, not just the screen.
        assertEquals("400 商品不存在", missing("3"));
    }

    @Test
    public void barCodeScreenDrawsTheCode() {
        BarCodeActivity screen = Robolectric.buildActivity(BarCodeActivity.class,
                new Intent().putExtra("ID", "1")).setup().get();
        ImageView code = screen.findViewById(R.id.iv_barcode);
        // The code is drawn asynchronously, so the test waits for a drawable before reading its
        // bitmap.
        waitFor(() -> code.getDrawable() != null);
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
        assertEquals("6900000000014", text(screen, R.id.tv_barcode));
        assertEquals("矿泉水", text(screen, R.id.tv_name));
        // Goods "1" has a member price but no other price, so only the member price row is
        // visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_member_price).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_other_price).getVisibility());
    }
}
