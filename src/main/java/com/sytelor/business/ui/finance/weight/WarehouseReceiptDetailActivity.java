/*
 * Shows one stock-in order. openActivity stores the business id as the "ID" extra; on start the
 * screen shows a loading dialog and calls the presenter's getInOutStockDetail with that id. A
 * success fills the receipt number, time, person and warehouse lines and replaces the goods list;
 * a failure closes the dialog and toasts. Its adapter takes the int 1, where the stock-out detail
 * screen passes 2.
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
import com.sytelor.business.ui.finance.presenter.impl.WarehouseReceiptDetailPresenterImpl;
import com.sytelor.business.ui.finance.view.IWarehouseReceiptDetailView;
import com.sytelor.business.ui.stock.bean.StockFlowBean;
import com.sytelor.business.ui.stock.bean.StockFlowDetailBean;
import com.sytelor.business.util.ToastyHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 入库单详情
 */
public class WarehouseReceiptDetailActivity extends BaseActivity<IWarehouseReceiptDetailView,
        WarehouseReceiptDetailPresenterImpl> implements IWarehouseReceiptDetailView {

    /**
     * Injected by Butter Knife from the layout; each id must exist there with this view type.
     */
    @BindView(R.id.tv_warehouse_receipt)
    TextView tvWarehouseReceipt;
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
    public WarehouseReceiptDetailPresenterImpl initPresenter() {
        return new WarehouseReceiptDetailPresenterImpl();
    }

    @Override
    public void initViewAndData() {
        // Built over an empty list that getDataSuccess later replaces.
        mAdapter = new OrderGoodsAdapter(R.layout.item_of_order_goods, mList, 1);
        goodsRView.setLayoutManager(new LinearLayoutManager(mContext));
        goodsRView.setAdapter(mAdapter);
        showLoading(true);
        // The id comes from the launching intent; without the extra the call gets null.
        mPresenter.getInOutStockDetail(getIntent().getStringExtra("ID"));
    }

    @Override
    public void getDataSuccess(StockFlowBean data) {
        // Closed on both paths, so the loading dialog never stays up after an answer.
        dismissDialog();
        tvWarehouseReceipt.setText("入库单号：" + data.getStockOrder());
        tvDate.setText("入库时间：" + data.getCreateDate());
        tvExperiencedPerson.setText("经办人：" + data.getCreateBy());
        tvWarehouse.setText("仓库：" + data.getWarehouseName());
        // The goods list replaces the adapter's rows as a whole, not appended.
        mAdapter.replaceData(data.getStockFlowingGoodsModelList());
    }

    @Override
    public void loadError(String msg, boolean isRefresh) {
        dismissDialog();
        ToastyHelper.normal(msg);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_warehouse_receipt_detail;
    }

    /**
     * Sets the "ID" extra that initViewAndData reads, so this is the way in.
     */
    public static void openActivity(Context context, String businessId) {
        Intent intent = new Intent(context, WarehouseReceiptDetailActivity.class);
        intent.putExtra("ID", businessId);
        context.startActivity(intent);
    }
}
