/*
 * Builds the stock and finance queries sent through IStockApi: stock goods search and detail,
 * stock flow history, single in-or-out detail, finance flow list and finance summary. Each method
 * takes FrameRequest's getAppParams map, adds its keys, passes the IStockApi call and the
 * DataCallback to BaseApi.dispose, and returns the resulting Disposable. Optional filters are
 * mostly skipped when null. Only goodsName and the dates are also skipped when empty.
 */
package com.sytelor.business.model.impl;

import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.IStockModel;
import com.sytelor.business.net.IStockApi;
import com.sytelor.business.network.BaseApi;
import com.sytelor.business.network.FrameRequest;
import com.sytelor.business.ui.finance.bean.FinanceBean;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.stock.bean.StockFlowBean;
import com.sytelor.business.ui.stock.bean.StockFlowListBean;
import com.sytelor.business.ui.stock.bean.StockSearchBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class StockModelImpl implements IStockModel {

    /**
     * Proxy for the stock endpoints, created once in the constructor and shared by all the
     * queries.
     */
    private IStockApi mApi;

    public StockModelImpl() {
        mApi = FrameRequest.getInstance().createRequest(IStockApi.class);
    }

    /**
     * page and storeId are always added, and pageSize is added as "size". classificationId and
     * warehouseId are dropped only when null, while goodsName is dropped when null or "". For
     * example, goodsName "" with warehouseId "" sends warehouseId but no goodsName.
     */
    @Override
    public Disposable getStockGoodsList(String storeId, String classificationId, String warehouseId, String goodsName, int page, int pageSize, DataCallback<StockSearchBean> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("page",page);
        params.put("size",pageSize);
        params.put("storeId",storeId);
        if (classificationId!=null){
            params.put("classificationId",classificationId);
        }
        if (warehouseId!=null){
            params.put("warehouseId",warehouseId);
        }
        if (goodsName!=null&&!goodsName.equals("")){
            params.put("goodsName",goodsName);
        }
        return BaseApi.dispose(mApi.getStockGoodsList(params), callback);
    }

    /**
     * Fetches one stock item by "id". It reuses GoodsDetailBean as the reply type.
     */
    @Override
    public Disposable getStockGoodsDetail(String id,DataCallback<GoodsDetailBean> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("id",id);
        return BaseApi.dispose(mApi.getStockGoodsDetail(params), callback);
    }

    /**
     * goodsId, page and size are sent with no checks. The callback receives a StockFlowListBean
     * page.
     */
    @Override
    public Disposable getStockFlowList(String goodsId, int page, int pageSize, DataCallback<StockFlowListBean> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("goodsId",goodsId);
        params.put("page",page);
        params.put("size",pageSize);
        return BaseApi.dispose(mApi.getStockFlowList(params), callback);
    }

    /**
     * The record is looked up by "businessId". The callback receives a single StockFlowBean, the
     * same type that the in-and-out commit in the home model returns.
     */
    @Override
    public Disposable getInOutStockDetail(String businessId, DataCallback<StockFlowBean> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("businessId",businessId);
        return BaseApi.dispose(mApi.getInOutStockDetail(params), callback);
    }

    /**
     * Returns the same StockFlowListBean type as getStockFlowList, but is filtered by store rather
     * than by goods. storeId, page and size are always sent, with pageSize sent under "size".
     */
    @Override
    public Disposable getFinanceFlowList(String storeId, String classificationId, String goodsName, String warehouseId, String startDate, String endDate, int page, int pageSize, DataCallback<StockFlowListBean> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("storeId",storeId);
        params.put("page",page);
        params.put("size",pageSize);
        // goodsName is sent with no null check. A null value is therefore put into the map as is.
        params.put("goodsName",goodsName);
        if (classificationId!=null){
            params.put("classificationId",classificationId);
        }
        if (warehouseId!=null){
            params.put("warehouseId",warehouseId);
        }
        // The date range (yyyy-MM-dd, both ends included) is left out when empty.
        if (startDate!=null&&!startDate.equals("")){
            params.put("startDate",startDate);
        }
        if (endDate!=null&&!endDate.equals("")){
            params.put("endDate",endDate);
        }
        return BaseApi.dispose(mApi.getFinanceFlowList(params), callback);
    }

    /**
     * storeId is always sent, and warehouseId only when it is not null.
     */
    @Override
    public Disposable getFinanceData(String storeId, String warehouseId, DataCallback<FinanceBean> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("storeId",storeId);
        if (warehouseId!=null){
            params.put("warehouseId",warehouseId);
        }
        return BaseApi.dispose(mApi.getFinanceData(params), callback);
    }
}
