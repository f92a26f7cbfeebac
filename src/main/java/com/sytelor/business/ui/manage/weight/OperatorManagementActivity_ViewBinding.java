/*
 * Binds three views of an OperatorManagementActivity into its fields and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the source. The
 * two-argument constructor looks each view up by id, and the lookup fails if a view is missing or
 * has the wrong type.
 */
package com.sytelor.business.ui.manage.weight;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.sytelor.business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OperatorManagementActivity_ViewBinding implements Unbinder {
  private OperatorManagementActivity target;

  public OperatorManagementActivity_ViewBinding(OperatorManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperatorManagementActivity_ViewBinding(OperatorManagementActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.msvOperator = Utils.findRequiredViewAsType(source, R.id.msv_operator, "field 'msvOperator'", MultipleStatusView.class);
    target.operatorManagementRView = Utils.findRequiredViewAsType(source, R.id.list_operator_management, "field 'operatorManagementRView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OperatorManagementActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing,
    // so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.msvOperator = null;
    target.operatorManagementRView = null;
  }
}
