/*
 * Contract for the goods list screen: categories, paged search and row deletion.
 */
package com.sytelor.business.ui.goods.presenter;

public interface IGoodsPresenter {

    void getSortList();

    void loadData(String key, String classId, int pageNo);

    void deleteGoods(String id, int position);
}
