/*
 * Shows one stock-out order. openActivity puts the business id under the "ID" extra;
 * initViewAndData shows a loading dialog and asks the presenter's getData for that order.
 * getDataSuccess fills the four header lines and gives the goods list to the adapter, while
 * loadError closes the dialog and toasts the message. The adapter gets the int 2, where the
 * stock-in detail screen passes 1.
 */
package com.sytelor.business.ui.finance.weight;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytelor.business.R;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.ui.finance.adapter.OrderGoodsAdapter;
import com.sytelor.business.ui.finance.presenter.impl.OutboundOrderDetailPresenterImpl;
import com.sytelor.business.ui.finance.view.IOutboundOrderDetailView;
import com.sytelor.business.ui.stock.bean.StockFlowBean;
import com.sytelor.business.ui.stock.bean.StockFlowDetailBean;
import com.sytelor.business.util.ToastyHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 出库单详情
 */
public class OutboundOrderDetailActivity extends BaseActivity<IOutboundOrderDetailView,
        OutboundOrderDetailPresenterImpl> implements IOutboundOrderDetailView {

    /**
     * Bound by Butter Knife, so the layout must hold each of these ids with this view type.
     */
    @BindView(R.id.tv_outbound_order)
    TextView tvOutboundOrder;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_experienced_person)
    TextView tvExperiencedPerson;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.list_goods)
    RecyclerView goodsRView;

    private OrderGoodsAdapter mAdapter;
    private List<StockFlowDetailBean> mList = new ArrayList<>();

    @Override
    public OutboundOrderDetailPresenterImpl initPresenter() {
        return new OutboundOrderDetailPresenterImpl();
    }

    @Override
    public void initViewAndData() {
        // Starts on an empty list, which is replaced as a whole once the order arrives.
        mAdapter = new OrderGoodsAdapter(R.layout.item_of_order_goods, mList, 2);
        goodsRView.setLayoutManager(new LinearLayoutManager(mContext));
        goodsRView.setAdapter(mAdapter);
        showLoading(true);
        // A missing extra gives null, which is passed on unchanged.
        mPresenter.getData(getIntent().getStringExtra("ID"));
    }

    @Override
    public void getDataSuccess(StockFlowBean data) {
        // The dialog closes on success and on failure alike, so neither leaves the screen blocked.
        dismissDialog();
        tvOutboundOrder.setText("出库单号：" + data.getStockOrder());
        tvDate.setText("出库时间：" + data.getCreateDate());
        tvExperiencedPerson.setText("经办人：" + data.getCreateBy());
        tvWarehouse.setText("仓库：" + data.getWarehouseName());
        mAdapter.replaceData(data.getStockFlowingGoodsModelList());
    }

    @Override
    public void loadError(String msg, boolean isRefresh) {
        dismissDialog();
        ToastyHelper.normal(msg);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_outbound_order_detail;
    }

    /**
     * The entry point that sets the "ID" extra read in initViewAndData.
     */
    public static void openActivity(Context context, String businessId) {
        Intent intent = new Intent(context, OutboundOrderDetailActivity.class);
        intent.putExtra("ID", businessId);
        context.startActivity(intent);
    }
}
