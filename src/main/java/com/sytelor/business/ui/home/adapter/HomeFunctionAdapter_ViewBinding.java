/*
 * ButterKnife binding for HomeFunctionAdapter. The constructor finds iv_image in the given row
 * view and stores it in the adapter's ivImage, throwing if it is absent or not an ImageView.
 * unbind clears it.
 */
package com.sytelor.business.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.business.R;

public class HomeFunctionAdapter_ViewBinding implements Unbinder {
  private HomeFunctionAdapter target;

  public HomeFunctionAdapter_ViewBinding(HomeFunctionAdapter target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFunctionAdapter target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
