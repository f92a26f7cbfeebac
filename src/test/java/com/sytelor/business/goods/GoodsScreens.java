package com.sytelor.business.goods;

import static com.sytelor.business.TestBackend.call;

import com.sytelor.business.R;
import com.sytelor.business.TestBackend;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.GoodsModelImpl;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.goods.weight.GoodsFragment;

import org.json.JSONObject;

/** Test support for the goods screens. */
final class GoodsScreens {

    private GoodsScreens() {
    }

    /** The goods tab on the main screen. */
    static GoodsFragment goodsTab() {
        return TestBackend.openTab(R.id.tv_goods, GoodsFragment.class);
    }

    /** Adds goods through the model, as the add screen does. */
    static void add(GoodsDetailBean bean) {
        call((DataCallback<JSONObject> cb) -> new GoodsModelImpl().addGoods(bean, cb));
    }

    /** The goods as the server holds it. */
    static GoodsDetailBean goods(String id) {
        return call(cb -> new GoodsModelImpl().getGoodsDetail(id, cb));
    }

    /** "code message" of the server's answer for goods that is gone. */
    static String missing(String id) {
        return TestBackend.refusal((DataCallback<GoodsDetailBean> cb) -> new GoodsModelImpl().getGoodsDetail(id, cb));
    }
}
