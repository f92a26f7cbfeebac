/*
 * Callbacks for the role list: the loaded roles, a delete's success with its row, or its failure
 * with a message.
 */
package com.sytelor.business.ui.manage.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.ui.manage.bean.OperatorManagementBean;

import java.util.List;

public interface IOperatorManagementView extends BaseView {
    void getDataSuccess(List<OperatorManagementBean> list);

    void deleteOperatorManagerSuccess(int position);

    void deleteOperatorManagerFailure(String msg);

}
