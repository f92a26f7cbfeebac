/*
 * Lets the user type a barcode instead of scanning it. The open type read from the intent decides
 * what happens on confirm: stock in and stock out start their order screen with the code under
 * "BAR_CODE" and close the scanner; any other type sets the code as this screen's RESULT_OK
 * result. Either way the screen then closes.
 */
package com.sytelor.business.ui.main.weight;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytelor.business.R;
import com.sytelor.business.base.AppManager;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.constants.ScanOpenType;
import com.sytelor.business.ui.home.weight.OutboundOrderActivity;
import com.sytelor.business.ui.home.weight.WarehouseReceiptActivity;
import com.sytelor.business.ui.main.presenter.impl.ManualInputBarcodePresenterImpl;
import com.sytelor.business.ui.main.view.IManualInputBarcodeView;
import com.sytelor.business.util.ToastyHelper;

/**
 * @Description: 手动输入条形码
 */
public class ManualInputBarcodeActivity extends BaseActivity<IManualInputBarcodeView, ManualInputBarcodePresenterImpl> implements IManualInputBarcodeView {

    @BindView(R.id.et_bar_code)
    EditText etBarCode;

    /**
     * Stays TYPE_DEFAULT if the intent carries no "OPEN_TYPE" extra.
     */
    private int openType = ScanOpenType.TYPE_DEFAULT;

    @Override
    public ManualInputBarcodePresenterImpl initPresenter() {
        return new ManualInputBarcodePresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_manual_input_barcode;
    }

    @Override
    public void initViewAndData() {
        // Read once on start; onClick uses it to pick the route.
        openType = getIntent().getIntExtra("OPEN_TYPE", ScanOpenType.TYPE_DEFAULT);
    }

    @Override
    public void loadError(String msg, boolean isRefresh) {
        ToastyHelper.normal(msg);
    }

    /**
     * Stock in and stock out go on to their order screen as a scan does, closing the scanner; the
     * other types return the code to the scanner that asked for it.
     */
    @OnClick(R.id.tv_confirm)
    public void onClick() {
        String barCode = etBarCode.getText().toString().trim();
        // Whitespace is trimmed first, so input of only spaces also shows the warning and the
        // screen stays open.
        if (barCode.isEmpty()) {
            ToastyHelper.warning("请输入条形码");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("BAR_CODE", barCode);
        if (openType == ScanOpenType.TYPE_WAREHOUSING || openType == ScanOpenType.TYPE_OUT_STOCK) {
            // Only the two order types reach this branch, so the ternary picks the order screen
            // for stock out whenever the type is not stock in.
            intent.setClass(this, openType == ScanOpenType.TYPE_WAREHOUSING ? WarehouseReceiptActivity.class : OutboundOrderActivity.class);
            startActivity(intent);
            // Closes the scanner screen as well, so Back from the order screen does not return to
            // it.
            AppManager.getInstance().killActivity(CustomCaptureActivity.class);
        } else {
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Stores the type under "OPEN_TYPE", which initViewAndData reads.
     */
    public static void openActivity(Context context, int openType) {
        Intent intent = new Intent(context, ManualInputBarcodeActivity.class);
        intent.putExtra("OPEN_TYPE", openType);
        context.startActivity(intent);
    }
}
