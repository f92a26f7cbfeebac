/*
 * Binds five views of the outbound order detail screen to the activity's fields by id, and clears
 * them again on unbind. The one-argument constructor searches under the activity window's decor
 * view; unbind may run only once per binding.
 */
package com.sytelor.business.ui.finance.weight;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.business.R;

/**
 * Binds the activity's order detail views by id and clears them again on unbind.
 */
public class OutboundOrderDetailActivity_ViewBinding implements Unbinder {
  private OutboundOrderDetailActivity target;

  public OutboundOrderDetailActivity_ViewBinding(OutboundOrderDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public OutboundOrderDetailActivity_ViewBinding(OutboundOrderDetailActivity target,
      View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type; the quoted text names the field
    // in that error.
    target.tvOutboundOrder = Utils.findRequiredViewAsType(source, R.id.tv_outbound_order, "field 'tvOutboundOrder'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvExperiencedPerson = Utils.findRequiredViewAsType(source, R.id.tv_experienced_person, "field 'tvExperiencedPerson'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.goodsRView = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsRView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OutboundOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail the check above.
    this.target = null;

    // After unbind the activity no longer holds these views.
    target.tvOutboundOrder = null;
    target.tvDate = null;
    target.tvExperiencedPerson = null;
    target.tvWarehouse = null;
    target.goodsRView = null;
  }
}
