/*
 * Fills each item_of_stock_flow row from a stock-flow record. The date comes from the record
 * itself. The goods name, photo and quantity come from the first entry of its goods list. The
 * order-number and quantity labels read inbound or outbound depending on the stock type.
 */
package com.sytelor.business.ui.stock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.business.R;
import com.sytelor.business.constants.AppConstants;
import com.sytelor.business.ui.stock.bean.StockFlowBean;
import com.sytelor.business.ui.stock.bean.StockFlowDetailBean;
import com.sytelor.business.util.GlideLoaderUtil;
import com.sytelor.business.util.StringUtil;

import java.util.List;

public class StockFlowAdapter extends BaseQuickAdapter<StockFlowBean, BaseViewHolder> {
    public StockFlowAdapter(int layoutResId, List<StockFlowBean> data) {
        super(R.layout.item_of_stock_flow, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StockFlowBean item) {
        holder.setText(R.id.tv_date, item.getCreateDate());
        // Only the first goods entry is shown, so each record's goods list must hold at least one
        // entry or get(0) throws.
        StockFlowDetailBean detailBean = item.getStockFlowingGoodsModelList().get(0);
        List<String> list = StringUtil.splitString(detailBean.getPhotos(), ",");
        // When the photo list is empty, the image view is left untouched, since this adapter loads
        // no default icon.
        if (!list.isEmpty()) {
            if (list.get(0).startsWith("http")) {
                GlideLoaderUtil.loadImage(mContext, list.get(0), holder.getView(R.id.iv_image));
            } else {
                GlideLoaderUtil.loadImage(mContext, AppConstants.BASE_URL + "basic" + list.get(0), holder.getView(R.id.iv_image));
            }
        }
        holder.setText(R.id.tv_name, detailBean.getGoodsName());
        // Stock type 1 gets the inbound (入库) labels, and every other value gets the outbound (出库)
        // labels.
        if (item.getStockType() == 1) {
            //入库
            holder.setText(R.id.tv_type, "入库单号：" + item.getStockOrder())
                    .setText(R.id.tv_num, "入库量：" + detailBean.getStockNum());
        } else {
            //出库
            holder.setText(R.id.tv_type, "出库单号：" + item.getStockOrder())
                    .setText(R.id.tv_num, "出库量：" + detailBean.getStockNum());
        }
    }
}
