/*
 * Pulls stock rows in pages through StockPresenterImpl and shows them in a SmartRefreshLayout
 * list, with two pop-up pickers that set the warehouse and category filters. A pull or autoRefresh
 * resets pageNo to 1 and the answer comes back through replaceList; a load-more raises pageNo and
 * its answer is appended by addListAtEnd. pageNo, warehouseId and sortId are shared by the
 * pickers, the listeners and loadData, which reads them at call time. initEventAndData binds the
 * views, asks for the category and warehouse lists, then starts the first refresh.
 */
package com.sytelor.business.ui.stock.weight;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytelor.business.R;
import com.sytelor.business.adapter.RcyAdapter;
import com.sytelor.business.adapter.StockPopAdapter;
import com.sytelor.business.base.BaseFragment;
import com.sytelor.business.beans.ChooseBean;
import com.sytelor.business.beans.RcyBean;
import com.sytelor.business.ui.stock.adapter.StockAdapter;
import com.sytelor.business.ui.stock.bean.StockBean;
import com.sytelor.business.ui.stock.presenter.impl.StockPresenterImpl;
import com.sytelor.business.ui.stock.view.IStockView;
import com.sytelor.business.util.SharedUtil;
import com.sytelor.business.util.ToastyHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 库存: the store's stock goods with their totals, filtered by warehouse, category
 * and name, in pages.
 */
public class StockFragment extends BaseFragment<IStockView, StockPresenterImpl> implements IStockView {

    private EditText etSearch;
    private TextView tvStock;
    private TextView tvSort;
    private TextView tvNum;
    private TextView tvPrice;
    private SmartRefreshLayout smartRefreshLayout;
    private MultipleStatusView msvStock;

    private String warehouseId = "";
    private String sortId = "";
    /**
     * One-based page sent with each load; only the refresh listener resets it, the load-more
     * listener raises it before loading and loadError lowers it again.
     */
    private int pageNo = 1;
    /**
     * Taps look up rows here by adapter position, so it has to hold the adapter's rows in the same
     * order; appends go to it and to the adapter together.
     */
    private List<StockBean> mList = new ArrayList<>();
    private StockAdapter mAdapter;
    /**
     * The warehouses as the presenter gives them, and the same rows with their check marks.
     */
    private List<RcyBean> mStockList = new ArrayList<>();
    /**
     * Row i here is built from warehouse i in mStockList, so the picker reads the id from
     * mStockList at the tapped position.
     */
    private List<ChooseBean> mChooseList = new ArrayList<>();
    /**
     * Empty until getSortSuccess answers, so the category picker opens with no rows before then.
     */
    private List<RcyBean> mSortList = new ArrayList<>();
    /**
     * The pop-up shown last; the pickers' click handlers dismiss it through this field.
     */
    private PopupWindow mPop;

    @Override
    protected int layoutId() {
        return R.layout.fragment_stock;
    }

    @Override
    protected StockPresenterImpl initPresenter() {
        return new StockPresenterImpl();
    }

    @Override
    protected void initEventAndData() {
        etSearch = findViewById(R.id.et_search);
        tvStock = findViewById(R.id.tv_stock);
        tvSort = findViewById(R.id.tv_sort);
        tvNum = findViewById(R.id.tv_num);
        tvPrice = findViewById(R.id.tv_price);
        smartRefreshLayout = findViewById(R.id.smart_refresh);
        msvStock = findViewById(R.id.msv_stock);
        RecyclerView stockRView = findViewById(R.id.list_stock);

        // loadData reads the filters and search text fresh, so a new filter takes effect from page
        // 1.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            loadData();
        });
        // Raised before the call so loadData sends the next page number.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo++;
            loadData();
        });
        mAdapter = new StockAdapter(R.layout.item_of_stock, mList);
        stockRView.setLayoutManager(new LinearLayoutManager(mContext));
        stockRView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                StockDetailActivity.openActivity(mContext, mList.get(position)));

        // autoRefresh runs the refresh listener above, so a search always starts again from page
        // 1.
        findViewById(R.id.tv_search).setOnClickListener(v -> smartRefreshLayout.autoRefresh());
        tvStock.setOnClickListener(v -> showStockPop());
        tvSort.setOnClickListener(v -> showSortPop());

        // Both lists come back through getSortSuccess and getStockSuccess; until then the pickers
        // have no rows.
        mPresenter.getSortList();
        mPresenter.getStockList(SharedUtil.getString("store_id"));
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stock changes with every stock in or out, so the list reloads each time the tab shows.
        if (!hidden) {
            smartRefreshLayout.autoRefresh();
        }
    }

    private void loadData() {
        // The presenter hands these on in the model's order: store (the id HomeFragment keeps when
        // the home data loads), category, warehouse, name.
        mPresenter.loadData(SharedUtil.getString("store_id"), sortId, warehouseId, etSearch.getText().toString().trim(), pageNo);
    }

    private void showStockPop() {
        StockPopAdapter adapter = new StockPopAdapter(R.layout.item_of_stock_pop, mChooseList);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Single choice: tapping position 1 of three rows leaves rows 0 and 2 unchecked and
            // row 1 checked.
            for (int i = 0; i < mChooseList.size(); i++) {
                mChooseList.get(i).setChecked(i == position);
            }
            warehouseId = mStockList.get(position).getId();
            tvStock.setText(mStockList.get(position).getName());
            mPop.dismiss();
            // The new warehouse filter applies from page 1 through the refresh listener.
            smartRefreshLayout.autoRefresh();
        });
        showPop(adapter);
    }

    private void showSortPop() {
        RcyAdapter adapter = new RcyAdapter(R.layout.item_of_rcy_pop, mSortList);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Same order as the warehouse picker: keep the id, show the name, close, reload from
            // page 1.
            sortId = mSortList.get(position).getId();
            tvSort.setText(mSortList.get(position).getName());
            mPop.dismiss();
            smartRefreshLayout.autoRefresh();
        });
        showPop(adapter);
    }

    /**
     * A drop-down list under the filter row.
     */
    private void showPop(BaseQuickAdapter<?, ?> adapter) {
        RecyclerView popRView = new RecyclerView(mContext);
        popRView.setLayoutManager(new LinearLayoutManager(mContext));
        popRView.setAdapter(adapter);
        popRView.setBackgroundColor(Color.WHITE);
        mPop = new PopupWindow(popRView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Both pickers drop down under the warehouse label.
        mPop.showAsDropDown(tvStock);
    }

    @Override
    public void getStockSuccess(List<RcyBean> list) {
        mStockList = list;
        // A fresh list, so an adapter built before this keeps the old rows; the next showStockPop
        // builds one on the new list.
        mChooseList = new ArrayList<>();
        for (RcyBean bean : list) {
            ChooseBean chooseBean = new ChooseBean(bean.getName());
            // Keeps the chosen warehouse checked across reloads: with warehouseId "7" and ids "3"
            // and "7", only the second row is checked.
            chooseBean.setChecked(bean.getId().equals(warehouseId));
            mChooseList.add(chooseBean);
        }
    }

    @Override
    public void getStockFailure(String msg) {
        ToastyHelper.normal(msg);
    }

    @Override
    public void getSortSuccess(List<RcyBean> list) {
        mSortList = list;
    }

    @Override
    public void getSortFailure(String msg) {
        ToastyHelper.normal(msg);
    }

    @Override
    public void replaceList(List<StockBean> list) {
        // Ends the pull spinner and swaps the whole list for page 1's rows.
        smartRefreshLayout.finishRefresh();
        mList = list;
        mAdapter.replaceData(mList);
        msvStock.showContent();
    }

    @Override
    public void addListAtEnd(List<StockBean> list, boolean isLast) {
        msvStock.showContent();
        mList.addAll(list);
        mAdapter.addData(list);
        // On the last page the footer shows no more data and load-more stops firing.
        if (isLast) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void refreshText(String priceCount, String stockCount) {
        // The totals arrive as ready text from the presenter; only the labels and the ￥ sign are
        // added here.
        tvNum.setText("总库存：" + stockCount);
        tvPrice.setText("总价值：￥" + priceCount);
    }

    @Override
    public void showEmpty() {
        // An empty answer ends both spinners and blocks further load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        msvStock.showEmpty();
    }

    @Override
    public void loadError(String error, boolean isRefresh) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A failed later page is asked for again by the next load-more.
        if (pageNo > 1) pageNo--;
        ToastyHelper.normal(error);
        // The status view shows the error page whichever page failed.
        msvStock.showError();
    }
}
