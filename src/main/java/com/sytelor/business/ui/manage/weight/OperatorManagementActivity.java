/*
 * Lists the roles with pull-to-refresh and lets each row be edited, deleted or given a new
 * operator. Every return to the screen triggers a refresh through onResume, and the result arrives
 * in getDataSuccess or loadError. mList is kept pointing at the shown data so the click handler
 * can look up the tapped bean by position. Deletes go through a confirm dialog before the
 * presenter is called.
 */
package com.sytelor.business.ui.manage.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.sytelor.business.R;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.ui.manage.adapter.OperatorManagementAdapter;
import com.sytelor.business.ui.manage.bean.OperatorManagementBean;
import com.sytelor.business.ui.manage.presenter.impl.OperatorManagementPresenterImpl;
import com.sytelor.business.ui.manage.view.IOperatorManagementView;
import com.sytelor.business.util.ToastyHelper;
import com.sytelor.business.weight.dialog.MessageDialog;
import com.sytelor.business.weight.other.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作角色管理
 */
public class OperatorManagementActivity extends BaseActivity<IOperatorManagementView, OperatorManagementPresenterImpl> implements IOperatorManagementView {

    @BindView(R.id.msv_operator)
    MultipleStatusView msvOperator;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_operator_management)
    RecyclerView operatorManagementRView;

    private OperatorManagementAdapter mAdapter;

    /**
     * Delete confirmation dialog, stored so its confirm handler can dismiss it.
     */
    private MessageDialog deleteTipDialog;

    private List<OperatorManagementBean> mList = new ArrayList<>();

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, OperatorManagementActivity.class);
        context.startActivity(intent);
    }

    @Override
    public OperatorManagementPresenterImpl initPresenter() {
        return new OperatorManagementPresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_operator_management;
    }


    @Override
    public void initViewAndData() {
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume makes the list reflect saves made in the add or edit screens,
        // which finish after success.
        refreshLayout.autoRefresh();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getOperatorManagerList();
            }
        });

        mAdapter = new OperatorManagementAdapter(R.layout.item_of_operator_management, mList);
        operatorManagementRView.setLayoutManager(new LinearLayoutManager(mContext));
        operatorManagementRView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
        operatorManagementRView.setAdapter(mAdapter);
        operatorManagementRView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        //item 子点击
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // The position indexes mList, which has to match what the adapter displays;
                // getDataSuccess and the delete handler keep the two in step.
                OperatorManagementBean bean = mList.get(position);

                int id = view.getId();
                switch (id) {
                    case R.id.iv_delete:
                        // The row's position is passed along so a successful delete can remove
                        // that row without reloading.
                        showDeleteTipDialog(bean.getId(), position);
                        break;
                    case R.id.tv_edit:
                        // A non-null bean opens the form in edit mode.
                        AddOperatorManagementActivity.openActivity(mContext, bean);
                        break;
                    case R.id.tv_add_operator:
                        // The role's id becomes the new operator's role id.
                        AddOperatorActivity.openActivity(mContext, bean.getId());
                        break;

                }
            }
        });
        // The content state is shown at the start, before the first load chooses between content
        // and empty.
        msvOperator.showContent();
    }


    /**
     * A new dialog is built for each tap; confirming shows loading, sends the delete and closes
     * the dialog, while cancel does nothing here.
     */
    public void showDeleteTipDialog(String id, int position) {
        deleteTipDialog = new MessageDialog(this, new MessageDialog.MDListener() {
            @Override
            public void onConfirm() {
                showLoading(true);
                mPresenter.deleteOperatorManager(id, position);
                deleteTipDialog.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
        deleteTipDialog.setTip("确认删除当前角色吗？");
        deleteTipDialog.show();
    }

    @Override
    public void deleteOperatorManagerSuccess(int position) {
        dismissDialog();
        ToastyHelper.success("删除成功");
        // The row is removed locally rather than reloaded, and mList is re-read from the adapter
        // so later taps index the shortened list; an emptied list switches to the empty view.
        mAdapter.remove(position);
        mList = mAdapter.getData();
        mAdapter.notifyDataSetChanged();
        if (mList.isEmpty()) {
            msvOperator.showEmpty();
        }
    }

    @Override
    public void deleteOperatorManagerFailure(String msg) {
        dismissDialog();
        ToastyHelper.normal(msg);
    }

    @Override
    public void onRightClick(View view) {
        // A null bean opens the form in add mode.
        AddOperatorManagementActivity.openActivity(this, null);
    }

    @Override
    public void getDataSuccess(List<OperatorManagementBean> list) {
        // An empty result shows the empty view instead of the list; either way the refresh
        // indicator stops and the new list replaces the old.
        if (list.isEmpty()) {
            msvOperator.showEmpty();
        } else {
            msvOperator.showContent();
        }
        refreshLayout.finishRefresh();
        mList = list;
        mAdapter.replaceData(list);
    }

    @Override
    public void loadError(String msg, boolean isRefresh) {
        // A failed load stops the refresh and shows the error view, unlike a failed delete, which
        // only shows a toast.
        refreshLayout.finishRefresh();
        msvOperator.showError();
        ToastyHelper.normal(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown to call the adapter's cancelDisposable.
        mAdapter.cancelDisposable();
    }
}
