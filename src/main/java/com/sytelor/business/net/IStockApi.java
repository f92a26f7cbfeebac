/*
 * Declares the Retrofit endpoints for stock in and out detail, stock and finance flow lists,
 * per-goods stock data and dashboard finance figures; proxies come from FrameRequest.createRequest
 * and responses are usually consumed through BaseApi.dispose.
 */
package com.sytelor.business.net;

import com.sytelor.business.beans.BaseResponse;
import com.sytelor.business.ui.finance.bean.FinanceBean;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.stock.bean.StockFlowBean;
import com.sytelor.business.ui.stock.bean.StockFlowListBean;
import com.sytelor.business.ui.stock.bean.StockSearchBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface IStockApi {

    /**
     * 获取入/出库明细
     *
     * @param params
     * @return
     */
    @GET("invoicing/home/businessDetail")
    Observable<BaseResponse<StockFlowBean>> getInOutStockDetail(@QueryMap HashMap<String, Object> params);

    /**
     * 获取入/出库流水列表
     *
     * @param params
     * @return
     */
    @POST("invoicing/stock/getStockFlowing")
    Observable<BaseResponse<StockFlowListBean>> getStockFlowList(@QueryMap HashMap<String, Object> params);

    /**
     * 获取商品库存列表
     *
     * @param params
     * @return
     */
    @GET("invoicing/stock/findStockGoodsList")
    Observable<BaseResponse<StockSearchBean>> getStockGoodsList(@QueryMap HashMap<String, Object> params);

    /**
     * 获取商品库存详情流水
     *
     * @param params
     * @return
     */
    @GET("invoicing/stock/goodsPrice")
    Observable<BaseResponse<GoodsDetailBean>> getStockGoodsDetail(@QueryMap HashMap<String, Object> params);

    /**********************************************************************************************/
    /**
     * 经营看板财务数据
     *
     * @param params
     * @return
     */
    @GET("invoicing/stock/financeModelDetail")
    Observable<BaseResponse<FinanceBean>> getFinanceData(@QueryMap HashMap<String, Object> params);

    /**
     * 获取经营看板流水列表
     *
     * @param params
     * @return
     */
    @POST("invoicing/stock/getFinanceFlowing")
    Observable<BaseResponse<StockFlowListBean>> getFinanceFlowList(@QueryMap HashMap<String, Object> params);
}
