/*
 * View callbacks for a completed registration and for a verification code that was sent.
 */
package com.sytelor.business.ui.user.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.ui.user.beans.UserBean;

public interface IRegisterView extends BaseView {
    void registerSuccess(UserBean bean);
    void sendCodeSuccess();
}
