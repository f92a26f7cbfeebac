/*
 * Contract for starting a login from a phone number and password.
 */
package com.sytelor.business.ui.user.presenter;

public interface ILoginPresenter {
    void login(String phone,String password);
}
