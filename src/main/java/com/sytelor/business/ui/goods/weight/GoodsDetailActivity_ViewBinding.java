/*
 * Connects GoodsDetailActivity's banner, text, row and divider fields to the views of its layout,
 * and disconnects them again. The one-argument constructor searches the window's decor view, the
 * two-argument one any root it is given; each lookup must find its id with the right type, or
 * binding fails at once. unbind may run only once and sets every field back to null, so the
 * activity must not touch these views afterward.
 */
package com.sytelor.business.ui.goods.weight;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.business.R;
import com.youth.banner.Banner;

/**
 * Binds GoodsDetailActivity's fields by id. There are no click bindings, so unbind only has to
 * clear fields.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which marks the binding as used up.
   */
  private GoodsDetailActivity target;

  /**
   * The content view must already be set, since the search starts at the decor view.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that every id is looked up in.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the view is missing or has another
    // type.
    target.bannerGoods = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'bannerGoods'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarCode'", TextView.class);
    target.tvAttribute = Utils.findRequiredViewAsType(source, R.id.tv_attribute, "field 'tvAttribute'", TextView.class);
    target.tvMarketValue = Utils.findRequiredViewAsType(source, R.id.tv_market_value, "field 'tvMarketValue'", TextView.class);
    target.llMemberPrice = Utils.findRequiredViewAsType(source, R.id.ll_member_price, "field 'llMemberPrice'", LinearLayout.class);
    // findRequiredView without a type: the divider is kept as a plain View, so any view class
    // fits.
    target.lineMemberPrice = Utils.findRequiredView(source, R.id.line_member_price, "field 'lineMemberPrice'");
    target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
    target.tvSupplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_supply_price, "field 'tvSupplyPrice'", TextView.class);
    // The other-price row, its divider and its key and value texts, bound the same way as the
    // member price group.
    target.llOtherPrice = Utils.findRequiredViewAsType(source, R.id.ll_other_price, "field 'llOtherPrice'", LinearLayout.class);
    target.lineOtherPrice = Utils.findRequiredView(source, R.id.line_other_price, "field 'lineOtherPrice'");
    target.tvOtherPriceKey = Utils.findRequiredViewAsType(source, R.id.tv_other_price_key, "field 'tvOtherPriceKey'", TextView.class);
    target.tvOtherPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_other_price_value, "field 'tvOtherPriceValue'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as used up even while they are being
    // nulled.
    this.target = null;

    // Dropping the references keeps the views from outliving the activity through this fragment of
    // state.
    target.bannerGoods = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvUnit = null;
    target.tvSort = null;
    target.tvBarCode = null;
    target.tvAttribute = null;
    target.tvMarketValue = null;
    target.llMemberPrice = null;
    target.lineMemberPrice = null;
    target.tvMemberPrice = null;
    target.tvSupplyPrice = null;
    target.llOtherPrice = null;
    target.lineOtherPrice = null;
    target.tvOtherPriceKey = null;
    target.tvOtherPriceValue = null;
    target.tvWeight = null;
    target.tvRemark = null;
  }
}
