/*
 * Declares one operation, refreshData, for a presenter to reload its data.
 */
package com.sytelor.business.ui.home.presenter;

public interface IHomePresenter {

    void refreshData();
}
