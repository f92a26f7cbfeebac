/*
 * Asks the user model for the account's permission strings and passes the array to the view's
 * getPermissionsSuccess, or the error message to loadError. The model field is typed as the
 * concrete UserModelImpl and is created with the presenter.
 */
package com.sytelor.business.ui.main.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.UserModelImpl;
import com.sytelor.business.ui.main.presenter.IMainPresenter;
import com.sytelor.business.ui.main.view.IMainView;

public class MainPresenterImpl extends BasePresenter<IMainView> implements IMainPresenter {

    private UserModelImpl mModel = new UserModelImpl();

    /**
     * 获取用户账号可登录的权限信息
     */
    @Override
    public void getPermissions() {
        // The request is kept in disposable. On failure, loadError receives isRefresh false, unlike
        // the version check.
        disposable.add(
                mModel.getAccountPermissions(new DataCallback<String[]>() {
                    @Override
                    public void onSuccess(String[] permissions, String message) {
                        // The success message and the error code are not forwarded to the view.
                        mView.getPermissionsSuccess(permissions);
                    }

                    @Override
                    public void onError(int code, String message) {
                        mView.loadError(message, false);
                    }
                })
        );
    }
}
