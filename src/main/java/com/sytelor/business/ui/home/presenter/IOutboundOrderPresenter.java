/*
 * Contract to add goods by barcode and type, request a stock order, and commit with the goods
 * given as JSON.
 */
package com.sytelor.business.ui.home.presenter;

public interface IOutboundOrderPresenter {

    void addMoreGoods(String barCode,int type);

    void getStockOrder(String storeId, String barCode, int type);

    void commitInOutStock(String createBy, String freightPrice, String warehouseId, int payType, String remark, String stockGoodsModelListJson, String stockOrder);

}
