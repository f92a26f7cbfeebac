/*
 * Same shape as the outbound order contract, but without freight, payment and remark, and with a
 * type passed to commit.
 */
package com.sytelor.business.ui.home.presenter;

public interface IWarehouseReceiptPresenter {

    void addMoreGoods(String barCode,int type);

    void getStockOrder(String storeId, String barCode, int type);

    void commit(String createBy, String warehouseId, String stockGoodsModelListJson, String stockOrder,int type);

}
