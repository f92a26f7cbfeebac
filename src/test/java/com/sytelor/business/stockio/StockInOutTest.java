/*
 * Drives the stock-in and stock-out screens end to end under Robolectric against the backend that
 * setUp starts and logs in to. Each test opens the capture screen with an OPEN_TYPE extra, feeds
 * it a decoded barcode through the scanner view's own message handler, follows the intent it
 * starts into an order screen, edits the goods rows and commits. Stock on hand is read through
 * StockModelImpl before and after, so a commit's effect can be checked by goods name. Robolectric
 * does not launch started activities, so each next screen is built from the captured intent, and
 * results go back by hand through returnResult.
 */
package com.sytelor.business.stockio;

import static com.sytelor.business.TestBackend.call;
import static com.sytelor.business.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.sytelor.business.R;
import com.sytelor.business.TestBackend;
import com.sytelor.business.model.impl.HomeModelImpl;
import com.sytelor.business.model.impl.StockModelImpl;
import com.sytelor.business.ui.home.bean.StockGoodsBean;
import com.sytelor.business.ui.home.weight.OutboundDetailActivity;
import com.sytelor.business.ui.home.weight.OutboundOrderActivity;
import com.sytelor.business.ui.home.weight.OutboundSuccessActivity;
import com.sytelor.business.ui.home.weight.WarehouseReceiptActivity;
import com.sytelor.business.ui.main.weight.CustomCaptureActivity;
import com.sytelor.business.ui.main.weight.ManualInputBarcodeActivity;
import com.sytelor.business.ui.stock.bean.StockBean;
import com.sytelor.business.ui.stock.bean.StockFlowBean;
import com.sytelor.business.ui.stock.bean.StockSearchBean;
import com.sytelor.business.util.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Tall enough for every goods row to be laid out.
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner.class)
public class StockInOutTest {

    /**
     * Barcodes the backend resolves to goods; stock() reports by goods name, so the tests check
     * stock under the name each code stands for, not under the code.
     */
    private static final String WATER = "6900000000014", JUICE = "6900000000021", CHIPS = "6900000000038";

    @Before
    public void setUp() {
        // The backend must be running before login, and the login token must exist before any
        // screen calls it.
        TestBackend.start();
        TestBackend.login("13800000000", "123456");
        // Written by the home screen once its data loads, before its stock functions show.
        SharedUtil.writeString("store_id", "1");
        // The scanner's beep plays through Robolectric's media player, which wants to know the sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** The capture screen as the home screen or an order screen opens it. */
    private static CustomCaptureActivity capture(Intent intent) {
        // setup() runs create, start and resume, so the scanner view and its result handler exist
        // before decode uses them.
        return Robolectric.buildActivity(CustomCaptureActivity.class, intent).setup().get();
    }

    /**
     * The camera can't run here: the decoded code is handed to the scanner view's result handler as
     * its decoder thread does, and from there to the capture manager's callback.
     */
    private static void decode(CustomCaptureActivity capture, String code) throws Exception {
        // resultHandler is private in BarcodeView, so reflection is the only way to reach the
        // handler the decoder thread posts to.
        BarcodeView view = ((DecoratedBarcodeView) capture.findViewById(R.id.dbv_custom)).getBarcodeView();
        Field handler = BarcodeView.class.getDeclaredField("resultHandler");
        handler.setAccessible(true);
        // The message carries the decode-succeeded id and a BarcodeResult exactly as a real decode
        // would, so everything after it runs the app's own path.
        Message.obtain((Handler) handler.get(view), R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.EAN_13), null)).sendToTarget();
        // The message only runs when the main looper is idled; without this the callback never
        // fires and the capture screen stays open.
        shadowOf(Looper.getMainLooper()).idle();
        // Whether the code goes on to a new screen or back as a result, the capture screen
        // finishes, which proves the callback ran.
        assertTrue(capture.isFinishing());
    }

    /** Scans code with the capture screen the home screen opens for the given open type. */
    private static <T extends Activity> T scanFromHome(int openType, String code, Class<T> next) throws Exception {
        // As the tests show, type 1 leads to the stock-in receipt screen and type 2 to the
        // outbound order screen; the next screen is built from the intent the capture screen
        // itself started.
        CustomCaptureActivity capture = capture(new Intent().putExtra("OPEN_TYPE", openType));
        decode(capture, code);
        // getNextStartedActivity consumes the intent, so it can be read only once per start.
        Intent started = shadowOf(capture).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
        assertEquals(code, started.getStringExtra("BAR_CODE"));
        return Robolectric.buildActivity(next, started).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    private static void returnResult(Activity from, Activity to, IntentForResult request) {
        // receiveResult matches the request intent to its request code and delivers
        // onActivityResult with whatever the finished screen set.
        shadowOf(to).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static RecyclerView goods(Activity activity) {
        return activity.findViewById(R.id.list_goods);
    }

    private static void clickRow(Activity activity, int position, int id) {
        RecyclerView list = goods(activity);
        // Idling first binds pending adapter changes; findViewHolderForAdapterPosition returns
        // null for a row that isn't laid out, which is why the class asks for a tall screen.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        // Idling after the click applies its effect, such as a count change or a removed row,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Stock on hand per goods name, as the stock tab reads it. */
    private static Map<String, String> stock() {
        // Only page 1 with 10 rows of store "1" is read, so every goods the tests check must fall
        // in that first page; a repeated goods name would keep the last row's stock.
        StockSearchBean bean = call(cb -> new StockModelImpl().getStockGoodsList("1", null, null, null, 1, 10, cb));
        Map<String, String> stock = new HashMap<>();
        for (StockBean b : bean.getListPageInfoModel().getDatas()) stock.put(b.getGoodsName(), b.getStockNum());
        return stock;
    }

    @Test
    public void stockInOfTwoGoods() throws Exception {
        Map<String, String> before = stock();
        WarehouseReceiptActivity receipt = scanFromHome(1, WATER, WarehouseReceiptActivity.class);
        waitFor(() -> goods(receipt).getAdapter().getItemCount() == 1);
        // A new stock-in order gets a number with the RK prefix, shown after the order-number
        // label.
        assertTrue(text(receipt, R.id.tv_order_num).startsWith("单号：RK"));

        // "add more": scan a second code ...
        receipt.findViewById(R.id.tv_add_more).performClick();
        // Add-more starts the capture screen for a result with OPEN_TYPE 3, and for that type the
        // scan is returned as the result intent instead of starting a screen.
        IntentForResult request = shadowOf(receipt).getNextStartedActivityForResult();
        assertEquals(3, request.intent.getIntExtra("OPEN_TYPE", 0));
        CustomCaptureActivity more = capture(request.intent);
        decode(more, JUICE);
        assertEquals(JUICE, shadowOf(more).getResultIntent().getStringExtra("BAR_CODE"));
        returnResult(more, receipt, request);
        waitFor(() -> goods(receipt).getAdapter().getItemCount() == 2);

        // ... and type a third one, then delete its row.
        shadowOf(Looper.getMainLooper()).idle();
        // The third code is typed: manual input is started for a result by the capture screen,
        // which relays the code as its own result and finishes, so the result travels back through
        // two returnResult hops.
        receipt.findViewById(R.id.tv_add_more).performClick();
        request = shadowOf(receipt).getNextStartedActivityForResult();
        more = capture(request.intent);
        more.findViewById(R.id.iv_manual_input).performClick();
        IntentForResult manualRequest = shadowOf(more).getNextStartedActivityForResult();
        ManualInputBarcodeActivity manual = Robolectric.buildActivity(ManualInputBarcodeActivity.class, manualRequest.intent).setup().get();
        ((EditText) manual.findViewById(R.id.et_bar_code)).setText(CHIPS);
        manual.findViewById(R.id.tv_confirm).performClick();
        returnResult(manual, more, manualRequest);
        assertTrue(more.isFinishing());
        returnResult(more, receipt, request);
        waitFor(() -> goods(receipt).getAdapter().getItemCount() == 3);
        // Removing the third row keeps its goods out of the commit, which is why its stock must
        // come out unchanged below.
        clickRow(receipt, 2, R.id.iv_delete);
        assertEquals(2, goods(receipt).getAdapter().getItemCount());

        // Counts: water 1 -> 3 -> 2, juice 1.
        clickRow(receipt, 0, R.id.iv_add);
        clickRow(receipt, 0, R.id.iv_add);
        clickRow(receipt, 0, R.id.iv_reduce);
        RecyclerView list = goods(receipt);
        assertEquals("2", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_num)).getText());
        assertEquals("1", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_num)).getText());

        receipt.findViewById(R.id.tv_commit).performClick();
        // The receipt screen finishes only once the backend has accepted the commit, and then
        // shows the success toast.
        waitFor(receipt::isFinishing);
        assertEquals("入库成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> after = stock();
        // Water starts at zero, so its stock afterwards equals exactly the 2 committed.
        assertEquals("0", before.get("矿泉水"));
        assertEquals("2", after.get("矿泉水"));
        assertEquals("1", after.get("橙汁"));
        assertEquals(before.get("薯片"), after.get("薯片"));
    }

    @Test
    public void stockOutOfOneShowsTheOrderJustMade() throws Exception {
        // Stock first, through the model: three bottles of water into the default warehouse.
        HomeModelImpl model = new HomeModelImpl();
        // The goods found for the code start at a count of 1; two add() calls make 3, the stock
        // the order screen reports below.
        List<StockGoodsBean> water = call(cb -> model.barCodeStockAddGoods(WATER, 1, cb));
        water.get(0).add();
        water.get(0).add();
        // The beans are serialized as the goods list of a type 1 stock-in into warehouse "1"; the
        // explicit type argument is needed because the result is discarded.
        TestBackend.<StockFlowBean>call(cb -> model.commitInOutStock("13800000000", null, "1", 1, null, new Gson().toJson(water), "", 1, cb));

        // Type 2 opens the outbound order, whose number carries the CK prefix.
        OutboundOrderActivity order = scanFromHome(2, WATER, OutboundOrderActivity.class);
        waitFor(() -> goods(order).getAdapter().getItemCount() == 1);
        String orderNum = text(order, R.id.tv_order_num).replace("单号：", "");
        assertTrue(orderNum.startsWith("CK"));
        // One add raises the outbound count from 1 to 2, while the row still shows the 3 on hand.
        clickRow(order, 0, R.id.iv_add);
        assertEquals("库存：3", ((TextView) goods(order).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_stock)).getText());
        ((EditText) order.findViewById(R.id.et_freight)).setText("5");
        ((EditText) order.findViewById(R.id.et_remark)).setText("自提");
        ((RadioButton) order.findViewById(R.id.rb_wechat)).setChecked(true);
        order.findViewById(R.id.tv_commit).performClick();
        waitFor(order::isFinishing);

        // After a successful commit the order screen starts the success screen, whose detail
        // button opens the order just made.
        Intent started = shadowOf(order).getNextStartedActivity();
        assertEquals(OutboundSuccessActivity.class.getName(), started.getComponent().getClassName());
        OutboundSuccessActivity success = Robolectric.buildActivity(OutboundSuccessActivity.class, started).setup().get();
        success.findViewById(R.id.tv_view_detail).performClick();
        started = shadowOf(success).getNextStartedActivity();
        assertEquals(OutboundDetailActivity.class.getName(), started.getComponent().getClassName());
        OutboundDetailActivity detail = Robolectric.buildActivity(OutboundDetailActivity.class, started).setup().get();
        // The detail loads asynchronously, so its order number is empty until the response
        // arrives.
        waitFor(() -> !text(detail, R.id.tv_order_num).isEmpty());
        assertEquals(orderNum, text(detail, R.id.tv_order_num));
        assertEquals("13800000000", text(detail, R.id.tv_manager));
        assertEquals("微信", text(detail, R.id.tv_pay_way));
        assertEquals("5.00", text(detail, R.id.tv_other_fee));
        assertEquals("9.00", text(detail, R.id.tv_actual_price));
        assertEquals("自提", text(detail, R.id.tv_remark));
        // Idling lets the detail's goods list bind its rows before row 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", ((TextView) goods(detail).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_num)).getText());
        // 3 bottles stocked in minus the 2 sold out leaves 1.
        assertEquals("1", stock().get("矿泉水"));
    }

    @Test
    public void unknownBarCodeAndEmptyManualCodeAreRefused() throws Exception {
        // An unknown code still opens the receipt screen, which then reports the missing goods by
        // toast and adds no row.
        WarehouseReceiptActivity receipt = scanFromHome(1, "123", WarehouseReceiptActivity.class);
        waitFor(() -> "未找到条形码为123的商品".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, goods(receipt).getAdapter().getItemCount());

        CustomCaptureActivity capture = capture(new Intent().putExtra("OPEN_TYPE", 2));
        capture.findViewById(R.id.iv_manual_input).performClick();
        ManualInputBarcodeActivity manual = Robolectric.buildActivity(ManualInputBarcodeActivity.class,
                shadowOf(capture).getNextStartedActivity()).setup().get();
        // With the code field empty, confirm only shows a toast and the manual screen stays open.
        manual.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入条形码", ShadowToast.getTextOfLatestToast());
        assertFalse(manual.isFinishing());

        // A typed code goes on as a scan does, and the scanner closes.
        ((EditText) manual.findViewById(R.id.et_bar_code)).setText(WATER);
        shadowOf(Looper.getMainLooper()).idle();
        manual.findViewById(R.id.tv_confirm).performClick();
        // Opened here without a result request, the manual screen starts the order screen itself
        // for OPEN_TYPE 2 and also closes the capture screen behind it.
        Intent started = shadowOf(manual).getNextStartedActivity();
        assertEquals(OutboundOrderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(WATER, started.getStringExtra("BAR_CODE"));
        assertTrue(capture.isFinishing());
    }
}
