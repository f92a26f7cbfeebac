/*
 * Binds SpecsAttributeActivity's eight view fields by id and routes taps on its five attribute
 * rows to the activity's onClick; unbind nulls the fields and detaches the listeners. The
 * one-argument constructor binds against the window's decor view, so the activity's content must
 * already be set. Every lookup is required, so a layout missing any of these ids fails during
 * binding.
 */
package com.sytelor.business.ui.goods.weight;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.business.R;

/**
 * Binds SpecsAttributeActivity's views by id and routes the five attribute rows to its onClick.
 * unbind undoes both.
 */
public class SpecsAttributeActivity_ViewBinding implements Unbinder {
  private SpecsAttributeActivity target;

  /**
   * The five row views are click targets only and have no matching fields in the activity, so they
   * are kept here for unbind to detach.
   */
  private View viewLlModel;

  private View viewLlBrand;

  private View viewLlColour;

  private View viewLlAttribute1;

  private View viewLlAttribute2;

  public SpecsAttributeActivity_ViewBinding(SpecsAttributeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecsAttributeActivity_ViewBinding(final SpecsAttributeActivity target, View source) {
    this.target = target;

    // Reused for each row: the row is found, saved to its own field and then given a listener.
    // Each saved field must be assigned before view is reassigned, or that row's reference is
    // lost.
    View view;
    target.etSkuName = Utils.findRequiredViewAsType(source, R.id.et_sku_name, "field 'etSkuName'", EditText.class);
    target.cbMore = Utils.findRequiredViewAsType(source, R.id.cb_more, "field 'cbMore'", CheckBox.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvColour = Utils.findRequiredViewAsType(source, R.id.tv_colour, "field 'tvColour'", TextView.class);
    target.tvAttribute1 = Utils.findRequiredViewAsType(source, R.id.tv_attribute_1, "field 'tvAttribute1'", TextView.class);
    target.tvAttribute2 = Utils.findRequiredViewAsType(source, R.id.tv_attribute_2, "field 'tvAttribute2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_model, "method 'onClick'");
    viewLlModel = view;
    // Every row calls the same onClick, which tells the rows apart by view id. Debouncing lets a
    // rapid double tap through only once, so one tap starts one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brand, "method 'onClick'");
    viewLlBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_colour, "method 'onClick'");
    viewLlColour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attribute_1, "method 'onClick'");
    viewLlAttribute1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attribute_2, "method 'onClick'");
    viewLlAttribute2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecsAttributeActivity target = this.target;
    // target is nulled before the fields, so a second call throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSkuName = null;
    target.cbMore = null;
    target.llMore = null;
    target.tvModel = null;
    target.tvBrand = null;
    target.tvColour = null;
    target.tvAttribute1 = null;
    target.tvAttribute2 = null;

    // Each anonymous listener holds the target it captured, so removing the listeners drops the
    // rows' last references to the activity.
    viewLlModel.setOnClickListener(null);
    viewLlModel = null;
    viewLlBrand.setOnClickListener(null);
    viewLlBrand = null;
    viewLlColour.setOnClickListener(null);
    viewLlColour = null;
    viewLlAttribute1.setOnClickListener(null);
    viewLlAttribute1 = null;
    viewLlAttribute2.setOnClickListener(null);
    viewLlAttribute2 = null;
  }
}
