/*
 * Marker view contract for the custom barcode scanner screen; it adds nothing to BaseView.
 */
package com.sytelor.business.ui.main.view;

import com.sytelor.business.base.BaseView;

public interface ICustomCaptureView extends BaseView {
}
