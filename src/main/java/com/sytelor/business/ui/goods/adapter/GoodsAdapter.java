/*
 * Fills one goods row with its first photo, name and prices, and registers child clicks for
 * delete, barcode, edit and the whole row. The shared ivImage field is rebound to the current
 * row's view at the start of every convert call. The image must load only after that bind, within
 * the same call.
 */
package com.sytelor.business.ui.goods.adapter;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.business.R;
import com.sytelor.business.constants.AppConstants;
import com.sytelor.business.ui.goods.bean.GoodsBean;
import com.sytelor.business.util.GlideLoaderUtil;
import com.sytelor.business.util.StringUtil;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * Holds the image view of whichever row was bound most recently, not of one fixed row.
     */
    @BindView(R.id.iv_image)
    ImageView ivImage;
    public GoodsAdapter(int layoutResId, List<GoodsBean> data) {
        super(R.layout.item_of_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // This bind has to come first, or the image below would load into the view of the
        // previously bound row.
        ButterKnife.bind(this, helper.itemView);
        // 注册子项点击事件
        helper.addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.tv_view_barcode)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.rl_item);
        // Photos arrive as one comma-joined string and only the first entry is shown, so for a,b
        // the row loads a.
        List<String> photos = StringUtil.splitString(item.getPhotos(), ",");
        if (!photos.isEmpty()) {
            String image = photos.get(0);
            // A full URL loads as given; a relative path gets BASE_URL plus basic in front of it.
            if (image.startsWith("http")) {
                GlideLoaderUtil.loadImage(mContext, image, ivImage);

            } else {
                GlideLoaderUtil.loadImage(mContext, AppConstants.BASE_URL + "basic" + image, ivImage);

            }
        } else {
            // With no photo the reused row shows the default icon, not the last goods' picture.
            GlideLoaderUtil.loadImage(mContext, R.mipmap.icon_default, ivImage);
        }
        helper
                .setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_member_price, "￥" + item.getMemberPrice())
                .setText(R.id.tv_market_value, "￥" + item.getMarketPrice())
                .setText(R.id.tv_other_price_key, item.getOtherPriceKey())
                .setText(R.id.tv_other_price_value, "￥" + item.getOtherPriceValue())
                .setText(R.id.tv_supply_price, "￥" + item.getSupplyPrice())

        ;
        // Each price block shows only when its value is non-null and non-empty; for example, a
        // member price of "" hides ll_member_price even though its text was set above.
        if (item.getMemberPrice() != null && !item.getMemberPrice().equals("")) {
            helper.setGone(R.id.ll_member_price, true);
        } else {
            helper.setGone(R.id.ll_member_price, false);

        }
        if (item.getMarketPrice() != null && !item.getMarketPrice().equals("")) {
            helper.setGone(R.id.ll_market_value, true);
        } else {
            helper.setGone(R.id.ll_market_value, false);

        }
        // The other-price block depends on its value alone, so a value with an empty key still
        // shows.
        if (item.getOtherPriceValue() != null && !item.getOtherPriceValue().equals("")) {
            helper.setGone(R.id.ll_other_price, true);
        } else {
            helper.setGone(R.id.ll_other_price, false);

        }
    }


}
