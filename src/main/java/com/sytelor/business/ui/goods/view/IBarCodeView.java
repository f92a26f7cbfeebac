/*
 * Single callback that delivers a loaded goods detail bean to a bar-code view.
 */
package com.sytelor.business.ui.goods.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;

public interface IBarCodeView extends BaseView
{
    void getDetailSuccess(GoodsDetailBean bean);
}
