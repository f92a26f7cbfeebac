// Stand-in for the DCloud SDK host (io.dcloud): a plain stand-in that lets the app run its web page in an android WebView; only the members this app calls.
package io.dcloud.common.DHInterface;

public interface ISysEventListener {

    /** The activity events an app passes on to the host. */
    enum SysEventType {
        onCreateOptionMenu,
        onKeyLongPress,
        onActivityResult
    }
}
