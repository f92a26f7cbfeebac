// Stand-in for the image selector library (com.xwc.imageselector): a small working replacement with only the members this app calls.
package com.xwc.imageselector.common;

import android.content.Context;
import android.widget.ImageView;

/** Shows one picture of the picker's grid; given by the app to ISNav.init. */
public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
