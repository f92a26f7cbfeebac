/*
 * Callbacks the warehouse list presenter uses for paged loading, the empty state and deletion.
 */
package com.sytelor.business.ui.home.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.ui.home.bean.WarehouseBean;

import java.util.List;

/**
 * 仓库列表 View
 */
public interface IWarehousesView extends BaseView {
    void replaceList(List<WarehouseBean> list);
    /**
     * isLastPage is true when a page came back shorter than the page size or with no list.
     */
    void addListAtEnd(List<WarehouseBean> newList, boolean isLastPage);
    void showEmpty();
    void deleteSuccess(int position);
    void deleteFailure(String message);
}
