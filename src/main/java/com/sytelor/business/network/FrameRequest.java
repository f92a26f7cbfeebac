/*
 * Holds one process-wide OkHttpClient, with a disk cache, logging and token handling, and builds
 * Retrofit service proxies on it. getInstance creates the client lazily on first use, and
 * createRequest binds any API interface to AppConstants.BASE_URL.
 */
package com.sytelor.business.network;

import com.blankj.utilcode.util.AppUtils;
import com.sytelor.business.constants.AppConstants;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class FrameRequest {
    private Cache cache = null;
    private OkHttpClient httpClient = null;
    private static String access_token = null;
    private static String refresh_token = null;

    /**
     * volatile, with the second null check in getInstance, means only one instance is created and
     * no thread sees it partly built.
     */
    private static volatile FrameRequest instance;

    private FrameRequest() {
        init();
    }

    private void init() {

        //缓存
        File cacheFile = new File(AppConstants.PATH_CACHE);
        //缓存大小为50M
        long cacheSize = 50 * 1024 * 1024;
        // OkHttp stores responses here only as their HTTP cache headers allow; the limit is
        // 52,428,800 bytes.
        cache = new Cache(cacheFile, cacheSize);

        // Requests, with their passwords and tokens, are logged only in a debuggable build.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(AppUtils.isAppDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // Application interceptors run in the order added, so the logger sees each request before
        // TokenInterceptor adds the device parameters and Access-Token header, and it logs the
        // response that TokenInterceptor hands back.
        httpClient = new OkHttpClient.Builder()
                .cache(cache)
                //添加日志拦截器
                .addInterceptor(interceptor)
                //添加参数拦截器
                .addInterceptor(new TokenInterceptor())
                //设置超时
                .connectTimeout(30, TimeUnit.SECONDS)
                //设置读取数据超时
                .readTimeout(30, TimeUnit.SECONDS)
                //设置写入数据超时
                .writeTimeout(30, TimeUnit.SECONDS)
                //失败后是否尝试重连
                .retryOnConnectionFailure(true)

                .build();

    }


    /**
     * Each call builds a new Retrofit but shares httpClient. The interface paths have no leading
     * slash and are appended to the base URL's path, which Retrofit requires to end in a slash.
     */
    public <T> T createRequest(Class<T> clazz) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(AppConstants.BASE_URL);
        //加载客户端
        builder.client(httpClient);
        //加载rxjava2的调用适配工厂
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        //加载gson转换工厂
        builder.addConverterFactory(GsonConverterFactory.create());

        return builder.build().create(clazz);
    }


    /**
     * Returns a new empty map each time, so one request's parameters never carry into another.
     */
    public HashMap<String, Object> getAppParams() {
        return new HashMap<>();
    }

    public static void setAccessToken(String access_token) {
        FrameRequest.access_token = access_token;
    }

    public static void setRefreshToken(String refresh_token) {
        FrameRequest.refresh_token = refresh_token;
    }


    public static FrameRequest getInstance() {
        if (instance == null) {
            synchronized (FrameRequest.class) {
                if (instance == null) {
                    instance = new FrameRequest();
                }
            }
        }
        return instance;
    }

}
