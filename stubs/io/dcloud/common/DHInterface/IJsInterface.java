// Stand-in for the DCloud SDK host (io.dcloud): a plain stand-in that lets the app run its web page in an android WebView; only the members this app calls.
package io.dcloud.common.DHInterface;

import org.json.JSONArray;

/** An object a page reaches by name; its @JavascriptInterface methods are what the page calls. */
public interface IJsInterface {

    String exec(String service, String action, String args);

    String exec(String service, String action, JSONArray args);

    void forceStop(String reason);

    String prompt(String message, String defaultValue);
}
