/*
 * Drives the stock-in order screen: it loads the order for a bar code, appends goods found by
 * further bar code scans, and commits the goods list through the home model. The order request and
 * goods lookup follow the same path as the outbound order presenter. The commit differs: the stock
 * direction comes from the caller, and the returned flow record is dropped.
 */
package com.sytelor.business.ui.home.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.HomeModelImpl;
import com.sytelor.business.ui.home.bean.StockGoodsBean;
import com.sytelor.business.ui.home.bean.StockOrderBean;
import com.sytelor.business.ui.home.presenter.IWarehouseReceiptPresenter;
import com.sytelor.business.ui.home.view.IWarehouseReceiptView;
import com.sytelor.business.ui.stock.bean.StockFlowBean;

import java.util.List;

/**
 * 入库订单 Presenter
 */
public class WarehouseReceiptPresenterImpl extends BasePresenter<IWarehouseReceiptView> implements IWarehouseReceiptPresenter {

    private HomeModelImpl mModel = new HomeModelImpl();

    @Override
    public void getStockOrder(String storeId, String barCode, int type) {
        // Same order request as the outbound order screen. The bean reaches the view unchanged.
        disposable.add(mModel.getStockOrder(storeId, barCode, type, new DataCallback<StockOrderBean>() {
            @Override
            public void onSuccess(StockOrderBean data, String message) {
                mView.getStockOrderSuccess(data);
            }
            @Override
            public void onError(int code, String message) { mView.loadError(message, true); }
        }));
    }

    @Override
    public void addMoreGoods(String barCode, int type) {
        // Each scan's goods list is handed to addGoodsAtEnd, so repeated scans build up the list
        // on the view side.
        disposable.add(mModel.barCodeStockAddGoods(barCode, type, new DataCallback<List<StockGoodsBean>>() {
            @Override
            public void onSuccess(List<StockGoodsBean> data, String message) {
                mView.addGoodsAtEnd(data);
            }
            @Override
            public void onError(int code, String message) { mView.loadError(message, true); }
        }));
    }

    @Override
    public void commit(String createBy, String warehouseId, String stockGoodsModelListJson, String stockOrder, int type) {
        // Freight price and remark are sent as null and payType is fixed at 1, so these are never
        // taken from the caller. The type argument passes straight through as the in/out
        // direction. The StockFlowBean from the model is ignored, and the view only hears
        // commitSuccess with no data.
        disposable.add(mModel.commitInOutStock(createBy, null, warehouseId, 1, null, stockGoodsModelListJson, stockOrder, type,
                new DataCallback<StockFlowBean>() {
                    @Override
                    public void onSuccess(StockFlowBean data, String message) { mView.commitSuccess(); }
                    @Override
                    public void onError(int code, String message) { mView.loadError(message, true); }
                }));
    }
}
