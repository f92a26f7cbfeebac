/*
 * Declares one request for a stock item's goods details by id.
 */
package com.sytelor.business.ui.stock.presenter;

public interface IStockDetailPresenter {

    /***
     * 获取商品详情
     * */
    void getStockGoodsDetail(String goodsId);
}
