package com.sytelor.business.ui.goods.bean;

/**
 * A picture of the goods form: type 1 is the "add picture" placeholder; image is a server path or,
 * for a picked local file, a "file://" url.
 */
public class GoodsPictureBean {

    private int type = 0;
    private String image = "";

    public GoodsPictureBean() {
    }

    public GoodsPictureBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Only a picked local picture still has to be uploaded.
     */
    public boolean isFile() {
        return image != null && image.startsWith("file");
    }
}
