/*
 * Presenter for manual barcode input; it adds nothing beyond BasePresenter and implements an empty
 * interface.
 */
package com.sytelor.business.ui.main.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.ui.main.presenter.IManualInputBarcodePresenter;
import com.sytelor.business.ui.main.view.IManualInputBarcodeView;

public class ManualInputBarcodePresenterImpl extends BasePresenter<IManualInputBarcodeView> implements IManualInputBarcodePresenter {
}
