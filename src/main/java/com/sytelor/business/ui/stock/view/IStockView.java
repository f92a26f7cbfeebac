package com.sytelor.business.ui.stock.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.beans.RcyBean;
import com.sytelor.business.ui.stock.bean.StockBean;

import java.util.List;

/**
 * Stock list screen. Warehouse and category choices arrive as RcyBean lists, and stock rows arrive as
 * StockBean pages.
 */
public interface IStockView extends BaseView {

    void getStockSuccess(List<RcyBean> list);

    void getStockFailure(String msg);

    void getSortSuccess(List<RcyBean> list);

    void getSortFailure(String msg);

    void replaceList(List<StockBean> list);

    /**
     * Same paging shape as IStockFlowView.addListAtEnd.
     */
    void addListAtEnd(List<StockBean> list, boolean isLast);

    void refreshText(String priceCount, String stockCount);

    void showEmpty();

}
