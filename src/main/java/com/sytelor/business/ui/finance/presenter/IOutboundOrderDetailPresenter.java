/*
 * Loads one outbound order's details by its order id.
 */
package com.sytelor.business.ui.finance.presenter;

public interface IOutboundOrderDetailPresenter {
    void getData(String orderId);
}
