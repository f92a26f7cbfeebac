// Stand-in for MultipleStatusView (com.classic.common): a small working replacement with only the members this app calls.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Its XML children are the content. showEmpty and showError hide them and show a plain text of
 * their own, made on first use; showContent shows the content again.
 */
public class MultipleStatusView extends FrameLayout {

    private TextView mEmptyView;
    private TextView mErrorView;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = addStatusView("暂无数据");
        }
        show(mEmptyView);
    }

    public void showError() {
        if (mErrorView == null) {
            mErrorView = addStatusView("加载失败");
        }
        show(mErrorView);
    }

    private TextView addStatusView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Shows statusView alone, or the content children when it is null. */
    private void show(View statusView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean shown = child == mEmptyView || child == mErrorView ? child == statusView : statusView == null;
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
