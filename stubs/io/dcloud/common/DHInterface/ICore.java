// Stand-in for the DCloud SDK host (io.dcloud): a plain stand-in that lets the app run its web page in an android WebView; only the members this app calls.
package io.dcloud.common.DHInterface;

/** The host core handed to the status listener. */
public interface ICore {

    interface ICoreStatusListener {

        void onCoreReady(ICore core);

        void onCoreInitEnd(ICore core);

        boolean onCoreStop();
    }
}
