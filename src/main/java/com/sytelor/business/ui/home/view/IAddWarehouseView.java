/*
 * Callbacks the add/edit warehouse presenter uses to deliver the loaded detail and save success.
 */
package com.sytelor.business.ui.home.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.ui.home.bean.WarehouseDetailBean;

/**
 * 添加/编辑仓库 View
 */
public interface IAddWarehouseView extends BaseView {
    void getDataSuccess(WarehouseDetailBean warehouseBean);
    void saveSuccess();
}
