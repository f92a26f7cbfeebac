/*
 * Draws each option row as its name beside a checked or unchecked icon, chosen from the item's
 * checked flag.
 */
package com.sytelor.business.ui.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.business.R;
import com.sytelor.business.beans.RcyBean;

import java.util.List;

public class OptionAdapter extends BaseQuickAdapter<RcyBean, BaseViewHolder> {
    public OptionAdapter(int layoutResId, List<RcyBean> data) {
        super(R.layout.item_of_option, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RcyBean item) {
        // Both branches set the icon, so a reused row never keeps the previous item's state.
        if (item.isChecked()) {
            helper.setImageResource(R.id.iv_state, R.mipmap.icon_checked);
        } else {
            helper.setImageResource(R.id.iv_state, R.mipmap.icon_no_check);
        }
        helper.setText(R.id.tv_value, item.getName());
    }
}
