/*
 * Lighter activity base without a presenter. onCreate inflates the layout, always applies the
 * ImmersionBar status-bar style, wires title bar clicks, binds ButterKnife views and sets mContext
 * before calling initViewAndData. getResources pins text to the default font scale on every call.
 * Unlike BaseActivity it does not register with AppManager, offer a loading dialog or hide the
 * keyboard on outside taps.
 */
package com.sytelor.business.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.sytelor.business.R;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public abstract class BusinessBaseActivity extends AppCompatActivity implements OnTitleBarListener {

    //上下文
    protected Context mContext = null;

    @Override
    public Resources getResources() {
        //禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        //状态栏属性
        ImmersionBar.with(this)
                .statusBarDarkFont(isTitleTextBlack(), 0.2f) // 状态栏字体是深色，不写默认为亮色
                .keyboardEnable(true)
                .init();
        // Padding goes to the title bar that getTitleBarId names.
        ImmersionBar.setTitleBar(this, findViewById(getTitleBarId()));
        // The instanceof test is false for null too, so screens without a TitleBar skip the
        // listener.
        if (getTitleBarId() > 0 && findViewById(getTitleBarId()) instanceof TitleBar) {
            ((TitleBar) findViewById(getTitleBarId())).setOnTitleBarListener(this);
        }
        //初始化ButterKnife
        ButterKnife.bind(this);

        mContext = this;

        // Called last, after views are bound and mContext is set.
        initViewAndData();
    }

    /**
     * 布局id
     */
    public abstract int layoutId();

    /**
     * 初始化view和数据的方法
     */
    public abstract void initViewAndData();

    /**
     * 默认状态栏上文字图标颜色为浅色
     */
    protected boolean isTitleTextBlack() {
        // False asks ImmersionBar for light status bar text and icons.
        return false;
    }

    /**
     * 如果需要修改标题栏，重写该方法
     *
     * @return id
     */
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

    @Override
    public void onLeftClick(View v) {
        // The left button finishes the activity.
        finish();
    }

    @Override
    public void onRightClick(View v) {

    }
}
