/*
 * Barcode scanning screen that reads an open type from the launching intent and delegates camera
 * and decoding work to a MyCaptureManager, forwarding each lifecycle, state-saving and permission
 * callback to it. The open type decides whether the manual-entry button shows and how manual entry
 * is launched. For two bulk types the manual screen is started for a result, and a successful
 * result is passed straight back to this screen's own caller before it closes. The manager is
 * created in onCreate, and every forwarded callback dereferences it.
 */
package com.sytelor.business.ui.main.weight;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.sytelor.business.R;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.constants.ScanOpenType;
import com.sytelor.business.ui.main.presenter.impl.CustomCapturePresenterImpl;
import com.sytelor.business.ui.main.view.ICustomCaptureView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CustomCaptureActivity extends BaseActivity<ICustomCaptureView, CustomCapturePresenterImpl> implements ICustomCaptureView {

    @BindView(R.id.dbv_custom)
    DecoratedBarcodeView dbvCustom;
    @BindView(R.id.iv_manual_input)
    ImageView ivManualInput;


    private MyCaptureManager captureManager;
    private int openType = ScanOpenType.TYPE_DEFAULT;

    /**
     * Only used to recognise the manual-entry result in onActivityResult.
     */
    private int REQUEST_CODE = 2001;

    @Override
    public CustomCapturePresenterImpl initPresenter() {
        return new CustomCapturePresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_custom_capture;
    }

    @Override
    public void initViewAndData() {
        // A missing extra falls back to TYPE_DEFAULT, which hides manual entry.
        openType = getIntent().getIntExtra("OPEN_TYPE", ScanOpenType.TYPE_DEFAULT);
        if (openType == ScanOpenType.TYPE_DEFAULT) {
            ivManualInput.setVisibility(View.GONE);
        } else {
            ivManualInput.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadError(String msg, boolean isRefresh) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses dbvCustom and openType as they stand once super.onCreate returns; if
        // initViewAndData has not run by then, openType is still TYPE_DEFAULT.
        captureManager = new MyCaptureManager(this, dbvCustom, openType);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();

    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first; the activity's default handling runs only when the
        // barcode view does not consume it.
        return dbvCustom.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.iv_manual_input})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_manual_input:
                toManualInput();
                break;
        }
    }

    private void toManualInput() {
        // open types 3 and 4 expect the entered barcode back as a result
        if (openType == ScanOpenType.TYPE_MORE_OUT_STOCK ||
                openType == ScanOpenType.TYPE_MORE_WAREHOUSING) {
            Intent intent = new Intent(this, ManualInputBarcodeActivity.class);
            intent.putExtra("OPEN_TYPE", openType);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            // Other non-default types start manual entry without waiting for a result, so this
            // scanner stays open beneath it.
            ManualInputBarcodeActivity.openActivity(this, openType);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e("=======================================" + data);
        // Anything else, including a cancelled entry or a missing intent, leaves the scanner open.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                LogUtils.e(data);
                // Types 3 and 4 hand the entered code back to the screen that asked for it.
                setResult(RESULT_OK, data);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
