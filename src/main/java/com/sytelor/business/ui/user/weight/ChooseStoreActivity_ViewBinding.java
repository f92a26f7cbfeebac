/*
 * Finds the store RecyclerView in the activity's layout by id and assigns it to the activity, then
 * clears that field again when bindings are released.
 */
package com.sytelor.business.ui.user.weight;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.business.R;

public class ChooseStoreActivity_ViewBinding implements Unbinder {
    private ChooseStoreActivity target;

    /**
     * The decor view is used as the search root, so the content view must be set before this
     * constructor runs.
     */
    public ChooseStoreActivity_ViewBinding(ChooseStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseStoreActivity_ViewBinding(ChooseStoreActivity target, View source) {
        this.target = target;

        target.storeRView = Utils.findRequiredViewAsType(source, R.id.list_store, "field 'storeRView'", RecyclerView.class);
    }

    /**
     * A second call throws because target is already null. Clearing storeRView keeps this object
     * from pointing at the activity's views after unbinding.
     */
    @Override
    public void unbind() {
        ChooseStoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storeRView = null;
    }
}
