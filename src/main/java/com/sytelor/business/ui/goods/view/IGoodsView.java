/*
 * Callbacks for a goods list view: appending a page or replacing the list, showing an empty state,
 * and reporting sort-list loads and deletions by position.
 */
package com.sytelor.business.ui.goods.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.beans.RcyBean;
import com.sytelor.business.ui.goods.bean.GoodsBean;

import java.util.List;

public interface IGoodsView extends BaseView
{
    void addListAtEnd(List<GoodsBean> list, boolean isLastPage);

    void replaceList(List<GoodsBean> list);

    void showEmpty();

    void getSortSuccess(List<RcyBean> list);

    void getSortFailure(String message);

    void deleteSuccess(int pos);

    void deleteFailure(String message);
}
