/*
 * Shows the store's warehouses as a paged list with pull-to-refresh, load-more and per-row delete,
 * driven by WarehousesPresenterImpl. The store id is read from shared storage once, and each
 * onResume triggers a refresh that resets pageNo to 1, while load-more raises pageNo before asking
 * the presenter for that page. The presenter answers through the IWarehousesView callbacks:
 * replaceList swaps in a first page, addListAtEnd appends a later page, and showEmpty and
 * loadError stop the spinners. mList must stay aligned with the adapter's rows because tap
 * positions index it to pick the warehouse to edit or delete.
 */
package com.sytelor.business.ui.home.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.sytelor.business.R;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.ui.home.adapter.WarehouseAdapter;
import com.sytelor.business.ui.home.bean.WarehouseBean;
import com.sytelor.business.ui.home.presenter.impl.WarehousesPresenterImpl;
import com.sytelor.business.ui.home.view.IWarehousesView;
import com.sytelor.business.util.SharedUtil;
import com.sytelor.business.util.ToastyHelper;
import com.sytelor.business.weight.dialog.MessageDialog;
import com.sytelor.business.weight.other.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description：仓库列表
 */

public class WarehousesActivity extends BaseActivity<IWarehousesView, WarehousesPresenterImpl> implements IWarehousesView {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.msv_warehouse)
    MultipleStatusView msvWarehouse;
    @BindView(R.id.list_warehouse)
    RecyclerView  warehouseRView;

    /**
     * Page being requested, starting at 1. Example: after pages 1 and 2 load, load-more sets it to
     * 3, and if that request fails loadError sets it back to 2.
     */
    private int pageNo = 1;
    /**
     * Rows in display order, indexed by tap position. replaceList and deleteSuccess replace it and
     * addListAtEnd extends it, each keeping it in step with the adapter.
     */
    private List<WarehouseBean> mList = new ArrayList<>();
    private WarehouseAdapter mAdapter;
    /**
     * Read once in initViewAndData and sent with every page request.
     */
    private String storeId;
    /**
     * Held in a field so the confirm callback can dismiss the dialog it belongs to; each delete
     * tap builds a new dialog.
     */
    private MessageDialog deleteTipDialog;

    @Override
    public int layoutId() {
        return R.layout.activity_warehouses;
    }

    @Override
    public WarehousesPresenterImpl initPresenter() {
        return new WarehousesPresenterImpl();
    }

    @Override
    public void initViewAndData() {
        storeId = SharedUtil.getString("store_id");
        initRefreshLayout();
    }

    /**
     * The automatic refresh fires the refresh listener, so it also performs the first load and
     * reloads the list after returning from the add or edit screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //每次onResume的时候都刷新一下列表
        smartRefreshLayout.autoRefresh();
    }

    /**
     * 根据当前分页参数请求数据
     */
    private void loadData() {
        // Results come back through replaceList, addListAtEnd, showEmpty or loadError.
        mPresenter.loadData(pageNo, storeId);
    }

    /**
     * 点击顶部标题右侧按钮时进行回调
     *
     * @param rightView 当前右侧按钮的视图
     */
    @Override
    public void onRightClick(View rightView) {
        // Passes no id, whereas tapping a row passes that warehouse's id.
        AddWarehouseActivity.openActivity(this, null);
    }

    /**
     * 设置刷新和加载更多的监听
     */
    private void initRefreshLayout() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so its result replaces the whole list.
                pageNo = 1;
                loadData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so pageNo names the page being fetched; after
                // page 1, load-more asks for page 2.
                pageNo++;
                loadData();
            }
        });

        // The adapter starts on the current mList; replaceList later hands it each new first page.
        mAdapter = new WarehouseAdapter(R.layout.item_of_warehouse, mList);
        //设置RecyclerView 样式
        warehouseRView.setLayoutManager(new LinearLayoutManager(mContext));
        //监听RecyclerView的侧滑事件
        warehouseRView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
        //为RecyclerView设置适配器
        warehouseRView.setAdapter(mAdapter);
        warehouseRView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // Child clicks on the row body and the delete icon both arrive here with the row position.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList, which is why every list change keeps mList matching
                // the adapter rows.
                WarehouseBean bean = mList.get(position);
                switch (view.getId()) {
                    case R.id.ll_item:
                        AddWarehouseActivity.openActivity(mContext, bean.getId());
                        break;
                    case R.id.iv_delete:
                        showDeleteTipDialog(bean.getId(), position);
                        break;
                }
            }
        });

        // Content is shown at once; the empty or error views appear only after a response.
        msvWarehouse.showContent();
    }

    /**
     * 删除仓库记录
     *
     * @param id       仓库id
     * @param position 仓库位置
     */
    private void showDeleteTipDialog(String id, int position) {
        deleteTipDialog = new MessageDialog(this, new MessageDialog.MDListener() {
            @Override
            public void onConfirm() {
                // The loading indicator is shown before the request, and both deleteSuccess and
                // deleteFailure call dismissDialog.
                showLoading(true);
                deleteTipDialog.dismiss();
                // The position travels with the request so deleteSuccess knows which row to drop.
                mPresenter.deleteWarehouse(id, position);
            }

            // Cancelling makes no request.
            @Override
            public void onCancel() {
            }
        });
        deleteTipDialog.setTip("确定删除当前仓库吗？");
        deleteTipDialog.show();
    }

    /**
     * 根据请求结果进行列表数据更新
     */
    @Override
    public void replaceList(List<WarehouseBean> list) {
        // Only the pull spinner is stopped here, since this callback answers a refresh.
        smartRefreshLayout.finishRefresh();
        // mList becomes the received list so tap positions index the new first page.
        this.mList = list;
        mAdapter.replaceData(this.mList);
        msvWarehouse.showContent();
    }

    /**
     * 根据请求结果更新列表数据
     *
     * @param isLastPage 是否是最后一页
     */
    @Override
    public void addListAtEnd(List<WarehouseBean> newList, boolean isLastPage) {
        msvWarehouse.showContent();
        // Rows are appended to both mList and the adapter so positions stay aligned across pages.
        this.mList.addAll(newList);
        this.mAdapter.addData(newList);
        // On the last page load-more is closed with no-more-data, which stops further load-more
        // requests; otherwise it stays available.
        if (isLastPage) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 当前状态为无数据
     */
    @Override
    public void showEmpty() {
        smartRefreshLayout.finishRefresh();
        // Load-more is also closed so an empty list does not offer more pages.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        msvWarehouse.showEmpty();
    }

    /**
     * 数据加载失败
     *
     * @param message 失败原因
     * @param isRefresh 是否清空列表
     */
    @Override
    public void loadError(String message, boolean isRefresh) {
        // Both spinners are stopped because the failed request may have been a refresh or a
        // load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A failed later page is asked for again by the next load-more.
        if (pageNo > 1) pageNo--;
        ToastyHelper.normal(message);
        // The error view is shown even when earlier pages were already loaded.
        msvWarehouse.showError();
    }

    /**
     * 删除仓库成功
     *
     * @param position 删除位置
     */
    @Override
    public void deleteSuccess(int position) {
        // The row is removed by position, then mList is a copy of the adapter's rows so that click
        // positions keep matching the displayed rows and a later page is appended once.
        dismissDialog();
        ToastyHelper.success("删除成功");
        mAdapter.remove(position);
        this.mList = new ArrayList<>(mAdapter.getData());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 删除仓库失败
     *
     * @param message 失败原因
     */
    @Override
    public void deleteFailure(String message) {
        // The list is left unchanged on failure.
        dismissDialog();
        ToastyHelper.normal(message);
    }

    /**
     * Starts the screen with no extras; the store id comes from shared storage instead.
     */
    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, WarehousesActivity.class));
    }
}
