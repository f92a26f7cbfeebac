package com.sytelor.business.ui.goods.presenter;

/**
 * Looks up goods by id through the same detail request that takes a commonId.
 */
public interface IBarCodePresenter {

    void getGoodsDetail(String goodsId);

}
