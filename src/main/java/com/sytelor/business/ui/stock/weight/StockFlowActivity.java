/*
 * Shows the header of one stock row and a paged list of its stock movements, loaded through the
 * presenter. initViewAndData fills the header, starts an automatic refresh and sets up the
 * refresh, load-more and list listeners. Refresh resets pageNo to 1 and load-more increments it,
 * and both call loadData with the bean's goods id. The presenter answers through replaceList,
 * addListAtEnd, showEmpty or loadError, each of which ends the pending refresh or load-more.
 * Tapping a row opens a receipt or an outbound order detail, depending on its stock type.
 */
package com.sytelor.business.ui.stock.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.sytelor.business.R;
import com.sytelor.business.constants.AppConstants;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.ui.finance.weight.OutboundOrderDetailActivity;
import com.sytelor.business.ui.finance.weight.WarehouseReceiptDetailActivity;
import com.sytelor.business.ui.stock.adapter.StockFlowAdapter;
import com.sytelor.business.ui.stock.bean.StockBean;
import com.sytelor.business.ui.stock.bean.StockFlowBean;
import com.sytelor.business.ui.stock.presenter.impl.StockFlowPresenterImpl;
import com.sytelor.business.ui.stock.view.IStockFlowView;
import com.sytelor.business.util.GlideLoaderUtil;
import com.sytelor.business.util.StringUtil;
import com.sytelor.business.util.ToastyHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StockFlowActivity extends BaseActivity<IStockFlowView, StockFlowPresenterImpl>
        implements IStockFlowView {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.msv_flow)
    MultipleStatusView msvFlow;
    @BindView(R.id.list_flow)
    RecyclerView flowRView;

    private StockBean mBean = null;
    /**
     * Page sent with each request: it starts at 1, is reset by refresh, raised by load-more and
     * stepped back by loadError.
     */
    private int pageNo = 1;
    /**
     * Rows in display order; onItemClick reads this list by adapter position, so it must hold what
     * the adapter shows.
     */
    private List<StockFlowBean> mList = new ArrayList<>();
    private StockFlowAdapter mAdapter;


    @Override
    public StockFlowPresenterImpl initPresenter() {
        return new StockFlowPresenterImpl();
    }

    @Override
    public void initViewAndData() {

        mBean = (StockBean) getIntent().getSerializableExtra("STOCK_BEAN");
        if (mBean != null){
            setViewData();
            // When the bean is missing, no refresh starts and the list stays empty; the listener
            // that loads page 1 is set by initRefreshLayout on the next line.
            smartRefreshLayout.autoRefresh();
        }
        initRefreshLayout();
    }

    private void loadData(){
        // Needs mBean to be non-null; only pageNo changes between calls.
        mPresenter.loadData(mBean.getGoodsId(), pageNo);
    }

    private void setViewData() {
        // Same image rule as the detail screen: only the first entry is used, and a relative path
        // gets BASE_URL plus "basic" in front.
        List<String> list = StringUtil.splitString(mBean.getPhotos(), ",");
        if (!list.isEmpty()){
            if (list.get(0).startsWith("http")){
                GlideLoaderUtil.loadImage(mContext, list.get(0), ivImage);
            } else {
                GlideLoaderUtil.loadImage(mContext, AppConstants.BASE_URL + "basic" + list.get(0), ivImage);
            }
        }
        tvName.setText(mBean.getGoodsName());
        tvDate.setText(mBean.getCreateDate());
    }

    private void initRefreshLayout(){
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before loading makes every pull-to-refresh ask for page 1, whose
                // answer replaces the whole list.
                pageNo = 1;
                loadData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; if page 3 fails, loadError steps pageNo
                // back to 2, so the next load-more asks for 3 again.
                pageNo++;
                loadData();
            }
        });

        mAdapter = new StockFlowAdapter(R.layout.item_of_stock_flow, mList);
        flowRView.setLayoutManager(new LinearLayoutManager(mContext));
        flowRView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StockFlowBean bean = mList.get(position);
                // Stock type 1 opens the warehouse receipt detail, and any other value opens the
                // outbound order detail, both by business id.
                if (bean.getStockType() == 1){
                    WarehouseReceiptDetailActivity.openActivity(mContext, bean.getBusinessId());
                } else {
                    OutboundOrderDetailActivity.openActivity(mContext, bean.getBusinessId());
                }
            }
        });
    }


    @Override
    public void replaceList(List<StockFlowBean> list) {
        smartRefreshLayout.finishRefresh();
        // mList takes the presenter's list so that later addListAtEnd calls append to it and click
        // positions stay aligned.
        mList = list;
        mAdapter.replaceData(mList);
        msvFlow.showContent();
    }

    @Override
    public void addListAtEnd(List<StockFlowBean> list, boolean isLast) {
        msvFlow.showContent();
        // Rows go into both mList and the adapter so that positions in onItemClick match the
        // screen.
        mList.addAll(list);
        mAdapter.addData(list);
        // isLast marks the last page, so the footer stops offering more.
        if (isLast){
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmpty() {
        smartRefreshLayout.finishRefresh();
        // Ending both states means an empty answer also turns off further load-more.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        msvFlow.showEmpty();
    }

    @Override
    public void loadError(String msg, boolean isRefresh) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A failed later page is asked for again by the next load-more.
        if (pageNo > 1) pageNo--;
        ToastyHelper.normal(msg);
        // The error view is shown even when earlier pages are already on screen.
        msvFlow.showError();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_stock_flow;
    }

    /**
     * "STOCK_BEAN" must match the key that initViewAndData reads back as a StockBean.
     */
    public static void openActivity(Context context, StockBean bean){
        Intent intent = new Intent(context, StockFlowActivity.class);
        intent.putExtra("STOCK_BEAN", bean);
        context.startActivity(intent);
    }
}
