/*
 * Presenter for the capture screen; it adds nothing beyond BasePresenter and implements an empty
 * interface.
 */
package com.sytelor.business.ui.main.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.ui.main.presenter.ICustomCapturePresenter;
import com.sytelor.business.ui.main.view.ICustomCaptureView;

public class CustomCapturePresenterImpl extends BasePresenter<ICustomCaptureView> implements ICustomCapturePresenter {
}
