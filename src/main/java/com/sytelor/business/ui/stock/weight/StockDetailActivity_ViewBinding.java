/*
 * Binds the detail screen's views and its flow-link click, ButterKnife style. The constructor
 * looks up each required view by id in the source view, assigns it into the activity's fields and
 * installs a listener on tv_stock_flow that forwards to onClick. unbind clears those fields and
 * the listener and may run only once; a second call throws. The one-argument constructor uses the
 * window's decor view as the source, so the content view must already be set.
 */
package com.sytelor.business.ui.stock.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.business.R;

public class StockDetailActivity_ViewBinding implements Unbinder {
  private StockDetailActivity target;

  /**
   * Kept so unbind can take the click listener off the same view it was put on.
   */
  private View viewStockFlow;

  @UiThread
  public StockDetailActivity_ViewBinding(StockDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockDetailActivity_ViewBinding(final StockDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the message names the field.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
    target.tvCurNum = Utils.findRequiredViewAsType(source, R.id.tv_cur_num, "field 'tvCurNum'", TextView.class);
    target.tvOutStock = Utils.findRequiredViewAsType(source, R.id.tv_out_stock, "field 'tvOutStock'", TextView.class);
    target.tvInStock = Utils.findRequiredViewAsType(source, R.id.tv_in_stock, "field 'tvInStock'", TextView.class);
    target.tvMarketValue = Utils.findRequiredViewAsType(source, R.id.tv_market_value, "field 'tvMarketValue'", TextView.class);
    target.tvSupplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_supply_price, "field 'tvSupplyPrice'", TextView.class);
    target.tvSupplyPriceCount = Utils.findRequiredViewAsType(source, R.id.tv_supply_price_count, "field 'tvSupplyPriceCount'", TextView.class);
    target.tvMarketValueCount = Utils.findRequiredViewAsType(source, R.id.tv_market_value_count, "field 'tvMarketValueCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_stock_flow, "method 'onClick'");
    viewStockFlow = view;
    // The debouncing listener ignores taps that come right after an accepted one, so a quick
    // double tap does not open the flow screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StockDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above instead of running again.
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvStockNum = null;
    target.tvCurNum = null;
    target.tvOutStock = null;
    target.tvInStock = null;
    target.tvMarketValue = null;
    target.tvSupplyPrice = null;
    target.tvSupplyPriceCount = null;
    target.tvMarketValueCount = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewStockFlow.setOnClickListener(null);
    viewStockFlow = null;
  }
}
