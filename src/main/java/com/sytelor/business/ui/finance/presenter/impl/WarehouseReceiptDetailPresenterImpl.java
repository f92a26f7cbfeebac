/*
 * Fetches one receipt's stock flow through getInOutStockDetail, the same request the outbound
 * screen uses, and passes the bean to the view unchanged. Errors reach the view through loadError
 * with true as its flag.
 */
package com.sytelor.business.ui.finance.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.StockModelImpl;
import com.sytelor.business.ui.finance.presenter.IWarehouseReceiptDetailPresenter;
import com.sytelor.business.ui.finance.view.IWarehouseReceiptDetailView;
import com.sytelor.business.ui.stock.bean.StockFlowBean;

public class WarehouseReceiptDetailPresenterImpl extends BasePresenter<IWarehouseReceiptDetailView> implements IWarehouseReceiptDetailPresenter {

    private StockModelImpl mModel = new StockModelImpl();

    @Override
    public void getInOutStockDetail(String orderId) {
        // The subscription joins the shared disposable inherited from the base presenter.
        disposable.add(mModel.getInOutStockDetail(orderId, new DataCallback<StockFlowBean>() {
            @Override
            public void onSuccess(StockFlowBean data, String msg) {
                mView.getDataSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }
}
