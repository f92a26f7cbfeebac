/*
 * Fills each item_of_stock row from a StockBean: a thumbnail from the first photo, plus the goods
 * name, stock, out-stock, in-stock and price as text.
 */
package com.sytelor.business.ui.stock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.business.R;
import com.sytelor.business.constants.AppConstants;
import com.sytelor.business.ui.stock.bean.StockBean;
import com.sytelor.business.util.GlideLoaderUtil;
import com.sytelor.business.util.StringUtil;

import java.util.List;

public class StockAdapter extends BaseQuickAdapter<StockBean, BaseViewHolder> {
    public StockAdapter(int layoutResId, List<StockBean> data) {
        super(R.layout.item_of_stock, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StockBean item) {
        // Photos arrive as one comma-separated string. Only the first entry is loaded, and the
        // default icon when the list is empty.
        List<String> list = StringUtil.splitString(item.getPhotos(), ",");
        if (!list.isEmpty()) {
            // A path that already starts with http is loaded as given. Any other path is made
            // absolute by prefixing BASE_URL plus "basic", so "/a.jpg" becomes BASE_URL +
            // "basic/a.jpg".
            if (list.get(0).startsWith("http")) {
                GlideLoaderUtil.loadImage(mContext, list.get(0), holder.getView(R.id.iv_image));
            } else {
                GlideLoaderUtil.loadImage(mContext, AppConstants.BASE_URL + "basic" + list.get(0), holder.getView(R.id.iv_image));
            }
        } else {
            GlideLoaderUtil.loadImage(mContext, R.mipmap.icon_default, holder.getView(R.id.iv_image));
        }
        // The price gets a leading ￥ sign, and the other fields are shown as the bean's getters
        // return them.
        holder.setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_stock_num, item.getStockNum())
                .setText(R.id.tv_out_stock, item.getOutStock())
                .setText(R.id.tv_price, "￥" + item.getPrice())
                .setText(R.id.tv_in_stock, item.getInStock());
    }
}
