package com.sytelor.business.ui.main.weight;

import android.app.Activity;
import android.content.Intent;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.sytelor.business.constants.ScanOpenType;
import com.sytelor.business.ui.home.weight.OutboundOrderActivity;
import com.sytelor.business.ui.home.weight.WarehouseReceiptActivity;

/**
 * Routes a decoded code by open type: the default returns it to the caller, stock in and stock out
 * open their order screen with "BAR_CODE", the "more" types hand "BAR_CODE" back to the screen that
 * asked.
 */
public class MyCaptureManager extends CaptureManager {

    private final Activity activity;
    private final int openType;

    public MyCaptureManager(Activity activity, DecoratedBarcodeView barcodeView, int openType) {
        super(activity, barcodeView);
        this.activity = activity;
        this.openType = openType;
    }

    @Override
    protected void returnResult(BarcodeResult rawResult) {
        if (openType == ScanOpenType.TYPE_DEFAULT) {
            super.returnResult(rawResult);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("BAR_CODE", rawResult.getText());
        if (openType == ScanOpenType.TYPE_WAREHOUSING) {
            activity.startActivity(intent.setClass(activity, WarehouseReceiptActivity.class));
        } else if (openType == ScanOpenType.TYPE_OUT_STOCK) {
            activity.startActivity(intent.setClass(activity, OutboundOrderActivity.class));
        } else {
            activity.setResult(Activity.RESULT_OK, intent);
        }
        closeAndFinish();
    }
}
