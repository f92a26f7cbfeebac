/*
 * Shows the stored options for one attribute type, lets the user check one, and returns it when
 * the title bar's right button is tapped; a new value can also be added. initViewAndData reads the
 * type and asks the presenter for data, and getDataSuccess fills the list. An add goes through
 * addData and then addSuccess, which reloads the list. The loading dialog opened before each
 * request is closed only by getDataSuccess or loadError.
 */
package com.sytelor.business.ui.goods.weight;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.sytelor.business.R;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.beans.RcyBean;
import com.sytelor.business.constants.AttributeType;
import com.sytelor.business.ui.goods.adapter.OptionAdapter;
import com.sytelor.business.ui.goods.presenter.impl.OptionRcyPresenterImpl;
import com.sytelor.business.ui.goods.view.IOptionRcyView;
import com.sytelor.business.util.ToastyHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Des: 选择商品属性（分类、单位、型号…），也可新增一项。Started for result with "TYPE"
 * (AttributeType); the checked option goes back as "RCY_BEAN".
 */
public class OptionRcyActivity extends BaseActivity<IOptionRcyView, OptionRcyPresenterImpl> implements IOptionRcyView {

    @BindView(R.id.tool_bar)
    TitleBar toolBar;
    @BindView(R.id.list_option)
    RecyclerView optionRView;
    @BindView(R.id.et_value)
    EditText etValue;

    /**
     * Set once from the TYPE extra and sent with every load and every add, so both work on the
     * same attribute list.
     */
    private int type;
    /**
     * Handed to the adapter as its data, so the click handler and onRightClick read the same rows
     * the adapter shows.
     */
    private List<RcyBean> mList = new ArrayList<>();
    private OptionAdapter mAdapter;

    @Override
    public OptionRcyPresenterImpl initPresenter() {
        return new OptionRcyPresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_option_rcy;
    }

    @Override
    public void initViewAndData() {
        // A caller that omits TYPE gets the sort list.
        type = getIntent().getIntExtra("TYPE", AttributeType.TYPE_SORT);
        toolBar.setTitle(AttributeType.getTitle(type));
        etValue.setHint("新增" + AttributeType.getTypeString(type));
        mAdapter = new OptionAdapter(R.layout.item_of_option, mList);
        optionRView.setLayoutManager(new LinearLayoutManager(mContext));
        optionRView.setAdapter(mAdapter);
        // One option is checked at a time.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with three rows and row 1 tapped, all three are cleared and then row 1
                // is checked, so at most one row stays checked.
                for (RcyBean bean : mList) {
                    bean.setChecked(false);
                }
                mList.get(position).setChecked(true);
                mAdapter.notifyDataSetChanged();
            }
        });
        showLoading(true);
        mPresenter.getData(type);
    }

    @Override
    public void onRightClick(View v) {
        // Returns the first checked row. If no row is checked, the tap does nothing and the screen
        // stays open.
        for (RcyBean bean : mList) {
            if (bean.isChecked()) {
                setResult(RESULT_OK, new Intent().putExtra("RCY_BEAN", bean));
                finish();
                return;
            }
        }
    }

    @OnClick(R.id.tv_add)
    public void onClick(View view) {
        showLoading(true);
        mPresenter.addData(etValue.getText().toString().trim(), type);
    }

    @Override
    public void getDataSuccess(List<RcyBean> list) {
        dismissDialog();
        mAdapter.replaceData(list);
    }

    @Override
    public void addSuccess() {
        // The new option is not returned, so the list is loaded again to show it.
        etValue.setText("");
        // The dialog opened in onClick stays up through this reload and is closed by
        // getDataSuccess.
        mPresenter.getData(type);
    }

    @Override
    public void loadError(String error, boolean isRefresh) {
        dismissDialog();
        ToastyHelper.normal(error);
    }
}
