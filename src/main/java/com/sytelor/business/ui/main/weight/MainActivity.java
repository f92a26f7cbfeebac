/*
 * Hosts the bottom tabs and their four fragments. Start-up registers for EventBus events, shows
 * the home tab and asks the presenter for the account's permissions. The answer shows or hides the
 * goods, stock and finance tabs, falls back to home if the current tab was hidden, and passes the
 * stock-in and stock-out flags to the home fragment. Tab switches show or hide fragments inside
 * one transaction, so each fragment is added only once. A login-invalid event sends the user to
 * the login screen, and onDestroy unregisters from the event bus.
 */
package com.sytelor.business.ui.main.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindViews;
import butterknife.OnClick;

import com.sytelor.business.R;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.beans.EventBean;
import com.sytelor.business.constants.EventConstants;
import com.sytelor.business.constants.MainBarType;
import com.sytelor.business.constants.PermissionConstants;
import com.sytelor.business.ui.finance.weight.FinanceFragment;
import com.sytelor.business.ui.goods.weight.GoodsFragment;
import com.sytelor.business.ui.home.weight.HomeFragment;
import com.sytelor.business.ui.main.presenter.impl.MainPresenterImpl;
import com.sytelor.business.ui.main.view.IMainView;
import com.sytelor.business.ui.stock.weight.StockFragment;
import com.sytelor.business.ui.user.weight.LoginActivity;
import com.sytelor.business.util.SharedUtil;
import com.sytelor.business.util.StringUtil;
import com.sytelor.business.util.ToastyHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * @Description: 销售端主页，底部的首页、商品、库存、财务按账号权限显示
 */
public class MainActivity extends BaseActivity<IMainView, MainPresenterImpl> implements IMainView {

    /**
     * The tabs in MainBarType order: the tab of type t is at t - 1, as are its fragment.
     */
    @BindViews({R.id.tv_home, R.id.tv_goods, R.id.tv_stock, R.id.tv_finance})
    List<TextView> tabs;

    /**
     * Kept in its own field so that the permission results can reach it through refreshFunction.
     */
    private final HomeFragment homeFragment = new HomeFragment();
    /**
     * The array order must match the tabs list, because both are indexed by type - 1.
     */
    private final Fragment[] fragments = {homeFragment, new GoodsFragment(), new StockFragment(), new FinanceFragment()};

    /**
     * Records the tab on show, so a permission refresh can tell whether that tab was just hidden.
     */
    private int currentType = MainBarType.HOME;

    @Override
    public int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenterImpl initPresenter() {
        return new MainPresenterImpl();
    }

    @Override
    public void initViewAndData() {
        // Registered here and unregistered in onDestroy, so events reach only a live activity.
        EventBus.getDefault().register(this);
        // Home is shown before the permissions arrive, so the screen has content while they load.
        switchTab(MainBarType.HOME);
        refreshPermission();
    }

    /**
     * Reloads the account's permissions; the tabs and the home functions follow them.
     */
    public void refreshPermission() {
        // The result arrives in getPermissionsSuccess, or in loadError if the request fails.
        mPresenter.getPermissions();
    }

    @Override
    public void getPermissionsSuccess(String[] result) {
        // Home is always there; goods, stock and finance need their permission.
        showTab(MainBarType.GOODS, StringUtil.isArrayContains(result, PermissionConstants.GOODS));
        showTab(MainBarType.STOCK, StringUtil.isArrayContains(result, PermissionConstants.INVENTORY));
        showTab(MainBarType.FINANCE, StringUtil.isArrayContains(result, PermissionConstants.FUNDS));
        // If the user is on the stock tab and the stock permission is gone, that tab is now GONE,
        // and the screen falls back to home.
        if (tabs.get(currentType - 1).getVisibility() != View.VISIBLE) {
            switchTab(MainBarType.HOME);
        }
        // The store's owner (account_type 1) has every function; a sub-account has stock in and
        // out as its role allows.
        homeFragment.refreshFunction(SharedUtil.getInt("account_type") == 1,
                StringUtil.isArrayContains(result, PermissionConstants.STOCK_OUT),
                StringUtil.isArrayContains(result, PermissionConstants.STOCK_IN));
    }

    private void showTab(int type, boolean visible) {
        // GONE, not INVISIBLE, so a hidden tab takes no space in the bar.
        tabs.get(type - 1).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_home, R.id.tv_goods, R.id.tv_stock, R.id.tv_finance})
    public void onClick(View view) {
        // indexOf gives the tab's position from 0 to 3, and adding 1 turns it into a type; tapping
        // tv_goods gives 1 + 1 = 2.
        switchTab(tabs.indexOf(view) + 1);
    }

    /**
     * Shows the fragment of the tab, adding it on its first use, and hides the others.
     */
    private void switchTab(int type) {
        // Every show, hide and add for one switch goes into a single transaction.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Only the chosen tab is marked selected; the others are cleared.
            tabs.get(i).setSelected(i == type - 1);
            if (i == type - 1) {
                if (fragments[i].isAdded()) {
                    transaction.show(fragments[i]);
                } else {
                    // A fragment is added on its first use only; after that it is shown and
                    // hidden, so it stays added and keeps its views.
                    transaction.add(R.id.fl_content, fragments[i]);
                }
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // commitNow applies the transaction at once, so isAdded is already true on the next switch
        // and a fragment is never added twice.
        transaction.commitNow();
        // Updated only after the transaction is applied.
        currentType = type;
    }

    /**
     * BaseApi posts type 1001 when the login is no longer valid: back to login.
     */
    @Subscribe
    public void onEvent(EventBean bean) {
        // isFinishing stops a repeated event from opening the login screen again once this screen
        // is closing.
        if (bean.getType() == EventConstants.NO_ROOT && !isFinishing()) {
            LoginActivity.openActivity(this);
            finish();
        }
    }

    @Override
    public void loadError(String msg, boolean isRefresh) {
        // Only a toast; the tabs keep their current visibility.
        ToastyHelper.normal(msg);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
