/*
 * Backs the goods detail screen with two goods model calls: loading a record by commonId and
 * deleting it. Each call's handle joins the inherited disposable collection. On success the view
 * gets the bean or a bare deleteSuccess signal, and either failure reaches loadError with the
 * model's message, so load and delete errors look the same to the view.
 */
package com.sytelor.business.ui.goods.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.GoodsModelImpl;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.goods.presenter.IGoodsDetailPresenter;
import com.sytelor.business.ui.goods.view.IGoodsDetailView;

import org.json.JSONObject;

public class GoodsDetailPresenterImpl extends BasePresenter<IGoodsDetailView> implements IGoodsDetailPresenter {

    private GoodsModelImpl mModel = new GoodsModelImpl();

    @Override
    public void getGoodsDetail(String commonId) {
        disposable.add(mModel.getGoodsDetail(commonId,new DataCallback<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean bean, String msg) {
                // The bean goes to the view unchanged, including a null one.
                mView.getDetailSuccess(bean);
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }

    @Override
    public void deleteGoods(String commonId) {
        // The JSON response is ignored; only success or failure matters to the view.
        disposable.add(mModel.deleteGoods(commonId,new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object, String msg) {
                mView.deleteSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }
}
