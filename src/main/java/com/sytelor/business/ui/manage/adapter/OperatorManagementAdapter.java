/*
 * Lists roles, each row showing the role's name and remark plus a nested, non-scrolling list of
 * its operators. Tapping an operator's delete icon records the role id, operator id and position
 * in fields, then shows a confirm dialog. Confirming shows a loading dialog and sends the delete
 * request through the model; the request's subscription is kept in a CompositeDisposable. On
 * success the operator is removed from the list and the rows redraw; on error the message is shown
 * as a toast. cancelDisposable clears any pending requests.
 */
package com.sytelor.business.ui.manage.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.business.R;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.HomeModelImpl;
import com.sytelor.business.ui.manage.bean.OperatorBean;
import com.sytelor.business.ui.manage.bean.OperatorManagementBean;
import com.sytelor.business.util.ToastyHelper;
import com.sytelor.business.weight.dialog.MessageDialog;
import com.xwc.imageselector.utils.LogUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OperatorManagementAdapter extends BaseQuickAdapter<OperatorManagementBean, BaseViewHolder> {


    private OperatorAdapter mAdapter;
    public OperatorManagementAdapter(int layoutResId, List<OperatorManagementBean> data) {
        super(R.layout.item_of_operator_management, data);
    }
    private AlertDialog mLoadingDialog;
    private MessageDialog deleteTipDialog;
    /**
     * Set to the tapped role's sub-account list; deleteSuccess removes the deleted operator from
     * this list.
     */
    private List<OperatorBean> mList = new ArrayList<>();
    protected CompositeDisposable disposable = new CompositeDisposable();
    private HomeModelImpl mModel = new HomeModelImpl();
    /**
     * currPosition, currId and roleId describe the pending deletion. They are set on each delete
     * tap and read later by toDelete and deleteSuccess, so only one deletion is tracked at a time.
     */
    private int currPosition = 0;
    private String currId = "";
    private String roleId = "";
    @BindView(R.id.list_operator)
    RecyclerView operatorRView;

    @Override
    protected void convert(BaseViewHolder helper, OperatorManagementBean bean) {
        // Binds operatorRView to this row's nested list; the field is overwritten for every row
        // bound, so it refers to this row only during this call.
        ButterKnife.bind(this, helper.itemView);
        helper.addOnClickListener(R.id.tv_add_operator)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.iv_delete);

        helper.setText(R.id.tv_name,bean.getRoleName())
                .setText(R.id.tv_remark,bean.getRemark());
        mAdapter=new OperatorAdapter(R.layout.item_of_operator,bean.getSubAccounts());
        // Vertical scrolling is turned off so the nested list does not scroll on its own inside
        // the outer list.
        operatorRView.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        operatorRView.setAdapter(mAdapter);
        // The inner adapter registers only the delete icon, so any child click here is treated as
        // a delete request.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read from this row's bean when the tap happens, so the delete targets the role
                // the tap belongs to even though mAdapter and operatorRView are shared fields.
                mList=bean.getSubAccounts();
                roleId=bean.getId();
                OperatorBean operatorBean=mList.get(position);
                LogUtils.e(operatorBean);
                currPosition = position;
                currId = operatorBean.getId();
                showDeleteTipDialog();
            }
        });
    }

    /**
     * Builds a new dialog on each call; cancel does nothing, and confirm starts the delete.
     */
    private void showDeleteTipDialog(){
        deleteTipDialog = new MessageDialog(mContext, new MessageDialog.MDListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // The loading dialog is shown before the request and dismissed in either callback.
                showLoading(true);
                deleteTipDialog.dismiss();
                toDelete();
            }
        });
        deleteTipDialog.setTip("确认删除当前操作员吗？");
        deleteTipDialog.show();
    }
    private void toDelete(){

        // Uses the roleId and currId recorded on tap; the returned disposable is tracked so that
        // cancelDisposable can drop it.
        disposable.add(mModel.deleteOperator(roleId,currId, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data, String msg) {
                deleteSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                ToastyHelper.normal(msg);
            }
        }));
    }
    private void deleteSuccess(){
        dismissDialog();
        ToastyHelper.success("删除成功");
        // Removes by the recorded index. For example, a tap on the second operator sets
        // currPosition to 1 and removes mList element 1. notifyDataSetChanged then rebinds every
        // role row, which rebuilds each inner adapter from its bean.
        mList.remove(currPosition);
        notifyDataSetChanged();
    }

    /**
     * The dialog is built once and reused. The cancelable value only takes effect at creation, so
     * later calls with a different value keep the first setting.
     */
    private void showLoading(boolean cancelable) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new AlertDialog.Builder(mContext, R.style.custom_dialog)
                    .setView(R.layout.dialog_loading)
                    .setCancelable(cancelable)
                    .create();
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }
    private void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
    public void cancelDisposable(){
        // clear disposes the tracked requests but leaves the container usable for later deletions.
        disposable.clear();
    }
}
