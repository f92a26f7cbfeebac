/*
 * Screen that creates a warehouse, or edits the one named by the "ID" intent extra. With an id,
 * initViewAndData shows loading and asks the presenter for the detail, and getDataSuccess fills
 * the form and sets defaultType. Clicking the switch flips defaultType between 0 and 1. Saving
 * trims every field, requires a name, and passes the fields to the presenter with the stored
 * "store_id" and the id. Each presenter callback dismisses the loading dialog, and only a
 * successful save closes the screen.
 */
package com.sytelor.business.ui.home.weight;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.sytelor.business.R;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.ui.home.bean.WarehouseDetailBean;
import com.sytelor.business.ui.home.presenter.impl.AddWarehousePresenterImpl;
import com.sytelor.business.ui.home.view.IAddWarehouseView;
import com.sytelor.business.util.SharedUtil;
import com.sytelor.business.util.ToastyHelper;
import com.hjq.bar.TitleBar;

/**
 * @Description: 仓库添加/编辑
 */
public class AddWarehouseActivity extends BaseActivity<IAddWarehouseView, AddWarehousePresenterImpl> implements  IAddWarehouseView {

    @BindView(R.id.tool_bar)
    TitleBar toolBar;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.switch_button)
    Switch   switchButton;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_manager)
    EditText etManager;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Empty or null means create mode. It is set from the intent extra and sent unchanged with
     * every save.
     */
    private String  id          = "";
    /**
     * 0 matches a checked switch when loaded. It is sent with the save and changed only by loading
     * or by switch clicks.
     */
    private int defaultType = 0;

    @Override
    public AddWarehousePresenterImpl initPresenter() {
        return new AddWarehousePresenterImpl();
    }

    @Override
    public void initViewAndData() {
        // The watcher is attached before the detail request, so the counter also updates when
        // getDataSuccess sets the remark text.
        init();
        id = getIntent().getStringExtra("ID");
        if (!StringUtils.isEmpty(id)) {
            toolBar.setTitle("修改仓库");
            showLoading(true);
            // The reply arrives in getDataSuccess or loadError, and both close the loading shown
            // above.
            mPresenter.getData(id);
        } else {
            toolBar.setTitle("新增仓库");
        }
    }

    private void init() {
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length, e.g. a loaded 5-character remark gives "5/300".
                tvCount.setText(String.format("%d/300", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void getDataSuccess(WarehouseDetailBean bean) {
        // A success with no detail leaves the form empty.
        if (bean == null) {
            dismissDialog();
            return;
        }
        etName.setText(bean.getName());
        etNumber.setText(bean.getNumber());
        etAddress.setText(bean.getAddress());
        etManager.setText(bean.getUserName());
        etPhone.setText(bean.getTelephone());
        etRemark.setText(bean.getRemarks());
        defaultType = bean.getDefaultType();
        // Only 0 checks the switch; any other stored value leaves it unchecked.
        if (defaultType==0) {
            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);
        }
        dismissDialog();
    }

    @Override
    public void saveSuccess() {
        dismissDialog();
        ToastyHelper.success("保存成功");
        finish();
    }

    @Override
    public void loadError(String msg, boolean isRefresh) {
        dismissDialog();
        ToastyHelper.normal(msg);
    }

    @OnClick({R.id.switch_button, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.switch_button:
                // The click toggles the stored value instead of reading the switch's checked
                // state. A loaded value of 0 becomes 1, and any non-zero value becomes 0.
                if (defaultType==0) {
                    defaultType = 1;
                } else {
                    defaultType = 0;
                }
                break;
            case R.id.tv_save:
                toSave();
                break;
            default:
                break;
        }
    }

    private void toSave() {
        String name = etName.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String manager = etManager.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String remark = etRemark.getText().toString().trim();
        // Only the name is required. Trimming turns a name of spaces into "", so it is rejected;
        // the other fields may be sent empty.
        if (name.equals("")) {
            ToastyHelper.normal("请输入仓库名称");
            return;
        }
        showLoading(true);
        // store_id is the value HomeFragment.getHomeDataSuccess writes to shared storage. The
        // result comes back through saveSuccess or loadError.
        mPresenter.saveWarehouse(SharedUtil.getString("store_id"),
                id,name,number,address,manager,phone,remark,defaultType);
    }

    /**
     * Passing null or an empty id opens the screen in create mode.
     */
    public static void openActivity(Context context, String id) {
        Intent intent = new Intent(context, AddWarehouseActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_add_warehouse;
    }
}
