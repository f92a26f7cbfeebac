/*
 * Builds the goods requests sent through the IGoodsApi service: attribute lists and additions,
 * barcode generation, and listing, reading, adding, editing and deleting goods. Every method takes
 * the map from FrameRequest's getAppParams, adds its own keys, and hands the matching IGoodsApi
 * call with the caller's DataCallback to BaseApi.dispose. It returns the Disposable from that
 * call, so the caller can hold it to dispose of the pending request. The only state is the API
 * proxy created once in the constructor. The results come back through the callback, not as return
 * values.
 */
package com.sytelor.business.model.impl;

import com.sytelor.business.beans.RcyBean;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.IGoodsModel;
import com.sytelor.business.net.IGoodsApi;
import com.sytelor.business.network.BaseApi;
import com.sytelor.business.network.FrameRequest;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.goods.bean.GoodsListBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class GoodsModelImpl implements IGoodsModel {

    /**
     * Retrofit-style proxy for the goods endpoints. It is created in the constructor and shared by
     * every request method below.
     */
    private IGoodsApi mApi;

    /**
     * The proxy comes from FrameRequest's createRequest. Any base URL or client setup is whatever
     * FrameRequest applies.
     */
    public GoodsModelImpl() {
        mApi = FrameRequest.getInstance().createRequest(IGoodsApi.class);
    }

    /**
     * Sends the sku type under "skuType". The callback receives the attribute list as a List of
     * RcyBean.
     */
    @Override
    public Disposable getAttributeList(int skuType, DataCallback<List<RcyBean>> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("skuType", skuType);
        return BaseApi.dispose(mApi.getAttributeList(params), callback);
    }

    /**
     * Sends both the new attribute name and its sku type. The callback receives the raw JSONObject
     * reply.
     */
    @Override
    public Disposable addAttribute(String name, int skuType, DataCallback<JSONObject> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("skuType", skuType);
        params.put("name", name);
        return BaseApi.dispose(mApi.addAttribute(params), callback);
    }

    /**
     * Adds no keys of its own, so only the app parameters are sent. The generated barcode arrives
     * as a String in the callback.
     */
    @Override
    public Disposable autoBarCode(DataCallback<String> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        return BaseApi.dispose(mApi.autoBarCode(params), callback);
    }

    /**
     * Copies nineteen bean fields one to one into keys of the same name, with no checks. A null
     * getter result is stored as a null value, which HashMap accepts. An unset field is therefore
     * still a key in the map. The same key list is repeated in editGoods, so a new field must be
     * added in both places.
     */
    @Override
    public Disposable addGoods(GoodsDetailBean bean, DataCallback<JSONObject> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("name",bean.getName());
        params.put("photos",bean.getPhotos());
        params.put("classificationId",bean.getClassificationId());
        params.put("unitId",bean.getUnitId());
        params.put("barCode",bean.getBarCode());
        params.put("skuName",bean.getSkuName());
        params.put("moreAttribute",bean.getMoreAttribute());
        params.put("modelId",bean.getModelId());
        params.put("brandId",bean.getBrandId());
        params.put("colourId",bean.getColourId());
        params.put("customKeyFirstId",bean.getCustomKeyFirstId());
        params.put("customValueSecondId",bean.getCustomValueSecondId());
        params.put("unitWeight",bean.getUnitWeight());
        params.put("marketPrice",bean.getMarketPrice());
        params.put("supplyPrice",bean.getSupplyPrice());
        params.put("memberPrice",bean.getMemberPrice());
        params.put("otherPriceKey",bean.getOtherPriceKey());
        params.put("otherPriceValue",bean.getOtherPriceValue());
        params.put("remark",bean.getRemark());
        return BaseApi.dispose(mApi.addGoods(params), callback);
    }

    /**
     * The pageSize argument goes out under the key "size". The classificationId and goodsName
     * filters are left out only when null, so an empty string is still sent as a filter. For
     * example, page 1, size 20 and a null classificationId send just page, size and goodsName.
     */
    @Override
    public Disposable getGoodsList(int page, int pageSize, String classificationId, String goodsName, DataCallback<GoodsListBean> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("page",page);
        params.put("size",pageSize);
        if (classificationId!=null){
            params.put("classificationId",classificationId);
        }
        if (goodsName!=null){
            params.put("goodsName",goodsName);
        }
        return BaseApi.dispose(mApi.getGoodsList(params), callback);
    }

    /**
     * Deletes by the id passed in, under the key "id". The reply is handed over as a raw
     * JSONObject.
     */
    @Override
    public Disposable deleteGoods(String id,DataCallback<JSONObject> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("id",id);
        return BaseApi.dispose(mApi.deleteGoods(params), callback);
    }

    /**
     * Fetches one item by "id". The callback gets a GoodsDetailBean, the same type that addGoods
     * and editGoods read their fields from.
     */
    @Override
    public Disposable getGoodsDetail(String id,DataCallback<GoodsDetailBean> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("id",id);
        return BaseApi.dispose(mApi.getGoodsDetail(params), callback);
    }

    /**
     * Sends the same nineteen keys as addGoods plus "id", taken from bean.getId(). The id is the
     * only key that addGoods does not send.
     */
    @Override
    public Disposable editGoods(GoodsDetailBean bean, DataCallback<JSONObject> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("name",bean.getName());
        params.put("photos",bean.getPhotos());
        params.put("classificationId",bean.getClassificationId());
        params.put("unitId",bean.getUnitId());
        params.put("barCode",bean.getBarCode());
        params.put("skuName",bean.getSkuName());
        params.put("moreAttribute",bean.getMoreAttribute());
        params.put("modelId",bean.getModelId());
        params.put("brandId",bean.getBrandId());
        params.put("colourId",bean.getColourId());
        params.put("customKeyFirstId",bean.getCustomKeyFirstId());
        params.put("customValueSecondId",bean.getCustomValueSecondId());
        params.put("unitWeight",bean.getUnitWeight());
        params.put("marketPrice",bean.getMarketPrice());
        params.put("supplyPrice",bean.getSupplyPrice());
        params.put("memberPrice",bean.getMemberPrice());
        params.put("otherPriceKey",bean.getOtherPriceKey());
        params.put("otherPriceValue",bean.getOtherPriceValue());
        params.put("remark",bean.getRemark());
        params.put("id",bean.getId());
        return BaseApi.dispose(mApi.editGoods(params), callback);
    }
}
