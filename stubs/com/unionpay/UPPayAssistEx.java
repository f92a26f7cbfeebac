// Stand-in for the UnionPay payment plugin (com.unionpay): a billing stand-in that never pays; only the members this app calls.
// startPay opens the stand-in's pay screen, which answers "cancel" as its "pay_result", so the order stays unpaid.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {

    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(new Intent(context, UPPayActivity.class), 10);
        }
    }
}
