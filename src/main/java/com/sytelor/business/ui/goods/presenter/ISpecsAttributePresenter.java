/*
 * Empty contract: declares no methods for its implementing presenter.
 */
package com.sytelor.business.ui.goods.presenter;

public interface ISpecsAttributePresenter {
}
