/*
 * Relays WeChat pay results to PayUtil. The intent is handed to PayUtil's shared IWXAPI, which
 * calls onResp here. Only pay-type responses are forwarded to PayUtil.onResp with their errCode
 * and errStr. The activity closes after any response.
 */
package com.sytelor.business.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.sytelor.business.util.PayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/****************************************
 * 功能说明: 		微信支付
 * <p>
 ****************************************/
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without PayUtil's API (no WeChat payment was asked for) nothing can parse the intent,
        // so close at once.
        if (PayUtil.getInstance(this).getWXApi() != null) {
            PayUtil.getInstance(this).getWXApi().handleIntent(getIntent(), this);
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest launch intent.
        setIntent(intent);
        // Unlike onCreate, a missing API here does not finish the activity.
        if (PayUtil.getInstance(this).getWXApi() != null) {
            PayUtil.getInstance(this).getWXApi().handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type are ignored, but the activity still finishes below.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (PayUtil.getInstance(this) != null) {
                // errStr is logged only when present, but it is passed on unchanged either way, so
                // PayUtil may receive null.
                if (baseResp.errStr != null) {
                    LogUtils.e("weiXinPay", "errStr=" + baseResp.errStr);
                }
                //-2为取消
                PayUtil.getInstance(this).onResp(baseResp.errCode, baseResp.errStr);
            }
        }
        finish();
    }
}
