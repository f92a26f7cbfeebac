package com.sytelor.business.ui.stock.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.ui.stock.bean.StockFlowBean;

import java.util.List;

public interface IStockFlowView extends BaseView {

    void replaceList(List<StockFlowBean> list);

    /**
     * When isLast is true, StockFlowActivity treats this as the last page and stops load-more.
     */
    void addListAtEnd(List<StockFlowBean> list, boolean isLast);

    void showEmpty();

}
