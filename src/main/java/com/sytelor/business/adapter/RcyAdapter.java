/*
 * Fills each row of a pop-up list with the name of its bean, using the row layout fixed in the
 * constructor's super call.
 */
package com.sytelor.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.business.R;
import com.sytelor.business.beans.RcyBean;

import java.util.List;

public class RcyAdapter extends BaseQuickAdapter<RcyBean, BaseViewHolder> {

    public RcyAdapter(int layoutResId, List<RcyBean> data) {
        super(R.layout.item_of_rcy_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RcyBean item) {
        // Only the name is shown; no other bean field reaches the row.
        helper.setText(R.id.tv_value,item.getName());
    }
}
