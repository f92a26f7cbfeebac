/*
 * Renders a checkable stock list: each row shows the entry's name and one of two icons chosen by
 * its checked flag, so toggling the flag and refreshing the adapter updates the mark.
 */
package com.sytelor.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.business.R;
import com.sytelor.business.beans.ChooseBean;

import java.util.List;

public class StockPopAdapter extends BaseQuickAdapter<ChooseBean, BaseViewHolder> {

    public StockPopAdapter(int layoutResId, List<ChooseBean> data) {
        super(R.layout.item_of_stock_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseBean item) {
        helper.setText(R.id.tv_stock_name,item.getName());
        // Both branches set an icon, so a recycled row never keeps the previous item's check mark.
        if(item.isChecked()){
            helper.setImageResource(R.id.iv_check,R.mipmap.icon_checked);
        }else{
            helper.setImageResource(R.id.iv_check,R.mipmap.icon_no_check);
        }
    }
}
