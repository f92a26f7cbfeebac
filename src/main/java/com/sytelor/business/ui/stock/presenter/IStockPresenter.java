/*
 * Declares loading of the category and warehouse filter lists and paged stock searches.
 */
package com.sytelor.business.ui.stock.presenter;

public interface IStockPresenter {
    void getSortList();

    void getStockList(String storeId);

    void loadData(String storeId, String classificationId, String warehouseId, String goodsName, int pageIndex);
}
