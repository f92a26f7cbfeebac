/*
 * Binds the barcode text field and the confirm button of the manual-input screen. The confirm tap
 * goes to the activity's no-argument onClick through a debounced listener, and unbind clears the
 * field and the listener once; a second unbind throws.
 */
package com.sytelor.business.ui.main.weight;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.business.R;

public class ManualInputBarcodeActivity_ViewBinding implements Unbinder {
    /**
     * A null value means unbind has already run.
     */
    private ManualInputBarcodeActivity target;

    /**
     * The confirm button has no activity field, so it is kept here for unbind.
     */
    private View viewTvConfirm;

    public ManualInputBarcodeActivity_ViewBinding(ManualInputBarcodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ManualInputBarcodeActivity_ViewBinding(final ManualInputBarcodeActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout has no EditText with this id.
        target.etBarCode = Utils.findRequiredViewAsType(source, R.id.et_bar_code, "field 'etBarCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is dropped because the handler takes no arguments.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ManualInputBarcodeActivity target = this.target;
        // Fails fast if the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etBarCode = null;

        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
