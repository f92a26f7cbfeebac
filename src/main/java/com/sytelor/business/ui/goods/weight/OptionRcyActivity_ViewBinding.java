/*
 * Looks up OptionRcyActivity's three view fields by id and hooks tv_add to its onClick; unbind
 * reverses both. The one-argument constructor binds against the window's decor view, so the
 * activity's content view must already be set.
 */
package com.sytelor.business.ui.goods.weight;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.sytelor.business.R;

/**
 * Binds OptionRcyActivity's views by id and routes tv_add to its onClick. unbind undoes both.
 */
public class OptionRcyActivity_ViewBinding implements Unbinder {
  private OptionRcyActivity target;

  /**
   * tv_add has no field in the activity, so this reference is the only way unbind can remove its
   * listener.
   */
  private View viewTvAdd;

  public OptionRcyActivity_ViewBinding(OptionRcyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OptionRcyActivity_ViewBinding(final OptionRcyActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
    target.optionRView = Utils.findRequiredViewAsType(source, R.id.list_option, "field 'optionRView'", RecyclerView.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    viewTvAdd = view;
    // Debouncing keeps a quick double tap from sending two add requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OptionRcyActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.optionRView = null;
    target.etValue = null;

    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
