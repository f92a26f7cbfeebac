/*
 * Draws each slot of a goods picture grid as either a fixed add-image tile with no delete button,
 * or a picture with its delete button. Taps on the image and on the delete button both go to the
 * adapter's child click listener.
 */
package com.sytelor.business.ui.goods.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.business.R;
import com.sytelor.business.constants.AppConstants;
import com.sytelor.business.ui.goods.bean.GoodsPictureBean;
import com.sytelor.business.util.GlideLoaderUtil;

import java.util.List;

public class AddPictureAdapter extends BaseQuickAdapter<GoodsPictureBean, BaseViewHolder> {
    public AddPictureAdapter(int layoutResId, List<GoodsPictureBean> data) {
        super(R.layout.item_of_add_goods_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsPictureBean item) {
        // Type 1 is the "add picture" placeholder, which cannot be deleted
        if (item.getType() == 1) {
            GlideLoaderUtil.loadImage(mContext, R.mipmap.icon_add_image, helper.getView(R.id.iv_image));
            // In this library the setGone flag means visible, so false hides the delete button.
            helper.setGone(R.id.iv_delete, false);
        } else {
            // A path that starts with file is local and loads as given; any other value is treated
            // as a server path, so /a.jpg becomes BASE_URL + basic/a.jpg.
            if (item.getImage().startsWith("file")) {
                GlideLoaderUtil.loadImage(mContext, item.getImage(), helper.getView(R.id.iv_image));
            } else {
                GlideLoaderUtil.loadImage(mContext, AppConstants.BASE_URL + "basic" + item.getImage(), helper.getView(R.id.iv_image));
            }
            helper.setGone(R.id.iv_delete, true);
        }
        helper.addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.iv_image);
    }
}
