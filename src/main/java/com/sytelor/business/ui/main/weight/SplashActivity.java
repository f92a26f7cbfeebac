package com.sytelor.business.ui.main.weight;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sytelor.business.base.BaseApplication;
import com.sytelor.business.ui.user.weight.LoginActivity;

/**
 * The sales app's start, opened by the web page's openSalesApp: the main screen when a token is
 * stored, else the login screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BaseApplication.isLogin()) {
            MainActivity.openActivity(this);
        } else {
            LoginActivity.openActivity(this);
        }
        finish();
    }
}
