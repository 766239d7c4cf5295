/*
 * Read-only holder for one advert: name, icon, a jump type paired with jump content, and an
 * integer position. The class declares getters only, so nothing in it writes these fields.
 */
package com.dorrovik.mall.entity.data;

public class Advert {
    private String advertiesMentName;
    private String advertiesMentIcon;
    private int jumpType;
    private String jumpContent;
    private int position;

    public String getAdvertiesMentName() {
        return advertiesMentName;
    }

    public String getAdvertiesMentIcon() {
        return advertiesMentIcon;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpContent() {
        return jumpContent;
    }

    public int getPosition() {
        return position;
    }
}
