// Stand-in for the TitleBar library (com.hjq.bar): a small working replacement with only the members this app calls.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
