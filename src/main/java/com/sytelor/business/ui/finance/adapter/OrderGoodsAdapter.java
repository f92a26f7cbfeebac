/*
 * Binds the goods lines of one stock order to rows showing image, name, quantity and price.
 * Whether the quantity caption reads inbound or outbound comes from one type passed to the
 * constructor for the whole list, not from each item.
 */
package com.sytelor.business.ui.finance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.business.R;
import com.sytelor.business.constants.AppConstants;
import com.sytelor.business.ui.stock.bean.StockFlowDetailBean;
import com.sytelor.business.util.GlideLoaderUtil;
import com.sytelor.business.util.StringUtil;

import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<StockFlowDetailBean, BaseViewHolder> {

    /**
     * Type 1 gives the inbound caption, and any other value gives the outbound one.
     */
    private int stockType = 1;

    public OrderGoodsAdapter(int layoutResId, List<StockFlowDetailBean> data, int stockType) {
        super(R.layout.item_of_order_goods, data);
        this.stockType = stockType;
    }


    @Override
    protected void convert(BaseViewHolder helper, StockFlowDetailBean item) {

        List<String> photoList = StringUtil.splitString(item.getPhotos(), ",");
        if (!photoList.isEmpty()) {
            // Only the first comma-separated photo is used: an "http" path loads as is, and any
            // other path gets BASE_URL plus "basic" in front.
            if (photoList.get(0).startsWith("http")) {
                GlideLoaderUtil.loadImage(mContext, photoList.get(0), helper.getView(R.id.iv_image));
            } else {
                GlideLoaderUtil.loadImage(mContext, AppConstants.BASE_URL + "basic" + photoList.get(0), helper.getView(R.id.iv_image));
            }
        } else {
            // With no photo the reused row shows the default icon.
            GlideLoaderUtil.loadImage(mContext, R.mipmap.icon_default, helper.getView(R.id.iv_image));
        }

        helper.setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_num, item.getStockNum())
                .setText(R.id.tv_price, item.getPrice());

        if (stockType == 1) {
            helper.setText(R.id.tv_type, "入库数量：");
        } else {
            helper.setText(R.id.tv_type, "出库数量：");
        }

    }
}
