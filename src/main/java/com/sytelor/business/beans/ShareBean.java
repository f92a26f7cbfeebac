/*
 * Holds the five strings of a share: a page url, a title, a content text, an image url and a type.
 * Each starts as an empty string rather than null, so a field never set reads as "".
 */
package com.sytelor.business.beans;

public class ShareBean {

    private String pathUrl = "";
    private String title = "";
    private String content = "";
    private String imgUrl = "";
    /**
     * type is plain text and no value is checked here.
     */
    private String type = "";

    public String getPathUrl() {
        return pathUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getType() {
        return type;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setType(String type) {
        this.type = type;
    }
}
