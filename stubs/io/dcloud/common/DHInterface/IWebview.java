// Stand-in for the DCloud SDK host (io.dcloud): a plain stand-in that lets the app run its web page in an android WebView; only the members this app calls.
package io.dcloud.common.DHInterface;

import android.view.View;
import android.webkit.WebView;

public interface IWebview {

    void onRootViewGlobalLayout(View rootView);

    IFrameView obtainFrameView();

    void addJsInterface(String name, IJsInterface jsInterface);

    WebView obtainWebview();

    void clearHistory();
}
