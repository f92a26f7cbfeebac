// Stand-in for the chinaums unified pay plugin (com.chinaums.pppay.unify): a billing stand-in that answers unpaid; only the members this app calls.
// Every payment, and every WeChat payment response handed to it, ends unpaid: the listener hears
// "1000" (not "0000") on the main thread.
package com.chinaums.pppay.unify;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class UnifyPayPlugin {

    private static UnifyPayPlugin sInstance;
    private UnifyPayListener mListener;

    public static UnifyPayPlugin getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UnifyPayPlugin();
        }
        return sInstance;
    }

    public void setListener(UnifyPayListener listener) {
        mListener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        answerUnpaid();
    }

    /** Takes WeChat's payment response, as the WeChat callback activity passes it on. */
    public WXListener getWXListener() {
        return (activity, resp) -> answerUnpaid();
    }

    /** Drops the listener, so no activity is kept. */
    public void clean() {
        mListener = null;
    }

    private void answerUnpaid() {
        UnifyPayListener listener = mListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult("1000", "支付取消"));
        }
    }

    public interface WXListener {

        void onResponse(Activity activity, BaseResp resp);
    }
}
