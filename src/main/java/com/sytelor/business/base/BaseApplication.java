/*
 * Application entry point that stores itself in two static fields, installs MultiDex, initialises
 * SharedUtil with itself and sets the Toasty text size once at startup. isLogin treats any
 * non-empty access token from TokenUtil as logged in.
 */
package com.sytelor.business.base;

import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.sytelor.business.util.SharedUtil;
import com.sytelor.business.util.TokenUtil;

import es.dmoral.toasty.Toasty;

import io.dcloud.application.DCloudApplication;

public class BaseApplication extends DCloudApplication {

    //当前application实例
    public static BaseApplication mApplication;

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        mApplication = this;
        instance = this;
        //初始化SP
        SharedUtil.initSharedPreferences(this);
        //全局设置Toasty字体大小
        Toasty.Config.getInstance().setTextSize(15).apply();
    }

    /**
     * 获取单例
     */
    public static BaseApplication getInstance() {
        // After onCreate this returns the framework-created instance; the double-checked block
        // only builds one if called before that.
        if (instance == null) {
            synchronized (BaseApplication.class) {
                if (instance == null) {
                    instance = new BaseApplication();
                }
            }
        }
        return instance;
    }

    /**
     * 判断是否登录
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(TokenUtil.getAccessToken());
    }
}
