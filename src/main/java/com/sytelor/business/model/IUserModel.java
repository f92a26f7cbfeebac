/*
 * User and session operations: verification code, password, register, login, store choice, logout,
 * image upload, home data, version check and permissions. Each returns a Disposable and reports
 * through a DataCallback, except refreshAccessToken, which returns a bare Retrofit Call.
 */
package com.sytelor.business.model;

import com.sytelor.business.beans.BaseResponse;
import com.sytelor.business.beans.VersionBean;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.ui.home.bean.HomeBean;
import com.sytelor.business.ui.main.bean.LoginBean;
import com.sytelor.business.ui.user.beans.RegisterBean;
import com.sytelor.business.ui.user.beans.UserBean;

import io.reactivex.disposables.Disposable;

import java.io.File;

import org.json.JSONObject;

import retrofit2.Call;

public interface IUserModel {
    Disposable sendCode(String phone, DataCallback<JSONObject> callback);

    Disposable forgetPassword(String phone, String code, String password, DataCallback<JSONObject> callback);

    Disposable register(RegisterBean registerBean,DataCallback<UserBean> callback);

    Disposable login(String account, String password, DataCallback<UserBean> callback);

    /**
     * Store choice results arrive as a String array, as do account permissions.
     */
    Disposable loginChooseStore(String mainAccountId, DataCallback<String[]> callback);

    Disposable logout(DataCallback<JSONObject> callback);

    /**
     * The upload result is delivered as a String.
     */
    Disposable uploadImage(File file, DataCallback<String> callback);

    Disposable getHomeData(DataCallback<HomeBean> callback);

    /**
     * A Retrofit Call runs only once, through execute or enqueue; running it again needs clone().
     */
    Call<BaseResponse<String>> refreshAccessToken();

    Disposable refreshVersion(String versionName, DataCallback<VersionBean> callback);

    Disposable changePassword(String userId, String oldPassword, String newPassword, DataCallback<JSONObject> callback);
    Disposable getAccountPermissions(DataCallback<String[]> callback);

    Disposable tryLogin(String account, String key,DataCallback<LoginBean> callback);

}
