/*
 * Screen for changing the current user's password. The confirm button reads three trimmed fields,
 * checks that each is filled and that the two new entries match, then shows a loading dialog and
 * sends the request through the presenter. The dialog is dismissed in both presenter callbacks. On
 * success the screen closes; on failure it stays open with a toast.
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
import com.sytelor.business.ui.user.presenter.impl.ChangePasswordPresenterImpl;
import com.sytelor.business.ui.user.view.IChangePasswordView;
import com.sytelor.business.util.SharedUtil;
import com.sytelor.business.util.ToastyHelper;

public class ChangePasswordActivity extends BaseActivity<IChangePasswordView, ChangePasswordPresenterImpl> implements IChangePasswordView {

    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;

    /**
     * These hold the trimmed values from the last confirm press. They are refreshed on every
     * press, so they never hold stale input when the request is sent.
     */
    private String oldPassword = "";
    private String newPassword = "";
    private String passwordAgain = "";

    @Override
    public void initViewAndData() {

    }

    @Override
    public ChangePasswordPresenterImpl initPresenter() {
        return new ChangePasswordPresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_change_password;
    }

    /**
     * Only the confirm button is bound here, so the switch has a single case.
     */
    @OnClick(R.id.tv_confirm)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_confirm:
                toChange();
                break;
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one toast appears.
     * Trimming happens before comparing, so "abc " and "abc" count as matching new passwords.
     */
    private void toChange(){
        oldPassword = etOldPassword.getText().toString().trim();
        newPassword = etNewPassword.getText().toString().trim();
        passwordAgain = etPasswordAgain.getText().toString().trim();
        if (oldPassword.equals("")){
            ToastyHelper.normal("请输入旧密码");
            return;
        }

        if (newPassword.equals("")){
            ToastyHelper.normal("请输入新密码");
            return;
        }

        if (passwordAgain.equals("")){
            ToastyHelper.normal("请再次输入新密码");
            return;
        }

        if (!newPassword.equals(passwordAgain)){
            ToastyHelper.normal("密码不一致");
            return;
        }

        // The loading dialog opens only after every check passes. Both changeSuccess and loadError
        // dismiss it, so each request must end in one of those callbacks.
        showLoading(true);
        // The user_id preference is written by ChooseStoreActivity.chooseSuccess with the chosen
        // store's id, so this screen relies on a store having been selected.
        mPresenter.changePassword(SharedUtil.getString("user_id"),oldPassword,newPassword);
    }

    @Override
    public void changeSuccess() {
        dismissDialog();
        ToastyHelper.success("修改成功");
        // The screen closes only on success; after an error the user stays here and can edit the
        // fields.
        finish();
    }

    @Override
    public void loadError(String message, boolean isRefresh) {
        dismissDialog();
        ToastyHelper.normal(message);
    }

    /**
     * Starts the screen with no extras, since everything it needs comes from the user's input and
     * stored preferences.
     */
    public static void openActivity(Context context){
        Intent intent = new Intent(context,ChangePasswordActivity.class);
        context.startActivity(intent);
    }
}
