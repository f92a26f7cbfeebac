/*
 * Binds the guide screen's pager and indicator fields to views found under a root view, and clears
 * them again in unbind. The one-argument constructor uses the activity's decor view as that root.
 * Butter Knife's required lookups throw if an id is missing or the view has the wrong type.
 */
package com.sytelor.business.ui.main.weight;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.business.R;
import com.sytelor.business.business_weight.XCircleIndicator;

public class BusinessGuideActivity_ViewBinding implements Unbinder {
  private BusinessGuideActivity target;

  @UiThread
  public BusinessGuideActivity_ViewBinding(BusinessGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessGuideActivity_ViewBinding(BusinessGuideActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'viewPager'", ViewPager.class);
    target.myIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'myIndicator'", XCircleIndicator.class);
  }

  @Override
  public void unbind() {
    BusinessGuideActivity target = this.target;
    // A second unbind fails loudly rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.myIndicator = null;
  }
}
