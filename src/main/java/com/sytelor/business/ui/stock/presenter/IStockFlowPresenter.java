/*
 * Declares paged loading of a goods item's stock-flow records.
 */
package com.sytelor.business.ui.stock.presenter;

public interface IStockFlowPresenter {
    void loadData(String goodsId, int pageIndex);
}
