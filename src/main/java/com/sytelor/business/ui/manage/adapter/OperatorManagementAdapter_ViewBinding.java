/*
 * Sets the adapter's operatorRView field to the RecyclerView with id list_operator found under the
 * given row view; the lookup fails if that view is missing or of another type. unbind nulls the
 * field and can run only once; a second call throws IllegalStateException.
 */
package com.sytelor.business.ui.manage.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.business.R;

public class OperatorManagementAdapter_ViewBinding implements Unbinder {
  private OperatorManagementAdapter target;

  public OperatorManagementAdapter_ViewBinding(OperatorManagementAdapter target, View source) {
    this.target = target;

    target.operatorRView = Utils.findRequiredViewAsType(source, R.id.list_operator, "field 'operatorRView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OperatorManagementAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.operatorRView = null;
  }
}
