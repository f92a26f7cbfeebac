/*
 * Builds the consent dialog from a fixed layout and reports the answer to its caller through
 * OnClickListener. The two links open a web page over the dialog, which stays open behind it.
 * Agree dismisses the dialog before it calls onConfirm. Decline only calls onCancel and leaves the
 * dialog up, so the listener decides what happens next.
 */
package com.sytelor.business.business_weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.sytelor.business.R;
import com.sytelor.business.constants.HtmlUrlConstants;
import com.sytelor.business.ui.main.weight.WebActivity;

/**
 * The user agreement and privacy policy, each link opening its page, with decline and agree.
 * Back does not close it: only an answer does.
 */
public class AgreementDialog extends Dialog {

    private final OnClickListener listener;

    public AgreementDialog(Context context, OnClickListener listener) {
        super(context, R.style.custom_dialog);
        this.listener = listener;
        // With cancelable off, a touch outside the window does not close it either.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        findViewById(R.id.tv_user_agreement).setOnClickListener(v -> WebActivity.openActivity(getContext(), HtmlUrlConstants.USER_AGREEMENT));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> WebActivity.openActivity(getContext(), HtmlUrlConstants.PERSONAL_INFORMATION));
        // Not dismissed here: the listener must close the dialog itself if it should go.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> listener.onCancel());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Dismissed first, so the dialog is gone before onConfirm runs, even if onConfirm
            // opens another screen.
            dismiss();
            listener.onConfirm();
        });
    }

    public interface OnClickListener {
        void onCancel();

        void onConfirm();
    }
}
