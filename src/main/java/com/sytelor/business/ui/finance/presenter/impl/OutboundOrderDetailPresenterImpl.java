/*
 * Fetches one outbound order with the same stock detail request the receipt screen uses and hands
 * the result to the view. A failure goes to loadError with its flag set to true.
 */
package com.sytelor.business.ui.finance.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.StockModelImpl;
import com.sytelor.business.ui.finance.presenter.IOutboundOrderDetailPresenter;
import com.sytelor.business.ui.finance.view.IOutboundOrderDetailView;
import com.sytelor.business.ui.stock.bean.StockFlowBean;

public class OutboundOrderDetailPresenterImpl extends BasePresenter<IOutboundOrderDetailView> implements IOutboundOrderDetailPresenter {

    private StockModelImpl mModel = new StockModelImpl();

    @Override
    public void getData(String orderId) {
        disposable.add(mModel.getInOutStockDetail(orderId, new DataCallback<StockFlowBean>() {
            @Override
            public void onSuccess(StockFlowBean data, String msg) {
                // The view gets the bean exactly as the model returns it.
                mView.getDataSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }
}
