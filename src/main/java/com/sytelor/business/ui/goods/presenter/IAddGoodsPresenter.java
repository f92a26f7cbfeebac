/*
 * Contract for the add or edit goods screen: make a barcode, upload an image, load, create or
 * update goods.
 */
package com.sytelor.business.ui.goods.presenter;

import com.sytelor.business.ui.goods.bean.GoodsDetailBean;

import java.io.File;

public interface IAddGoodsPresenter {

    void autoBarCode();

    void uploadImage(File file);

    void addGoods(GoodsDetailBean bean);

    void getGoodsDetail(String commonId);

    void editGoods(GoodsDetailBean bean);

}
