/*
 * Relays WeChat SDK callbacks back into the app. onCreate and onNewIntent hand the incoming intent
 * to an IWXAPI, which calls onReq or onResp on this activity. onResp turns mini-program launch
 * results and share or login results into ShareUtil.onResp calls with a code and a message, plus
 * the auth code for login. When ShareUtil has no instance, mini-program results go to
 * UnifyPayPlugin's WeChat listener instead. The activity finishes after each response, and
 * onDestroy releases the plugin if onResp took one.
 */
package com.sytelor.business.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.sytelor.business.util.ShareUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/****************************************
 * 功能说明: 		微信分享
 * <p>
 ****************************************/
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    //统一支付插件微信回调
    private UnifyPayPlugin unifyPayPlugin = null;
    /**
     * Fallback API, created only when ShareUtil offers none.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ShareUtil's API is preferred so callbacks pass through the shared instance; getInstance
        // is called again for each check and use.
        if (ShareUtil.getInstance(this) != null && ShareUtil.getInstance(this).getWXApi() != null) {
            ShareUtil.getInstance(this).getWXApi().handleIntent(getIntent(), this);
        } else {
            // Created with a null app id, so this instance only parses the intent and dispatches
            // it to this handler.
            api = WXAPIFactory.createWXAPI(this, null);
            api.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest launch, which the else branch reads.
        setIntent(intent);
        if (ShareUtil.getInstance(this) != null && ShareUtil.getInstance(this).getWXApi() != null) {
            ShareUtil.getInstance(this).getWXApi().handleIntent(intent, this);
        } else {
            api.handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Mini-program launch results are picked out by type before errCode is looked at, because
        // they are cast and routed differently.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            //对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
            String extraData = launchMiniProgramResp.extMsg;
            LogUtils.e(extraData);
            // With ShareUtil present, the launch is reported as a share outcome: any errCode other
            // than cancel or OK is reported as ERR_AUTH_DENIED with a failure message.
            if (ShareUtil.getInstance(this) != null) {
                switch (launchMiniProgramResp.errCode) {
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        //分享取消
                        ShareUtil.getInstance(this).onResp(BaseResp.ErrCode.ERR_USER_CANCEL, "分享取消");
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        //分享成功
                        ShareUtil.getInstance(this).onResp(BaseResp.ErrCode.ERR_OK, "分享成功");
                        break;
                    default:
                        //分享失败
                        ShareUtil.getInstance(this).onResp(BaseResp.ErrCode.ERR_AUTH_DENIED, "分享失败");
                        break;
                }

            } else {
                // Kept in the field so that onDestroy can clean it up.
                unifyPayPlugin = UnifyPayPlugin.getInstance(this);
                unifyPayPlugin.getWXListener().onResponse(this, resp);
            }
        } else {
            // SendAuth.Resp marks a login response and gets the three-argument onResp; other types
            // use the two-argument share form. An errCode outside these three cases reports
            // nothing, but the activity still finishes.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    if (resp instanceof SendAuth.Resp) {
                        if (ShareUtil.getInstance(this) != null) {
                            ShareUtil.getInstance(this).onResp(BaseResp.ErrCode.ERR_AUTH_DENIED, "用户已拒绝", "");
                        }
                    } else {
                        if (ShareUtil.getInstance(this) != null) {
                            // For a denied share, the SDK's errStr is passed through instead of a
                            // fixed text.
                            ShareUtil.getInstance(this).onResp(BaseResp.ErrCode.ERR_AUTH_DENIED, resp.errStr);
                        }
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    if (resp instanceof SendAuth.Resp) {
                        if (ShareUtil.getInstance(this) != null) {
                            ShareUtil.getInstance(this).onResp(BaseResp.ErrCode.ERR_USER_CANCEL, "取消", "");
                        }
                    } else {
                        if (ShareUtil.getInstance(this) != null) {
                            ShareUtil.getInstance(this).onResp(BaseResp.ErrCode.ERR_USER_CANCEL, "分享取消");
                        }
                    }
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    if (resp instanceof SendAuth.Resp) {
                        // The auth code is read only on success; the deny and cancel cases send an
                        // empty string in its place.
                        String code = ((SendAuth.Resp) resp).code; //即为所需的code
                        if (ShareUtil.getInstance(this) != null) {
                            ShareUtil.getInstance(this).onResp(BaseResp.ErrCode.ERR_OK, "成功", code);
                        }
                    } else {
                        if (ShareUtil.getInstance(this) != null) {
                            ShareUtil.getInstance(this).onResp(BaseResp.ErrCode.ERR_OK, "分享成功");
                        }
                    }
                    break;
            }
        }
        // This activity only relays results, so it closes after each response whatever its type or
        // code.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set only by the mini-program fallback path, so this is usually null.
        if (null != unifyPayPlugin) {
            unifyPayPlugin.clean();
            unifyPayPlugin = null;
        }
    }
}
