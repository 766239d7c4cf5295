package com.dorrovik.mall.entity;

import com.dorrovik.mall.sku.SkuAttribute;
import java.util.ArrayList;
import java.util.List;

/**
 * One attribute group of a goods (e.g. "Size") with its selectable attributes, built by SkuDialog.
 */
public class ProductTagEntity {

    private String tagKey;
    private List<SkuAttribute> attributes;
    private List<String> tagValues;

    public String getTagKey() {
        return tagKey;
    }

    public void setTagKey(String tagKey) {
        this.tagKey = tagKey;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.attributes = attributes;
    }

    public void setTagValues(List<String> tagValues) {
        this.tagValues = tagValues;
    }

    /**
     * The display values of the group. When none were set they are taken from the attributes,
     * in order, e.g. ["Small", "Large"].
     */
    public List<String> getTagValues() {
        if (tagValues == null && attributes != null) {
            List<String> values = new ArrayList<>();
            for (SkuAttribute attribute : attributes) {
                values.add(attribute.getAttributeValue());
            }
            return values;
        }
        return tagValues;
    }
}
