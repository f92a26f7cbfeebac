// Stand-in for the DCloud SDK host (io.dcloud): a plain stand-in that lets the app run its web page in an android WebView; only the members this app calls.
package io.dcloud.feature.internal.sdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IFrameView;
import io.dcloud.common.DHInterface.IJsInterface;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;

/** Makes web views for the app: each is a plain android WebView with JavaScript on. */
public class SDK {

    public enum IntegratedMode {
        WEBVIEW
    }

    /** The stand-in host keeps no core state. */
    public static void initSDK(ICore core) {
    }

    /** The stand-in host has no features to request. */
    public static void requestAllFeature() {
    }

    /**
     * Makes the web view and tells the listener -1 with it at once; the page then loads on the next
     * main-loop turn (after the caller has added its JavaScript objects), telling 0 when it starts
     * and 1 when it has finished.
     */
    public static IWebview createWebview(Activity activity, String url, String appid, IWebviewStateListener listener) {
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        PlainWebview iWebview = new PlainWebview(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                listener.onCallBack(0, iWebview);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                listener.onCallBack(1, iWebview);
            }
        });
        listener.onCallBack(-1, iWebview);
        webView.post(() -> webView.loadUrl(url));
        return iWebview;
    }

    public static void attach(ViewGroup parent, IWebview webview) {
        parent.addView(webview.obtainFrameView().obtainMainView(),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The WebView is its own frame's main view. */
    private static class PlainWebview implements IWebview, IFrameView {

        private final WebView mWebView;

        PlainWebview(WebView webView) {
            mWebView = webView;
        }

        /** The WebView fills its parent, so a layout change needs nothing more. */
        @Override
        public void onRootViewGlobalLayout(View rootView) {
        }

        @Override
        public IFrameView obtainFrameView() {
            return this;
        }

        @Override
        public View obtainMainView() {
            return mWebView;
        }

        @Override
        public void addJsInterface(String name, IJsInterface jsInterface) {
            mWebView.addJavascriptInterface(jsInterface, name);
        }

        @Override
        public WebView obtainWebview() {
            return mWebView;
        }

        @Override
        public void clearHistory() {
            mWebView.clearHistory();
        }
    }
}
