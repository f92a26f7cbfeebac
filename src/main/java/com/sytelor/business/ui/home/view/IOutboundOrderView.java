/*
 * Callbacks the outbound order presenter uses for order load, appended scanned goods and commit
 * results.
 */
package com.sytelor.business.ui.home.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.ui.home.bean.StockGoodsBean;
import com.sytelor.business.ui.home.bean.StockOrderBean;
import com.sytelor.business.ui.stock.bean.StockFlowBean;

import java.util.List;

/**
 * 出库订单 View
 */
public interface IOutboundOrderView extends BaseView {
    void getStockOrderSuccess(StockOrderBean orderBean);
    void addGoodsAtEnd(List<StockGoodsBean> newList);
    /**
     * Receives the flow record the stock-out commit created.
     */
    void commitSuccess(StockFlowBean bean);
}
