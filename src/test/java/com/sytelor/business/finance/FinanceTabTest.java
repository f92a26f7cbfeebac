/*
 * Tests the finance tab against four stock orders made in setUp, the newest being a stock in to a
 * second warehouse that was just added as the default. One test checks the in, out and gross
 * totals, then narrows the list by warehouse, category and start date down to the empty state and
 * back. The other checks that tapping a row opens the matching receipt or outbound detail screen
 * with that order's business id.
 */
package com.sytelor.business.finance;

import static com.sytelor.business.TestBackend.call;
import static com.sytelor.business.TestBackend.openTab;
import static com.sytelor.business.TestBackend.row;
import static com.sytelor.business.TestBackend.shownIn;
import static com.sytelor.business.TestBackend.waitFor;
import static com.sytelor.business.stock.StockTestData.commit;
import static com.sytelor.business.stock.StockTestData.pick;
import static com.sytelor.business.stock.StockTestData.waitRows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sytelor.business.R;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.HomeModelImpl;
import com.sytelor.business.stock.StockTestData;
import com.sytelor.business.ui.finance.weight.FinanceFragment;
import com.sytelor.business.ui.finance.weight.OutboundOrderDetailActivity;
import com.sytelor.business.ui.finance.weight.WarehouseReceiptDetailActivity;
import com.sytelor.business.ui.stock.bean.StockFlowBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/**
 * The finance tab on the main screen over stock ins and a stock out in two warehouses of the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceTabTest {

    /**
     * The stock out; the second row must pass on its business id.
     */
    private StockFlowBean out;
    /**
     * The stock in to the second warehouse; as the newest order it is the first row.
     */
    private StockFlowBean inOther;

    @Before
    public void setUp() {
        StockTestData.login();
        commit(1, "1", "1", 5);
        commit(1, "1", "3", 2);
        out = commit(2, "1", "1", 2);
        // A second warehouse, made the default: the next stock in goes there.
        call((DataCallback<JSONObject> cb) -> new HomeModelImpl().addWarehouse("1", "", "副仓库", "WH002", "", "", "", "", 0, cb));
        inOther = commit(1, "", "2", 1);
    }

    /**
     * Polls through waitFor, which runs the main looper, until the text matches exactly; it fails
     * after 30 seconds.
     */
    private static void waitText(View root, int id, String text) {
        waitFor(() -> ((TextView) root.findViewById(id)).getText().toString().equals(text));
    }

    /**
     * Opens the start-date picker and confirms date. DatePicker months count from 0, so a
     * LocalDate month of 3 is passed as 2.
     */
    private static void chooseStartDate(View root, LocalDate date) {
        root.findViewById(R.id.tv_start_date).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void totalsListFiltersAndEmptyState() {
        View root = openTab(R.id.tv_finance, FinanceFragment.class).getView();
        waitRows(root, R.id.list_finance, 4);
        // In: 5 x 1.20 + 2 x 4.00 + 1 x 3.50; out: 2 x 2.00, bought at 1.20.
        waitText(root, R.id.tv_in_stock, "入库：￥17.50");
        waitText(root, R.id.tv_out_stock, "出库：￥4.00");
        // Gross is the out value less its cost: 4.00 − 2 × 1.20 = 1.60.
        waitText(root, R.id.tv_gross_price, "毛利：￥1.60");

        // Option 1 of the warehouse picker leaves out the stock in to the second warehouse, giving
        // 3 rows, and the in total falls by its 3.50 from 17.50 to 14.00.
        pick(root, R.id.tv_stock, 1, "主仓库");
        waitRows(root, R.id.list_finance, 3);
        waitText(root, R.id.tv_in_stock, "入库：￥14.00");
        // The category filter applies on top of the warehouse one and leaves one row. Option 0
        // then lifts it, and the 3 rows return.
        pick(root, R.id.tv_sort, 2, "零食");
        waitRows(root, R.id.list_finance, 1);
        pick(root, R.id.tv_sort, 0, "全部分类");
        waitRows(root, R.id.list_finance, 3);

        // With a start date after today, no order is in range, so the status view shows its empty
        // text instead of the list. Going back to today restores the 3 rows of the chosen
        // warehouse.
        chooseStartDate(root, LocalDate.now().plusDays(1));
        waitFor(() -> shownIn(root.findViewById(R.id.msv_finance)).equals("暂无数据"));
        chooseStartDate(root, LocalDate.now());
        waitRows(root, R.id.list_finance, 3);
    }

    @Test
    public void rowOpensItsOrder() {
        FinanceFragment fragment = openTab(R.id.tv_finance, FinanceFragment.class);
        // Newest first: the stock in to the second warehouse, then the stock out.
        row(fragment.getView().findViewById(R.id.list_finance), 0).performClick();
        // getNextStartedActivity removes the intent it returns, so the second tap's check sees
        // only the second start.
        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(WarehouseReceiptDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(inOther.getBusinessId(), intent.getStringExtra("ID"));

        row(fragment.getView().findViewById(R.id.list_finance), 1).performClick();
        intent = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(OutboundOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(out.getBusinessId(), intent.getStringExtra("ID"));
    }
}
