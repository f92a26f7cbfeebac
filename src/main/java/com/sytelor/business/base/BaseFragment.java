/*
 * Base for MVP fragments that spreads setup across the fragment lifecycle. onAttach stores the
 * host and attaches the presenter, and onCreateView inflates the root view once and binds
 * ButterKnife. onViewCreated styles the status bar and wires the title bar, then onActivityCreated
 * hands control to initEventAndData. onDestroy cancels the presenter's requests, detaches it and
 * drops the loading dialog. findViewById and getView go through the cached root view.
 */
package com.sytelor.business.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.sytelor.business.R;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment implements OnTitleBarListener {
    //上下文
    protected Activity mActivity = null;
    protected Context mContext = null;

    //根布局对象
    protected View mRootView = null;

    protected T mPresenter = null;

    /**
     * 获取布局id的抽象方法
     */
    protected abstract int layoutId();

    /**
     * 初始化presenter
     */
    protected abstract T initPresenter();

    /**
     * 初始化view和数据的方法
     */
    protected abstract void initEventAndData();


    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // The host context is cast to Activity, so a host that is not an Activity throws
        // ClassCastException here.
        this.mActivity = (Activity) context;

        // An existing presenter is kept on re-attach; attach only reassigns its view.
        if (mPresenter == null) {
            mPresenter = initPresenter();
        }
        mPresenter.attach((V) this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once and reused when the view is recreated; with a null parent, layout params
        // on the XML root are not applied.
        if (mRootView == null) {
            mRootView = inflater.inflate(layoutId(), null);
        }
        // Binding runs on each view creation, pointing the fields at the same cached views.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Status bar setup runs once the root view exists, before the superclass call.
        initImmersion();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Holds the ImmersionBar last built by statusBarConfig.
     */
    private ImmersionBar mImmersionBar;

    protected void initImmersion() {
        if (isImmersiveBar()) {
            statusBarConfig().init();
            //设置共同沉浸式样式
            if (getTitleBarId() > 0) {
                // Status bar padding and the listener go to the title bar that getTitleBarId names.
                ImmersionBar.setTitleBar(mActivity, findViewById(getTitleBarId()));
                // The instanceof test keeps non-TitleBar views and null out of the cast.
                if (findViewById(getTitleBarId()) instanceof TitleBar) {
                    ((TitleBar) findViewById(getTitleBarId())).setOnTitleBarListener(this);
                }
            }
        }
    }

    /**
     * 是否可以实现沉浸式，当为true的时候才会在initImmersion方法中执行
     *
     * @return true 可以实现 , false 不可以
     */
    protected boolean isImmersiveBar() {
        return true;
    }

    /**
     * 状态栏配置
     */
    private ImmersionBar statusBarConfig() {
        // Each call builds a fresh ImmersionBar for this fragment and stores it before
        // initImmersion calls init on it.
        return mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(isTitleTextBlack(), 0.2f)   //状态栏字体是深色，不写默认为亮色
                .keyboardEnable(true);
    }

    //统一图标颜色
    protected boolean isTitleTextBlack() {
        return true;
    }

    /**
     * Looks up through getView, so it works from onCreateView onward; before that both the cached
     * root and the fragment's own view are null and the call throws NullPointerException.
     */
    protected <T extends View> T findViewById(int id) {
        // A wrong target type fails with ClassCastException where the result is assigned.
        return getView().findViewById(id);
    }

    @Override
    public View getView() {
        // The cached root view takes precedence over the Fragment's own reference.
        return mRootView == null ? super.getView() : mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onViewCreated, so views and the status bar are ready when subclasses start.
        super.onActivityCreated(savedInstanceState);
        //第一次由主Activity切换到Fragment时会在该方法优先初始化执行,所以一般只执行一次
        initEventAndData();
    }

    protected int getTitleBarId() {
        return R.id.tool_bar;
    }

    public TitleBar getTitleBar() {
        if (getTitleBarId() > 0 && findViewById(getTitleBarId()) instanceof TitleBar) {
            return findViewById(getTitleBarId());
        }
        return null;
    }

    @Override
    public void onTitleClick(View v) {

    }

    /**
     * Unlike the activity base, the left button does nothing by default.
     */
    @Override
    public void onLeftClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

    private AlertDialog mLoadingDialog = null;

    protected void showLoading(boolean isCanCancel) {
        if (mLoadingDialog == null) {
            // Built on mContext, so it needs onAttach to have run; isCanCancel counts only on the
            // first call.
            mLoadingDialog = new AlertDialog.Builder(mContext, R.style.custom_dialog)
                    .setView(R.layout.dialog_loading)
                    .setCancelable(isCanCancel)
                    .create();
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    protected void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears subscriptions, then drops the view; mPresenter stays set, so a later onAttach
        // reuses it.
        mPresenter.cancelAllRequest();
        mPresenter.detach();
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }
}
