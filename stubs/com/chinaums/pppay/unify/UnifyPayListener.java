// Stand-in for the chinaums unified pay plugin (com.chinaums.pppay.unify): a billing stand-in that answers unpaid; only the members this app calls.
package com.chinaums.pppay.unify;

/** Hears a payment's end; resultCode "0000" means paid. */
public interface UnifyPayListener {

    void onResult(String resultCode, String resultInfo);
}
