package com.sytelor.business.net;

import com.sytelor.business.beans.BaseResponse;
import com.sytelor.business.beans.VersionBean;
import com.sytelor.business.ui.home.bean.HomeBean;
import com.sytelor.business.ui.main.bean.LoginBean;
import com.sytelor.business.ui.user.beans.RegisterBean;
import com.sytelor.business.ui.user.beans.UserBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 登录、注册、用户相关
 */
public interface IUserApi {
    /**
     * 登录
     *
     * @param params
     * @return
     */
    @GET("auth/login/3")
    Observable<BaseResponse<UserBean>> login(@QueryMap HashMap<String, Object> params);

    /**
     * 发送验证码
     *
     * @param params
     * @return
     */
    @GET("basic/sms/send/free/vericode")
    Observable<BaseResponse<JSONObject>> sendCode(@QueryMap HashMap<String, Object> params);

    /**
     * 注册
     *
     * @param params
     * @return
     */
    @POST("invoicing/account/register")
    Observable<BaseResponse<UserBean>> register(@Body RegisterBean params);

    /**
     * 修改密码
     *
     * @param params
     * @return
     */
    @POST("invoicing/account/resetPassword")
    Observable<BaseResponse<JSONObject>> changePassword(@QueryMap HashMap<String, Object> params);

    /**
     * 忘记密码
     *
     * @param params
     * @return
     */
    @POST("invoicing/account/updatePassword")
    Observable<BaseResponse<JSONObject>> forgetPassword(@QueryMap HashMap<String, Object> params);

    /**
     * 获取账户权限列表
     *
     * @param params
     * @return
     */
    @GET("invoicing/account/permissions")
    Observable<BaseResponse<String[]>> getAccountPermissions(@QueryMap HashMap<String, Object> params);

    /**
     * 获取首页数据
     *
     * @param params
     * @return
     */
    @GET("invoicing/home/detail")
    Observable<BaseResponse<HomeBean>> getHomeData(@QueryMap HashMap<String, Object> params);

    /**
     * 获取最新版本
     *
     * @param params
     * @return
     */
    @GET("basic/version/findDetail")
    Observable<BaseResponse<VersionBean>> refreshVersion(@QueryMap HashMap<String, Object> params);

    /**
     * 与103平台进行对接
     *
     * @param params
     * @return
     */
    @POST("xinan/app/xinan/registerByKey")
    Observable<BaseResponse<LoginBean>> tryLogin(@QueryMap HashMap<String, Object> params);

    /**
     * 多人登录 选择店铺
     *
     * @param params
     * @return
     */
    @POST("invoicing/account/choose-store")
    Observable<BaseResponse<String[]>> loginChooseStore(@QueryMap HashMap<String, Object> params);

    /**
     * 图片上传
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("basic/upload/single/jxc-picture")
    Observable<BaseResponse<String>> uploadImage(@Part MultipartBody.Part file);


    /**
     * 退出登录
     *
     * @return
     */
    @GET()
    Observable<BaseResponse<JSONObject>> logout(@Url String url, @QueryMap HashMap<String, Object> params);

    /**
     * 刷新access_token
     *
     * @return
     */
    @GET()
    Call<BaseResponse<String>> refreshAccessToken(@Url String url);
}
