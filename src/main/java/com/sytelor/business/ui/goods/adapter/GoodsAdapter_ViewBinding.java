/*
 * Finds the goods row's image view inside the given row view and assigns it to the adapter's
 * ivImage field, then clears that field on unbind.
 */
package com.sytelor.business.ui.goods.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.business.R;

public class GoodsAdapter_ViewBinding implements Unbinder {
  private GoodsAdapter target;

  public GoodsAdapter_ViewBinding(GoodsAdapter target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsAdapter target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
