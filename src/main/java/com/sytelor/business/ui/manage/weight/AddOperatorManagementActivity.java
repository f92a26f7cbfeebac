/*
 * Form for creating a role or editing one, with a name, a remark and a set of permissions. A null
 * bean extra means add mode; a non-null one means edit mode, which prefills the fields and later
 * marks the role's permissions. The permission list is loaded first. On save, the checked
 * permission ids are joined into one string and sent through the presenter's add or edit call, and
 * either path ends in saveSuccess or loadError.
 */
package com.sytelor.business.ui.manage.weight;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytelor.business.R;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.ui.manage.adapter.PermissionAdapter;
import com.sytelor.business.ui.manage.bean.OperatorManagementBean;
import com.sytelor.business.ui.manage.bean.PermissionBean;
import com.sytelor.business.ui.manage.presenter.impl.AddOperatorManagementPresenterImpl;
import com.sytelor.business.ui.manage.view.IAddOperatorManagementView;
import com.sytelor.business.util.ToastyHelper;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加操作角色
 */

public class AddOperatorManagementActivity extends BaseActivity<IAddOperatorManagementView, AddOperatorManagementPresenterImpl> implements IAddOperatorManagementView {

    @BindView(R.id.tool_bar)
    TitleBar toolbar;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.list_permission)
    RecyclerView permissionRView;

    private PermissionAdapter mAdapter;

    /**
     * Role being edited, or null when adding; it is read once from the intent.
     */
    private OperatorManagementBean mBean = null;
    private boolean isEdit = false;

    private String name = "";
    private String remark = "";

    /**
     * Permission list; it is replaced by the loaded list, and again by the adapter's data on save.
     */
    private List<PermissionBean> mList = new ArrayList<>();

    /**
     * Passing a null bean opens the screen in add mode, as onRightClick on the list screen does.
     */
    public static void openActivity(Context context, OperatorManagementBean bean) {
        Intent intent = new Intent(context, AddOperatorManagementActivity.class);
        intent.putExtra("BEAN", bean);
        context.startActivity(intent);

    }

    @Override
    public AddOperatorManagementPresenterImpl initPresenter() {
        return new AddOperatorManagementPresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_add_operator_management;
    }


    @Override
    public void initViewAndData() {
        mBean = (OperatorManagementBean) getIntent().getSerializableExtra("BEAN");
        // isEdit is fixed once here and decides whether toSave edits or adds.
        isEdit = mBean != null;
        // Prefill and adapter setup come before the request, so getPermissionListSuccess has an
        // adapter to fill.
        init();
        initRecyclerView();
        showLoading(true);
        mPresenter.getPermissionList();
    }

    private void init() {
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length, e.g. 12 characters gives "12/300".
                tvCount.setText(String.format("%d/300", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Edit mode retitles the bar and prefills name and remark; setting the remark also updates
        // the counter through the watcher added just above.
        if (mBean != null) {
            toolbar.setTitle("修改角色");
            etName.setText(mBean.getRoleName());
            etRemark.setText(mBean.getRemark());
        }
    }

    private void initRecyclerView() {
        mAdapter = new PermissionAdapter(R.layout.item_of_permission, mList);
        // Vertical scrolling is turned off for this list's layout manager.
        permissionRView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        permissionRView.setAdapter(mAdapter);
    }

    @OnClick(R.id.tv_save)
    public void onClick() {
        toSave();
    }

    private void toSave() {
        name = etName.getText().toString().trim();
        remark = etRemark.getText().toString().trim();
        // Only the name is required; an empty remark or no checked permission is still saved.
        if (name.equals("")) {
            ToastyHelper.normal("请输入角色名称");
            return;
        }
        showLoading(true);

        // Reads the adapter's current items so the open flags reflect what is shown now.
        mList = mAdapter.getData();
        StringBuilder jurisdiction = new StringBuilder();
        // Each open permission's id is followed by a comma: ids 3 and 7 give "3,7,", and none
        // checked gives an empty string.
        for (PermissionBean permissionBean : mList) {
            if (permissionBean.isOpen())
                jurisdiction.append(permissionBean.getId()).append(",");
        }

        // mBean is non-null whenever isEdit is true, so getId is safe here.
        if (isEdit) {
            mPresenter.editOperatorManager(mBean.getId(), name, remark, jurisdiction.toString());
        } else {
            mPresenter.addOperatorManager(name, remark, jurisdiction.toString());
        }
    }

    @Override
    public void getPermissionListSuccess(List<PermissionBean> list) {
        dismissDialog();
        // In edit mode every permission's open flag is reset from the role's code. It is set when
        // the permission's code occurs anywhere in that string, so role code "a,b" opens a
        // permission coded "b" and closes one coded "c". In add mode the flags stay as loaded.
        if (mBean != null) {
            String code = mBean.getRoleCode();
            for (PermissionBean bean : list) {
                if (code.contains(bean.getCode())) {
                    bean.setOpen(true);
                } else {
                    bean.setOpen(false);
                }
            }
        }
        this.mList = list;
        mAdapter.replaceData(list);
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
}
