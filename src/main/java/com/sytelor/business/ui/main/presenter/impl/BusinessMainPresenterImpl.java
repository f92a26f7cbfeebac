/*
 * Sends a version string to the user model and passes the returned VersionBean to the view's
 * refreshVersionSuccess, or the error message to loadError. Its model field is typed by the
 * IUserModel interface and holds a UserModelImpl created with the presenter.
 */
package com.sytelor.business.ui.main.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.beans.VersionBean;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.IUserModel;
import com.sytelor.business.model.impl.UserModelImpl;
import com.sytelor.business.ui.main.presenter.IBusinessMainPresenter;
import com.sytelor.business.ui.main.view.IBusinessMainView;

public class BusinessMainPresenterImpl extends BasePresenter<IBusinessMainView> implements IBusinessMainPresenter {

  private IUserModel mModel = new UserModelImpl();

  @Override
  public void refreshVersion(String version) {
    // The request is kept in disposable together with the presenter's other requests. Failures
    // reach loadError with isRefresh set to true.
    disposable.add(
        mModel.refreshVersion(version, new DataCallback<VersionBean>() {
          @Override
          public void onSuccess(VersionBean versionBean, String message) {
            // The success message is not passed on; the view receives only the bean.
            mView.refreshVersionSuccess(versionBean);
          }

          @Override
          public void onError(int code, String message) {
            mView.loadError(message,true);
          }
        })
    );
  }
}
