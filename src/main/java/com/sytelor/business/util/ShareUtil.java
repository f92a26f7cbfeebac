/*
 * Shares web pages and mini programs to WeChat and starts WeChat login, reporting each outcome to
 * a listener. Each entry point creates and registers a fresh API object, stores its listener, and
 * checks that WeChat is installed and recent enough. It then builds a request and sends it, either
 * at once or from an image download callback once the thumbnail bytes are ready. Share and login
 * listeners live in separate fields. The two onResp overloads, told apart by the extra code
 * argument, deliver the result to the matching listener and then clear it.
 */
package com.sytelor.business.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.LogUtils;
import com.sytelor.business.R;
import com.sytelor.business.beans.ShareBean;
import com.sytelor.business.callback.BitmapCallback;
import com.sytelor.business.constants.AppConstants;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareUtil {
    /**
     * 未安装或者微信版本过低
     */
    public static final int WEIXIN_VERSION_LOW = 257;

    /**
     * 拒绝当前请求
     */
    public static final int SHARE_ERROR = 259;


    /**
     * Declared volatile so that the double-checked creation in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile ShareUtil mShareUtil;
    /**
     * 微信api
     */
    public IWXAPI mIWXAPI=null;


    /**
     * 分享监听
     */
    private WXShareListener mShareListener = null;
    /**
     * 登录监听
     */
    private WXLoginListener mLoginListener = null;

    /**
     * Holds the context from the first getInstance call; later calls use it to decode the default
     * thumbnail and for the package check.
     */
    private Context mContext = null;

    private ShareUtil(Context context) {
        mContext = context;
    }

    public static ShareUtil getInstance(Context context) {
        if (mShareUtil == null) {
            synchronized (ShareUtil.class) {
                if (mShareUtil == null)
                    mShareUtil = new ShareUtil(context);
            }
        }
        return mShareUtil;
    }

    /**
     * 返回微信api
     */
    public IWXAPI getWXApi() {
        // Returns the API object from the most recent share or login call, or null before any such
        // call.
        return mIWXAPI;
    }
    /**
     * 分享小程序到微信
     */
    public void shareToApplets(Context context, ShareBean bean, WXShareListener listener) {
        mIWXAPI = WXAPIFactory.createWXAPI(context, null);
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");

        // The listener is stored before the check, so on the error path it is both notified and
        // left pending for the next onResp.
        mShareListener = listener;
        if (!checkWx()) {
            if (mShareListener != null) {
                mShareListener.onShareError(WEIXIN_VERSION_LOW, "未安装微信或者微信版本过低");
            }
            return;
        }


        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://www.shop.example/"; // 低版本网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = bean.getPathUrl();            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = bean.getTitle();                    // 小程序消息title
        msg.description = bean.getContent();               // 小程序消息desc

        //分享网络图片
        if (bean.getImgUrl() == null || bean.getImgUrl().isEmpty()) {

            // With no image URL, the app icon is decoded and scaled to 150 by 150 with filtering.
            // The full-size bitmap is recycled once the scaled copy exists, and the request is
            // sent synchronously.
            Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.business_app_icon);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            bmp.recycle();
            msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("miniProgram");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            mIWXAPI.sendReq(req);
        } else {
            // Relative paths are made absolute and written back into the bean, so "/a.png" becomes
            // BASE_URL + "basic/a.png".
            if (!bean.getImgUrl().startsWith("http")) {
                bean.setImgUrl(AppConstants.BASE_URL + "basic" + bean.getImgUrl());
            }
            // The request is built and sent inside the download callback, so this method returns
            // before anything reaches WeChat; msg is shared with that callback.
            BitmapUtil.urlToBitmap(bean.getImgUrl(), new BitmapCallback() {
                @Override
                public void onResult(Bitmap bitmap) {
                    LogUtils.e(bitmap);
                    msg.thumbData =BitmapUtil.bmpToByteArray(bitmap);
                    LogUtils.e(msg.thumbData);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("miniProgram");
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    mIWXAPI.sendReq(req);
                }
            });
        }
    }

    /**
     * 分享文字/图片/网页(网页链接)
     */
    public void shareToWeChat(Context context, ShareBean bean, WXShareListener listener) {
        mIWXAPI = WXAPIFactory.createWXAPI(context, null);
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");

        mShareListener = listener;
        if (!checkWx()) {
            if (mShareListener != null) {
                mShareListener.onShareError(WEIXIN_VERSION_LOW, "未安装微信或者微信版本过低");
            }
            return;
        }

        WXWebpageObject web = new WXWebpageObject();
        web.webpageUrl = bean.getPathUrl();
        WXMediaMessage msg = new WXMediaMessage(web);
        msg.title = bean.getTitle();
        msg.description = bean.getContent();
        // The value is read as an Object so the branches below can tell three cases apart: an
        // absent value, a Bitmap, and anything else, which is downloaded as a URL.
        Object o = bean.getImgUrl();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Only the exact type "wx_session_share" targets a chat; every other type value posts to
        // the timeline.
        if (bean.getType().equals("wx_session_share")) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        //分享网络图片
        if (o == null || bean.getImgUrl().isEmpty()) {
            // This is the same default thumbnail as in the mini program share: the app icon scaled
            // to 150 by 150, with the original recycled.
            Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.business_app_icon);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            bmp.recycle();
            msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp);

        } else if (o instanceof Bitmap) {   //分享本地bitmap
            // A supplied Bitmap goes to bmpToByteArray without the 150 by 150 scaling used for the
            // default icon.
            Bitmap thumbBmp = (Bitmap) o;
            msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp);
        } else {
            // The request is sent from the download callback, once the thumbnail bytes are set.
            BitmapUtil.urlToBitmap(bean.getImgUrl(), new BitmapCallback() {
                @Override
                public void onResult(Bitmap bitmap) {
                    msg.thumbData = BitmapUtil.bmpToByteArray(bitmap);
                    mIWXAPI.sendReq(req);
                }
            });
            return;
        }
        // Only the absent-value and Bitmap branches reach this line; the URL branch has already
        // returned after scheduling its own send.
        mIWXAPI.sendReq(req);

    }


    /**
     * 微信登陆
     */
    public void loginToWeChat(Context context,WXLoginListener listener) {
        mIWXAPI = WXAPIFactory.createWXAPI(context, null);
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");

        // This field is kept apart from the share listener, so a pending share and a pending login
        // do not overwrite each other's callback.
        mLoginListener = listener;
        if (!checkWx()) {
            if (mLoginListener != null) {
                mLoginListener.onLoginError(WEIXIN_VERSION_LOW, "未安装微信或者微信版本过低");
            }
            return;
        }

        final SendAuth.Req req =new SendAuth.Req();
        // The auth code that results from this request is delivered through the three-argument
        // onResp.
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        mIWXAPI.sendReq(req);
    }


    /**
     * 验证安装微信和版本
     */
    private boolean checkWx() {
        // This is the same three-step short-circuit check as in PayUtil, but here the supported
        // API level is compared with a literal minimum.
        return isWeixinExist() && mIWXAPI.isWXAppInstalled()
                && mIWXAPI.getWXAppSupportAPI() >= 570425345;
    }

    /**
     * 是否安装微信
     */
    private boolean isWeixinExist() {
        return SystemUtil.isAppExist(mContext, "com.tencent.mm");
    }

    /**
     * 分享监听
     */
    public interface WXShareListener {
        void onShareSuccess();

        void onShareCancel();

        void onShareError(int code, String message);
    }

    public interface WXLoginListener {
        void onLoginSuccess(String code);

        void onLoginCancel();

        void onLoginError(int code, String message);
    }

    /**
     * 创建唯一标识
     */
    private String buildTransaction(final String type) {
        // Returns the type followed by the current millisecond count, or the digits alone when the
        // type is null. Two calls with the same type in the same millisecond produce equal values.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 微信分享回调
     */
    public void onResp(int errCode, String errStr) {
        if (mShareListener == null) {
            return;
        }
        // Every code other than OK and USER_CANCEL becomes an error reported with SHARE_ERROR, so
        // the last branch only ever sees a cancel.
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            mShareListener.onShareSuccess();
        } else if (errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
            mShareListener.onShareError(SHARE_ERROR, errStr);
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            mShareListener.onShareCancel();
        }
        mShareListener = null;
    }


    /**
     * 微信登录回调
     */
    public void onResp(int errCode, String errStr,String code) {
        // Login results reuse SHARE_ERROR as their error code, and only the login listener is
        // cleared.
        if (mLoginListener == null) {
            return;
        }
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            mLoginListener.onLoginSuccess(code);
        } else if (errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
            mLoginListener.onLoginError(SHARE_ERROR, errStr);
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            mLoginListener.onLoginCancel();
        }
        mLoginListener = null;
    }
}
