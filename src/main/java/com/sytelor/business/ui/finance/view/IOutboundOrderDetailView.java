/*
 * Receives the loaded outbound order as a stock flow bean.
 */
package com.sytelor.business.ui.finance.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.ui.stock.bean.StockFlowBean;

public interface IOutboundOrderDetailView extends BaseView {

    void getDataSuccess(StockFlowBean data);
}
