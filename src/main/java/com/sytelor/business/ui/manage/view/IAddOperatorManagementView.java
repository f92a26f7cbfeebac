/*
 * Callbacks for the role form: the loaded permissions, and a finished add or edit.
 */
package com.sytelor.business.ui.manage.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.ui.manage.bean.PermissionBean;

import java.util.List;

public interface IAddOperatorManagementView extends BaseView {
    void getPermissionListSuccess(List<PermissionBean> list);

    void saveSuccess();
}
