/*
 * Draws a Code 128 barcode bitmap, 600 by 200 pixels, for a text.
 */
package com.sytelor.business.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class CodeUtils {

    /**
     * 生成条形码（Code 128），内容为空或无法编码时返回null
     */
    public static Bitmap createBarcode(String content) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        try {
            return new BarcodeEncoder().encodeBitmap(content, BarcodeFormat.CODE_128, 600, 200);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
