/*
 * Runs the two steps of password recovery, requesting a verification code and then resetting the
 * password, through the user model.
 */
package com.sytelor.business.ui.user.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.UserModelImpl;
import com.sytelor.business.ui.user.presenter.IForgetPasswordPresenter;
import com.sytelor.business.ui.user.view.IForgetPasswordView;

import org.json.JSONObject;

public class ForgetPasswordPresenterImpl extends BasePresenter<IForgetPasswordView> implements IForgetPasswordPresenter{
    private UserModelImpl mModel = new UserModelImpl();

    /**
     * This call is separate from the reset: it does not store the phone number or code, so the
     * view passes them again to forgetPassword.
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
     * Both steps report failure through the same loadError(message, true) call, so the view cannot
     * tell from the callback which step failed.
     */
    @Override
    public void forgetPassword(String phone, String code, String password) {
        disposable.add(mModel.forgetPassword(phone, code, password, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data, String message) {
                mView.changeSuccess();
            }

            @Override
            public void onError(int code, String message) {
                mView.loadError(message,true);
            }
        }));
    }
}
