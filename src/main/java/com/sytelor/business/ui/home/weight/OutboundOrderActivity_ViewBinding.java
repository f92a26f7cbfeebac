/*
 * Connects the outbound order screen's fields to the views in its layout, and sends taps on the
 * add-more and commit buttons to the activity's onClick(View). The constructor does every lookup
 * at once, so the content view must already be set when it runs. unbind then nulls the same eight
 * fields, removes both listeners, and may run only once per binding.
 */
package com.sytelor.business.ui.home.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.business.R;

public class OutboundOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private OutboundOrderActivity target;

    /**
     * The two clickable views are kept here because no activity field holds them, and unbind needs
     * them to remove the listeners.
     */
    private View viewTvAddMore;
    private View viewTvCommit;

    public OutboundOrderActivity_ViewBinding(OutboundOrderActivity target) {
        // Searches the whole window's decor view, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public OutboundOrderActivity_ViewBinding(final OutboundOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain every id below.
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
        target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.goodsRView = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsRView'", RecyclerView.class);
        target.etFreight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'etFreight'", EditText.class);
        target.rgPayWay = Utils.findRequiredViewAsType(source, R.id.rg_pay_way, "field 'rgPayWay'", RadioGroup.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // The description string only names the target method in the error message if the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.tv_add_more, "method 'onClick'");
        viewTvAddMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both buttons call the same handler, which tells them apart by the clicked view's
                // id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
        viewTvCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OutboundOrderActivity target = this.target;
        // Unbinding a second time fails fast instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderNum = null;
        target.tvWarehouse = null;
        target.tvManager = null;
        target.tvDate = null;
        target.goodsRView = null;
        target.etFreight = null;
        target.rgPayWay = null;
        target.etRemark = null;

        // Dropping the listener releases the anonymous class, which holds the activity as target.
        viewTvAddMore.setOnClickListener(null);
        viewTvAddMore = null;

        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
    }
}
