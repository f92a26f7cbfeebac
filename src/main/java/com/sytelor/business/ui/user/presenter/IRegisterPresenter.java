/*
 * Contract for requesting a registration code and submitting registration data.
 */
package com.sytelor.business.ui.user.presenter;

import com.sytelor.business.ui.user.beans.RegisterBean;

public interface IRegisterPresenter {
    void sendCode(String phone);
    void register(RegisterBean bean);
}
