/*
 * Binds SettingActivity's change-password and logout views to its onClick through debounced
 * listeners, keeping both views so unbind can detach them. It sets no fields on the activity, and
 * the one-argument constructor searches the window decor view. Both lookups are required, so the
 * layout must contain both ids when this is built.
 */
package com.sytelor.business.ui.user.weight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.business.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View tvChangePasswordView;
  private View tvLogoutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onClick'");
    tvChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching detached views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvChangePasswordView.setOnClickListener(null);
    tvChangePasswordView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
