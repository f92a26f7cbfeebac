/*
 * Holds one goods item's details as strings plus one int flag, read and written through plain
 * getters and setters and printed field by field by toString. Lookups such as brand,
 * classification, colour, model and unit keep an id beside the text that is shown. Every field
 * starts non-null, but the setters store whatever they receive, and only getSpecs turns a stored
 * null back into an empty string. Because the class is Serializable, a whole instance can travel
 * wherever Java serialization is used.
 */
package com.sytelor.business.ui.goods.bean;

import java.io.Serializable;

public class GoodsDetailBean implements Serializable {

    /**
     * String fields start as "" so a fresh bean reads as empty rather than null; passing null to a
     * setter undoes that.
     */
    private String barCode = "";                // 商品条形码
    /**
     * Display text and id are stored separately: the id names the chosen entry, the display value
     * is what the screen shows, and nothing here keeps the two in step.
     */
    private String brandDisPlay = "";           // 品牌-显示值
    private String brandId = "";                // 品牌-id

    private String classificationDisPlay = "";  // 商品分类-显示值

    private String classificationId = "";       // 商品分类-id

    private String colourDisPlay = "";          // 颜色-显示值

    private String colourId = "";               // 颜色-id

    /**
     * The custom fields pair a first custom key with a second custom value, and each one carries
     * display text and an id like the other lookups.
     */
    private String customKeyFirstDisPlay = "";  // 自定义键一(第一个)-显示值

    private String customKeyFirstId = "";       // 自定义键一(第一个)-id

    private String customValueSecondDisPlay = "";// 自定义值二(第二个)-显示值

    private String customValueSecondId = "";   // 自定义值二(第二个)-id
    private String id = "";                     // id
    /**
     * Prices are strings, so nothing here parses or rounds them, and a blank price stays "".
     */
    private String marketPrice = "";            // 市场价
    private String memberPrice = "";            // 会员价
    private String modelDisPlay = "";           // 型号
    private String modelId = "";                // 型号
    private String name = "";                   // 商品名称
    /**
     * The other price is a free key and value pair, both held as strings.
     */
    private String otherPriceKey = "";          // 其他价格-键
    private String otherPriceValue = "";        // 其他价格-值
    private String photos = "";                 // 商品图片
    private String remark = "";                 // 备注
    private String skuName = "";                // SKU货号
    private String supplyPrice = "";             // 供货价
    private String unitDisPlay = "";             // 主单位
    private String unitId = "";                 // 主单位
    /**
     * Weight is also a string, with no unit or range check.
     */
    private String unitWeight = "";             // 单件重量
    /**
     * The only non-string field; it starts at 1 and accepts any int.
     */
    private int moreAttribute = 1;              // 是否显示更详细的属性
    /**
     * Unlike the other fields, specs has a null guard in its getter.
     */
    private String specs="";

    public String getBarCode() {
        return barCode;
    }

    /**
     * Setters store their argument as is, with no trimming, checks or null handling.
     */
    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBrandDisPlay() {
        return brandDisPlay;
    }

    public void setBrandDisPlay(String brandDisPlay) {
        this.brandDisPlay = brandDisPlay;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getClassificationDisPlay() {
        return classificationDisPlay;
    }

    public void setClassificationDisPlay(String classificationDisPlay) {
        this.classificationDisPlay = classificationDisPlay;
    }

    public String getClassificationId() {
        return classificationId;
    }

    public void setClassificationId(String classificationId) {
        this.classificationId = classificationId;
    }

    public String getColourDisPlay() {
        return colourDisPlay;
    }

    public void setColourDisPlay(String colourDisPlay) {
        this.colourDisPlay = colourDisPlay;
    }

    public String getColourId() {
        return colourId;
    }

    public void setColourId(String colourId) {
        this.colourId = colourId;
    }

    public String getCustomKeyFirstDisPlay() {
        return customKeyFirstDisPlay;
    }

    public void setCustomKeyFirstDisPlay(String customKeyFirstDisPlay) {
        this.customKeyFirstDisPlay = customKeyFirstDisPlay;
    }

    public String getCustomKeyFirstId() {
        return customKeyFirstId;
    }

    public void setCustomKeyFirstId(String customKeyFirstId) {
        this.customKeyFirstId = customKeyFirstId;
    }

    public String getCustomValueSecondDisPlay() {
        return customValueSecondDisPlay;
    }

    public void setCustomValueSecondDisPlay(String customValueSecondDisPlay) {
        this.customValueSecondDisPlay = customValueSecondDisPlay;
    }

    public String getCustomValueSecondId() {
        return customValueSecondId;
    }

    public void setCustomValueSecondId(String customValueSecondId) {
        this.customValueSecondId = customValueSecondId;
    }

    public String getId() {
        return id;
    }

    /**
     * The id is a string and stays "" on a bean that was never given one.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getModelDisPlay() {
        return modelDisPlay;
    }

    public void setModelDisPlay(String modelDisPlay) {
        this.modelDisPlay = modelDisPlay;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOtherPriceKey() {
        return otherPriceKey;
    }

    public void setOtherPriceKey(String otherPriceKey) {
        this.otherPriceKey = otherPriceKey;
    }

    public String getOtherPriceValue() {
        return otherPriceValue;
    }

    public void setOtherPriceValue(String otherPriceValue) {
        this.otherPriceValue = otherPriceValue;
    }

    public String getPhotos() {
        return photos;
    }

    /**
     * Photos is a single string; splitting it into several images is left to whoever reads it.
     */
    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(String supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public String getUnitDisPlay() {
        return unitDisPlay;
    }

    public void setUnitDisPlay(String unitDisPlay) {
        this.unitDisPlay = unitDisPlay;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(String unitWeight) {
        this.unitWeight = unitWeight;
    }

    public int getMoreAttribute() {
        return moreAttribute;
    }

    /**
     * Any int is accepted; nothing here limits it to particular values.
     */
    public void setMoreAttribute(int moreAttribute) {
        this.moreAttribute = moreAttribute;
    }

    /**
     * Returns "" when specs holds null, so callers can use string methods on the result without a
     * check; for example, after setSpecs(null) this returns "".
     */
    public String getSpecs() {
        if (specs==null){
            return "";
        }
        return specs;
    }

    /**
     * Null is allowed here because getSpecs hides it.
     */
    public void setSpecs(String specs) {
        this.specs = specs;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a null stored through any setter, specs included, appears as
        // null here even where getSpecs would return "".
        return "GoodsDetailBean{" +
                "barCode='" + barCode + '\'' +
                ", brandDisPlay='" + brandDisPlay + '\'' +
                ", brandId='" + brandId + '\'' +
                ", classificationDisPlay='" + classificationDisPlay + '\'' +
                ", classificationId='" + classificationId + '\'' +
                ", colourDisPlay='" + colourDisPlay + '\'' +
                ", colourId='" + colourId + '\'' +
                ", customKeyFirstDisPlay='" + customKeyFirstDisPlay + '\'' +
                ", customKeyFirstId='" + customKeyFirstId + '\'' +
                ", customValueSecondDisPlay='" + customValueSecondDisPlay + '\'' +
                ", customValueSecondId='" + customValueSecondId + '\'' +
                ", id='" + id + '\'' +
                ", marketPrice='" + marketPrice + '\'' +
                ", memberPrice='" + memberPrice + '\'' +
                ", modelDisPlay='" + modelDisPlay + '\'' +
                ", modelId='" + modelId + '\'' +
                ", name='" + name + '\'' +
                ", otherPriceKey='" + otherPriceKey + '\'' +
                ", otherPriceValue='" + otherPriceValue + '\'' +
                ", photos='" + photos + '\'' +
                ", remark='" + remark + '\'' +
                ", skuName='" + skuName + '\'' +
                ", supplyPrice='" + supplyPrice + '\'' +
                ", unitDisPlay='" + unitDisPlay + '\'' +
                ", unitId='" + unitId + '\'' +
                ", unitWeight='" + unitWeight + '\'' +
                ", moreAttribute=" + moreAttribute +
                ", specs='" + specs + '\'' +
                '}';
    }
}
