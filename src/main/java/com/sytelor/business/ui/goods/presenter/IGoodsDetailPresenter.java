/*
 * Contract for the goods detail screen: load one goods record or delete it.
 */
package com.sytelor.business.ui.goods.presenter;

public interface IGoodsDetailPresenter {

    void getGoodsDetail(String commonId);

    void deleteGoods(String commonId);

}
