/*
 * Contract for an option list: fetch attribute entries by type, or add one.
 */
package com.sytelor.business.ui.goods.presenter;

public interface IOptionRcyPresenter {

    void getData(int type);

    void addData(String name, int type);

}
