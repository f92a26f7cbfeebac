/*
 * Sends the user to this app's page in an installed app market, or toasts a notice when no app can
 * open it.
 */
package com.sytelor.business.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppMarketUtil {

    /**
     * 跳转到应用市场的本应用详情页
     */
    public static void gotoMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Lets a non-Activity context, such as the application, start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastyHelper.normal("未找到应用市场");
        }
    }
}
