/*
 * A list row of a name, an id and a checked flag, Serializable so it can be put into an Intent or
 * Bundle; name and id start as empty strings and change only through the constructors.
 */
package com.sytelor.business.beans;

import java.io.Serializable;

public class RcyBean implements Serializable {

    private String name = "";
    private String id = "";
    private boolean checked = false;

    public RcyBean() {
    }

    public RcyBean(String name) {
        this.name = name;
    }

    public RcyBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
