package com.sytelor.business.constants;

import com.sytelor.business.base.BaseApplication;

import java.io.File;

public class AppConstants {
    public final static boolean isDebug=false;
    public final static boolean isCache=false;
    /**
     * The system property business.base_url points the app at another backend (the stand-in on
     * this machine); without it, isDebug picks the host: false gives the https endpoint, true the
     * plain-http address.
     */
    public final static String BASE_URL = System.getProperty("business.base_url", !isDebug ? "https://www.vendor.example/api/v2/" : "http://203.0.113.10/api/v2/");
    /**
     * Computed when this class first loads, so BaseApplication.mApplication must already be set by
     * then.
     */
    public final static String PATH_DATA = BaseApplication.mApplication.getCacheDir().getAbsolutePath() + File.separator + "data";
    public final static String PATH_CACHE = PATH_DATA + "/VendorBusiness";

    public static final int PAGE_SIZE = 10;

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String APPLETS_APP_ID = "YOUR_APPLETS_APP_ID";
    public static final String FIRST_START = "first_start";
    public static final String FIRST_IN = "first_in";

}
