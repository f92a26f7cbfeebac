/*
 * Empty presenter contract: it declares no methods, so implementers owe nothing.
 */
package com.sytelor.business.ui.home.presenter;

public interface IOutboundSuccessPresenter {
}
