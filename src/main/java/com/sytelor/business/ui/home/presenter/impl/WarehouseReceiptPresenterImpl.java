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
    public void getStockOrder(String stockType, String searchValue, int pageIndex) {
        // Same page request as the outbound order screen. The bean reaches the view unchanged.
        disposable.add(mModel.getStockOrder(stockType, searchValue, pageIndex, new DataCallback<StockOrderBean>() {
            @Override
            public void onSuccess(StockOrderBean data, String message) {
                mView.getStockOrderSuccess(data);
            }
            @Override
            public void onError(int code, String message) { mView.loadError(message, true); }
        }));
    }

    @Override
    public void addMoreGoods(String barCode, int count) {
        // Appends the goods found for the bar code; nothing already listed is removed.
        disposable.add(mModel.barCodeStockAddGoods(barCode, count, new DataCallback<List<StockGoodsBean>>() {
            @Override
            public void onSuccess(List<StockGoodsBean> data, String message) {
                mView.addGoodsAtEnd(data);
            }
            @Override
            public void onError(int code, String message) { mView.loadError(message, true); }
        }));
    }

    @Override
    public void commit(String stockType, String wlbm, String wlmc, String batchNo, int barType) {
        // Unlike the outbound commit, this passes null in two positions and the literal 1, as
        // shown. The returned flow record is dropped; the view only hears that the commit
        // succeeded.
        disposable.add(mModel.commitInOutStock(stockType, null, wlbm, 1, null, wlmc, batchNo, barType,
                new DataCallback<StockFlowBean>() {
                    @Override
                    public void onSuccess(StockFlowBean data, String message) { mView.commitSuccess(); }
                    @Override
                    public void onError(int code, String message) { mView.loadError(message, true); }
                }));
    }
}
