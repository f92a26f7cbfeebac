/*
 * Adds device parameters and the access token to every request, then reads the response body to
 * look for the expired-token code. On expiry it refreshes the token synchronously through
 * UserModelImpl, stores it through TokenUtil and resends the request once with the new header.
 * Otherwise the original response goes back with its body rebuilt.
 */
package com.sytelor.business.network;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sytelor.business.beans.BaseResponse;
import com.sytelor.business.constants.RequestStatus;
import com.sytelor.business.model.impl.UserModelImpl;
import com.sytelor.business.util.TokenUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;

import timber.log.Timber;

public class TokenInterceptor implements Interceptor {

    /**
     * TokenUtil.getAccessToken() must not return null here, because OkHttp rejects a null header
     * value.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        //动态添加设备类型和版本参数到url中
        Request request = addParam(chain.request());
        //动态添加token到header中
        request = request.newBuilder()
                .addHeader("Access-Token", TokenUtil.getAccessToken())
                .build();
        Response response = chain.proceed(request);

        // A body can be read only once, so it is buffered into a string, and each path that
        // returns the original response builds a fresh body with the same content type. Those
        // paths also force the status to 200, so Retrofit always passes the body to Gson. A server
        // error status therefore reaches BaseApi as a BaseResponse code or a parse error, not as
        // an HttpException.
        MediaType mediaType = response.body().contentType();
        String string = response.body().string();
        Timber.e(string);
        //判断token是否过期
        if (!isTokenExpired(string)) {
            //token没有过期，直接返回
            return response.newBuilder()
                    .code(200)
                    .body(ResponseBody.create(mediaType, string))
                    .build();
        }
        //同步刷新token
        BaseResponse<String> newResponse = getNewResponse();
        // Null means there was no refresh token, the refresh call threw an IOException, or it got
        // a non-2xx status, which leaves Retrofit's body null. The expired response then passes on
        // to BaseApi, which clears the tokens.
        if (newResponse == null) {
            LogUtils.e("newResponse 为 null");
            return response.newBuilder()
                    .code(200)
                    .body(ResponseBody.create(mediaType, string))
                    .build();
        }
        //如果新token刷新成功，请求原来的网络请求
        if (newResponse.getCode() == RequestStatus.SUCCESS) {
            LogUtils.e("获取新accesstoken成功");
            TokenUtil.saveToken(newResponse.getData());
            // The request, with its added parameters, is retried with the new token. That retry's
            // response is returned without being read or changed.
            return chain.proceed(request
                    .newBuilder()
                    .header("Access-Token", newResponse.getData())
                    .build());
        }
        return response.newBuilder()
                .code(200)
                .body(ResponseBody.create(mediaType, string))
                .build();
    }

    /**
     * setEncodedQueryParameter replaces any existing value of the same name and takes the value as
     * already encoded; the method and body are carried over unchanged.
     */
    private static Request addParam(Request request) {
        HttpUrl.Builder builder = request
                .url()
                .newBuilder()
                .setEncodedQueryParameter("device_type", "android")
                .setEncodedQueryParameter("app_version", AppUtils.getAppVersionName());
        HttpUrl url = builder.build();
        return request.newBuilder()
                .method(request.method(), request.body())
                .url(url)
                .build();
    }

    /**
     * Only code 1001 in the body counts as an expired token. 401 and 1002, an empty body and one
     * that is not JSON pass straight through to BaseApi.
     */
    private boolean isTokenExpired(String response) {
        try {
            BaseResponse<?> object = new Gson().fromJson(response, BaseResponse.class);
            return object != null && object.getCode() == RequestStatus.ACCESS_LOSE;
        } catch (JsonSyntaxException e) {
            return false;
        }
    }

    private BaseResponse<String> getNewResponse() {
        if(TokenUtil.getRefreshToken()==null || TokenUtil.getRefreshToken().equals("")){
            return null;
        }
        Call<BaseResponse<String>> call = new UserModelImpl().refreshAccessToken();
        retrofit2.Response<BaseResponse<String>> response = null;
        try {
            response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (response == null) {
            return null;
        }
        return response.body();
    }
}
