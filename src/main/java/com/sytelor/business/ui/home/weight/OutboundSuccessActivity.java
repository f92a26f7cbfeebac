/*
 * Confirmation screen shown after a stock-out order is made. Its single button opens that order's
 * detail, using the id that openActivity stored under "ID", and then closes this screen.
 */
package com.sytelor.business.ui.home.weight;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.sytelor.business.R;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.ui.home.presenter.impl.OutboundSuccessPresenterImpl;
import com.sytelor.business.ui.home.view.IOutboundSuccessView;

/**
 * @Description: 出库成功
 */
public class OutboundSuccessActivity extends BaseActivity<IOutboundSuccessView, OutboundSuccessPresenterImpl> implements IOutboundSuccessView {

    @Override
    public OutboundSuccessPresenterImpl initPresenter() {
        return new OutboundSuccessPresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_outbound_success;
    }

    /**
     * The layout is static, so there is nothing to load here.
     */
    @Override
    public void initViewAndData() {
    }

    /**
     * Shows the detail of the order just made, whose id came in the "ID" extra.
     */
    @OnClick(R.id.tv_view_detail)
    public void onClick() {
        OutboundDetailActivity.openActivity(this, getIntent().getStringExtra("ID"));
        // Finishing after the detail opens means Back from the detail does not return to this
        // confirmation.
        finish();
    }

    /**
     * The id goes under the "ID" key that onClick reads back; a null id passes through unchanged.
     */
    public static void openActivity(Context context, String id) {
        Intent intent = new Intent(context, OutboundSuccessActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }
}
