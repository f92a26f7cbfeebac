/*
 * Submits phone and password to the user model and hands the returned UserBean to the view on
 * success, or the error message to loadError on failure.
 */
package com.sytelor.business.ui.user.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.UserModelImpl;
import com.sytelor.business.ui.user.beans.UserBean;
import com.sytelor.business.ui.user.presenter.ILoginPresenter;
import com.sytelor.business.ui.user.view.ILoginView;

public class LoginPresenterImpl extends BasePresenter<ILoginView> implements ILoginPresenter{
    private UserModelImpl mModel = new UserModelImpl();
    @Override
    public void login(String phone, String password) {
        // The UserBean is passed on unchanged; the view decides what to do next, such as opening
        // store selection.
        disposable.add(mModel.login(phone, password, new DataCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean data, String message) {
                mView.loginSuccess(data);
            }

            @Override
            public void onError(int code, String message) {
                mView.loadError(message,true);
            }
        }));
    }
}
