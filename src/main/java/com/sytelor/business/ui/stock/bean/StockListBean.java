/*
 * One page of StockBean rows, held in a list that starts empty.
 */
package com.sytelor.business.ui.stock.bean;

import java.util.ArrayList;
import java.util.List;

public class StockListBean {

    private List<StockBean> datas = new ArrayList<>();

    public List<StockBean> getDatas() {
        return datas;
    }
}
