/*
 * View callback fired after logout succeeds.
 */
package com.sytelor.business.ui.user.view;

import com.sytelor.business.base.BaseView;

public interface ISettingView extends BaseView {
    void logoutSuccess();
}
