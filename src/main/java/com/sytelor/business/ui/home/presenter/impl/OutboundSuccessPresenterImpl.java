package com.sytelor.business.ui.home.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.ui.home.presenter.IOutboundSuccessPresenter;
import com.sytelor.business.ui.home.view.IOutboundSuccessView;

/**
 * 出库成功 Presenter
 */
public class OutboundSuccessPresenterImpl extends BasePresenter<IOutboundSuccessView> implements IOutboundSuccessPresenter {
}
