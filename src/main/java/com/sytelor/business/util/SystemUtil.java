/*
 * Reads this app's version name and checks whether another package is installed.
 */
package com.sytelor.business.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtil {

    /**
     * 获取当前应用的版本名
     */
    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        // A lookup failure is passed on to the caller.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * 判断应用是否安装
     */
    public static boolean isAppExist(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
