/*
 * Attaches BarCodeActivity's fifteen display views. The two-argument constructor finds each one by
 * id under source and writes it into the activity's field, and unbind writes null back into the
 * same fifteen fields. No click listeners are set, so only target is kept here. Each instance
 * binds once and may be unbound once.
 */
package com.sytelor.business.ui.goods.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.business.R;

public class BarCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as cleared.
   */
  private BarCodeActivity target;

  public BarCodeActivity_ViewBinding(BarCodeActivity target) {
    // Uses the window's decor view as the search root, so the content layout has to be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BarCodeActivity_ViewBinding(BarCodeActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at this point with the quoted field name, so
    // the layout and these fields must stay in step.
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarCode'", ImageView.class);
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarCode'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvAttribute = Utils.findRequiredViewAsType(source, R.id.tv_attribute, "field 'tvAttribute'", TextView.class);
    target.tvMarketValue = Utils.findRequiredViewAsType(source, R.id.tv_market_value, "field 'tvMarketValue'", TextView.class);
    target.tvSupplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_supply_price, "field 'tvSupplyPrice'", TextView.class);
    target.llMemberPrice = Utils.findRequiredViewAsType(source, R.id.ll_member_price, "field 'llMemberPrice'", LinearLayout.class);
    target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
    target.llOtherPrice = Utils.findRequiredViewAsType(source, R.id.ll_other_price, "field 'llOtherPrice'", LinearLayout.class);
    target.tvOtherPriceKey = Utils.findRequiredViewAsType(source, R.id.tv_other_price_key, "field 'tvOtherPriceKey'", TextView.class);
    target.tvOtherPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_other_price_value, "field 'tvOtherPriceValue'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    BarCodeActivity target = this.target;
    // Stops a second unbind on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views released here are the same set bound in the constructor, so adding a field means
    // adding it in both places.
    target.ivBarCode = null;
    target.tvBarCode = null;
    target.tvName = null;
    target.tvSort = null;
    target.tvUnit = null;
    target.tvAttribute = null;
    target.tvMarketValue = null;
    target.tvSupplyPrice = null;
    target.llMemberPrice = null;
    target.tvMemberPrice = null;
    target.llOtherPrice = null;
    target.tvOtherPriceKey = null;
    target.tvOtherPriceValue = null;
    target.tvWeight = null;
    target.tvRemark = null;
  }
}
