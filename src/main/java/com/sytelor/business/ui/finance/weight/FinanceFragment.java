/*
 * Shows the finance tab: a header of three totals and a paged list of stock flows, filtered by
 * category, warehouse and a start and end date. Every filter change and every return to the tab
 * goes through smartRefreshLayout.autoRefresh, whose refresh listener resets pageNo to 1 and calls
 * loadData; load-more raises pageNo first. The presenter answers through the IFinanceView
 * callbacks: replaceList swaps in the whole list, addListAtEnd appends a page,
 * getFinanceDataSuccess fills the totals, and showEmpty or showError end the loading. The category
 * and warehouse lists are fetched once at start and feed the drop-down popups.
 */
package com.sytelor.business.ui.finance.weight;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytelor.business.R;
import com.sytelor.business.adapter.RcyAdapter;
import com.sytelor.business.base.BaseFragment;
import com.sytelor.business.beans.RcyBean;
import com.sytelor.business.ui.finance.adapter.FinanceAdapter;
import com.sytelor.business.ui.finance.bean.FinanceBean;
import com.sytelor.business.ui.finance.presenter.impl.FinancePresenterImpl;
import com.sytelor.business.ui.finance.view.IFinanceView;
import com.sytelor.business.ui.stock.bean.StockFlowBean;
import com.sytelor.business.util.SharedUtil;
import com.sytelor.business.util.ToastyHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * @Description: 财务: the in/out totals and the stock flows, filtered by category, warehouse and
 * date range, in pages.
 */
public class FinanceFragment extends BaseFragment<IFinanceView, FinancePresenterImpl> implements IFinanceView {

    private TextView tvInStock;
    private TextView tvOutStock;
    private TextView tvGrossPrice;
    private TextView tvSort;
    private TextView tvStock;
    private SmartRefreshLayout smartRefreshLayout;
    private MultipleStatusView msvFinance;

    /**
     * The filter values sent with every page request; they stay empty until a popup or the date
     * picker sets them.
     */
    private String sortId = "";
    private String stockId = "";
    private String startDate = "";
    private String endDate = "";
    /**
     * The page being asked for: 1 after a refresh, raised by each load-more, and lowered again by
     * showError when a later page fails.
     */
    private int pageNo = 1;
    /**
     * The rows on screen; replaceList replaces it, addListAtEnd appends to it, and item clicks
     * read from it by position.
     */
    private List<StockFlowBean> mList = new ArrayList<>();
    private FinanceAdapter mAdapter;
    /**
     * Filled by getSortSuccess and getStockSuccess; a popup opened before they arrive shows an
     * empty list.
     */
    private List<RcyBean> mSortList = new ArrayList<>();
    private List<RcyBean> mStockList = new ArrayList<>();
    /**
     * The popup now on screen, kept so an item click can dismiss it; each opening makes a new one.
     */
    private PopupWindow mPop;

    @Override
    protected int layoutId() {
        return R.layout.fragment_finance;
    }

    @Override
    protected FinancePresenterImpl initPresenter() {
        return new FinancePresenterImpl();
    }

    @Override
    protected void initEventAndData() {
        tvInStock = findViewById(R.id.tv_in_stock);
        tvOutStock = findViewById(R.id.tv_out_stock);
        tvGrossPrice = findViewById(R.id.tv_gross_price);
        tvSort = findViewById(R.id.tv_sort);
        tvStock = findViewById(R.id.tv_stock);
        smartRefreshLayout = findViewById(R.id.smart_refresh);
        msvFinance = findViewById(R.id.msv_finance);
        RecyclerView financeRView = findViewById(R.id.list_finance);

        // Pull-to-refresh and every autoRefresh start again at page 1.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            loadData();
        });
        // Load-more asks for the next page with the same filters.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo++;
            loadData();
        });
        mAdapter = new FinanceAdapter(R.layout.item_of_finance, mList);
        financeRView.setLayoutManager(new LinearLayoutManager(mContext));
        financeRView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 1 is a stock in, anything else a stock out.
            StockFlowBean bean = mList.get(position);
            if (bean.getStockType() == 1) {
                WarehouseReceiptDetailActivity.openActivity(mContext, bean.getBusinessId());
            } else {
                OutboundOrderDetailActivity.openActivity(mContext, bean.getBusinessId());
            }
        });

        // true sets the category filter and false the warehouse filter.
        tvSort.setOnClickListener(v -> showPop(mSortList, tvSort, true));
        tvStock.setOnClickListener(v -> showPop(mStockList, tvStock, false));
        // Each date field passes itself in, so the picker can write the chosen day back into it.
        findViewById(R.id.tv_start_date).setOnClickListener(v -> chooseDate((TextView) v, true));
        findViewById(R.id.tv_end_date).setOnClickListener(v -> chooseDate((TextView) v, false));

        // Both lists are fetched only once, here; the popups read them when they open.
        mPresenter.getSortList();
        // The id HomeFragment keeps when the home data loads.
        mPresenter.getStockList(SharedUtil.getString("store_id"));
        // Fires the refresh listener, so page 1 loads with all filters empty.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The figures change with every stock in or out, so they reload each time the tab shows.
        if (!hidden) {
            smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * Every request carries all four filters and pageNo as they are at call time.
     */
    private void loadData() {
        mPresenter.getData(sortId, stockId, startDate, endDate, pageNo);
    }

    /**
     * A drop-down list of the categories (isSort) or the warehouses; a choice filters the list.
     */
    private void showPop(List<RcyBean> list, TextView anchor, boolean isSort) {
        // A new adapter over the list passed in, so the popup shows that list as it is at the
        // moment it opens.
        RcyAdapter adapter = new RcyAdapter(R.layout.item_of_rcy_pop, list);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (isSort) {
                sortId = list.get(position).getId();
            } else {
                stockId = list.get(position).getId();
            }
            // The anchor shows the chosen name in place of its label.
            anchor.setText(list.get(position).getName());
            mPop.dismiss();
            // A new filter reloads the list from page 1.
            smartRefreshLayout.autoRefresh();
        });
        RecyclerView popRView = new RecyclerView(mContext);
        popRView.setLayoutManager(new LinearLayoutManager(mContext));
        popRView.setAdapter(adapter);
        popRView.setBackgroundColor(Color.WHITE);
        // Full width, height to fit, and focusable (the last argument), so it takes key input and
        // back closes it without a choice.
        mPop = new PopupWindow(popRView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPop.showAsDropDown(anchor);
    }

    /**
     * Picks the start (isStart) or end day of the range; "清除" drops it.
     */
    private void chooseDate(TextView view, boolean isStart) {
        // The picker opens on today's date, not on the date already chosen.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(mContext, (picker, year, month, day) -> {
            // DatePicker months count from 0, hence month + 1: month 0 and day 5 give "-01-05"
            // after the year; Locale.ROOT keeps the digits ASCII.
            String date = String.format(Locale.ROOT, "%d-%02d-%02d", year, month + 1, day);
            // The same string serves as the filter value and as the text shown.
            setDate(view, isStart, date, date);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The neutral button clears this end of the range: the filter becomes empty and the field
        // shows its placeholder again.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "清除",
                (d, which) -> setDate(view, isStart, "", isStart ? "开始日期" : "结束日期"));
        dialog.show();
    }

    /**
     * Stores one end of the range, puts text into the field and reloads from page 1.
     */
    private void setDate(TextView view, boolean isStart, String date, String text) {
        if (isStart) {
            startDate = date;
        } else {
            endDate = date;
        }
        view.setText(text);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void getSortSuccess(List<RcyBean> data) {
        // Kept for the next popup; a popup already open keeps its old list.
        mSortList = data;
    }

    @Override
    public void getStockSuccess(List<RcyBean> data) {
        mStockList = data;
    }

    @Override
    public void replaceList(List<StockFlowBean> data) {
        // Ends the refresh spinner, then shows data as the whole list.
        smartRefreshLayout.finishRefresh();
        mList = data;
        mAdapter.replaceData(mList);
        msvFinance.showContent();
    }

    @Override
    public void addListAtEnd(List<StockFlowBean> data, boolean isLast) {
        // Appends a page; isLast switches the footer to no-more-data, otherwise load-more stays
        // on.
        msvFinance.showContent();
        mList.addAll(data);
        mAdapter.addData(data);
        if (isLast) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showError(String error) {
        // Both are finished because the failed request may have been either a refresh or a
        // load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A failed later page is asked for again by the next load-more.
        if (pageNo > 1) pageNo--;
        ToastyHelper.normal(error);
        msvFinance.showError();
    }

    @Override
    public void showEmpty() {
        // Ends both spinners and turns off load-more while the empty view shows.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        msvFinance.showEmpty();
    }

    @Override
    public void getFinanceDataSuccess(FinanceBean data) {
        // Each amount is shown as received after the ￥ sign, without any formatting.
        tvInStock.setText("入库：￥" + data.getInStock());
        tvOutStock.setText("出库：￥" + data.getOutStock());
        tvGrossPrice.setText("毛利：￥" + data.getGrossPrice());
    }

    @Override
    public void loadError(String error, boolean isRefresh) {
        // Only shows a toast; the list and the spinners are left as they are.
        ToastyHelper.normal(error);
    }
}
