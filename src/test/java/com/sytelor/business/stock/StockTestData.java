package com.sytelor.business.stock;

import static com.sytelor.business.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytelor.business.R;
import com.sytelor.business.TestBackend;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.HomeModelImpl;
import com.sytelor.business.ui.stock.bean.StockFlowBean;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Test support for the stock and finance tabs: stock flows made through the app's own model, the
 * tab hosted in a plain activity, and clicks on list rows and filter pops.
 */
public final class StockTestData {

    private StockTestData() {
    }

    /** Starts the stand-in and logs in as its owner. */
    public static void login() {
        TestBackend.start();
        TestBackend.login("13800000000", "123456");
    }

    /** A stock in (type 1) or out (2) of count pieces of one goods; "" takes the default warehouse. */
    public static StockFlowBean commit(int type, String warehouseId, String goodsId, int count) {
        AtomicReference<Object> result = new AtomicReference<>();
        String json = "[{\"id\":\"" + goodsId + "\",\"stockNum\":\"" + count + "\"}]";
        new HomeModelImpl().commitInOutStock("", null, warehouseId, 1, null, json, "", type,
                new DataCallback<StockFlowBean>() {
                    @Override
                    public void onSuccess(StockFlowBean data, String message) {
                        result.set(data);
                    }

                    @Override
                    public void onError(int code, String message) {
                        result.set(message);
                    }
                });
        waitFor(() -> result.get() != null);
        return (StockFlowBean) result.get();
    }

    /** Shows the tab on the main screen and waits for its first page. */
    public static <F extends Fragment> F host(int tabViewId, Class<F> type) {
        F fragment = TestBackend.openTab(tabViewId, type);
        settle(fragment.getView());
        return fragment;
    }

    /** Waits until the refresh or load-more started from the screen has finished. */
    public static void settle(View root) {
        SmartRefreshLayout refresh = root.findViewById(R.id.smart_refresh);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> !refresh.isRefreshing() && !refresh.isLoading());
    }

    /** Clicks the row at position of a list. */
    public static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens a filter's pop, picks the row at position and waits for the list it narrows. */
    public static void pick(View root, int filterId, int position, String name) {
        RecyclerView[] popList = new RecyclerView[1];
        // The pop lists load beside the first page: open the pop again until its row is there.
        waitFor(() -> {
            root.findViewById(filterId).performClick();
            popList[0] = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            return popList[0].getAdapter().getItemCount() > position;
        });
        clickRow(popList[0], position);
        assertEquals(name, ((TextView) root.findViewById(filterId)).getText().toString());
        settle(root);
    }

    public static int rows(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }
}
