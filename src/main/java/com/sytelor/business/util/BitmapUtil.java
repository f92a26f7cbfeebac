/*
 * Picture helpers: download a picture off the main thread, save a bitmap as a JPEG in the public
 * Pictures folder, and turn a bitmap into PNG bytes.
 */
package com.sytelor.business.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.sytelor.business.callback.BitmapCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtil {

    /**
     * 在子线程下载网络图片，callback在该子线程中收到图片，下载失败时收到null
     */
    public static void urlToBitmap(String url, BitmapCallback callback) {
        // Each call starts its own thread; the callback runs there, so view updates must be posted
        // to the main thread.
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    // decodeStream gives null for data it cannot decode, so the callback also gets
                    // null then.
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    // The stream closes first, then the connection is released even when reading
                    // fails.
                    connection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            callback.onResult(bitmap);
        }).start();
    }

    /**
     * 保存图片到相册，返回文件路径，保存失败返回null
     */
    public static String saveToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        // Asks the media scanner to index the new file so gallery apps list it.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return file.getAbsolutePath();
    }

    public static byte[] bmpToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
