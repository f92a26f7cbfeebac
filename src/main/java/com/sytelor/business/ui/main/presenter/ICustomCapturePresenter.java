/*
 * Presenter contract for the capture screen; it declares no methods.
 */
package com.sytelor.business.ui.main.presenter;

public interface ICustomCapturePresenter {
}
