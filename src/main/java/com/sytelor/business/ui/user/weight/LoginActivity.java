/*
 * Runs the login screen: it checks that phone and password are filled in, shows the loading dialog
 * and passes them to the presenter. On loginSuccess it stores the tokens and then either sends the
 * user to store selection or saves the account details and opens the main screen. Taps on register
 * and forgot-password open those screens on top of this one.
 */
package com.sytelor.business.ui.user.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytelor.business.R;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.ui.main.weight.MainActivity;
import com.sytelor.business.ui.user.beans.UserBean;
import com.sytelor.business.ui.user.presenter.impl.LoginPresenterImpl;
import com.sytelor.business.ui.user.view.ILoginView;
import com.sytelor.business.util.SharedUtil;
import com.sytelor.business.util.ToastyHelper;
import com.sytelor.business.util.TokenUtil;

public class LoginActivity extends BaseActivity<ILoginView, LoginPresenterImpl> implements ILoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    private String phone = "";
    private String password = "";

    @Override
    public int layoutId() {
        return R.layout.activity_login;
    }


    public static void openActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void initViewAndData() {

    }

    @Override
    public LoginPresenterImpl initPresenter() {
        return new LoginPresenterImpl();
    }

    /**
     * Both fields are read and trimmed before any check. The phone is checked first, so when both
     * are empty only the phone message shows.
     */
    private void toLogin(){
        phone = etPhone.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        if(phone.equals("")){
            ToastyHelper.normal("请输入手机号");
            return;
        }
        if(password.equals("")){
            ToastyHelper.normal("请输入密码");
            return;
        }
        showLoading(true);
        mPresenter.login(phone,password);
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        dismissDialog();
        ToastyHelper.success("登录成功");
        // Tokens are saved before the branch, so they are stored in both cases.
        TokenUtil.saveToken(userBean.getAccessToken());
        TokenUtil.saveRefreshToken(userBean.getRefreshToken());
        // A null store list and an empty one both take the else branch. In the store branch this
        // activity is not finished, so it stays beneath ChooseStoreActivity.
        if (userBean.getStores()!=null && !userBean.getStores().isEmpty()){
            //有店铺列表，先选择店铺
            ChooseStoreActivity.openActivity(this,userBean);
        }else {
            //无店铺列表，直接保存账号信息
            SharedUtil.writeString("phone",userBean.getPhone());
            // These SharedUtil keys are the same ones RegisterActivity.registerSuccess writes, so
            // the two must be kept in step.
            SharedUtil.writeString("store_name",userBean.getStoreName());
            SharedUtil.writeString("main_account_id",userBean.getMainAccountId());
            SharedUtil.writeString("user_id",userBean.getId());
            SharedUtil.writeInt("account_type", userBean.getAccountType());
            SharedUtil.writeString("avatar", userBean.getAvatar());
            MainActivity.openActivity(this);
            finish();
        }

    }

    /**
     * isRefresh is not used; every failure just hides the loading dialog and shows the message.
     */
    @Override
    public void loadError(String msg, boolean isRefresh) {
        dismissDialog();
        ToastyHelper.normal(msg);
    }

    @OnClick({R.id.tv_register, R.id.tv_forget_pwd, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                // RegisterActivity.registerSuccess asks AppManager to kill this LoginActivity
                // before opening the main screen.
                RegisterActivity.openActivity(this);
                break;
            case R.id.tv_forget_pwd:
                ForgetPasswordActivity.openActivity(this);
                break;
            case R.id.tv_login:
                toLogin();
                break;
            default:
                break;
        }
    }
}
