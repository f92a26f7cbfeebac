// Stand-in for the chinaums unified pay plugin (com.chinaums.pppay.unify): a billing stand-in that answers unpaid; only the members this app calls.
package com.chinaums.pppay.unify;

/** One payment: the channel and the order data, as the app's page gives them. */
public class UnifyPayRequest {

    public String payChannel;
    public String payData;
}
