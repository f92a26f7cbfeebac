// Stand-in for the TitleBar library (com.hjq.bar): a small working replacement with only the members this app calls.
// Built in code, with no resources. From its XML it reads standard android attributes only:
// android:text is the title, android:hint the right text (no right part without it), and
// android:contentDescription the left text ("<" without it; an empty value hides the left part).
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    // Ascending attribute ids, as obtainStyledAttributes requires.
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint, android.R.attr.contentDescription};

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence title = array.getText(0);
        CharSequence rightTitle = array.getText(1);
        CharSequence leftTitle = array.hasValue(2) ? array.getText(2) : "<";
        array.recycle();

        setMinimumHeight(dp(48));
        mLeftView = addPart(leftTitle, 15, Gravity.START | Gravity.CENTER_VERTICAL);
        mTitleView = addPart(title, 17, Gravity.CENTER);
        mRightView = addPart(rightTitle, 15, Gravity.END | Gravity.CENTER_VERTICAL);
        mTitleView.setVisibility(VISIBLE);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        ((LayoutParams) mTitleView.getLayoutParams()).setMargins(dp(64), 0, dp(64), 0);
    }

    private TextView addPart(CharSequence text, int textSizeSp, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(15), 0, dp(15), 0);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }
}
