/*
 * Static helpers that start a Glide image load into an ImageView, each tied to the given context
 * through Glide.with. Every variant shows a default mipmap while loading and when loading fails.
 * The URL variants also load that default directly when the URL is null or empty. The shape
 * variants add a rounded-corner transform or a circle crop on top of the same placeholder
 * handling.
 */
package com.sytelor.business.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sytelor.business.R;

public class GlideLoaderUtil {


    /**
     * A null or empty URL skips the network and loads the default icon itself, so an empty URL
     * shows the same image as a failed load.
     */
    public static void loadImage(Context context, String url, ImageView iv){
        Glide.with(context).load(TextUtils.isEmpty(url)?R.mipmap.icon_default:url)
                .apply(new RequestOptions().placeholder(R.mipmap.icon_default).error(R.mipmap.icon_default)).into(iv);
    }

    public static void loadImage(Context context, Bitmap bitmap, ImageView iv){
        Glide.with(context).load(bitmap)
                .apply(new RequestOptions().placeholder(R.mipmap.icon_default).error(R.mipmap.icon_default)).into(iv);
    }

    public static void loadImage(Context context, int resourceId, ImageView iv){
        Glide.with(context).load(resourceId)
                .apply(new RequestOptions().placeholder(R.mipmap.icon_default).error(R.mipmap.icon_default)).into(iv);
    }

    /**
     * The dp value goes unchanged to RoundedCorners as the corner radius; no density conversion
     * happens here.
     */
    public static void loadRoundedCornerImage(Context context, String url, ImageView iv, int dp) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(dp))
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default);

        Glide.with(context)
                .load(TextUtils.isEmpty(url) ? R.mipmap.icon_default : url)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     * Uses a fixed corner radius of 40 instead of a radius supplied by the caller.
     */
    public static void loadRoundedCornerImage(Context context, int resourceId, ImageView iv) {
        Glide.with(context)
                .load(resourceId)
                .apply(new RequestOptions().transform(new RoundedCorners(40))
                        .placeholder(R.mipmap.icon_default)
                        .error(R.mipmap.icon_default))
                .into(iv);
    }


    /**
     * The circle variants crop to a circle and use the separate circular default mipmap as both
     * placeholder and error image.
     */
    public static void loadCircleImage(Context context, String url, ImageView iv){
        Glide.with(context).load(TextUtils.isEmpty(url)?R.mipmap.icon_default:url)
                .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.icon_default_cir).error(R.mipmap.icon_default_cir)).into(iv);
    }

    public static void loadCircleImage(Context context, int resourceId, ImageView iv){
        Glide.with(context).load(resourceId)
                .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.icon_default_cir).error(R.mipmap.icon_default_cir)).into(iv);
    }
}
