/*
 * Callback telling the add-operator screen its account was created.
 */
package com.sytelor.business.ui.manage.view;

import com.sytelor.business.base.BaseView;

public interface IAddOperatorView extends BaseView {
    void addSuccess();
}
