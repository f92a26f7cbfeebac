/*
 * Callback through which the home presenter delivers the loaded home data.
 */
package com.sytelor.business.ui.home.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.ui.home.bean.HomeBean;

public interface IHomeView extends BaseView {
    void getHomeDataSuccess(HomeBean data);
}
