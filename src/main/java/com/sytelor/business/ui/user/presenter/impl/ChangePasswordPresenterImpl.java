/*
 * Forwards a password-change request to the user model and reports the outcome to the attached
 * view. Success calls changeSuccess and any failure sends the server message to loadError.
 */
package com.sytelor.business.ui.user.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.UserModelImpl;
import com.sytelor.business.ui.user.presenter.IChangePasswordPresenter;
import com.sytelor.business.ui.user.view.IChangePasswordView;

import org.json.JSONObject;

public class ChangePasswordPresenterImpl extends BasePresenter<IChangePasswordView> implements IChangePasswordPresenter{
    private UserModelImpl mModel = new UserModelImpl();
    @Override
    public void changePassword(String userId, String oldPassword, String newPassword) {
        // The request's disposable is added to the inherited container. The response body is not
        // used: success depends only on the callback firing, and the error code is dropped in
        // favour of the message.
        disposable.add(mModel.changePassword(userId, oldPassword, newPassword, new DataCallback<JSONObject>() {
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
