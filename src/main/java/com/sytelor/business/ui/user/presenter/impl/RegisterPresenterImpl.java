/*
 * Drives registration: one call requests a verification code for a phone number, and the other
 * submits a RegisterBean and returns the created user.
 */
package com.sytelor.business.ui.user.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.UserModelImpl;
import com.sytelor.business.ui.user.beans.RegisterBean;
import com.sytelor.business.ui.user.beans.UserBean;
import com.sytelor.business.ui.user.presenter.IRegisterPresenter;
import com.sytelor.business.ui.user.view.IRegisterView;

import org.json.JSONObject;

public class RegisterPresenterImpl extends BasePresenter<IRegisterView> implements IRegisterPresenter{
    private UserModelImpl mModel = new UserModelImpl();
    /**
     * The view is told only that the code was sent. It must keep the phone number itself to build
     * the RegisterBean later.
     */
    @Override
    public void sendCode(String phone) {
        disposable.add(mModel.sendCode(phone, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data, String message) {
                mView.sendCodeSuccess();
            }

            @Override
            public void onError(int code, String message) {
                mView.loadError(message,true);
            }
        }));
    }

    /**
     * The bean is passed to the model as given, with no checks here, so the view must fill and
     * validate its fields first. On success the new UserBean goes to registerSuccess.
     */
    @Override
    public void register(RegisterBean bean) {
        disposable.add(mModel.register(bean, new DataCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean data, String message) {
                mView.registerSuccess(data);
            }

            @Override
            public void onError(int code, String message) {
                mView.loadError(message,true);
            }
        }));
    }
}
