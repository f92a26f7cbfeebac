package com.sytelor.business.ui.home.presenter;

/**
 * Presenter contract for the warehouse receipt screen.
 */
public interface IWarehouseReceiptPresenter {

    void addMoreGoods(String stockFlowId,int warehouseId);

    void getStockOrder(String orderID, String privateId, int warehouseId);

    void commit(String orderID, String remark, String repository, String state,int payMethod);

}
