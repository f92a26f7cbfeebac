/*
 * The tip text is stored by setTip and copied into the view in onCreate, so it must be set before
 * the dialog is first shown. Both buttons report to the MDListener given at construction.
 */
package com.sytelor.business.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.sytelor.business.R;

/**
 * A tip with cancel and confirm. Cancel closes the dialog; confirm leaves closing to the listener.
 */
public class MessageDialog extends Dialog {

    private final MDListener listener;
    /**
     * Read once in onCreate; later calls to setTip don't change a dialog already created.
     */
    private String tip = "";

    public MessageDialog(Context context, MDListener listener) {
        super(context, R.style.custom_dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.tv_tip)).setText(tip);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // The dialog closes before onCancel runs.
            dismiss();
            listener.onCancel();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> listener.onConfirm());
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public interface MDListener {
        void onConfirm();

        void onCancel();
    }
}
