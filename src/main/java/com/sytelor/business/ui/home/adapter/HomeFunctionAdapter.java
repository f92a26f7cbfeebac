/*
 * Turns each HomeFunctionBean into a home-menu tile whose icon and label both come from the bean's
 * type. BaseQuickAdapter calls convert once per row. convert first rebinds the shared ivImage
 * field to that row's image view through ButterKnife. A switch over four HomeFunctionType
 * constants then picks a mipmap icon for Glide, and HomeFunctionType.getString supplies the name.
 */
package com.sytelor.business.ui.home.adapter;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.business.R;
import com.sytelor.business.constants.HomeFunctionType;
import com.sytelor.business.ui.home.bean.HomeFunctionBean;
import com.sytelor.business.util.GlideLoaderUtil;

import java.util.List;

public class HomeFunctionAdapter extends BaseQuickAdapter<HomeFunctionBean, BaseViewHolder> {

    @BindView(R.id.iv_image)
    ImageView ivImage;

    public HomeFunctionAdapter(int layoutResId, List<HomeFunctionBean> data) {
        // Every row inflates item_of_home_function, whatever layout id the caller passes.
        super(R.layout.item_of_home_function, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,HomeFunctionBean item) {
        // ivImage is a single adapter field, so it must point at the current row before loading,
        // or the icon would land in whichever row was bound last.
        ButterKnife.bind(this, helper.itemView);
        switch (item.getType()){
            case HomeFunctionType.TYPE_STOCK_IN:
                GlideLoaderUtil.loadImage(mContext,R.mipmap.icon_warehousing, ivImage);
                helper.setText(R.id.tv_name, HomeFunctionType.getString(item.getType()));
                break;
            case HomeFunctionType.TYPE_STOCK_OUT:
                GlideLoaderUtil.loadImage(mContext,R.mipmap.icon_out_of_stock, ivImage);
                helper.setText(R.id.tv_name, HomeFunctionType.getString(item.getType()));
                break;
            case HomeFunctionType.TYPE_OPERATOR:
                GlideLoaderUtil.loadImage(mContext,R.mipmap.icon_operator_manage, ivImage);
                helper.setText(R.id.tv_name, HomeFunctionType.getString(item.getType()));
                break;
            case HomeFunctionType.TYPE_STOCK:
                GlideLoaderUtil.loadImage(mContext,R.mipmap.icon_stock_manage, ivImage);
                helper.setText(R.id.tv_name, HomeFunctionType.getString(item.getType()));
                break;
            // Any other type leaves the row's icon and name as they were.
            default:
                break;
        }
    }
}
