package com.sytelor.business.ui.stock.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.beans.RcyBean;
import com.sytelor.business.ui.stock.bean.StockBean;

import java.util.List;

/**
 * Stock list screen. Category and sort choices arrive as RcyBean lists, and stock rows arrive as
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
    void addListAtEnd(List<StockBean> list, boolean b);

    void refreshText(String num, String proportion);

    void showEmpty();

}
