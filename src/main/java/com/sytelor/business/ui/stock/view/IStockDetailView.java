/*
 * Contract through which the stock detail screen receives the fetched goods detail.
 */
package com.sytelor.business.ui.stock.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;

public interface IStockDetailView extends BaseView {

    void getDataSuccess(GoodsDetailBean bean);


}
