// Stand-in for the image selector library (com.xwc.imageselector): a small working replacement with only the members this app calls.
package com.xwc.imageselector.utils;

import android.util.Log;

public class LogUtils {

    public static void e(Object message) {
        Log.e("ImageSelector", String.valueOf(message));
    }
}
