/*
 * Contract for selecting a store after login, by main-account id.
 */
package com.sytelor.business.ui.user.presenter;

public interface IChooseStorePresenter {
    void chooseStore(String mainAccountId);
}
