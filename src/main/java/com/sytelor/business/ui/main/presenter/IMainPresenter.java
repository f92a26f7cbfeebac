/*
 * Declares one call that fetches the account's permissions.
 */
package com.sytelor.business.ui.main.presenter;

public interface IMainPresenter {
    /**
     * 获取用户账号可登录的权限信息
     */
    void getPermissions();
}
