/*
 * Presenter contract for manual barcode input; it declares no methods.
 */
package com.sytelor.business.ui.main.presenter;

public interface IManualInputBarcodePresenter {
}
