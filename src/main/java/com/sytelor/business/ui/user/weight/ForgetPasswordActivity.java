/*
 * Runs the password-reset screen: the user requests an SMS code for a phone number, then submits
 * phone, code and a new password typed twice. Taps go through onClick to sendCode or toChange,
 * which check the input, show the loading dialog and call the presenter. The screen is then called
 * back through sendCodeSuccess, changeSuccess or loadError, and each of these hides the dialog. A
 * 60-second countdown on the send button, held in mCountdownSubscriber, starts only after a code
 * is sent and is cancelled by loadError and onDestroy.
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
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.ui.user.presenter.impl.ForgetPasswordPresenterImpl;
import com.sytelor.business.ui.user.view.IForgetPasswordView;
import com.sytelor.business.util.ToastyHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.TimeUnit;

public class ForgetPasswordActivity extends BaseActivity<IForgetPasswordView, ForgetPasswordPresenterImpl> implements IForgetPasswordView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;

    /**
     * Holds the running countdown. Non-null and not disposed means a countdown is active, and
     * startTimer refuses to start another.
     */
    private DisposableSubscriber<Long> mCountdownSubscriber = null;

    /**
     * Last values read from the inputs; each send or submit overwrites them before they go to the
     * presenter.
     */
    private String phone = "";
    private String code = "";
    private String password = "";
    private String passwordAgain = "";

    @Override
    public int layoutId() {
        return R.layout.activity_forget_password;
    }


    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void initViewAndData() {

    }

    @Override
    public ForgetPasswordPresenterImpl initPresenter() {
        return new ForgetPasswordPresenterImpl();
    }

    /**
     * Only the phone is checked here. trim makes a whitespace-only entry count as empty, so no
     * request is made and the button stays clickable.
     */
    private void sendCode(){
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastyHelper.normal("请先输入手机号码");
            return;
        }
        showLoading(true);
        // Disabled before the request so repeated taps can't send again while waiting. It is
        // re-enabled by the countdown ending, or by stopTimer through loadError when the request
        // fails.
        tvSend.setClickable(false);
        mPresenter.sendCode(phone);
    }

    @Override
    public void sendCodeSuccess() {
        dismissDialog();
        ToastyHelper.normal("短信验证码发送成功");
        startTimer();
    }

    /**
     * Shows a countdown on the send button. interval emits 0, 1, … 59 one second apart and
     * take(60) then completes, so onNext shows 60 - 0 = 60 after the first second and 60 - 59 = 1
     * last, before onComplete restores the button. observeOn the main thread keeps the TextView
     * updates on the UI thread.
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

                // Resets the button as onComplete does, but gives it a retry label.
                tvSend.setClickable(true);
                tvSend.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
                tvSend.setText("重新发送");
            }

            @Override
            public void onComplete() {

                tvSend.setClickable(true);
                tvSend.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
                tvSend.setText("获取验证码");
                // A completed DisposableSubscriber does not report itself as disposed. Without
                // this dispose, the guard in startTimer would block every later countdown.
                if (mCountdownSubscriber != null && !mCountdownSubscriber.isDisposed()) {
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
     * Always makes the button clickable and primary-coloured again, but resets its text only when
     * a countdown was still running. After a failed send no countdown exists, so the label keeps
     * its current text.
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
     * Checks the phone, code, new password, repeat and then their equality, in that order, and
     * toasts and stops at the first failure. Values are trimmed first, so "  abc" and "abc" count
     * as matching passwords.
     */
    private void toChange(){
        phone = etPhone.getText().toString().trim();
        if(phone.equals("")){
            ToastyHelper.normal("请输入手机号");
            return;
        }
        code = etCode.getText().toString().trim();
        if(code.equals("")){
            ToastyHelper.normal("请输入验证码");
            return;
        }

        password = etPassword.getText().toString().trim();
        if(password.equals("")){
            ToastyHelper.normal("请输入新密码");
            return;
        }
        passwordAgain = etPasswordAgain.getText().toString().trim();
        if(passwordAgain.equals("")){
            ToastyHelper.normal("请再次输入新密码");
            return;
        }
        if(!password.equals(passwordAgain)){
            ToastyHelper.normal("密码不一致");
            return;
        }
        showLoading(true);
        mPresenter.forgetPassword(phone,code,password);
    }

    @Override
    public void changeSuccess() {
        dismissDialog();
        ToastyHelper.success("修改成功");
        // finish leads to onDestroy, which disposes any countdown still running.
        finish();
    }

    @Override
    public void loadError(String msg, boolean isRefresh) {
        dismissDialog();
        ToastyHelper.normal(msg);
        // loadError serves both requests, so a failed password change also cancels a running
        // countdown and lets a new code be requested at once.
        stopTimer();
    }

    @OnClick({R.id.tv_send, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                sendCode();
                break;
            case R.id.tv_confirm:
                toChange();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops further ticks from updating tvSend after the screen is gone.
        stopTimer();
    }
}
