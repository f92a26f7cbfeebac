/*
 * Static wrappers over the app's default SharedPreferences for string, int and boolean values.
 * initSharedPreferences must run before any read or write. Until it has run, reads return null, 0
 * or the given default, and writes are silently dropped.
 */
package com.sytelor.business.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedUtil {

    //首选项对象，存储简单数据
    private static SharedPreferences mSharePreferences;

    /**
     * 初始化获取配置文件
     */
    public static SharedPreferences initSharedPreferences(Context context) {
        // Only the first call's context is used; later calls return the cached instance.
        if (mSharePreferences == null) {
            mSharePreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return mSharePreferences;
    }

    /**
     * 读取String配置
     */
    public static String getString(String key) {

        if (mSharePreferences != null) {
            // A missing key also returns null, so callers cannot tell an unset key from an
            // uninitialised store.
            return mSharePreferences.getString(key, null);
        } else {
            return null;
        }

    }

    /**
     * 写入String配置
     */
    public static void writeString(String key, String value) {
        if (mSharePreferences != null) {
            SharedPreferences.Editor editor = mSharePreferences.edit();
            editor.putString(key, value);
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a read that follows sees the new value.
            editor.apply();

        }
    }

    /**
     * 读取int配置
     */
    public static int getInt(String key) {
        if (mSharePreferences != null) {
            // A missing key reads as 0, the same as a stored zero.
            return mSharePreferences.getInt(key, 0);
        } else {
            return 0;
        }
    }

    /**
     * 写入int配置
     */
    public static void writeInt(String key, int value) {
        if (mSharePreferences != null) {
            SharedPreferences.Editor editor = mSharePreferences.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }


    /**
     * 读取boolean配置
     */
    public static boolean getBoolean(String key, boolean defValue) {
        if (mSharePreferences != null) {
            return mSharePreferences.getBoolean(key, defValue);
        }
        return defValue;
    }


    /**
     * 写入boolean配置
     */
    public static void writeBoolean(String key, boolean value) {
        if (mSharePreferences != null) {
            SharedPreferences.Editor editor = mSharePreferences.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

}
