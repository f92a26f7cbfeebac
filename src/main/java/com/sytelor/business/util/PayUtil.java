/*
 * Starts WeChat Pay through the WeChat open SDK and reports the outcome to a listener. The first
 * getInstance call creates one shared instance. Each toWXPay call builds a fresh API object,
 * registers the bean's app id, and checks that WeChat is installed and new enough. It then stores
 * the listener and sends a PayReq filled from the bean. The result arrives later through onResp,
 * which maps the SDK code onto the listener and then drops it, so each listener hears at most one
 * outcome.
 */
package com.sytelor.business.util;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.sytelor.business.beans.WeChatBean;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 支付工具类
 */
public class PayUtil {
    /**
     * 微信版本过低
     */
    public static final int WEIXIN_VERSION_LOW = 1;

    /**
     * 支付参数错误
     */
    public static final int PAY_PARAMETERS_ERROR = 2;

    /**
     * 支付错误
     */
    public static final int PAY_ERROR = 3;



    private static PayUtil mPayUtil;
    /**
     * 微信支付api
     */
    private IWXAPI mIWXAPI=null;


    /**
     * 微信支付监听
     */
    private WXPayListener mWXListener = null;

    /**
     * Holds the context from the first getInstance call only; contexts passed to later calls are
     * ignored, and this one drives the package check.
     */
    private Context mContext = null;


    private PayUtil(Context context) {
        mContext = context;
    }

    /**
     * 单例模式获取支付工具类实例
     */
    public static PayUtil getInstance(Context context) {
        if (mPayUtil == null) {
            synchronized (PayUtil.class) {
                if (mPayUtil == null)
                    mPayUtil = new PayUtil(context);
            }
        }
        return mPayUtil;
    }

    /**
     * 返回微信支付api
     */
    public IWXAPI getWXApi() {
        // Null until toWXPay has run; after that, the API object created by the most recent call.
        return mIWXAPI;
    }


    /**
     * 微信支付
     */
    public void toWXPay(Context context, WeChatBean bean, WXPayListener listener) {
        mIWXAPI = WXAPIFactory.createWXAPI(context, null);
        mIWXAPI.registerApp(bean.getAppid());

        // On this failure path the listener is told directly and is not stored, so a later onResp
        // cannot reach it.
        if (!checkWx()) {
            if (listener != null) {
                listener.onPayError(WEIXIN_VERSION_LOW, "未安装微信或者微信版本过低");
            }
            return;
        }

        mWXListener = listener;
        if (mIWXAPI != null) {
            PayReq request = new PayReq();
            request.appId = bean.getAppid();
            request.partnerId = bean.getPartnerid();
            request.prepayId = bean.getPrepayid();
            request.packageValue = bean.getPackageValue();
            request.nonceStr = bean.getNoncestr();
            request.timeStamp = bean.getTimestamp();
            request.sign = bean.getSign();

            mIWXAPI.sendReq(request);
        } else {
            LogUtils.e("api为空");
        }
    }


    /**
     * 微信支付完成回调
     */
    public void onResp(int errorCode, String errorStr) {
        // Returns early when no payment is pending or its result was already delivered.
        if (mWXListener == null) {
            return;
        }

        if (errorCode == BaseResp.ErrCode.ERR_OK) {
            mWXListener.onPaySuccess();
        } else if (errorCode == BaseResp.ErrCode.ERR_COMM) {
            mWXListener.onPayError(PAY_ERROR, errorStr);
        } else if (errorCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            mWXListener.onPayCancel();
        }

        // A code other than OK, COMM or USER_CANCEL notifies nothing, but the listener is still
        // cleared.
        mWXListener = null;
    }


    /**
     * 验证安装微信和版本
     */
    private boolean checkWx() {
        // The checks short-circuit in order: the package check runs first, then the SDK's install
        // check, then the supported API level must reach the SDK's pay threshold.
        return isWeixinAvailable() && mIWXAPI.isWXAppInstalled()
                && mIWXAPI.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    /**
     * 是否安装微信
     */
    private boolean isWeixinAvailable() {
        return SystemUtil.isAppExist(mContext, "com.tencent.mm");
    }


    /**
     * 微信支付结果接口
     */
    public interface WXPayListener {
        void onPaySuccess();

        void onPayCancel();

        void onPayError(int code, String message);
    }





}
