/*
 * Title, tip and cancel visibility are stored by the setters and applied in onCreate, so they must
 * be set before the dialog is first shown; later calls don't change a dialog already created. Both
 * buttons report to the UVDListener given at construction.
 */
package com.sytelor.business.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sytelor.business.R;

/**
 * The new version's title and notes with cancel and update. Cancel closes the dialog; update
 * leaves it open, so a forced update (cancel hidden) stays until the app is replaced.
 */
public class UpdateVersionDialog extends Dialog {

    private final UVDListener listener;
    private String title = "";
    private String tip = "";
    /**
     * Cancel is shown unless setCancelVisibility(false) is called first.
     */
    private boolean cancelVisible = true;

    public UpdateVersionDialog(Context context, UVDListener listener) {
        super(context, R.style.custom_dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_version);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_tip)).setText(tip);
        // GONE also removes cancel from the layout, not just from sight.
        findViewById(R.id.tv_cancel).setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> listener.onConfirm());
    }

    /**
     * Takes a String, so a call with a String picks this overload, which only fills the layout's
     * title view and not the window title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setCancelVisibility(boolean visible) {
        cancelVisible = visible;
    }

    public interface UVDListener {
        void onConfirm();

        void onCancel();
    }
}
