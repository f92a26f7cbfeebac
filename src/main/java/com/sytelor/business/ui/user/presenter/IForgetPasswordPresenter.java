/*
 * Contract for the forgotten-password flow: request a code, then reset.
 */
package com.sytelor.business.ui.user.presenter;

public interface IForgetPasswordPresenter {
    /**
     * 发送验证码
     */
    void sendCode(String phone);

    /**
     * 忘记密码
     */
    void forgetPassword(String phone,String code,String password);
}
