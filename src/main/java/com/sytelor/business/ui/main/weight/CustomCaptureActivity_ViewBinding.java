/*
 * Binds the scanner screen's barcode view and manual-entry image to fields and routes clicks on
 * the manual-entry and back views to the activity's onClick. The decor view is the lookup root
 * unless another root is given. Clicks pass through Butter Knife's debouncing listener, which
 * drops rapid repeat clicks. The clicked views are also kept in this object, since the back view
 * has no field on the activity, so that unbind can detach both listeners.
 */
package com.sytelor.business.ui.main.weight;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.business.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CustomCaptureActivity_ViewBinding implements Unbinder {
    private CustomCaptureActivity target;

    private View viewIvManualInput;
    private View viewIvBack;

    @UiThread
    public CustomCaptureActivity_ViewBinding(CustomCaptureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomCaptureActivity_ViewBinding(final CustomCaptureActivity target, View source) {
        this.target = target;

        View view;
        target.dbvCustom = Utils.findRequiredViewAsType(source, R.id.dbv_custom, "field 'dbvCustom'", DecoratedBarcodeView.class);
        // The manual-entry view is both a field and a click source, so it is found once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.iv_manual_input, "field 'ivManualInput' and method 'onClick'");
        target.ivManualInput = Utils.castView(view, R.id.iv_manual_input, "field 'ivManualInput'", ImageView.class);
        viewIvManualInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CustomCaptureActivity target = this.target;
        // A cleared target marks a finished unbind, so repeating it throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dbvCustom = null;
        target.ivManualInput = null;

        viewIvManualInput.setOnClickListener(null);
        viewIvManualInput = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
