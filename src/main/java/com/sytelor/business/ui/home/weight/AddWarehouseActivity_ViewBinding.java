/*
 * Connects AddWarehouseActivity's bound fields to views found under a source view. Clicks on the
 * switch and on the save text go to the activity's onClick through debouncing listeners. Each
 * lookup is a required one, so a missing id or a wrong view type makes construction fail. unbind
 * clears the fields and detaches both listeners, and it may run only once.
 */
package com.sytelor.business.ui.home.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.business.R;
import com.hjq.bar.TitleBar;

public class AddWarehouseActivity_ViewBinding implements Unbinder {
  private AddWarehouseActivity target;

  /**
   * Kept so unbind can detach the switch's click listener.
   */
  private View viewSwitchButton;

  /**
   * The save text has no field in the activity; this reference exists only to detach its listener.
   */
  private View viewTvSave;

  public AddWarehouseActivity_ViewBinding(AddWarehouseActivity target) {
    // The window's decor view is the lookup root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddWarehouseActivity_ViewBinding(final AddWarehouseActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // One lookup supplies both the switchButton field and the click target for onClick.
    view = Utils.findRequiredView(source, R.id.switch_button, "field 'switchButton' and method 'onClick'");
    target.switchButton = Utils.castView(view, R.id.switch_button, "field 'switchButton'", Switch.class);
    viewSwitchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etManager = Utils.findRequiredViewAsType(source, R.id.et_manager, "field 'etManager'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddWarehouseActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etRemark = null;
    target.tvCount = null;
    target.switchButton = null;
    target.etName = null;
    target.etNumber = null;
    target.etAddress = null;
    target.etManager = null;
    target.etPhone = null;

    // Removing the listeners stops the views from keeping a path back to the activity after
    // unbinding.
    viewSwitchButton.setOnClickListener(null);
    viewSwitchButton = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
