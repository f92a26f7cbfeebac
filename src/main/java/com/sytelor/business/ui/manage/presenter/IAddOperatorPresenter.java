/*
 * Single call that creates an operator account under a given role.
 */
package com.sytelor.business.ui.manage.presenter;

public interface IAddOperatorPresenter {
    void addOperator(String roleId, String account, String code, String password);
}
