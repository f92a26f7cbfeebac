/*
 * Marker view type that adds no callbacks beyond those inherited from BaseView.
 */
package com.sytelor.business.ui.goods.view;

import com.sytelor.business.base.BaseView;

public interface ISpecsAttributeView extends BaseView
{
}
