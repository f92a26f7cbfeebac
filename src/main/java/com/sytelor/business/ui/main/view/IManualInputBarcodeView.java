/*
 * Marker view contract for the manual barcode entry screen; it adds nothing to BaseView.
 */
package com.sytelor.business.ui.main.view;

import com.sytelor.business.base.BaseView;

public interface IManualInputBarcodeView extends BaseView {
}
