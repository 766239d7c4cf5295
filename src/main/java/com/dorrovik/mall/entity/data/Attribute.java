/*
 * Read-only name and value pair for one attribute, with getters only.
 */
package com.dorrovik.mall.entity.data;

public class Attribute {
    private String attrName;
    private String attrValue;

    public String getAttrValue() {
        return attrValue;
    }

    public String getAttrName() {
        return attrName;
    }
}
