/*
 * Callbacks the add-or-edit goods screen receives after loading details, generating a bar code,
 * uploading an image and saving.
 */
package com.sytelor.business.ui.goods.view;

import com.sytelor.business.base.BaseView;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;

public interface IAddGoodsView extends BaseView
{
    void getDetailSuccess(GoodsDetailBean bean);

    void getAutoBarCodeSuccess(String result);

    void uploadSuccess(String imageUrl);

    void saveSuccess();
}
