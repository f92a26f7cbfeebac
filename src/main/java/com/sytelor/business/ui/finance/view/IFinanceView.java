/*
 * Callbacks the finance presenter uses to fill the filters, the list, the empty and error states,
 * and the summary totals.
 */
package com.sytelor.business.ui.finance.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.beans.RcyBean;
import com.sytelor.business.ui.finance.bean.FinanceBean;
import com.sytelor.business.ui.stock.bean.StockFlowBean;

import java.util.List;

public interface IFinanceView extends BaseView {
    void getSortSuccess(List<RcyBean> data);

    void getStockSuccess(List<RcyBean> data);

    void replaceList(List<StockFlowBean> data);

    /**
     * isLast is true when a later page returned fewer rows than the page size, or no list at all.
     */
    void addListAtEnd(List<StockFlowBean> data, boolean isLast);

    void showError(String error);

    void showEmpty();

    void getFinanceDataSuccess(FinanceBean data);
}
