package com.sytelor.business.weight.other;

import android.content.Context;
import android.widget.ImageView;

import com.sytelor.business.constants.AppConstants;
import com.sytelor.business.util.GlideLoaderUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads banner pages through Glide. Full "http" addresses are loaded as given; other paths are
 * relative and get the server's picture address in front.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String image = (String) path;
        GlideLoaderUtil.loadImage(context, image.startsWith("http") ? image : AppConstants.BASE_URL + "basic" + image, imageView);
    }
}
