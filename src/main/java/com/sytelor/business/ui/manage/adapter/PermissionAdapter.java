/*
 * Lists permissions as rows, each with a name and a switch that reflects the bean's open flag.
 * Tapping the switch flips the bean's flag and redraws all rows, so the state is held by the bean,
 * not by the switch.
 */
package com.sytelor.business.ui.manage.adapter;

import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.business.R;
import com.sytelor.business.ui.manage.bean.PermissionBean;

import java.util.List;

public class PermissionAdapter extends BaseQuickAdapter<PermissionBean, BaseViewHolder> {

    @BindView(R.id.switch_button)
    Switch switchButton;

    public PermissionAdapter(int layoutResId,List<PermissionBean> data){
        super(R.layout.item_of_permission,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionBean item) {
        // Rebinds switchButton to this row's switch, so the field refers to the row being
        // converted only during this call.
        ButterKnife.bind(this,helper.itemView);

        helper.setText(R.id.tv_name,item.getName());
        if (item.isOpen()){
            switchButton.setChecked(true);
        }else {
            switchButton.setChecked(false);
        }
        // The lambda captures this row's item, so the flip applies to that bean even though
        // switchButton is shared; notifyDataSetChanged then makes every row's switch match its
        // bean.
        switchButton.setOnClickListener(view -> {
            if (item.isOpen()){
                item.setOpen(false);
            }else {
                item.setOpen(true);
            }
            notifyDataSetChanged();
        });


    }
}
