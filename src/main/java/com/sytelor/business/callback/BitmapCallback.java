/*
 * Receives a single Bitmap result through onResult once it is ready.
 */
package com.sytelor.business.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onResult(Bitmap bitmap);
}
