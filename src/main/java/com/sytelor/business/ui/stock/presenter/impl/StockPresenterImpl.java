/*
 * Drives the stock screen by loading the category filter list, the warehouse filter list and pages
 * of stock search results, each through a different model. Every reply becomes calls on the
 * attached IStockView. Both filter lists get a leading "all" entry before they reach the view.
 * Search replies also carry price and stock-count totals, which refresh the summary text before
 * the list itself is updated. Each request's subscription joins the inherited disposable
 * container.
 */
package com.sytelor.business.ui.stock.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.beans.RcyBean;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.constants.AppConstants;
import com.sytelor.business.constants.AttributeType;
import com.sytelor.business.model.impl.GoodsModelImpl;
import com.sytelor.business.model.impl.HomeModelImpl;
import com.sytelor.business.model.impl.StockModelImpl;
import com.sytelor.business.ui.home.bean.WarehouseBean;
import com.sytelor.business.ui.home.bean.WarehouseListBean;
import com.sytelor.business.ui.stock.bean.StockSearchBean;
import com.sytelor.business.ui.stock.presenter.IStockPresenter;
import com.sytelor.business.ui.stock.view.IStockView;

import java.util.ArrayList;
import java.util.List;

public class StockPresenterImpl extends BasePresenter<IStockView> implements IStockPresenter {
    /**
     * Stock searches go through mModel, categories through goodsModel, and warehouses through
     * homeModel.
     */
    private StockModelImpl mModel;
    private GoodsModelImpl goodsModel;
    private HomeModelImpl homeModel;

    public StockPresenterImpl() {
        mModel = new StockModelImpl();
        goodsModel = new GoodsModelImpl();
        homeModel = new HomeModelImpl();
    }


    @Override
    public void getSortList() {
        disposable.add(goodsModel.getAttributeList(AttributeType.TYPE_SORT, new DataCallback<List<RcyBean>>() {
            @Override
            public void onSuccess(List<RcyBean> attributeList, String reason) {
                // Inserting "全部分类" at position 0 makes the first choice mean no category filter.
                // This requires the model's list to be non-null and mutable.
                attributeList.add(0, new RcyBean("全部分类"));
                mView.getSortSuccess(attributeList);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.getSortFailure(errorMsg);
            }
        }));
    }

    @Override
    public void getStockList(String storeId) {
        // The list is built before the request and captured by the callback, so the "所有仓库" entry
        // always comes first, even when no warehouses come back.
        List<RcyBean> list = new ArrayList<>();
        list.add(new RcyBean("所有仓库"));
        // Fetches only the first page of 100 warehouses of the store. Any warehouses beyond that
        // are not offered.
        disposable.add(homeModel.getWarehouseList(storeId, 1, 100, new DataCallback<WarehouseListBean>() {
            @Override
            public void onSuccess(WarehouseListBean warehouseListBean, String reason) {
                if (warehouseListBean != null) {
                    if (warehouseListBean.getDatas() != null && !warehouseListBean.getDatas().isEmpty()) {
                        for (WarehouseBean bean : warehouseListBean.getDatas()) {
                            // Warehouse entries carry both a name and an id, while the leading
                            // entry has only a label.
                            list.add(new RcyBean(bean.getName(), bean.getId()));
                        }
                    }
                }
                // This is also reached for a null or empty reply, which leaves the view with only
                // the all-warehouses entry.
                mView.getStockSuccess(list);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.getStockFailure(errorMsg);
            }
        }));
    }

    @Override
    public void loadData(String storeId, String classificationId, String warehouseId, String goodsName, int pageIndex) {
        disposable.add(mModel.getStockGoodsList(storeId, classificationId, warehouseId, goodsName, pageIndex, AppConstants.PAGE_SIZE, new DataCallback<StockSearchBean>() {
            @Override
            public void onSuccess(StockSearchBean stockSearchBean, String reason) {
                // A reply without a page object counts as a failure, even when totals are present.
                if (stockSearchBean != null && stockSearchBean.getListPageInfoModel() != null) {
                    //总价格
                    mView.refreshText(stockSearchBean.getPriceCount(), stockSearchBean.getStockCountNum());

                    if (pageIndex == 1) {
                        if (stockSearchBean.getListPageInfoModel().getDatas() != null && !stockSearchBean.getListPageInfoModel().getDatas().isEmpty()) {
                            mView.replaceList(stockSearchBean.getListPageInfoModel().getDatas());
                        } else {
                            mView.showEmpty();
                        }
                    } else {
                        // The paging rule matches the flow list: fewer than PAGE_SIZE items marks
                        // the last page, and a null list appends nothing and ends paging.
                        if (stockSearchBean.getListPageInfoModel().getDatas() != null) {
                            mView.addListAtEnd(stockSearchBean.getListPageInfoModel().getDatas(),
                                    stockSearchBean.getListPageInfoModel().getDatas().size() < AppConstants.PAGE_SIZE);
                        } else {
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
