/*
 * Drives the finance screen by filling the category and warehouse filters and loading paged stock
 * flow records plus summary totals for the store saved under "store_id". Each request runs through
 * a model with a callback, and its subscription is added to the shared disposable. Results and
 * errors are pushed back to the attached view. getData fires two independent requests, so the list
 * and the totals can arrive in either order.
 */
package com.sytelor.business.ui.finance.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.beans.RcyBean;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.constants.AppConstants;
import com.sytelor.business.constants.AttributeType;
import com.sytelor.business.model.impl.GoodsModelImpl;
import com.sytelor.business.model.impl.HomeModelImpl;
import com.sytelor.business.model.impl.StockModelImpl;
import com.sytelor.business.ui.finance.bean.FinanceBean;
import com.sytelor.business.ui.finance.presenter.IFinancePresenter;
import com.sytelor.business.ui.finance.view.IFinanceView;
import com.sytelor.business.ui.home.bean.WarehouseBean;
import com.sytelor.business.ui.home.bean.WarehouseListBean;
import com.sytelor.business.ui.stock.bean.StockFlowListBean;
import com.sytelor.business.util.SharedUtil;

import java.util.ArrayList;
import java.util.List;

public class FinancePresenterImpl extends BasePresenter<IFinanceView> implements IFinancePresenter {

    private StockModelImpl mModel = new StockModelImpl();
    private GoodsModelImpl goodsModel = new GoodsModelImpl();
    private HomeModelImpl homeModel = new HomeModelImpl();

    @Override
    public void getSortList() {
        disposable.add(goodsModel.getAttributeList(AttributeType.TYPE_SORT, new DataCallback<List<RcyBean>>() {
            @Override
            public void onSuccess(List<RcyBean> data, String msg) {
                // The all-categories entry is put at index 0 so it heads the list, and it has a
                // name but no id.
                data.add(0, new RcyBean("全部分类"));
                mView.getSortSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));

    }

    @Override
    public void getStockList(String storeId) {
        // The all-warehouses entry is added before the request, so a null or empty answer still
        // delivers a one-entry list. On error the view gets loadError instead of a list.
        final List<RcyBean> list = new ArrayList<>();
        list.add(new RcyBean("所有仓库"));
        disposable.add(homeModel.getWarehouseList(storeId, 1, 100, new DataCallback<WarehouseListBean>() {
            @Override
            public void onSuccess(WarehouseListBean bean, String msg) {
                if (bean != null && bean.getDatas() != null && !bean.getDatas().isEmpty()) {
                    for (WarehouseBean warehouse : bean.getDatas()) {
                        // Each warehouse becomes an entry that carries both its name and its id.
                        list.add(new RcyBean(warehouse.getName(), warehouse.getId()));
                    }
                }
                mView.getStockSuccess(list);
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }

    @Override
    public void getData(String sortId, String stockId, String startDate, String endDate, int pageNo) {
        // Pages hold 10 rows. The category, warehouse and dates go under their own keys, and no
        // goods name narrows this list.
        String storeId = SharedUtil.getString("store_id");
        disposable.add(mModel.getFinanceFlowList(storeId, sortId, "", stockId, startDate, endDate, pageNo, AppConstants.PAGE_SIZE, new DataCallback<StockFlowListBean>() {
            @Override
            public void onSuccess(StockFlowListBean bean, String msg) {

                if (bean != null) {
                    // Page 1 replaces the whole list, or shows the empty state when no rows came
                    // back.
                    if (pageNo == 1) {
                        if (bean.getDatas() != null && !bean.getDatas().isEmpty()) {
                            mView.replaceList(bean.getDatas());
                        } else {
                            mView.showEmpty();
                        }
                    } else {
                        if (bean.getDatas() != null) {
                            // Later pages are appended and marked last when they are shorter than
                            // PAGE_SIZE. With 10 per page, 7 rows ends paging, while exactly 10
                            // leaves it open for another load.
                            mView.addListAtEnd(bean.getDatas(), bean.getDatas().size() < AppConstants.PAGE_SIZE);
                        } else {
                            // A later page with no data list appends nothing and ends paging.
                            mView.addListAtEnd(new ArrayList<>(), true);
                        }
                    }
                } else {
                    // A null response reports failure on any page, first or later.
                    mView.showError("请求数据失败");
                }

            }

            @Override
            public void onError(int code, String msg) {
                mView.showError(msg);
            }
        }));


        // The summary totals load alongside the list and use only the warehouse. Their failure
        // goes to loadError, not showError.
        disposable.add(mModel.getFinanceData(storeId, stockId, new DataCallback<FinanceBean>() {
            @Override
            public void onSuccess(FinanceBean data, String msg) {
                mView.getFinanceDataSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }
}
