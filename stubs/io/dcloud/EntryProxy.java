// Stand-in for the DCloud SDK host (io.dcloud): a plain stand-in that lets the app run its web page in an android WebView; only the members this app calls.
package io.dcloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.feature.internal.sdk.SDK;

/**
 * The activity's link to the host. onCreate starts the core: the status listener hears
 * onCoreReady, then onCoreInitEnd, at once. The stand-in host has no features, so it takes no
 * activity event (onActivityExecute answers false) and has nothing to pause, resume or stop.
 */
public class EntryProxy {

    private final ICore.ICoreStatusListener mListener;

    private EntryProxy(ICore.ICoreStatusListener listener) {
        mListener = listener;
    }

    public static EntryProxy init(Activity activity, ICore.ICoreStatusListener listener) {
        return new EntryProxy(listener);
    }

    public void onCreate(Activity activity, Bundle savedInstanceState, SDK.IntegratedMode mode, Object splashView) {
        ICore core = new ICore() {
        };
        mListener.onCoreReady(core);
        mListener.onCoreInitEnd(core);
    }

    public boolean onActivityExecute(Activity activity, ISysEventListener.SysEventType type, Object args) {
        return false;
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onConfigurationChanged(Activity activity, int orientation) {
    }
}
