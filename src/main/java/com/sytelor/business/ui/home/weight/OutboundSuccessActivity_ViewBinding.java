/*
 * Binds the confirmation screen's view-detail button to the activity's no-argument onClick. No
 * fields are bound; only the button view is kept, so that unbind can detach its listener.
 */
package com.sytelor.business.ui.home.weight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.business.R;

public class OutboundSuccessActivity_ViewBinding implements Unbinder {
    private OutboundSuccessActivity target;

    /**
     * Kept only so that unbind can remove the listener.
     */
    private View viewTvViewDetail;

    public OutboundSuccessActivity_ViewBinding(OutboundSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OutboundSuccessActivity_ViewBinding(final OutboundSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_view_detail, "method 'onClick'");
        viewTvViewDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is dropped because the target method takes no arguments.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewTvViewDetail.setOnClickListener(null);
        viewTvViewDetail = null;
    }
}
