/*
 * A menu entry of a text value and a colour int; the one-argument constructor leaves the colour at
 * 0.
 */
package com.sytelor.business.beans;

public class MenuBean {

    private String value;
    private int color = 0;

    public MenuBean(String value) {
        this.value = value;
    }

    public MenuBean(String value, int color) {
        this.value = value;
        this.color = color;
    }

    public String getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
