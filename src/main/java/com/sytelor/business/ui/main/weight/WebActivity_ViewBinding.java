/*
 * Links the activity's three annotated view fields to the views with their ids and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches the given view. A missing id, or a view of the wrong type, makes the lookup fail.
 */
package com.sytelor.business.ui.main.weight;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.business.R;
import com.hjq.bar.TitleBar;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
    target.messageDetailWb = Utils.findRequiredViewAsType(source, R.id.message_detail_wb, "field 'messageDetailWb'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.messageDetailWb = null;
    target.mProgressBar = null;
  }
}
