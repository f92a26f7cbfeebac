/*
 * Shows a dialog pinned to the bottom of the screen, whose list has one row per MenuBean through
 * MenuAdapter, plus a separate cancel view. Taps are only forwarded to the listener, as the row's
 * position or as onCancel. The dialog never dismisses itself, so the listener has to.
 */
package com.sytelor.business.weight.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytelor.business.R;
import com.sytelor.business.adapter.MenuAdapter;
import com.sytelor.business.beans.MenuBean;

import java.util.List;

/**
 * A menu at the bottom of the screen: one row per MenuBean and a cancel row. The listener hears
 * the tapped position or the cancel; closing is left to it.
 */
public class MenuPop extends Dialog {

    public MenuPop(Context context, List<MenuBean> list, OnItemClickListener listener) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.pop_menu);
        // Spans the screen width and takes only the content's height; the bottom gravity below
        // anchors it to the screen's lower edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        MenuAdapter adapter = new MenuAdapter(R.layout.item_of_pop_menu, list);
        RecyclerView menuRView = findViewById(R.id.list_menu);
        menuRView.setLayoutManager(new LinearLayoutManager(context));
        menuRView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listener.onItemClick(position);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
    }

    /**
     * Same as show(); the list and both listeners are already wired in the constructor.
     */
    public void showPopupWindow() {
        show();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onCancel();
    }
}
