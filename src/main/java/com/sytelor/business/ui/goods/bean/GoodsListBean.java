/*
 * A page of goods, wrapping datas, which starts as an empty list.
 */
package com.sytelor.business.ui.goods.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodsListBean {

    private List<GoodsBean> datas = new ArrayList<>();

    public List<GoodsBean> getDatas() {
        return datas;
    }
}
