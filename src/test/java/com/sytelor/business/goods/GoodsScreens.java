package com.sytelor.business.goods;

import static com.sytelor.business.TestBackend.call;

import android.graphics.Bitmap;
import android.os.Environment;

import com.sytelor.business.R;
import com.sytelor.business.TestBackend;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.model.impl.GoodsModelImpl;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.goods.weight.GoodsFragment;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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

    /** A picture of size x size pixels in one color, saved as name among the device's pictures; its path. */
    static String png(String name, int size, int color) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
