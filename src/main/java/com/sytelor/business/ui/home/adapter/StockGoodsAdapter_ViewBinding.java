/*
 * ButterKnife binding for StockGoodsAdapter. The constructor looks up iv_image in the row view and
 * assigns it to ivImage, throwing if it is missing or of another type. unbind nulls both
 * references.
 */
package com.sytelor.business.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.business.R;

public class StockGoodsAdapter_ViewBinding implements Unbinder {
  private StockGoodsAdapter target;

  public StockGoodsAdapter_ViewBinding(StockGoodsAdapter target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    StockGoodsAdapter target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
