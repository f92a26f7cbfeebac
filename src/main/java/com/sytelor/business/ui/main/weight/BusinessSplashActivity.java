/*
 * Splash screen that, when a phone number is available, tries a background login and stores the
 * returned access and refresh tokens, then after a fixed delay opens either the guide or the main
 * screen. The login and the delayed navigation run independently, and both are held in fields so
 * onDestroy can drop them together. The first-start flag read here is set to false by the guide,
 * so only the first run shows the guide.
 */
package com.sytelor.business.ui.main.weight;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.IUserModel;
import com.sytelor.business.model.impl.UserModelImpl;
import com.sytelor.business.ui.main.bean.LoginBean;
import com.sytelor.business.util.AESEncoder;
import com.sytelor.business.util.SharedUtil;
import com.sytelor.business.util.TokenUtil;
import com.sytelor.business.util.YunKePhoneUtil;

import io.reactivex.disposables.CompositeDisposable;

public class BusinessSplashActivity extends AppCompatActivity {

    private IUserModel mModel = new UserModelImpl();
    /**
     * Holds the login subscription so onDestroy can dispose it before its callback reaches a
     * finished activity.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String yunKePhoneNum = YunKePhoneUtil.getPhoneNum(this);
        // With no phone number there is no login attempt, but navigation still happens.
        if (!TextUtils.isEmpty(yunKePhoneNum)) {
            // The key combines a fixed prefix, the phone number and the current time in
            // milliseconds before encoding, so it changes with each launch.
            String key = AESEncoder.AESEncode("SYTELOR_YUNKE@" + yunKePhoneNum + "@" + System.currentTimeMillis());

            disposable.add(mModel.tryLogin(yunKePhoneNum, key, new DataCallback<LoginBean>() {
                @Override
                public void onSuccess(LoginBean loginBean, String message) {
                    LogUtils.e("云客手机登录成功");
                    TokenUtil.saveToken(loginBean.getAccessToken());
                    TokenUtil.saveRefreshToken(loginBean.getRefreshToken());
                }

                @Override
                public void onError(int code, String msg) {
                    // Failure is only logged; the user still moves on after the delay without
                    // saved tokens.
                    LogUtils.e(msg);
                }
            }));
        }

        boolean firstStart = SharedUtil.getBoolean("first_start", true);
        // Navigation fires after 3000 ms and does not wait for the login to finish. Leaving the
        // splash earlier cancels it in onDestroy.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (firstStart) {
                    BusinessGuideActivity.openActivity(BusinessSplashActivity.this);
                } else {
                    BusinessMainActivity.openActivity(BusinessSplashActivity.this);
                }
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.clear();
        handler.removeCallbacksAndMessages(null);
    }
}
