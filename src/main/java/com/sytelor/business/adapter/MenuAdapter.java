/*
 * Binds each menu entry into a pop-menu row: the text always comes from the entry's value, and a
 * text colour resource is applied only when the entry supplies one.
 */
package com.sytelor.business.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.business.R;
import com.sytelor.business.beans.MenuBean;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
    public MenuAdapter(int layoutResId, List<MenuBean> data) {
        super(R.layout.item_of_pop_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        helper.setText(R.id.tv_value,item.getValue());
        // A colour of 0 counts as unset, so the row keeps the text colour its layout defines.
        if(item.getColor()!=0){
            helper.setTextColor(R.id.tv_value, ContextCompat.getColor(mContext,item.getColor()));
        }
    }
}
