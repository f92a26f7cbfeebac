/*
 * Fetches the home screen data from the user model and hands it to the home view. A failure sends
 * the server message to loadError.
 */
package com.sytelor.business.ui.home.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.UserModelImpl;
import com.sytelor.business.ui.home.bean.HomeBean;
import com.sytelor.business.ui.home.presenter.IHomePresenter;
import com.sytelor.business.ui.home.view.IHomeView;

public class HomePresenterImpl extends BasePresenter<IHomeView> implements IHomePresenter {
    private UserModelImpl mModel = new UserModelImpl();

    @Override
    public void refreshData() {
        // The request takes no arguments. The bean is passed to the view without a null check, and
        // the request handle is kept in the inherited disposable container.
        disposable.add(mModel.getHomeData(new DataCallback<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data, String message) {
                mView.getHomeDataSuccess(data);
            }

            @Override
            public void onError(int code, String message) {
                mView.loadError(message, true);
            }
        }));
    }
}
