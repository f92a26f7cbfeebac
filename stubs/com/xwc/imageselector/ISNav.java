// Stand-in for the image selector library (com.xwc.imageselector): a small working replacement with only the members this app calls.
package com.xwc.imageselector;

import android.app.Activity;
import android.content.Intent;

import com.xwc.imageselector.common.ImageLoader;
import com.xwc.imageselector.config.ISListConfig;
import com.xwc.imageselector.ui.ImageListActivity;

/** Opens the picker screen, ImageListActivity, which shows its pictures through the loader given to init. */
public class ISNav {

    private static ISNav sInstance;
    private ImageLoader mImageLoader;

    public static ISNav getInstance() {
        if (sInstance == null) {
            sInstance = new ISNav();
        }
        return sInstance;
    }

    public void init(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /**
     * Starts the picker for a result on source when it is an Activity; any other source is
     * ignored. The result is RESULT_OK with the extra "result", an ArrayList of absolute paths.
     */
    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        if (source instanceof Activity) {
            Activity activity = (Activity) source;
            activity.startActivityForResult(new Intent(activity, ImageListActivity.class)
                    .putExtra(ImageListActivity.EXTRA_CONFIG, config), requestCode);
        }
    }
}
