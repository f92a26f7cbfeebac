/*
 * Maps the seven attribute type codes, 0 to 6, to Chinese UI labels through three parallel
 * switches: a picker prompt, an all-items filter label and the bare attribute name. Every switch
 * puts default together with TYPE_SORT, so an unknown code shows the category label instead of
 * failing.
 */
package com.sytelor.business.constants;

public class AttributeType {
    public static final int TYPE_SORT = 0;
    public static final int TYPE_UNIT = 1;
    public static final int TYPE_MODEL = 2;
    public static final int TYPE_BRAND = 3;
    public static final int TYPE_COLOR = 4;
    public static final int TYPE_ATTRIBUTE_1 = 5;
    public static final int TYPE_ATTRIBUTE_2 = 6;

    /**
     * Returns the 选择 prompt text; for example getTitle(7) or getTitle(-1) falls to default and
     * returns 选择分类, the same as TYPE_SORT.
     */
    public static String getTitle(int attributeType) {
        switch (attributeType) {
            case TYPE_SORT:
            default:
                return "选择分类";
            case TYPE_UNIT:
                return "选择单位";
            case TYPE_MODEL:
                return "选择型号";
            case TYPE_BRAND:
                return "选择品牌";
            case TYPE_COLOR:
                return "选择颜色";
            case TYPE_ATTRIBUTE_1:
                return "选择自定义属性1";
            case TYPE_ATTRIBUTE_2:
                return "选择自定义属性2";
        }
    }

    /**
     * Returns the 全部 label for an unfiltered choice; codes outside 0 to 6 also give 全部分类.
     */
    public static String getString(int attributeType) {
        switch (attributeType) {
            case TYPE_SORT:
            default:
                return "全部分类";
            case TYPE_UNIT:
                return "全部单位";
            case TYPE_MODEL:
                return "全部型号";
            case TYPE_BRAND:
                return "全部品牌";
            case TYPE_COLOR:
                return "全部颜色";
            case TYPE_ATTRIBUTE_1:
                return "全部自定义属性1";
            case TYPE_ATTRIBUTE_2:
                return "全部自定义属性2";
        }
    }

    /**
     * Returns the bare name, which is the other two labels without their 选择 or 全部 prefix. A new
     * type code needs a case in all three switches, or it silently shows 分类.
     */
    public static String getTypeString(int attributeType) {
        switch (attributeType) {
            case TYPE_SORT:
            default:
                return "分类";
            case TYPE_UNIT:
                return "单位";
            case TYPE_MODEL:
                return "型号";
            case TYPE_BRAND:
                return "品牌";
            case TYPE_COLOR:
                return "颜色";
            case TYPE_ATTRIBUTE_1:
                return "自定义属性1";
            case TYPE_ATTRIBUTE_2:
                return "自定义属性2";
        }
    }
}
