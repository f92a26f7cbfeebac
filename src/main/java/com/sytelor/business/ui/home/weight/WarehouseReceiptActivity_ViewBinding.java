/*
 * Connects the stock-in screen's header texts and goods list to their layout views, and routes the
 * add-more and commit buttons to the activity's onClick(View). The lookups all happen in the
 * constructor and throw if an id is missing or has the wrong type. unbind nulls those five fields
 * and detaches both listeners.
 */
package com.sytelor.business.ui.home.weight;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.business.R;

public class WarehouseReceiptActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private WarehouseReceiptActivity target;

    /**
     * Neither button has an activity field, so both are kept here for unbind.
     */
    private View viewTvAddMore;
    private View viewTvCommit;

    public WarehouseReceiptActivity_ViewBinding(WarehouseReceiptActivity target) {
        // The decor view covers the whole window, so it includes the layout set by the activity.
        this(target, target.getWindow().getDecorView());
    }

    public WarehouseReceiptActivity_ViewBinding(final WarehouseReceiptActivity target, View source) {
        this.target = target;

        View view;
        // Each field must exist in activity_warehouse_receipt with the given type, or binding
        // fails at once.
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
        target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.goodsRView = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsRView'", RecyclerView.class);
        // The same local variable is reused for both buttons; each view is stored in its own field
        // before it is reused.
        view = Utils.findRequiredView(source, R.id.tv_add_more, "method 'onClick'");
        viewTvAddMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both buttons go to the same method, which switches on the view id.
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
        WarehouseReceiptActivity target = this.target;
        // Guard against clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy lets the fields be cleared after the member is nulled.
        this.target = null;

        target.tvOrderNum = null;
        target.tvWarehouse = null;
        target.tvManager = null;
        target.tvDate = null;
        target.goodsRView = null;

        // Removing the listener ends the button's reference to the activity.
        viewTvAddMore.setOnClickListener(null);
        viewTvAddMore = null;

        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
    }
}
