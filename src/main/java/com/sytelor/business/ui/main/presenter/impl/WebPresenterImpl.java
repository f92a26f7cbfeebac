/*
 * Presenter for the web screen; it adds nothing beyond BasePresenter and its empty interface.
 */
package com.sytelor.business.ui.main.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.ui.main.presenter.IWebPresenter;
import com.sytelor.business.ui.main.view.IWebView;

public class WebPresenterImpl extends BasePresenter<IWebView> implements IWebPresenter {
}
