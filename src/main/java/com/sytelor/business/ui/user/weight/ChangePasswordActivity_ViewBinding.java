/*
 * Connects ChangePasswordActivity to its layout: it looks up the three password fields and the
 * confirm button by id, assigns them to the activity's fields, and routes confirm clicks to
 * onClick. unbind reverses these steps so the views no longer point at the activity.
 */
package com.sytelor.business.ui.user.weight;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.business.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    /**
     * The confirm button is kept here so unbind can remove its listener later.
     */
    private View viewTvConfirm;

    /**
     * The window's decor view is used as the root to search, so the activity's content view must
     * already be set.
     */
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if an id is missing or holds another view
        // type, instead of leaving a null field.
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        viewTvConfirm = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, which helps stop
        // a quick double tap from sending two change requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Calling this a second time throws, because target is set to null the first time. Fields and
     * the listener are cleared so the views no longer hold the activity.
     */
    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOldPassword = null;
        target.etNewPassword = null;
        target.etPasswordAgain = null;

        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
