/*
 * View contract adding one callback that hands the view a string array as a successful permissions
 * result.
 */
package com.sytelor.business.ui.main.view;

import com.sytelor.business.base.BaseView;

public interface IMainView extends BaseView {
    void getPermissionsSuccess(String[] result);
}
