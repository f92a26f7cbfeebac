/*
 * A named item with a checked flag for choice lists; the name is fixed when it is made and only
 * the flag changes.
 */
package com.sytelor.business.beans;

public class ChooseBean {

    private String name = "";
    private boolean checked = false;

    public ChooseBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
