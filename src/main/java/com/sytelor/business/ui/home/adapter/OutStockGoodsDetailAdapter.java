/*
 * Shows each StockFlowDetailBean as one item_of_out_stock_goods_detail row with the goods name,
 * quantity, price and unit.
 */
package com.sytelor.business.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.business.R;
import com.sytelor.business.ui.stock.bean.StockFlowDetailBean;

import java.util.List;

public class OutStockGoodsDetailAdapter extends BaseQuickAdapter<StockFlowDetailBean, BaseViewHolder> {
    public OutStockGoodsDetailAdapter(int layoutResId, List<StockFlowDetailBean> data) {
        super(R.layout.item_of_out_stock_goods_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockFlowDetailBean item) {
        // The calls chain because each setText returns the same holder; no child click listeners
        // are registered for these rows.
        helper.setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_num,item.getStockNum())
                .setText(R.id.tv_price,item.getPrice())
                .setText(R.id.tv_unit,item.getUnitDisPlay());
    }
}
