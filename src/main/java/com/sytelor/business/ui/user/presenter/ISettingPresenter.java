/*
 * Contract for starting a logout request from the settings screen.
 */
package com.sytelor.business.ui.user.presenter;

public interface ISettingPresenter {
     void logout();
}
