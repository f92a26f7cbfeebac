/*
 * Read-only detail screen for one stock-flow record, chosen by the "ID" extra. initViewAndData
 * shows loading, requests the record and then builds the goods list. getDataSuccess fills the
 * header and price fields, replaces the goods list, turns the pay type code into a label and
 * closes the dialog. loadError closes the dialog and shows the message.
 */
package com.sytelor.business.ui.home.weight;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytelor.business.R;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.ui.home.adapter.OutStockGoodsDetailAdapter;
import com.sytelor.business.ui.home.presenter.impl.OutboundDetailPresenterImpl;
import com.sytelor.business.ui.home.view.IOutboundDetailView;
import com.sytelor.business.ui.stock.bean.StockFlowBean;
import com.sytelor.business.ui.stock.bean.StockFlowDetailBean;
import com.sytelor.business.util.ToastyHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 出库详情
 */
public class OutboundDetailActivity extends BaseActivity<IOutboundDetailView, OutboundDetailPresenterImpl> implements IOutboundDetailView {

    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.list_goods)
    RecyclerView goodsRView;
    @BindView(R.id.tv_small_price)
    TextView tvSmallPrice;
    @BindView(R.id.tv_count_price)
    TextView tvCountPrice;
    @BindView(R.id.tv_other_fee)
    TextView tvOtherFee;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_amount_payable)
    TextView tvAmountPayable;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Taken from the intent extra and passed straight to the presenter without a check.
     */
    private String id = "";
    private OutStockGoodsDetailAdapter mAdapter = null;
    private List<StockFlowDetailBean> mList = new ArrayList<>();

    @Override
    public OutboundDetailPresenterImpl initPresenter() {
        return new OutboundDetailPresenterImpl();
    }

    @Override
    public void initViewAndData() {
        id = getIntent().getStringExtra("ID");
        showLoading(true);
        // The request goes out before mAdapter exists. getDataSuccess uses the adapter, so the
        // reply must arrive after initViewAndData returns.
        mPresenter.getData(id);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new OutStockGoodsDetailAdapter(R.layout.item_of_out_stock_goods_detail,mList);
        // Vertical scrolling is off, so the goods list never scrolls by itself.
        goodsRView.setLayoutManager(new LinearLayoutManager(OutboundDetailActivity.this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        goodsRView.setAdapter(mAdapter);
    }

    @Override
    public void getDataSuccess(StockFlowBean bean) {
        tvManager.setText(bean.getCreateBy());
        tvOrderNum.setText(bean.getStockOrder());
        tvDate.setText(bean.getCreateDate());
        // The adapter's data is swapped for the record's goods list.
        mAdapter.replaceData(bean.getStockFlowingGoodsModelList());
        // Subtotal, total and amount payable all show getRealPrice; only the actual-paid field
        // shows getPrice.
        tvSmallPrice.setText(bean.getRealPrice());
        tvCountPrice.setText(bean.getRealPrice());
        tvOtherFee.setText(bean.getFreightPrice());
        // Codes map as 1 cash, 2 WeChat, 3 Alipay, 4 bank card. Any other code leaves the pay-way
        // text as it was.
        switch (bean.getJxcPayType()) {
            case 1:
                tvPayWay.setText("现金");
                break;
            case 4:
                tvPayWay.setText("银行卡");
                break;
            case 3:
                tvPayWay.setText("支付宝");
                break;
            case 2:
                tvPayWay.setText("微信");
                break;
            default:
                break;
        }
        tvAmountPayable.setText(bean.getRealPrice());
        tvActualPrice.setText(bean.getPrice());
        tvRemark.setText(bean.getRemark());
        dismissDialog();
    }

    @Override
    public void loadError(String msg, boolean isRefresh) {
        dismissDialog();
        ToastyHelper.normal(msg);
    }

    /**
     * The id is passed as the "ID" extra, which initViewAndData reads back.
     */
    public static void openActivity(Context context, String id) {
        Intent intent = new Intent(context, OutboundDetailActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_outbound_detail;
    }

}
