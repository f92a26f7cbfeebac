// Stand-in for Toasty (es.dmoral.toasty): a small working replacement with only the members this app calls.
// Every kind is a plain system toast (no icon or tint); the configured text size is applied where
// the system toast still has its own view (older Android versions).
package es.dmoral.toasty;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {

    private static int sTextSize = -1;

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
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        View view = toast.getView();
        TextView textView = view == null ? null : view.findViewById(android.R.id.message);
        if (textView != null && sTextSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sTextSize);
        }
        return toast;
    }

    public static class Config {

        private int mTextSize = -1;

        public static Config getInstance() {
            return new Config();
        }

        /** @param sizeInSp the toasts' text size, in sp */
        public Config setTextSize(int sizeInSp) {
            mTextSize = sizeInSp;
            return this;
        }

        public void apply() {
            sTextSize = mTextSize;
        }
    }
}
