/*
 * Relays the role form's requests to HomeModelImpl and routes each result back to the view. Each
 * method passes its arguments and a DataCallback to the model, then adds the returned handle to
 * the inherited disposable. On success the view is told to show the permissions or that the save
 * worked. On any failure only the message reaches loadError, and the numeric error code is
 * dropped.
 */
package com.sytelor.business.ui.manage.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.HomeModelImpl;
import com.sytelor.business.ui.manage.bean.PermissionBean;
import com.sytelor.business.ui.manage.presenter.IAddOperatorManagementPresenter;
import com.sytelor.business.ui.manage.view.IAddOperatorManagementView;

import java.util.List;

import org.json.JSONObject;

public class AddOperatorManagementPresenterImpl extends BasePresenter<IAddOperatorManagementView> implements IAddOperatorManagementPresenter {

    /**
     * One model instance per presenter, used by all three requests.
     */
    private HomeModelImpl mModel = new HomeModelImpl();

    @Override
    public void getPermissionList() {
        disposable.add(mModel.getPermissionList(new DataCallback<List<PermissionBean>>() {
            @Override
            public void onSuccess(List<PermissionBean> t, String msg) {
                mView.getPermissionListSuccess(t);
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }


    @Override
    public void addOperatorManager(String name, String remark, String jurisdiction) {
        disposable.add(mModel.addOperatorManager(name, remark, jurisdiction, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject t, String msg) {
                // Add and edit share saveSuccess and loadError, so the screen handles both
                // outcomes the same way in either mode.
                mView.saveSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }

    @Override
    public void editOperatorManager(String id, String name, String remark, String jurisdiction) {
        disposable.add(mModel.editOperatorManager(id, name, remark, jurisdiction, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject t, String msg) {
                mView.saveSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }
}
