/*
 * Presenter contract for the web screen; it declares no methods.
 */
package com.sytelor.business.ui.main.presenter;

public interface IWebPresenter {
}
