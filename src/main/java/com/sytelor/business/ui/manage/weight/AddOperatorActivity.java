/*
 * Screen that creates an operator account under one role. The role id arrives as the "ID" extra,
 * and toSave checks the phone and password fields before calling AddOperatorPresenterImpl. The
 * presenter answers through addSuccess or loadError, and each of these closes the loading dialog.
 */
package com.sytelor.business.ui.manage.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytelor.business.R;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.ui.manage.presenter.impl.AddOperatorPresenterImpl;
import com.sytelor.business.ui.manage.view.IAddOperatorView;
import com.sytelor.business.util.StringUtil;
import com.sytelor.business.util.ToastyHelper;

public class AddOperatorActivity extends BaseActivity<IAddOperatorView, AddOperatorPresenterImpl> implements IAddOperatorView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    /**
     * Role id for the new operator; it is replaced by the intent extra in initViewAndData.
     */
    private String id = "";

    /**
     * Callers pass the role's id, which the list screen takes from the tapped row.
     */
    public static void openActivity(Context context, String id) {
        Intent intent = new Intent(context, AddOperatorActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    @Override
    public AddOperatorPresenterImpl initPresenter() {
        return new AddOperatorPresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_add_operator;
    }

    @Override
    public void initViewAndData() {
        id = getIntent().getStringExtra("ID");
    }

    private void toSave() {
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The checks run in order and stop at the first failure, so an empty phone gets its own
        // prompt before the format check; the loading dialog is shown only once all three pass.
        if (phone.equals("")) {
            ToastyHelper.normal("请输入操作员手机号码");
            return;
        }
        if (!StringUtil.isMobileNO(phone)) {
            ToastyHelper.normal("手机号码格式不正确");
            return;
        }
        if (password.equals("")) {
            ToastyHelper.normal("请输入操作员登录密码");
            return;
        }
        showLoading(true);
        // The code is always sent empty from this screen.
        mPresenter.addOperator(id, phone, "", password);
    }

    @OnClick(R.id.tv_save)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                toSave();
                break;
        }
    }

    @Override
    public void addSuccess() {
        dismissDialog();
        ToastyHelper.success("添加成功");
        // Finishing returns to the role list, which reloads in onResume.
        finish();
    }

    @Override
    public void loadError(String msg, boolean isRefresh) {
        dismissDialog();
        ToastyHelper.normal(msg);
    }
}
