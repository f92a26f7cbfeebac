/*
 * Home tab showing four store figures, a toggle that masks them, and a grid of function entries
 * that open other screens or the barcode scanner. Figures reload through the presenter on every
 * resume and whenever the fragment is shown again. getHomeDataSuccess stores the store id that
 * AddWarehouseActivity sends when saving. Which grid entries appear is decided by refreshFunction.
 * The host must be a MainActivity, whose refreshPermission the refresh icon also triggers.
 */
package com.sytelor.business.ui.home.weight;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.sytelor.business.R;
import com.sytelor.business.base.BaseFragment;
import com.sytelor.business.constants.HomeFunctionType;
import com.sytelor.business.constants.ScanOpenType;
import com.sytelor.business.ui.home.adapter.HomeFunctionAdapter;
import com.sytelor.business.ui.home.bean.HomeBean;
import com.sytelor.business.ui.home.bean.HomeFunctionBean;
import com.sytelor.business.ui.home.presenter.impl.HomePresenterImpl;
import com.sytelor.business.ui.home.view.IHomeView;
import com.sytelor.business.ui.main.weight.CustomCaptureActivity;
import com.sytelor.business.ui.main.weight.MainActivity;
import com.sytelor.business.ui.manage.weight.OperatorManagementActivity;
import com.sytelor.business.ui.user.weight.SettingActivity;
import com.sytelor.business.util.SharedUtil;
import com.sytelor.business.util.ToastyHelper;
import com.sytelor.business.weight.other.AsteriskPasswordTransformationMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 首页
 */
public class HomeFragment extends BaseFragment<IHomeView, HomePresenterImpl> implements IHomeView {

    @BindView(R.id.tv_out_of_stock_money)
    TextView tvOutOfStockMoney;
    @BindView(R.id.tv_warehousing_money)
    TextView tvWarehousingMoney;
    @BindView(R.id.tv_gross_profit)
    TextView tvGrossProfit;
    @BindView(R.id.tv_out_count)
    TextView tvOutCount;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.list_function)
    RecyclerView functionRView;

    /**
     * Stays null until initRecyclerView runs, so refreshFunction must not be called before
     * initEventAndData.
     */
    private HomeFunctionAdapter mAdapter = null;
    /**
     * Holds the grid entries; refreshFunction rebuilds it, and item clicks read it by position.
     */
    private List<HomeFunctionBean> mList = new ArrayList<>();
    /**
     * True while the figures are shown as plain text.
     */
    private boolean isShow  = true;

    @Override
    protected HomePresenterImpl initPresenter() {
        return new HomePresenterImpl();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        parentActivity=( MainActivity)context;
    }

    @Override
    protected void initEventAndData() {
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume shows the loading dialog and reloads the figures.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding only logs; a pending request is not cancelled.
        if (hidden) {
            LogUtils.e(false);
        } else {
            refresh();
        }
    }

    private void refresh() {
        showLoading(true);
        mPresenter.refreshData();
    }

    @Override
    public void onLeftClick(View v) {
        SettingActivity.openActivity(mContext);
    }

    private void initRecyclerView() {
        mAdapter = new HomeFunctionAdapter(R.layout.item_of_home_function,mList);
        // Four columns with vertical scrolling turned off, so the grid never scrolls by itself.
        functionRView.setLayoutManager(new GridLayoutManager(mContext, 4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        functionRView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList, whose order matches the data last handed to the adapter
                // by refreshFunction.
                switch (mList.get(position).getType()) {
                    case HomeFunctionType.TYPE_STOCK:
                        WarehousesActivity.openActivity(mContext);
                        break;
                    case HomeFunctionType.TYPE_STOCK_OUT:
                        toScan(ScanOpenType.TYPE_OUT_STOCK);
                        break;
                    case HomeFunctionType.TYPE_STOCK_IN:
                        toScan(ScanOpenType.TYPE_WAREHOUSING);
                        break;
                    case HomeFunctionType.TYPE_OPERATOR:
                        OperatorManagementActivity.openActivity(mContext);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_show, R.id.iv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_show:
                changeShow();
                break;
            // Unlike resume, this also asks the parent activity to refresh permissions.
            case R.id.iv_refresh:
                showLoading(true);
                mPresenter.refreshData();
                parentActivity.refreshPermission();
                break;
            default:
                break;
        }
    }

    private void toScan(int openType) {
        // The integrator is built on the hosting activity, so the scan result goes to that
        // activity's onActivityResult and not to this fragment.
        IntentIntegrator intentIntegrator = new IntentIntegrator(mActivity);
        // OPEN_TYPE carries the scan open type to the capture screen.
        intentIntegrator.addExtra("OPEN_TYPE",openType)
                .setCaptureActivity(CustomCaptureActivity.class)
                .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)//扫全部格式
                .setPrompt("对准条形码/二维码进行识别")//提示文字
                .setCameraId(0)
                .setBeepEnabled(true)//开启声音
                .setBarcodeImageEnabled(true)//保存扫描到的条码图片
                .initiateScan();
    }

    private void changeShow() {
        // Each tap flips between masked and plain. Masking swaps the displayed characters for
        // asterisks without changing the stored text, so new figures set while masked stay hidden.
        if (isShow) {
            isShow = false;
            tvOutOfStockMoney.setTransformationMethod(new AsteriskPasswordTransformationMethod());
            tvGrossProfit.setTransformationMethod(new AsteriskPasswordTransformationMethod());
            tvWarehousingMoney.setTransformationMethod(new AsteriskPasswordTransformationMethod());
            tvOutCount.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        } else {
            isShow = true;
            tvOutOfStockMoney.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvGrossProfit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvWarehousingMoney.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvOutCount.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    @Override
    public void getHomeDataSuccess(HomeBean bean) {
        // The store id is saved before the views are filled, so it is stored even if a later step
        // throws.
        SharedUtil.writeString("store_id",bean.getId());
        tvOutOfStockMoney.setText(bean.getOutStock());
        tvOutCount.setText(bean.getNum());
        tvGrossProfit.setText(bean.getGrossPrice());
        tvWarehousingMoney.setText(bean.getInStock());
        dismissDialog();
    }

    /**
     * Set in onAttach; the refresh click uses it without a null check.
     */
    private MainActivity parentActivity =null;

    /**
     * With hasFunction all four entries show. Otherwise only stock in (1) and stock out (2) are
     * shown, each per its flag, and hasStockIn and hasStockOut are ignored when hasFunction is true.
     */
    public void refreshFunction(boolean hasFunction,boolean hasStockOut,boolean hasStockIn) {
        // The full set has four entries in order: stock in, stock out, operator, stock.
        if (hasFunction) {
            llFunction.setVisibility(View.VISIBLE);
            // rebuild the full list; it may still hold a reduced set from an earlier call
            mList.clear();
            mList.add(new HomeFunctionBean(HomeFunctionType.TYPE_STOCK_IN));
            mList.add(new HomeFunctionBean(HomeFunctionType.TYPE_STOCK_OUT));
            mList.add(new HomeFunctionBean(HomeFunctionType.TYPE_OPERATOR));
            mList.add(new HomeFunctionBean(HomeFunctionType.TYPE_STOCK));
            mAdapter.replaceData(mList);
        } else {
            // Stock in is added before stock out. For example, both flags true gives [stock in,
            // stock out].
            mList.clear();
            if (hasStockIn) {
                mList.add(new HomeFunctionBean(HomeFunctionType.TYPE_STOCK_IN));
            }
            if (hasStockOut) {
                mList.add(new HomeFunctionBean(HomeFunctionType.TYPE_STOCK_OUT));
            }
            mAdapter.replaceData(mList);
            // With neither flag set the list is empty, so the whole function section is hidden.
            if (mList.isEmpty()) {
                llFunction.setVisibility(View.GONE);
            } else {
                llFunction.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void loadError(String msg, boolean isRefresh) {
        dismissDialog();
        ToastyHelper.normal(msg);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_home;
    }

}
