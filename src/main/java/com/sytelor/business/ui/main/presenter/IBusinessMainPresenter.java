/*
 * Declares one call that asks for version information for a version string.
 */
package com.sytelor.business.ui.main.presenter;

public interface IBusinessMainPresenter {
  //刷新更新信息
  void refreshVersion(String version);
}
