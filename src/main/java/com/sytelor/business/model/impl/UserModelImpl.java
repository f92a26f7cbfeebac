/*
 * Builds the account requests sent through IUserApi: token refresh, image upload, verification
 * codes, register, login, logout, password reset and change, home data, store choice, permissions,
 * version check and the LoginBean login. Most methods fill FrameRequest's getAppParams map and
 * pass the IUserApi call and the DataCallback to BaseApi.dispose. Three methods differ. register
 * sends its RegisterBean directly. uploadImage sends a multipart part. refreshAccessToken returns
 * a bare retrofit Call for the caller to run. Token refresh and logout put TokenUtil's refresh
 * token into the request path.
 */
package com.sytelor.business.model.impl;

import com.sytelor.business.beans.BaseResponse;
import com.sytelor.business.beans.VersionBean;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.IUserModel;
import com.sytelor.business.net.IUserApi;
import com.sytelor.business.network.BaseApi;
import com.sytelor.business.network.FrameRequest;
import com.sytelor.business.ui.home.bean.HomeBean;
import com.sytelor.business.ui.main.bean.LoginBean;
import com.sytelor.business.ui.user.beans.RegisterBean;
import com.sytelor.business.ui.user.beans.UserBean;
import com.sytelor.business.util.TokenUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class UserModelImpl implements IUserModel {
    /**
     * Final proxy for the account endpoints, created in the constructor and used by every method.
     */
    private final IUserApi mApi;

    public UserModelImpl() {
        mApi = FrameRequest.getInstance().createRequest(IUserApi.class);
    }

    /**
     * Does not go through BaseApi.dispose and adds no app parameters. The relative path
     * "auth/token/refresh/" is followed directly by the refresh token, with no encoding, and the
     * unexecuted Call is returned. Nothing is sent until the caller executes or enqueues it.
     */
    @Override
    public Call<BaseResponse<String>> refreshAccessToken() {
        return mApi.refreshAccessToken("auth/token/refresh/" + TokenUtil.getRefreshToken());
    }

    /**
     * The file is wrapped as a form part named "file" with the file's own name. The media type is
     * fixed at "image/jpg" whatever the file's real type.
     */
    @Override
    public Disposable uploadImage(File file, DataCallback<String> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return BaseApi.dispose(mApi.uploadImage(body), callback);
    }

    /**
     * Sends the phone with "loginType" fixed at 3, the same value used by login, forgetPassword
     * and changePassword.
     */
    @Override
    public Disposable sendCode(String phone, DataCallback<JSONObject> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("phone", phone);
        params.put("loginType", 3);
        return BaseApi.dispose(mApi.sendCode(params), callback);
    }

    /**
     * The RegisterBean is passed whole to the API instead of being copied into the app parameter
     * map.
     */
    @Override
    public Disposable register(RegisterBean bean, DataCallback<UserBean> callback) {
        return BaseApi.dispose(mApi.register(bean), callback);
    }

    /**
     * Sends account and pwd with loginType 3. The callback receives a UserBean, as register's
     * does.
     */
    @Override
    public Disposable login(String account, String pwd, DataCallback<UserBean> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("account", account);
        params.put("pwd", pwd);
        params.put("loginType", 3);
        return BaseApi.dispose(mApi.login(params), callback);
    }

    /**
     * Like refreshAccessToken, it appends the refresh token to a relative path, here
     * "auth/logout/". It also sends the app parameters.
     */
    @Override
    public Disposable logout(DataCallback<JSONObject> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        return BaseApi.dispose(mApi.logout("auth/logout/" + TokenUtil.getRefreshToken(),params), callback);
    }

    /**
     * Sends the phone, code and new password under their own names, with loginType 3.
     */
    @Override
    public Disposable forgetPassword(String phone, String code, String password, DataCallback<JSONObject> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", password);
        params.put("loginType", 3);
        return BaseApi.dispose(mApi.forgetPassword(params), callback);
    }

    /**
     * The request also carries loginType 3, like the other password and login calls.
     */
    @Override
    public Disposable changePassword(String userId, String oldPassword, String newPassword, DataCallback<JSONObject> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // userId is sent as "id", oldPassword as "rePassword" and newPassword as "password".
        params.put("id", userId);
        params.put("rePassword", oldPassword);
        params.put("password", newPassword);
        params.put("loginType", 3);
        return BaseApi.dispose(mApi.changePassword(params), callback);
    }

    /**
     * Sends only the app parameters. The callback receives a HomeBean.
     */
    @Override
    public Disposable getHomeData(DataCallback<HomeBean> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        return BaseApi.dispose(mApi.getHomeData(params), callback);
    }

    /**
     * Sends "mainAccountId". The reply reaches the callback as a String array.
     */
    @Override
    public Disposable loginChooseStore(String mainAccountId, DataCallback<String[]> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("mainAccountId", mainAccountId);
        return BaseApi.dispose(mApi.loginChooseStore(params), callback);
    }

    /**
     * Sends only the app parameters. The permissions arrive as a String array.
     */
    @Override
    public Disposable getAccountPermissions(DataCallback<String[]> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        return BaseApi.dispose(mApi.getAccountPermissions(params), callback);
    }

    @Override
    public Disposable refreshVersion(String versionName, DataCallback<VersionBean> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // "type" 2 and "appType" 4 are fixed. versionName is sent under "version".
        params.put("type",2);
        params.put("version", versionName);
        params.put("appType", 4);
        return BaseApi.dispose(mApi.refreshVersion(params), callback);
    }

    /**
     * Unlike login, the callback gets a LoginBean, and the second credential goes under "key"
     * rather than "pwd".
     */
    @Override
    public Disposable tryLogin(String account, String key, DataCallback<LoginBean> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // "type" is fixed at 1.
        params.put("type", 1);
        params.put("account", account);
        params.put("key", key);
        return BaseApi.dispose(mApi.tryLogin(params), callback);
    }

}
