/*
 * Loads one page of stock-flow records for a goods item and decides how the view applies it. Page
 * 1 either replaces the list or shows the empty state. Later pages are appended together with a
 * flag saying whether the end has been reached. A null reply and a request error both go to
 * loadError. Each request's subscription joins the inherited disposable container.
 */
package com.sytelor.business.ui.stock.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.constants.AppConstants;
import com.sytelor.business.model.impl.StockModelImpl;
import com.sytelor.business.ui.stock.bean.StockFlowListBean;
import com.sytelor.business.ui.stock.presenter.IStockFlowPresenter;
import com.sytelor.business.ui.stock.view.IStockFlowView;

import java.util.ArrayList;

public class StockFlowPresenterImpl extends BasePresenter<IStockFlowView> implements IStockFlowPresenter {
    private StockModelImpl mModel;

    public StockFlowPresenterImpl() {
        mModel = new StockModelImpl();
    }

    @Override
    public void loadData(String goodsId, int pageIndex) {
        disposable.add(mModel.getStockFlowList(goodsId, pageIndex, AppConstants.PAGE_SIZE, new DataCallback<StockFlowListBean>() {
            @Override
            public void onSuccess(StockFlowListBean stockFlowListBean, String reason) {
                if (stockFlowListBean != null) {
                    // Pages start at 1. An empty first page means there are no records at all, so
                    // the empty state is shown instead of an empty list.
                    if (pageIndex == 1) {
                        if (stockFlowListBean.getDatas() != null && !stockFlowListBean.getDatas().isEmpty()) {
                            mView.replaceList(stockFlowListBean.getDatas());
                        } else {
                            mView.showEmpty();
                        }
                    } else {
                        if (stockFlowListBean.getDatas() != null) {
                            // A short page marks the last one. With a page size of 20, a reply of
                            // 7 items appends them and sets the flag to true, while exactly 20
                            // leaves it false so another page may be requested.
                            mView.addListAtEnd(stockFlowListBean.getDatas(),
                                    stockFlowListBean.getDatas().size() < AppConstants.PAGE_SIZE);
                        } else {
                            // Missing data on a later page appends nothing and ends paging.
                            mView.addListAtEnd(new ArrayList<>(), true);
                        }
                    }
                } else {
                    mView.loadError("请求数据失败", true);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }
}
