// Stand-in for the DCloud SDK host (io.dcloud): a plain stand-in that lets the app run its web page in an android WebView; only the members this app calls.
package io.dcloud.application;

import android.app.Application;

/** The host's application class; the stand-in host needs no set-up of its own. */
public class DCloudApplication extends Application {
}
