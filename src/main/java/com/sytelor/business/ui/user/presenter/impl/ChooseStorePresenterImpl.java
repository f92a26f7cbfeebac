/*
 * Sends the chosen main-account id to the user model's store-selection call and tells the view
 * whether it worked.
 */
package com.sytelor.business.ui.user.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.UserModelImpl;
import com.sytelor.business.ui.user.presenter.IChooseStorePresenter;
import com.sytelor.business.ui.user.view.IChooseStoreView;

public class ChooseStorePresenterImpl extends BasePresenter<IChooseStoreView> implements IChooseStorePresenter{
    private UserModelImpl mModel = new UserModelImpl();
    @Override
    public void chooseStore(String mainAccountId) {
        // The String[] the model returns is ignored. The view must remember which store it picked,
        // because chooseSuccess carries no data back.
        disposable.add(mModel.loginChooseStore(mainAccountId, new DataCallback<String[]>() {
            @Override
            public void onSuccess(String[] data, String message) {
                mView.chooseSuccess();
            }

            @Override
            public void onError(int code, String message) {
                mView.loadError(message,true);
            }
        }));
    }
}
