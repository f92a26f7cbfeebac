package com.sytelor.business.net;

import com.sytelor.business.beans.BaseResponse;
import com.sytelor.business.beans.RcyBean;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.goods.bean.GoodsListBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 商品模块
 */
public interface IGoodsApi {
    /**
     * 自动获取条形码
     *
     * @param params
     * @return
     */
    @GET("invoicing/goods/goodsCode")
    Observable<BaseResponse<String>> autoBarCode(@QueryMap HashMap<String, Object> params);

    /**
     * 获取商品列表
     *
     * @param params
     * @return
     */
    @GET("invoicing/goods/findGoodsList")
    Observable<BaseResponse<GoodsListBean>> getGoodsList(@QueryMap HashMap<String, Object> params);

    /**
     * 获取商品详情
     *
     *
     * @return
     */
    @GET("invoicing/goods/goodsDetail")
    Observable<BaseResponse<GoodsDetailBean>> getGoodsDetail(@QueryMap HashMap<String, Object> params);


    /**
     * 删除商品
     *
     * @return
     */
    @GET("invoicing/goods/deleteGoods")
    Observable<BaseResponse<JSONObject>> deleteGoods(@QueryMap HashMap<String, Object> params);

    /**
     * 添加商品
     *
     * @param params
     * @return
     */
    @POST("invoicing/goods/goodsAdd")
    Observable<BaseResponse<JSONObject>> addGoods(@QueryMap HashMap<String, Object> params);

    /**
     * 修改商品
     *
     * @param params
     * @return
     */
    @POST("invoicing/goods/goodsUpdate")
    Observable<BaseResponse<JSONObject>> editGoods(@QueryMap HashMap<String, Object> params);

    /**
     * 获取商品属性信息
     *
     * @param params
     * @return
     */
    @GET("invoicing/goods/goodsSkuList")
    Observable<BaseResponse<List<RcyBean>>> getAttributeList(@QueryMap HashMap<String, Object> params);


    /**
     * 添加商品属性
     *
     * @param params
     * @return
     */
    @POST("invoicing/goods/skuAdd")
    Observable<BaseResponse<JSONObject>> addAttribute(@QueryMap HashMap<String, Object> params);

}
