/*
 * Base for MVP screens, with all setup in onCreate. It inflates the layout, optionally styles the
 * status bar, wires title bar clicks, registers the activity with AppManager and binds ButterKnife
 * views. It then creates and attaches the presenter before the subclass's initViewAndData runs.
 * onDestroy cancels the presenter's requests, detaches it, unregisters the activity and drops the
 * loading dialog. One lazily built loading dialog serves showLoading and dismissDialog, and a
 * touch released outside the focused EditText hides the soft keyboard.
 */
package com.sytelor.business.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.sytelor.business.R;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public abstract class BaseActivity<V, T extends BasePresenter<V>> extends AppCompatActivity implements OnTitleBarListener {

    //上下文
    public Context mContext = null;

    /**
     * 布局id
     */
    public abstract int layoutId();

    /**
     * 初始化view和数据的方法
     */
    public abstract void initViewAndData();

    /**
     * presenter初始化方法
     */
    public abstract T initPresenter();


    @Override
    public Resources getResources() {
        //禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        // A Configuration reset with setToDefaults has fontScale 1, so applying it on every call
        // keeps text at normal size whatever the system font setting is.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    //activity是否运行
    protected boolean isRunning = false;

    protected T mPresenter = null;

    /**
     * 如果需要修改状态栏颜色，重写该方法return true
     *
     * @return 默认需要
     */
    protected boolean isImmBar() {
        return true;
    }

    /**
     * 默认状态栏上文字图标颜色为黑色
     */
    protected boolean isTitleTextBlack() {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        if (isImmBar()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(isTitleTextBlack(), 0.2f) // 状态栏字体是深色，不写默认为亮色
                    .keyboardEnable(true)
                    .init();
            // Pads the title bar by the status bar height so its content sits below the status
            // bar.
            ImmersionBar.setTitleBar(this, findViewById(getTitleBarId()));
        }
        // The instanceof test is also false for a missing view, since null is no instance, so
        // layouts without a TitleBar just get no listener.
        if (getTitleBarId() > 0 && findViewById(getTitleBarId()) instanceof TitleBar) {
            ((TitleBar) findViewById(getTitleBarId())).setOnTitleBarListener(this);
        }
        //保存到自己定义的栈里
        AppManager.getInstance().addActivity(this);
        //初始化ButterKnife
        ButterKnife.bind(this);
        //上下文
        mContext = this;

        if (mPresenter == null) {
            mPresenter = initPresenter();
        }
        // The cast to V is unchecked; if a subclass does not implement V, the error surfaces later
        // as a ClassCastException where the presenter uses mView, and a null from initPresenter
        // fails here.
        mPresenter.attach((V) this);

        isRunning = true;

        // Runs last, so subclasses can use bound views, mContext and an attached presenter.
        initViewAndData();
    }

    private AlertDialog mLoadingDialog = null;

    protected void showLoading(boolean isCanCancel) {
        // The dialog is built once, so isCanCancel takes effect only on the first call; touches
        // outside it never cancel it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new AlertDialog.Builder(this, R.style.custom_dialog)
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

    /**
     * 如果需要修改标题栏，重写该方法
     *
     * @return id
     */
    protected int getTitleBarId() {
        return R.id.tool_bar;
    }

    /**
     * Returns null when the id is not positive, names no view, or names a view that is not a
     * TitleBar.
     */
    public TitleBar getTitleBar() {
        if (getTitleBarId() > 0 && findViewById(getTitleBarId()) instanceof TitleBar) {
            return findViewById(getTitleBarId());
        }
        return null;
    }

    @Override
    public void onLeftClick(View v) {
        // The title bar's left button closes the screen; title and right clicks do nothing unless
        // overridden.
        finish();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only finger-up is checked, so the keyboard hides once a tap ends; the event is always
        // passed on afterwards so the tapped view still gets it.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean shouldHideKeyboard(View v, MotionEvent ev) {
        // Only a focused EditText can trigger hiding. Example: an EditText at window position
        // (100, 400) sized 300 by 80 spans x 100 to 400 and y 400 to 480. A release at (250, 450)
        // keeps the keyboard, one at (250, 600) hides it. Comparisons are strict, so a release
        // exactly on an edge counts as outside.
        if (v != null && (v instanceof EditText)) {// 点击的是输入框区域，保留点击EditText的事件
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);// 保留点击EditText的事件
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's subscriptions first, then drops its view reference.
        mPresenter.cancelAllRequest();
        mPresenter.detach();
        //销毁的时候将MyActivity集合里对应的类清除--不然内存会泄漏
        AppManager.getInstance().killActivity(this);
        isRunning = false;
        // A dialog still showing is dismissed so its window is not left attached to the destroyed
        // activity.
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }
}
