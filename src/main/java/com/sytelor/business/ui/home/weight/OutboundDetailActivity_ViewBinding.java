/*
 * Looks up OutboundDetailActivity's eleven view fields by id and clears them in unbind. It binds
 * no click handlers, so there are no listeners to detach. The one-argument constructor uses the
 * window's decor view, so the activity's content view must be set first. Each lookup is required,
 * so a layout missing one of these ids fails during binding, with the quoted field name in the
 * message.
 */
package com.sytelor.business.ui.home.weight;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.business.R;

public class OutboundDetailActivity_ViewBinding implements Unbinder {
    /**
     * Nulled on unbind; that null is how a repeated unbind is detected.
     */
    private OutboundDetailActivity target;

    public OutboundDetailActivity_ViewBinding(OutboundDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root, so the same binding can run against any view that holds these ids.
     */
    public OutboundDetailActivity_ViewBinding(final OutboundDetailActivity target, View source) {
        this.target = target;

        target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.goodsRView = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsRView'", RecyclerView.class);
        target.tvSmallPrice = Utils.findRequiredViewAsType(source, R.id.tv_small_price, "field 'tvSmallPrice'", TextView.class);
        target.tvCountPrice = Utils.findRequiredViewAsType(source, R.id.tv_count_price, "field 'tvCountPrice'", TextView.class);
        target.tvOtherFee = Utils.findRequiredViewAsType(source, R.id.tv_other_fee, "field 'tvOtherFee'", TextView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
        target.tvAmountPayable = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable, "field 'tvAmountPayable'", TextView.class);
        target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    }

    @Override
    public void unbind() {
        OutboundDetailActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's fields are cleared; the views themselves are left as they are.
        target.tvManager = null;
        target.tvOrderNum = null;
        target.tvDate = null;
        target.goodsRView = null;
        target.tvSmallPrice = null;
        target.tvCountPrice = null;
        target.tvOtherFee = null;
        target.tvPayWay = null;
        target.tvAmountPayable = null;
        target.tvActualPrice = null;
        target.tvRemark = null;
    }
}
