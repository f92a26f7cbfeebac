/*
 * Settings screen with two actions, change password and log out, bound through @OnClick. Logging
 * out shows a loading dialog and asks SettingPresenterImpl to log out; the presenter answers with
 * logoutSuccess or loadError, and both dismiss the dialog. initViewAndData has nothing to set up,
 * since the clicks are bound by annotation.
 */
package com.sytelor.business.ui.user.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.sytelor.business.R;
import com.sytelor.business.base.AppManager;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.ui.main.weight.MainActivity;
import com.sytelor.business.ui.user.presenter.impl.SettingPresenterImpl;
import com.sytelor.business.ui.user.view.ISettingView;
import com.sytelor.business.util.ToastyHelper;
import com.sytelor.business.util.TokenUtil;

public class SettingActivity extends BaseActivity<ISettingView, SettingPresenterImpl> implements ISettingView {

    @Override
    public void initViewAndData() {

    }

    @Override
    public SettingPresenterImpl initPresenter() {
        return new SettingPresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.tv_change_password, R.id.tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_password:
                // Opens the change-password screen on top; this one stays underneath.
                ChangePasswordActivity.openActivity(this);
                break;
            case R.id.tv_logout:
                // The loading dialog stays until one of the presenter's answers dismisses it.
                showLoading(true);
                mPresenter.logout();
                break;
            default:
                break;
        }
    }

    /**
     * The tokens are dropped and the main screen closed, so back from the login screen doesn't
     * return to it.
     */
    @Override
    public void logoutSuccess() {
        dismissDialog();
        // Tokens are cleared before the login screen opens, so it starts with none saved.
        TokenUtil.clearToken();
        LoginActivity.openActivity(this);
        AppManager.getInstance().killActivity(MainActivity.class);
        finish();
    }

    @Override
    public void loadError(String message, boolean isRefresh) {
        // On failure the tokens stay and the user remains on this screen.
        dismissDialog();
        ToastyHelper.normal(message);
    }

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }
}
