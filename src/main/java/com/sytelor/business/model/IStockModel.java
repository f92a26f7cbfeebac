/*
 * Stock queries: goods in stock, one goods' detail and flow, finance totals and flows, and a
 * single in/out business record. Each call returns a Disposable for cancelling and reports through
 * a DataCallback.
 */
package com.sytelor.business.model;

import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.ui.finance.bean.FinanceBean;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.stock.bean.StockFlowBean;
import com.sytelor.business.ui.stock.bean.StockFlowListBean;
import com.sytelor.business.ui.stock.bean.StockSearchBean;

import io.reactivex.disposables.Disposable;

public interface IStockModel {
    /**
     * Filters by store, classification, warehouse and name, and pages by page and pageSize.
     */
    Disposable getStockGoodsList(String storeId, String classificationId, String warehouseId,
                                 String goodsName, int page, int pageSize,
                                 DataCallback<StockSearchBean> callback);

    /**
     * The goods id is the only key given for the detail lookup.
     */
    Disposable getStockGoodsDetail(String goodsId, DataCallback<GoodsDetailBean> callback);

    Disposable getStockFlowList(String goodsId, int page, int pageSize, DataCallback<StockFlowListBean> callback);

    Disposable getFinanceData(String storeId, String warehouseId, DataCallback<FinanceBean> callback);

    /**
     * Dates are passed as strings with no format fixed here; stock and finance flows share
     * StockFlowListBean.
     */
    Disposable getFinanceFlowList(String storeId, String classificationId, String goodsName, String warehouseId, String startDate, String endDate,
                                  int page, int pageSize, DataCallback<StockFlowListBean> callback);

    /**
     * A single record keyed by businessId comes back as a StockFlowBean.
     */
    Disposable getInOutStockDetail(String businessId, DataCallback<StockFlowBean> callback);

}
