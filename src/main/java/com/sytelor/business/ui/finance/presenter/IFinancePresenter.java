/*
 * Requests behind the finance screen: the category and warehouse filters and the flow records.
 */
package com.sytelor.business.ui.finance.presenter;

public interface IFinancePresenter {

    void getSortList();

    void getStockList(String storeId);

    void getData(String sortId, String stockId, String startDate, String endDate, int pageNo);
}
