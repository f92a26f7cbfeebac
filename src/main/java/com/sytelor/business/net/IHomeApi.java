/*
 * Declares the Retrofit endpoints for stock order queries, warehouse listing, detail, saving and
 * deletion, barcode-driven stock in and stock out, and role and sub-account administration.
 * FrameRequest.createRequest turns the interface into a proxy whose relative paths resolve against
 * AppConstants.BASE_URL. Each method returns a cold Observable, so no request is sent until
 * something subscribes. BaseApi.dispose does that subscription on an IO thread and hands the
 * unwrapped BaseResponse to a DataCallback on the main thread. Every call also passes through
 * TokenInterceptor, which appends device_type and app_version to the query string and sets the
 * Access-Token header.
 */
package com.sytelor.business.net;

import com.sytelor.business.beans.BaseResponse;
import com.sytelor.business.ui.home.bean.StockGoodsBean;
import com.sytelor.business.ui.home.bean.StockOrderBean;
import com.sytelor.business.ui.home.bean.WarehouseDetailBean;
import com.sytelor.business.ui.home.bean.WarehouseListBean;
import com.sytelor.business.ui.manage.bean.OperatorManagementBean;
import com.sytelor.business.ui.manage.bean.PermissionBean;
import com.sytelor.business.ui.stock.bean.StockFlowBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface IHomeApi {

    /**
     * 获取推单数据
     *
     * @param params
     * @return
     */
    @GET("invoicing/home/getStockOrderIn")
    Observable<BaseResponse<StockOrderBean>> getStockOrderIn(@QueryMap HashMap<String, Object> params);

    /**
     * 获取拣货单列表
     *
     * @param params
     * @return
     */
    @GET("invoicing/home/getStockOrderOut")
    Observable<BaseResponse<StockOrderBean>> getStockOrderOut(@QueryMap HashMap<String, Object> params);

    /**
     * 获取仓库列表
     *
     * @param params
     * @return
     */
    @POST("invoicing/home/findGoodsList")
    Observable<BaseResponse<WarehouseListBean>> getWarehouseList(@QueryMap HashMap<String, Object> params);

    /**
     * 获取仓库详情
     *
     * @param params
     * @return
     */
    @GET("invoicing/home/warehouseDetail")
    Observable<BaseResponse<WarehouseDetailBean>> getWarehouseDetail(@QueryMap HashMap<String, Object> params);

    /**
     * 仓库添加、修改
     *
     *
     * @return
     */
    @POST("invoicing/home/warehouseAddAndUpdate")
    Observable<BaseResponse<JSONObject>> addWarehouse(@QueryMap HashMap<String, Object> params);

    /**
     * 删除仓库
     *
     * @return
     */
    @GET("invoicing/home/deleteWarehouse")
    Observable<BaseResponse<JSONObject>> deleteWarehouse(@QueryMap HashMap<String,Object> params);

    /**
     * 扫入库码获取商品列表
     *
     * @param params
     * @return
     */
    @GET("invoicing/home/stockAddGoodsRK")
    Observable<BaseResponse<List<StockGoodsBean>>> barCodeStockAddGoodsIn(@QueryMap HashMap<String, Object> params);

    /**
     * 提交入库
     *
     * @param params
     * @return
     */
    @GET("invoicing/home/saveStockRK")
    Observable<BaseResponse<StockFlowBean>> commitInStock(@QueryMap HashMap<String, Object> params);

    /**
     * 扫出库码获取商品列表
     *
     * @param params
     * @return
     */
    @GET("invoicing/home/stockAddGoodsCK")
    Observable<BaseResponse<List<StockGoodsBean>>> barCodeStockAddGoodsOut(@QueryMap HashMap<String, Object> params);

    /**
     * 提交出库
     *
     * @param params
     * @return
     */
    @GET("invoicing/home/saveStockCK")
    Observable<BaseResponse<StockFlowBean>> commitOutStock(@QueryMap HashMap<String, Object> params);

    /************************************************************************************************************/
    /**
     * 获取角色列表
     *
     * @param params
     * @return
     */
    @GET("invoicing/role/list")
    Observable<BaseResponse<List<OperatorManagementBean>>> getOperatorManagerList(@QueryMap HashMap<String, Object> params);

    /**
     * 获取权限列表
     *
     * @param params
     * @return
     */
    @GET("invoicing/permission/list")
    Observable<BaseResponse<List<PermissionBean>>> getPermissionList(@QueryMap HashMap<String, Object> params);

    /**
     * 添加角色
     *
     * @param params
     * @return
     */
    @POST("invoicing/role/add")
    Observable<BaseResponse<JSONObject>> addOperatorManager(@QueryMap HashMap<String, Object> params);

    /**
     * 修改角色
     *
     * @param params
     * @return
     */
    @POST("invoicing/role/update")
    Observable<BaseResponse<JSONObject>> editOperatorManager(@QueryMap HashMap<String, Object> params);

    /**
     * 删除角色
     *
     * @param params
     * @return
     */
    @GET("invoicing/role/del")
    Observable<BaseResponse<JSONObject>> deleteOperatorManager(@QueryMap HashMap<String,Object> params);

    /**
     * 添加操作员
     *
     * @param params
     * @return
     */
    @POST("invoicing/account/create-sub-account")
    Observable<BaseResponse<JSONObject>> addOperator(@QueryMap HashMap<String, Object> params);

    /**
     * 删除操作员
     *
     * @param params
     * @return
     */
    @GET("invoicing/account/del-sub-account")
    Observable<BaseResponse<JSONObject>> deleteOperator(@QueryMap HashMap<String,Object> params);
}
