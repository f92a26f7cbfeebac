/*
 * Builds and submits a stock-out order. On start it asks the presenter for an order using the
 * saved store id and the BAR_CODE extra, and getStockOrderSuccess fills the header and the goods
 * list. More goods are scanned through the capture screen and appended by addGoodsAtEnd, and rows
 * are changed or removed in place. Commit sends the order's fields with the list as JSON, and
 * commitSuccess opens the success screen and closes this one. Every request opens the loading
 * dialog, and each success callback or loadError closes it.
 */
package com.sytelor.business.ui.home.weight;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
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
import com.sytelor.business.ui.home.presenter.impl.OutboundOrderPresenterImpl;
import com.sytelor.business.ui.home.view.IOutboundOrderView;
import com.sytelor.business.ui.main.weight.CustomCaptureActivity;
import com.sytelor.business.ui.stock.bean.StockFlowBean;
import com.sytelor.business.util.SharedUtil;
import com.sytelor.business.util.ToastyHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 出库单
 */
public class OutboundOrderActivity extends BaseActivity<IOutboundOrderView, OutboundOrderPresenterImpl> implements IOutboundOrderView {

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
    @BindView(R.id.et_freight)
    EditText etFreight;
    @BindView(R.id.rg_pay_way)
    RadioGroup rgPayWay;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * Starts as an empty bean, so a commit made before the order loads sends empty strings instead
     * of failing on null.
     */
    private StockOrderBean orderBean = new StockOrderBean();
    private StockGoodsAdapter mAdapter = null;
    /**
     * Passed to the adapter as its data, so the edits made through the adapter are what the commit
     * serializes.
     */
    private List<StockGoodsBean> mList = new ArrayList<>();

    @Override
    public OutboundOrderPresenterImpl initPresenter() {
        return new OutboundOrderPresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_outbound_order;
    }

    @Override
    public void initViewAndData() {
        mAdapter = new StockGoodsAdapter(R.layout.item_of_stock_goods, mList, true);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            StockGoodsBean bean = mList.get(position);
            switch (view.getId()) {
                // Reduce and add change the bean in place and fall through to notifyItemChanged;
                // any other child id just redraws the row.
                case R.id.iv_reduce:
                    bean.reduce();
                    break;
                case R.id.iv_add:
                    bean.add();
                    break;
                case R.id.iv_delete:
                    // Returns early because the adapter's remove already updates both the list and
                    // the row, and position no longer points at this item.
                    mAdapter.remove(position);
                    return;
            }
            mAdapter.notifyItemChanged(position);
        });
        goodsRView.setLayoutManager(new LinearLayoutManager(this));
        goodsRView.setAdapter(mAdapter);
        showLoading(true);
        // store_id comes from shared preferences; the scanned code that opened this screen is
        // passed in as BAR_CODE.
        mPresenter.getStockOrder(SharedUtil.getString("store_id"), getIntent().getStringExtra("BAR_CODE"), ScanOpenType.TYPE_OUT_STOCK);
    }

    @OnClick({R.id.tv_add_more, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_more:
                // The scanner is opened with the add-more type, while the follow-up lookup in
                // onActivityResult uses the plain stock-out type.
                new IntentIntegrator(this).addExtra("OPEN_TYPE", ScanOpenType.TYPE_MORE_OUT_STOCK)
                        .setCaptureActivity(CustomCaptureActivity.class)
                        .setPrompt("对准条形码/二维码进行识别")
                        .initiateScan();
                break;
            case R.id.tv_commit:
                showLoading(true);
                // Pay types follow the radio buttons' order: 1 cash, 2 WeChat, 3 Alipay, 4 bank card.
                int payType = rgPayWay.indexOfChild(findViewById(rgPayWay.getCheckedRadioButtonId())) + 1;
                mPresenter.commitInOutStock(orderBean.getCreateBy(), etFreight.getText().toString().trim(),
                        orderBean.getJxcWarehouseId(), payType, etRemark.getText().toString().trim(),
                        new Gson().toJson(mList), orderBean.getStockOrder());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's request code is handled, and the code is read from the BAR_CODE extra
        // rather than from the scanner's standard result.
        if (requestCode == IntentIntegrator.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            showLoading(true);
            mPresenter.addMoreGoods(data.getStringExtra("BAR_CODE"), ScanOpenType.TYPE_OUT_STOCK);
        }
    }

    @Override
    public void getStockOrderSuccess(StockOrderBean orderBean) {
        dismissDialog();
        this.orderBean = orderBean;
        tvOrderNum.setText("单号：" + orderBean.getStockOrder());
        tvWarehouse.setText("仓库：" + orderBean.getWarehouseName());
        tvManager.setText("经手人：" + orderBean.getCreateBy());
        tvDate.setText("日期：" + orderBean.getCreateDate());
        mAdapter.replaceData(orderBean.getStockGoodsModelList());
    }

    @Override
    public void addGoodsAtEnd(List<StockGoodsBean> newList) {
        dismissDialog();
        mAdapter.addData(newList);
    }

    @Override
    public void commitSuccess(StockFlowBean bean) {
        dismissDialog();
        // finish follows so that Back does not return to an order that was already submitted.
        OutboundSuccessActivity.openActivity(this, bean.getBusinessId());
        finish();
    }

    @Override
    public void loadError(String msg, boolean isRefresh) {
        dismissDialog();
        ToastyHelper.normal(msg);
    }
}
