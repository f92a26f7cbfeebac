/*
 * Binds each stock flow record to a row of the finance list, showing its order number, quantity,
 * in/out label, and the first goods line's name, price and image. Inbound records (type 1) and all
 * other types differ only in their wording and in the label's selected state.
 */
package com.sytelor.business.ui.finance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.business.R;
import com.sytelor.business.constants.AppConstants;
import com.sytelor.business.ui.stock.bean.StockFlowBean;
import com.sytelor.business.ui.stock.bean.StockFlowDetailBean;
import com.sytelor.business.util.GlideLoaderUtil;
import com.sytelor.business.util.StringUtil;

import java.util.List;

public class FinanceAdapter extends BaseQuickAdapter<StockFlowBean, BaseViewHolder> {

    public FinanceAdapter(int layoutResId, List<StockFlowBean> data) {
        super(R.layout.item_of_finance, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, StockFlowBean item) {
        // Only the first goods line is shown, so the record must carry at least one.
        StockFlowDetailBean detailBean = item.getStockFlowingGoodsModelList().get(0);
        //1入库 其他出库
        if (item.getStockType() == 1) {
            helper.setText(R.id.tv_type, "入库单号：" + item.getStockOrder())
                    .setText(R.id.tv_num, "入库数量：" + detailBean.getStockNum())
                    .setText(R.id.tv_label, "入库");

            // The selected flag is set in both branches because rows are recycled, and the label's
            // styling would otherwise carry over from the last record bound to this row.
            helper.getView(R.id.tv_label).setSelected(false);
        } else {
            helper.setText(R.id.tv_type, "出库单号：" + item.getStockOrder())
                    .setText(R.id.tv_num, "出库数量：" + detailBean.getStockNum())
                    .setText(R.id.tv_label, "出库");

            helper.getView(R.id.tv_label).setSelected(true);
        }

        // The photos field holds comma-separated paths, and only the first one is used.
        List<String> photoList = StringUtil.splitString(detailBean.getPhotos(), ",");
        if (!photoList.isEmpty()) {
            String image = photoList.get(0);
            if (image.startsWith("http")) {
                GlideLoaderUtil.loadImage(mContext, image, helper.getView(R.id.iv_image));
            } else {
                // A relative path gets BASE_URL plus "basic" in front, so "/a.jpg" becomes
                // BASE_URL + "basic/a.jpg", while a path starting with "http" is loaded as given.
                GlideLoaderUtil.loadImage(mContext, AppConstants.BASE_URL + "basic" + image, helper.getView(R.id.iv_image));
            }
        } else {
            // With no photo the reused row shows the default icon.
            GlideLoaderUtil.loadImage(mContext, R.mipmap.icon_default, helper.getView(R.id.iv_image));
        }

        helper.setText(R.id.tv_name, detailBean.getGoodsName())
                .setText(R.id.tv_market_value, "市场价：" + detailBean.getPrice());
    }
}
