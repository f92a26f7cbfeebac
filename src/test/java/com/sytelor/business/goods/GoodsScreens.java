package com.sytelor.business.goods;

import static com.sytelor.business.TestBackend.waitFor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.business.R;
import com.sytelor.business.TestBackend;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.GoodsModelImpl;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.goods.weight.GoodsFragment;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicReference;

/** Test support for the goods screens. */
final class GoodsScreens {

    private GoodsScreens() {
    }

    /** The goods tab on the main screen. */
    static GoodsFragment goodsTab() {
        return TestBackend.openTab(R.id.tv_goods, GoodsFragment.class);
    }

    /** Lays the list out and returns the row at position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Adds goods through the model, as the add screen does. */
    static void add(GoodsDetailBean bean) {
        AtomicReference<Object> result = new AtomicReference<>();
        new GoodsModelImpl().addGoods(bean, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data, String message) {
                result.set(message);
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(message);
            }
        });
        waitFor(() -> result.get() != null);
    }

    /** The goods as the server holds it, or its error message. */
    static Object goods(String id) {
        AtomicReference<Object> result = new AtomicReference<>();
        new GoodsModelImpl().getGoodsDetail(id, new DataCallback<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean data, String message) {
                result.set(data);
            }

            @Override
            public void onError(int code, String message) {
                result.set(message);
            }
        });
        waitFor(() -> result.get() != null);
        return result.get();
    }
}
