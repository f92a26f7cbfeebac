/*
 * View callback fired after a password change succeeds.
 */
package com.sytelor.business.ui.user.view;

import com.sytelor.business.base.BaseView;

public interface IChangePasswordView extends BaseView{
    void changeSuccess();
}
