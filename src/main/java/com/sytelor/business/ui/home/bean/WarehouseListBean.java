/*
 * Wraps a warehouse list that starts empty; getDatas returns that same list.
 */
package com.sytelor.business.ui.home.bean;

import java.util.ArrayList;
import java.util.List;

public class WarehouseListBean {

    private List<WarehouseBean> datas = new ArrayList<>();

    public List<WarehouseBean> getDatas() {
        return datas;
    }
}
