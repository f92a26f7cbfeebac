/*
 * Callback that receives one stock flow record from the detail presenter.
 */
package com.sytelor.business.ui.home.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.ui.stock.bean.StockFlowBean;

/**
 * 出入库详情 View
 */
public interface IOutboundDetailView extends BaseView {
    void getDataSuccess(StockFlowBean flowBean);
}
