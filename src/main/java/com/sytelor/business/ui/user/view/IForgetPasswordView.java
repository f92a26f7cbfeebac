/*
 * View callbacks for the code-sent and password-reset steps.
 */
package com.sytelor.business.ui.user.view;

import com.sytelor.business.base.BaseView;

public interface IForgetPasswordView extends BaseView {
    void sendCodeSuccess();
    void changeSuccess();
}
