/*
 * Contract for sending a password change for a user.
 */
package com.sytelor.business.ui.user.presenter;

public interface IChangePasswordPresenter {
    void changePassword(String userId,String oldPassword,String newPassword);
}
