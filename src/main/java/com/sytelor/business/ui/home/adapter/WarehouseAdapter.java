/*
 * Renders each WarehouseBean as an item_of_warehouse row: a default badge shown only for
 * defaultType 0, labelled number and address lines, and the manager's name and phone. Taps on the
 * delete icon and on the whole row container are forwarded as child clicks.
 */
package com.sytelor.business.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.business.R;
import com.sytelor.business.ui.home.bean.WarehouseBean;

import java.util.List;

public class WarehouseAdapter extends BaseQuickAdapter<WarehouseBean, BaseViewHolder> {

    public WarehouseAdapter(int layoutResId, List<WarehouseBean> data) {
        super(R.layout.item_of_warehouse, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,WarehouseBean item) {
        // The null check keeps the unboxing from throwing. setGone(id, visible): only a
        // defaultType of 0 (the default warehouse) shows the badge.
        if(item.getDefaultType()!=null && item.getDefaultType()==0){
            helper.setGone(R.id.tv_default,true);
        }else{
            helper.setGone(R.id.tv_default,false);
        }

        // Because the labels are concatenated, a null number or address shows as the text "null"
        // after its label.
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_number,"编号：" + item.getNumber())
                .setText(R.id.tv_address,"地址：" + item.getAddress())
                .setText(R.id.tv_manage,item.getUserName())
                .setText(R.id.tv_phone,item.getTelephone());
        helper.addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.ll_item);
    }
}
