/*
 * Fetches one goods item's stock details through StockModelImpl and hands either the bean or the
 * error message to the attached detail view. The request's subscription is added to the inherited
 * disposable container, so it shares that container's lifetime. mView must be attached by the time
 * either callback runs.
 */
package com.sytelor.business.ui.stock.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.StockModelImpl;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.stock.presenter.IStockDetailPresenter;
import com.sytelor.business.ui.stock.view.IStockDetailView;

public class StockDetailPresenterImpl extends BasePresenter<IStockDetailView> implements IStockDetailPresenter {
    private StockModelImpl mModel;

    public StockDetailPresenterImpl() {
        mModel = new StockModelImpl();
    }


    @Override
    public void getStockGoodsDetail(String goodsId) {
        disposable.add(mModel.getStockGoodsDetail(goodsId, new DataCallback<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean goodsDetailBean, String reason) {
                // The bean is passed on as received, with no null check here.
                mView.getDataSuccess(goodsDetailBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }
}
