/*
 * Callbacks for the stock-in order screen: order load, appended scan results and commit.
 */
package com.sytelor.business.ui.home.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.ui.home.bean.StockGoodsBean;
import com.sytelor.business.ui.home.bean.StockOrderBean;

import java.util.List;

/**
 * 入库订单 View
 */
public interface IWarehouseReceiptView extends BaseView {
    void getStockOrderSuccess(StockOrderBean orderBean);
    void addGoodsAtEnd(List<StockGoodsBean> newList);
    /**
     * Takes no data because the presenter drops the returned flow record.
     */
    void commitSuccess();
}
