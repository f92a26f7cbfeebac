// Stand-in for Toasty (es.dmoral.toasty): a small working replacement with only the members this app calls.
// Every kind is a plain system toast (no icon or tint).
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {

    public static Toast normal(Context context, CharSequence message) {
        return make(context, message);
    }

    public static Toast success(Context context, CharSequence message) {
        return make(context, message);
    }

    public static Toast warning(Context context, CharSequence message) {
        return make(context, message);
    }

    public static Toast info(Context context, CharSequence message) {
        return make(context, message);
    }

    private static Toast make(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    /** The toasts' text size: a system text toast has no view of its own to size, so it is only kept. */
    public static class Config {

        private int mTextSize;

        public static Config getInstance() {
            return new Config();
        }

        /** @param sizeInSp the toasts' text size, in sp */
        public Config setTextSize(int sizeInSp) {
            mTextSize = sizeInSp;
            return this;
        }

        public void apply() {
        }
    }
}
