/*
 * Attaches a specs attribute view to the base presenter; it adds no members.
 */
package com.sytelor.business.ui.goods.presenter.impl;

import com.sytelor.business.base.BasePresenter;
import com.sytelor.business.ui.goods.presenter.ISpecsAttributePresenter;
import com.sytelor.business.ui.goods.view.ISpecsAttributeView;

public class SpecsAttributePresenterImpl extends BasePresenter<ISpecsAttributeView> implements ISpecsAttributePresenter {
}
