/*
 * Relays the role list screen's requests to HomeModelImpl: loading the roles and deleting one.
 * Results come back through DataCallback and are forwarded to IOperatorManagementView, and each
 * request's handle is added to the inherited disposable.
 */
package com.sytelor.business.ui.manage.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.HomeModelImpl;
import com.sytelor.business.ui.manage.bean.OperatorManagementBean;
import com.sytelor.business.ui.manage.presenter.IOperatorManagementPresenter;
import com.sytelor.business.ui.manage.view.IOperatorManagementView;

import java.util.List;

import org.json.JSONObject;

public class OperatorManagementPresenterImpl extends BasePresenter<IOperatorManagementView> implements IOperatorManagementPresenter {

    private HomeModelImpl mModel = new HomeModelImpl();

    @Override
    public void getOperatorManagerList() {
        disposable.add(mModel.getOperatorManagerList(new DataCallback<List<OperatorManagementBean>>() {
            @Override
            public void onSuccess(List<OperatorManagementBean> t, String msg) {
                mView.getDataSuccess(t);
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));

    }

    @Override
    public void deleteOperatorManager(String id, int position) {
        // The row position is not sent to the model; the callback holds it and hands it back on
        // success so the screen can remove that row.
        disposable.add(mModel.deleteOperatorManager(id, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject, String msg) {
                mView.deleteOperatorManagerSuccess(position);
            }

            @Override
            public void onError(int code, String msg) {
                // A failed delete goes to its own view method rather than loadError, so the list
                // screen can keep its content instead of switching to the error state.
                mView.deleteOperatorManagerFailure(msg);
            }
        }));
    }

}
