package com.sytelor.business.stock;

import static com.sytelor.business.TestBackend.call;
import static com.sytelor.business.TestBackend.row;
import static com.sytelor.business.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.business.TestBackend;
import com.sytelor.business.model.impl.HomeModelImpl;
import com.sytelor.business.ui.stock.bean.StockFlowBean;

import org.robolectric.RuntimeEnvironment;

/**
 * Test support for the stock and finance tabs: stock flows made through the app's own model, the
 * tab shown on the main screen (TestBackend.openTab), and the rows of lists and filter pops.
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
        String json = "[{\"id\":\"" + goodsId + "\",\"stockNum\":\"" + count + "\"}]";
        return call(cb -> new HomeModelImpl().commitInOutStock("", null, warehouseId, 1, null, json, "", type, cb));
    }

    /** Opens a filter's pop and picks the row at position; the list it narrows reloads. */
    public static void pick(View root, int filterId, int position, String name) {
        RecyclerView[] popList = new RecyclerView[1];
        // The pop lists load beside the first page: open the pop again until its row is there.
        waitFor(() -> {
            root.findViewById(filterId).performClick();
            popList[0] = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            return popList[0].getAdapter().getItemCount() > position;
        });
        row(popList[0], position).performClick();
        assertEquals(name, ((TextView) root.findViewById(filterId)).getText().toString());
    }

    /** Waits until the list is shown (not the empty or error text) with count rows. */
    public static void waitRows(View root, int listId, int count) {
        RecyclerView list = root.findViewById(listId);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == count);
    }
}
