package com.sytelor.business.ui.home.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.constants.ScanOpenType;
import com.sytelor.business.model.impl.HomeModelImpl;
import com.sytelor.business.ui.home.bean.StockGoodsBean;
import com.sytelor.business.ui.home.bean.StockOrderBean;
import com.sytelor.business.ui.home.presenter.IOutboundOrderPresenter;
import com.sytelor.business.ui.home.view.IOutboundOrderView;
import com.sytelor.business.ui.stock.bean.StockFlowBean;

import java.util.List;

/**
 * 出库订单 Presenter
 */
public class OutboundOrderPresenterImpl extends BasePresenter<IOutboundOrderView> implements IOutboundOrderPresenter {

    private HomeModelImpl mModel = new HomeModelImpl();

    @Override
    public void getStockOrder(String storeId, String barCode, int type) {
        // Loads the order for the scanned bar code; type picks stock in or out. The bean goes to
        // the view as-is, with no empty-order handling here.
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
        // Looks up goods for a scanned bar code. The returned list is appended to the view's list
        // and never replaces it.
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
    public void commitInOutStock(String createBy, String freightPrice, String warehouseId, int payType,
                                 String remark, String stockGoodsModelListJson, String stockOrder) {
        // Stock out is fixed by this presenter, not supplied by the caller. The returned flow
        // record is passed on to the view.
        disposable.add(mModel.commitInOutStock(createBy, freightPrice, warehouseId, payType, remark, stockGoodsModelListJson, stockOrder,
                ScanOpenType.TYPE_OUT_STOCK, new DataCallback<StockFlowBean>() {
                    @Override
                    public void onSuccess(StockFlowBean data, String message) { mView.commitSuccess(data); }
                    @Override
                    public void onError(int code, String message) { mView.loadError(message, true); }
                }));
    }
}
