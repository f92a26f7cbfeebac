/*
 * Renders each StockGoodsBean as an editable goods row. convert rebinds the shared ivImage field
 * via ButterKnife, then uses Glide to load the first photo, either absolute or server-relative, or
 * a default icon. It then fills in the quantity, name, barcode, supply price and stock text. The
 * isOut flag given to the constructor decides whether the stock line is visible. The minus, plus
 * and delete icons are reported as child clicks for the host to handle.
 */
package com.sytelor.business.ui.home.adapter;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.business.R;
import com.sytelor.business.constants.AppConstants;
import com.sytelor.business.ui.home.bean.StockGoodsBean;
import com.sytelor.business.util.GlideLoaderUtil;
import com.sytelor.business.util.StringUtil;

import java.util.List;

public class StockGoodsAdapter extends BaseQuickAdapter<StockGoodsBean, BaseViewHolder> {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    /**
     * When true (stock out), each row also shows the stock on hand.
     */
    private boolean isOut = false;

    public StockGoodsAdapter(int layoutResId, List<StockGoodsBean> data, boolean isOut) {
        super(R.layout.item_of_stock_goods, data);
        this.isOut = isOut;
    }

    @Override
    protected void convert(BaseViewHolder helper,StockGoodsBean item) {
        // Must run before any image load, because ivImage is one field shared by all rows.
        ButterKnife.bind(this, helper.itemView);
        // Only the first of the comma-separated photos is shown. With no photo, the image view shows
        // the default icon.
        List<String> imgs = StringUtil.splitString(item.getPhotos(),",");
        if(!imgs.isEmpty()){
            String imgUrl = imgs.get(0);
            // For example, photos "/p/a.jpg,/p/b.jpg" yields "/p/a.jpg", which is loaded from
            // BASE_URL + "basic/p/a.jpg"; an entry starting with "http" is used unchanged.
            if(imgUrl.startsWith("http")) {
                GlideLoaderUtil.loadImage(mContext, imgUrl, ivImage);
            }else{
                // Relative paths are resolved against the image server
                GlideLoaderUtil.loadImage(mContext,AppConstants.BASE_URL + "basic" + imgUrl, ivImage);
            }
        }else{
            GlideLoaderUtil.loadImage(mContext, R.mipmap.icon_default, ivImage);
        }

        // setGone(id, visible) shows tv_stock only when isOut is true.
        if(isOut) {
            helper.setGone(R.id.tv_stock,true);
        }else{
            helper.setGone(R.id.tv_stock,false);
        }

        // tv_num shows the selected quantity (stockNum), while tv_stock shows num, the stock
        // figure the bean received.
        helper.setText(R.id.tv_num,String.valueOf(item.getStockNum()))
                .setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_barcode,"条形码："+item.getBarCode())
                .setText(R.id.tv_supply_price,"供货价：￥"+item.getSupplyPrice())
                .setText(R.id.tv_stock,"库存："+ item.getNum());
        // These three ids go to the adapter's child-click listener; nothing here changes the
        // bean's quantity.
        helper.addOnClickListener(R.id.iv_reduce)
                .addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.iv_delete);
    }
}
