/*
 * Connects AddOperatorManagementActivity's five view fields and its save button to the layout, and
 * clears them in unbind.
 */
package com.sytelor.business.ui.manage.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.business.R;
import com.hjq.bar.TitleBar;

public class AddOperatorManagementActivity_ViewBinding implements Unbinder {
    private AddOperatorManagementActivity target;

    /**
     * Save button view, kept so unbind can detach its listener.
     */
    private View viewTvSave;

    @UiThread
    public AddOperatorManagementActivity_ViewBinding(AddOperatorManagementActivity target) {
        // With no source given, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddOperatorManagementActivity_ViewBinding(final AddOperatorManagementActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", TitleBar.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // Each lookup finds the view by id in the source and casts it to the field's declared
        // type.
        target.permissionRView = Utils.findRequiredViewAsType(source, R.id.list_permission, "field 'permissionRView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        viewTvSave = view;
        // Debounced, so rapid repeated taps do not call onClick twice; the tapped view is dropped
        // because this onClick takes no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddOperatorManagementActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etRemark = null;
        target.tvCount = null;
        target.etName = null;
        target.permissionRView = null;

        // Detaching the listener keeps the button from holding a reference to the activity after
        // unbind.
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
    }
}
