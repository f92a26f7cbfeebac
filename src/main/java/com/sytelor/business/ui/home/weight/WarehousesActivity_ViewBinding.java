/*
 * Fills WarehousesActivity's three bound view fields by looking each one up by id in a root view,
 * and throws if a view is missing or has the wrong type. The one-argument constructor uses the
 * window's decor view as that root. unbind clears the fields and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.sytelor.business.ui.home.weight;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.sytelor.business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarehousesActivity_ViewBinding implements Unbinder {
  private WarehousesActivity target;

  public WarehousesActivity_ViewBinding(WarehousesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarehousesActivity_ViewBinding(WarehousesActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.msvWarehouse = Utils.findRequiredViewAsType(source, R.id.msv_warehouse, "field 'msvWarehouse'", MultipleStatusView.class);
    target.warehouseRView = Utils.findRequiredViewAsType(source, R.id.list_warehouse, "field 'warehouseRView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WarehousesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.msvWarehouse = null;
    target.warehouseRView = null;
  }
}
