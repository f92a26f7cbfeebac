/*
 * Connects HomeFragment's bound fields to views found under the given source view. Taps on the
 * show text and the refresh icon go to the fragment's onClick through debouncing listeners. Each
 * lookup is a required one, so a missing id or a wrong view type makes construction fail. unbind
 * clears the fields and detaches both listeners, and it may run only once.
 */
package com.sytelor.business.ui.home.weight;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.business.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can detach the show toggle's listener.
   */
  private View viewTvShow;

  /**
   * The refresh icon has no field in the fragment; this reference exists only for its listener.
   */
  private View viewIvRefresh;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvOutOfStockMoney = Utils.findRequiredViewAsType(source, R.id.tv_out_of_stock_money, "field 'tvOutOfStockMoney'", TextView.class);
    target.tvWarehousingMoney = Utils.findRequiredViewAsType(source, R.id.tv_warehousing_money, "field 'tvWarehousingMoney'", TextView.class);
    target.tvGrossProfit = Utils.findRequiredViewAsType(source, R.id.tv_gross_profit, "field 'tvGrossProfit'", TextView.class);
    target.tvOutCount = Utils.findRequiredViewAsType(source, R.id.tv_out_count, "field 'tvOutCount'", TextView.class);
    // One lookup supplies both the tvShow field and the click target for the mask toggle.
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onClick'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    viewTvShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
    target.functionRView = Utils.findRequiredViewAsType(source, R.id.list_function, "field 'functionRView'", RecyclerView.class);
    // Only the click is bound here; the fragment never holds the refresh icon.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    viewIvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOutOfStockMoney = null;
    target.tvWarehousingMoney = null;
    target.tvGrossProfit = null;
    target.tvOutCount = null;
    target.tvShow = null;
    target.llFunction = null;
    target.functionRView = null;

    // Detaching the listeners keeps the views from calling into the fragment after unbinding.
    viewTvShow.setOnClickListener(null);
    viewTvShow = null;
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
  }
}
