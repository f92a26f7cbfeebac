/*
 * Asks the user model to log out and calls logoutSuccess or loadError on the view.
 */
package com.sytelor.business.ui.user.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.UserModelImpl;
import com.sytelor.business.ui.user.presenter.ISettingPresenter;
import com.sytelor.business.ui.user.view.ISettingView;

import org.json.JSONObject;

public class SettingPresenterImpl extends BasePresenter<ISettingView> implements ISettingPresenter{
    private UserModelImpl mModel = new UserModelImpl();

    @Override
    public void logout() {
        // Any response body is ignored. This presenter does not clear local state, so that is left
        // to the view's logoutSuccess.
        disposable.add(mModel.logout(new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data, String message) {
                mView.logoutSuccess();
            }

            @Override
            public void onError(int code, String message) {
                mView.loadError(message,true);
            }
        }));
    }
}
