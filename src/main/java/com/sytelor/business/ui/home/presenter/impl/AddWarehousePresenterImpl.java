/*
 * Loads one warehouse's detail for the add/edit form and saves the form's fields through the home
 * model, reporting each outcome to the add/edit view. Each request's handle goes into the
 * inherited disposable container, and both requests send any failure's server message to loadError
 * in the same way.
 */
package com.sytelor.business.ui.home.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.HomeModelImpl;
import com.sytelor.business.ui.home.bean.WarehouseDetailBean;
import com.sytelor.business.ui.home.presenter.IAddWarehousePresenter;
import com.sytelor.business.ui.home.view.IAddWarehouseView;

import org.json.JSONObject;

/**
 * 添加/编辑仓库 Presenter
 */
public class AddWarehousePresenterImpl extends BasePresenter<IAddWarehouseView> implements IAddWarehousePresenter {

    private HomeModelImpl mModel = new HomeModelImpl();

    @Override
    public void getData(String warehouseId) {
        // No null check is made on the result here, unlike the stock detail presenter, so whatever
        // bean the model delivers is passed straight to getDataSuccess.
        disposable.add(mModel.getWarehouseDetail(warehouseId, new DataCallback<WarehouseDetailBean>() {
            @Override
            public void onSuccess(WarehouseDetailBean data, String message) {
                mView.getDataSuccess(data);
            }
            @Override
            public void onError(int code, String message) { mView.loadError(message, true); }
        }));
    }

    @Override
    public void saveWarehouse(String storeId, String id, String name,
                              String number, String address, String contactName,
                              String contactPhone, String remark, int defaultType) {
        // Every argument, including id, is forwarded unchanged to the model's addWarehouse call.
        // The JSON response body is ignored, and only the fact of success reaches the view through
        // saveSuccess.
        disposable.add(mModel.addWarehouse(storeId, id, name, number,
                address, contactName, contactPhone, remark, defaultType,
                new DataCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data, String message) { mView.saveSuccess(); }
                    @Override
                    public void onError(int code, String message) { mView.loadError(message, true); }
                }));
    }
}
