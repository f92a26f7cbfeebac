/*
 * Callbacks for a goods detail view: receiving the loaded detail bean and confirming a deletion.
 */
package com.sytelor.business.ui.goods.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;

public interface IGoodsDetailView extends BaseView
{
    void getDetailSuccess(GoodsDetailBean bean);

    void deleteSuccess();
}
