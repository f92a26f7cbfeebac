/*
 * Carries a single int type, which is 0 until setType is called.
 */
package com.sytelor.business.beans;

public class EventBean {

    private int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
