package com.sytelor.business.ui.stock.presenter;

public interface IStockPresenter {
    void getSortList();

    void getStockList(String keyWord);

    /**
     * Page 1 reloads the list, and higher pages append to it.
     */
    void loadData(String warehouseId, String keywords, String supplierId, String type, int pageIndex);
}
