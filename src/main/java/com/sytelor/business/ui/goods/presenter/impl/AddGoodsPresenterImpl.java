/*
 * Drives the add or edit goods screen by handing each request to a model and passing the callback
 * result to the attached view. Barcode generation, detail lookup, creation and update go through
 * the goods model, while image upload goes through the user model. Each call adds the handle the
 * model returns to the inherited disposable collection. Every error, whatever its code, reaches
 * the view as loadError with the model's message.
 */
package com.sytelor.business.ui.goods.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.GoodsModelImpl;
import com.sytelor.business.model.impl.UserModelImpl;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.goods.presenter.IAddGoodsPresenter;
import com.sytelor.business.ui.goods.view.IAddGoodsView;

import java.io.File;

import org.json.JSONObject;

public class AddGoodsPresenterImpl extends BasePresenter<IAddGoodsView> implements IAddGoodsPresenter {

    /**
     * Serves barcode, detail, add and edit requests.
     */
    private GoodsModelImpl mModel = new GoodsModelImpl();
    /**
     * Used here only for image upload.
     */
    private UserModelImpl userModel = new UserModelImpl();

    @Override
    public void autoBarCode() {
        // The generated barcode string goes to the view unchanged; the success message is ignored.
        disposable.add(mModel.autoBarCode(new DataCallback<String>() {
            @Override
            public void onSuccess(String barCode, String msg) {
                mView.getAutoBarCodeSuccess(barCode);
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }

    @Override
    public void uploadImage(File file) {
        // On success only the URL string reaches the view; the message is dropped.
        disposable.add(userModel.uploadImage(file, new DataCallback<String>() {
            @Override
            public void onSuccess(String url, String msg) {
                mView.uploadSuccess(url);
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }

    @Override
    public void addGoods(GoodsDetailBean bean) {
        // Create and edit end the same way: the returned JSON is not read and the view only hears
        // saveSuccess, so the callback alone cannot tell the two apart.
        disposable.add(mModel.addGoods(bean,new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object, String msg) {
                mView.saveSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }

    @Override
    public void getGoodsDetail(String commonId) {
        // The detail bean goes to the view as received, with no null check here.
        disposable.add(mModel.getGoodsDetail(commonId, new DataCallback<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean bean, String msg) {
                mView.getDetailSuccess(bean);
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }

    @Override
    public void editGoods(GoodsDetailBean bean) {
        disposable.add(mModel.editGoods(bean,new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object, String msg) {
                mView.saveSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }
}
