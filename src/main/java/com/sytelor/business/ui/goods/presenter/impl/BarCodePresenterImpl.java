/*
 * Resolves a scanned or typed goods id into full goods detail for the barcode view. The single
 * request goes through the goods model, and its handle joins the inherited disposable collection.
 * A found bean goes to getDetailSuccess, and any failure goes to loadError with the model's
 * message, whatever the error code.
 */
package com.sytelor.business.ui.goods.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.GoodsModelImpl;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.goods.presenter.IBarCodePresenter;
import com.sytelor.business.ui.goods.view.IBarCodeView;

public class BarCodePresenterImpl extends BasePresenter<IBarCodeView> implements IBarCodePresenter {

    private GoodsModelImpl mModel = new GoodsModelImpl();

    /**
     * The goods id goes to the same getGoodsDetail call that the other presenters feed a commonId.
     */
    @Override
    public void getGoodsDetail(String goodsId) {
        disposable.add(mModel.getGoodsDetail(goodsId,new DataCallback<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean bean, String msg) {
                // The bean is passed on without a null check, so the view handles an empty result.
                mView.getDetailSuccess(bean);
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }
}
