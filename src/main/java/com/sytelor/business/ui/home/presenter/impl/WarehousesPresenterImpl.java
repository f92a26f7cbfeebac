/*
 * Pages through a store's warehouse list and deletes single warehouses, turning each page result
 * into a replace, append, empty or error call on the list view. Page 1 either replaces the whole
 * list or shows the empty state. Later pages are appended together with a flag that says whether
 * paging should stop. A delete reports back by row position, so the view can drop that row without
 * reloading the list.
 */
package com.sytelor.business.ui.home.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.constants.AppConstants;
import com.sytelor.business.model.impl.HomeModelImpl;
import com.sytelor.business.ui.home.bean.WarehouseListBean;
import com.sytelor.business.ui.home.presenter.IWarehousesPresenter;
import com.sytelor.business.ui.home.view.IWarehousesView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 仓库列表 Presenter
 */
public class WarehousesPresenterImpl extends BasePresenter<IWarehousesView> implements IWarehousesPresenter {

    private HomeModelImpl mModel = new HomeModelImpl();

    @Override
    public void loadData(int pageIndex, String storeId) {
        // Requests pages of 10, and the same page size decides isLast below.
        disposable.add(mModel.getWarehouseList(storeId, pageIndex, AppConstants.PAGE_SIZE, new DataCallback<WarehouseListBean>() {
            @Override
            public void onSuccess(WarehouseListBean data, String message) {
                if (data != null) {
                    // The first page decides the whole list: a non-empty page replaces it, while a
                    // null or empty list shows the empty state instead of appending nothing.
                    if (pageIndex == 1) {
                        if (data.getDatas() != null && !data.getDatas().isEmpty()) {
                            mView.replaceList(data.getDatas());
                        } else {
                            mView.showEmpty();
                        }
                    } else {
                        if (data.getDatas() != null) {
                            // A short page means no more data. For example, 4 rows against a
                            // larger page size gives true. A full page gives false even when
                            // nothing follows, so the next request comes back short or empty and
                            // ends paging then.
                            boolean isLast = data.getDatas().size() < AppConstants.PAGE_SIZE;
                            mView.addListAtEnd(data.getDatas(), isLast);
                        } else {
                            // A later page with a null list is treated as the end: nothing is
                            // appended and paging stops.
                            mView.addListAtEnd(new ArrayList<>(), true);
                        }
                    }
                } else {
                    // A null bean is reported with a fixed message, whatever page was asked for.
                    mView.loadError("请求数据失败", true);
                }
            }
            @Override
            public void onError(int code, String message) { mView.loadError(message, true); }
        }));
    }

    @Override
    public void deleteWarehouse(String warehouseId, int position) {
        // The caller's position is echoed back on success. Failure goes to deleteFailure rather
        // than loadError, so a failed delete is reported separately from load errors.
        disposable.add(mModel.deleteWarehouse(warehouseId, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data, String message) { mView.deleteSuccess(position); }
            @Override
            public void onError(int code, String message) { mView.deleteFailure(message); }
        }));
    }
}
