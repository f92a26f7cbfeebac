/*
 * Looks up the main screen's FrameLayout with id fl_layout under a root view (the decor view by
 * default) and stores it in mRootView; unbind nulls it again.
 */
package com.sytelor.business.ui.main.weight;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.business.R;

public class BusinessMainActivity_ViewBinding implements Unbinder {
  private BusinessMainActivity target;

  @UiThread
  public BusinessMainActivity_ViewBinding(BusinessMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessMainActivity_ViewBinding(BusinessMainActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mRootView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BusinessMainActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
  }
}
