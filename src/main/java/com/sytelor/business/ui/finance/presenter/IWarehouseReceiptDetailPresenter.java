/*
 * Loads one receipt's stock flow details by its order id.
 */
package com.sytelor.business.ui.finance.presenter;

public interface IWarehouseReceiptDetailPresenter {

    void getInOutStockDetail(String orderId);
}
