/*
 * Four toast styles, each built and shown at once on BaseApplication.mApplication, so that field
 * must be set before any call and no Activity is needed.
 */
package com.sytelor.business.util;

import com.sytelor.business.base.BaseApplication;

import es.dmoral.toasty.Toasty;

/**
 * Toasty toasts shown on the application context.
 */
public class ToastyHelper {

    public static void normal(String msg) {
        Toasty.normal(BaseApplication.mApplication, msg).show();
    }

    public static void success(String msg) {
        Toasty.success(BaseApplication.mApplication, msg).show();
    }

    public static void warning(String msg) {
        Toasty.warning(BaseApplication.mApplication, msg).show();
    }

    public static void info(String msg) {
        Toasty.info(BaseApplication.mApplication, msg).show();
    }
}
