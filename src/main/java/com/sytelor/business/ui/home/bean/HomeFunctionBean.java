/*
 * Carries one int type, set by the constructor and read through getType.
 */
package com.sytelor.business.ui.home.bean;

public class HomeFunctionBean {

    private int type = 0;

    public HomeFunctionBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
