/*
 * A version check answer: a renewal int, a title and a content text, read-only and empty or 0 by
 * default.
 */
package com.sytelor.business.beans;

public class VersionBean {

    private int renewal = 0;
    private String title = "";
    private String content = "";

    public int getRenewal() {
        return renewal;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
