/*
 * Binds the six views StockFlowActivity uses by id into its fields and clears them again in
 * unbind. No click handlers are bound here, because the list and refresh listeners are set in the
 * activity's own code. The one-argument constructor uses the window's decor view, so the content
 * view must already be set.
 */
package com.sytelor.business.ui.stock.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.sytelor.business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockFlowActivity_ViewBinding implements Unbinder {
  private StockFlowActivity target;

  @UiThread
  public StockFlowActivity_ViewBinding(StockFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockFlowActivity_ViewBinding(StockFlowActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.msvFlow = Utils.findRequiredViewAsType(source, R.id.msv_flow, "field 'msvFlow'", MultipleStatusView.class);
    target.flowRView = Utils.findRequiredViewAsType(source, R.id.list_flow, "field 'flowRView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockFlowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvDate = null;
    target.smartRefreshLayout = null;
    target.msvFlow = null;
    target.flowRView = null;
  }
}
