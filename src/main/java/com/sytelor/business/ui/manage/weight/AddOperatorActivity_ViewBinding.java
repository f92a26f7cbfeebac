/*
 * Connects AddOperatorActivity's fields and save button to its layout views, and disconnects them
 * again in unbind.
 */
package com.sytelor.business.ui.manage.weight;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.business.R;

public class AddOperatorActivity_ViewBinding implements Unbinder {
    private AddOperatorActivity target;

    /**
     * Kept so unbind can remove the listener it attached.
     */
    private View viewTvSave;

    @UiThread
    public AddOperatorActivity_ViewBinding(AddOperatorActivity target) {
        // When no source is given, views are looked up in the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddOperatorActivity_ViewBinding(final AddOperatorActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        viewTvSave = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // does not start two saves. It passes the tapped view to onClick, which dispatches on the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddOperatorActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etPassword = null;

        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
    }
}
