/*
 * One page of StockFlowBean records, held in a list that starts empty.
 */
package com.sytelor.business.ui.stock.bean;

import java.util.ArrayList;
import java.util.List;

public class StockFlowListBean {

    private List<StockFlowBean> datas = new ArrayList<>();

    public List<StockFlowBean> getDatas() {
        return datas;
    }
}
