/*
 * Lists operators, one row each, showing the operator's phone number. Taps on a row's delete icon
 * are reported through the item-child click listener that the owner sets.
 */
package com.sytelor.business.ui.manage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.business.R;
import com.sytelor.business.ui.manage.bean.OperatorBean;

import java.util.List;

public class OperatorAdapter extends BaseQuickAdapter<OperatorBean, BaseViewHolder> {


    public OperatorAdapter(int layoutResId, List<OperatorBean> data) {
        super(R.layout.item_of_operator,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OperatorBean item) {

        helper.setText(R.id.tv_phone,item.getPhone());
        // Without this registration, taps on the icon would not reach the OnItemChildClickListener
        // that OperatorManagementAdapter uses to start a delete.
        helper.addOnClickListener(R.id.iv_delete);

    }
}
