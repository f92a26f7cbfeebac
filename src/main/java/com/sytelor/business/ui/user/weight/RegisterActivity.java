/*
 * Runs the sign-up screen: the user asks for an SMS code, then submits phone, code, a password
 * typed twice and a shop name. sendCode and toRegister check the input, show the loading dialog
 * and call the presenter. The screen is called back through sendCodeSuccess, registerSuccess or
 * loadError, and each of these hides the dialog. A 60-second countdown held in
 * mCountdownSubscriber locks the send button after a code is sent and is cancelled on errors and
 * in onDestroy. On success the account details and tokens are stored, LoginActivity is closed
 * through AppManager and the main screen opens.
 */
package com.sytelor.business.ui.user.weight;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytelor.business.R;
import com.sytelor.business.base.AppManager;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.ui.main.weight.MainActivity;
import com.sytelor.business.ui.user.beans.RegisterBean;
import com.sytelor.business.ui.user.beans.UserBean;
import com.sytelor.business.ui.user.presenter.impl.RegisterPresenterImpl;
import com.sytelor.business.ui.user.view.IRegisterView;
import com.sytelor.business.util.SharedUtil;
import com.sytelor.business.util.ToastyHelper;
import com.sytelor.business.util.TokenUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class RegisterActivity extends BaseActivity<IRegisterView, RegisterPresenterImpl> implements IRegisterView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Holds the running countdown. Non-null and not disposed means a countdown is active, and
     * startTimer refuses to start another.
     */
    private DisposableSubscriber<Long> mCountdownSubscriber = null;

    /**
     * Last values read from the inputs, replaced on every attempt.
     */
    private String phone = "";
    private String code = "";
    private String password = "";
    private String passwordAgain = "";
    private String shopName = "";

    @Override
    public int layoutId() {
        return R.layout.activity_register;
    }


    public static void openActivity(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViewAndData() {

    }

    @Override
    public RegisterPresenterImpl initPresenter() {
        return new RegisterPresenterImpl();
    }

    /**
     * Only the phone is required here. A whitespace-only entry is trimmed to empty and stops
     * before the loading dialog appears or the button is disabled.
     */
    private void sendCode() {
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastyHelper.normal("请先输入手机号码");
            return;
        }
        showLoading(true);
        // Disabled until the countdown ends, or until loadError calls stopTimer when the request
        // fails, so a pending request can't be sent twice.
        tvSend.setClickable(false);
        mPresenter.sendCode(phone);
    }

    @Override
    public void sendCodeSuccess() {
        dismissDialog();
        ToastyHelper.normal("短信验证码发送成功");
        // The countdown starts only from sendCodeSuccess, so a failed send never locks the button
        // for 60 seconds.
        startTimer();
    }

    /**
     * interval emits 0 to 59 one second apart and take(60) then completes. onNext therefore shows
     * 60 - 0 = 60 after the first second down to 60 - 59 = 1, and onComplete then restores the
     * button. Updates are observed on the main thread because they touch tvSend.
     */
    private void startTimer() {
        if (mCountdownSubscriber != null && !mCountdownSubscriber.isDisposed()) {
            return;
        }
        tvSend.setTextColor(ContextCompat.getColor(this, R.color.color_hint));
        mCountdownSubscriber = new DisposableSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
                if (aLong != null) {
                    tvSend.setText(String.format(getString(R.string.get_code_after), 60 - aLong));
                }
            }

            @Override
            public void onError(Throwable t) {

                // Resets the button as onComplete does, but with a retry label.
                tvSend.setClickable(true);
                tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                tvSend.setText("重新发送");
            }

            @Override
            public void onComplete() {

                tvSend.setClickable(true);
                tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                tvSend.setText("获取验证码");
                if (mCountdownSubscriber != null && !mCountdownSubscriber.isDisposed()) {
                    // A completed subscriber is not reported as disposed by itself. Disposing here
                    // lets the guard in startTimer allow the next countdown.
                    mCountdownSubscriber.dispose();
                }
            }
        };
        Flowable.interval(1, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCountdownSubscriber);
    }

    /**
     * Always re-enables and recolours the button, but restores its text only when a countdown was
     * running. After a failed send there is none, so the label is left as it was.
     */
    private void stopTimer() {
        tvSend.setClickable(true);
        tvSend.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        if (mCountdownSubscriber != null && !mCountdownSubscriber.isDisposed()) {
            mCountdownSubscriber.dispose();
            tvSend.setText("获取验证码");
        }
    }

    /**
     * Checks the phone, code, password, repeat, their equality and then the shop name, in that
     * order, stopping at the first failure with a toast. Values are trimmed, so whitespace-only
     * input counts as empty and surrounding spaces don't affect the password match.
     */
    private void toRegister() {
        phone = etPhone.getText().toString().trim();
        if (phone.equals("")) {
            ToastyHelper.normal("请输入手机号");
            return;
        }
        code = etCode.getText().toString().trim();
        if (code.equals("")) {
            ToastyHelper.normal("请输入验证码");
            return;
        }

        password = etPassword.getText().toString().trim();
        if (password.equals("")) {
            ToastyHelper.normal("请输入密码");
            return;
        }
        passwordAgain = etPasswordAgain.getText().toString().trim();
        if (passwordAgain.equals("")) {
            ToastyHelper.normal("请再次输入密码");
            return;
        }
        if (!password.equals(passwordAgain)) {
            ToastyHelper.normal("密码不一致");
            return;
        }
        shopName = etShopName.getText().toString().trim();
        if (shopName.equals("")) {
            ToastyHelper.normal("请输入店铺名称");
            return;
        }

        // The request bean is built only after every check passes; the password goes in as pwd and
        // the shop name as storeName.
        RegisterBean registerBean = new RegisterBean();
        registerBean.setAvatar("");
        registerBean.setPhone(phone);
        registerBean.setCode(code);
        registerBean.setPwd(password);
        registerBean.setStoreName(shopName);
        showLoading(true);
        mPresenter.register(registerBean);
    }

    @Override
    public void registerSuccess(UserBean userBean) {
        // Same keys that LoginActivity.loginSuccess writes on its no-store path.
        SharedUtil.writeString("phone", userBean.getPhone());
        SharedUtil.writeString("store_name", userBean.getStoreName());
        SharedUtil.writeString("user_id", userBean.getId());
        SharedUtil.writeString("main_account_id", userBean.getMainAccountId());
        SharedUtil.writeInt("account_type", userBean.getAccountType());
        SharedUtil.writeString("avatar", userBean.getAvatar());
        TokenUtil.saveToken(userBean.getAccessToken());
        TokenUtil.saveRefreshToken(userBean.getRefreshToken());
        // Asks AppManager to close LoginActivity, which opened this screen, before MainActivity
        // opens.
        AppManager.getInstance().killActivity(LoginActivity.class);
        dismissDialog();
        // 只记录用户id，避免令牌写入日志
        Timber.e("register success, user id: %s", userBean.getId());
        ToastyHelper.success("注册成功");
        MainActivity.openActivity(this);
        finish();
    }

    @Override
    public void loadError(String msg, boolean isRefresh) {
        dismissDialog();
        ToastyHelper.normal(msg);
        // Called for both requests, so a failed registration also ends a running countdown and
        // re-enables sending.
        stopTimer();
    }

    @OnClick({R.id.tv_send, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                sendCode();
                break;
            case R.id.tv_register:
                toRegister();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer reach tvSend; finish after registerSuccess
        // also ends up here.
        stopTimer();
    }
}
