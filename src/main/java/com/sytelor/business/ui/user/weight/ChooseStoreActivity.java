/*
 * Lets a logged-in user pick which store to enter. The UserBean arrives through the intent, and
 * its store list fills a RecyclerView. Tapping a row saves that row as the current choice and
 * sends its main-account id through the presenter. On success, the user and store details are
 * written to shared preferences, MainActivity is opened, and the login and selection screens are
 * closed. Leaving the screen without choosing clears the token.
 */
package com.sytelor.business.ui.user.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytelor.business.R;
import com.sytelor.business.base.AppManager;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.ui.main.weight.MainActivity;
import com.sytelor.business.ui.user.adapter.ChooseStoreAdapter;
import com.sytelor.business.ui.user.beans.ChooseStoreBean;
import com.sytelor.business.ui.user.beans.UserBean;
import com.sytelor.business.ui.user.presenter.impl.ChooseStorePresenterImpl;
import com.sytelor.business.ui.user.view.IChooseStoreView;
import com.sytelor.business.util.SharedUtil;
import com.sytelor.business.util.ToastyHelper;
import com.sytelor.business.util.TokenUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseStoreActivity extends BaseActivity<IChooseStoreView, ChooseStorePresenterImpl> implements IChooseStoreView {
    @BindView(R.id.list_store)
    RecyclerView storeRView;

    /**
     * The user from login. It must be present because initViewAndData reads its store list
     * straight away without a null check.
     */
    private UserBean mBean = null;
    private ChooseStoreAdapter mAdapter = null;
    /**
     * This empty list is replaced by mBean.getStores() in initViewAndData. The adapter and the
     * click handler then use the same list object, so a position maps to the right store.
     */
    private List<ChooseStoreBean> mList = new ArrayList<>();
    /**
     * This is set on each tap before the request goes out, and chooseSuccess reads it. A second
     * tap before the reply arrives replaces it, and chooseSuccess will then use the later row.
     */
    private ChooseStoreBean mChooseBean = null;

    @Override
    public void initViewAndData() {
        // The "BEAN" extra is set by openActivity. If the screen starts without it, the next line
        // fails on the null bean.
        mBean = (UserBean) getIntent().getSerializableExtra("BEAN");
        mList = mBean.getStores();

        mAdapter = new ChooseStoreAdapter(R.layout.item_of_choose_store,mList);
        storeRView.setLayoutManager(new LinearLayoutManager(this));
        storeRView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions come from the adapter, and the adapter wraps mList, so the index
                // always refers to the row that was tapped.
                mChooseBean = mList.get(position);
                showLoading(true);
                mPresenter.chooseStore(mChooseBean.getMainAccountId());
            }
        });
    }

    @Override
    public ChooseStorePresenterImpl initPresenter() {
        return new ChooseStorePresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_choose_store;
    }

    /**
     * Leaving through back clears the token, so a login that never chose a store does not stay
     * active.
     */
    @Override
    public void onBackPressed() {
        TokenUtil.clearToken();
        super.onBackPressed();
    }

    /**
     * The title bar's left button clears the token in the same way as the back key, so both exits
     * behave the same.
     */
    @Override
    public void onLeftClick(View v) {
        TokenUtil.clearToken();
        super.onLeftClick(v);
    }

    /**
     * Store details come from the chosen row, and phone and avatar come from the logged-in user.
     * The user_id key receives the store id, which ChangePasswordActivity later sends as the user
     * id.
     */
    @Override
    public void chooseSuccess() {
        SharedUtil.writeString("phone",mBean.getPhone());
        SharedUtil.writeString("store_name",mChooseBean.getStoreName());
        SharedUtil.writeString("main_account_id",mChooseBean.getMainAccountId());
        SharedUtil.writeString("user_id",mChooseBean.getStoreId());
        SharedUtil.writeString("avatar",mBean.getAvatar());
        // the logged-in user owns the main account of the chosen store
        if (mChooseBean.getMainAccountId().equals(mBean.getId())){
            // Worked example: if the chosen row has mainAccountId "A1" and the user's id is also
            // "A1", account_type is 1; if the user's id is "B2", it is 0. The row's own
            // accountType field is not used here.
            SharedUtil.writeInt("account_type",1);
        }else {
            SharedUtil.writeInt("account_type",0);
        }

        // The dialog opened on the tap is dismissed before navigation. LoginActivity is then
        // closed through AppManager and this screen finishes, so neither screen stays beneath
        // MainActivity.
        dismissDialog();
        MainActivity.openActivity(this);
        AppManager.getInstance().killActivity(LoginActivity.class);
        finish();
    }

    /**
     * After a failure the list stays on screen and mChooseBean keeps the failed row, so the user
     * can tap again.
     */
    @Override
    public void loadError(String message, boolean isRefresh) {
        dismissDialog();
        ToastyHelper.normal(message);
    }

    /**
     * The UserBean is passed as a Serializable extra under "BEAN", which is the key
     * initViewAndData reads.
     */
    public static void openActivity(Context context, UserBean bean){
        Intent intent = new Intent(context, ChooseStoreActivity.class);
        intent.putExtra("BEAN",bean);
        context.startActivity(intent);
    }
}
