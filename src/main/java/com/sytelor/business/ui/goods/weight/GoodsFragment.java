/*
 * Shows the goods list with a keyword search, a category drop-down, paging and actions on each
 * row. Every reload goes through smartRefreshLayout.autoRefresh: its refresh listener resets
 * pageNo to 1 and calls loadData with the current key and classId, while load-more raises pageNo
 * and asks for the next page. The presenter answers through the IGoodsView callbacks: replaceList,
 * addListAtEnd, showEmpty and loadError for the list, getSortSuccess for the categories, and
 * deleteSuccess or deleteFailure for a delete. The list reloads on every onResume, so changes made
 * on other screens show when the user comes back.
 */
package com.sytelor.business.ui.goods.weight;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sytelor.business.R;
import com.sytelor.business.adapter.RcyAdapter;
import com.sytelor.business.base.BaseFragment;
import com.sytelor.business.beans.RcyBean;
import com.sytelor.business.ui.goods.adapter.GoodsAdapter;
import com.sytelor.business.ui.goods.bean.GoodsBean;
import com.sytelor.business.ui.goods.presenter.impl.GoodsPresenterImpl;
import com.sytelor.business.ui.goods.view.IGoodsView;
import com.sytelor.business.util.ToastyHelper;
import com.sytelor.business.weight.dialog.MessageDialog;
import com.sytelor.business.weight.other.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 商品列表：搜索、分类筛选、分页、删除
 */
public class GoodsFragment extends BaseFragment<IGoodsView, GoodsPresenterImpl> implements IGoodsView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.list_sort)
    RecyclerView sortRView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.msv_goods)
    MultipleStatusView msvGoods;
    @BindView(R.id.list_goods)
    RecyclerView goodsRView;

    /**
     * The page being fetched: refresh resets it to 1, load-more raises it first.
     */
    private int pageNo = 1;
    /**
     * Search text and category id sent with every page request; both start empty.
     */
    private String key = "";
    private String classId = "";
    private GoodsAdapter mAdapter;
    /**
     * The categories read by position when a drop-down row is clicked.
     */
    private List<RcyBean> sortList = new ArrayList<>();
    private RcyAdapter sortAdapter;
    /**
     * Kept in a field so its confirm callback can dismiss it; each delete makes a new one.
     */
    private MessageDialog deleteTipDialog;

    @Override
    protected int layoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    protected GoodsPresenterImpl initPresenter() {
        return new GoodsPresenterImpl();
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        // The search key is taken when the keyboard's search action is pressed.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // actionId is not checked, so any editor action takes the text; trimming means
                // spaces alone give an empty key.
                key = etSearch.getText().toString().trim();
                smartRefreshLayout.autoRefresh();
                // Returning false lets the system handle the action as well.
                return false;
            }
        });
        sortAdapter = new RcyAdapter(R.layout.item_of_rcy_pop, sortList);
        sortRView.setLayoutManager(new LinearLayoutManager(mContext));
        sortRView.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // "全部分类" has an empty id, which lists every category.
                classId = sortList.get(position).getId();
                tvSort.setText(sortList.get(position).getName());
                // A chosen category closes the drop-down and reloads from page 1.
                sortRView.setVisibility(View.GONE);
                smartRefreshLayout.autoRefresh();
            }
        });
        // Categories load once; a failure only shows a toast.
        mPresenter.getSortList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from add, edit or detail the list is loaded again from page 1.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRightClick(View v) {
        // Passes a null id, where the edit action passes the row's id.
        AddGoodsActivity.openActivity(mContext, null);
    }

    @OnClick(R.id.tv_sort)
    public void onClick(View view) {
        // Toggles the drop-down, which also closes when a category is chosen.
        sortRView.setVisibility(sortRView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void initRefreshLayout() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always asks for page 1 with the current key and category.
                pageNo = 1;
                mPresenter.loadData(key, classId, pageNo);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the call, so the request is for the page after the last one shown.
                pageNo++;
                mPresenter.loadData(key, classId, pageNo);
            }
        });

        // Starts empty; rows come only from replaceList and addListAtEnd.
        mAdapter = new GoodsAdapter(R.layout.item_of_goods, new ArrayList<>());
        goodsRView.setLayoutManager(new LinearLayoutManager(mContext));
        goodsRView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
        goodsRView.setAdapter(mAdapter);
        goodsRView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's own data, so positions still match after rows
                // are removed.
                GoodsBean bean = mAdapter.getData().get(position);
                // Child ids: the row opens the details, tv_edit the edit form, tv_view_barcode the
                // bar code page, and iv_delete the confirm dialog.
                switch (view.getId()) {
                    case R.id.rl_item:
                        GoodsDetailActivity.openActivity(mContext, bean.getId());
                        break;
                    case R.id.tv_edit:
                        AddGoodsActivity.openActivity(mContext, bean.getId());
                        break;
                    case R.id.tv_view_barcode:
                        BarCodeActivity.openActivity(mContext, bean.getId());
                        break;
                    case R.id.iv_delete:
                        showDeleteTipDialog(bean.getId(), position);
                        break;
                }
            }
        });
        msvGoods.showContent();
    }

    private void showDeleteTipDialog(String id, int position) {
        deleteTipDialog = new MessageDialog(mContext, new MessageDialog.MDListener() {
            @Override
            public void onConfirm() {
                // The loading view is shown before the request; deleteSuccess or deleteFailure
                // closes it.
                showLoading(true);
                deleteTipDialog.dismiss();
                // position goes along so deleteSuccess can remove that row without reloading.
                mPresenter.deleteGoods(id, position);
            }

            @Override
            public void onCancel() {
            }
        });
        deleteTipDialog.setTip("确定删除该商品吗？");
        deleteTipDialog.show();
    }

    @Override
    public void replaceList(List<GoodsBean> list) {
        // Ends the refresh and shows list as the whole content.
        smartRefreshLayout.finishRefresh();
        mAdapter.replaceData(list);
        msvGoods.showContent();
    }

    @Override
    public void addListAtEnd(List<GoodsBean> list, boolean isLastPage) {
        msvGoods.showContent();
        // Appends a page; isLastPage switches the footer to no-more-data, otherwise load-more
        // stays on.
        mAdapter.addData(list);
        if (isLastPage) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmpty() {
        // Both spinners end, since an empty answer may come from either kind of request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        msvGoods.showEmpty();
    }

    @Override
    public void getSortSuccess(List<RcyBean> list) {
        // The categories arrive once and replace the drop-down rows.
        sortAdapter.replaceData(list);
    }

    @Override
    public void getSortFailure(String message) {
        ToastyHelper.normal(message);
    }

    @Override
    public void deleteSuccess(int pos) {
        dismissDialog();
        ToastyHelper.success("删除成功");
        // Removes only that row; the rest of the list stays as it was loaded.
        mAdapter.remove(pos);
    }

    @Override
    public void deleteFailure(String message) {
        dismissDialog();
        ToastyHelper.normal(message);
    }

    @Override
    public void loadError(String error, boolean isRefresh) {
        // Both are finished because the failure may belong to a refresh or to a load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A failed later page is asked for again by the next load-more.
        if (pageNo > 1) pageNo--;
        ToastyHelper.normal(error);
        // The error view is shown for any failed page, the first or a later one.
        msvGoods.showError();
    }
}
