/*
 * Empty interface that, unlike the other view contracts here, does not extend BaseView.
 */
package com.sytelor.business.ui.main.view;

public interface IWebView {
}
