/*
 * Sets the adapter's switchButton field to the Switch with id switch_button found under the given
 * row view; the lookup fails if that view is missing or is not a Switch. unbind clears the field
 * and throws IllegalStateException if it is called a second time.
 */
package com.sytelor.business.ui.manage.adapter;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.business.R;

public class PermissionAdapter_ViewBinding implements Unbinder {
  private PermissionAdapter target;

  public PermissionAdapter_ViewBinding(PermissionAdapter target, View source) {
    this.target = target;

    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", Switch.class);
  }

  @Override
  public void unbind() {
    PermissionAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;
  }
}
