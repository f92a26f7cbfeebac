// Stand-in for the DCloud SDK host (io.dcloud): a plain stand-in that lets the app run its web page in an android WebView; only the members this app calls.
package io.dcloud.common.DHInterface;

import android.view.View;

/** The frame that holds a web view on screen. */
public interface IFrameView {

    View obtainMainView();
}
