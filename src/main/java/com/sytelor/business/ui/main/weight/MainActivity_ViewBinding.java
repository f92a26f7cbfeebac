/*
 * All four tab views are looked up in the constructor and stored in one list, in the order given
 * by the activity's BindViews annotation. Every tab gets a debounced listener that passes the
 * tapped view to onClick(View), which maps it to a tab type through its place in that list.
 */
package com.sytelor.business.ui.main.weight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.business.R;

/**
 * Fills the activity's tab list and their click handler; unbind undoes both.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * An array copy of the tabs, so unbind can still reach them after the activity's list is nulled.
   */
  private View[] viewTabs;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing, so the null filter never shortens the list, and
    // the order home, goods, stock, finance is kept.
    target.tabs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tabs' and method 'onClick'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tabs' and method 'onClick'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tabs' and method 'onClick'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_finance, "field 'tabs' and method 'onClick'", TextView.class));
    // Copied before any unbind can clear target.tabs.
    viewTabs = target.tabs.toArray(new View[0]);
    for (View view : viewTabs) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The tapped view is passed on, so the activity can find its index in the tabs.
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the list before the listeners are removed through the array copy.
    target.tabs = null;

    // Removes each tab's listener so none of them keeps a reference to the activity.
    for (View view : viewTabs) {
      view.setOnClickListener(null);
    }
    viewTabs = null;
  }
}
