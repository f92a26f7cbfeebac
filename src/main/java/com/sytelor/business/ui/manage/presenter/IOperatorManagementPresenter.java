/*
 * Loads the role list and deletes a role by id and row.
 */
package com.sytelor.business.ui.manage.presenter;

public interface IOperatorManagementPresenter {

    void getOperatorManagerList();

    void deleteOperatorManager(String id, int position);

}
