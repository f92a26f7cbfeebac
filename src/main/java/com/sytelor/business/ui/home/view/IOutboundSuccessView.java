package com.sytelor.business.ui.home.view;

/**
 * 出库成功 View
 */
public interface IOutboundSuccessView {
}
