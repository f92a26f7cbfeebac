/*
 * Sends a new operator's role id, account, code and password to HomeModelImpl and reports the
 * outcome to IAddOperatorView. It calls addSuccess when the model succeeds, or loadError with the
 * message when it fails, without the numeric code.
 */
package com.sytelor.business.ui.manage.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.HomeModelImpl;
import com.sytelor.business.ui.manage.presenter.IAddOperatorPresenter;
import com.sytelor.business.ui.manage.view.IAddOperatorView;

import org.json.JSONObject;

public class AddOperatorPresenterImpl extends BasePresenter<IAddOperatorView> implements IAddOperatorPresenter {

    private HomeModelImpl mModel = new HomeModelImpl();

    @Override
    public void addOperator(String roleId, String account, String code, String password) {
        // The returned handle joins the inherited disposable, as every other request here does.
        disposable.add(mModel.addOperator(roleId, account, code, password, new DataCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject o, String msg) {
                        mView.addSuccess();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mView.loadError(msg, true);
                    }
                })
        );
    }
}
