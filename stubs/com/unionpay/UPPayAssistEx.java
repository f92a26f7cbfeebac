// Stand-in for the UnionPay payment plugin (com.unionpay): a billing stand-in that never pays; only the members this app calls.
// startPay opens no payment screen and sends no result, so the order stays unpaid.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {

    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
    }
}
