/*
 * Connects AddGoodsActivity to its layout. The two-argument constructor looks up fifteen views by
 * resource id and stores each one straight into the activity's fields. It then finds six clickable
 * views and sends all their clicks to the activity's single onClick, which has to tell them apart
 * by the view passed in. The one-argument constructor searches the activity window's decor view.
 * The six click views are also kept here so unbind can detach their listeners; unbind clears every
 * field it set and may run only once per instance.
 */
package com.sytelor.business.ui.goods.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.business.R;
import com.hjq.bar.TitleBar;

public class AddGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AddGoodsActivity target;

  /**
   * References to the clickable views are kept only so unbind can remove their listeners; this
   * binding assigns no activity field for them.
   */
  private View viewIvScan;

  private View viewLlSpecs;

  private View viewLlUnit;

  private View viewLlSort;

  private View viewTvAuto;

  private View viewTvSave;

  public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
    // Searches the whole window, so the activity's content layout must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etBarCode = Utils.findRequiredViewAsType(source, R.id.et_bar_code, "field 'etBarCode'", EditText.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvAttribute = Utils.findRequiredViewAsType(source, R.id.tv_attribute, "field 'tvAttribute'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etMarketValue = Utils.findRequiredViewAsType(source, R.id.et_market_value, "field 'etMarketValue'", EditText.class);
    target.etSupplyPrice = Utils.findRequiredViewAsType(source, R.id.et_supply_price, "field 'etSupplyPrice'", EditText.class);
    target.etMemberPrice = Utils.findRequiredViewAsType(source, R.id.et_member_price, "field 'etMemberPrice'", EditText.class);
    target.etOtherPriceKey = Utils.findRequiredViewAsType(source, R.id.et_other_price_key, "field 'etOtherPriceKey'", EditText.class);
    target.etOtherPriceValue = Utils.findRequiredViewAsType(source, R.id.et_other_price_value, "field 'etOtherPriceValue'", EditText.class);
    target.pictureRView = Utils.findRequiredViewAsType(source, R.id.list_picture, "field 'pictureRView'", RecyclerView.class);
    // The same local is reused for each click target, so it is copied into its own field before
    // the listener is attached, which lets unbind reach it later.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    viewIvScan = view;
    // The debouncing listener drops rapid repeated taps, then forwards the tapped view so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onClick'");
    viewLlSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unit, "method 'onClick'");
    viewLlUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_specs, "method 'onClick'");
    viewLlSpecs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto, "method 'onClick'");
    viewTvAuto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddGoodsActivity target = this.target;
    // Calling unbind twice fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields read null, so any code in the activity that touches them later
    // must expect that.
    target.toolBar = null;
    target.etRemark = null;
    target.tvCount = null;
    target.etBarCode = null;
    target.tvSort = null;
    target.tvUnit = null;
    target.tvAttribute = null;
    target.etName = null;
    target.etWeight = null;
    target.etMarketValue = null;
    target.etSupplyPrice = null;
    target.etMemberPrice = null;
    target.etOtherPriceKey = null;
    target.etOtherPriceValue = null;
    target.pictureRView = null;

    // Listeners are removed before each reference is dropped because every anonymous listener
    // captures target and so holds the activity.
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewLlSort.setOnClickListener(null);
    viewLlSort = null;
    viewLlUnit.setOnClickListener(null);
    viewLlUnit = null;
    viewLlSpecs.setOnClickListener(null);
    viewLlSpecs = null;
    viewTvAuto.setOnClickListener(null);
    viewTvAuto = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
