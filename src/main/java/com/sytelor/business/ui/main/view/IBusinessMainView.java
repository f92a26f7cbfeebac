/*
 * Callbacks for the main business screen: payment error, success or cancel, and refreshed version
 * data.
 */
package com.sytelor.business.ui.main.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.beans.VersionBean;

public interface IBusinessMainView extends BaseView {

    void payError();

    void paySuccess();

    void payCancel();

    void refreshVersionSuccess(VersionBean versionBean);
}
