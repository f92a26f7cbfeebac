/*
 * Calls for the role form: load permissions, then add a role or edit one by id.
 */
package com.sytelor.business.ui.manage.presenter;

public interface IAddOperatorManagementPresenter {

    void getPermissionList();

    void addOperatorManager(String name,String remark,String jurisdiction);

    void editOperatorManager(String id,String name,String remark,String jurisdiction);

}
