// Stand-in for the DCloud SDK host (io.dcloud): a plain stand-in that lets the app run its web page in an android WebView; only the members this app calls.
package io.dcloud.common.DHInterface;

/** Told of a web view's states: -1 created (the IWebview is passed), 0 page started, 1 page finished. */
public interface IWebviewStateListener {

    Object onCallBack(int state, Object data);
}
