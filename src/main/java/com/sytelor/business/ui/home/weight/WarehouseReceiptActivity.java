/*
 * Loads a stock-in order for a scanned barcode, shows its header and goods rows, lets the user
 * change or remove rows, add more goods by scanning, and submit. Each request shows a loading
 * dialog, and the presenter answers through getStockOrderSuccess, addGoodsAtEnd, commitSuccess or
 * loadError, each of which dismisses that dialog. orderBean holds the loaded order's ids for the
 * commit. mList is handed to the adapter and read back by both the row click handler and the
 * commit.
 */
package com.sytelor.business.ui.home.weight;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.sytelor.business.R;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.constants.ScanOpenType;
import com.sytelor.business.ui.home.adapter.StockGoodsAdapter;
import com.sytelor.business.ui.home.bean.StockGoodsBean;
import com.sytelor.business.ui.home.bean.StockOrderBean;
import com.sytelor.business.ui.home.presenter.impl.WarehouseReceiptPresenterImpl;
import com.sytelor.business.ui.home.view.IWarehouseReceiptView;
import com.sytelor.business.ui.main.weight.CustomCaptureActivity;
import com.sytelor.business.util.SharedUtil;
import com.sytelor.business.util.ToastyHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 入库单
 */
public class WarehouseReceiptActivity extends BaseActivity<IWarehouseReceiptView, WarehouseReceiptPresenterImpl> implements IWarehouseReceiptView {

    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.list_goods)
    RecyclerView goodsRView;

    /**
     * Until the order loads, commit would send the values of a newly created StockOrderBean.
     */
    private StockOrderBean orderBean = new StockOrderBean();
    private StockGoodsAdapter mAdapter = null;
    private List<StockGoodsBean> mList = new ArrayList<>();

    @Override
    public WarehouseReceiptPresenterImpl initPresenter() {
        return new WarehouseReceiptPresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_warehouse_receipt;
    }

    @Override
    public void initViewAndData() {
        mAdapter = new StockGoodsAdapter(R.layout.item_of_stock_goods, mList, false);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row is looked up in mList by the adapter position, so mList must line up with
            // the adapter's rows.
            StockGoodsBean bean = mList.get(position);
            switch (view.getId()) {
                case R.id.iv_reduce:
                    // reduce and add change the row's quantity; any limits on it are kept inside
                    // StockGoodsBean.
                    bean.reduce();
                    break;
                case R.id.iv_add:
                    bean.add();
                    break;
                case R.id.iv_delete:
                    // Returns early because remove already updates the list; notifying the removed
                    // position again would refresh the wrong row.
                    mAdapter.remove(position);
                    return;
            }
            // Redraws only the changed row with its new quantity.
            mAdapter.notifyItemChanged(position);
        });
        goodsRView.setLayoutManager(new LinearLayoutManager(this));
        goodsRView.setAdapter(mAdapter);
        showLoading(true);
        // The store id comes from shared preferences and the barcode from the extra set by the
        // scanner or the manual-input screen.
        mPresenter.getStockOrder(SharedUtil.getString("store_id"), getIntent().getStringExtra("BAR_CODE"), ScanOpenType.TYPE_WAREHOUSING);
    }

    @OnClick({R.id.tv_add_more, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_more:
                // Opens the scanner for result with the "more" stock-in type; MyCaptureManager
                // then returns the code as a RESULT_OK "BAR_CODE" extra, which arrives in
                // onActivityResult.
                new IntentIntegrator(this).addExtra("OPEN_TYPE", ScanOpenType.TYPE_MORE_WAREHOUSING)
                        .setCaptureActivity(CustomCaptureActivity.class)
                        .setPrompt("对准条形码/二维码进行识别")
                        .initiateScan();
                break;
            case R.id.tv_commit:
                showLoading(true);
                // Sends the current rows as a JSON array, together with the handler, the warehouse
                // id and the order number of the loaded order.
                mPresenter.commit(orderBean.getCreateBy(), orderBean.getJxcWarehouseId(), new Gson().toJson(mList),
                        orderBean.getStockOrder(), ScanOpenType.TYPE_WAREHOUSING);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a result without data starts no request.
        if (requestCode == IntentIntegrator.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            showLoading(true);
            // The goods found for the code come back through addGoodsAtEnd.
            mPresenter.addMoreGoods(data.getStringExtra("BAR_CODE"), ScanOpenType.TYPE_WAREHOUSING);
        }
    }

    @Override
    public void getStockOrderSuccess(StockOrderBean orderBean) {
        dismissDialog();
        // Kept so that commit sends this order's ids.
        this.orderBean = orderBean;
        tvOrderNum.setText("单号：" + orderBean.getStockOrder());
        tvWarehouse.setText("仓库：" + orderBean.getWarehouseName());
        tvManager.setText("经手人：" + orderBean.getCreateBy());
        tvDate.setText("日期：" + orderBean.getCreateDate());
        // Replaces every row with the order's goods; rows edited before the load are discarded.
        mAdapter.replaceData(orderBean.getStockGoodsModelList());
    }

    @Override
    public void addGoodsAtEnd(List<StockGoodsBean> newList) {
        dismissDialog();
        // Appends the scanned goods after the existing rows; a code scanned twice is not merged
        // into an existing row here.
        mAdapter.addData(newList);
    }

    @Override
    public void commitSuccess() {
        dismissDialog();
        ToastyHelper.success("入库成功");
        // Closes the order once it is saved, so it cannot be submitted twice from this screen.
        finish();
    }

    @Override
    public void loadError(String msg, boolean isRefresh) {
        // The screen stays open with its rows unchanged, so the user can retry.
        dismissDialog();
        ToastyHelper.normal(msg);
    }
}
