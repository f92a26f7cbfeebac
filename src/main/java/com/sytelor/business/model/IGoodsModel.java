/*
 * Goods operations: list, detail, add, edit, delete, auto barcode and attribute lists. Each starts
 * a request and returns a Disposable that the caller can dispose to cancel it, and the outcome
 * goes to the given DataCallback.
 */
package com.sytelor.business.model;

import com.sytelor.business.beans.RcyBean;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.goods.bean.GoodsListBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONObject;

public interface IGoodsModel {
    Disposable getGoodsList(int page, int pageSize, String classificationId, String goodsName, DataCallback<GoodsListBean> callback);

    Disposable getGoodsDetail(String id, DataCallback<GoodsDetailBean> callback);

    Disposable addGoods(GoodsDetailBean goodsDetailBean, DataCallback<JSONObject> callback);

    Disposable editGoods(GoodsDetailBean goodsDetailBean, DataCallback<JSONObject> callback);

    Disposable deleteGoods(String id, DataCallback<JSONObject> callback);

    /**
     * Takes no input; the generated barcode arrives as the String data.
     */
    Disposable autoBarCode(DataCallback<String> callback);

    Disposable getAttributeList(int type, DataCallback<List<RcyBean>> callback);

    Disposable addAttribute(String name, int type, DataCallback<JSONObject> callback);
}
