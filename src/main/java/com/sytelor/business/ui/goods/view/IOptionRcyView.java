/*
 * Callbacks that deliver a loaded list of option items and confirm that an item was added.
 */
package com.sytelor.business.ui.goods.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.beans.RcyBean;

import java.util.List;

public interface IOptionRcyView extends BaseView
{
    void getDataSuccess(List<RcyBean> list);

    void addSuccess();
}
