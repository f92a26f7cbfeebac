package com.sytelor.business.ui.home.presenter;

/**
 * Presenter contract for the outbound order screen.
 */
public interface IOutboundOrderPresenter {

    void addMoreGoods(String stockFlowId,int warehouseId);

    void getStockOrder(String orderID, String privateId, int warehouseId);

    void commitInOutStock(String orderID, String remark, String repository, int shouId, String state, String name, String imgUrl);

}
