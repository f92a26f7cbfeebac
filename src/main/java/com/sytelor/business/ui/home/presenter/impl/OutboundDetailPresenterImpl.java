/*
 * Fetches one stock in/out flow record by business id from the stock model and shows it on the
 * detail view. A null result is reported as a load error, the same as a failed request.
 */
package com.sytelor.business.ui.home.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.StockModelImpl;
import com.sytelor.business.ui.home.presenter.IOutboundDetailPresenter;
import com.sytelor.business.ui.home.view.IOutboundDetailView;
import com.sytelor.business.ui.stock.bean.StockFlowBean;

/**
 * 出入库详情 Presenter
 */
public class OutboundDetailPresenterImpl extends BasePresenter<IOutboundDetailView> implements IOutboundDetailPresenter {

    private StockModelImpl mModel = new StockModelImpl();

    @Override
    public void getData(String businessId) {
        disposable.add(mModel.getInOutStockDetail(businessId, new DataCallback<StockFlowBean>() {
            @Override
            public void onSuccess(StockFlowBean data, String message) {
                // A successful call can still carry no body. Without this check the view would
                // receive null; instead it gets a fixed failure message through loadError.
                if (data != null) {
                    mView.getDataSuccess(data);
                } else {
                    mView.loadError("网络请求失败", true);
                }
            }

            @Override
            public void onError(int code, String message) {
                mView.loadError(message, true);
            }
        }));
    }
}
