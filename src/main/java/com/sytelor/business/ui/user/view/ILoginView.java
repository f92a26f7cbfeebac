/*
 * View callback that receives the logged-in user after a login.
 */
package com.sytelor.business.ui.user.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.ui.user.beans.UserBean;

public interface ILoginView extends BaseView {
    void loginSuccess(UserBean bean);
}
