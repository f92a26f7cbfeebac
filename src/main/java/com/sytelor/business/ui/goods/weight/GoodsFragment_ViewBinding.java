/*
 * Fills GoodsFragment's six view fields from a root view and sends taps on tv_sort to the
 * fragment's onClick; unbind clears both again. The constructor needs the root passed in, because
 * there is no one-argument form that uses a window. Each lookup is required, so a layout that
 * lacks one of these ids fails at bind time rather than later.
 */
package com.sytelor.business.ui.goods.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytelor.business.R;

/**
 * Fills the fragment's view fields and its click handler; unbind undoes both.
 */
public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  /**
   * Kept only so that unbind can detach the click listener from tv_sort after the fragment's field
   * has been nulled.
   */
  private View viewTvSort;

  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // tv_sort is looked up once because it is both a field and a click target, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    viewTvSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sortRView = Utils.findRequiredViewAsType(source, R.id.list_sort, "field 'sortRView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.msvGoods = Utils.findRequiredViewAsType(source, R.id.msv_goods, "field 'msvGoods'", MultipleStatusView.class);
    target.goodsRView = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsRView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsFragment target = this.target;
    // Because target is nulled first, a second unbind throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSort = null;
    target.sortRView = null;
    target.smartRefreshLayout = null;
    target.msvGoods = null;
    target.goodsRView = null;

    viewTvSort.setOnClickListener(null);
    viewTvSort = null;
  }
}
