/*
 * Three buttons: two choose a share type and pass the bean to the ShareUtil instance, the third
 * only closes the dialog.
 */
package com.sytelor.business.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.sytelor.business.R;
import com.sytelor.business.beans.ShareBean;
import com.sytelor.business.util.ShareUtil;

/**
 * Shares the bean to a WeChat chat or to the moments; the listener hears ShareUtil's answer.
 */
public class ShareDialog extends Dialog {

    private final ShareBean bean;
    private final ShareUtil.WXShareListener listener;

    public ShareDialog(Context context, ShareBean bean, ShareUtil.WXShareListener listener) {
        super(context, R.style.custom_dialog);
        this.bean = bean;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        findViewById(R.id.tv_wechat).setOnClickListener(v -> share("wx_session_share"));
        findViewById(R.id.tv_moments).setOnClickListener(v -> share("wx_timeline_share"));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    private void share(String type) {
        // Closed first, so the dialog is gone whatever ShareUtil does next.
        dismiss();
        // The type is written into the caller's own bean, which keeps the last choice after the
        // dialog closes.
        bean.setType(type);
        // The dialog's context goes both to getInstance and to the share call.
        ShareUtil.getInstance(getContext()).shareToWeChat(getContext(), bean, listener);
    }
}
