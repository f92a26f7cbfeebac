/*
 * Binds each store row in the store list: the store name goes into one text view, and a type label
 * goes into a second text view that marks main accounts.
 */
package com.sytelor.business.ui.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.business.R;
import com.sytelor.business.ui.user.beans.ChooseStoreBean;

import java.util.List;

public class ChooseStoreAdapter extends BaseQuickAdapter<ChooseStoreBean,BaseViewHolder> {

    public ChooseStoreAdapter(int layoutResId, List<ChooseStoreBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,ChooseStoreBean item) {
        helper.setText(R.id.tv_name,item.getStoreName());
        // An accountType of 0 writes an empty label and any other value writes the main-account
        // marker. Rows are reused as the list scrolls, so the empty text is still set to clear a
        // marker left by an earlier row.
        if (item.getAccountType() == 0){
            helper.setText(R.id.tv_type,"");
        }else {
            helper.setText(R.id.tv_type,"(主账号)");
        }
    }
}
